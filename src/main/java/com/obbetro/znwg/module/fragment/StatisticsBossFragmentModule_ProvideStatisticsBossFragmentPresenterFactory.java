/*
 * Hands StatisticsBossFragmentPresenter to Dagger through the module kept at construction. Because
 * the module's provider builds a new presenter each time, every get() or proxy call returns a
 * fresh presenter bound to the same fragment.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.StatisticsBossFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticsBossFragmentModule_ProvideStatisticsBossFragmentPresenterFactory implements Factory<StatisticsBossFragmentPresenter> {
 private final StatisticsBossFragmentModule module;

 public StatisticsBossFragmentModule_ProvideStatisticsBossFragmentPresenterFactory(StatisticsBossFragmentModule module) {  
  this.module = module;
 }

 @Override 
 public StatisticsBossFragmentPresenter get() {  
  // A null from the module fails here with a NullPointerException carrying this message instead of
  // being injected.
  return Preconditions.checkNotNull(
    module.provideStatisticsBossFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }

 /**
  * The module passed here is the one every later get() delegates to.
  */
 public static StatisticsBossFragmentModule_ProvideStatisticsBossFragmentPresenterFactory create(StatisticsBossFragmentModule module) {  
  return new StatisticsBossFragmentModule_ProvideStatisticsBossFragmentPresenterFactory(module);
 }

 /** Proxies {@link StatisticsBossFragmentModule#provideStatisticsBossFragmentPresenter()}. */
 public static StatisticsBossFragmentPresenter proxyProvideStatisticsBossFragmentPresenter(StatisticsBossFragmentModule instance) {  
  return Preconditions.checkNotNull(
    instance.provideStatisticsBossFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
