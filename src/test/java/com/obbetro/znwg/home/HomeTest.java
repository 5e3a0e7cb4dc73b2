/*
 * Checks the home tab under Robolectric: which tiles each account type gets, where each tile and
 * push bundle leads, the repair badges, and today's patrols saved on the device. Tests log in
 * through AppTestBase and read GridView adapters directly. Taps go through performItemClick, and
 * the started intent is polled with started() and reduced to a short screen name. Badge
 * expectations are counted from StubServer's store under its lock, so they follow whatever the
 * seeds hold. Push bundles are passed as the "get_message" extra to MainActivity, or to
 * SplashActivity, which hands them on directly or after the gesture lock.
 */
package com.obbetro.znwg.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.customView.CustomLockView;
import com.obbetro.znwg.customView.gesturePassword.LockUtil;
import com.obbetro.znwg.model.MyTodayPatrolsRes;
import com.obbetro.znwg.ui.activity.MainActivity;
import com.obbetro.znwg.ui.activity.SplashActivity;
import com.obbetro.znwg.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab (grid per accountType, badges, tiles, today's patrols) and push routing. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    static final String MANAGER_UID = "6a1f0c2e-0001-4b7d-9e21-5c0a00000001";
    /**
     * The worker's uid, used to count the repairs assigned to that account.
     */
    static final String WORKER_UID = "6a1f0c2e-0002-4b7d-9e21-5c0a00000002";


    /** The first view under root showing exactly this text, or null. */
    static View find(View root, String text) {
        // Depth-first and in child order, so the first exact text match wins. Text that only
        // contains the target does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        // The instanceof test in the loop condition ends the search at leaf views.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Waits until the screen, laid out tall for all its rows, shows the text. */
    static View shown(Activity a, String text) throws Exception {
        // A one-element array lets the lambda hand out the view it found.
        final View[] v = new View[1];
        runUntil(() -> {
            View root = a.getWindow().getDecorView();
            // Every poll measures and lays out the window 480 wide and 6000 tall, so list rows
            // below a normal screen height also get created and become searchable.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 6000);
            return (v[0] = find(root, text)) != null;
        }, 10000);
        return v[0];
    }

    static List<String> screen(Activity a) {
        // Lets 100 ms of posted work run before the texts are read.
        passTime(100);
        return texts(a.getWindow().getDecorView());
    }

    /** Taps the list row or clickable view that holds this view. */
    static View tap(View text, boolean longPress) {
        View v = text;
        while (!(v.getParent() instanceof ListView) && !v.hasOnClickListeners()) v = (View) v.getParent();
        if (v.getParent() instanceof ListView) {
            ListView list = (ListView) v.getParent();
            // The position is taken from the list itself, so the item click reports the right row.
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else if (longPress) {
            v.performLongClick();
        } else {
            v.performClick();
        }
        return v;
    }

    static Intent started() throws Exception {
        final Intent[] i = new Intent[1];
        // Polls until an activity has been started, for up to 10 s.
        runUntil(() -> (i[0] = nextStarted()) != null, 10000);
        return i[0];
    }

    static String name(Intent i) {
        // For example, ".ui.activity.RepairToDealActivity" becomes "RepairToDeal".
        return i.getComponent().getShortClassName().replace(".ui.activity.", "").replace("Activity", "");
    }

    /** The tiles' labels of a home grid, once it is filled. */
    static List<String> tiles(Activity main, int grid) throws Exception {
        GridView g = main.findViewById(grid);
        // Waits until the grid's adapter has at least one tile.
        runUntil(() -> g.getAdapter().getCount() > 0, 10000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getAdapter().getCount(); i++) out.add(tile(g, i, R.id.text));
        return out;
    }

    static String tile(GridView g, int i, int view) {
        // getView with no convertView builds a fresh tile view. A hidden label reads as "", so an
        // absent badge is compared as an empty string.
        TextView t = g.getAdapter().getView(i, null, g).findViewById(view);
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    static Intent tapTile(Activity main, int grid, String label) throws Exception {
        GridView g = main.findViewById(grid);
        // The position is the label's index in the adapter order, the same index the tap uses.
        int i = tiles(main, grid).indexOf(label);
        drain();
        g.performItemClick(g.getAdapter().getView(i, null, g), i, i);
        return started();
    }

    static String badge(Activity main, String label) throws Exception {
        GridView g = main.findViewById(R.id.gridViewTop);
        // The badge is the repair-count view of the tile with that label in the top grid.
        return tile(g, tiles(main, R.id.gridViewTop).indexOf(label), R.id.reqair_todo_num_tv);
    }

    static Fragment shownTab(Activity main, int tab) {
        // Clicks the tab button, then returns the fragment in fragment_container that is not
        // hidden. get() fails if there is none.
        main.findViewById(tab).performClick();
        passTime(100);
        return ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> !f.isHidden() && f.getId() == R.id.fragment_container).findFirst().get();
    }

    /** Repairs of cm001 in a state (and assigned to uid, when given). */
    static int repairs(String status, String uid) {
        // Counts only cm001 repairs. A null uid counts them whoever they are assigned to.
        int n = 0;
        synchronized (StubServer.store()) {
            for (JsonObject r : StubServer.store().where("repairs", "communityId", "cm001")) {
                if (Store.str(r, "status").equals(status) && (uid == null || uid.equals(Store.str(r, "EmployeeId")))) n++;
            }
        }
        return n;
    }


    @Test
    public void managerAndWorkerGetTheirTilesAndTabs() throws Exception {
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        List<String> top = tiles(main, R.id.gridViewTop);
        // The manager's top grid holds 14 tiles, and the statistics area is visible to the
        // manager.
        assertEquals(14, top.size());
        assertEquals(Arrays.asList("报修派单", "报修待办", "公区报修", "房产绑定"), top.subList(0, 4));
        assertEquals(Arrays.asList("报修统计", "财务统计"), tiles(main, R.id.gridViewBottom));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_data_statistics).getVisibility());
        assertEquals("StaticsBossFragment", shownTab(main, R.id.main_statistics_btn).getClass().getSimpleName());

        // The worker's top grid has 8 tiles without the dispatch or notice tiles, and the
        // statistics area is gone.
        main = loginAs(WORKER, WORKER_PASSWORD);
        top = tiles(main, R.id.gridViewTop);
        assertEquals(8, top.size());
        assertFalse(top.contains("报修派单") || top.contains("发布公告"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_data_statistics).getVisibility());
        assertEquals("StatisticsFragment", shownTab(main, R.id.main_statistics_btn).getClass().getSimpleName());
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        String[] screens = {"报修派单", "RepairToDispatch", "报修待办", "RepairToDeal",
                "公区报修", "AddPublicAreaRepair", "房产绑定", "HouseBind", "巡视巡检", "InspectionTask",
                "投诉建议", "TablayoutSelect", "通知公告", "AllNotice", "发布公告", "ReleaseNotice",
                "社区动态", "CommunityDnamic", "行业资讯", "IndustryInfo", "远程开门", "RemoteOpen",
                "扫码开门", "ScanOpen", "考勤打卡", "PunchIn", "视频监控", "VideoMonitorList",
                "报修统计", "Statistics", "财务统计", "PayStatistics"};
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        for (int i = 0; i < screens.length; i += 2) {
            // The first 14 label pairs (i < 28) are top-grid tiles. The last two are in the bottom
            // grid.
            int grid = i < 28 ? R.id.gridViewTop : R.id.gridViewBottom;
            Intent opened = tapTile(main, grid, screens[i]);
            assertEquals(screens[i], screens[i + 1], name(opened));
            // Index 10 is 投诉建议, whose screen gets its title through an extra.
            if (i == 10) assertEquals("投诉建议", opened.getStringExtra("title"));
        }
        // Without patrols today the inspection tile opens the ad-hoc inspection.
        Intent inspect = tapTile(loginAs("13800000003", "pass1234"), R.id.gridViewTop, "巡视巡检");
        assertEquals("Inspect", name(inspect));
        assertEquals(1, inspect.getIntExtra("type", 0));
    }

    @Test
    public void badgesCountTheRepairsAndFollowANewOne() throws Exception {
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        int waiting = repairs("待派单", null);
        // The dispatch badge must equal the store's count of 待派单 repairs.
        assertEquals(String.valueOf(waiting), badge(main, "报修派单"));

        // A public repair reported from the tile's screen: the "switch" event brings the new count.
        Activity report = follow(tapTile(main, R.id.gridViewTop, "公区报修"));
        // Selecting the first fault type throws a RuntimeException while the types are still
        // loading, so the call is retried until it passes.
        runUntil(() -> {
            try {
                ((OnSingleOptionSelectListener) report).onInSurveyOptionSelect("", 0); // the first fault type
                return true;
            } catch (RuntimeException typesNotLoadedYet) {
                return false;
            }
        }, 10000);
        ((TextView) report.findViewById(R.id.add_public_area_repair_address)).setText("3幢大堂");
        ((TextView) report.findViewById(R.id.add_public_area_repair_content_et)).setText("大堂顶灯不亮");
        report.findViewById(R.id.bt_commit).performClick();
        // Committing the report must raise the badge, and the store, by exactly one.
        runUntil(() -> String.valueOf(waiting + 1).equals(badge(main, "报修派单")), 10000);
        assertEquals(waiting + 1, repairs("待派单", null));

        Activity worker = loginAs(WORKER, WORKER_PASSWORD);
        // The worker's to-do badge counts only the 维修中 repairs assigned to the worker.
        assertEquals(String.valueOf(repairs("维修中", WORKER_UID)), badge(worker, "报修待办"));
    }

    @Test
    public void todaysPatrolsAreKeptOnTheDevice() throws Exception {
        // Creates the folder of the task file before saving into it.
        new File(FileUtils.taskDataPath).getParentFile().mkdirs();
        // Two stale tasks are saved: one with its input filled in and one left empty.
        FileUtils.saveFile(Arrays.asList(oldTask("old-filled", "有积水"), oldTask("old-empty", "")));

        Activity main = loginAs(WORKER, WORKER_PASSWORD);
        List<String> kept = new ArrayList<>();
        runUntil(() -> {
            kept.clear();
            for (MyTodayPatrolsRes.TodayPatrol t : FileUtils.readTaskJson()) kept.add(t.getTaskId());
            // Waits until the empty stale task has been dropped from the file.
            return !kept.contains("old-empty");
        }, 10000);
        // The filled stale task is kept, and today's tasks, whose ids start with "pl", come first.
        assertTrue(kept.contains("old-filled") && kept.size() >= 2 && kept.get(0).startsWith("pl"));
        // With tasks today the inspection tile opens them.
        assertEquals("InspectionTask", name(tapTile(main, R.id.gridViewTop, "巡视巡检")));
    }

    private static MyTodayPatrolsRes.TodayPatrol oldTask(String id, String value) {
        // Builds the task from JSON text. The field names, "enent" among them, are the ones the
        // model reads.
        return new Gson().fromJson("{\"taskId\":\"" + id + "\",\"route\":\"旧路线\",\"time\":\"2020-01-01 08:00\",\"addressInfo\":"
                + "[{\"taskId\":\"" + id + "\",\"address\":\"东门\",\"addressId\":\"ip001\",\"enent\":"
                + "[{\"id\":\"1\",\"name\":\"情况说明\",\"type\":\"input\",\"value\":\"" + value + "\"}]}]}", MyTodayPatrolsRes.TodayPatrol.class);
    }


    @Test
    public void pushBundlesOpenTheScreenTheyName() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        // Pairs of push type and the screen it must open.
        String[] routes = {"PUSH_WORKORDER", "RepairDetai", "PUSH_WORKCHANGECAUCLE", "RepairToDeal",
                "PUSH_TOUSU", "TablayoutSelect", "PUSH_GEREN", "RepairToDispatch",
                "PUSH_RENZHENG", "HouseBind", "PUSH_GONGQU_WEIXIU", "RepairToDeal",
                "PUSH_REPAIR_CANCEL", "RepairCancel"};
        for (int i = 0; i < routes.length; i += 2) {
            drain();
            // Each bundle reaches MainActivity as its "get_message" extra.
            launch(MainActivity.class, new Intent().putExtra("get_message", push(routes[i], "rp003")));
            Intent opened = started();
            assertEquals(routes[i], routes[i + 1], name(opened));
            // Pair 0 (PUSH_WORKORDER) must pass the repair id on.
            if (i == 0) assertEquals("rp003", opened.getStringExtra("repairId"));
            // Pair 4 (PUSH_TOUSU) opens the complaints screen with its title extra.
            if (i == 4) assertEquals("投诉建议", opened.getStringExtra("title"));
        }

        // The splash hands the bundle on to the main screen, and so does the gesture lock.
        drain();
        launch(SplashActivity.class, new Intent().putExtra("get_message", push("PUSH_REPAIR_CANCEL", "rp007")));
        // Lets 2.1 s pass so the splash moves on to the next screen.
        passTime(2100);
        assertTrue(followNext(10000) instanceof MainActivity);
        Intent cancel = started();
        assertEquals("RepairCancel", name(cancel));
        assertEquals("rp007", cancel.getStringExtra("repairId"));

        // Saving the pattern 0-1-2 and turning the lock on makes the splash open the lock screen
        // instead.
        LockUtil.setPwdToDisk(RuntimeEnvironment.getApplication(), new int[]{0, 1, 2});
        LockUtil.setPwdStatus(RuntimeEnvironment.getApplication(), true);
        launch(SplashActivity.class, new Intent().putExtra("get_message", push("PUSH_RENZHENG", "")));
        passTime(2100);
        Activity lock = followNext(10000);
        assertEquals("LoginLockActivity", lock.getClass().getSimpleName());
        // Drawing the saved pattern unlocks, and the bundle then opens HouseBind.
        draw(lock.findViewById(R.id.cl), 0, 1, 2);
        assertTrue(follow(nextStarted()) instanceof MainActivity);
        assertEquals("HouseBind", name(started()));
    }

    private static Bundle push(String type, String repairId) {
        Bundle b = new Bundle();
        b.putString("type", type);
        b.putString("repairId", repairId);
        return b;
    }

    /** Draws a pattern through the points (0..8, row by row) on the nine-point lock view. */
    private static void draw(CustomLockView v, int... points) {
        // Each cell is a third of the shorter side, and the 3×3 grid is centred in the view.
        float cell = Math.min(v.getWidth(), v.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        // Sends points.length + 1 events: DOWN at the first point, MOVE for the following ones,
        // and UP again at the last point. For 0, 1, 2 that is DOWN@0, MOVE@1, MOVE@2, UP@2.
        for (int i = 0; i <= points.length; i++) {
            int p = points[Math.min(i, points.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Each point is hit at its cell's centre. In a 300×300 view the cell is 100, so point
            // 2 lands at (250, 50).
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, (v.getWidth() - 3 * cell) / 2 + cell * (p % 3 + .5f),
                    (v.getHeight() - 3 * cell) / 2 + cell * (p / 3 + .5f), 0));
        }
        // Runs the lock view's queued work so its result is handled before the test goes on.
        ShadowLooper.idleMainLooper();
    }
}
