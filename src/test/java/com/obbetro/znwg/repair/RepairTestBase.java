package com.obbetro.znwg.repair;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import stub.server.Reply;
import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the repair tests: repairs put into the stand-in's store, lists, popups, photos, results. */
abstract class RepairTestBase extends AppTestBase {

    static final String WORKER_UID = "6a1f0c2e-0002-4b7d-9e21-5c0a00000002";
    static final String NOW = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAADAAAAAwCAIAAADYYG7QAAAAOklEQVR42u3OQQ0AAAgEoAtlOCMayxbOBxsBSPW8EiEhISEhISEhISEhISEhISEhISEhISEhISGhOwsyMxTERrqXiQAAAABJRU5ErkJggg==");

    /** A unique text for a repair's content. */
    static String unique(String what) {
        return what + System.nanoTime();
    }

    /**
     * A resident's repair of 翠湖花园 (they come from outside the app), in the given status; under
     * repair or done it belongs to 李师傅. Returns its id.
     */
    static String addRepair(String status, String content) {
        Store s = StubServer.store();
        synchronized (s) {
            String id = s.newId("rp", "repairs", "repairId");
            JsonObject r = Reply.obj("repairId", id, "communityId", "cm001", "reportType", "个人",
                    "dispatchType", "水电维修", "dispatchName", "测试住户", "telephone", "13900000099", "photoUrl", "",
                    "roomInfo", "1幢1单元102", "dispatchContent", content, "dispatchTime", NOW,
                    "startTime", NOW, "endTime", NOW, "status", status);
            r.add("repairImagesAry", array("repair-1.png"));
            r.add("traceRecordAry", new JsonArray());
            r.getAsJsonArray("traceRecordAry").add(Reply.obj("processingTime", NOW, "recordText", "测试住户提交了报修"));
            if (!"待派单".equals(status)) {
                for (String[] kv : new String[][]{{"EmployeeId", WORKER_UID}, {"EmployeeName", "李师傅"}, {"EmployeePhone", WORKER}, {"completionTime", ""}}) {
                    r.addProperty(kv[0], kv[1]);
                }
            }
            s.table("repairs").add(0, r);
            return id;
        }
    }

    static JsonArray array(String... names) {
        JsonArray a = new JsonArray();
        for (String n : names) a.add(n);
        return a;
    }

    static JsonObject repair(String id) {
        Store s = StubServer.store();
        synchronized (s) {
            return s.find("repairs", "repairId", id).deepCopy();
        }
    }

    static String field(String id, String key) {
        return Store.str(repair(id), key);
    }

    static void set(String id, String key, String value) {
        Store s = StubServer.store();
        synchronized (s) {
            s.find("repairs", "repairId", id).addProperty(key, value);
        }
    }

    /** The page of a tabbed screen (FragmentPagerAdapter) at index, made the current one. */
    static Fragment page(Activity a, int pagerId, int index) {
        ((ViewPager) a.findViewById(pagerId)).setCurrentItem(index);
        passTime(10);
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pagerId + ":" + index);
        assertNotNull(f);
        return f;
    }

    static RecyclerView list(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    /**
     * The row of the list that shows the text, once the list has loaded it. Find it again after the
     * main looper ran: the list may have laid itself out anew.
     */
    static View waitRow(final RecyclerView rv, final String text) throws Exception {
        final View[] row = new View[1];
        runUntil(() -> (row[0] = row(rv, text)) != null, 10000);
        return row[0];
    }

    /** The row that shows the text, or null. */
    static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            // A removed row stays a child while it animates out.
            if (rv.getChildAdapterPosition(child) == RecyclerView.NO_POSITION) continue;
            for (String t : texts(child)) {
                if (t.contains(text)) return child;
            }
        }
        return null;
    }

    static void waitText(final Activity a, final String text) throws Exception {
        runUntil(() -> shows(a, text), 10000);
    }

    static boolean shows(Activity a, String text) {
        for (String t : texts(a.getWindow().getDecorView())) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    /** Clicks the view and returns the activity the app then starts (checked by class). */
    static Intent clickStarts(View v, Class<? extends Activity> expected) {
        click(v);
        Intent i = nextStarted();
        assertNotNull("nothing started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The screen showed this toast (a reply to another screen's request may show one after it). */
    static void assertToast(String text) {
        assertTrue("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast(text));
    }

    /** Clicks a view that opens a single-choice popup (maybe after a reply) and picks the label with the prefix. */
    static void pick(View opener, String prefix) throws Exception {
        final PopupWindow before = latestPopup();
        click(opener);
        runUntil(() -> latestPopup() != before, 10000);
        ListView lv = optionList();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (lv.getAdapter().getItem(i).toString().startsWith(prefix)) {
                click(lv.getAdapter().getView(i, null, lv).findViewById(R.id.item_popup_in_survey_option_select_ll));
                return;
            }
        }
        throw new AssertionError("no option " + prefix);
    }

    /** The labels of the latest single-choice popup. */
    static ArrayList<String> options() {
        ListAdapter ad = optionList().getAdapter();
        ArrayList<String> out = new ArrayList<>();
        for (int i = 0; i < ad.getCount(); i++) out.add(ad.getItem(i).toString());
        return out;
    }

    private static ListView optionList() {
        return latestPopup().getContentView().findViewById(R.id.popup_in_survey_option_select_list_view);
    }

    /** Opens the time popup with the view and confirms the time it shows. */
    static void pickTime(View opener) {
        click(opener);
        click(latestPopup().getContentView().findViewById(R.id.tv_ensure));
    }

    /** Confirms the latest "sure" dialog and returns its text. */
    static String confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        String msg = texts(d.findViewById(R.id.tv_msg)).get(0);
        click(d.findViewById(R.id.btn_sure));
        return msg;
    }

    /**
     * Adds a photo through a nine-photo layout's "+" (its last cell): the permissions are granted,
     * the picker opens, and a picture file comes back from it as chosen.
     */
    static void addPhoto(Activity a, View ninePhotos) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        android.view.ViewGroup g = (android.view.ViewGroup) ninePhotos;
        click(g.getChildAt(g.getChildCount() - 1));
        Intent picker = nextStarted();
        assertTrue(picker.getComponent().getClassName().endsWith("BGAPhotoPickerActivity"));
        File f = new File(a.getCacheDir(), unique("photo") + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(PNG);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(f.getAbsolutePath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", chosen));
    }

    /** Hands the result the finished child set back to the activity that started it. */
    static void returnTo(Activity host, Intent started, Activity child) {
        assertTrue(child + " still open", child.isFinishing());
        shadowOf(host).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    static int photos(Activity a, int id) {
        return ((BGANinePhotoLayout) a.findViewById(id)).getItemCount();
    }
}
