package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.StatisticsRepairNavModule;
import com.obbetro.znwg.ui.fragment.StatisticsRepairNavFragment;

import dagger.Component;

/**
 * Dagger implements this. in() fills StatisticsRepairNavFragment's presenter from
 * StatisticsRepairNavModule.
 */
@Component(modules = StatisticsRepairNavModule.class)
public interface StatisticsRepairNavComponent {
    void in(StatisticsRepairNavFragment fragment);
}
