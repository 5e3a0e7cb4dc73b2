/*
 * Lists common question entries, showing each entry's function name in the name text view of the
 * row layout the caller supplies.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.CommonQuestionListRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FaqAdapter extends BaseQuickAdapter<CommonQuestionListRes.ItemCommonFunction,BaseViewHolder> {
    public FaqAdapter(int layoutResId, @Nullable List<CommonQuestionListRes.ItemCommonFunction> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonQuestionListRes.ItemCommonFunction item) {
        helper.setText(R.id.tv_name,item.getFunctionName());
    }
}
