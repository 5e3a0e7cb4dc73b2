/*
 * Writes a long into the "config" preferences file, the same file that SPUtils reads and clears.
 */
package com.obbetro.znwg.utils;

import android.content.Context;

/**
 * 保存下载任务等的数值设置（DownloadUtils 保存下载 id）
 */
public class PreferencesUtils {

    public static void putLong(Context context, String key, long value) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }
}
