/*
 * Dagger members injector that sets the presenter field of a PublicRepairFragment. injectMembers
 * takes one value from the stored provider and hands it to the static injectPresenter, which
 * assigns the field directly.
 */
package com.obbetro.znwg.ui.fragment;

import com.obbetro.znwg.presenter.fragment.PublicRepairFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicRepairFragment_MembersInjector implements MembersInjector<PublicRepairFragment> {
  private final Provider<PublicRepairFragmentPresenter> presenterProvider;

  public PublicRepairFragment_MembersInjector(
      Provider<PublicRepairFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublicRepairFragment> create(
      Provider<PublicRepairFragmentPresenter> presenterProvider) {
    return new PublicRepairFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublicRepairFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      PublicRepairFragment instance, PublicRepairFragmentPresenter presenter) {
    // Direct field assignment, so presenter must not be private in PublicRepairFragment.
    instance.presenter = presenter;
  }
}
