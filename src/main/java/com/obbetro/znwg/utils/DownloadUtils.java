/*
 * Downloads an update APK through the system DownloadManager, shows its progress in a
 * MaterialDialog and, when the download completes, checks the file's signatures against the
 * installed app before opening the package installer. DownloadApkWithProgress keeps the enqueue id
 * in the instance, where DownloadChangeObserver reads it to query progress whenever the downloads
 * provider changes, and also saves it to preferences. DownloadCompleteReceiver works only from the
 * id in the broadcast: it picks the APK file, verifies it, starts installation and unregisters
 * itself. Context, dialog, observer and id belong to one DownloadUtils object and are reused
 * across calls on it.
 */
package com.obbetro.znwg.utils;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbetro.znwg.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

public class DownloadUtils {
    /**
     * MIME type used both on the download request and on the installer intent.
     */
    public static String MINETYPE_APPLCATION = "application/vnd.android.package-archive";
    /**
     * savePath is relative to the external storage root held in path; together with apkName they
     * give the default file the receiver looks for.
     */
    private static String savePath = "/znwg/download/";
    private static String apkName = "znwg.apk";
    private static String path = Environment.getExternalStorageDirectory()
            .getAbsolutePath();
    private static final String TAG = "DownloadUtils";
    /**
     * Progress source; the observer is registered with notifyForDescendants true, so changes to
     * individual download rows under this URI also trigger onChange.
     */
    public static final Uri CONTENT_URI =
            Uri.parse("content://downloads/my_downloads");
    /**
     * Id of the current download; 0 until an enqueue succeeds, and replaced on each call.
     */
    private long downloadId = 0;
    private BaseActivity context;
    private MaterialDialog materialDialog;
    private DownloadChangeObserver downloadObserver;
    public DownloadUtils() {
    }

    public void DownloadApkWithProgress(BaseActivity context, String url) {
        this.context = context;
        // Built once per instance and reused on later calls; cancelable(false) keeps Back from
        // closing it, and progress(false, 100, false) makes it a determinate bar from 0 to 100.
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(context)
                    .title("版本升级")
                    .content("正在下载安装包，请稍候")
                    .progress(false, 100, false)
                    .cancelable(false)
                    .show();
        }
        Log.d(TAG, "DownloadApkWithProgress: 要下载的地址：" + url);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // setDestinationInExternalPublicDir throws when the external directory cannot be used, for
        // example when it cannot be created; the catch then keeps the same file name under the
        // app's external files directory.
        try {
            //下载到外部存储的公共目录下
            request.setDestinationInExternalPublicDir(savePath, apkName);
        } catch (Exception e) {
            //失败时下载到应用的外部私有文件目录下
            request.setDestinationInExternalFilesDir(context, null, apkName);
        }

        //设置下载标题
        request.setTitle("Updating" + context.getPackageName());
        //设置下载的文件类型
        request.setMimeType(MINETYPE_APPLCATION);
        //设置下载的网络类型:移动网络或者wifi
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        //设置显示该下载内容的通知方式,此处设置为可视
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //在系统下载界面中显示
        request.setVisibleInDownloadsUi(true);
        //执行下载
        try {
            // The completion receiver is registered only if enqueue succeeds. On
            // SecurityException, the dialog is closed and nothing is saved or observed.
            downloadId = downloadManager.enqueue(request);
            // Each successful call registers a new receiver object, and each receiver unregisters
            // itself after handling one completion broadcast.
            context.registerReceiver(new DownloadCompleteReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (SecurityException e) {
            Log.e("DownloadComplete", "下载失败");
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            materialDialog.dismiss();
            return;
        }

        PreferencesUtils.putLong(context, DOWNLOAD_ID, downloadId);

        //注册进度监听
        if (downloadObserver != null) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
        }
        downloadObserver = new DownloadChangeObserver(null);
        context.getContentResolver().registerContentObserver(CONTENT_URI,
                true, downloadObserver);


    }

