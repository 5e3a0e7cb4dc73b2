package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.PayRecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls providePayRecordPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvidePayRecordPresenterFactory
    implements Factory<PayRecordPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidePayRecordPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PayRecordPresenter get() {
    return Preconditions.checkNotNull(
        module.providePayRecordPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePayRecordPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvidePayRecordPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static PayRecordPresenter proxyProvidePayRecordPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providePayRecordPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
