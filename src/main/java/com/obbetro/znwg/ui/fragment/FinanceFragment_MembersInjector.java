/*
 * Sets FinanceFragment's presenter field from a Dagger provider. injectMembers takes one fresh
 * presenter from the provider on each call and hands it to the static helper, which assigns the
 * field directly.
 */
package com.obbetro.znwg.ui.fragment;

import com.obbetro.znwg.presenter.fragment.FinancePayFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinanceFragment_MembersInjector implements MembersInjector<FinanceFragment> {
  private final Provider<FinancePayFragmentPresenter>
      financePayFragmentPresenterProvider;

  public FinanceFragment_MembersInjector(
      Provider<FinancePayFragmentPresenter> financePayFragmentPresenterProvider) {
    this.financePayFragmentPresenterProvider = financePayFragmentPresenterProvider;
  }

  public static MembersInjector<FinanceFragment> create(
      Provider<FinancePayFragmentPresenter> financePayFragmentPresenterProvider) {
    return new FinanceFragment_MembersInjector(financePayFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(FinanceFragment instance) {
    // Calls provider.get() on every injection, so whether instances are shared depends on the
    // provider's scope.
    injectFinancePayFragmentPresenter(instance, financePayFragmentPresenterProvider.get());
  }

  public static void injectFinancePayFragmentPresenter(FinanceFragment instance,
      FinancePayFragmentPresenter financePayFragmentPresenter) {
    // A direct assignment from this class, which is why the field cannot be private.
    instance.financePayFragmentPresenter = financePayFragmentPresenter;
  }
}
