/*
 * Binds parking statistics rows: one text joins the community name and location, and the other
 * joins the area with a maximum-parking label and the count from getCanParking.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.StatisticsCarRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StatisticsCarAdapter extends BaseQuickAdapter<StatisticsCarRes.ItemCarInfo,BaseViewHolder> {
    public StatisticsCarAdapter(int layoutResId, @Nullable List<StatisticsCarRes.ItemCarInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsCarRes.ItemCarInfo item) {
        // setText returns the same helper, which is what lets the calls chain; area "A" with 20
        // spaces shows "A  最大停车辆: 20".
        helper.setText(R.id.tv_community_name,item.getCommunityName() + "  " +item.getLocation())
                .setText(R.id.tv_info,item.getArea()+"  最大停车辆: " + item.getCanParking());
    }
}
