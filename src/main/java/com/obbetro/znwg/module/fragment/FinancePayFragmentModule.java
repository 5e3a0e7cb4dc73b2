package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.FinancePayFragmentPresenter;
import com.obbetro.znwg.ui.fragment.FinanceFragment;

import dagger.Provides;

@dagger.Module
public class FinancePayFragmentModule {
    private FinanceFragment financeFragment;

    public FinancePayFragmentModule(FinanceFragment financeFragment) {
        this.financeFragment = financeFragment;
    }
    /**
     * Unscoped, so each injection creates a new presenter around the fragment given to the
     * constructor.
     */
    @Provides
    FinancePayFragmentPresenter provideFinancePayPresenter() {
        return new FinancePayFragmentPresenter(financeFragment);
    }
}
