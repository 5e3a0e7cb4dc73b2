/*
 * Converts dp values to pixels from the display density and reports screen size in pixels. It also
 * narrows a TabLayout's indicator by reaching the internal tab strip through reflection and giving
 * each tab margins.
 */
package com.obbetro.znwg.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 设置TabLayout下划线的长度：给每个tab左右加上边距(dp)，下划线随tab宽度变短
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        LinearLayout tabStrip = null;
        // The strip field's name differs between support library versions, so each known name is
        // tried and the first one found is used; if none exists the method does nothing.
        for (String name : new String[]{"slidingTabIndicator", "mTabStrip"}) {
            try {
                Field field = TabLayout.class.getDeclaredField(name);
                field.setAccessible(true);
                tabStrip = (LinearLayout) field.get(tabs);
                break;
            } catch (NoSuchFieldException e) {
                // 不同版本的字段名不同
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return;
            }
        }
        if (tabStrip == null) {
            return;
        }
        int left = dip2px(tabs.getContext(), leftDip);
        int right = dip2px(tabs.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, and the margins
            // then shrink each tab inside that share.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
