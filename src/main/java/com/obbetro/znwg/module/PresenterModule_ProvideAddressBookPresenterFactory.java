/*
 * Dagger factory for AddressBookPresenter, built through create() with the module. get() calls
 * provideAddressBookPresenter each time, so no instance is cached here.
 */
package com.obbetro.znwg.module;

import com.obbetro.znwg.presenter.activity.AddressBookPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvideAddressBookPresenterFactory
    implements Factory<AddressBookPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvideAddressBookPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  /**
   * checkNotNull throws a NullPointerException with the given message if the provider returns
   * null, which cannot happen while the provider returns a newly constructed presenter.
   */
  @Override
  public AddressBookPresenter get() {
    return Preconditions.checkNotNull(
        module.provideAddressBookPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PresenterModule_ProvideAddressBookPresenterFactory create(PresenterModule module) {
    return new PresenterModule_ProvideAddressBookPresenterFactory(module);
  }

  public static AddressBookPresenter proxyProvideAddressBookPresenter(PresenterModule instance) {
    return Preconditions.checkNotNull(
        instance.provideAddressBookPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
