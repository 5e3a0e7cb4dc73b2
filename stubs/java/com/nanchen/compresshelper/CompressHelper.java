// Stand-in for CompressHelper's CompressHelper: only the members this app calls.
package com.nanchen.compresshelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks a photo before upload: decodes it scaled down to fit 720 x 960 (turned upright by its
 * EXIF orientation) and writes it as an 80% JPEG, under the same base name, to a folder of the
 * app's cache directory.
 */
public class CompressHelper {
    private static final float MAX_WIDTH = 720f;
    private static final float MAX_HEIGHT = 960f;
    private static final int QUALITY = 80;

    private final File destinationDirectory;

    private CompressHelper(Context context) {
        destinationDirectory = new File(context.getCacheDir(), "CompressHelper");
    }

    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context);
    }

    /**
     * Returns the compressed copy, or the file itself when it cannot be decoded as an image.
     */
    public File compressToFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int degrees = readRotation(file);
        boolean upright = degrees % 180 == 0;
        // The limits apply to the picture as it is shown, i.e. after turning it.
        float scale = Math.min(1f, Math.min(
                MAX_WIDTH / (upright ? options.outWidth : options.outHeight),
                MAX_HEIGHT / (upright ? options.outHeight : options.outWidth)));
        int sampleSize = 1;
        while (sampleSize * 2 <= 1f / scale) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (decoded == null) {
            return file;
        }
        // Sampling only halves; the rest of the scaling and the turn are done with a matrix.
        float bitmapScale = Math.min(1f, Math.min(
                MAX_WIDTH / (upright ? decoded.getWidth() : decoded.getHeight()),
                MAX_HEIGHT / (upright ? decoded.getHeight() : decoded.getWidth())));
        Bitmap result = decoded;
        if (bitmapScale < 1f || degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postScale(bitmapScale, bitmapScale);
            matrix.postRotate(degrees);
            result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
            if (result != decoded) {
                decoded.recycle();
            }
        }

        destinationDirectory.mkdirs();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(destinationDirectory, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            result.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            throw new RuntimeException("cannot write " + out, e);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            result.recycle();
        }
        return out;
    }

    private static int readRotation(File file) {
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
