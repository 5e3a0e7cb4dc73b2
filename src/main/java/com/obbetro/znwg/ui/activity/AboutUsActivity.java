/*
 * Shows a titled screen with a back arrow and a web view that loads a fixed page address once the
 * view is built. The back arrow closes the activity. The result callbacks, the data request and
 * the injector hook that the base class requires are all left empty, so the screen makes no
 * requests of its own.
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
 * 关于我们 页面
 * */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.webView)
    ProgressWebView webView;

    String aboutUsUrl = "http://www.company.example/api/survey/gywm_znwg.html";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
        // Binding must follow setContentView so the annotated views exist before they are used on
        // the next lines.
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("关于我们");

        webView.loadUrl(aboutUsUrl);

    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void success(int requestCode, Object o) {

    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

}
