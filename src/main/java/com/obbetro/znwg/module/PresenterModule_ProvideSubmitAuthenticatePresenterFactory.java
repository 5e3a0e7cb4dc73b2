package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.SubmitAuthenticatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideSubmitAuthenticatePresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideSubmitAuthenticatePresenterFactory
    implements Factory<SubmitAuthenticatePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideSubmitAuthenticatePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public SubmitAuthenticatePresenter get() {
    return Preconditions.checkNotNull(
        module.provideSubmitAuthenticatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideSubmitAuthenticatePresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideSubmitAuthenticatePresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static SubmitAuthenticatePresenter proxyProvideSubmitAuthenticatePresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSubmitAuthenticatePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
