/*
 * Exposes PresenterModule.provideInspectionTaskRecordPresenter through Dagger's Factory interface,
 * so a component can request an InspectionTaskRecordPresenter via get() from the module kept since
 * construction.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.InspectionTaskRecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideInspectionTaskRecordPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideInspectionTaskRecordPresenterFactory
    implements Factory<InspectionTaskRecordPresenter> {
  /**
   * Fixed in the constructor with no null check; a null module shows up as a NullPointerException
   * at the first get().
   */
  private final PresenterModule module;

  public PresenterModule_ProvideInspectionTaskRecordPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public InspectionTaskRecordPresenter get() {
    return Preconditions.checkNotNull(
        module.provideInspectionTaskRecordPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor that wraps the given module in a new factory.
   */
  public static PresenterModule_ProvideInspectionTaskRecordPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideInspectionTaskRecordPresenterFactory(module);
  }

  /**
   * Yields what get() yields, with the same null check, but reads from the given instance rather
   * than the stored module.
   */
  public static InspectionTaskRecordPresenter proxyProvideInspectionTaskRecordPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInspectionTaskRecordPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
