/*
 * Dagger members injector that fills AddressBookFragment's presenter field from a Provider.
 * injectMembers calls get() on the Provider once per call and assigns the result directly to the
 * package-private field, which is why this class sits in the fragment's package.
 */
package com.obbetro.znwg.ui.fragment;

import com.obbetro.znwg.presenter.fragment.AddressBookFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector
    implements MembersInjector<AddressBookFragment> {
  /**
   * Queried on each injectMembers call; whether it yields a new or shared presenter depends on the
   * binding.
   */
  private final Provider<AddressBookFragmentPresenter> addressBookFragmentPresenterProvider;

  public AddressBookFragment_MembersInjector(
      Provider<AddressBookFragmentPresenter> addressBookFragmentPresenterProvider) {
    this.addressBookFragmentPresenterProvider = addressBookFragmentPresenterProvider;
  }

  public static MembersInjector<AddressBookFragment> create(
      Provider<AddressBookFragmentPresenter> addressBookFragmentPresenterProvider) {
    return new AddressBookFragment_MembersInjector(addressBookFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(AddressBookFragment instance) {
    injectAddressBookFragmentPresenter(instance, addressBookFragmentPresenterProvider.get());
  }

  public static void injectAddressBookFragmentPresenter(
      AddressBookFragment instance, AddressBookFragmentPresenter addressBookFragmentPresenter) {
    instance.addressBookFragmentPresenter = addressBookFragmentPresenter;
  }
}
