package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.ModifyMyInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideModifyMyInfoPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideModifyMyInfoPresenterFactory
    implements Factory<ModifyMyInfoPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideModifyMyInfoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ModifyMyInfoPresenter get() {
    return Preconditions.checkNotNull(
        module.provideModifyMyInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideModifyMyInfoPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideModifyMyInfoPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static ModifyMyInfoPresenter proxyProvideModifyMyInfoPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideModifyMyInfoPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
