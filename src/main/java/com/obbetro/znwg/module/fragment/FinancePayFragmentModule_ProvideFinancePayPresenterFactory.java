/*
 * Supplies FinancePayFragmentPresenter to the injector by calling
 * FinancePayFragmentModule.provideFinancePayPresenter, either through a factory built by create()
 * or through the static proxy on a module passed in.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.FinancePayFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module on each get(). Nothing is cached, so every call returns a new presenter.
 */
public final class FinancePayFragmentModule_ProvideFinancePayPresenterFactory implements Factory<FinancePayFragmentPresenter> {
 /**
  * Set once at construction; each presenter from get() wraps this module's FinanceFragment.
  */
 private final FinancePayFragmentModule module;

 public FinancePayFragmentModule_ProvideFinancePayPresenterFactory(FinancePayFragmentModule module) {  
  this.module = module;
 }

 @Override 
 public FinancePayFragmentPresenter get() {  
  // checkNotNull throws NullPointerException with this message on a null result; the shown module
  // returns a new object, so it cannot fire there.
  return Preconditions.checkNotNull(
    module.provideFinancePayPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }

 public static FinancePayFragmentModule_ProvideFinancePayPresenterFactory create(FinancePayFragmentModule module) {  
  return new FinancePayFragmentModule_ProvideFinancePayPresenterFactory(module);
 }

 /** Proxies {@link FinancePayFragmentModule#provideFinancePayPresenter()}. */
 public static FinancePayFragmentPresenter proxyProvideFinancePayPresenter(FinancePayFragmentModule instance) {  
  // Needs no factory instance and uses the same null check as get().
  return Preconditions.checkNotNull(
    instance.provideFinancePayPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
