package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.RepairToDispatchFragmentPresenter;
import com.obbetro.znwg.ui.fragment.RepairToDispatchFragment;

import dagger.Provides;

@dagger.Module
public class RepairToDispatchModule {
    private RepairToDispatchFragment repairToDispatchFragment;

    public RepairToDispatchModule(RepairToDispatchFragment repairToDispatchFragment) {
        this.repairToDispatchFragment = repairToDispatchFragment;
    }
    /**
     * Unscoped, so each injection creates a new presenter around the fragment given to the
     * constructor.
     */
    @Provides
    RepairToDispatchFragmentPresenter provideRepairToDispatchFragmentPresenter() {
        return new RepairToDispatchFragmentPresenter(repairToDispatchFragment);
    }
}
