package com.obbetro.znwg.community;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertNotNull;

/** What the community tests share: taps, finding texts and rows, popups, the stand-in's rows. */
abstract class CommunityTestBase extends AppTestBase {

    /**
     * Taps a view, letting the main looper run before and after: ButterKnife's click listeners
     * ignore a tap until the looper has run since the last one. (Unlike AppTestBase.click, it
     * also lets the looper run before the tap.)
     */
    public static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static View decor(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void waitText(Activity a, String text) throws Exception {
        try {
            runUntil(() -> texts(decor(a)).contains(text), 10000);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(decor(a)));
        }
    }

    /** Taps the list row (the child of a RecyclerView) that shows the text, as a finger would. */
    static void clickText(Activity a, String text) {
        click(row(a, text));
    }

    static View row(Activity a, String text) {
        View v = findText(decor(a), text);
        assertNotNull("no \"" + text + "\" in " + texts(decor(a)), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void clickText(View root, String text) {
        click(findText(root, text));
    }

    static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static <T extends View> List<T> findAll(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findAll(((ViewGroup) v).getChildAt(i), type, out);
        }
        return out;
    }

    static ListView popupList() {
        return findAll(latestPopup().getContentView(), ListView.class, new ArrayList<>()).get(0);
    }

    /** Taps the given rows of a list's adapter (its rows' clickable part). */
    static void clickRows(ListView list, int clickableId, int... positions) {
        for (int p : positions) list.getAdapter().getView(p, null, list).findViewById(clickableId).performClick();
    }

    static JsonObject row(String table, String key, String value) {
        synchronized (StubServer.store()) {
            return StubServer.store().find(table, key, value);
        }
    }

    static String uidOf(String phone) {
        return Store.str(StubServer.store().accountByPhone(phone), "uid");
    }
}
