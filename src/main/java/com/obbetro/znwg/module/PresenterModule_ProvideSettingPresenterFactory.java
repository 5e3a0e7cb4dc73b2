package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.SettingPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideSettingPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideSettingPresenterFactory
    implements Factory<SettingPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSettingPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SettingPresenter get() {
    return Preconditions.checkNotNull(
        module.provideSettingPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSettingPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideSettingPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static SettingPresenter proxyProvideSettingPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
