/*
 * Binds notice history entries to the item_all_notice layout: content with the title wrapped as a
 * topic tag, release time, releasing user and a circular avatar, with the row's manage button
 * always hidden.
 */
package com.obbetro.znwg.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.NoticeHistoryListBean;
import com.obbetro.znwg.utils.SpanUtils;
import com.obbetro.znwg.utils.UIUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

public class NoticeAdapter extends BaseQuickAdapter<NoticeHistoryListBean.DatasBean, NoticeAdapter.NoticeViewHolder> {

    class NoticeViewHolder extends BaseViewHolder {
        NoticeViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Holds the same list reference that is passed to the base adapter.
     */
    private List<NoticeHistoryListBean.DatasBean> noticeList = new ArrayList<>();//添加数据源
    private Context context;

    public NoticeAdapter(@Nullable List<NoticeHistoryListBean.DatasBean> data, Context context) {
        super(R.layout.item_all_notice, data);
        this.noticeList = data;
        this.context = context;
    }

    @Override
    protected void convert(NoticeViewHolder helper, NoticeHistoryListBean.DatasBean item) {
        // Builds "#title# content" and passes it to SpanUtils.getTopicSpan with the theme color. A
        // title "停水" gives "#停水# " followed by the unescaped content. Any exception is printed,
        // the content view keeps its previous text, and the remaining fields still bind.
        try {
            helper.setText(R.id.item_all_notice_content_tv, SpanUtils.getTopicSpan(UIUtils.getColor(R.color.themeColor), ("#" + item.getNoticeTitle() + "# "+StringEscapeUtils.unescapeJava(item.getNoticeContent()))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        helper.setText(R.id.item_all_notice_time_tv, item.getReleaseTime());
        helper.setText(R.id.item_all_notice_user_name_tv, item.getReleaseUser());
        helper.getView(R.id.item_right_manage_tv).setVisibility(View.GONE);
        // The avatar URL is the fixed image host path plus the stored header image name; the
        // default avatar shows while loading and on failure.
        GlideApp.with(context).load("http://images.example/pic/"+item.getReleaseHeaderImage()).circleCrop().error(R.mipmap.morentouxiang_y).placeholder(R.mipmap.morentouxiang_y).into((ImageView) helper.getView(R.id.item_all_notice_user_iv));
    }
}
