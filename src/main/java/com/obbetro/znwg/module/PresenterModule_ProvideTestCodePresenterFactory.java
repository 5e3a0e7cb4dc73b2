package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.TestCodePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideTestCodePresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideTestCodePresenterFactory
    implements Factory<TestCodePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideTestCodePresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public TestCodePresenter get() {
    return Preconditions.checkNotNull(
        module.provideTestCodePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideTestCodePresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideTestCodePresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static TestCodePresenter proxyProvideTestCodePresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTestCodePresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
