package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.NoticeDealPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideNoticeDealPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideNoticeDealPresenterFactory
    implements Factory<NoticeDealPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideNoticeDealPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public NoticeDealPresenter get() {
    return Preconditions.checkNotNull(
        module.provideNoticeDealPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideNoticeDealPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideNoticeDealPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static NoticeDealPresenter proxyProvideNoticeDealPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNoticeDealPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
