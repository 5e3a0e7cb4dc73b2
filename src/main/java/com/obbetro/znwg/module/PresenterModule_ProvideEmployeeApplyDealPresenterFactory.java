package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.EmployeeApplyDealPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideEmployeeApplyDealPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideEmployeeApplyDealPresenterFactory
    implements Factory<EmployeeApplyDealPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideEmployeeApplyDealPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public EmployeeApplyDealPresenter get() {
    return Preconditions.checkNotNull(
        module.provideEmployeeApplyDealPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideEmployeeApplyDealPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideEmployeeApplyDealPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static EmployeeApplyDealPresenter proxyProvideEmployeeApplyDealPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEmployeeApplyDealPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
