package com.obbetro.znwg.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.AuthenticateListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Pending house-binding applications, each with 通过 (tv_approve) and 不通过 (tv_noapprove).
 */
public class HouseBindApplyAdapter extends BaseQuickAdapter<AuthenticateListBean.ItemAuthenticate, BaseViewHolder> {
    private Context context;

    public HouseBindApplyAdapter(int layoutResId, @Nullable List<AuthenticateListBean.ItemAuthenticate> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthenticateListBean.ItemAuthenticate item) {
        helper.addOnClickListener(R.id.tv_approve)
                .addOnClickListener(R.id.tv_noapprove);

        helper.setText(R.id.tv_name, item.getOwnerName())
                .setText(R.id.tv_role, item.getIdentity())
                .setText(R.id.tv_community_name, item.getVillageName())
                .setText(R.id.tv_room_number, item.getHouseInfo())
                .setText(R.id.tv_time, item.getAuthenticationTime());
        // Claim flag "0" can only be rejected (HouseBindActivity opens its detail with type 3),
        // so the approve button is hidden for it. In setGone, true means visible.
        helper.setGone(R.id.tv_approve, !"0".equals(item.getClaimFlag()));

        GlideApp.with(context).load("http://images.example/pic/" + item.getPhotoUrl())
                .circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.iv_header));
    }
}
