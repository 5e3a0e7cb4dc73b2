/*
 * Shows one common-question document in a WebView, titled with the name passed from FaqActivity.
 * The document text arrives from the detail request (code 1), has tabs, line breaks and
 * backslashes stripped, and is loaded as HTML. When a page finishes loading, script is injected
 * that limits image width and routes image taps to a Java object registered as "imagelistner".
 * Navigating to a link removes that object first, so only the loaded document can call it.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.CommonFunctionDetailRes;
import com.obbetro.znwg.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaqDetailActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.wv_content)
    WebView mWebView;

    private String functionId;
    private String functionName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_faq_detail);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);

        functionId = getIntent().getStringExtra("functionId");
        functionName = getIntent().getStringExtra("functionName");
        commonTitleTv.setText(functionName);

        // Sent before the WebView is configured; the response is handled in success, which runs
        // after initView has set JavaScript and the client.
        faqPresenter.getCommonFunctionDetail(1, functionId);

        //设置WebView属性，能够执行Javascript脚本
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        MyWebViewClient myWebViewClient = new MyWebViewClient();
        mWebView.setWebViewClient(myWebViewClient);

        //首先实例化一个DynamicCaptureDetatilsActivity中定义的那个类
        DynamicCaptureDetatilsActivity.JavaScriptInterface javascriptInterface = new DynamicCaptureDetatilsActivity.JavaScriptInterface(this);
        //然后让WebView和javascriptInterface关联起来
        mWebView.addJavascriptInterface(javascriptInterface, "imagelistner");
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        CommonFunctionDetailRes.CommonFunctionDetail workGuideDetail = (CommonFunctionDetailRes.CommonFunctionDetail) o;
        // Stripping backslashes turns escaped quotes back into plain ones, e.g. <img
        // src=\"a.png\"> becomes <img src="a.png">; replaceBlank runs first and turns a null
        // document into an empty string.
        mWebView.loadDataWithBaseURL(null, replaceBlank(workGuideDetail.getFunctionDoc()).replaceAll("\\\\", ""), "text/html", "utf-8", null);
    }

    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast("请求失败");
    }

    @OnClick({R.id.common_title_back_iv, R.id.wv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            //	页面加载结束后执行该方法，实现对图片的点击监听
            addImageClickListner();
            //调用图片自适应方法
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 跳转到其他页面时不再向其提供本地接口
            view.removeJavascriptInterface("imagelistner");
            // Loading the link in this WebView and returning true keeps navigation in-app instead
            // of handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    //	图片自适应放大缩小
    private void imgReset() {
        // Caps every image at the page width so large images shrink to fit rather than force
        // horizontal scrolling.
        mWebView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                        "{" +
                            "var img = objs[i];       " +
                            "img.style.maxWidth = '100%';   " +
                        "}" +
                "})()");
    }

    //	添加图片点击监听事件
    private void addImageClickListner() {
        // Each image's onclick passes its src to openImage on the registered Java object.
        mWebView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function()      " + "{  "
                + "        window.imagelistner.openImage(this.src);  " + "    }"
                + "  }" + "})()");
    }

    /**
     * Removes every tab, carriage return and newline; for example "a\tb\r\nc" becomes "abc", and
     * null yields an empty string.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }
}
