package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.PaySearchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls providePaySearchPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvidePaySearchPresenterFactory
    implements Factory<PaySearchPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidePaySearchPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PaySearchPresenter get() {
    return Preconditions.checkNotNull(
        module.providePaySearchPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePaySearchPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvidePaySearchPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static PaySearchPresenter proxyProvidePaySearchPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providePaySearchPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
