package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.ReportReplyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideReportReplyPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideReportReplyPresenterFactory
    implements Factory<ReportReplyPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideReportReplyPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ReportReplyPresenter get() {
    return Preconditions.checkNotNull(
        module.provideReportReplyPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideReportReplyPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideReportReplyPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static ReportReplyPresenter proxyProvideReportReplyPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideReportReplyPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
