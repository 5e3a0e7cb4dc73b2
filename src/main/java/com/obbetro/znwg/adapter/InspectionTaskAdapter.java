/*
 * Lists patrol plans as rows of route, time and addresses. A state marker appears once every point
 * of a plan has been visited, and taps on tv_scan go to the adapter's child click listener.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.PatrolPlanRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InspectionTaskAdapter extends BaseQuickAdapter<PatrolPlanRes.ItemPatrolPlan, BaseViewHolder> {
    public InspectionTaskAdapter(int layoutResId, @Nullable List<PatrolPlanRes.ItemPatrolPlan> data) {
        super(layoutResId, data);
   }


    @Override
    protected void convert(BaseViewHolder helper, PatrolPlanRes.ItemPatrolPlan item) {
        // Sends taps on tv_scan to the listener registered with setOnItemChildClickListener.
        helper.addOnClickListener(R.id.tv_scan);
        helper.setVisible(R.id.tv_state, false);
        // The marker shows only for a non-empty plan that is fully visited: total 3 with visited 3
        // shows it, while total 3 with visited 2, or total 0 with visited 0, keeps it INVISIBLE.
        if (item.getTotal() > 0 && item.getTotal() == item.getVisited()) {
            helper.setVisible(R.id.tv_state, true);
        }else {
            helper.setVisible(R.id.tv_state, false);
        }

        // getAddress() must return a non-null list. Each entry is followed by a space, so
        // ["A","B"] gives "A B " and an empty list gives "".
        List<String>addressList = item.getAddress();
        String address = "";
        for (String s:addressList){
            address +=s+" ";
        }

        helper.setText(R.id.tv_route, item.getRoute())
                .setText(R.id.tv_time_detail, item.getTime())
                .setText(R.id.tv_address_detail,address);
    }
}
