/*
 * Dagger module that holds the StaticsBossFragment passed at construction and builds a new
 * StatisticsBossFragmentPresenter around that same fragment on every provider call.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.StatisticsBossFragmentPresenter;
import com.obbetro.znwg.ui.fragment.StaticsBossFragment;

import dagger.Provides;

@dagger.Module
public class StatisticsBossFragmentModule {
    private StaticsBossFragment staticsBossFragment;

    public StatisticsBossFragmentModule(StaticsBossFragment staticsBossFragment) {
        this.staticsBossFragment = staticsBossFragment;
    }
    @Provides
    StatisticsBossFragmentPresenter provideStatisticsBossFragmentPresenter() {
        return new StatisticsBossFragmentPresenter(staticsBossFragment);
    }
}
