/*
 * Implements AddressBookFragmentComponent by holding one AddressBookFragmentModule and using it to
 * fill the presenter field of an AddressBookFragment. Callers must go through builder(), then
 * addressBookFragmentModule(...), then build(), then in(fragment); skipping the module step makes
 * build() throw.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.AddressBookFragmentModule;
import com.obbetro.znwg.module.fragment.AddressBookFragmentModule_ProvideAddressBookFragmentFactory;
import com.obbetro.znwg.ui.fragment.AddressBookFragment;
import com.obbetro.znwg.ui.fragment.AddressBookFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddressBookFragmentComponent implements AddressBookFragmentComponent {
  private AddressBookFragmentModule addressBookFragmentModule;

  private DaggerAddressBookFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.addressBookFragmentModule = builder.addressBookFragmentModule;
  }

  @Override
  public void in(AddressBookFragment fragment) {
    // Each call asks the module's provider method again, because this component caches nothing
    // between calls.
    injectAddressBookFragment(fragment);
  }

  private AddressBookFragment injectAddressBookFragment(AddressBookFragment instance) {
    AddressBookFragment_MembersInjector.injectAddressBookFragmentPresenter(
        instance,
        AddressBookFragmentModule_ProvideAddressBookFragmentFactory
            .proxyProvideAddressBookFragment(addressBookFragmentModule));
    return instance;
  }

  public static final class Builder {
    private AddressBookFragmentModule addressBookFragmentModule;

    private Builder() {}

    public AddressBookFragmentComponent build() {
      // A builder whose setter was never called ends here with an IllegalStateException naming the
      // module class, rather than failing later during injection.
      if (addressBookFragmentModule == null) {
        throw new IllegalStateException(
            AddressBookFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddressBookFragmentComponent(this);
    }

    public Builder addressBookFragmentModule(AddressBookFragmentModule addressBookFragmentModule) {
      // Null is rejected at once by checkNotNull, so build() only sees null when this setter was
      // skipped.
      this.addressBookFragmentModule = Preconditions.checkNotNull(addressBookFragmentModule);
      return this;
    }
  }
}
