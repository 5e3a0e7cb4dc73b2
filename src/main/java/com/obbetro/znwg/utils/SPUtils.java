/*
 * Reads and writes strings, booleans and longs in one private "config" preferences file reached
 * through the application context. It offers two ways to wipe that file: a selective clear that
 * keeps a few keys, and a full clear.
 */
package com.obbetro.znwg.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obbetro.znwg.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 本地配置存储，所有数据保存在同一个SharedPreferences文件中
 */
public class SPUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following get already sees the new value.
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        getSp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void saveLong(Context context, String key, long value) {
        getSp(context).edit().putLong(key, value).apply();
    }

    /**
     * 退出登录/登录失效时清除账号信息。
     * 保留：引导页标记、版本更新标记，以及登录页记住的用户名和密码（登录页下次打开时回填）。
     */
    public static void clearAccountInfo(Context context) {
        Set<String> keep = new HashSet<>();
        keep.add("guide_is_first");
        keep.add("is_new");
        // These two kept keys come from string resources, so they must match the keys used when
        // the credentials were saved.
        keep.add(context.getString(R.string.userName));
        keep.add(context.getString(R.string.password));
        SharedPreferences sp = getSp(context);
        // Keys are collected first, then every other key is queued for removal on one editor and
        // committed by a single apply(); this includes values written by PreferencesUtils.
        List<String> keys = new ArrayList<>(sp.getAll().keySet());
        SharedPreferences.Editor editor = sp.edit();
        for (String key : keys) {
            if (!keep.contains(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }

    /**
     * 清除全部数据（注销账号）
     */
    public static void clearAll(Context context) {
        getSp(context).edit().clear().apply();
    }
}
