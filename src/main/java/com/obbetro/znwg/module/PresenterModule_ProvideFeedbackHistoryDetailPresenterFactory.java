/*
 * Bridges PresenterModule.provideFeedbackHistoryDetailPresenter to Dagger's Factory interface, so
 * a component can ask for a FeedbackHistoryDetailPresenter through get() on the module passed to
 * the constructor.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.FeedbackHistoryDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideFeedbackHistoryDetailPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideFeedbackHistoryDetailPresenterFactory
    implements Factory<FeedbackHistoryDetailPresenter> {
  /**
   * The only state, fixed at construction; it is not null-checked, so a null module fails with
   * NullPointerException when get() is first called.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideFeedbackHistoryDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FeedbackHistoryDetailPresenter get() {
    return Preconditions.checkNotNull(
        module.provideFeedbackHistoryDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the module, exactly as calling the constructor would.
   */
  public static PresenterModule_ProvideFeedbackHistoryDetailPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideFeedbackHistoryDetailPresenterFactory(module);
  }

  /**
   * Static path to the same checked result as get(), reading from the given instance rather than a
   * stored field.
   */
  public static FeedbackHistoryDetailPresenter proxyProvideFeedbackHistoryDetailPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFeedbackHistoryDetailPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
