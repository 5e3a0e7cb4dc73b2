/*
 * Lists the patrol points of a task by name, and marks the points whose getHas() equals 1.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.AddresState;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InspectionTaskDetailProcessAdapter extends BaseQuickAdapter<AddresState, BaseViewHolder> {
    public InspectionTaskDetailProcessAdapter(int layoutResId, @Nullable List<AddresState> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddresState item) {
        helper.setGone(R.id.tv_state, false);

        helper.setText(R.id.tv_patrol_point, item.getName());
        // setGone(id, true) makes the view visible, so the marker shows only for has == 1. Any
        // other value, e.g. 0 or 2, hides it, and both branches set it because rows are reused.
        if (item.getHas() == 1) {
            helper.setGone(R.id.tv_state, true);
        } else {
            helper.setGone(R.id.tv_state, false);
        }
    }
}
