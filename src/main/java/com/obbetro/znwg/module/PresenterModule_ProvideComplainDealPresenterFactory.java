package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.ComplainDealPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideComplainDealPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideComplainDealPresenterFactory
    implements Factory<ComplainDealPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideComplainDealPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ComplainDealPresenter get() {
    return Preconditions.checkNotNull(
        module.provideComplainDealPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideComplainDealPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideComplainDealPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static ComplainDealPresenter proxyProvideComplainDealPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideComplainDealPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
