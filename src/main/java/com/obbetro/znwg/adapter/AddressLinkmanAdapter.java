/*
 * Adapts a list of address-book person beans for a RecyclerView, keeping the activity passed at
 * construction alongside the data, which goes straight to the base adapter.
 */
package com.obbetro.znwg.adapter;

import android.app.Activity;

import com.obbetro.znwg.model.DepartmentRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressLinkmanAdapter extends BaseQuickAdapter<DepartmentRes.AddressItem.PersonArrayBean,BaseViewHolder> {
    private Activity activity;
    public AddressLinkmanAdapter(List<DepartmentRes.AddressItem.PersonArrayBean> data, Activity activity) {
        super(data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, DepartmentRes.AddressItem.PersonArrayBean item) {

    }
}
