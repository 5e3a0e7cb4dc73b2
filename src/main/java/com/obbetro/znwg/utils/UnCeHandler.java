/*
 * Crash handler that keeps the default handler found at construction time. For any non-null
 * throwable it logs the throwable, starts a thread running an empty Looper message loop, waits one
 * second and then calls application.finishActivityAndKill(). The saved default handler is reached
 * only when the throwable is null and a default handler exists.
 */
package com.obbetro.znwg.utils;

import android.os.Looper;
import android.util.Log;

import com.obbetro.znwg.MyApplication;

public class UnCeHandler implements Thread.UncaughtExceptionHandler{
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    public static final String TAG="CatchExcep";
    MyApplication application;
    public UnCeHandler(MyApplication application){
        this.application=application;
        //获取系统默认的UncaughtException处理器
        mDefaultHandler=Thread.getDefaultUncaughtExceptionHandler();
    }


    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if(!handleException(ex)&&mDefaultHandler!=null){
            Log.d(TAG, "uncaughtException: "+ex.getMessage());
            mDefaultHandler.uncaughtException(thread,ex);
        }else {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Log.e(TAG, "error : ", e);
            }
            //退出程序
            application.finishActivityAndKill();
        }

    }

    private boolean handleException(Throwable ex){
        if (ex == null) {
            return false;
        }
        Log.e(TAG, "uncaughtException: ", ex);
        new Thread() {
            @Override
            public void run() {
                Looper.prepare();

                Looper.loop();
            }
        }.start();
       return true;
    }
}
