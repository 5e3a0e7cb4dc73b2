/*
 * Shows employee applications in rows built from the caller's layout id. Each row holds the
 * applicant's name, the application reason and the application time, set in one chained call,
 * since each setText returns the holder.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.EmployeeApplyRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class EmployeeApplyAdapter extends BaseQuickAdapter<EmployeeApplyRes.ItemEmployeeApply,BaseViewHolder> {
    public EmployeeApplyAdapter(int layoutResId, @Nullable List<EmployeeApplyRes.ItemEmployeeApply> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeeApplyRes.ItemEmployeeApply item) {
        helper.setText(R.id.tv_name,item.getApplyName())
              .setText(R.id.tv_content,item.getApplyReason())
              .setText(R.id.tv_time,item.getApplyTime());
    }
}
