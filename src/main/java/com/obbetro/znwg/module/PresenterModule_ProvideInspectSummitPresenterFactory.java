package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.InspectSummitPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideInspectSummitPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideInspectSummitPresenterFactory
    implements Factory<InspectSummitPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideInspectSummitPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public InspectSummitPresenter get() {
    return Preconditions.checkNotNull(
        module.provideInspectSummitPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideInspectSummitPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideInspectSummitPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static InspectSummitPresenter proxyProvideInspectSummitPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInspectSummitPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
