package com.obbetro.znwg.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.IndustryInfoListRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Industry news titles. An entry not yet opened shows the red dot and a dark title; IndustryInfoActivity
 * marks it read on tap and redraws the row, which then turns grey without the dot.
 */
public class IndustryInfoAdapter extends BaseQuickAdapter<IndustryInfoListRes.ItemIndustryInfo, BaseViewHolder> {
    private Context context;

    public IndustryInfoAdapter(int layoutResId, @Nullable List<IndustryInfoListRes.ItemIndustryInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndustryInfoListRes.ItemIndustryInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // In setGone, true means visible.
        helper.setGone(R.id.iv_red_point, !item.isReaded());
        if (item.isReaded()) {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.grayText));
        } else {
            helper.setTextColor(R.id.tv_title, ContextCompat.getColor(context, R.color.blackText));
        }
    }
}
