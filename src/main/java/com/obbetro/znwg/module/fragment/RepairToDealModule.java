package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.RepairToDealFragmentPresenter;
import com.obbetro.znwg.ui.fragment.RepairToDealFragment;

import dagger.Provides;

@dagger.Module
public class RepairToDealModule {
    private RepairToDealFragment repairToDealFragment;

    public RepairToDealModule(RepairToDealFragment repairToDealFragment) {
        this.repairToDealFragment = repairToDealFragment;
    }
    /**
     * Unscoped, so each injection creates a new presenter around the fragment given to the
     * constructor.
     */
    @Provides
    RepairToDealFragmentPresenter provideRepairToDealFragmentPresenter() {
        return new RepairToDealFragmentPresenter(repairToDealFragment);
    }
}
