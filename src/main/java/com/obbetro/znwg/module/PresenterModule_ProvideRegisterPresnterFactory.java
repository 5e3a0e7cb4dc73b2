package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.RegisterPresnter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideRegisterPresnter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideRegisterPresnterFactory
    implements Factory<RegisterPresnter> {
  private final PresenterModule module;

  public PresenterModule_ProvideRegisterPresnterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public RegisterPresnter get() {
    return Preconditions.checkNotNull(
        module.provideRegisterPresnter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideRegisterPresnterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideRegisterPresnterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static RegisterPresnter proxyProvideRegisterPresnter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRegisterPresnter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
