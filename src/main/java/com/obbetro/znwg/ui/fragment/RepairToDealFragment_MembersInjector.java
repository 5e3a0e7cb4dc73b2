/*
 * Dagger members injector that sets the presenter field of a RepairToDealFragment. injectMembers
 * takes one value from the stored provider and passes it to the static injectPresenter, which
 * assigns the field directly.
 */
package com.obbetro.znwg.ui.fragment;

import com.obbetro.znwg.presenter.fragment.RepairToDealFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RepairToDealFragment_MembersInjector implements MembersInjector<RepairToDealFragment> {
  private final Provider<RepairToDealFragmentPresenter> presenterProvider;

  public RepairToDealFragment_MembersInjector(
      Provider<RepairToDealFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RepairToDealFragment> create(
      Provider<RepairToDealFragmentPresenter> presenterProvider) {
    return new RepairToDealFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RepairToDealFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      RepairToDealFragment instance, RepairToDealFragmentPresenter presenter) {
    // Direct field assignment, so RepairToDealFragment's presenter field must not be private.
    instance.presenter = presenter;
  }
}
