package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.RepairReassignPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideRepairReassignPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideRepairReassignPresenterFactory
    implements Factory<RepairReassignPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideRepairReassignPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RepairReassignPresenter get() {
    return Preconditions.checkNotNull(
        module.provideRepairReassignPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideRepairReassignPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideRepairReassignPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static RepairReassignPresenter proxyProvideRepairReassignPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRepairReassignPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
