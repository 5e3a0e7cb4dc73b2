package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.VideoInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideVideoInfoPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideVideoInfoPresenterFactory
    implements Factory<VideoInfoPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideVideoInfoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public VideoInfoPresenter get() {
    return Preconditions.checkNotNull(
        module.provideVideoInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideVideoInfoPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideVideoInfoPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static VideoInfoPresenter proxyProvideVideoInfoPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideVideoInfoPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
