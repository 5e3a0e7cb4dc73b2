package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.IndustryInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideIndustryInfoPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideIndustryInfoPresenterFactory
    implements Factory<IndustryInfoPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideIndustryInfoPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IndustryInfoPresenter get() {
    return Preconditions.checkNotNull(
        module.provideIndustryInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideIndustryInfoPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideIndustryInfoPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static IndustryInfoPresenter proxyProvideIndustryInfoPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIndustryInfoPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
