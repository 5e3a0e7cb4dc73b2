/*
 * Static helpers for checking and formatting text: null-or-empty tests, regex checks of passwords
 * and phone numbers, masking of a phone number, joining a list, and finding the running process's
 * name. Each method stands alone. The two patterns are compiled once and shared by their check
 * methods.
 */
package com.obbetro.znwg.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;
import java.util.regex.Pattern;

public class StringUtils {

    /** 6-20位，只含数字和字母 */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,20}$");
    /** 11位手机号，1开头 */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /**
     * Null counts as empty, but a string of only spaces does not.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 当前进程名
     */
    public static String getCurProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                // Matches the current pid against the running processes the system reports, and
                // the list may be null.
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        // On API 28 and later, Application.getProcessName is the fallback. On older versions with
        // no match, the result is null.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        return null;
    }

    /**
     * 密码：6-20位数字和字母
     */
    public static boolean checkPassword(String password) {
        // matches() needs the whole string to fit, so "abc123 " with a trailing space fails.
        return password != null && PASSWORD.matcher(password).matches();
    }

    /**
     * 手机号：1开头的11位数字
     */
    public static boolean checkPhoneNum(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 隐藏手机号中间四位，如 13812345678 -> 138****5678
     */
    public static String changeMiddlePassword(String phone) {
        // Strings shorter than 7 come back unchanged. Any longer string has characters 3 to 6
        // replaced, e.g. "1234567" -> "123****".
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isContainHttp(String url) {
        return url != null && url.contains("http");
    }

    /**
     * 用分隔符把列表连接成字符串，如 [a, b] + "," -> "a,b"
     */
    public static String listToString(List<String> list, String separator) {
        // A null list gives "". The separator goes only between items, so one item gives just that
        // item, and null items append as "null".
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
