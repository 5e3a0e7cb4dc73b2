/*
 * Shows the app-update dialogs for a BaseActivity and starts the APK download. Both dialogs use
 * the server version in the title, show the update log and cannot be cancelled by the back key or
 * an outside touch. Confirming with a non-null downloadUrl deletes any znwg.apk left in the public
 * download folder on a background thread and passes the url to
 * DownloadUtils.DownloadApkWithProgress. showUpdatePoup also offers a postpone button and asks
 * again when the device is not on Wi-Fi, while showMustUpdatePoup leaves only the update button.
 */
package com.obbetro.znwg.utils;

import android.content.DialogInterface;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;

import java.io.File;

public class UpdateUtils {

    private static String savePath1 = "/znwg/download/";
    /**
     * Resolved once at class load to the public external storage path plus /znwg/download/;
     * deleteFile acts there only if the folder exists.
     */
    private static File fileDownLoad = Environment.getExternalStoragePublicDirectory(savePath1);
    /**
     * Names removed from that folder before each new download.
     */
    private static String[] fileName = {"znwg.apk"};

    public static void showUpdatePoup(final BaseActivity context, String serverVersionName, String updateLog, final String downloadUrl) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("发现最新版本" + serverVersionName);
        dialog.setNegativeButton("下次再说", null);
        dialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Off Wi-Fi, a second non-cancellable dialog must be confirmed with 是 before
                // anything is deleted or downloaded; 否 just closes it.
                if (!NetworkUtils.isWifi(context)) {
                    new AlertDialog.Builder(context).setTitle("提示").setMessage(context.getString(R.string.not_wifi))
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (downloadUrl != null) {
                                        Log.d("123", "onClick: 删除");
                                        // The delete thread is not joined, so deletion and the
                                        // start of the download run concurrently with no ordering
                                        // between them.
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                FileUtils.deleteFile(fileDownLoad, fileName);
                                            }
                                        }).start();
                                        DownloadUtils downloadUtils = new DownloadUtils();
                                        downloadUtils.DownloadApkWithProgress(context, downloadUrl);
                                    }
                                }
                            }).setNegativeButton("否", null).setCancelable(false).show();
                } else {
                    if (downloadUrl != null) {
                        Log.d("123456", "onClick: 删除");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                FileUtils.deleteFile(fileDownLoad, fileName);
                            }
                        }).start();
                        DownloadUtils downloadUtils = new DownloadUtils();
                        downloadUtils.DownloadApkWithProgress(context, downloadUrl);
                    }
                }
            }
        });
        dialog.setMessage(updateLog);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void showMustUpdatePoup(final BaseActivity context, String serverVersionName, String updateLog, final String downloadUrl) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("发现最新版本" + serverVersionName);
        // An empty negative label makes AppCompat hide that button, and together with
        // setCancelable(false) this leaves the update button as the only way to close this dialog.
        dialog.setNegativeButton("", null);
        dialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With a null downloadUrl the button only closes the dialog, without deleting or
                // downloading anything.
                if (downloadUrl != null) {
                    Log.d("123456", "onClick: 删除");
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            FileUtils.deleteFile(fileDownLoad, fileName);
                        }
                    }).start();
                    DownloadUtils downloadUtils = new DownloadUtils();
                    downloadUtils.DownloadApkWithProgress(context, downloadUrl);
                }
            }
        });
        dialog.setMessage(updateLog);
        dialog.setCancelable(false);
        dialog.show();
    }
}
