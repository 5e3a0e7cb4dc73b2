/*
 * Lets Dagger obtain AuthenticateHistoryPresenter objects from one PresenterModule fixed at
 * construction. create builds the factory, get asks that module on every call, and the static
 * proxy does the same lookup for any module passed in.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.AuthenticateHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideAuthenticateHistoryPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideAuthenticateHistoryPresenterFactory
    implements Factory<AuthenticateHistoryPresenter> {
  /**
   * This is the only state; get reads nothing else.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideAuthenticateHistoryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AuthenticateHistoryPresenter get() {
    // checkNotNull returns the value unchanged when it is not null.
    return Preconditions.checkNotNull(
        module.provideAuthenticateHistoryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideAuthenticateHistoryPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideAuthenticateHistoryPresenterFactory(module);
  }

  public static AuthenticateHistoryPresenter proxyProvideAuthenticateHistoryPresenter(
      PresenterModule instance) {
    // This needs no factory. A null instance throws NullPointerException at the call, before the
    // check is reached.
    return Preconditions.checkNotNull(
        instance.provideAuthenticateHistoryPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
