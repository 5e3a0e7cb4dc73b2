/*
 * Supplies PublicRepairFragmentPresenter to the injector by calling
 * PublicRepairFragmenttModule.provideMyRepairFragmentPresenter, either through a factory built by
 * create() or through the static proxy on a module passed in.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.PublicRepairFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module on each get(). Nothing is cached, so every call returns a new presenter.
 */
public final class PublicRepairFragmenttModule_ProvideMyRepairFragmentPresenterFactory implements Factory<PublicRepairFragmentPresenter> {
 /**
  * Set once at construction; each presenter from get() wraps this module's PublicRepairFragment.
  */
 private final PublicRepairFragmenttModule module;

 public PublicRepairFragmenttModule_ProvideMyRepairFragmentPresenterFactory(PublicRepairFragmenttModule module) {  
  this.module = module;
 }

 @Override 
 public PublicRepairFragmentPresenter get() {  
  // A null result throws NullPointerException with this message; the shown module returns a new
  // object, so it cannot fire there.
  return Preconditions.checkNotNull(
    module.provideMyRepairFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }

 public static PublicRepairFragmenttModule_ProvideMyRepairFragmentPresenterFactory create(PublicRepairFragmenttModule module) {  
  return new PublicRepairFragmenttModule_ProvideMyRepairFragmentPresenterFactory(module);
 }

 /** Proxies {@link PublicRepairFragmenttModule#provideMyRepairFragmentPresenter()}. */
 public static PublicRepairFragmentPresenter proxyProvideMyRepairFragmentPresenter(PublicRepairFragmenttModule instance) {  
  // Needs no factory instance and uses the same null check as get().
  return Preconditions.checkNotNull(
    instance.provideMyRepairFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
