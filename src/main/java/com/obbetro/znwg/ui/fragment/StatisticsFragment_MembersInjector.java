/*
 * Fills StatisticsFragment's statisticsFragmentPresenter field for Dagger. The constructor keeps
 * the provider. Each injectMembers call asks the provider for a presenter and passes it to the
 * static injectStatisticsFragmentPresenter, which writes the field directly; that method can also
 * be used alone when a presenter is already at hand. create only wraps the constructor.
 */
package com.obbetro.znwg.ui.fragment;

import com.obbetro.znwg.presenter.fragment.StatisticsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsFragment_MembersInjector
    implements MembersInjector<StatisticsFragment> {
  private final Provider<StatisticsFragmentPresenter> statisticsFragmentPresenterProvider;

  public StatisticsFragment_MembersInjector(
      Provider<StatisticsFragmentPresenter> statisticsFragmentPresenterProvider) {
    this.statisticsFragmentPresenterProvider = statisticsFragmentPresenterProvider;
  }

  public static MembersInjector<StatisticsFragment> create(
      Provider<StatisticsFragmentPresenter> statisticsFragmentPresenterProvider) {
    return new StatisticsFragment_MembersInjector(statisticsFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(StatisticsFragment instance) {
    injectStatisticsFragmentPresenter(instance, statisticsFragmentPresenterProvider.get());
  }

  public static void injectStatisticsFragmentPresenter(
      StatisticsFragment instance, StatisticsFragmentPresenter statisticsFragmentPresenter) {
    instance.statisticsFragmentPresenter = statisticsFragmentPresenter;
  }
}
