/*
 * Fills StaticsBossFragment's bossFragmentPresenter field for Dagger. The provider is stored at
 * construction. Each injectMembers call takes one presenter from it and passes it to the static
 * injectBossFragmentPresenter, which assigns the field directly, so that field must stay visible
 * within this package. create only wraps the constructor.
 */
package com.obbetro.znwg.ui.fragment;

import com.obbetro.znwg.presenter.fragment.StatisticsBossFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StaticsBossFragment_MembersInjector
    implements MembersInjector<StaticsBossFragment> {
  private final Provider<StatisticsBossFragmentPresenter> bossFragmentPresenterProvider;

  public StaticsBossFragment_MembersInjector(
      Provider<StatisticsBossFragmentPresenter> bossFragmentPresenterProvider) {
    this.bossFragmentPresenterProvider = bossFragmentPresenterProvider;
  }

  public static MembersInjector<StaticsBossFragment> create(
      Provider<StatisticsBossFragmentPresenter> bossFragmentPresenterProvider) {
    return new StaticsBossFragment_MembersInjector(bossFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(StaticsBossFragment instance) {
    injectBossFragmentPresenter(instance, bossFragmentPresenterProvider.get());
  }

  public static void injectBossFragmentPresenter(
      StaticsBossFragment instance, StatisticsBossFragmentPresenter bossFragmentPresenter) {
    instance.bossFragmentPresenter = bossFragmentPresenter;
  }
}
