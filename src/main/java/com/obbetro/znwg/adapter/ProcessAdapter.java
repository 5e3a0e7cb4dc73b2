package com.obbetro.znwg.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.ProcessBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 处理进度: one row per trace record, in the order given. The first row, the newest step, is drawn
 * in the theme colour and the others in grey.
 */
public class ProcessAdapter extends BaseQuickAdapter<ProcessBean, BaseViewHolder> {
    private Context context;

    public ProcessAdapter(Context context, @Nullable List<ProcessBean> data) {
        super(R.layout.item_process, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProcessBean item) {
        helper.setText(R.id.tv_content, item.getProgressContent())
                .setText(R.id.tv_time, item.getProgressTime());
        int color;
        if (helper.getLayoutPosition() == 0) {
            color = ContextCompat.getColor(context, R.color.themeColor);
        } else {
            color = ContextCompat.getColor(context, R.color.grayText);
        }
        helper.setTextColor(R.id.tv_content, color)
                .setTextColor(R.id.tv_time, color);
    }
}
