package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.PunchCardPresnter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls providePunchCardPresnter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvidePunchCardPresnterFactory
    implements Factory<PunchCardPresnter> {
  private final PresenterModule module;

  public PresenterModule_ProvidePunchCardPresnterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public PunchCardPresnter get() {
    return Preconditions.checkNotNull(
        module.providePunchCardPresnter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvidePunchCardPresnterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvidePunchCardPresnterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static PunchCardPresnter proxyProvidePunchCardPresnter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.providePunchCardPresnter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
