/*
 * Exercises the finance screens against StubServer's store: PayStatisticsActivity with its
 * PaySearchActivity filter form and unpaid list, and the bills of FinanceFragment with search,
 * detail and payment reminders. Tests add bills and payments straight into the store through
 * addBill and pay, then wait with runUntil for the screens to reflect them. A bill counts as paid
 * exactly when a payments row carries its costId, which is what isPaid checks. Every store access
 * is synchronized on the store, and the @After step idles the main looper so that no pending click
 * guard carries into the next test.
 */
package com.obbetro.znwg.finance;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.FinanceHavePayAdapter;
import com.obbetro.znwg.ui.activity.*;
import com.obbetro.znwg.ui.fragment.FinanceFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stub.server.Reply;
import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The finance statistics with the filter form and the unpaid fees; the bills
 * (FinanceFragment, hosted as MainActivity hosts its tabs) with search, detail and the reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest extends AppTestBase {

    /**
     * Computed once as yyyy-MM. It dates the added bills and is compared with the title, the
     * filter extras and the bill dates.
     */
    static final String THIS_MONTH = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());

    @Test
    public void payStatisticsFollowBillsAndTheFilterFormThenListTheUnpaid() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        PayStatisticsActivity stats = launch(PayStatisticsActivity.class, new Intent());
        PieChart chart = stats.findViewById(R.id.pieChart);
        // The total stays empty until the first statistics reply has been shown.
        runUntil(() -> text(stats, R.id.tv_should_pay_money).length() > 0, 10000);
        BigDecimal before = new BigDecimal(text(stats, R.id.tv_should_pay_money));
        // assertEquals on BigDecimal also compares scale, so the sum of paid and unpaid must print
        // with the same decimals as the total.
        assertEquals(before, new BigDecimal(text(stats, R.id.tv_ture_pay_money)).add(new BigDecimal(text(stats, R.id.tv_no_pay_money))));
        // The title is built by replacing "-" with "年" and then adding "月账单统计", so "2031-03"
        // becomes "2031年03月账单统计".
        assertEquals(THIS_MONTH.replace("-", "年") + "月账单统计", text(stats, R.id.tv_title));
        assertEquals(Arrays.asList("水费", "电费", "物业费", "车位费"), slices(chart));

        // A new bill of this month counts once the date is picked again.
        addBill("r00302", "电费", "33.00", THIS_MONTH + "-09", false);
        // Confirming the date picker again reloads the statistics. compareTo is used below because
        // it ignores scale, so 33 and 33.00 count as equal.
        click(stats.findViewById(R.id.iv_select_time));
        ensure();
        runUntil(() -> new BigDecimal(text(stats, R.id.tv_should_pay_money)).compareTo(before.add(new BigDecimal("33"))) == 0, 10000);

        // The filter form: building, unit, room, fee type and the end month.
        click(stats.findViewById(R.id.iv_search));
        // The intent is kept so the form can be launched from it and its result handed back to the
        // statistics screen at 411.
        Intent searchIntent = nextStarted();
        PaySearchActivity search = launch(PaySearchActivity.class, searchIntent);
        // The order matters: a unit can only be picked after a building, and a room only after a
        // unit (see the checks at 434 and 436).
        pick(search, R.id.tv_building_num, "1幢");
        pick(search, R.id.tv_unit_num, "1单元");
        pick(search, R.id.tv_room_num, "102");
        pick(search, R.id.tv_select_type, "水费");
        click(search.findViewById(R.id.tv_finish_time));
        // Confirming the end month without turning the wheels gives THIS_MONTH, as asserted at
        // 410.
        ensure();
        click(search.findViewById(R.id.tv_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent filters = shadowOf(search).getResultIntent();
        // Building 1, unit 1, room 102 resolve to the room id r00102.
        assertEquals("r00102", filters.getStringExtra("roomId"));
        assertEquals(THIS_MONTH, filters.getStringExtra("endMonth"));
        // Robolectric does not deliver the result itself, so it is handed to the statistics screen
        // by hand, which then reloads with the filters.
        shadowOf(stats).receiveResult(searchIntent, Activity.RESULT_OK, filters);

        // Room 102's water bills up to this month: the seed's unpaid 38.00.
        runUntil(() -> "38.00".equals(text(stats, R.id.tv_should_pay_money)), 10000);
        assertEquals("0.00", text(stats, R.id.tv_ture_pay_money));
        assertEquals("38.00", text(stats, R.id.tv_no_pay_money));
        assertEquals("1幢 1单元 102 水费", text(stats, R.id.tv_subTitle));
        assertEquals(Arrays.asList("已缴", "未缴"), slices(chart));
        // The chart's centre text is "应缴费用(元)", a CRLF, and then the filtered total.
        assertEquals("应缴费用(元)\r\n38.00", center(chart));

        // The unpaid row lists those fees, with the same filters.
        click(stats.findViewById(R.id.rl_no_pay));
        Activity record = follow(nextStarted());
        RecyclerView rows = record.findViewById(R.id.rv_pay_record);
        runUntil(() -> rows(rows) == 1, 10000);
        // The row shows the address without spaces, together with the amount and the fee type.
        assertTrue(texts(row(rows, 0)).containsAll(Arrays.asList("1幢1单元102", "38.00", "水费")));
    }

    @Test
    public void filterFormChecksAndTheEmptyMonth() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        PaySearchActivity search = launch(PaySearchActivity.class, new Intent());
        click(search.findViewById(R.id.tv_unit_num));
        assertEquals("请先选择楼栋", ShadowToast.getTextOfLatestToast());
        click(search.findViewById(R.id.tv_room_num));
        assertEquals("请先选择单元", ShadowToast.getTextOfLatestToast());
        // Another building drops the unit and room picked under the first.
        pick(search, R.id.tv_building_num, "1幢");
        pick(search, R.id.tv_unit_num, "1单元");
        pick(search, R.id.tv_room_num, "102");
        // Picking another building clears the unit and the room picked under the first one (the
        // unit is checked at 461).
        pick(search, R.id.tv_building_num, "2幢");
        assertEquals("", text(search, R.id.tv_room_num));

        // The end month must come after the start month.
        click(search.findViewById(R.id.tv_start_time));
        ensure();
        click(search.findViewById(R.id.tv_finish_time));
        ensure();
        // Both months were confirmed without turning a wheel, and the form refuses this pair, so
        // the check requires the start to come strictly first.
        click(search.findViewById(R.id.tv_confirm));
        assertEquals("开始时间必须早于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        click(search.findViewById(R.id.tv_start_time));
        // This moves the start back by one month: it lowers the month wheel, or in January lowers
        // the year instead, so January 2031 becomes January 2030, which is still earlier.
        List<NumberPicker> wheels = wheels(latestPopup().getContentView());
        if (wheels.get(1).getValue() > 1) wheels.get(1).setValue(wheels.get(1).getValue() - 1);
        else wheels.get(0).setValue(wheels.get(0).getValue() - 1);
        ensure();
        click(search.findViewById(R.id.tv_confirm));
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        // Both extras are yyyy-MM strings of fixed width, so comparing them as strings orders them
        // by date.
        assertTrue(result.getStringExtra("startMonth").compareTo(result.getStringExtra("endMonth")) < 0);
        // Joining the two extras gives "" only if both are empty; a null would turn into "null"
        // and fail.
        assertEquals("", result.getStringExtra("unitId") + result.getStringExtra("roomId"));

        // No bills, no fee types.
        Store store = StubServer.store();
        List<JsonObject> saved;
        synchronized (store) {
            // The bills are copied before the table is cleared, and the finally block puts them
            // back, so later steps and tests see them even if this one fails.
            saved = new ArrayList<>(store.table("bills"));
            store.table("bills").clear();
        }
        try {
            click(launch(PaySearchActivity.class, new Intent()).findViewById(R.id.tv_select_type));
            runUntil(() -> "抱歉，暂无费用类型信息".equals(ShadowToast.getTextOfLatestToast()), 10000);
        } finally {
            synchronized (store) {
                store.table("bills").addAll(saved);
            }
        }

        // A month without bills: no chart, nothing unpaid to open.
        PayStatisticsActivity stats = launch(PayStatisticsActivity.class, new Intent());
        runUntil(() -> text(stats, R.id.tv_should_pay_money).length() > 0, 10000);
        click(stats.findViewById(R.id.iv_select_time));
        // The year 2001 has no bills, so the month's totals drop to 0.00.
        wheels(latestPopup().getContentView()).get(0).setValue(2001);
        ensure();
        runUntil(() -> "0.00".equals(text(stats, R.id.tv_should_pay_money)), 10000);
        assertEquals("暂无统计数据", center(stats.findViewById(R.id.pieChart)));
        // With nothing unpaid, the row shows a toast and starts no activity.
        click(stats.findViewById(R.id.rl_no_pay));
        assertEquals("暂无未缴费", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void billsOfTheFinanceFragmentOpenTheirDetailAndRemindThePayer() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        FragmentActivity host = hostFinanceFragment();
        RecyclerView list = host.findViewById(R.id.finance_recycle_view);
        int unpaid = 0;
        synchronized (StubServer.store()) {
            // Unpaid bills are counted as the bills of cm001 that have no payment.
            for (JsonObject b : StubServer.store().where("bills", "communityId", "cm001")) if (!isPaid(b)) unpaid++;
        }
        // The list shows at most 10 rows, so 14 unpaid bills give 10 rows and 3 give 3.
        int shown = Math.min(10, unpaid);
        runUntil(() -> rows(list) == shown, 10000);

        click(row(list, 0));
        Intent open = nextStarted();
        // A row on the unpaid tab opens the detail with type 0, the mode that offers a reminder.
        assertEquals(0, open.getIntExtra("type", -1));
        JsonObject bill = bill(open.getStringExtra("id"));
        Activity detail = follow(open);
        runUntil(() -> text(detail, R.id.bill_details_current_owe_tv).length() > 0, 10000);
        // The amount is shown with the "￥" prefix.
        assertEquals("￥" + Store.str(bill, "costMoney"), text(detail, R.id.bill_details_current_owe_tv));
        assertEquals(Store.str(bill, "costDesc"), text(detail, R.id.bill_details_owe_explain_tv));
        int reminds = Store.array(bill, "reminds").size();
        click(detail.findViewById(R.id.bill_details_remind_pay_btn));
        runUntil(() -> "发送提醒成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        // Each successful reminder adds one entry to the bill's reminds array in the store.
        assertEquals(reminds + 1, Store.array(bill, "reminds").size());

        // The paid tab: a paid bill opens in the paid mode, without the reminder.
        ((XTabLayout) host.findViewById(R.id.finance_tabs)).getTabAt(1).select();
        // Selecting the paid tab swaps the adapter to FinanceHavePayAdapter, so the wait needs
        // both the new adapter and some rows.
        runUntil(() -> list.getAdapter() instanceof FinanceHavePayAdapter && rows(list) > 0, 10000);
        click(row(list, 0));
        Intent paid = nextStarted();
        assertEquals(1, paid.getIntExtra("type", -1));
        assertTrue(isPaid(bill(paid.getStringExtra("id"))));
        Activity paidDetail = follow(paid);
        runUntil(() -> text(paidDetail, R.id.bill_details_current_owe_tv).length() > 0, 10000);
        assertEquals("已缴费用：", text(paidDetail, R.id.bill_details_current_owe_title_tv));
        assertEquals(View.GONE, paidDetail.findViewById(R.id.bill_details_remind_pay_btn).getVisibility());
        String account = text(paidDetail, R.id.bill_details_pay_account_tv);
        // The pay account starts with the community's name followed by "-".
        assertTrue(account, account.startsWith(Store.str(StubServer.store().community("cm001"), "communityName") + "-"));
    }

    @Test
    public void searchByRoomAndWhatIsRefused() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        click(hostFinanceFragment().findViewById(R.id.finance_search_iv));
        Activity search = follow(nextStarted());
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView rows = search.findViewById(R.id.survey_recycler);
        // Pressing Enter with an empty box is refused before any search runs.
        enter(box);
        assertEquals("请输入搜索房号", ShadowToast.getTextOfLatestToast());
        box.setText("101");
        enter(box);
        // Room 101 has more than one bill, so each row is opened and checked against its store
        // row.
        runUntil(() -> rows(rows) > 1, 10000);
        for (int i = 0; i < rows(rows); i++) {
            click(row(rows, i));
            Intent opened = nextStarted();
            JsonObject shown = bill(opened.getStringExtra("id"));
            assertEquals("r00101", Store.str(shown, "roomId"));
            // Each row shows the bill's amount preceded by "-".
            assertTrue(texts(row(rows, i)).contains("-" + Store.str(shown, "costMoney")));
            // The type passed to the detail follows the payment state: 1 for paid and 0 for
            // unpaid.
            assertEquals(isPaid(shown) ? 1 : 0, opened.getIntExtra("type", -1));
        }
        box.setText("999");
        enter(box);
        runUntil(() -> "抱歉,搜索不到此房号信息~".equals(ShadowToast.getTextOfLatestToast()), 10000);

        // A bill paid while its detail is open can no longer be reminded: the server refuses.
        JsonObject bill = addBill("r00202", "水费", "21.00", THIS_MONTH + "-10", false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FinanceHavePayDetailsActivity.class);
        open.putExtra("type", 0);
        open.putExtra("id", Store.str(bill, "costId"));
        Activity detail;
        synchronized (StubServer.store()) {
            // A tap before the bill has arrived (the server waits on the store) does nothing.
            detail = launch(FinanceHavePayDetailsActivity.class, open);
            click(detail.findViewById(R.id.bill_details_remind_pay_btn));
        }
        // Once the lock is released the bill loads; the early tap sent no reminder, as the empty
        // reminds array at 572 confirms.
        runUntil(() -> "￥21.00".equals(text(detail, R.id.bill_details_current_owe_tv)), 10000);
        assertEquals("孙丽", text(detail, R.id.bill_details_user_name_tv));
        // The payment is added after the detail has loaded, so the screen still shows an unpaid
        // bill while the server now refuses the reminder.
        pay(bill);
        click(detail.findViewById(R.id.bill_details_remind_pay_btn));
        runUntil(() -> "发送提醒失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(0, Store.array(bill, "reminds").size());
        // Opening the now-paid bill again in unpaid mode (type 0) brings the server's already-paid
        // toast.
        launch(FinanceHavePayDetailsActivity.class, open);
        runUntil(() -> "该账单已缴费".equals(ShadowToast.getTextOfLatestToast()), 10000);

        // A worker sees no bills and may not search.
        loginAs(WORKER, WORKER_PASSWORD);
        FragmentActivity workerHost = hostFinanceFragment();
        // For a worker, the first row of the list holds the no-permission message instead of
        // bills.
        assertTrue(texts(row(workerHost.findViewById(R.id.finance_recycle_view), 0)).contains("抱歉，你没有权限查看此内容"));
        click(workerHost.findViewById(R.id.finance_search_iv));
        assertEquals("抱歉，你没有权限操作~", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    /** ButterKnife's click guard reopens only when the looper runs: leave none pending. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    // ---------------------------------------------------------------- helpers (also StatisticsJobsTest's)

    /** Confirms the date picker popup. */
    static void ensure() {
        // It needs a date picker popup to be the latest popup; otherwise the lookup of tv_ensure
        // fails.
        click(latestPopup().getContentView().findViewById(R.id.tv_ensure));
    }

    /** Shows FinanceFragment in a plain activity, as MainActivity adds its tab fragments. */
    static FragmentActivity hostFinanceFragment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be looked up as soon as this
        // method returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FinanceFragment()).commitNow();
        return host;
    }

    /** The slice labels and the centre text the chart draws. */
    static List<String> slices(PieChart chart) throws Exception {
        // The chart's private "data" field is read by reflection, and getXVals gives the slice
        // labels in their drawing order.
        return ((PieData) field(chart, "data")).getXVals();
    }

    static String center(PieChart chart) throws Exception {
        // String.valueOf turns a missing centre text into "null" instead of throwing.
        return String.valueOf(field(chart, "centerText"));
    }

    /** Clicks the field and picks that option in its popup. */
    static void pick(Activity screen, int field, String option) throws Exception {
        // The previous popup is remembered so that the wait ends only when a new popup shows;
        // otherwise an old popup still showing would end it early.
        PopupWindow before = latestPopup();
        click(screen.findViewById(field));
        runUntil(() -> latestPopup() != before && latestPopup().isShowing(), 10000);
        ListView options = latestPopup().getContentView().findViewById(R.id.popup_in_survey_option_select_list_view);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a new row, and clicking it reaches the
            // selection through the listeners the adapter set on that row.
            View row = options.getAdapter().getView(i, null, options);
            if (texts(row).contains(option)) {
                click(row);
                return;
            }
        }
        // If no row contains the option, the test fails here.
        throw new AssertionError(option + " not offered");
    }

    /** The date wheels of a picker popup: year, month (, day). */
    static List<NumberPicker> wheels(View v) {
        // The search is depth-first, so the wheels come out in layout order: year, month, then
        // day.
        List<NumberPicker> out = new ArrayList<>();
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(wheels(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** How many rows a list shows (0 for none or its empty view). */
    static int rows(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        // BaseQuickAdapter puts a single empty-view item at position 0 when it has no data; that
        // case counts as 0 rows.
        return a == null || a.getItemCount() == 0 || a.getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW ? 0 : a.getItemCount();
    }

    /** The row at a position, the list laid out. */
    static View row(RecyclerView list, int position) {
        // Holders exist only for rows that have been laid out; the tall 20000 px frame lets every
        // row be laid out, so that findViewHolderForAdapterPosition finds it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static void enter(EditText box) {
        // Only the key-down event is sent, which is enough to start the search (see 539 and 541).
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    static JsonObject bill(String costId) {
        synchronized (StubServer.store()) {
            // find returns null when no bill has that costId.
            return StubServer.store().find("bills", "costId", costId);
        }
    }

    static boolean isPaid(JsonObject bill) {
        synchronized (StubServer.store()) {
            // A bill is paid exactly when the payments table holds a row with its costId.
            return StubServer.store().find("payments", "costId", Store.str(bill, "costId")) != null;
        }
    }

    /** A bill of community cm001, as the property's billing adds them (paid: with its payment). */
    static JsonObject addBill(String roomId, String type, String money, String date, boolean paid) {
        Store store = StubServer.store();
        JsonObject bill;
        synchronized (store) {
            // The new costId comes from newId("t", "bills", "costId"). Every added bill gets the
            // fixed description "测试账单".
            bill = Reply.obj("costId", store.newId("t", "bills", "costId"), "communityId", "cm001", "roomId", roomId,
                    "costType", type, "costMoney", money, "costTime", date, "costDesc", "测试账单");
            store.table("bills").add(bill);
        }
        // pay takes the store lock on its own, after the bill has been added.
        if (paid) pay(bill);
        return bill;
    }

    static void pay(JsonObject bill) {
        Store store = StubServer.store();
        synchronized (store) {
            // The payment copies the bill's amount, uses the bill date plus " 12:00" as its time,
            // and always records "微信" as the way of paying.
            store.table("payments").add(Reply.obj("paymentId", store.newId("tp"), "costId", Store.str(bill, "costId"),
                    "payMoney", Store.str(bill, "costMoney"), "payTime", Store.str(bill, "costTime") + " 12:00", "payWay", "微信"));
        }
    }
}
