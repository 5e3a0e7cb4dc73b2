package com.obbetro.znwg.customView.selecttime;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenInfo {

    private final int height;

    public ScreenInfo(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        height = metrics.heightPixels;
    }

    /**
     * 屏幕高度(px)
     */
    public int getHeight() {
        return height;
    }
}
