package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.PublishDynamicPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls providePublishDynamicPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvidePublishDynamicPresenterFactory
    implements Factory<PublishDynamicPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidePublishDynamicPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PublishDynamicPresenter get() {
    return Preconditions.checkNotNull(
        module.providePublishDynamicPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePublishDynamicPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvidePublishDynamicPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static PublishDynamicPresenter proxyProvidePublishDynamicPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providePublishDynamicPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
