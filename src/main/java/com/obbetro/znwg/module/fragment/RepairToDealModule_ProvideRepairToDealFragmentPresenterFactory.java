/*
 * Supplies RepairToDealFragmentPresenter to the injector by calling
 * RepairToDealModule.provideRepairToDealFragmentPresenter, either through a factory built by
 * create() or through the static proxy on a module passed in.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.RepairToDealFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Delegates to the module on each get(). Nothing is cached, so every call returns a new presenter.
 */
public final class RepairToDealModule_ProvideRepairToDealFragmentPresenterFactory implements Factory<RepairToDealFragmentPresenter> {
 /**
  * Set once at construction; each presenter from get() wraps this module's RepairToDealFragment.
  */
 private final RepairToDealModule module;

 public RepairToDealModule_ProvideRepairToDealFragmentPresenterFactory(RepairToDealModule module) {  
  this.module = module;
 }

 @Override 
 public RepairToDealFragmentPresenter get() {  
  // A null result throws NullPointerException with this message; the shown module returns a new
  // object, so it cannot fire there.
  return Preconditions.checkNotNull(
    module.provideRepairToDealFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }

 public static RepairToDealModule_ProvideRepairToDealFragmentPresenterFactory create(RepairToDealModule module) {  
  return new RepairToDealModule_ProvideRepairToDealFragmentPresenterFactory(module);
 }

 /** Proxies {@link RepairToDealModule#provideRepairToDealFragmentPresenter()}. */
 public static RepairToDealFragmentPresenter proxyProvideRepairToDealFragmentPresenter(RepairToDealModule instance) {  
  // Needs no factory instance and uses the same null check as get().
  return Preconditions.checkNotNull(
    instance.provideRepairToDealFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
