/*
 * Fills each row of handled house-binding applications with five text fields, an approval stamp
 * picked from the item's result, and a circular avatar loaded through the context given to the
 * constructor. The row registers no child click listeners.
 */
package com.obbetro.znwg.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.AuthenticateHisListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Handled house-binding applications with the approved (已通过) or rejected (未通过) stamp, as the
 * history detail shows it.
 */
public class HouseBindHistoryAdapter extends BaseQuickAdapter<AuthenticateHisListBean.ItemAuthenticateHis, BaseViewHolder> {
    /**
     * Passed to GlideApp.with, so avatar loads are tied to this context.
     */
    private Context context;

    public HouseBindHistoryAdapter(int layoutResId, @Nullable List<AuthenticateHisListBean.ItemAuthenticateHis> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthenticateHisListBean.ItemAuthenticateHis item) {
        helper.setText(R.id.tv_name, item.getOwnerName())
                .setText(R.id.tv_role, item.getIdentity())
                .setText(R.id.tv_community_name, item.getVillageName())
                .setText(R.id.tv_room_number, item.getHouseInfo())
                .setText(R.id.tv_time, item.getAuthenticationTime());
        // Only the result "1" is approved; any other value shows the not-approved stamp.
        if ("1".equals(item.getAuthenticationResult())) {
            // Both branches set the image, so a recycled row cannot keep the stamp of its previous
            // item.
            helper.setImageResource(R.id.iv_approve, R.mipmap.yitongguo);
        } else {
            helper.setImageResource(R.id.iv_approve, R.mipmap.weitongguo);
        }

        // The URL is the fixed prefix plus photoUrl, and the default head image shows while
        // loading and again if the load fails.
        GlideApp.with(context).load("http://images.example/pic/" + item.getPhotoUrl())
                .circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.iv_header));
    }
}
