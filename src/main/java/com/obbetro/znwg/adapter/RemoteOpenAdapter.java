package com.obbetro.znwg.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.RemoteOpenRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Visitors asking for a door to be opened. applyType "1" still waits and offers 开门 (tv_open);
 * "2" has been opened and shows 已开门. RemoteOpenActivity only acts on tv_open for "1" rows and
 * sets a row to "2" after a successful open.
 */
public class RemoteOpenAdapter extends BaseQuickAdapter<RemoteOpenRes.RemoteOpenBean, BaseViewHolder> {
    private Context context;

    public RemoteOpenAdapter(int layoutResId, @Nullable List<RemoteOpenRes.RemoteOpenBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RemoteOpenRes.RemoteOpenBean item) {
        helper.addOnClickListener(R.id.tv_open);

        helper.setText(R.id.tv_guard_name, item.getApplyGate())
                .setText(R.id.tv_phone, item.getVisitorPhone())
                .setText(R.id.tv_time, item.getSubmitTime());
        if ("1".equals(item.getApplyType())) {
            helper.setText(R.id.tv_open, "开门")
                    .setTextColor(R.id.tv_open, ContextCompat.getColor(context, R.color.white))
                    .setBackgroundRes(R.id.tv_open, R.drawable.background_rectangle_theme);
        } else {
            helper.setText(R.id.tv_open, "已开门")
                    .setTextColor(R.id.tv_open, ContextCompat.getColor(context, R.color.grayText))
                    .setBackgroundRes(R.id.tv_open, R.drawable.background_gray_rectangle);
        }
    }
}
