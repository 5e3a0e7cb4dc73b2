/*
 * Dagger factory for AddPublicRepairPresenter. It keeps the module it was created with, and each
 * get() calls provideAddPublicRepairPresenter, so every call yields a new presenter tied to that
 * module's view.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.AddPublicRepairPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAddPublicRepairPresenterFactory
    implements Factory<AddPublicRepairPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideAddPublicRepairPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AddPublicRepairPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAddPublicRepairPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideAddPublicRepairPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideAddPublicRepairPresenterFactory(module);
  }

  /**
   * Runs the same provider on a given module without building a factory. The null check cannot
   * fire, because the provider returns a newly constructed object.
   */
  public static AddPublicRepairPresenter proxyProvideAddPublicRepairPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddPublicRepairPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
