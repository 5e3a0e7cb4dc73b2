/*
 * Wraps PresenterModule.provideEmployeeApplyDetailsPresenter in Dagger's Factory interface, so a
 * component can pull an EmployeeApplyDetailsPresenter by calling get() on the module supplied at
 * construction.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.EmployeeApplyDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideEmployeeApplyDetailsPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideEmployeeApplyDetailsPresenterFactory
    implements Factory<EmployeeApplyDetailsPresenter> {
  /**
   * Assigned only in the constructor and not checked; a null module surfaces as a
   * NullPointerException on the first get().
   */
  private final PresenterModule module;

  public PresenterModule_ProvideEmployeeApplyDetailsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public EmployeeApplyDetailsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideEmployeeApplyDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that builds a fresh factory around the given module.
   */
  public static PresenterModule_ProvideEmployeeApplyDetailsPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideEmployeeApplyDetailsPresenterFactory(module);
  }

  /**
   * Gives get()'s result and null check without a factory instance, using the module argument
   * instead of a stored one.
   */
  public static EmployeeApplyDetailsPresenter proxyProvideEmployeeApplyDetailsPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEmployeeApplyDetailsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
