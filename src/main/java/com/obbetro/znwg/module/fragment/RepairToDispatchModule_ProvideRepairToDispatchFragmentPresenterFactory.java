/*
 * Supplies RepairToDispatchFragmentPresenter to Dagger by delegating to RepairToDispatchModule and
 * refusing a null result. Both get() and the static proxy call the module again on every
 * invocation, so whether callers share one presenter depends on the module, not on this factory.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.RepairToDispatchFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepairToDispatchModule_ProvideRepairToDispatchFragmentPresenterFactory implements Factory<RepairToDispatchFragmentPresenter> {
 private final RepairToDispatchModule module;

 public RepairToDispatchModule_ProvideRepairToDispatchFragmentPresenterFactory(RepairToDispatchModule module) {  
  this.module = module;
 }

 @Override 
 public RepairToDispatchFragmentPresenter get() {  
  // checkNotNull throws a NullPointerException with this message if the module returns null, so a
  // null presenter never reaches the injection site.
  return Preconditions.checkNotNull(
    module.provideRepairToDispatchFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }

 public static RepairToDispatchModule_ProvideRepairToDispatchFragmentPresenterFactory create(RepairToDispatchModule module) {  
  return new RepairToDispatchModule_ProvideRepairToDispatchFragmentPresenterFactory(module);
 }

 /** Proxies {@link RepairToDispatchModule#provideRepairToDispatchFragmentPresenter()}. */
 public static RepairToDispatchFragmentPresenter proxyProvideRepairToDispatchFragmentPresenter(RepairToDispatchModule instance) {  
  return Preconditions.checkNotNull(
    instance.provideRepairToDispatchFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
