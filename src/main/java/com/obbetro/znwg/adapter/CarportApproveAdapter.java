package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.ParkingRentListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Parking applications awaiting approval. Each row carries 同意 (tv_approve) and 拒绝
 * (tv_noapprove), which CarportApproveListActivity's child click listener handles. The screen
 * shows two blank items before the first page arrives, so every field may be null here.
 */
public class CarportApproveAdapter extends BaseQuickAdapter<ParkingRentListBean.ItemRentBean, BaseViewHolder> {

    public CarportApproveAdapter(int layoutResId, @Nullable List<ParkingRentListBean.ItemRentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParkingRentListBean.ItemRentBean item) {
        helper.addOnClickListener(R.id.tv_approve)
                .addOnClickListener(R.id.tv_noapprove);

        helper.setText(R.id.tv_apply_person, item.getApplicant())
                .setText(R.id.tv_phone_number, item.getTelphone())
                .setText(R.id.tv_type, item.getIntention())
                .setText(R.id.tv_time, item.getApplicantTime());
        GlideApp.with(MyApplication.getContext())
                .load("http://images.example/pic/" + item.getPhotoUrl())
                .circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.iv_header));
    }
}
