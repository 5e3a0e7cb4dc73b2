/*
 * Declares the entry point through which an AddressBookFragment receives members bound by
 * AddressBookFragmentModule.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.AddressBookFragmentModule;
import com.obbetro.znwg.ui.fragment.AddressBookFragment;

import dagger.Component;

@Component(modules = AddressBookFragmentModule.class)
public interface AddressBookFragmentComponent {
    void in(AddressBookFragment fragment);
}
