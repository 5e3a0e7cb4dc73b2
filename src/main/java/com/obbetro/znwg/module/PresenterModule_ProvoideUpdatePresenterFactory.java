package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.UpdatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provoideUpdatePresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvoideUpdatePresenterFactory
    implements Factory<UpdatePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvoideUpdatePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public UpdatePresenter get() {
    return Preconditions.checkNotNull(
        module.provoideUpdatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvoideUpdatePresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvoideUpdatePresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static UpdatePresenter proxyProvoideUpdatePresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provoideUpdatePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
