package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.StatisticsHousePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideStatisticsHousePresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideStatisticsHousePresenterFactory
    implements Factory<StatisticsHousePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideStatisticsHousePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public StatisticsHousePresenter get() {
    return Preconditions.checkNotNull(
        module.provideStatisticsHousePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideStatisticsHousePresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideStatisticsHousePresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static StatisticsHousePresenter proxyProvideStatisticsHousePresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStatisticsHousePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
