/*
 * Adapts PresenterModule.provideCurrentCommunityInfoPresenter to Dagger's Factory interface, so a
 * component can obtain a CurrentCommunityInfoPresenter through get() from the module it was given
 * at construction.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.CurrentCommunityInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideCurrentCommunityInfoPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideCurrentCommunityInfoPresenterFactory
    implements Factory<CurrentCommunityInfoPresenter> {
  /**
   * Set once in the constructor without a null check; if it is null, get() throws
   * NullPointerException before the provider method runs.
   */
  private final PresenterModule module;

  public PresenterModule_ProvideCurrentCommunityInfoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public CurrentCommunityInfoPresenter get() {
    return Preconditions.checkNotNull(
        module.provideCurrentCommunityInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has the same effect as the constructor and returns a new factory on each call.
   */
  public static PresenterModule_ProvideCurrentCommunityInfoPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideCurrentCommunityInfoPresenterFactory(module);
  }

  /**
   * Runs the same null-checked call as get(), but on a module passed in per call, so no factory
   * object is needed.
   */
  public static CurrentCommunityInfoPresenter proxyProvideCurrentCommunityInfoPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCurrentCommunityInfoPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
