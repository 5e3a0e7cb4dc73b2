package com.obbetro.znwg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obbetro.znwg.ui.activity.LoginActivity;
import com.obbetro.znwg.ui.activity.MainActivity;
import com.obbetro.znwg.utils.FileUtils;
import com.obbetro.znwg.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app in Robolectric against the server stand-in: start screens, follow the screens they start. */
public abstract class AppTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    /** A test that failed between a tap and the looper's next run leaves ButterKnife's taps disabled. */
    @Before
    public void enableTaps() throws Exception {
        java.lang.reflect.Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
    }

    /**
     * Each test is a new app with new folders, as after a restart; but the JVM's statics outlive it:
     * FileUtils' task file path and FileProvider's folder cache are pointed at this test's app.
     */
    @Before
    public void followThisTestsApp() throws Exception {
        FileUtils.taskDataPath = RuntimeEnvironment.getApplication().getFilesDir().getPath() + java.io.File.separator + "taskdata.json";
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        synchronized (cache.get(null)) {
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        }
    }

    /**
     * Lets replies to the requests a test's screens made arrive before the test ends: one that
     * arrived between two tests would touch its screen while Robolectric sets up the next test.
     */
    @After
    public void drainReplies() throws Exception {
        for (long end = System.currentTimeMillis() + 300; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the main looper run (network replies arrive from Rx's io threads) until the condition holds. */
    public static void runUntil(Callable<Boolean> condition, long timeoutMs) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** Lets the main looper's clock run on by the given time, e.g. past a splash delay. */
    public static void passTime(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app started, skipping the system's own (permission requests). */
    public static Intent nextStarted() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Starts the activity that the app asked to start last, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return launch(cls, intent);
    }

    /** Waits until the app starts another activity and opens it. */
    public static Activity followNext(long timeoutMs) throws Exception {
        final Intent[] started = new Intent[1];
        runUntil(() -> (started[0] = nextStarted()) != null, timeoutMs);
        return follow(started[0]);
    }

    /** Seeded accounts (stubs/server/seed.json): a manager (accountType "1") and a worker ("2"). */
    public static final String MANAGER = "13800000001", MANAGER_PASSWORD = "abc12345";
    public static final String WORKER = "13800000002", WORKER_PASSWORD = "work1234";

    /** Logs in through the login screen, as a person does, and returns the main screen it opens. */
    public static Activity loginAs(String account, String password) throws Exception {
        SPUtils.saveBoolean(RuntimeEnvironment.getApplication(), "guide_is_first", false);
        Activity login = launch(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_et_username)).setText(account);
        ((EditText) login.findViewById(R.id.login_et_password)).setText(password);
        login.findViewById(R.id.item_after_sales_checkBox).performClick();
        login.findViewById(R.id.bt_login).performClick();
        Activity main = followNext(15000);
        if (!(main instanceof MainActivity)) throw new AssertionError("login ended on " + main);
        return main;
    }

    /**
     * Clicks like a person: ButterKnife's click listeners take one click, then wait for the main
     * looper to let the next one through.
     */
    public static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The text of the screen's TextView with the id. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Forgets the activities started so far. */
    public static void drain() {
        while (nextStarted() != null) {
            // skip
        }
    }

    /** The popup window shown last (it may be dismissed by now). */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The text of the latest toast. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with the text has shown (others may follow it at once). */
    public static void waitToast(final String text) throws Exception {
        runUntil(() -> ShadowToast.showedToast(text), 10000);
    }

    /** A private field's value, read by reflection. */
    public static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The texts that a person sees on the screen, in layout order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
