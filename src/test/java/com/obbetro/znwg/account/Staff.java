package com.obbetro.znwg.account;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.customView.CustomLockView;
import com.obbetro.znwg.utils.SslContextFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stub.server.Reply;
import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the account tests share: staff accounts made for one test, taps, toasts, gestures, pages. */
final class Staff {

    private static final Random RANDOM = new Random();

    private Staff() {
    }

    static Store store() {
        return StubServer.store();
    }

    /** A phone number no account has yet. */
    static String newPhone() {
        Store store = store();
        synchronized (store) {
            String phone;
            do {
                phone = "137" + String.format(Locale.ROOT, "%08d", RANDOM.nextInt(100000000));
            } while (store.accountByPhone(phone) != null);
            return phone;
        }
    }

    /**
     * A new staff account (accountType "1", password "pass1234") of the given communities, as the
     * seed writes one; login starts in the first. Its place in each is the community's first department.
     */
    static String staff(String... communityIds) {
        return create(newPhone(), "pass1234", communityIds).get("account").getAsString();
    }

    static JsonObject create(String phone, String password, String... communityIds) {
        Store store = store();
        synchronized (store) {
            JsonArray members = new JsonArray();
            for (int i = 0; i < communityIds.length; i++) {
                members.add(Reply.obj("communityId", communityIds[i], "accountType", "1", "defaultCommunity", i == 0 ? "1" : "0",
                        "position", "客服专员", "departmentId",
                        Store.str(store.where("departments", "communityId", communityIds[i]).get(0), "departmentId")));
            }
            JsonObject a = Reply.obj("uid", UUID.randomUUID().toString(), "rid", store.newId("r", "accounts", "rid"),
                    "account", phone, "passwordMd5", Store.md5(password), "name", "员工" + phone.substring(7),
                    "headImage", "avatar-13800000001.png", "members", members);
            store.table("accounts").add(a);
            return a;
        }
    }

    /** A tap as a person makes it: only on a view that is enabled. */
    static void tap(View v) {
        assertTrue("enabled: " + v, v.isEnabled());
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the Mine tab of the main screen and waits for its user info from the server. */
    static View mineTab(Activity main) throws Exception {
        tap(main.findViewById(R.id.main_finance_btn));
        final View[] name = new View[1];
        AppTestBase.runUntil(() -> (name[0] = main.findViewById(R.id.user_name_tv)) != null
                && name[0].isShown() && !((android.widget.TextView) name[0]).getText().toString().isEmpty(), 10000);
        return name[0].getRootView();
    }

    /** Draws a pattern through the points (0..8, row by row) on the nine-point lock view. */
    static void draw(CustomLockView v, int... points) {
        float size = Math.min(v.getWidth(), v.getHeight());
        assertTrue("lock view laid out", size > 0);
        float cell = size / 3f, left = (v.getWidth() - size) / 2f, top = (v.getHeight() - size) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float x = left + cell * (points[i] % 3) + cell / 2f, y = top + cell * (points[i] / 3) + cell / 2f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == points.length - 1) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_UP, x, y, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    /** A tap on a view that reacts to touches (the slide switch). */
    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Fetches a URL as the web view or the image loader would: over the network, trusting what the app trusts. */
    static byte[] fetch(String url) throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(new SslContextFactory().getSslSocket(RuntimeEnvironment.getApplication()).getSocketFactory())
                .build();
        try (Response r = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(url, 200, r.code());
            return r.body().bytes();
        }
    }
}
