/*
 * Robolectric tests that act as the manager on the house-binding and carport approval screens,
 * then check both what the screens show and what the stub server's store recorded. Each test logs
 * in, opens a list by its home tile or by launching it, and taps rows and buttons. It follows the
 * intents those taps start into detail, approve, reject and history screens, and waits for text to
 * appear rather than relying on timing. Every read of the store holds the store object's lock. The
 * static helpers at the end (store, screen, waitText, row, pick, openTile) are also imported by
 * StaffVideoTest, so changing what they take or return affects both classes.
 */
package com.obbetro.znwg.approval;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.ui.activity.CarportApplyHistoryDetailNoActivity;
import com.obbetro.znwg.ui.activity.CarportApplyHistoryDetailYesActivity;
import com.obbetro.znwg.ui.activity.CarportApplyNoActivity;
import com.obbetro.znwg.ui.activity.CarportApplyYesActivity;
import com.obbetro.znwg.ui.activity.CarportApproveDetaiActivity;
import com.obbetro.znwg.ui.activity.CarportApproveHistoryActivity;
import com.obbetro.znwg.ui.activity.CarportApproveListActivity;
import com.obbetro.znwg.ui.activity.HouseBindActivity;
import com.obbetro.znwg.ui.activity.HouseBindDetailActivity;
import com.obbetro.znwg.ui.activity.HouseBindHistoryActivity;
import com.obbetro.znwg.ui.activity.HouseBindHistoryDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * House binding and carport applications, approved and rejected. A tall
 * screen keeps every row of the lists laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HouseBindCarportTest extends AppTestBase {

    @Test
    public void houseBindingApprovedFromTheHomeTileLeavesThePendingListAndShowsInHistory() throws Exception {
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        // openTile finds the tile by its visible text, not by position, so the test still works if
        // the seeded tiles are reordered.
        Activity list = openTile(main, "房产绑定");
        assertTrue(list instanceof HouseBindActivity);
        RecyclerView rv = list.findViewById(R.id.rv_house_bind);
        row(rv, "何军").performClick();
        // Reading the intent before following it lets the test check which activity and which
        // application id the row chose. The seed ties 何军's application to hb002.
        Intent open = nextStarted();
        assertEquals(HouseBindDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("hb002", open.getStringExtra("authenticationId"));

        Activity detail = follow(open);
        waitText(detail, "2幢1单元302");
        // The detail must show the city, the community, the applicant's role and the ID number.
        assertTrue(screen(detail).containsAll(Arrays.asList("示例市", "翠湖花园", "业主", "110000198505050035")));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.house_certificate).getVisibility());
        detail.findViewById(R.id.tv_approve).performClick();
        // The detail finishes only after the server has answered the approval, so the toast and
        // store checks below come after this wait.
        runUntil(detail::isFinishing, 10000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Approval writes result "1" and creates a resident for the applicant in room r00302 with
        // kind "1"; both are checked under one lock.
        synchronized (store()) {
            assertEquals("1", Store.str(store().find("houseBinds", "authenticationId", "hb002"), "authenticationResult"));
            JsonObject resident = store().find("residents", "peopleName", "何军");
            assertEquals("r00302", Store.str(resident, "roomId"));
            assertEquals("1", Store.str(resident, "kind"));
        }
        // The list expects the detail's result through onActivityResult. Handing it RESULT_OK
        // stands in for the detail finishing, and the wait then expects 何军's row gone while 马超's
        // remains.
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        runUntil(() -> !texts(rv).contains("何军") && texts(rv).contains("马超"), 5000);

        list.findViewById(R.id.common_title_right_tv).performClick();
        Activity history = follow(nextStarted());
        assertTrue(history instanceof HouseBindHistoryActivity);
        row(history.findViewById(R.id.rv_house_bind_history), "何军").performClick();
        Activity historyDetail = follow(nextStarted());
        assertTrue(historyDetail instanceof HouseBindHistoryDetailActivity);
        waitText(historyDetail, "2幢1单元302");
        // stamp compares the drawable's source resource id, so the approved history entry must use
        // the yitongguo image.
        assertEquals(R.mipmap.yitongguo, stamp(historyDetail));
    }

    @Test
    public void houseBindingRejectedAndTheRulesOfApproval() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity list = launch(HouseBindActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv_house_bind);

        // An owner's application for a room that has an owner can only be rejected.
        View owned = row(rv, "马超");
        // The approve button is already hidden on the list row for this application, not only on
        // its detail.
        assertEquals(View.GONE, owned.findViewById(R.id.tv_approve).getVisibility());
        owned.performClick();
        Activity onlyReject = follow(nextStarted());
        waitText(onlyReject, "1幢1单元101");
        assertEquals(View.GONE, onlyReject.findViewById(R.id.tv_approve).getVisibility());
        // Opened with a stale flag (as a work notification may), the server refuses the approval.
        Activity stale = launch(HouseBindDetailActivity.class,
                new Intent().putExtra("authenticationId", "hb003").putExtra("type", 1));
        waitText(stale, "1幢1单元101");
        stale.findViewById(R.id.tv_approve).performClick();
        runUntil(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(stale.isFinishing());
        // The refused approval leaves authenticationResult empty and keeps the detail open.
        assertEquals("", houseBindResult("hb003"));

        // The row's reject button opens the detail with only the reject button.
        row(rv, "赵小雨").findViewById(R.id.tv_noapprove).performClick();
        Intent open = nextStarted();
        // The row's reject button starts the detail with type 3. getIntExtra's default of 0 tells
        // a missing extra apart from 3.
        assertEquals(3, open.getIntExtra("type", 0));
        Activity detail = follow(open);
        waitText(detail, "1幢2单元201");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_approve).getVisibility());
        detail.findViewById(R.id.tv_noapprove).performClick();
        runUntil(detail::isFinishing, 10000);
        // Rejection stores result "2" and, unlike approval, creates no resident.
        assertEquals("2", houseBindResult("hb001"));
        synchronized (store()) {
            assertEquals(null, store().find("residents", "peopleName", "赵小雨"));
        }
        Activity history = launch(HouseBindHistoryDetailActivity.class, new Intent().putExtra("authenticationId", "hb001"));
        waitText(history, "1幢2单元201");
        assertEquals(R.mipmap.weitongguo, stamp(history));

        // An id the server does not know.
        launch(HouseBindDetailActivity.class, new Intent().putExtra("authenticationId", "hb999"));
        // With an unknown id the detail's load fails, and the only sign is the 请求失败 toast.
        runUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void carportRentApprovedFromItsDetailShowsApprovedInHistory() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity list = launch(CarportApproveListActivity.class, new Intent());
        row(list.findViewById(R.id.rv_carport_approve), "赵磊").performClick();
        Activity detail = follow(nextStarted());
        assertTrue(detail instanceof CarportApproveDetaiActivity);
        assertTrue(screen(detail).containsAll(Arrays.asList("赵磊", "13900000105", "地下车库A区", "1幢2单元201")));
        detail.findViewById(R.id.tv_approve).performClick();
        Intent approve = nextStarted();
        // The default of -5 makes the assertion fail if "type" is missing. A rent approval has to
        // send an explicit 0.
        assertEquals(0, approve.getIntExtra("type", -5));
        Activity yes = follow(approve);
        assertTrue(yes instanceof CarportApplyYesActivity);
        assertTrue(screen(yes).contains("赵磊"));
        yes.findViewById(R.id.tv_yes).performClick();
        runUntil(yes::isFinishing, 10000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // carportResult reads parkingRendResult, where "1" marks approval.
        assertEquals("1", carportResult("ca001"));

        Activity again = launch(CarportApproveListActivity.class, new Intent());
        RecyclerView rv = again.findViewById(R.id.rv_carport_approve);
        // Waiting for 周杰's row first proves the new list has loaded, so 赵磊's absence is not just
        // an empty list.
        row(rv, "周杰");
        assertFalse(texts(rv).contains("赵磊"));
        again.findViewById(R.id.common_title_right_tv).performClick();
        Activity history = follow(nextStarted());
        assertTrue(history instanceof CarportApproveHistoryActivity);
        row(history.findViewById(R.id.rv_carportapply_history), "赵磊").performClick();
        Activity shown = follow(nextStarted());
        assertTrue(shown instanceof CarportApplyHistoryDetailYesActivity);
        assertTrue(screen(shown).containsAll(Arrays.asList("赵磊", "13900000105")));
    }

    @Test
    public void carportPurchaseIsApprovedAsAPurchase() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity list = launch(CarportApproveListActivity.class, new Intent());
        row(list.findViewById(R.id.rv_carport_approve), "吴刚").findViewById(R.id.tv_approve).performClick();
        Intent approve = nextStarted();
        // A purchase application is approved with type 1, where the rent in the test above used 0.
        assertEquals(1, approve.getIntExtra("type", 0));

        // Sent as a rent (no "type"), the server refuses it and the screen shows why.
        Intent rent = new Intent(approve);
        rent.removeExtra("type");
        Activity asRent = launch(CarportApplyYesActivity.class, rent);
        asRent.findViewById(R.id.tv_yes).performClick();
        runUntil(() -> "该申请为购买申请".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("", carportResult("ca002"));

        // The unchanged intent then approves the same application, showing the refusal above left
        // ca002 open.
        Activity yes = follow(approve);
        yes.findViewById(R.id.tv_yes).performClick();
        runUntil(yes::isFinishing, 10000);
        assertEquals("1", carportResult("ca002"));
    }

    @Test
    public void carportRejectionNeedsAReasonAndShowsItInHistory() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity list = launch(CarportApproveListActivity.class, new Intent());
        row(list.findViewById(R.id.rv_carport_approve), "刘芳").findViewById(R.id.tv_noapprove).performClick();
        Activity no = follow(nextStarted());
        assertTrue(no instanceof CarportApplyNoActivity);
        assertTrue(screen(no).contains("刘芳"));
        no.findViewById(R.id.tv_yes).performClick();
        // Submitting with an empty reason only shows a toast; ca003 still has no result
        // afterwards.
        runUntil(() -> "请填写不通过的原因".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("", carportResult("ca003"));
        ((EditText) no.findViewById(R.id.et_approve_result)).setText("附近车位已满");
        no.findViewById(R.id.tv_yes).performClick();
        runUntil(no::isFinishing, 10000);
        // A rejection with a reason stores result "2".
        assertEquals("2", carportResult("ca003"));

        Activity history = launch(CarportApproveHistoryActivity.class, new Intent());
        RecyclerView rv = history.findViewById(R.id.rv_carportapply_history);
        row(rv, "刘芳").performClick();
        Intent open = nextStarted();
        assertEquals(CarportApplyHistoryDetailNoActivity.class.getName(), open.getComponent().getClassName());
        // The default of 0 tells a missing "intention" extra apart from the expected -1.
        assertEquals(-1, open.getIntExtra("intention", 0));
        EditText reason = follow(open).findViewById(R.id.et_approve_result);
        // The rejection detail fills in the reason after its own load, so the test polls the
        // field's text.
        runUntil(() -> "附近车位已满".equals(reason.getText().toString()), 10000);
        // A rejected purchase (seed) reads its reason from the purchase view.
        row(rv, "孙丽").performClick();
        EditText seeded = follow(nextStarted()).findViewById(R.id.et_approve_result);
        runUntil(() -> "该区域暂无可售车位".equals(seeded.getText().toString()), 10000);
    }

    // ---------------------------------------------------------------- helpers (also used by StaffVideoTest)

    static Store store() {
        return StubServer.store();
    }

    /**
     * Looks up the application by authenticationId and returns its authenticationResult while
     * holding the store lock.
     */
    private static String houseBindResult(String id) {
        synchronized (store()) {
            return Store.str(store().find("houseBinds", "authenticationId", id), "authenticationResult");
        }
    }

    /**
     * Carport applications are keyed by applicantId in the carportApplies table.
     */
    private static String carportResult(String id) {
        synchronized (store()) {
            return Store.str(store().find("carportApplies", "applicantId", id), "parkingRendResult");
        }
    }

    /**
     * Gathers the texts under the window's decor view, so any label on the screen counts, not only
     * list rows.
     */
    static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /**
     * Waits with a limit of 10000 until the text appears anywhere on the screen.
     */
    static void waitText(Activity a, String text) throws Exception {
        runUntil(() -> screen(a).contains(text), 10000);
    }

    /** The row of the list that shows the text, once the list has it. */
    static View row(RecyclerView rv, String text) throws Exception {
        // A one-element array carries the match out of the lambda, which can only capture
        // effectively final locals.
        final View[] found = new View[1];
        runUntil(() -> {
            // Only attached children are scanned, so a row must be laid out. This is why the class
            // runs on a 2000dp-tall screen.
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 15000);
        return found[0];
    }

    /** Clicks the option of a list (popup or list view) that shows the text. */
    static void pick(AdapterView<?> list, String text) throws Exception {
        // Waits until the adapter exists and has at least one item, since options may arrive after
        // the list is shown.
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 10000);
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // getView with a null convertView builds a new view for each option. The click goes to
            // that view's listeners, not to a row on screen.
            View v = adapter.getView(i, null, (android.view.ViewGroup) list);
            if (texts(v).contains(text)) {
                // Rows of the survey-option popup may keep their click listener on an inner
                // layout. Otherwise the row view itself is clicked.
                View ll = v.findViewById(R.id.item_popup_in_survey_option_select_ll);
                (ll != null && ll.hasOnClickListeners() ? ll : v).performClick();
                return;
            }
        }
        // No option showed the text, so the test fails here rather than going on with nothing
        // picked.
        throw new AssertionError("no option " + text);
    }

    /** Taps the home tile with that name and opens the screen it starts. */
    static Activity openTile(Activity main, String name) throws Exception {
        // Drains intents started earlier, so followNext returns the one this tile click starts.
        while (nextStarted() != null) {
            // drop what the main screen started before
        }
        AdapterView<?> grid = main.findViewById(R.id.gridViewTop);
        final int[] pos = {-1};
        runUntil(() -> {
            ListAdapter adapter = (ListAdapter) grid.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                // Each tile's view is built from the adapter to read its label, so the search
                // works even if the grid has not laid out that tile.
                if (texts(adapter.getView(i, null, (android.view.ViewGroup) grid)).contains(name)) {
                    pos[0] = i;
                    return true;
                }
            }
            return false;
        }, 15000);
        // performItemClick passes a null view, with the position also used as the id. It needs no
        // laid-out tile.
        grid.performItemClick(null, pos[0], pos[0]);
        return followNext(15000);
    }

    private static int stamp(Activity a) {
        // The shadow reports which resource the stamp image was inflated from, so tests compare
        // resource ids, not pixels.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_approve)).getDrawable()).getCreatedFromResId();
    }
}
