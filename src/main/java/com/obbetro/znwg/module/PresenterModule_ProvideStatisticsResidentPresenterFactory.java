package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.StatisticsResidentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideStatisticsResidentPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideStatisticsResidentPresenterFactory
    implements Factory<StatisticsResidentPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideStatisticsResidentPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public StatisticsResidentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideStatisticsResidentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideStatisticsResidentPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideStatisticsResidentPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static StatisticsResidentPresenter proxyProvideStatisticsResidentPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStatisticsResidentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
