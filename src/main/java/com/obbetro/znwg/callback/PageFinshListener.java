/*
 * Callback that hands over a WebView page's title once the page finishes loading.
 */
package com.obbetro.znwg.callback;

/**
 * webView加载完成接口回调
 */
public interface PageFinshListener {

    public void getWebTitle(String WebTitle);
}
