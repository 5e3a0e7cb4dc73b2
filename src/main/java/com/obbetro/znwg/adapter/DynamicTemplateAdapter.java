/*
 * Adapts the template items of a dynamic-template response for a RecyclerView, using whatever row
 * layout id the caller supplies. The list is handed to the base adapter as it is.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.model.DynamicTemplateInfoRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DynamicTemplateAdapter extends BaseQuickAdapter<DynamicTemplateInfoRes.DynamicTemplateItem,BaseViewHolder> {
    public DynamicTemplateAdapter(int layoutResId, @Nullable List<DynamicTemplateInfoRes.DynamicTemplateItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicTemplateInfoRes.DynamicTemplateItem item) {

    }
}
