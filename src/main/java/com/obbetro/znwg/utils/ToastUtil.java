/*
 * Shows toasts with the application context from any thread. The public methods pick a duration
 * and pass it to show, which makes the toast at once on the main thread or otherwise posts it
 * there.
 */
package com.obbetro.znwg.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obbetro.znwg.MyApplication;

/**
 * Toast工具，使用Application的Context
 */
public class ToastUtil {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        // Behaves the same as showShortToast.
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        // A toast needs a looper thread, so off the main thread the same call is posted to the
        // main looper and appears later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(MyApplication.getContext(), msg, duration).show();
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MyApplication.getContext(), msg, duration).show();
                }
            });
        }
    }
}
