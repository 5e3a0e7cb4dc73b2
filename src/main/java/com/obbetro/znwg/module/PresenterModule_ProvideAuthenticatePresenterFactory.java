package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.AuthenticatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideAuthenticatePresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideAuthenticatePresenterFactory
    implements Factory<AuthenticatePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideAuthenticatePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AuthenticatePresenter get() {
    return Preconditions.checkNotNull(
        module.provideAuthenticatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideAuthenticatePresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideAuthenticatePresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static AuthenticatePresenter proxyProvideAuthenticatePresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAuthenticatePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
