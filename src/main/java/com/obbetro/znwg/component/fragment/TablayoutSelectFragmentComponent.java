package com.obbetro.znwg.component.fragment;

import com.obbetro.znwg.module.fragment.TablayoutSelectFragmentModule;
import com.obbetro.znwg.ui.fragment.TabLayoutSelectFragment;

import dagger.Component;

/**
 * Dagger implements this. in() fills TabLayoutSelectFragment's presenter from
 * TablayoutSelectFragmentModule.
 */
@Component(modules = TablayoutSelectFragmentModule.class)
public interface TablayoutSelectFragmentComponent {
    void in(TabLayoutSelectFragment tabLayoutSelectFragment);
}
