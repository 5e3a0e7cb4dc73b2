package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.znwg.model.ParkingRentHistoryListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses its own holder type so ButterKnife can bind view fields declared in that holder.
 */
public class CarportApplyHistoryAdapter extends BaseQuickAdapter<ParkingRentHistoryListBean.CarportApplyHistoryItemBean, CarportApplyHistoryAdapter.CarportApplyHistoryHolder> {


    private List<ParkingRentHistoryListBean.CarportApplyHistoryItemBean> mData = new ArrayList<>();

    public CarportApplyHistoryAdapter(int layoutResId, @Nullable List<ParkingRentHistoryListBean.CarportApplyHistoryItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(CarportApplyHistoryHolder helper, ParkingRentHistoryListBean.CarportApplyHistoryItemBean item) {

    }


    static class CarportApplyHistoryHolder extends BaseViewHolder {
        CarportApplyHistoryHolder(View view) {
            super(view);
            // Binding happens once, when the holder is created, not on every convert call.
            ButterKnife.bind(this, view);

        }

    }

}
