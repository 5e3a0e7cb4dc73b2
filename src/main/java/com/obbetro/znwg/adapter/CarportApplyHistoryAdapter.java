/*
 * Fills one row per parking-rent application with the applicant, phone number, intention,
 * application time, an approval stamp and a circular photo. Rows use the layout id the caller
 * passes in.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.ParkingRentHistoryListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CarportApplyHistoryAdapter extends BaseQuickAdapter<ParkingRentHistoryListBean.CarportApplyHistoryItemBean, CarportApplyHistoryAdapter.CarportApplyHistoryHolder> {


    private List<ParkingRentHistoryListBean.CarportApplyHistoryItemBean> mData = new ArrayList<>();

    public CarportApplyHistoryAdapter(int layoutResId, @Nullable List<ParkingRentHistoryListBean.CarportApplyHistoryItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CarportApplyHistoryHolder helper, ParkingRentHistoryListBean.CarportApplyHistoryItemBean item) {
        helper.setText(R.id.tv_apply_person, item.getApplicant())
                .setText(R.id.tv_phone_number, item.getTelphone())
                .setText(R.id.tv_type, item.getIntention())
                .setText(R.id.tv_time, item.getApplicantTime());
        // Result "1" is approved; any other value shows the not-approved stamp.
        if ("1".equals(item.getParkingRendResult())) {
            helper.setImageResource(R.id.iv_approve, R.mipmap.yitongguo);
        } else {
            helper.setImageResource(R.id.iv_approve, R.mipmap.weitongguo);
        }
        // The photo value is always appended to the fixed picture base URL.
        // R.mipmap.morentouxiang_y shows while the image loads and if the load fails.
        GlideApp.with(MyApplication.getContext())
                .load("http://images.example/pic/" + item.getPhotoUrl())
                .circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into((ImageView) helper.getView(R.id.iv_header));
    }


    /**
     * Row holder used as the adapter's holder type; its constructor binds ButterKnife to the row
     * view.
     */
    static class CarportApplyHistoryHolder extends BaseViewHolder {
        CarportApplyHistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

}
