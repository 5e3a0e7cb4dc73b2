package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.PublicRepairFragmentPresenter;
import com.obbetro.znwg.ui.fragment.PublicRepairFragment;

import dagger.Provides;

@dagger.Module
public class PublicRepairFragmenttModule {
    private PublicRepairFragment publicRepairFragment;

    public PublicRepairFragmenttModule(PublicRepairFragment publicRepairFragment) {
        this.publicRepairFragment = publicRepairFragment;
    }
    /**
     * Unscoped, so each injection creates a new presenter around the fragment given to the
     * constructor.
     */
    @Provides
    PublicRepairFragmentPresenter provideMyRepairFragmentPresenter() {
        return new PublicRepairFragmentPresenter(publicRepairFragment);
    }
}
