package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.StatisticsCarPayPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideStatisticsCarPayPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideStatisticsCarPayPresenterFactory
    implements Factory<StatisticsCarPayPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideStatisticsCarPayPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public StatisticsCarPayPresenter get() {
    return Preconditions.checkNotNull(
        module.provideStatisticsCarPayPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideStatisticsCarPayPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideStatisticsCarPayPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static StatisticsCarPayPresenter proxyProvideStatisticsCarPayPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStatisticsCarPayPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