    /**
     * 下载到本地后执行安装
     *
     */
    public static class DownloadCompleteReceiver extends BroadcastReceiver {
        public static String TAG = "DownloadCompleteReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the local path reported for a successful download, else the public path, then
            // the app's external files directory. The install proceeds even if neither file
            // exists, and then the signature check below fails.
            if (intent.getAction().equals(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                //获取下载的文件id
                long id = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Cursor cursor = dManager.query(new DownloadManager.Query().setFilterById(id));
                String localUri = null;
                boolean successful = false;
                // Status and local URI come from the first row for that id; finally closes the
                // cursor even if reading a column throws.
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            successful = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL;
                            localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // Any status other than STATUS_SUCCESSFUL, or a missing row, counts as failure;
                // the receiver unregisters here, as it also does on signature failure and after
                // the install attempt.
                if (!successful) {
                    Log.e(TAG, "下载失败");
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    context.unregisterReceiver(this);
                    return;
                }
                /**
                 * 获取下载的文件
                 */
                File savePathFile = new File(path + savePath, DownloadUtils.apkName);
                if (localUri != null && Uri.parse(localUri).getPath() != null) {
                    savePathFile = new File(Uri.parse(localUri).getPath());
                }
                Log.d(TAG, "checkUpdate:savepath:" + savePathFile.getAbsolutePath());
                if (!savePathFile.exists()) {
                    Log.d(TAG, "checkUpdate:文件不存在");
                    savePathFile = new File(context.getExternalFilesDir(null), apkName);
                    Log.d(TAG, "下载到内部路径" + savePathFile.getAbsolutePath());
                }
                if (savePathFile.exists()) {
                    Log.d(TAG, "下载到内部存储成功");
                }

                Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                // Installation continues only if the file is an archive of this same package,
                // signed with the same certificate set as the running app.
                if (!isSignedLikeInstalledApp(context, savePathFile)) {
                    Log.e(TAG, "安装包签名校验失败");
                    Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
                    context.unregisterReceiver(this);
                    return;
                }
                setPermission(savePathFile.getAbsolutePath());
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装apk
                    File file = new File(savePathFile.getAbsolutePath());
                    Uri apkUri = FileProvider.getUriForFile(context,
                            "com.obbetro.znwg.fileprovider", savePathFile);

                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent2.setDataAndType(apkUri, MINETYPE_APPLCATION);
                } else {
                    intent2.setDataAndType(Uri.fromFile(new File(savePathFile.getAbsolutePath())), MINETYPE_APPLCATION);
                }
                // If no app handles the install intent, a toast reports failure; finally
                // unregisters the receiver whether or not the installer started.
                try {
                    context.startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "安装失败");
                    Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
                } finally {
                    context.unregisterReceiver(this);
                }
            }
        }

        /**
         * True only when the APK parses, declares the running app's package name, carries at least
         * one signature, and its signature set equals the installed app's. Sets ignore order and
         * duplicates. Example: the same package name signed with a different certificate gives
         * unequal sets and returns false. NameNotFoundException for the app's own package also
         * returns false.
         */
        private static boolean isSignedLikeInstalledApp(Context context, File apk) {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)
                    || archive.signatures == null || archive.signatures.length == 0) {
                return false;
            }
            try {
                PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                return installed.signatures != null
                        && new HashSet<>(Arrays.asList(installed.signatures)).equals(new HashSet<>(Arrays.asList(archive.signatures)));
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * Runs chmod as a separate process; an IOException from starting it is only printed, and the
     * exit status is never read.
     */
    public static void setPermission(String absolutePath) {
        String[] command = {"chmod", "644", absolutePath};
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Preference key for the saved download id; it is an instance field, so reading it needs a
     * DownloadUtils object.
     */
    public final String DOWNLOAD_ID = "download_id";

    /**
     * Inner, non-static class: it reads the enclosing instance's downloadId, context,
     * materialDialog and downloadObserver, so it tracks the latest download started by that
     * instance.
     */
    class DownloadChangeObserver extends ContentObserver {
        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Queries the stored id again on every change notification; a null cursor or a missing
            // row leaves the dialog unchanged.
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            DownloadManager dManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = dManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                // If the total is 0, the ratio becomes NaN or Infinity: NaN rounds to 0, and
                // Infinity rounds to Integer.MAX_VALUE. Exactly 100, or a successful or failed
                // status, closes the dialog and stops observing.
                int totalSize = cursor.getInt(totalColumn);
                int currentSize = cursor.getInt(currentColumn);
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Example: 5,242,880 of 10,485,760 bytes gives 0.5, so the bar shows 50.
                float percent = (float) currentSize / (float) totalSize;
                int progress = Math.round(percent * 100);
                materialDialog.setProgress(progress);
                if (progress == 100 || status == DownloadManager.STATUS_SUCCESSFUL
                        || status == DownloadManager.STATUS_FAILED) {
                    materialDialog.dismiss();
                    // Unregisters through the field, which holds this observer, because
                    // DownloadApkWithProgress assigns it before registering.
                    context.getContentResolver().unregisterContentObserver(downloadObserver);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
