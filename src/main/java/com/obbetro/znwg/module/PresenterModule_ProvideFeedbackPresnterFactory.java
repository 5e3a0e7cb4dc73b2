package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.FeedbackPresnter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideFeedbackPresnter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideFeedbackPresnterFactory
    implements Factory<FeedbackPresnter> {
  private final PresenterModule module;

  public PresenterModule_ProvideFeedbackPresnterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FeedbackPresnter get() {
    return Preconditions.checkNotNull(
        module.provideFeedbackPresnter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideFeedbackPresnterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideFeedbackPresnterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static FeedbackPresnter proxyProvideFeedbackPresnter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFeedbackPresnter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
