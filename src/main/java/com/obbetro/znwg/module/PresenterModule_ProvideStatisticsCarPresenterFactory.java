package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.StatisticsCarPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideStatisticsCarPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideStatisticsCarPresenterFactory
    implements Factory<StatisticsCarPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideStatisticsCarPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public StatisticsCarPresenter get() {
    return Preconditions.checkNotNull(
        module.provideStatisticsCarPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideStatisticsCarPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideStatisticsCarPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static StatisticsCarPresenter proxyProvideStatisticsCarPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStatisticsCarPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
