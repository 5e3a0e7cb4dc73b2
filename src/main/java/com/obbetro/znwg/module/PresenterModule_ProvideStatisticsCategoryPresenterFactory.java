package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.StatisticsCategoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideStatisticsCategoryPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideStatisticsCategoryPresenterFactory
    implements Factory<StatisticsCategoryPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideStatisticsCategoryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public StatisticsCategoryPresenter get() {
    return Preconditions.checkNotNull(
        module.provideStatisticsCategoryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideStatisticsCategoryPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideStatisticsCategoryPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static StatisticsCategoryPresenter proxyProvideStatisticsCategoryPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideStatisticsCategoryPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
