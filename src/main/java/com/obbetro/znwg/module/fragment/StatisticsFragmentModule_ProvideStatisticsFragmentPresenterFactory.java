/*
 * Provides StatisticsFragmentPresenter to Dagger by calling the stored module's provider. Since
 * that provider constructs a new presenter per call, get() and the static proxy each yield a
 * distinct instance around the same fragment.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.StatisticsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticsFragmentModule_ProvideStatisticsFragmentPresenterFactory implements Factory<StatisticsFragmentPresenter> {
 private final StatisticsFragmentModule module;

 public StatisticsFragmentModule_ProvideStatisticsFragmentPresenterFactory(StatisticsFragmentModule module) {  
  this.module = module;
 }

 @Override 
 public StatisticsFragmentPresenter get() {  
  // A null result throws a NullPointerException with the given message rather than being handed to
  // the injection target.
  return Preconditions.checkNotNull(
    module.provideStatisticsFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }

 public static StatisticsFragmentModule_ProvideStatisticsFragmentPresenterFactory create(StatisticsFragmentModule module) {  
  return new StatisticsFragmentModule_ProvideStatisticsFragmentPresenterFactory(module);
 }

 /** Proxies {@link StatisticsFragmentModule#provideStatisticsFragmentPresenter()}. */
 public static StatisticsFragmentPresenter proxyProvideStatisticsFragmentPresenter(StatisticsFragmentModule instance) {  
  return Preconditions.checkNotNull(
    instance.provideStatisticsFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
