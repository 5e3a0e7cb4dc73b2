package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.MyDynamicPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideLinliMyDynamicPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideLinliMyDynamicPresenterFactory
    implements Factory<MyDynamicPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideLinliMyDynamicPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public MyDynamicPresenter get() {
    return Preconditions.checkNotNull(
        module.provideLinliMyDynamicPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideLinliMyDynamicPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideLinliMyDynamicPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static MyDynamicPresenter proxyProvideLinliMyDynamicPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLinliMyDynamicPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
