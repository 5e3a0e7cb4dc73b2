package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.FinancePayDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideFinancePayDetailsPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideFinancePayDetailsPresenterFactory
    implements Factory<FinancePayDetailsPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideFinancePayDetailsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FinancePayDetailsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideFinancePayDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideFinancePayDetailsPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideFinancePayDetailsPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static FinancePayDetailsPresenter proxyProvideFinancePayDetailsPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFinancePayDetailsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
