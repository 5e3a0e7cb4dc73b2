package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.ScanQRLoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideScanQRLoginPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideScanQRLoginPresenterFactory
    implements Factory<ScanQRLoginPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideScanQRLoginPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ScanQRLoginPresenter get() {
    return Preconditions.checkNotNull(
        module.provideScanQRLoginPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideScanQRLoginPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideScanQRLoginPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static ScanQRLoginPresenter proxyProvideScanQRLoginPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideScanQRLoginPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
