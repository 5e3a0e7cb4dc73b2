package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.StatiscsActivityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideStatiscsActivityPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideStatiscsActivityPresenterFactory
    implements Factory<StatiscsActivityPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideStatiscsActivityPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public StatiscsActivityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideStatiscsActivityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideStatiscsActivityPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideStatiscsActivityPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static StatiscsActivityPresenter proxyProvideStatiscsActivityPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStatiscsActivityPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
