/*
 * Reads the status bar height in pixels from the platform's own dimension resource, which it looks
 * up by name at run time.
 */
package com.obbetro.znwg.utils;

import android.content.Context;

public class StatusBarCompat {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An id of 0 means the resource was not found, and the method then returns 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
