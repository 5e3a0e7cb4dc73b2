/*
 * Declares the entry point through which a StaticsBossFragment receives members bound by
 * StatisticsBossFragmentModule.
 */
package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.StatisticsBossFragmentModule;
import com.obbetro.znwg.ui.fragment.StaticsBossFragment;

import dagger.Component;

@Component(modules = StatisticsBossFragmentModule.class)
public interface StatisticsBossFragmentComponent {
    void in(StaticsBossFragment fragment);
}
