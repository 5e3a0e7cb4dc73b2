package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.StatisticsFragmentModule;
import com.obbetro.znwg.ui.fragment.StatisticsFragment;

import dagger.Component;

/**
 * Dagger implements this. in() fills StatisticsFragment's presenter from StatisticsFragmentModule.
 */
@Component(modules = StatisticsFragmentModule.class)
public interface StatisticsFragmentComponent {
    void in(StatisticsFragment fragment);
}
