package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.ReportReplyDetaiPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideReportReplyDetaiPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideReportReplyDetaiPresenterFactory
    implements Factory<ReportReplyDetaiPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideReportReplyDetaiPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ReportReplyDetaiPresenter get() {
    return Preconditions.checkNotNull(
        module.provideReportReplyDetaiPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideReportReplyDetaiPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideReportReplyDetaiPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static ReportReplyDetaiPresenter proxyProvideReportReplyDetaiPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideReportReplyDetaiPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
