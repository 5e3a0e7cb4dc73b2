package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.CarportApplyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideCarportApplyPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideCarportApplyPresenterFactory
    implements Factory<CarportApplyPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideCarportApplyPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CarportApplyPresenter get() {
    return Preconditions.checkNotNull(
        module.provideCarportApplyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideCarportApplyPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideCarportApplyPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static CarportApplyPresenter proxyProvideCarportApplyPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCarportApplyPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
