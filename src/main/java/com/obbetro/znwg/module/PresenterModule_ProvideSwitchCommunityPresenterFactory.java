package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.SwitchCommunityPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideSwitchCommunityPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideSwitchCommunityPresenterFactory
    implements Factory<SwitchCommunityPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSwitchCommunityPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SwitchCommunityPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSwitchCommunityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSwitchCommunityPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideSwitchCommunityPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static SwitchCommunityPresenter proxyProvideSwitchCommunityPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSwitchCommunityPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
