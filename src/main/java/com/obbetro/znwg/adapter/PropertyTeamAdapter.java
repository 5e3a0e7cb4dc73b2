/*
 * Team list adapter over strings; convert is empty, so its rows get no data, and its holder runs
 * ButterKnife.bind on each row view.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PropertyTeamAdapter extends BaseQuickAdapter<String, PropertyTeamAdapter.TeamHolder> {
    public PropertyTeamAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(TeamHolder helper, String item) {

    }

    /**
     * BaseQuickAdapter creates this holder type for each row, and ButterKnife.bind then attaches
     * any annotated fields.
     */
    static class TeamHolder extends BaseViewHolder{
        TeamHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
