package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.ScanOpenPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideScanOpenPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideScanOpenPresenterFactory
    implements Factory<ScanOpenPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideScanOpenPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ScanOpenPresenter get() {
    return Preconditions.checkNotNull(
        module.provideScanOpenPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideScanOpenPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideScanOpenPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static ScanOpenPresenter proxyProvideScanOpenPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideScanOpenPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
