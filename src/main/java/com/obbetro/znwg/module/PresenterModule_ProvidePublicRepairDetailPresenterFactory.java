package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.PublicRepairDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls providePublicRepairDetailPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvidePublicRepairDetailPresenterFactory
    implements Factory<PublicRepairDetailPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidePublicRepairDetailPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PublicRepairDetailPresenter get() {
    return Preconditions.checkNotNull(
        module.providePublicRepairDetailPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePublicRepairDetailPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvidePublicRepairDetailPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static PublicRepairDetailPresenter proxyProvidePublicRepairDetailPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providePublicRepairDetailPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
