// Stand-in for BGAQRCode's cn.bingoogolapple.qrcode.core.QRCodeView (1.1.x API). The camera is a
// device, so the "camera frames" come from an image file:
//   - the system property  qrcode.frame=/path/to/image.png   (e.g. -Dqrcode.frame=... on the JVM), or
//   - QRCodeView.setFramePath(String) / QRCodeView.setFrameBitmap(Bitmap) (static, for tests; they
//     take precedence over the property; pass null to fall back to the property).
// Under Robolectric a frame read from a file has real pixels only in GraphicsMode NATIVE.
// startCamera() "opens" the camera: with a frame source that cannot be read it reports
// Delegate.onScanQRCodeOpenCameraError(); with no source at all it shows nothing. startSpot()
// opens the camera and, 1 s later on the main looper, decodes the current frame there (ZBarView
// does it with the served zxing core); a code found goes to Delegate.onScanQRCodeSuccess(String)
// and ends spotting until the next startSpot(); a frame without a code is tried again every
// 0.5 s while spotting. Calling startSpot() again before the delay has run restarts the delay
// (one result, not two). stopCamera()/onDestroy() stop everything. There is no torch: the
// flashlight calls only tint the scan box. The view draws the frame (fitted) and, after
// showScanRect(), the square scan box.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public abstract class QRCodeView extends RelativeLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private static final String FRAME_PROPERTY = "qrcode.frame";
    private static final int SPOT_DELAY_MS = 1000;
    private static final int RETRY_DELAY_MS = 500;

    private static String framePath;
    private static Bitmap frameBitmap;

    /** Names the image file that stands for the camera picture; null falls back to the property. */
    public static void setFramePath(String path) {
        framePath = path;
        frameBitmap = null;
    }

    /** Sets the picture the camera "sees"; null falls back to the path or the property. */
    public static void setFrameBitmap(Bitmap bitmap) {
        frameBitmap = bitmap;
    }

    protected Delegate mDelegate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cameraOpen;
    private boolean spotting;
    private boolean showScanRect;
    private boolean flashlightOn;
    private Bitmap shownFrame;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable spotTask = new Runnable() {
        @Override
        public void run() {
            if (!spotting || !cameraOpen) {
                return;
            }
            Bitmap frame = readFrame();
            showFrame(frame);
            String result = frame != null ? processBitmap(frame) : null;
            if (result != null && result.length() > 0) {
                spotting = false;
                if (mDelegate != null) {
                    mDelegate.onScanQRCodeSuccess(result);
                }
            } else if (frame != null) {
                handler.postDelayed(this, RETRY_DELAY_MS);
            }
        }
    };

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.BLACK);
    }

    /** Decodes one frame; returns the code's text, or null when the frame holds none. */
    protected abstract String processBitmap(Bitmap frame);

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startCamera() {
        if (cameraOpen) {
            return;
        }
        Bitmap frame = readFrame();
        if (frame == null && sourcePath() != null) {
            if (mDelegate != null) {
                mDelegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        cameraOpen = true;
        showFrame(frame);
    }

    public void stopCamera() {
        stopSpot();
        cameraOpen = false;
        showFrame(null);
    }

    public void startSpot() {
        startCamera();
        spotting = true;
        handler.removeCallbacks(spotTask);
        handler.postDelayed(spotTask, SPOT_DELAY_MS);
    }

    private void stopSpot() {
        spotting = false;
        handler.removeCallbacks(spotTask);
    }

    public void showScanRect() {
        showScanRect = true;
        invalidate();
    }

    public void openFlashlight() {
        flashlightOn = true;
    }

    public void closeFlashlight() {
        flashlightOn = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    private static String sourcePath() {
        if (framePath != null) {
            return framePath;
        }
        return System.getProperty(FRAME_PROPERTY);
    }

    private static Bitmap readFrame() {
        if (frameBitmap != null) {
            return frameBitmap;
        }
        String path = sourcePath();
        if (path == null || !new File(path).canRead()) {
            return null;
        }
        // read the bytes with java.io and decode them from memory
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            byte[] data = bytes.toByteArray();
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            return null;
        }
    }

    private void showFrame(Bitmap frame) {
        shownFrame = frame;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (shownFrame != null && shownFrame.getWidth() > 0 && shownFrame.getHeight() > 0) {
            float scale = Math.min((float) width / shownFrame.getWidth(), (float) height / shownFrame.getHeight());
            float w = shownFrame.getWidth() * scale;
            float h = shownFrame.getHeight() * scale;
            RectF dst = new RectF((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f);
            canvas.drawBitmap(shownFrame, null, dst, paint);
        }
        if (showScanRect) {
            int side = Math.min(width, height) * 2 / 3;
            Rect box = new Rect((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            paint.setColor(flashlightOn ? Color.YELLOW : Color.WHITE);
            canvas.drawRect(box, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
