/*
 * Shows one past feedback entry and the platform's reply to it. initView reads the titleId extra
 * and starts a detail request under code 1, the only case that success handles. success fills the
 * logo, the entry's date and text, and then the reply area from the returned FeedBackHistoryDetai.
 * When the reply content is empty, the reply area shows a plain marker and a pending notice
 * instead of a reply. A failed request only shows a toast, so the views keep their layout
 * defaults.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.FeedBackHistoryDetailRes;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;

import org.apache.commons.lang3.StringEscapeUtils;

public class FeedBackRecordDetaiActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_descrip)
    TextView tvDescrip;
    @BindView(R.id.iv_property_logo)
    ImageView ivPropertyLogo;
    @BindView(R.id.tv_reply_marker)
    TextView tvReplyMarker;
    @BindView(R.id.tv_reply_time)
    TextView tvReplyTime;
    @BindView(R.id.tv_reply_descrip)
    TextView tvReplyDescrip;
    private String titleId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback_record_detai);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // This is the key that FeedbackHistoryActivity puts in the intent. If the extra is absent,
        // titleId is null and is passed to the presenter as is.
        titleId = getIntent().getStringExtra("titleId");
        commonTitleTv.setText("意见反馈详情");
        // The presenter is inherited, since it is not declared in this class. Code 1 ties the
        // reply to the single case in success.
        feedbackHistoryDetailPresenter.feedbackHistoryDetail(1,titleId);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }


    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode){
            case 1:
                // The cast assumes that code 1 always delivers a FeedBackHistoryDetai. Any other
                // type throws ClassCastException here.
                FeedBackHistoryDetailRes.FeedBackHistoryDetai feedBackHistoryDetai= (FeedBackHistoryDetailRes.FeedBackHistoryDetai) o;
                // The image address is a fixed base path followed by the company icon name. Glide
                // shows the placeholder while loading and the error image if the load fails.
                GlideApp.with(this).load("http://images.example/pic/" + feedBackHistoryDetai.getCompanyIcon()).placeholder(R.mipmap.moren_jiazaizhong).error(R.mipmap.moren_tupiandiush).into(ivPropertyLogo);
                // An empty reply means the entry is not answered yet. In this branch
                // tvReplyDescrip is left with whatever visibility the layout gave it, because only
                // the answered branch makes it visible.
                if (StringUtils.isEmpty(feedBackHistoryDetai.getReplyContent())){
                    tvReplyMarker.setText("回复:");
                    tvReplyTime.setText("平台受理中,请稍后!");
                    Log.e(TAG, "ComplaintFeedBackRecordDetaiActivity.success:Gone-----------------");
                }else {
                    tvReplyDescrip.setVisibility(View.VISIBLE);
                    Log.e(TAG, "ComplaintFeedBackRecordDetaiActivity.success:VISIBLE-----------------");
                    // unescapeJava turns escape sequences stored as text into real characters. For
                    // example, a reply holding backslash followed by n is shown as a line break.
                    tvReplyDescrip.setText(StringEscapeUtils.unescapeJava(feedBackHistoryDetai.getReplyContent()));
                    tvReplyTime.setText(feedBackHistoryDetai.getReplyDate());
                    // The replier's name prefixes the marker. For example, "Support" becomes
                    // "Support回复:".
                    tvReplyMarker.setText(feedBackHistoryDetai.getReplyPerson()+"回复:");
                }
                // The entry's own date and text are set in both branches, after the reply area.
                tvTime.setText(feedBackHistoryDetai.getTitleDate());
                tvDescrip.setText(StringEscapeUtils.unescapeJava(feedBackHistoryDetai.getTitleContent()));
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // The same toast is shown whatever the request code or message.
        ToastUtil.showToast("请求失败");
    }
}
