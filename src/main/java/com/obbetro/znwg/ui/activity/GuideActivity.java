/*
 * Shows a fixed welcome title, a one-line summary of the app's work areas and a start button. All
 * of the text is set in code rather than in the layout.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.utils.SPUtils;

/**
 * 引导页: shown by SplashActivity on the first run. Going on records "guide_is_first" = false, so
 * later starts skip this page, and opens the login.
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The full-screen theme is applied before setContentView so the inflated layout uses it.
        // ButterKnife.bind must follow setContentView to find the views.
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        tvTitle.setText("欢迎使用");
        tvContent.setText("报修派单、巡视巡检、考勤打卡、通知公告、统计报表，\n物业日常工作随时随地处理。");
        tvConfirm.setText("立即体验");
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        SPUtils.saveBoolean(this, "guide_is_first", false);
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes the guide from the back stack, so pressing Back from login does not
        // return here.
        finish();
    }

    /**
     * Left empty: the guide loads no data and handles no request results.
     */
    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {

    }

    @Override
    public void failed(int requestCode, String msg) {

    }
}
