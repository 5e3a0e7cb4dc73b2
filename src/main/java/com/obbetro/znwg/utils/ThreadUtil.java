/*
 * Posts tasks to the main thread's looper after a delay, through one Handler shared by every call.
 */
package com.obbetro.znwg.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 延时delayMillis毫秒后在主线程执行
     */
    public static void runInUIThread(Runnable task, long delayMillis) {
        // A delay of 0 still queues the task rather than running it inline.
        handler.postDelayed(task, delayMillis);
    }
}
