package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.InspectHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideInspectHistoryPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideInspectHistoryPresenterFactory
    implements Factory<InspectHistoryPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideInspectHistoryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public InspectHistoryPresenter get() {
    return Preconditions.checkNotNull(
        module.provideInspectHistoryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideInspectHistoryPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideInspectHistoryPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static InspectHistoryPresenter proxyProvideInspectHistoryPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInspectHistoryPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
