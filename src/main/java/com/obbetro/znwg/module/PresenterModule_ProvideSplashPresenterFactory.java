package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideSplashPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideSplashPresenterFactory
    implements Factory<SplashPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSplashPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SplashPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSplashPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSplashPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideSplashPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static SplashPresenter proxyProvideSplashPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSplashPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
