package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.RemoteOpenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideRemoteOpenPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideRemoteOpenPresenterFactory
    implements Factory<RemoteOpenPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideRemoteOpenPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RemoteOpenPresenter get() {
    return Preconditions.checkNotNull(
        module.provideRemoteOpenPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideRemoteOpenPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideRemoteOpenPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static RemoteOpenPresenter proxyProvideRemoteOpenPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRemoteOpenPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
