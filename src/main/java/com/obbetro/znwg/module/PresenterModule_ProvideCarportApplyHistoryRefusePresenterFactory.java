/*
 * Hands CarportApplyHistoryRefusePresenter objects to Dagger from one PresenterModule. create
 * wraps the module in a factory, get asks it for a presenter on every call, and the static proxy
 * performs the same lookup on a module passed in directly.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.CarportApplyHistoryRefusePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideCarportApplyHistoryRefusePresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideCarportApplyHistoryRefusePresenterFactory
    implements Factory<CarportApplyHistoryRefusePresenter> {
  /**
   * The module is shared by all get calls; the factory holds no other state.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideCarportApplyHistoryRefusePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CarportApplyHistoryRefusePresenter get() {
    return Preconditions.checkNotNull(
        module.provideCarportApplyHistoryRefusePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideCarportApplyHistoryRefusePresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideCarportApplyHistoryRefusePresenterFactory(module);
  }

  public static CarportApplyHistoryRefusePresenter proxyProvideCarportApplyHistoryRefusePresenter(
      PresenterModule instance) {
    // Reads the module from its argument, not a field, so a null instance throws
    // NullPointerException before the check.
    return Preconditions.checkNotNull(
        instance.provideCarportApplyHistoryRefusePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
