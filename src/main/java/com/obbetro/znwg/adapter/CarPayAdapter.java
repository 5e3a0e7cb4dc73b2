package com.obbetro.znwg.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.CarPayRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Single-type adapter binding CarPayRes.ItemCarPay rows to item_car_pay. The data list may be
 * null, and the context is kept for the adapter's lifetime.
 */
public class CarPayAdapter extends BaseQuickAdapter<CarPayRes.ItemCarPay,BaseViewHolder> {
   private Context context;

    public CarPayAdapter(@Nullable List<CarPayRes.ItemCarPay> data, Context context) {
        super(R.layout.item_car_pay,data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarPayRes.ItemCarPay item) {
        // The parking space (or room) of the bill, its time and its amount, as a statistics bill row.
        helper.setText(R.id.tv_room, item.getCostName())
                .setText(R.id.tv_time, item.getCostTime())
                .setText(R.id.tv_amount, item.getCostMoney());
    }
}
