package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.ModifyPasswordPresnter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideModifyPasswordPresnter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideModifyPasswordPresnterFactory
    implements Factory<ModifyPasswordPresnter> {
  private final PresenterModule module;

  public PresenterModule_ProvideModifyPasswordPresnterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ModifyPasswordPresnter get() {
    return Preconditions.checkNotNull(
        module.provideModifyPasswordPresnter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideModifyPasswordPresnterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideModifyPasswordPresnterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static ModifyPasswordPresnter proxyProvideModifyPasswordPresnter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideModifyPasswordPresnter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
