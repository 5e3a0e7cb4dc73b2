/*
 * Shows one industry news article as HTML in a WebView and lets the user share its link. initView
 * reads the title and contentId extras, configures the WebView with a JavaScript bridge and a
 * custom client, and starts a pull-to-refresh whose listener calls requestData. success keeps the
 * returned detail, cleans its HTML and loads it. Once a page finishes, the client injects scripts
 * that hook image clicks and cap image width. The share icon opens a popup whose choice selects a
 * platform, then calls shareWeb with the detail's share URL and the title extra.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.PopClickCallBack;
import com.obbetro.znwg.model.IndustryInfoDetailRes;
import com.obbetro.znwg.utils.DensityUtil;
import com.obbetro.znwg.utils.StatusBarCompat;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.view.PopupFromBottomToother;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 行业资讯详情页
 */
public class IndustryInfoDetailActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.news_refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.new_show_img_web)
    WebView mWebView;

    private String contentId;
    private String title;
    /**
     * Null until the first successful load; the share button checks it before use.
     */
    private IndustryInfoDetailRes.IndustryInfoDetail infoDetail;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_industry_info_detail);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("详情");
        commonTitleImg.setVisibility(View.VISIBLE);
        commonTitleImg.setImageResource(R.mipmap.fx);

        // title is used only as the share title, while contentId keys every detail request,
        // including each later pull-to-refresh.
        title = getIntent().getStringExtra("title");
        contentId = getIntent().getStringExtra("contentId");

        WebSettings webSettings = mWebView.getSettings();
        //隐藏横向滚动条
        mWebView.setHorizontalScrollBarEnabled(false);
        //支持js
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);

        // SINGLE_COLUMN lays the content out as one column as wide as the view, so text is not
        // wider than the screen.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        MyWebViewClient myWebViewClient = new MyWebViewClient();
        mWebView.setWebViewClient(myWebViewClient);

        IndustryInfoDetailActivity.JavaScriptInterface javascriptInterface = new IndustryInfoDetailActivity.JavaScriptInterface(this);
        // This name must match window.imagelistner in the script injected by addImageClickListner,
        // or the injected click handlers find no object to call.
        mWebView.addJavascriptInterface(javascriptInterface, "imagelistner");

        refreshLayout.autoRefresh(50, 100, 1);
        // 3. 设置控件参数
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // With load-more off, the only requests come from the automatic refresh and later pulls,
        // and both reload the same article.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setReboundDuration(100);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestData();
            }
        });

    }

    @Override
    protected void requestData() {
        industryInfoPresenter.industryInfoDetail(1, contentId);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                this.finish();
                break;
            case R.id.common_title_img:
                // Sharing needs both a loaded detail and a non-empty share URL; before the first
                // success, or when the URL is blank, only an error toast is shown.
                if (infoDetail != null && !StringUtils.isEmpty(infoDetail.getShareUrl())) {
                    PopupFromBottomToother popup = new PopupFromBottomToother(this, "分享", new PopClickCallBack() {
                        @Override
                        public void selectPosition(int position) {
                            SHARE_MEDIA p = null;
                            switch (position) {
                                case 1:
                                    p = SHARE_MEDIA.QQ;
                                    break;
                                case 2:
                                    p = SHARE_MEDIA.WEIXIN;
                                    break;
                            }
                            shareWeb(infoDetail.getShareUrl(), p);
                        }
                    }, StatusBarCompat.getStatusBarHeight(this) + DensityUtil.dip2px(this, 45));
                    popup.showPopupWindow();
                } else {
                    ToastUtil.showToast("数据错误");
                }
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        refreshLayout.finishRefresh();
        infoDetail = (IndustryInfoDetailRes.IndustryInfoDetail) o;
        // Tabs, carriage returns and newlines are removed first, then every backslash. For
        // example, a body holding <img src=\"a.png\"> followed by a newline becomes <img
        // src="a.png"> with nothing after it.
        String body = replaceBlank(infoDetail.getContext()).replaceAll("\\\\", "");
        // With a null base URL the page is given about:blank as its base, so only absolute
        // resource URLs in the body can load.
        mWebView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);

    }

    @Override
    public void failed(int requestCode, String msg) {
        refreshLayout.finishRefresh();
    }

    /**
     * 去除文本中的制表符和换行符
     */
    public static String replaceBlank(String str) {
        // A null input returns the empty string rather than null, so callers can chain String
        // methods on the result.
        String dest = "";
        if (str != null) {
            // Each tab, carriage return or newline is removed with no replacement. For example,
            // "a\r\nb" becomes "ab", so words split only by a line break are joined.
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * 限制图片最大宽度为页面宽度
     */
    private void imgReset() {
        // This runs in the loaded page. For example, a 1200-pixel-wide image in a 360-pixel-wide
        // page is shrunk to fit, while a smaller image keeps its size.
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%';   " +
                "}" +
                "})()");
    }

    //js通信接口
    public static class JavaScriptInterface {

        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        //点击图片回调方法
        //必须添加注解,否则无法响应
        @JavascriptInterface
        public void openImage(String img) {

        }
    }

    private class MyWebViewClient extends WebViewClient {

        public MyWebViewClient() {
            super();
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Makes the web view visible each time any page finishes loading, including pages
            // reached through links inside it.
            mWebView.setVisibility(View.VISIBLE);

            //html加载完成之后，添加监听图片的点击js函数
            addImageClickListner();
            // Both scripts run again on every finished page, so images in pages reached through
            // links are handled too. Each script only touches img elements present when it runs.
            imgReset();

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //自己处理url
            view.loadUrl(url);
            // Every link is loaded into this same WebView, and returning true marks the navigation
            // as handled, so it does not leave the app for an outside browser.
            return true;
        }
    }

    // 注入js函数监听
    private void addImageClickListner() {
        // 遍历所有的图片，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        mWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{"
                + "    objs[i].onclick=function()" +
                "      {" +
                "          window.imagelistner.openImage(this.src);" +
                "      }" +
                "  }" +
                "})()");
    }

    /**
     * 分享链接
     *
     * @param platform
     */
    public void shareWeb(String webUrl, SHARE_MEDIA platform) {
        // The link carries the title extra as its title and a fixed description. Of the callbacks,
        // only onError and onCancel react, each with a toast, while onStart and onResult do
        // nothing.
        UMWeb web = new UMWeb(webUrl);//连接地址
        web.setTitle(title);//标题
        web.setDescription("行业资讯");//描述
        new ShareAction(this)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // The throwable's message is logged only when one is given; the failure
                        // toast is shown either way.
                        if (throwable != null) {
                            Log.d("throw", "throw:" + throwable.getMessage());
                        }
                        Toast.makeText(IndustryInfoDetailActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        Toast.makeText(IndustryInfoDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                    }
                })
                .share();
    }
}
