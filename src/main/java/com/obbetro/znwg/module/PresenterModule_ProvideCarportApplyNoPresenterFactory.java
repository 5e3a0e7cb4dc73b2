package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.CarportApplyNoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideCarportApplyNoPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideCarportApplyNoPresenterFactory
    implements Factory<CarportApplyNoPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideCarportApplyNoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CarportApplyNoPresenter get() {
    return Preconditions.checkNotNull(
        module.provideCarportApplyNoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideCarportApplyNoPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideCarportApplyNoPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static CarportApplyNoPresenter proxyProvideCarportApplyNoPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCarportApplyNoPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
