/*
 * Supplies HomeFragmentPresenter to the injector by calling
 * HomeFragmentModule.provideHomeFragmentPresenter, either through a factory built by create() or
 * through the static proxy on a module passed in.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.HomeFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module on each get(). Nothing is cached, so every call returns a new presenter.
 */
public final class HomeFragmentModule_ProvideHomeFragmentPresenterFactory implements Factory<HomeFragmentPresenter> {
 /**
  * Set once at construction; each presenter from get() wraps this module's HomeFragment.
  */
 private final HomeFragmentModule module;

 public HomeFragmentModule_ProvideHomeFragmentPresenterFactory(HomeFragmentModule module) {  
  this.module = module;
 }

 @Override 
 public HomeFragmentPresenter get() {  
  // A null result throws NullPointerException with this message; the shown module returns a new
  // object, so it cannot fire there.
  return Preconditions.checkNotNull(
    module.provideHomeFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }

 public static HomeFragmentModule_ProvideHomeFragmentPresenterFactory create(HomeFragmentModule module) {  
  return new HomeFragmentModule_ProvideHomeFragmentPresenterFactory(module);
 }

 /** Proxies {@link HomeFragmentModule#provideHomeFragmentPresenter()}. */
 public static HomeFragmentPresenter proxyProvideHomeFragmentPresenter(HomeFragmentModule instance) {  
  // Needs no factory instance and uses the same null check as get().
  return Preconditions.checkNotNull(
    instance.provideHomeFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
