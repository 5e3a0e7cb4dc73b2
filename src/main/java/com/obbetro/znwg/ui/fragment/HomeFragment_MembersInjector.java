/*
 * Sets HomeFragment's presenter field from a Provider: create wraps the provider, and
 * injectMembers fetches a presenter on each call and passes it to the static setter. The setter
 * assigns the package-visible field directly, so that field must not be made private.
 */
package com.obbetro.znwg.ui.fragment;

import com.obbetro.znwg.presenter.fragment.HomeFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomeFragmentPresenter> homeFragmentPresenterProvider;

    public HomeFragment_MembersInjector(Provider<HomeFragmentPresenter> homeFragmentPresenterProvider) {
        this.homeFragmentPresenterProvider = homeFragmentPresenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomeFragmentPresenter> homeFragmentPresenterProvider) {
        return new HomeFragment_MembersInjector(homeFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        injectHomeFragmentPresenter(instance, homeFragmentPresenterProvider.get());
    }

    public static void injectHomeFragmentPresenter(HomeFragment instance, HomeFragmentPresenter homeFragmentPresenter) {
        // Plain field assignment, so it works only for HomeFragment instances in this package.
        instance.homeFragmentPresenter = homeFragmentPresenter;
    }
}
