package com.obbetro.znwg.patrol;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obbetro.znwg.AppTestBase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import stub.server.Store;
import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** What the patrol and door tests share: the scanner's picture, the network, photos, rows and popups. */
abstract class PatrolTestBase extends AppTestBase {

    @Before
    public void grantCameraAndNetwork() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        QRCodeView.setFramePath(null);
        network(true);
    }

    /**
     * ButterKnife's click listener ignores a tap until the main looper has run since the last one.
     * (Unlike AppTestBase.click, it also lets the looper run before the tap.)
     */
    public static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Puts the QR code of the text in front of the scanner and lets the scan screen spot it. */
    static void scan(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                java.util.Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int[] px = new int[m.getWidth() * m.getHeight()];
        for (int i = 0; i < px.length; i++) px[i] = m.get(i % m.getWidth(), i / m.getWidth()) ? 0xff000000 : 0xffffffff;
        Bitmap frame = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        frame.setPixels(px, 0, m.getWidth(), 0, 0, m.getWidth(), m.getHeight());
        QRCodeView.setFrameBitmap(frame);
        passTime(1100);
    }

    /** The code of a patrol point, as printed at the point. */
    static String pointCode(String patrolId, String name, String type) {
        return "{\"data\":{\"patrolId\":\"" + patrolId + "\",\"name\":\"" + name + "\",\"type\":\"" + type + "\"}}";
    }

    /** Takes the device's network away (false) or gives it back. */
    static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** A photo on the device, where the camera keeps them. */
    static File photo(String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "znwg");
        dir.mkdirs();
        File f = new File(dir, name);
        writeJpeg(f);
        return f;
    }

    static void writeJpeg(File f) throws Exception {
        f.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, (x * 4) << 16 | (y * 5) << 8);
        ImageIO.write(img, "jpg", f);
    }

    /**
     * Answers the photo picker the screen just opened: it is started, the photo is ticked and
     * confirmed, and its result goes back to the screen.
     */
    static void pickPhoto(Activity screen, File photo) throws Exception {
        Intent request = nextStarted();
        Activity picker = follow(request);
        AdapterView<?> grid = find(picker.getWindow().getDecorView(), AdapterView.class);
        int pos = -1;
        for (int i = 0; i < grid.getCount(); i++) if (photo.getAbsolutePath().equals(grid.getItemAtPosition(i))) pos = i;
        grid.performItemClick(null, pos, pos);
        click(textView(picker, "确定(1/"));
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The first view of the class in the tree (depth first), or null. */
    @SuppressWarnings("unchecked")
    static <T> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The shown TextView whose text starts with the text. */
    static TextView textView(Activity a, String start) {
        return textView(a.getWindow().getDecorView(), start);
    }

    static TextView textView(View v, String start) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(start)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), start);
                if (t != null) return t;
            }
        }
        return null;
    }

    static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Lays the screen out (as a frame would) and returns the list's row at the position. */
    static View row(Activity a, RecyclerView list, int position) {
        layout(a);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void layout(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 4000);
    }

    /** The content of the popup window shown last. */
    static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? null : p.getContentView();
    }

    /** Taps the view and returns the toast the tap showed, or null when it showed none. */
    static String toastOf(View v) {
        int before = ShadowToast.shownToastCount();
        click(v);
        return ShadowToast.shownToastCount() > before ? toast() : null;
    }

    /** Waits until the server's reply has let the screen show the text. */
    static void waitFor(Activity a, String text) throws Exception {
        runUntil(() -> textView(a, text) != null, 10000);
    }

    /** Runs code on the stand-in's store while holding its lock. */
    static <T> T inStore(java.util.function.Function<Store, T> f) {
        Store s = StubServer.store();
        synchronized (s) {
            return f.apply(s);
        }
    }
}
