package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.NeighborDynamicPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideNeighborDynamicPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideNeighborDynamicPresenterFactory
    implements Factory<NeighborDynamicPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideNeighborDynamicPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public NeighborDynamicPresenter get() {
    return Preconditions.checkNotNull(
        module.provideNeighborDynamicPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideNeighborDynamicPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideNeighborDynamicPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static NeighborDynamicPresenter proxyProvideNeighborDynamicPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNeighborDynamicPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
