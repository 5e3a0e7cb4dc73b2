package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.DynamicCommentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideDynamicCommentPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideDynamicCommentPresenterFactory
    implements Factory<DynamicCommentPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideDynamicCommentPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public DynamicCommentPresenter get() {
    return Preconditions.checkNotNull(
        module.provideDynamicCommentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideDynamicCommentPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideDynamicCommentPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static DynamicCommentPresenter proxyProvideDynamicCommentPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideDynamicCommentPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
