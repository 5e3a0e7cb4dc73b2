/*
 * Converts between dp and px, reads colors and strings through the application context, and hides
 * the soft keyboard for an activity.
 */
package com.obbetro.znwg.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obbetro.znwg.MyApplication;

public class UIUtils {

    public static int dip2Px(int dip) {
        float density = MyApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. At density 1.5, 10 dip gives 15.5,
        // cast to 15. At density 2.75, 27.5 + 0.5 = 28.
        return (int) (dip * density + 0.5f);
    }

    public static int px2Dip(int px) {
        float density = MyApplication.getContext().getResources().getDisplayMetrics().density;
        // Uses the same rounding: 45 px at density 3 gives 15 + 0.5 = 15.5, cast to 15.
        return (int) (px / density + 0.5f);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.getContext(), resId);
    }

    public static String getString(int resId) {
        return MyApplication.getContext().getResources().getString(resId);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideIputMethord(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With no focused view, the decor view's window token is used, so the keyboard can still
        // be hidden for that window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
