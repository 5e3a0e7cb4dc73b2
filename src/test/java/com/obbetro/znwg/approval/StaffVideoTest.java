/*
 * Robolectric tests for the staff-join application screens and the video monitoring list, using
 * the list and popup helpers from HouseBindCarportTest. The join tests pick a department, a job
 * and a join date through popups, submit, and check the stored application, the new community
 * membership, the address book and the handled tab. They also check that the screen validates each
 * field in order and that the server refuses an application handled before. Picker rows show
 * popups only once their options have loaded; choose keeps clicking until a new popup shows, and
 * chooseDate lets the main looper run before the next click.
 */
package com.obbetro.znwg.approval;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.ui.activity.EmployeeApplyNoActivity;
import com.obbetro.znwg.ui.activity.EmployeeApplyYesActivity;
import com.obbetro.znwg.ui.activity.SearchContactActivity;
import com.obbetro.znwg.ui.activity.TablayoutSelectActivity;
import com.obbetro.znwg.ui.activity.VideoMonitorListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stub.server.Store;

import static com.obbetro.znwg.approval.HouseBindCarportTest.openTile;
import static com.obbetro.znwg.approval.HouseBindCarportTest.pick;
import static com.obbetro.znwg.approval.HouseBindCarportTest.row;
import static com.obbetro.znwg.approval.HouseBindCarportTest.screen;
import static com.obbetro.znwg.approval.HouseBindCarportTest.store;
import static com.obbetro.znwg.approval.HouseBindCarportTest.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff-join applications and video monitoring. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class StaffVideoTest extends AppTestBase {

    /**
     * The title extra that TablayoutSelectActivity is launched with in these tests to show the
     * staff-application tabs.
     */
    private static final String STAFF = "员工申请";

    @Test
    public void staffApplicationAcceptedWithRoleAndDepartmentJoinsTheAddressBook() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        // Before acceptance, the applicant's account has no membership in cm001, so the membership
        // found afterwards comes from this acceptance.
        synchronized (store()) {
            assertEquals(null, store().membership(store().accountByPhone("13812000001"), "cm001"));
        }
        Activity tabs = launch(TablayoutSelectActivity.class, new Intent().putExtra("title", STAFF));
        row(tab(tabs, "未处理"), "黄磊").performClick();
        Intent open = nextStarted();
        assertEquals(EmployeeApplyNoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("sa001", open.getStringExtra("applyId"));
        Activity apply = follow(open);
        waitText(apply, "13812000001");

        // 工程部 is expected to be stored as department d002, as checked after submit.
        choose(apply, R.id.rl_department, "工程部");
        choose(apply, R.id.rl_job, "维修工");
        // The join date is whatever the picker showed by default, so the test keeps it to compare
        // with the stored entryTime.
        String date = chooseDate(apply);
        ((EditText) apply.findViewById(R.id.tv_note)).setText("试用期一个月");
        apply.findViewById(R.id.common_title_right_tv).performClick();
        runUntil(apply::isFinishing, 10000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Acceptance sets the application's status to "2" and gives the account a cm001 membership
        // with the chosen department and position, accountType "2" and the picked date.
        synchronized (store()) {
            JsonObject a = store().find("staffApplies", "applyId", "sa001");
            assertEquals("2", Store.str(a, "status"));
            JsonObject member = store().membership(store().accountByPhone("13812000001"), "cm001");
            assertEquals("d002", Store.str(member, "departmentId"));
            assertEquals("维修工", Store.str(member, "position"));
            assertEquals("2", Store.str(member, "accountType"));
            assertEquals(date, Store.str(member, "entryTime"));
        }

        // The extra key "keyworld" is used as the contact screen reads it; row then waits for the
        // contact to appear.
        Activity book = launch(SearchContactActivity.class, new Intent().putExtra("keyworld", "黄磊"));
        row(book.findViewById(R.id.rv_contacts), "黄磊");

        Activity handled = launch(TablayoutSelectActivity.class, new Intent().putExtra("title", STAFF));
        row(tab(handled, "已处理"), "黄磊").performClick();
        Activity shown = follow(nextStarted());
        assertTrue(shown instanceof EmployeeApplyYesActivity);
        waitText(shown, "维修工");
        assertTrue(screen(shown).containsAll(Arrays.asList("黄磊", "工程部", date, "试用期一个月")));
        // Waiting for 许晴 in the pending tab first proves the tab has loaded before 黄磊's absence is
        // checked.
        RecyclerView pending = tab(handled, "未处理");
        row(pending, "许晴");
        assertFalse(texts(pending).contains("黄磊"));
    }

    @Test
    public void staffApplicationChecksAndARefusedSubmission() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        // Opened as the employee-join work notification opens a pending one.
        Activity apply = launch(EmployeeApplyNoActivity.class, new Intent().putExtra("applyId", "sa002"));
        waitText(apply, "许晴");
        // Validation runs right on the click, so each toast is checked without waiting. Department
        // is checked first, then job, then join date.
        apply.findViewById(R.id.common_title_right_tv).performClick();
        assertEquals("请选择部门", ShadowToast.getTextOfLatestToast());
        choose(apply, R.id.rl_department, "客服部");
        apply.findViewById(R.id.common_title_right_tv).performClick();
        assertEquals("请选择职位", ShadowToast.getTextOfLatestToast());
        choose(apply, R.id.rl_job, "客服专员");
        apply.findViewById(R.id.common_title_right_tv).performClick();
        assertEquals("请选择入职时间", ShadowToast.getTextOfLatestToast());
        // None of the refused submits touched the server: sa002 still has status "1".
        synchronized (store()) {
            assertEquals("1", Store.str(store().find("staffApplies", "applyId", "sa002"), "status"));
        }

        // One handled already (a stale notification): the server refuses to handle it again.
        Activity stale = launch(EmployeeApplyNoActivity.class, new Intent().putExtra("applyId", "sa003"));
        waitText(stale, "唐悦");
        choose(stale, R.id.rl_department, "客服部");
        choose(stale, R.id.rl_job, "客服专员");
        chooseDate(stale);
        stale.findViewById(R.id.common_title_right_tv).performClick();
        runUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(stale.isFinishing());
        synchronized (store()) {
            // After the refused submit the stored departmentId is still d004, whatever department
            // the screen chose.
            assertEquals("d004", Store.str(store().find("staffApplies", "applyId", "sa003"), "departmentId"));
        }
    }

    @Test
    public void videoMonitoringListsTheAreasAndTheChosenAreasCameras() throws Exception {
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        // The time taken before the tile is opened is the lower bound for the token expiry the
        // screen saves.
        long before = System.currentTimeMillis();
        Activity video = openTile(main, "视频监控");
        assertTrue(video instanceof VideoMonitorListActivity);
        // The token's expiry is kept on the device (SPUtils' file "config").
        assertTrue(video.getSharedPreferences("config", 0).getLong("videoToken", 0) > before);

        ListView areas = video.findViewById(R.id.select_video_area_list);
        RecyclerView cameras = video.findViewById(R.id.video_equipment_recycler_view);
        // Waits for exactly three areas. The camera list first shows the default area, which
        // includes 东门入口 and 东门出口.
        runUntil(() -> areas.getAdapter().getCount() == 3, 10000);
        row(cameras, "东门入口");
        assertTrue(texts(cameras).contains("东门出口"));

        pick(areas, "地下车库");
        // The new area's cameras load asynchronously; waiting for 车库C区 proves the list was
        // replaced before the old names are checked gone.
        row(cameras, "车库C区");
        assertTrue(texts(cameras).containsAll(Arrays.asList("车库入口", "车库B区")));
        assertFalse(texts(cameras).contains("东门入口"));

        video.findViewById(R.id.video_show_type_img).performClick();
        // The type image toggles the camera list from its first layout to a grid.
        assertTrue(cameras.getLayoutManager() instanceof GridLayoutManager);
    }

    /** The list of the staff-application tab with that label. */
    private static RecyclerView tab(Activity tabs, String label) throws Exception {
        final Fragment[] found = new Fragment[1];
        runUntil(() -> {
            for (Fragment f : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
                // A tab's fragment is recognised by its "labelName" argument once its view exists.
                // If several match, the last one in the manager's list wins.
                if (f.getView() != null && label.equals(f.getArguments().getString("labelName"))) found[0] = f;
            }
            return found[0] != null;
        }, 10000);
        // Each tab's list has the id rv_repair.
        return found[0].getView().findViewById(R.id.rv_repair);
    }

    /** Taps a picker row (once its options have arrived) and picks the option in the popup. */
    private static void choose(Activity a, int rowId, String option) throws Exception {
        final PopupWindow[] shown = new PopupWindow[1];
        // Clicks the row on every poll until a popup newer than the one seen before the click is
        // showing. Clicks made before the options arrive open nothing, and an earlier popup must
        // not be mistaken for this one.
        runUntil(() -> {
            PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            a.findViewById(rowId).performClick();
            shown[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown[0] != null && shown[0] != before && shown[0].isShowing();
        }, 10000);
        pick(shown[0].getContentView().findViewById(R.id.popup_in_survey_option_select_list_view), option);
    }

    /** Opens the join-date picker, confirms the date it shows and returns the date the screen took. */
    private static String chooseDate(Activity a) {
        a.findViewById(R.id.rl_join_date).performClick();
        // The date picker's popup is shown by the same click, with no waiting, so the latest popup
        // is taken at once.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_ensure).performClick();
        // The date is read back from the screen after confirming, so the caller compares against
        // what the screen took, not what the picker offered.
        String date = ((TextView) a.findViewById(R.id.tv_date)).getText().toString();
        assertFalse(date.isEmpty());
        // ButterKnife takes the next click only after the main looper has run.
        ShadowLooper.idleMainLooper();
        return date;
    }
}
