package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.PayStatisticsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls providePayStatisticsPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvidePayStatisticsPresenterFactory
    implements Factory<PayStatisticsPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidePayStatisticsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PayStatisticsPresenter get() {
    return Preconditions.checkNotNull(
        module.providePayStatisticsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePayStatisticsPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvidePayStatisticsPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static PayStatisticsPresenter proxyProvidePayStatisticsPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providePayStatisticsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
