package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.ReportReplyHistoryPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideReportReplyHistoryPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideReportReplyHistoryPresenterFactory
    implements Factory<ReportReplyHistoryPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideReportReplyHistoryPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public ReportReplyHistoryPresenter get() {
    return Preconditions.checkNotNull(
        module.provideReportReplyHistoryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideReportReplyHistoryPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideReportReplyHistoryPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static ReportReplyHistoryPresenter proxyProvideReportReplyHistoryPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideReportReplyHistoryPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
