package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.GroupMessagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideGroupMessagePresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideGroupMessagePresenterFactory
    implements Factory<GroupMessagePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideGroupMessagePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public GroupMessagePresenter get() {
    return Preconditions.checkNotNull(
        module.provideGroupMessagePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideGroupMessagePresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideGroupMessagePresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static GroupMessagePresenter proxyProvideGroupMessagePresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGroupMessagePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
