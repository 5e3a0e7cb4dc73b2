package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.InspectionTaskPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideInspectionTaskPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideInspectionTaskPresenterFactory
    implements Factory<InspectionTaskPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideInspectionTaskPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public InspectionTaskPresenter get() {
    return Preconditions.checkNotNull(
        module.provideInspectionTaskPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideInspectionTaskPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideInspectionTaskPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static InspectionTaskPresenter proxyProvideInspectionTaskPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInspectionTaskPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
