package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.AddressBookFragmentPresenter;
import com.obbetro.znwg.ui.fragment.AddressBookFragment;

import dagger.Provides;

@dagger.Module
public class AddressBookFragmentModule {
    private AddressBookFragment addressBookFragment;

    public AddressBookFragmentModule(AddressBookFragment addressBookFragment) {
        this.addressBookFragment = addressBookFragment;
    }
    /**
     * Unscoped, so each injection creates a new presenter around the fragment given to the
     * constructor.
     */
    @Provides
    AddressBookFragmentPresenter provideAddressBookFragment() {
        return new AddressBookFragmentPresenter(addressBookFragment);
    }
}
