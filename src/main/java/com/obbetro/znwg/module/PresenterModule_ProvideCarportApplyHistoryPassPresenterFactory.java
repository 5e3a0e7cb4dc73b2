/*
 * Supplies CarportApplyHistoryPassPresenter objects to Dagger by delegating to the PresenterModule
 * given at construction. get repeats the module call each time, and the static proxy runs it
 * against a module passed as an argument instead of a stored one.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.CarportApplyHistoryPassPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideCarportApplyHistoryPassPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideCarportApplyHistoryPassPresenterFactory
    implements Factory<CarportApplyHistoryPassPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideCarportApplyHistoryPassPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CarportApplyHistoryPassPresenter get() {
    return Preconditions.checkNotNull(
        module.provideCarportApplyHistoryPassPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideCarportApplyHistoryPassPresenterFactory create(
      PresenterModule module) {
    // This is a plain constructor call, so each create yields a separate factory, even for the
    // same module.
    return new PresenterModule_ProvideCarportApplyHistoryPassPresenterFactory(module);
  }

  public static CarportApplyHistoryPassPresenter proxyProvideCarportApplyHistoryPassPresenter(
      PresenterModule instance) {
    // Same null check as get; a null instance fails with NullPointerException before reaching it.
    return Preconditions.checkNotNull(
        instance.provideCarportApplyHistoryPassPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
