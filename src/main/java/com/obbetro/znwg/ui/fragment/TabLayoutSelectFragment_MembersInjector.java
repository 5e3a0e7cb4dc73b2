/*
 * Fills TabLayoutSelectFragment's presenter field for Dagger: injectMembers takes a value from the
 * provider and passes it to injectPresenter, which assigns the field directly because it has
 * package visibility.
 */
package com.obbetro.znwg.ui.fragment;

import com.obbetro.znwg.presenter.fragment.TablayoutSelectFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabLayoutSelectFragment_MembersInjector implements MembersInjector<TabLayoutSelectFragment> {
  private final Provider<TablayoutSelectFragmentPresenter> presenterProvider;

  public TabLayoutSelectFragment_MembersInjector(
      Provider<TablayoutSelectFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TabLayoutSelectFragment> create(
      Provider<TablayoutSelectFragmentPresenter> presenterProvider) {
    return new TabLayoutSelectFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TabLayoutSelectFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so a presenter can be set without a provider; it overwrites any earlier value.
   */
  public static void injectPresenter(TabLayoutSelectFragment instance,
      TablayoutSelectFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
