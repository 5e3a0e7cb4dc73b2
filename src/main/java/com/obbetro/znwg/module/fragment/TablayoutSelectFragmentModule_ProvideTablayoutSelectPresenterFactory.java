/*
 * Gives Dagger a TablayoutSelectFragmentPresenter by calling the stored module's provider, which
 * builds a new presenter per call. get() and the static proxy run the same delegation and null
 * check, so each returns a separate instance.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.TablayoutSelectFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TablayoutSelectFragmentModule_ProvideTablayoutSelectPresenterFactory implements Factory<TablayoutSelectFragmentPresenter> {
 private final TablayoutSelectFragmentModule module;

 public TablayoutSelectFragmentModule_ProvideTablayoutSelectPresenterFactory(TablayoutSelectFragmentModule module) {  
  this.module = module;
 }

 @Override 
 public TablayoutSelectFragmentPresenter get() {  
  // A null from the module throws a NullPointerException carrying this message instead of being
  // injected.
  return Preconditions.checkNotNull(
    module.provideTablayoutSelectPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }

 public static TablayoutSelectFragmentModule_ProvideTablayoutSelectPresenterFactory create(TablayoutSelectFragmentModule module) {  
  return new TablayoutSelectFragmentModule_ProvideTablayoutSelectPresenterFactory(module);
 }

 /** Proxies {@link TablayoutSelectFragmentModule#provideTablayoutSelectPresenter()}. */
 public static TablayoutSelectFragmentPresenter proxyProvideTablayoutSelectPresenter(TablayoutSelectFragmentModule instance) {  
  return Preconditions.checkNotNull(
    instance.provideTablayoutSelectPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
