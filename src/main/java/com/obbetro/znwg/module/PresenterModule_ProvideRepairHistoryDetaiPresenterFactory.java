package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.RepairHistoryDetaiPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideRepairHistoryDetaiPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideRepairHistoryDetaiPresenterFactory
    implements Factory<RepairHistoryDetaiPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideRepairHistoryDetaiPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RepairHistoryDetaiPresenter get() {
    return Preconditions.checkNotNull(
        module.provideRepairHistoryDetaiPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideRepairHistoryDetaiPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideRepairHistoryDetaiPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static RepairHistoryDetaiPresenter proxyProvideRepairHistoryDetaiPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRepairHistoryDetaiPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
