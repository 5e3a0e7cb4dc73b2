/*
 * Sets up push, instant messaging with five custom message types and their templates, the video
 * SDK and a crash handler when the process starts. It also keeps process-wide static state: the
 * application Context and a list of open activities. Activities add and remove themselves through
 * the static helpers, and finishActivityAndKill finishes whatever is still listed, newest first,
 * before ending the process.
 */
package com.obbetro.znwg;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.obbetro.znwg.message.EmployeeJoinMessage;
import com.obbetro.znwg.message.EmployeeJoinMessageProvider;
import com.obbetro.znwg.message.HouseBindMessage;
import com.obbetro.znwg.message.HouseBindMessageProvider;
import com.obbetro.znwg.message.RemoteOpenDoorMessage;
import com.obbetro.znwg.message.RemoteOpenDoorMessageProvider;
import com.obbetro.znwg.message.RepairSendOrderMessage;
import com.obbetro.znwg.message.RepairSendOrderMessageProvider;
import com.obbetro.znwg.message.TenementFeedbackMessage;
import com.obbetro.znwg.message.TenementFeedbackMessageProvider;
import com.obbetro.znwg.utils.UnCeHandler;

import com.videogo.openapi.EZOpenSDK;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

public class MyApplication extends Application {

    /** 萤石云开放平台的AppKey（由萤石开放平台分配；替代实现只保存它） */
    private static final String EZVIZ_APP_KEY = "ezviz-app-key";

    /**
     * Stays null until onCreate assigns it, and getContext hands out this one reference.
     */
    private static Context context;

    /** 打开过的页面（BaseActivity.onCreate 加入），退出登录时依次关闭 */
    public static List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // 先保存Context：BasePresenter、FileUtils 的静态字段在类加载时就会用到
        context = getApplicationContext();

        // 未捕获异常处理：关闭所有页面并结束进程
        Thread.setDefaultUncaughtExceptionHandler(new UnCeHandler(this));

        // 极光推送
        JPushInterface.init(this);

        // 融云IM，注册自定义消息及其展示模板
        RongIM.init(this);
        // Each custom message class registered here has its provider registered as a template in
        // the block below.
        RongIM.registerMessageType(RepairSendOrderMessage.class);
        RongIM.registerMessageType(HouseBindMessage.class);
        RongIM.registerMessageType(EmployeeJoinMessage.class);
        RongIM.registerMessageType(RemoteOpenDoorMessage.class);
        RongIM.registerMessageType(TenementFeedbackMessage.class);
        RongIM.registerMessageTemplate(new RepairSendOrderMessageProvider(this));
        RongIM.registerMessageTemplate(new HouseBindMessageProvider(this));
        RongIM.registerMessageTemplate(new EmployeeJoinMessageProvider(this));
        RongIM.registerMessageTemplate(new RemoteOpenDoorMessageProvider(this));
        RongIM.registerMessageTemplate(new TenementFeedbackMessageProvider(this));

        // 萤石云视频
        EZOpenSDK.initLib(this, EZVIZ_APP_KEY);
    }

    public static Context getContext() {
        return context;
    }

    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    /**
     * There is no duplicate check, so adding the same activity twice leaves two entries.
     */
    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * List.remove drops only the first equal entry, and an activity that was never added leaves
     * the list unchanged.
     */
    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * 关闭所有页面并结束进程（UnCeHandler 在未捕获异常后调用）
     */
    public void finishActivityAndKill() {
        // Runs from the last index down to 0, so later pages close first; with three pages it
        // finishes index 2, then 1, then 0.
        for (int i = activityList.size() - 1; i >= 0; i--) {
            activityList.get(i).finish();
        }
        activityList.clear();
        // The process ends here, so nothing after this call runs.
        Process.killProcess(Process.myPid());
    }
}
