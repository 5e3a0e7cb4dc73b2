/*
 * Supplies AddressBookFragmentPresenter to the injector by calling
 * AddressBookFragmentModule.provideAddressBookFragment, either through a factory built by create()
 * or through the static proxy on a module passed in.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.AddressBookFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module on each get(). Nothing is cached, so every call returns a new presenter.
 */
public final class AddressBookFragmentModule_ProvideAddressBookFragmentFactory implements Factory<AddressBookFragmentPresenter> {
 /**
  * Set once at construction; every presenter from get() wraps this module's one fragment.
  */
 private final AddressBookFragmentModule module;

 public AddressBookFragmentModule_ProvideAddressBookFragmentFactory(AddressBookFragmentModule module) {  
  this.module = module;
 }

 @Override 
 public AddressBookFragmentPresenter get() {  
  // checkNotNull throws NullPointerException with this message on a null result; the shown module
  // returns a new object, so it cannot fire there.
  return Preconditions.checkNotNull(
    module.provideAddressBookFragment(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }

 public static AddressBookFragmentModule_ProvideAddressBookFragmentFactory create(AddressBookFragmentModule module) {  
  return new AddressBookFragmentModule_ProvideAddressBookFragmentFactory(module);
 }

 /** Proxies {@link AddressBookFragmentModule#provideAddressBookFragment()}. */
 public static AddressBookFragmentPresenter proxyProvideAddressBookFragment(AddressBookFragmentModule instance) {  
  // Works without a factory instance and uses the same null check as get().
  return Preconditions.checkNotNull(
    instance.provideAddressBookFragment(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
