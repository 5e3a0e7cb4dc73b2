/*
 * Lists inspection records, writing route, time and address into each row. The upload area is
 * shown only for records flagged as local, and taps on tv_upLoad go to the adapter's child click
 * listener.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.InspectionRecordRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InspectionRecordAdapter extends BaseQuickAdapter<InspectionRecordRes.ItemInspectionRecord, BaseViewHolder> {
    public InspectionRecordAdapter(int layoutResId, @Nullable List<InspectionRecordRes.ItemInspectionRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionRecordRes.ItemInspectionRecord item) {

        // Registering the id here routes taps on tv_upLoad to the listener set with
        // setOnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_upLoad);

        helper.setText(R.id.tv_route, item.getRoute())
                .setText(R.id.tv_time_detail, item.getTime())
                .setText(R.id.tv_address_detail, item.getAddress());

        // In this library, setGone(id, true) makes a view VISIBLE and false makes it GONE. So
        // rl_upLoad appears only when getIslocal() is true, and both branches set it because rows
        // are reused.
        helper.setGone(R.id.rl_upLoad, false);
        if (item.getIslocal()) {
            helper.setGone(R.id.rl_upLoad, true);
        } else {
            helper.setGone(R.id.rl_upLoad, false);
        }
    }
}
