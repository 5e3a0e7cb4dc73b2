/*
 * Dagger module that stores one StatisticsRepairNavFragment and, on each provider call, creates a
 * new StatisticsRepairNavFragmentPresenter bound to that fragment.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.StatisticsRepairNavFragmentPresenter;
import com.obbetro.znwg.ui.fragment.StatisticsRepairNavFragment;

import dagger.Provides;

@dagger.Module
public class StatisticsRepairNavModule {
    private StatisticsRepairNavFragment fragment;

    public StatisticsRepairNavModule(StatisticsRepairNavFragment fragment) {
        this.fragment = fragment;
    }
    @Provides
    StatisticsRepairNavFragmentPresenter provideStatisticsRepairNavFragmentPresenter() {
        return new StatisticsRepairNavFragmentPresenter(fragment);
    }
}
