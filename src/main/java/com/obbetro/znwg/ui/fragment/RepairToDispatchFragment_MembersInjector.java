/*
 * Sets RepairToDispatchFragment's presenter field for Dagger. injectMembers takes an instance from
 * the provider on each call and hands it to injectPresenter, which writes the package-visible
 * field directly. create is only a static factory, and injectPresenter can also be called on its
 * own when a presenter is already in hand.
 */
package com.obbetro.znwg.ui.fragment;

import com.obbetro.znwg.presenter.fragment.RepairToDispatchFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairToDispatchFragment_MembersInjector
    implements MembersInjector<RepairToDispatchFragment> {
  private final Provider<RepairToDispatchFragmentPresenter> presenterProvider;

  public RepairToDispatchFragment_MembersInjector(
      Provider<RepairToDispatchFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepairToDispatchFragment> create(
      Provider<RepairToDispatchFragmentPresenter> presenterProvider) {
    return new RepairToDispatchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RepairToDispatchFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RepairToDispatchFragment instance, RepairToDispatchFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
