package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.FeedbackHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideFeedbackHistoryPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideFeedbackHistoryPresenterFactory
    implements Factory<FeedbackHistoryPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideFeedbackHistoryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FeedbackHistoryPresenter get() {
    return Preconditions.checkNotNull(
        module.provideFeedbackHistoryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideFeedbackHistoryPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideFeedbackHistoryPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static FeedbackHistoryPresenter proxyProvideFeedbackHistoryPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFeedbackHistoryPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
