/*
 * Shows a titled screen whose body is a ProgressWebView loading the URL passed in the intent, and
 * the back arrow closes it. ButterKnife fills the view fields inside initView before the title
 * text and the URL are applied.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.view.ProgressWebView;

/**
 * 发布动态 as a web page: loads the "url" extra that CommunityDnamicActivity passes.
 */
public class PublishDynamicH5Activity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.progress_webview)
    ProgressWebView mWebView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, because binding looks up every id
        // among the window's views and fails on the first one it cannot find.
        setContentView(R.layout.activity_publish_dynamic_h5);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("发布动态");

        String url = getIntent().getStringExtra("url");
        mWebView.loadUrl(url);
    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }

    /**
     * The page does its own loading inside the web view, so nothing is requested here and the
     * request hooks below stay empty.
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
