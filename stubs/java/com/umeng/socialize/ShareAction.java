// Stand-in for the Umeng share SDK's com.umeng.socialize.ShareAction. Sharing to QQ, WeChat or Alipay
// cannot be had, so share() sends nothing and reports to the callback, posted on the main thread:
// onStart(platform) then onResult(platform); with no platform set (null) it reports
// onError(null, IllegalStateException) instead.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA target = platform;
        final UMShareListener callback = listener;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target == null) {
                    callback.onError(null, new IllegalStateException("no share platform set"));
                    return;
                }
                callback.onStart(target);
                callback.onResult(target);
            }
        });
    }
}
