/*
 * Dagger module that keeps the StatisticsFragment given at construction and returns a newly built
 * StatisticsFragmentPresenter wrapping it each time the provider is called.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.StatisticsFragmentPresenter;
import com.obbetro.znwg.ui.fragment.StatisticsFragment;

import dagger.Provides;

@dagger.Module
public class StatisticsFragmentModule {
    private StatisticsFragment statisticsFragment;

    public StatisticsFragmentModule(StatisticsFragment statisticsFragment) {
        this.statisticsFragment = statisticsFragment;
    }
    @Provides
    StatisticsFragmentPresenter provideStatisticsFragmentPresenter() {
        return new StatisticsFragmentPresenter(statisticsFragment);
    }
}
