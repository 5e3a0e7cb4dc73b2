/*
 * Adapts PresenterModule's RepairDispatchDetailPresenter provider to Dagger's Factory, usable
 * either through create() then get() or through a static call that needs no factory object.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.RepairDispatchDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideRepairDispatchDetailPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideRepairDispatchDetailPresenterFactory
    implements Factory<RepairDispatchDetailPresenter> {
  /**
   * Fixed at construction, so every get() call asks this same module.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideRepairDispatchDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RepairDispatchDetailPresenter get() {
    // checkNotNull returns a non-null value unchanged, so the presenter is passed straight
    // through.
    return Preconditions.checkNotNull(
        module.provideRepairDispatchDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideRepairDispatchDetailPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideRepairDispatchDetailPresenterFactory(module);
  }

  /**
   * Applies the same null check as get() but takes the module per call.
   */
  public static RepairDispatchDetailPresenter proxyProvideRepairDispatchDetailPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRepairDispatchDetailPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
