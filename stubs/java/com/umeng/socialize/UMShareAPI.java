// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI. No platform app is opened by the
// ShareAction stand-in, so there are no platform results to forward: onActivityResult and release
// accept the calls the app makes and do nothing.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
