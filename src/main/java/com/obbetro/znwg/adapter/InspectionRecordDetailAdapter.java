package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Text rows of a patrol record. InspectionRecordDetailActivity declares one next to its List of
 * Strings but builds its rows by hand, so nothing creates this adapter.
 */
public class InspectionRecordDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public InspectionRecordDetailAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
