/*
 * A WebView with a thin horizontal progress bar added as a child at its top, and with JavaScript,
 * DOM storage and wide-viewport settings turned on. Its chrome client shows the bar and sets its
 * value while loading, and both a progress of 100 and a finished page hide it. The view client
 * keeps link navigation inside this view and, when a page finishes, passes its title to the
 * listener if one is set.
 */
package com.obbetro.znwg.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.obbetro.znwg.callback.PageFinshListener;

/**
 * 顶部带加载进度条的WebView；页面加载完成后把标题回调给PageFinshListener
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;
    private PageFinshListener pageFinshListener;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3 dp in pixels, e.g. 6 px at density 2.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView's own absolute layout params (width, height, x, y) place the bar at the top-left
        // corner.
        progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // A max of 100 matches the 0 to 100 progress that the chrome client reports.
        progressBar.setMax(100);
        addView(progressBar);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 or more the bar hides, and any lower value shows it again, so a new load
                // after a finished one brings the bar back.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps followed links inside this view
                // instead of handing them to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Hides the bar even when progress never reported 100.
                progressBar.setVisibility(View.GONE);
                // With no listener set, the title is not reported.
                if (pageFinshListener != null) {
                    pageFinshListener.getWebTitle(view.getTitle());
                }
            }
        });
    }

    public void setPageFinshListener(PageFinshListener listener) {
        this.pageFinshListener = listener;
    }
}
