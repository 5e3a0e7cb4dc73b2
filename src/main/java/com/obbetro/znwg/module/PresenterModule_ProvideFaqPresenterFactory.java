package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.FaqPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideFaqPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideFaqPresenterFactory
    implements Factory<FaqPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideFaqPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FaqPresenter get() {
    return Preconditions.checkNotNull(
        module.provideFaqPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideFaqPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideFaqPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static FaqPresenter proxyProvideFaqPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFaqPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
