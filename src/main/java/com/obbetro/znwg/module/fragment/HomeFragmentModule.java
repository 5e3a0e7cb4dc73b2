package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.HomeFragmentPresenter;
import com.obbetro.znwg.ui.fragment.HomeFragment;

import dagger.Provides;

@dagger.Module
public class HomeFragmentModule {
    private HomeFragment homeFragment;

    public HomeFragmentModule(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }
    /**
     * Unscoped, so each injection creates a new presenter around the fragment given to the
     * constructor.
     */
    @Provides
    HomeFragmentPresenter provideHomeFragmentPresenter() {
        return new HomeFragmentPresenter(homeFragment);
    }
}
