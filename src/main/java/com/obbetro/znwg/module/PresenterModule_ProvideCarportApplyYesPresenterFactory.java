package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.CarportApplyYesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideCarportApplyYesPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideCarportApplyYesPresenterFactory
    implements Factory<CarportApplyYesPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideCarportApplyYesPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CarportApplyYesPresenter get() {
    return Preconditions.checkNotNull(
        module.provideCarportApplyYesPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideCarportApplyYesPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideCarportApplyYesPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static CarportApplyYesPresenter proxyProvideCarportApplyYesPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCarportApplyYesPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
