/*
 * Drives the manager's and the worker's statistics screens under Robolectric and checks the counts
 * they show against records in StubServer's store. Each test logs in, polls with runUntil until
 * rows arrive, then clicks rows and follows the intents they start into drill-down screens.
 * Records are written to the shared store inside synchronized(store) blocks. An EventBus "switch"
 * post then makes the shown page reload. addRepairs and the punch rows add January 2001 data only
 * once, guarded by an id check, so pickJanuary2001 gives known counts whatever the seeds hold. The
 * helpers at the end find rows by their text, parse "￥" amounts and "N套/单/人" counts, and read
 * fields named pieChart and type via field.
 */
package com.obbetro.znwg.finance;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.ui.activity.*;
import com.obbetro.znwg.ui.fragment.StaticsBossFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import stub.server.Reply;
import stub.server.Store;
import stub.server.StubServer;

import static com.obbetro.znwg.finance.FinanceJobsTest.*;
import static org.junit.Assert.*;

/**
 * The staff statistics tab, the manager's statistics tab with its
 * drill-downs, and the repair statistics the home tile opens. Repairs and punches of January 2001
 * are added here (no seed has that month), so their counts are known.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobsTest extends AppTestBase {

    /**
     * The uid that the January 2001 repairs and punches are assigned to. The staff-tab test
     * expects those punches to count for the logged-in WORKER, so it has to be that account's uid.
     */
    static final String WORKER_UID = "6a1f0c2e-0002-4b7d-9e21-5c0a00000002";

    @Test
    public void managerFeePagesFollowPaymentsAndOpenTheirBills() throws Exception {
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        click(main.findViewById(R.id.main_statistics_btn));
        RecyclerView list = main.findViewById(R.id.staits_boss_lv);
        // Waits for the fee page's four rows before taking the water baseline. Later sums are
        // checked relative to this baseline, so bills already in the seeds do not matter.
        runUntil(() -> rows(list) == 4, 10000);
        BigDecimal water = amount(rowWith(list, "水费"));

        // A water bill paid this month counts once the month is picked again.
        JsonObject bill = addBill("r00201", "水费", "12.30", THIS_MONTH + "-08", true);
        // Opening the date picker and confirming it with ensure() queries the month again. That
        // query is what brings in the bill just added.
        click(main.findViewById(R.id.static_boss_date_tv));
        ensure();
        // Uses compareTo rather than equals because BigDecimal.equals also compares scale. For
        // example, 100.0 + 12.30 = 112.30, and only compareTo treats that as equal to 112.3.
        runUntil(() -> amount(rowWith(list, "水费")).compareTo(water.add(new BigDecimal("12.30"))) == 0, 10000);
        assertTrue(slices(chartOf(main)).contains("水费"));
        // A write elsewhere ("switch", as after a repair is reported) refreshes the page too.
        addBill("r00301", "水费", "7.70", THIS_MONTH + "-08", true);
        // The 7.70 bill is stored before the post, so the reload sees both bills: 12.30 + 7.70 =
        // 20.00 over the baseline.
        org.greenrobot.eventbus.EventBus.getDefault().post("switch");
        runUntil(() -> amount(rowWith(list, "水费")).compareTo(water.add(new BigDecimal("20.00"))) == 0, 10000);

        // 水费 → the buildings' units → the bill.
        click(rowWith(list, "水费"));
        // followNext launches the activity started by the row click, waiting up to 10 s.
        Activity pays = followNext(10000);
        // The drill-down learns from its extras which page (type "2") and which fee it should
        // list.
        assertEquals("2", pays.getIntent().getStringExtra("type"));
        assertEquals("水费", pays.getIntent().getStringExtra("queryType"));
        RecyclerView units = pays.findViewById(R.id.rv_unit);
        runUntil(() -> units.getAdapter().getItemCount() > 2, 10000);
        // The clicked unit's bill must be the one added above for r00201. Its costId is compared
        // with the started intent's "id".
        click(rowWith(units, "1幢2单元201"));
        Intent billIntent = nextStarted();
        assertEquals(Store.str(bill, "costId"), billIntent.getStringExtra("id"));
        // Mode 1 opens the bill as paid, as openFirstBill(carPay, 1, ...) also expects.
        assertEquals(1, billIntent.getIntExtra("type", -1));

        // 车位费 → the paid parking fees → a bill opens as paid.
        click(rowWith(list, "车位费"));
        // nextStarted only returns the started intent; follow is what launches it.
        Activity carPay = follow(nextStarted());
        openFirstBill(carPay, 1, "已缴费用：");

        // The arrears page: its parking fees open as unpaid, with the reminder.
        ((ViewPager) main.findViewById(R.id.static_boss_vp)).setCurrentItem(1);
        // Pager page 1 holds the arrears ratio. Waiting for its title as well as the row keeps the
        // test from clicking a 车位费 row that still belongs to the fee page.
        runUntil(() -> "当前欠费比例".equals(text(main, R.id.static_boss_type_tv)) && rowWith(list, "车位费") != null, 10000);
        click(rowWith(list, "车位费"));
        Intent owed = nextStarted();
        // Arrears drill-downs carry type "1", where paid ones carry "2".
        assertEquals("1", owed.getStringExtra("type"));
        // Mode 0 is the unpaid bill, titled with the current arrears, and only it shows the
        // reminder button.
        Activity detail = openFirstBill(follow(owed), 0, "当前欠费：");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bill_details_remind_pay_btn).getVisibility());
    }

    @Test
    public void managerCommunityAndPropertyPagesOpenTheirLists() throws Exception {
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        click(main.findViewById(R.id.main_statistics_btn));
        RecyclerView list = main.findViewById(R.id.staits_boss_lv);
        TabLayout tabs = main.findViewById(R.id.staits_boss_tablayout);
        ViewPager pages = main.findViewById(R.id.static_boss_vp);
        runUntil(() -> rowWith(list, "水费") != null, 10000);

        // Houses: a new tenant makes room 201 rented.
        tabs.getTabAt(1).select();
        runUntil(() -> rowWith(list, "已出租") != null, 10000);
        // Baseline of rented houses, taken before a tenant is added.
        int rented = count(rowWith(list, "已出租"));
        // The store is shared with the server side, so writes lock on it. Adding one resident of
        // kind "2" to r00201 is what raises the rented count by one.
        synchronized (StubServer.store()) {
            StubServer.store().table("residents").add(Reply.obj("residentId", StubServer.store().newId("tr"), "communityId", "cm001",
                    "roomId", "r00201", "kind", "2", "peopleName", "钱多多", "phone", "13900000199"));
        }
        org.greenrobot.eventbus.EventBus.getDefault().post("switch"); // a write elsewhere reloads the page shown
        runUntil(() -> count(rowWith(list, "已出租")) == rented + 1, 10000);
        click(rowWith(list, "已出租"));
        Activity houses = follow(nextStarted());
        RecyclerView houseRows = houses.findViewById(R.id.rv_house);
        // The house list holds every rented house, including the new one, so it has rented + 1
        // rows.
        runUntil(() -> rows(houseRows) == rented + 1, 10000);
        // The row label joins the community name and the unit with two spaces.
        click(rowWith(houseRows, "翠湖花园  1幢2单元201"));
        // texts collects the texts of the whole detail window. The four labels must be room 201's
        // data.
        List<String> house = texts(follow(nextStarted()).getWindow().getDecorView());
        assertTrue(house.toString(), house.containsAll(Arrays.asList("1幢2单元201", "三室两厅", "精装", "2层")));

        // Parking spaces: the unsold one.
        pages.setCurrentItem(1);
        // Page 1 of the property tab is parking. The title check keeps the test from reading rows
        // of the previous page.
        runUntil(() -> "车位统计".equals(text(main, R.id.static_boss_type_tv)) && rowWith(list, "未出售") != null, 10000);
        click(rowWith(list, "未出售"));
        Activity cars = follow(nextStarted());
        RecyclerView carRows = cars.findViewById(R.id.rv_car);
        runUntil(() -> rows(carRows) > 0, 10000);
        click(row(carRows, 0));
        assertTrue(texts(follow(nextStarted()).getWindow().getDecorView()).contains("地下车库A-003"));

        // Residents: the owners, and a call to one.
        pages.setCurrentItem(2);
        runUntil(() -> "住户统计".equals(text(main, R.id.static_boss_type_tv)) && rowWith(list, "业主") != null, 10000);
        click(rowWith(list, "业主"));
        Activity people = follow(nextStarted());
        RecyclerView peopleRows = people.findViewById(R.id.rv_resident);
        runUntil(() -> rows(peopleRows) > 1, 10000);
        click(rowWith(peopleRows, "张伟").findViewById(R.id.iv_call));
        // Confirming the dialog is what starts the dial intent. The number must be 张伟's.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        Intent dial = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000101", dial.getDataString());

        // Property: complaints of this month by state open their list.
        tabs.getTabAt(2).select();
        // Selecting tab 2 first shows the repair page, so its title is awaited before the pager
        // moves to complaints.
        runUntil(() -> "报修统计".equals(text(main, R.id.static_boss_type_tv)), 10000);
        pages.setCurrentItem(1);
        runUntil(() -> "投诉统计".equals(text(main, R.id.static_boss_type_tv)) && rowWith(list, "未处理") != null, 10000);
        int open = count(rowWith(list, "未处理"));
        click(rowWith(list, "未处理"));
        Intent complaints = nextStarted();
        assertEquals("1", complaints.getStringExtra("type"));
        Activity deal = follow(complaints);
        RecyclerView complaintRows = deal.findViewById(R.id.complain_recycle_view);
        // When there are no open complaints the list is allowed to stay empty, so open == 0 ends
        // the wait at once.
        runUntil(() -> open == 0 || rows(complaintRows) == open, 10000);

        // Repairs of January 2001 by employee.
        addRepairs();
        pages.setCurrentItem(0);
        pickJanuary2001(main, R.id.static_boss_date_tv);
        // 李师傅 holds three of the four repairs (st-grab, st-allot, st-done), while st-new is
        // unassigned. That gives four states in the pie, in this order.
        runUntil(() -> rows(list) > 0 && texts(row(list, 0)).contains("李师傅(3单)")
                && Arrays.asList("已抢单", "已派工", "已回单", "未处理").equals(slices(chartOf(main))), 10000);
        click(row(list, 0));
        Intent nav = nextStarted();
        // Clicking the employee row passes the uid set by addRepairs.
        assertEquals(WORKER_UID, nav.getStringExtra("employeeId"));
        assertTrue(follow(nav) instanceof StatisticsRepairNavActivity);
    }

    @Test
    public void repairStatisticsOpenAnEmployeesRepairsAndTheStatusList() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        addRepairs();
        // Starts the activity the way the home tile does, with its label as the "type" extra.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class);
        tile.putExtra("type", "报修统计");
        StatisticsActivity stats = launch(StatisticsActivity.class, tile);
        // The first counts (of this month) arrive.
        runUntil(() -> !slices((PieChart) field(stats, "pieChart")).equals(Arrays.asList("", "", "")), 10000);
        pickJanuary2001(stats, R.id.static_boss_date_tv);
        RecyclerView list = stats.findViewById(R.id.staits_boss_lv);
        // Only 李师傅 has repairs in January 2001, so the list has exactly one row.
        runUntil(() -> rows(list) == 1 && texts(row(list, 0)).contains("李师傅(3单)"), 10000);
        List<String> counts = texts(row(list, 0));
        // One of his three repairs is done: 1/3 shows as 33%. After st-allot is completed, 2/3
        // shows as 67%.
        assertTrue(counts.toString(), counts.containsAll(Arrays.asList("1", "33%")));
        // A receipt for the dispatched repair ("switch" after it) reloads the percentage and the pie.
        JsonObject allot = StubServer.store().find("repairs", "repairId", "st-allot");
        // addRepairs never re-adds its rows, so this change would stay in the store. The finally
        // block puts st-allot back to 维修中 so that other tests keep their counts.
        try {
            synchronized (StubServer.store()) {
                allot.addProperty("status", "已完成");
            }
            org.greenrobot.eventbus.EventBus.getDefault().post("switch");
            runUntil(() -> texts(row(list, 0)).contains("67%"), 10000);
            // With st-allot completed, no repair is dispatched and under way, so the 已派工 slice is
            // gone.
            assertEquals(Arrays.asList("已抢单", "已回单", "未处理"), slices((PieChart) field(stats, "pieChart")));
        } finally {
            synchronized (StubServer.store()) {
                allot.addProperty("status", "维修中");
            }
        }
        click(row(list, 0));
        FragmentActivity nav = (FragmentActivity) follow(nextStarted());
        assertEquals("李师傅", text(nav, R.id.common_title_tv));
        ((ViewPager) nav.findViewById(R.id.view_pager)).setCurrentItem(2);
        // repairRows is null until that tab's fragment has a view, so the null check must come
        // first.
        runUntil(() -> repairRows(nav, "已完成") != null && rows(repairRows(nav, "已完成")) == 1, 10000);
        click(row(repairRows(nav, "已完成"), 0));
        Intent history = nextStarted();
        assertEquals(RepairHistoryDetailActivity.class.getName(), history.getComponent().getClassName());
        // st-done is his only completed repair.
        assertEquals("st-done", history.getStringExtra("reportId"));

        // That month's repairs under way, as the list is started with a status.
        Intent todo = new Intent(RuntimeEnvironment.getApplication(), StatisticsRepairTodoActivity.class);
        // Status "1" with a January 2001 date lists the repairs under way: st-grab and st-allot
        // (restored above), hence 2 rows.
        todo.putExtra("status", "1");
        todo.putExtra("searchTime", "2001-01-20");
        Activity underWay = launch(StatisticsRepairTodoActivity.class, todo);
        RecyclerView rows = underWay.findViewById(R.id.rv_repair);
        runUntil(() -> rows(rows) == 2, 10000);
        click(row(rows, 0));
        Intent detail = nextStarted();
        assertEquals(RepairDetaiActivity.class.getName(), detail.getComponent().getClassName());
        // The row order is not fixed, so either of the two ids is accepted.
        assertTrue(Arrays.asList("st-grab", "st-allot").contains(detail.getStringExtra("repairId")));
    }

    @Test
    public void staffTabShowsTheMonthsAttendanceAndWorkOrders() throws Exception {
        Activity main = loginAs(WORKER, WORKER_PASSWORD);
        addRepairs();
        synchronized (StubServer.store()) {
            // The check on st-p1 adds the punches only once. Ids come from each day's first
            // character: "1-02" becomes st-p1 dated 2001-01-02.
            if (StubServer.store().find("punches", "punchId", "st-p1") == null) {
                for (String day : new String[]{"1-02", "2-05", "3-05", "4-25"}) {
                    StubServer.store().table("punches").add(Reply.obj("punchId", "st-p" + day.charAt(0), "uid", WORKER_UID,
                            "communityId", "cm001", "punchDate", "2001-01-" + day.substring(2), "punchTime", "09:01"));
                }
            }
        }
        click(main.findViewById(R.id.main_statistics_btn));
        RecyclerView list = main.findViewById(R.id.statistics_recycle_view);
        // Waits for the tab's first rows before picking the month, so the January query comes
        // after the initial load.
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3, 10000);
        pickJanuary2001(main, R.id.statistics_date_tv);
        // Punched on the 2nd and 5th; the 25th is after the date picked (the 20th).
        runUntil(() -> texts(row(list, 0)).contains("2天"), 10000);
        assertTrue(texts(row(list, 0)).contains("出勤天数"));
        // Only the attendance slice is drawn for the worker.
        assertEquals(Arrays.asList("出勤"), slices((PieChart) main.findViewById(R.id.statistics_pie_chart1)));
        // A receipt or a community switch ("switch") leaves the worker's tab as it is.
        org.greenrobot.eventbus.EventBus.getDefault().post("switch");

        ((TabLayout) main.findViewById(R.id.statistics_tabs)).getTabAt(1).select();
        // The work-order tab shows two rows: 未完成 with st-grab and st-allot (2单), and 已完成 with
        // st-done (1单). st-new has no employee, so it is not counted.
        runUntil(() -> list.getAdapter().getItemCount() == 2 && texts(row(list, 0)).contains("未完成"), 10000);
        assertTrue(texts(row(list, 0)).toString(), texts(row(list, 0)).contains("2单"));
        assertTrue(texts(row(list, 1)).toString(), texts(row(list, 1)).contains("1单"));
        assertEquals(Arrays.asList("未完成", "已完成"), slices((PieChart) main.findViewById(R.id.statistics_pie_chart1)));
        // The earlier "switch" post must neither close the screen nor prompt for a month.
        assertFalse(main.isFinishing());
        assertNotEquals("请选择统计月份", toast());
    }

    @After
    public void settle() {
        // Runs work still queued on the main looper before the next test starts.
        ShadowLooper.idleMainLooper();
    }

    // ---------------------------------------------------------------- helpers

    /**
     * The worker's repairs of January 2001: grabbed and dispatched (under repair), done; one
     * awaiting dispatch.
     */
    static void addRepairs() {
        Store store = StubServer.store();
        synchronized (store) {
            // Returns early when the rows exist, because the store outlives a single test.
            if (store.find("repairs", "repairId", "st-grab") != null) return;
            // Each row is {id, status, assignType}. An empty assignType marks a repair no one is
            // assigned to.
            String[][] rows = {{"st-grab", "维修中", "抢单"}, {"st-allot", "维修中", "派单"}, {"st-done", "已完成", "派单"}, {"st-new", "待派单", ""}};
            for (String[] r : rows) {
                // Assigned rows get the worker's id and name. Done rows also get a reply result
                // and time.
                boolean assigned = !r[2].isEmpty(), done = r[1].equals("已完成");
                store.table("repairs").add(Reply.obj("repairId", r[0], "communityId", "cm001", "reportType", "个人",
                        "dispatchType", "水电维修", "dispatchName", "张女士", "roomInfo", "1幢1单元101", "dispatchContent", "水管漏水",
                        "dispatchTime", "2001-01-04 09:00", "status", r[1], "assignType", assigned ? r[2] : null,
                        "EmployeeId", assigned ? WORKER_UID : null, "EmployeeName", assigned ? "李师傅" : null,
                        "replyResult", done ? "已更换水管" : null, "replyTime", done ? "2001-01-05 16:00" : null,
                        "repairImagesAry", new JsonArray(), "traceRecordAry", new JsonArray()));
            }
        }
    }

    /** Opens the picker by its trigger and confirms the 20th of January 2001. */
    static void pickJanuary2001(Activity screen, int trigger) {
        click(screen.findViewById(trigger));
        // The popup's wheels are taken in order: year, month, day.
        List<android.widget.NumberPicker> wheels = wheels(latestPopup().getContentView());
        wheels.get(0).setValue(2001);
        wheels.get(1).setValue(1);
        wheels.get(2).setValue(20);
        // ensure() confirms the picked date, which starts the month's query.
        ensure();
    }

    /** Clicks the first row of a bill list and checks the bill screen opens in the given mode. */
    static Activity openFirstBill(Activity screen, int mode, String moneyTitle) throws Exception {
        RecyclerView rows = screen.findViewById(R.id.rv_carpay);
        runUntil(() -> rows(rows) > 0, 10000);
        // The row's texts are read before the click, since the list may change after leaving the
        // screen.
        List<String> shown = texts(row(rows, 0));
        click(row(rows, 0));
        Intent open = nextStarted();
        assertEquals(mode, open.getIntExtra("type", -1));
        JsonObject bill = bill(open.getStringExtra("id"));
        // The row must show the bill's money and time exactly as they are stored.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(Store.str(bill, "costMoney"), Store.str(bill, "costTime"))));
        Activity detail = follow(open);
        // Waits for the bill screen to fill its amount before comparing.
        runUntil(() -> text(detail, R.id.bill_details_current_owe_tv).length() > 0, 10000);
        assertEquals("￥" + Store.str(bill, "costMoney"), text(detail, R.id.bill_details_current_owe_tv));
        assertEquals(moneyTitle, text(detail, R.id.bill_details_current_owe_title_tv));
        return detail;
    }

    /** The row of a list that shows the text, or null. */
    static View rowWith(RecyclerView list, String text) {
        // Scans the rows in order and returns the first whose texts include the text. The null
        // result lets runUntil conditions wait for a row to appear.
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) return row;
        }
        return null;
    }

    /** "￥12.30" → 12.30 */
    static BigDecimal amount(View row) {
        // Takes the first text that starts with "￥" and parses the rest: "￥12.30" gives 12.30.
        for (String t : texts(row)) if (t.startsWith("￥")) return new BigDecimal(t.substring(1));
        throw new AssertionError("no amount in " + texts(row));
    }

    /** "3套" / "2单" → 3 / 2 */
    static int count(View row) {
        // The whole text must be digits plus one of 套, 单 or 人, so "李师傅(3单)" does not match. For
        // "2单", dropping the last character leaves 2.
        for (String t : texts(row)) if (t.matches("\\d+[套单人]")) return Integer.parseInt(t.substring(0, t.length() - 1));
        throw new AssertionError("no count in " + texts(row));
    }

    /** The chart StaticsBossFragment draws into (the page shown). */
    static PieChart chartOf(Activity main) throws Exception {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Returns the chart of the first StaticsBossFragment the fragment manager lists.
            if (f instanceof StaticsBossFragment) return (PieChart) field(f, "pieChart");
        }
        throw new AssertionError("no statistics tab");
    }

    /** The list of the repair tab with that title, once its fragment has a view. */
    static RecyclerView repairRows(FragmentActivity nav, String tab) throws Exception {
        for (Fragment f : nav.getSupportFragmentManager().getFragments()) {
            // Picks the fragment whose type field equals the tab title. It returns null while that
            // fragment has no view yet.
            if (tab.equals(field(f, "type")) && f.getView() != null) return f.getView().findViewById(R.id.rv_repair);
        }
        return null;
    }
}
