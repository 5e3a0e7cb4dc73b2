package com.obbetro.znwg.customView.gesturePassword;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 手势密码的本地保存：密码（点的序号，逗号分隔）和是否开启
 */
public class LockUtil {

    private static final String FILE_NAME = "gesture_password";
    private static final String KEY_PWD = "gesture_pwd";
    private static final String KEY_STATUS = "gesture_status";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 是否开启了手势密码
     */
    public static boolean getPwdStatus(Context context) {
        return getSp(context).getBoolean(KEY_STATUS, false);
    }

    public static void setPwdStatus(Context context, boolean status) {
        getSp(context).edit().putBoolean(KEY_STATUS, status).apply();
    }

    /**
     * 保存手势密码
     */
    public static void setPwdToDisk(Context context, int[] indexs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < indexs.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(indexs[i]);
        }
        getSp(context).edit().putString(KEY_PWD, sb.toString()).apply();
    }

    /**
     * 读取手势密码，没有时返回空数组
     */
    public static int[] getPwd(Context context) {
        String pwd = getSp(context).getString(KEY_PWD, "");
        if (pwd.length() == 0) {
            return new int[0];
        }
        String[] parts = pwd.split(",");
        int[] indexs = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            indexs[i] = Integer.parseInt(parts[i]);
        }
        return indexs;
    }

    public static void clearPwd(Context context) {
        getSp(context).edit().remove(KEY_PWD).apply();
    }
}
