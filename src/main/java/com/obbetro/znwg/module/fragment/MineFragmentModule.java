package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.MineFragmentPresenter;
import com.obbetro.znwg.ui.fragment.MineFragment;

import dagger.Provides;

@dagger.Module
public class MineFragmentModule {
    private MineFragment mineFragment;

    public MineFragmentModule(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }
    /**
     * Unscoped, so each injection creates a new presenter around the fragment given to the
     * constructor.
     */
    @Provides
    MineFragmentPresenter provideMinePresenter() {
        return new MineFragmentPresenter(mineFragment);
    }
}
