package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.FeedbackHistoryRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class FeedbackHistoryAdapter extends BaseQuickAdapter<FeedbackHistoryRes.ItemFeedback,BaseViewHolder> {
    public FeedbackHistoryAdapter(int layoutResId, @Nullable List<FeedbackHistoryRes.ItemFeedback> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackHistoryRes.ItemFeedback item) {
        // Feedback content is stored with Java escapes, so it is unescaped before display. The
        // date is shown as given.
        helper.setText(R.id.tv_time,item.getTitleDate())
              .setText(R.id.tv_descrip, StringEscapeUtils.unescapeJava(item.getTitleContent()));
    }
}
