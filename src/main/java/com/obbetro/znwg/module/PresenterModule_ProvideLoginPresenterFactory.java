package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideLoginPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideLoginPresenterFactory
    implements Factory<LoginPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideLoginPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LoginPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideLoginPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideLoginPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static LoginPresenter proxyProvideLoginPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
