package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.AttendanceStaticPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls provideAttendanceStaticPresenter on the held PresenterModule at every get(), so each call yields a new
 * presenter. A null result throws NullPointerException with the given message.
 */
public final class PresenterModule_ProvideAttendanceStaticPresenterFactory
    implements Factory<AttendanceStaticPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideAttendanceStaticPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AttendanceStaticPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAttendanceStaticPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideAttendanceStaticPresenterFactory create(
      PresenterModule module) {
    return new PresenterModule_ProvideAttendanceStaticPresenterFactory(module);
  }

  /**
   * Same call and null check as get(), but on a module passed in, without building a factory.
   */
  public static AttendanceStaticPresenter proxyProvideAttendanceStaticPresenter(
      PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAttendanceStaticPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
