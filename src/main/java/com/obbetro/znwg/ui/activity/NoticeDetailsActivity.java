/*
 * Loads a single notice by the id passed in the intent extra "id" and fills the title, start time,
 * end time, top flag and content text views from the response. The request is made once, at the
 * end of initView, under request code 1. A failed request leaves the views as the layout defines
 * them.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.NoticeHistoryDetailsBean;

import org.apache.commons.lang3.StringEscapeUtils;

public class NoticeDetailsActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.notice_details_title_content_tv)
    TextView noticeDetailsTitleContentTv;
    @BindView(R.id.notice_details_start_time_content_tv)
    TextView noticeDetailsStartTimeContentTv;
    @BindView(R.id.notice_details_end_time_content_tv)
    TextView noticeDetailsEndTimeContentTv;
    @BindView(R.id.notice_details_top)
    TextView noticeDetailsTop;
    @BindView(R.id.notice_details_content_et)
    TextView noticeDetailsContentEt;
    @BindView(R.id.notice_community_ll)
    LinearLayout noticeCommunityLl;

    private String noticeId;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_notice_details);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("公告详情");
        // Read as a string extra and passed unchanged to the request, including null when the
        // extra is absent.
        noticeId = getIntent().getStringExtra("id");
        requestData();
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        // Every result is cast to the notice bean without checking the request code, because this
        // screen makes only the one request.
        NoticeHistoryDetailsBean noticeHistoryDetailsBean= (NoticeHistoryDetailsBean) o;
        noticeDetailsTitleContentTv.setText(noticeHistoryDetailsBean.getData().getNoticeTitle());
        noticeDetailsStartTimeContentTv.setText(noticeHistoryDetailsBean.getData().getStartTime());
        noticeDetailsEndTimeContentTv.setText(noticeHistoryDetailsBean.getData().getEndTime());

        // Only the exact string "1" shows 是; any other value shows 否.
        if (noticeHistoryDetailsBean.getData().getIsTop().equals("1")){
            noticeDetailsTop.setText("是");
        }else{
            noticeDetailsTop.setText("否");
        }
        // unescapeJava turns Java-style escape sequences into real characters, so a stored "a\\nb"
        // shows as "a", a line break and "b".
        noticeDetailsContentEt.setText(StringEscapeUtils.unescapeJava(noticeHistoryDetailsBean.getData().getNoticeContent()));
    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    @Override
    protected void requestData() {
        // Request code 1, which is the code success receives.
        noticeDealPresenter.getNoticeHistoryDetails(1,noticeId);
    }

    @OnClick(R.id.common_title_back_iv)
    public void onClick() {
        finish();
    }
}
