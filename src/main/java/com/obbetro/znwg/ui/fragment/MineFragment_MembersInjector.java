/*
 * Puts a MineFragmentPresenter from a provider into a MineFragment's mineFragmentPresenter field.
 * injectMembers calls provider.get() once per fragment, and the static injectMineFragmentPresenter
 * does the plain assignment, so it can also be used with a presenter that already exists.
 */
package com.obbetro.znwg.ui.fragment;

import com.obbetro.znwg.presenter.fragment.MineFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MineFragmentPresenter> mineFragmentPresenterProvider;

  public MineFragment_MembersInjector(Provider<MineFragmentPresenter> mineFragmentPresenterProvider) {
    this.mineFragmentPresenterProvider = mineFragmentPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MineFragmentPresenter> mineFragmentPresenterProvider) {
    return new MineFragment_MembersInjector(mineFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Each injection asks the provider again, so whether fragments share one presenter depends on
    // the provider's scope.
    injectMineFragmentPresenter(instance, mineFragmentPresenterProvider.get());
  }

  public static void injectMineFragmentPresenter(MineFragment instance, MineFragmentPresenter mineFragmentPresenter) {
    instance.mineFragmentPresenter = mineFragmentPresenter;
  }
}
