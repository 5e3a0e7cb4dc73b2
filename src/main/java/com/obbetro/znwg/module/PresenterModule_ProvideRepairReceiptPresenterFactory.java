package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.RepairReceiptPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideRepairReceiptPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideRepairReceiptPresenterFactory
    implements Factory<RepairReceiptPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideRepairReceiptPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RepairReceiptPresenter get() {
    return Preconditions.checkNotNull(
        module.provideRepairReceiptPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideRepairReceiptPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideRepairReceiptPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static RepairReceiptPresenter proxyProvideRepairReceiptPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRepairReceiptPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
