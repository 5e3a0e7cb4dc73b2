/*
 * Binds each past inspection to four text views of the layout passed in, with no child click
 * listeners and no images.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.InspectHistoryListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Past ad-hoc inspections: type, point, time and inspector. The result and photo are shown by
 * InspectHistoryDetailActivity.
 */
public class InspectHistoryAdapter extends BaseQuickAdapter<InspectHistoryListBean.ItemInspect, BaseViewHolder> {
    public InspectHistoryAdapter(int layoutResId, @Nullable List<InspectHistoryListBean.ItemInspect> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectHistoryListBean.ItemInspect item) {
        // Each value is copied straight from its getter, and nothing is formatted or hidden.
        helper.setText(R.id.tv_type, item.getPatrolType())
                .setText(R.id.tv_name, item.getPatrolName())
                .setText(R.id.tv_time, item.getPortalTime())
                .setText(R.id.tv_person, item.getPortalUser());
    }
}
