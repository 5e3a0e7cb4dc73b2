package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.EmployeeInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideEmployeeInfoPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideEmployeeInfoPresenterFactory
    implements Factory<EmployeeInfoPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideEmployeeInfoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public EmployeeInfoPresenter get() {
    return Preconditions.checkNotNull(
        module.provideEmployeeInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideEmployeeInfoPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideEmployeeInfoPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static EmployeeInfoPresenter proxyProvideEmployeeInfoPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEmployeeInfoPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
