package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.WatchEvaluatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideWatchEvaluatePresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideWatchEvaluatePresenterFactory
    implements Factory<WatchEvaluatePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideWatchEvaluatePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public WatchEvaluatePresenter get() {
    return Preconditions.checkNotNull(
        module.provideWatchEvaluatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideWatchEvaluatePresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideWatchEvaluatePresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static WatchEvaluatePresenter proxyProvideWatchEvaluatePresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideWatchEvaluatePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
