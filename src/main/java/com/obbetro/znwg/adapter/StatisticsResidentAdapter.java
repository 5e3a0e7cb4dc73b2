/*
 * Binds resident statistics rows with the community name, room address and person name, and
 * registers the call icon so that taps on it are passed to the adapter's child-click listener.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.StatisticsResidentRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StatisticsResidentAdapter extends BaseQuickAdapter<StatisticsResidentRes.ItemResident,BaseViewHolder> {
    public StatisticsResidentAdapter(int layoutResId, @Nullable List<StatisticsResidentRes.ItemResident> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsResidentRes.ItemResident item) {
        // Registering inside convert covers every bound row; the listener set with
        // setOnItemChildClickListener receives the iv_call view together with that row's position.
        helper.addOnClickListener(R.id.iv_call);
        helper.setText(R.id.tv_community_name,item.getCommunityName())
              .setText(R.id.tv_room,item.getRoomAddress())
              .setText(R.id.tv_name,item.getPeopleName());
    }
}
