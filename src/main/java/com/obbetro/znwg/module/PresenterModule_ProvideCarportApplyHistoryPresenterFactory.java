/*
 * Bridges Dagger to PresenterModule for CarportApplyHistoryPresenter. The factory keeps one module
 * and asks it for a presenter on each get, while the static proxy does the same for a module the
 * caller supplies, with no factory.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.CarportApplyHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideCarportApplyHistoryPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideCarportApplyHistoryPresenterFactory
    implements Factory<CarportApplyHistoryPresenter> {
  /**
   * Set once in the constructor and never changed, so every get uses the same module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideCarportApplyHistoryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CarportApplyHistoryPresenter get() {
    // The presenter is returned exactly as the module gave it once the null check passes.
    return Preconditions.checkNotNull(
        module.provideCarportApplyHistoryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideCarportApplyHistoryPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideCarportApplyHistoryPresenterFactory(module);
  }

  public static CarportApplyHistoryPresenter proxyProvideCarportApplyHistoryPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCarportApplyHistoryPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
