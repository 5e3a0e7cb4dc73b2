/*
 * A Dagger members injector for StatisticsRepairNavFragment, which sets its package-visible
 * presenter field. injectMembers() takes an instance from the Provider on each call, and the
 * static injectPresenter() performs the assignment itself.
 */
package com.obbetro.znwg.ui.fragment;

import com.obbetro.znwg.presenter.fragment.StatisticsRepairNavFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsRepairNavFragment_MembersInjector implements MembersInjector<StatisticsRepairNavFragment> {
  private final Provider<StatisticsRepairNavFragmentPresenter> presenterProvider;

  public StatisticsRepairNavFragment_MembersInjector(Provider<StatisticsRepairNavFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatisticsRepairNavFragment> create(Provider<StatisticsRepairNavFragmentPresenter> presenterProvider) {
    return new StatisticsRepairNavFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StatisticsRepairNavFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(StatisticsRepairNavFragment instance,
      StatisticsRepairNavFragmentPresenter presenter) {
    // This is a plain field write, so the field must stay non-private and in this package.
    instance.presenter = presenter;
  }
}
