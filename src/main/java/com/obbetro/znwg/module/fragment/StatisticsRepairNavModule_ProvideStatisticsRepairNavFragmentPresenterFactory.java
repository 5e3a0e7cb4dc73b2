/*
 * Supplies StatisticsRepairNavFragmentPresenter to Dagger by delegating to the module held since
 * construction. Each get() or proxy call invokes the module again, which builds a fresh presenter,
 * so no instance is cached at this level.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.StatisticsRepairNavFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StatisticsRepairNavModule_ProvideStatisticsRepairNavFragmentPresenterFactory implements Factory<StatisticsRepairNavFragmentPresenter> {
 private final StatisticsRepairNavModule module;

 public StatisticsRepairNavModule_ProvideStatisticsRepairNavFragmentPresenterFactory(StatisticsRepairNavModule module) {  
  this.module = module;
 }

 @Override 
 public StatisticsRepairNavFragmentPresenter get() {  
  // Rejects a null from the module with a NullPointerException and this message, so injection
  // sites always receive a presenter.
  return Preconditions.checkNotNull(
    module.provideStatisticsRepairNavFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }

 /**
  * The module given here is reused by every later get() call on the returned factory.
  */
 public static StatisticsRepairNavModule_ProvideStatisticsRepairNavFragmentPresenterFactory create(StatisticsRepairNavModule module) {  
  return new StatisticsRepairNavModule_ProvideStatisticsRepairNavFragmentPresenterFactory(module);
 }

 /** Proxies {@link StatisticsRepairNavModule#provideStatisticsRepairNavFragmentPresenter()}. */
 public static StatisticsRepairNavFragmentPresenter proxyProvideStatisticsRepairNavFragmentPresenter(StatisticsRepairNavModule instance) {  
  return Preconditions.checkNotNull(
    instance.provideStatisticsRepairNavFragmentPresenter(), 
    "Cannot return null from a non-@Nullable @Provides method");
 }
}
