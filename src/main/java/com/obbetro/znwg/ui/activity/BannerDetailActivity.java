/*
 * Shows a web page in a full-screen web view under a title bar. The URL and an optional title come
 * from the launching intent, and the page is loaded at once. When the web view reports the page
 * title through getWebTitle, a non-empty intent title is shown; otherwise the page's own title is
 * used.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.PageFinshListener;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.view.ProgressWebView;

public class BannerDetailActivity extends BaseActivity implements PageFinshListener {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    @BindView(R.id.progress_webview)
    ProgressWebView mWebView;
    @BindView(R.id.rootWebView)
    LinearLayout rootWebView;
    private String url = "http://portal.example/";
    private String fromTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_banner_detail);
        ButterKnife.bind(BannerDetailActivity.this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // Kept so that getWebTitle can prefer it over the page's title.
        fromTitle = getIntent().getStringExtra("title");

        String web_url = getIntent().getStringExtra("url");

        // The listener is set before loading so the title callback for this page is not missed.
        mWebView.setPageFinshListener(this);
        mWebView.loadUrl(web_url);

    }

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


    /**
     * Only the back arrow acts; a click on the root layout reaches this method but matches no
     * case.
     */
    @OnClick({R.id.common_title_back_iv, R.id.rootWebView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Called by the web view with the page title; an empty intent title falls back to that title.
     */
    @Override
    public void getWebTitle(String title) {
        if (!StringUtils.isEmpty(fromTitle)) {
            commonTitleTv.setText(fromTitle);
        } else {
            commonTitleTv.setText(title);
        }
    }
}
