/*
 * Static helpers for files and bitmaps: writing a bitmap as a PNG under external storage, deleting
 * named files in a folder, stamping text and/or a drawable resource into the lower-right corner of
 * a bitmap, and keeping a list of TodayPatrol records as JSON in one private file. readTaskJson
 * and saveFile share taskDataPath: saveFile replaces the whole file with the Gson output of the
 * list, and readTaskJson reads it back through parseJsonToList. Both close their streams through
 * closeQuietly.
 */
package com.obbetro.znwg.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.model.MyTodayPatrolsRes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

public class FileUtils {
    public static String TAG = FileUtils.class.getSimpleName();
    /**
     * Computed once, when the class is first loaded, from the app's internal files directory, so
     * MyApplication.getContext() must already return a non-null context at that point.
     */
    public static String taskDataPath = MyApplication.getContext().getFilesDir().getPath() + File.separator + "taskdata.json";

    /**
     * 保存图片到外部存储
     *
     * @param bmp      要保存的图片
     * @param bitName  图片的名称（不含扩展名），同名会覆盖
     * @param filename 外部存储下的文件夹名，为空则直接保存在根目录
     * @return 返回true则保存成功，反之失败
     * @throws IOException 异常
     */
    public static boolean saveMyBitmap(Bitmap bmp, String filename, String bitName) throws IOException {
        File f;
        // With filename "photos" and bitName "a", the target is <external root>/photos/a.png, and
        // the folder is created first if needed; with an empty filename the PNG goes straight into
        // the external root.
        if (!StringUtils.isEmpty(filename)) {
            Log.d("qxb", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filename);
            File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filename);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filename + "/" + bitName + ".png");
        } else {
            f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + bitName + ".png");
        }
        boolean flag = false;
        // Creates the file if it is absent; an IOException here is not caught and leaves the
        // method through its throws clause.
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            // The quality value 100 has no effect for PNG, which is lossless; flag turns true once
            // the stream opens and compress returns, and only a FileNotFoundException from opening
            // leaves it false.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            flag = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // Flush and close are tried separately so that a flush failure still lets the stream
        // close; either failure is only printed and does not change the returned flag.
        if (fOut != null) {
            try {
                fOut.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fOut != null) {
            try {
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * 删除目录下的指定文件
     *
     * @param file     文件所在的目录
     * @param fileName 要删除的文件名（不带目录）
     */
    public static void deleteFile(File file, String[] fileName) {
        if (file.exists()) { // 判断目录是否存在
            for (int i = 0; i < fileName.length; i++) {
                // Each name is joined to the directory path with "/"; only entries that exist and
                // are regular files are deleted, so subfolders and missing names are skipped, and
                // the delete result is only logged.
                File file1 = new File(file.getPath() + "/" + fileName[i]);
                Log.d(TAG, file1.getPath() + ",文件名为：" + file1.getName());
                if (file1.exists() && file1.isFile()) { // 判断是否是文件
                    boolean is_success = file1.delete(); // 删除单个文件
                    Log.d(TAG, "删除成功" + is_success);
                }

            }
        } else {
            Log.d(TAG, "文件不存在");
        }
    }

    /**
     * 给图片添加水印
     *
     * @param context
     * @param bitmap       - 原图
     * @param markText     - 水印文字
     * @param markBitmapId - 水印图片资源id，为0则不添加
     * @return 添加了文字或者水印之后的图片
     */
    public static Bitmap createWatermark(Context context, Bitmap bitmap, String markText, int markBitmapId) {
        // The source bitmap itself is returned when there is neither text nor a resource id;
        // otherwise the marks are drawn onto a new ARGB_8888 copy of the same size.
        if (TextUtils.isEmpty(markText) && markBitmapId == 0) {
            return bitmap;
        } else {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Log.d(TAG, "createWatermark: 图片的宽度：" + w + ",图片的高度：" + h);

            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);//创建一个新的和SRC长度宽度一样的位图
            Canvas canvas = new Canvas(bmp);

            canvas.drawBitmap(bitmap, 0, 0, null);//在 0，0坐标开始画入src
            float markLeft = 0;
            float markTop = 0;
            if (!TextUtils.isEmpty(markText)) {
                Paint mPaint = new Paint();
                Rect mBounds = new Rect();
                mPaint.setTextSize(20);            //水印字体大小
                mPaint.setShadowLayer(0.5f, 0, 1, 0);        //阴影
                mPaint.setAntiAlias(true);        //抗锯齿
                mPaint.getTextBounds(markText, 0, markText.length(), mBounds);
                mPaint.setColor(Color.WHITE);
                // Text wider than a third of the width or taller than a third of the height ends
                // the whole method and returns the unmarked source, so the resource mark is
                // skipped too; for a 600x400 image the text bounds must stay within 200x133.
                if (mBounds.width() > w / 3 || mBounds.height() > h / 3) { //文字超过图片的3分之一则不添加
                    return bitmap;
                } else {
                    // drawText takes the baseline as y, so bounds of 120x15 on a 600x400 image
                    // start the text at x = 600-120-10 = 470 with its baseline at 400-15+6 = 391,
                    // 10 pixels from the right edge.
                    markLeft = w - mBounds.width() - 10;
                    markTop = h - mBounds.height() + 6;

                    canvas.drawText(markText, markLeft, markTop, mPaint);
                }
            }

            if (markBitmapId != 0) {
                Bitmap waterMarkBitmap = BitmapFactory.decodeResource(context.getResources(), markBitmapId);
                Log.d(TAG, "createWatermark: " + waterMarkBitmap.getWidth() + ",水印的高度：" + waterMarkBitmap.getHeight());
                int markBitmapWidth = waterMarkBitmap.getWidth();
                int markBitmapHeight = waterMarkBitmap.getHeight();
                markLeft = w - markBitmapWidth - 10;
                // The resource image is right-aligned 10 pixels from the edge, with its bottom on
                // the text baseline when text was drawn and on the bottom edge otherwise; a
                // 50-pixel-high mark on a 400-pixel image with no text gets top 350.
                markTop = (TextUtils.isEmpty(markText) ? h : markTop) - markBitmapHeight;
                canvas.drawBitmap(waterMarkBitmap, markLeft, markTop, null);
            }

            canvas.save(Canvas.ALL_SAVE_FLAG);//保存
            canvas.restore();//恢复
            return bmp;
        }
    }

    /**
     * @return
     * @方法说明 读取本地保存的任务数据文件
     */
    public static List<MyTodayPatrolsRes.TodayPatrol> readTaskJson() {
        StringBuilder builder = new StringBuilder();
        File file = new File(taskDataPath);
        InputStream inputStream = null;
        try {
            // A missing file is created empty, so the first read parses an empty string, for which
            // Gson returns null rather than an empty list.
            if (!file.exists()) {
                file.createNewFile();
            }
            inputStream = new FileInputStream(taskDataPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String content = "";
            // Lines are appended without separators, so the JSON is rebuilt as one string.
            while ((content = bufferedReader.readLine()) != null) {
                builder.append(content);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
        String resultStr = builder.toString();
        // The TypeToken carries the full generic type, so Gson builds TodayPatrol objects instead
        // of generic maps; the cast only restores the static type.
        List<MyTodayPatrolsRes.TodayPatrol> LocalDatas = (List<MyTodayPatrolsRes.TodayPatrol>) parseJsonToList(resultStr, new TypeToken<List<MyTodayPatrolsRes.TodayPatrol>>() {
        }.getType());
        return LocalDatas;
    }

    /**
     * Deserializes json into whatever List type the caller passes, using a new Gson per call;
     * malformed input lets Gson's JsonSyntaxException propagate to the caller.
     */
    public static List<?> parseJsonToList(String json, Type type) {
        Gson gson = new Gson();
        List<?> list = gson.fromJson(json, type);
        return list;
    }

    /**
     * Rewrites the task file with the JSON of the whole list, replacing all earlier content; a
     * null list is written as the text null. The file is deleted and recreated first, and any
     * exception is only printed, so a failed write can leave the file missing, empty or partial.
     */
    public static void saveFile(List<MyTodayPatrolsRes.TodayPatrol> datas) {
        Gson gson = new Gson();
        String s = gson.toJson(datas);
        FileOutputStream outStream = null;
        try {
            File file = new File(taskDataPath);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            outStream = new FileOutputStream(file);
            outStream.write(s.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(outStream);
        }
    }

    /** Closes the stream if there is one; an error in closing is only printed. */
    private static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
