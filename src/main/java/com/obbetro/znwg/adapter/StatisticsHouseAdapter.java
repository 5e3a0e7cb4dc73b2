/*
 * Binds house statistics rows: one text joins the community name and room name, and the other
 * joins the floor followed by 层, the house type and the orientation.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.StatisticsHouseRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StatisticsHouseAdapter extends BaseQuickAdapter<StatisticsHouseRes.ItemHouseInfo,BaseViewHolder>{
    public StatisticsHouseAdapter(int layoutResId, @Nullable List<StatisticsHouseRes.ItemHouseInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StatisticsHouseRes.ItemHouseInfo item) {
        // Parts are separated by two spaces; an item on floor 5 with type T and orientation S
        // shows "5层  T  S".
        helper.setText(R.id.tv_community_name,item.getCommunityName() + "  " +item.getRoomName())
              .setText(R.id.tv_info,item.getFloor()+"层  "+item.getHouseType()+"  "+item.getOrientation());
    }
}
