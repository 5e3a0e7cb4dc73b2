package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.RepairDispatchPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideRepairDispatchPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideRepairDispatchPresenterFactory
    implements Factory<RepairDispatchPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideRepairDispatchPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RepairDispatchPresenter get() {
    return Preconditions.checkNotNull(
        module.provideRepairDispatchPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideRepairDispatchPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideRepairDispatchPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static RepairDispatchPresenter proxyProvideRepairDispatchPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRepairDispatchPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
