/*
 * Connects PresenterModule.provideInspectionTaskDetailPresenter to Dagger's Factory interface,
 * letting a component get an InspectionTaskDetailPresenter by calling get() on the module held
 * since construction.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.InspectionTaskDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideInspectionTaskDetailPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideInspectionTaskDetailPresenterFactory
    implements Factory<InspectionTaskDetailPresenter> {
  /**
   * Stored once and never replaced or checked; with a null module, get() throws
   * NullPointerException before reaching the provider method.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideInspectionTaskDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public InspectionTaskDetailPresenter get() {
    return Preconditions.checkNotNull(
        module.provideInspectionTaskDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory wrapping the module; it does the same as the constructor.
   */
  public static PresenterModule_ProvideInspectionTaskDetailPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideInspectionTaskDetailPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), applied to the module argument, so callers need no factory
   * object.
   */
  public static InspectionTaskDetailPresenter proxyProvideInspectionTaskDetailPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInspectionTaskDetailPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
