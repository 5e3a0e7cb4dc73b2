package com.obbetro.znwg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obbetro.znwg.ui.activity.SplashActivity;
import com.obbetro.znwg.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (not part of the test run): starts the server stand-in and the
 * launcher activity, lets the main looper run until the app settles on a screen, prints that
 * screen's texts and saves a screenshot to target/screenshot.png.
 * -Dstart.state=first (default: the guide), loggedout (the login screen), or loggedin (logs in
 * through the login screen with -Dstart.account / -Dstart.password, then starts again).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        String state = System.getProperty("start.state", "first");
        if (!state.equals("first")) {
            SPUtils.saveBoolean(MyApplication.getContext(), "guide_is_first", false);
        }
        if (state.equals("loggedin")) {
            loginAs(System.getProperty("start.account", MANAGER), System.getProperty("start.password", MANAGER_PASSWORD));
        }
        Activity screen = settle(launch(SplashActivity.class, new Intent()));
        View decor = screen.getWindow().getDecorView();
        System.out.println("=== " + screen.getClass().getSimpleName() + " ===");
        for (String t : texts(decor)) System.out.println(t);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("start.screenshot", "target/screenshot.png"));
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /** Follows the screens that the app starts by itself until it stops starting new ones. */
    private static Activity settle(Activity current) throws Exception {
        while (true) {
            passTime(2100);
            final Intent[] next = new Intent[1];
            try {
                runUntil(() -> (next[0] = nextStarted()) != null, 8000);
            } catch (AssertionError settled) {
                return current;
            }
            current = follow(next[0]);
        }
    }
}
