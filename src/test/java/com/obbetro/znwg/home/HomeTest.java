package com.obbetro.znwg.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.model.MyTodayPatrolsRes;
import com.obbetro.znwg.ui.activity.AddPublicAreaRepairActivity;
import com.obbetro.znwg.ui.activity.AllNoticeActivity;
import com.obbetro.znwg.ui.activity.CommunityDnamicActivity;
import com.obbetro.znwg.ui.activity.HouseBindActivity;
import com.obbetro.znwg.ui.activity.IndustryInfoActivity;
import com.obbetro.znwg.ui.activity.InspectActivity;
import com.obbetro.znwg.ui.activity.InspectionTaskActivity;
import com.obbetro.znwg.ui.activity.PayStatisticsActivity;
import com.obbetro.znwg.ui.activity.PunchInActivity;
import com.obbetro.znwg.ui.activity.ReleaseNoticeActivity;
import com.obbetro.znwg.ui.activity.RemoteOpenActivity;
import com.obbetro.znwg.ui.activity.RepairToDealActivity;
import com.obbetro.znwg.ui.activity.RepairToDispatchActivity;
import com.obbetro.znwg.ui.activity.ScanOpenActivity;
import com.obbetro.znwg.ui.activity.StatisticsActivity;
import com.obbetro.znwg.ui.activity.TablayoutSelectActivity;
import com.obbetro.znwg.ui.activity.VideoMonitorListActivity;
import com.obbetro.znwg.ui.fragment.StaticsBossFragment;
import com.obbetro.znwg.ui.fragment.StatisticsFragment;
import com.obbetro.znwg.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home tab: the function grid per accountType, its badges, its tiles, today's patrols on the device. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    private static final String MANAGER_UID = "6a1f0c2e-0001-4b7d-9e21-5c0a00000001";
    private static final String WORKER_UID = "6a1f0c2e-0002-4b7d-9e21-5c0a00000002";

    /** Waits until the grid shows its tiles and returns their labels (and badges), in order. */
    static List<String> tiles(Activity main, int grid) throws Exception {
        GridView g = main.findViewById(grid);
        runUntil(() -> g.getAdapter().getCount() > 0, 10000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            out.add(((TextView) g.getAdapter().getView(i, null, g).findViewById(R.id.text)).getText().toString());
        }
        return out;
    }

    static Fragment shownTab(Activity main, int tab) {
        main.findViewById(tab).performClick();
        passTime(100);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getId() == R.id.fragment_container) return f;
        }
        return null;
    }

    /** Repairs of cm001 in a state, and of those the ones assigned to uid (all when null). */
    static int repairs(String status, String uid) {
        int n = 0;
        synchronized (StubServer.store()) {
            for (JsonObject r : StubServer.store().where("repairs", "communityId", "cm001")) {
                if (Store.str(r, "status").equals(status) && (uid == null || uid.equals(Store.str(r, "EmployeeId")))) n++;
            }
        }
        return n;
    }

    static String badge(Activity main, String label) {
        GridView g = main.findViewById(R.id.gridViewTop);
        for (int i = 0; i < g.getAdapter().getCount(); i++) {
            View tile = g.getAdapter().getView(i, null, g);
            if (texts(tile).contains(label)) {
                TextView num = tile.findViewById(R.id.reqair_todo_num_tv);
                return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
            }
        }
        throw new AssertionError("no tile " + label);
    }

    @Test
    public void managerAndWorkerSeeTheirOwnTilesAndTabs() throws Exception {
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        List<String> top = tiles(main, R.id.gridViewTop);
        assertEquals(14, ((GridView) main.findViewById(R.id.gridViewTop)).getAdapter().getCount());
        assertEquals(Arrays.asList("报修派单", "报修待办", "公区报修", "房产绑定"), top.subList(0, 4));
        assertEquals(Arrays.asList("报修统计", "财务统计"), tiles(main, R.id.gridViewBottom));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_data_statistics).getVisibility());
        assertTrue(shownTab(main, R.id.main_statistics_btn) instanceof StaticsBossFragment);

        main = loginAs(WORKER, WORKER_PASSWORD);
        top = tiles(main, R.id.gridViewTop);
        assertEquals(8, ((GridView) main.findViewById(R.id.gridViewTop)).getAdapter().getCount());
        assertFalse(top.contains("报修派单"));
        assertFalse(top.contains("发布公告"));
        assertTrue(top.contains("报修待办"));
        assertEquals(View.GONE, main.findViewById(R.id.ll_data_statistics).getVisibility());
        assertTrue(shownTab(main, R.id.main_statistics_btn) instanceof StatisticsFragment);
    }

    @Test
    public void eachTileOpensItsScreen() throws Exception {
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("报修派单", RepairToDispatchActivity.class);
        screens.put("报修待办", RepairToDealActivity.class);
        screens.put("公区报修", AddPublicAreaRepairActivity.class);
        screens.put("房产绑定", HouseBindActivity.class);
        screens.put("巡视巡检", InspectionTaskActivity.class);
        screens.put("投诉建议", TablayoutSelectActivity.class);
        screens.put("通知公告", AllNoticeActivity.class);
        screens.put("发布公告", ReleaseNoticeActivity.class);
        screens.put("社区动态", CommunityDnamicActivity.class);
        screens.put("行业资讯", IndustryInfoActivity.class);
        screens.put("远程开门", RemoteOpenActivity.class);
        screens.put("扫码开门", ScanOpenActivity.class);
        screens.put("考勤打卡", PunchInActivity.class);
        screens.put("视频监控", VideoMonitorListActivity.class);
        screens.put("报修统计", StatisticsActivity.class);
        screens.put("财务统计", PayStatisticsActivity.class);

        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        tiles(main, R.id.gridViewBottom);
        for (int grid : new int[]{R.id.gridViewTop, R.id.gridViewBottom}) {
            GridView g = main.findViewById(grid);
            for (int i = 0; i < g.getAdapter().getCount(); i++) {
                String label = ((TextView) g.getAdapter().getView(i, null, g).findViewById(R.id.text)).getText().toString();
                while (nextStarted() != null) ;
                g.performItemClick(g.getAdapter().getView(i, null, g), i, i);
                final Intent[] started = new Intent[1];
                runUntil(() -> (started[0] = nextStarted()) != null, 10000);
                assertEquals(label, screens.get(label).getName(), started[0].getComponent().getClassName());
                if (label.equals("投诉建议")) assertEquals("投诉建议", started[0].getStringExtra("title"));
                if (label.equals("报修统计")) assertEquals("报修统计", started[0].getStringExtra("type"));
            }
        }
        // Without patrols today the inspection tile opens the ad-hoc inspection.
        main = loginAs("13800000003", "pass1234");
        GridView g = main.findViewById(R.id.gridViewTop);
        int at = tiles(main, R.id.gridViewTop).indexOf("巡视巡检");
        g.performItemClick(g.getAdapter().getView(at, null, g), at, at);
        Intent started = nextStarted();
        assertEquals(InspectActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("type", 0));
    }

    @Test
    public void badgesCountTheRepairsAndFollowANewOne() throws Exception {
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        tiles(main, R.id.gridViewTop);
        int waiting = repairs("待派单", null);
        assertEquals(String.valueOf(waiting), badge(main, "报修派单"));
        int mine = repairs("维修中", MANAGER_UID);
        assertEquals(mine == 0 ? "" : String.valueOf(mine), badge(main, "报修待办"));

        // A public repair reported from the tile's screen: the "switch" event brings the new count.
        GridView g = main.findViewById(R.id.gridViewTop);
        int at = tiles(main, R.id.gridViewTop).indexOf("公区报修");
        g.performItemClick(g.getAdapter().getView(at, null, g), at, at);
        Activity report = follow(nextStarted());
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
        runUntil(() -> String.valueOf(waiting + 1).equals(badge(main, "报修派单")), 10000);
        assertEquals(waiting + 1, repairs("待派单", null));

        Activity worker = loginAs(WORKER, WORKER_PASSWORD);
        tiles(worker, R.id.gridViewTop);
        assertEquals(String.valueOf(repairs("维修中", WORKER_UID)), badge(worker, "报修待办"));
    }

    @Test
    public void todaysPatrolsAreKeptOnTheDeviceWithUnfinishedOldOnes() throws Exception {
        File file = new File(FileUtils.taskDataPath);
        file.getParentFile().mkdirs();
        MyTodayPatrolsRes.TodayPatrol filled = oldTask("old-filled", "有积水");
        MyTodayPatrolsRes.TodayPatrol empty = oldTask("old-empty", "");
        FileUtils.saveFile(Arrays.asList(filled, empty));

        Activity main = loginAs(WORKER, WORKER_PASSWORD);
        runUntil(() -> FileUtils.readTaskJson().size() != 2 || !FileUtils.readTaskJson().get(1).getTaskId().equals("old-empty"), 10000);
        List<String> kept = new ArrayList<>();
        for (MyTodayPatrolsRes.TodayPatrol t : FileUtils.readTaskJson()) kept.add(t.getTaskId());
        assertTrue(kept.toString(), kept.contains("old-filled"));
        assertFalse(kept.contains("old-empty"));
        assertTrue(kept.toString(), kept.size() >= 2 && kept.get(0).startsWith("pl"));

        // With tasks today the inspection tile opens them.
        GridView g = main.findViewById(R.id.gridViewTop);
        int at = tiles(main, R.id.gridViewTop).indexOf("巡视巡检");
        g.performItemClick(g.getAdapter().getView(at, null, g), at, at);
        assertEquals(InspectionTaskActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private static MyTodayPatrolsRes.TodayPatrol oldTask(String id, String value) {
        String json = "{\"taskId\":\"" + id + "\",\"route\":\"旧路线\",\"time\":\"2020-01-01 08:00\",\"addressInfo\":"
                + "[{\"taskId\":\"" + id + "\",\"address\":\"东门\",\"addressId\":\"ip001\",\"enent\":"
                + "[{\"id\":\"1\",\"name\":\"情况说明\",\"type\":\"input\",\"value\":\"" + value + "\"}]}]}";
        return new com.google.gson.Gson().fromJson(json, MyTodayPatrolsRes.TodayPatrol.class);
    }
}
