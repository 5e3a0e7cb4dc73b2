/*
 * Presents PresenterModule.provideLinliDynamicDetailsPresenter as a Dagger Factory, so a component
 * can get a LinliDynamicDetailsPresenter by calling get() on the module passed to the constructor.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.LinliDynamicDetailsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideLinliDynamicDetailsPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideLinliDynamicDetailsPresenterFactory
    implements Factory<LinliDynamicDetailsPresenter> {
  /**
   * Set only in the constructor and not validated; if it is null, get() throws
   * NullPointerException before the provider method is reached.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideLinliDynamicDetailsPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public LinliDynamicDetailsPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLinliDynamicDetailsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a new factory around the module, matching the constructor.
   */
  public static PresenterModule_ProvideLinliDynamicDetailsPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideLinliDynamicDetailsPresenterFactory(module);
  }

  /**
   * Repeats get()'s checked call against the module argument, so a caller can skip creating a
   * factory.
   */
  public static LinliDynamicDetailsPresenter proxyProvideLinliDynamicDetailsPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLinliDynamicDetailsPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
