/*
 * Dagger module that keeps the TabLayoutSelectFragment passed to its constructor and creates a new
 * TablayoutSelectFragmentPresenter wrapping that fragment whenever the provider is called.
 */
package com.obbetro.znwg.module.fragment;

import com.obbetro.znwg.presenter.fragment.TablayoutSelectFragmentPresenter;
import com.obbetro.znwg.ui.fragment.TabLayoutSelectFragment;

import dagger.Provides;

@dagger.Module
public class TablayoutSelectFragmentModule {
    private TabLayoutSelectFragment tabLayoutSelectFragment;
    public TablayoutSelectFragmentModule(TabLayoutSelectFragment tabLayoutSelectFragment){
        this.tabLayoutSelectFragment = tabLayoutSelectFragment;
    }
    @Provides
    TablayoutSelectFragmentPresenter provideTablayoutSelectPresenter(){
        return new TablayoutSelectFragmentPresenter(tabLayoutSelectFragment);
    }
}
