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
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.FinanceHavePayAdapter;
import com.obbetro.znwg.ui.activity.FinanceHavePayDetailsActivity;
import com.obbetro.znwg.ui.activity.FinancePaySearchActivity;
import com.obbetro.znwg.ui.activity.PayRecordActivity;
import com.obbetro.znwg.ui.activity.PaySearchActivity;
import com.obbetro.znwg.ui.activity.PayStatisticsActivity;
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
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stub.server.Reply;
import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 10, jobs 1 and 2: the finance statistics with the filter form and the unpaid fees; the bills
 * (FinanceFragment, hosted as MainActivity would host it) with search, detail and the reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceJobsTest extends AppTestBase {

    static final String THIS_MONTH = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());

    @Test
    public void payStatisticsFollowBillsAndTheFilterFormThenListTheUnpaid() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        PayStatisticsActivity stats = launch(PayStatisticsActivity.class, new Intent());
        TextView total = stats.findViewById(R.id.tv_should_pay_money);
        TextView paid = stats.findViewById(R.id.tv_ture_pay_money);
        TextView unpaid = stats.findViewById(R.id.tv_no_pay_money);
        runUntil(() -> total.getText().length() > 0, 10000);
        BigDecimal before = new BigDecimal(total.getText().toString());
        assertEquals(before, new BigDecimal(paid.getText().toString()).add(new BigDecimal(unpaid.getText().toString())));
        assertTrue(texts(stats.getWindow().getDecorView()).contains(THIS_MONTH.replace("-", "年") + "月账单统计"));
        PieChart chart = stats.findViewById(R.id.pieChart);
        assertEquals(java.util.Arrays.asList("水费", "电费", "物业费", "车位费"), slices(chart));

        // A new bill of this month counts once the date is picked again.
        addBill("r00302", "电费", "33.00", THIS_MONTH + "-09", false);
        click(stats.findViewById(R.id.iv_select_time));
        click(latestPopup().getContentView().findViewById(R.id.tv_ensure));
        runUntil(() -> new BigDecimal(total.getText().toString()).compareTo(before.add(new BigDecimal("33"))) == 0, 10000);

        // The filter form: building, unit, room, fee type and the end month.
        click(stats.findViewById(R.id.iv_search));
        Intent searchIntent = nextStarted();
        PaySearchActivity search = launch(PaySearchActivity.class, searchIntent);
        pick(search, R.id.tv_building_num, "1幢");
        pick(search, R.id.tv_unit_num, "1单元");
        pick(search, R.id.tv_room_num, "102");
        pick(search, R.id.tv_select_type, "水费");
        click(search.findViewById(R.id.tv_finish_time));
        click(latestPopup().getContentView().findViewById(R.id.tv_ensure));
        click(search.findViewById(R.id.tv_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent filters = shadowOf(search).getResultIntent();
        assertEquals("r00102", filters.getStringExtra("roomId"));
        assertEquals(THIS_MONTH, filters.getStringExtra("endMonth"));
        shadowOf(stats).receiveResult(searchIntent, Activity.RESULT_OK, filters);

        // Room 102's water bills up to this month: the seed's unpaid 38.00 of this month.
        runUntil(() -> "38.00".equals(total.getText().toString()), 10000);
        assertEquals("0.00", paid.getText().toString());
        assertEquals("38.00", unpaid.getText().toString());
        assertTrue(texts(stats.getWindow().getDecorView()).contains("1幢 1单元 102 水费"));
        assertEquals(java.util.Arrays.asList("已缴", "未缴"), slices(chart));
        assertEquals("应缴费用(元)\r\n38.00", center(chart));

        // The unpaid row opens the list of those fees, with the same filters.
        click(stats.findViewById(R.id.rl_no_pay));
        Activity record = follow(nextStarted());
        assertTrue(record instanceof PayRecordActivity);
        RecyclerView rows = record.findViewById(R.id.rv_pay_record);
        runUntil(() -> rows.getAdapter().getItemCount() == 1 && rows.getAdapter().getItemViewType(0) != BaseQuickAdapter.EMPTY_VIEW, 10000);
        List<String> shown = texts(row(rows, 0));
        assertTrue(shown.toString(), shown.contains("1幢1单元102") && shown.contains("38.00") && shown.contains("水费"));
    }

    @Test
    public void filterFormChecksAndTheEmptyMonth() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        PaySearchActivity search = launch(PaySearchActivity.class, new Intent());
        click(search.findViewById(R.id.tv_unit_num));
        assertEquals("请先选择楼栋", ShadowToast.getTextOfLatestToast());
        click(search.findViewById(R.id.tv_room_num));
        assertEquals("请先选择单元", ShadowToast.getTextOfLatestToast());

        // The end month must come after the start month.
        click(search.findViewById(R.id.tv_start_time));
        click(latestPopup().getContentView().findViewById(R.id.tv_ensure));
        click(search.findViewById(R.id.tv_finish_time));
        click(latestPopup().getContentView().findViewById(R.id.tv_ensure));
        click(search.findViewById(R.id.tv_confirm));
        assertEquals("开始时间必须早于结束时间", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        click(search.findViewById(R.id.tv_start_time));
        List<NumberPicker> wheels = wheels(latestPopup().getContentView());
        if (wheels.get(1).getValue() > 1) wheels.get(1).setValue(wheels.get(1).getValue() - 1);
        else wheels.get(0).setValue(wheels.get(0).getValue() - 1);
        click(latestPopup().getContentView().findViewById(R.id.tv_ensure));
        click(search.findViewById(R.id.tv_confirm));
        assertTrue(search.isFinishing());
        Intent result = shadowOf(search).getResultIntent();
        assertTrue(result.getStringExtra("startMonth").compareTo(result.getStringExtra("endMonth")) < 0);

        // No bills, no fee types.
        Store store = StubServer.store();
        List<JsonObject> saved;
        synchronized (store) {
            saved = new ArrayList<>(store.table("bills"));
            store.table("bills").clear();
        }
        try {
            PaySearchActivity again = launch(PaySearchActivity.class, new Intent());
            click(again.findViewById(R.id.tv_select_type));
            runUntil(() -> "抱歉，暂无费用类型信息".equals(ShadowToast.getTextOfLatestToast()), 10000);
        } finally {
            synchronized (store) {
                store.table("bills").addAll(saved);
            }
        }

        // A month without bills: no chart, nothing unpaid to open.
        PayStatisticsActivity stats = launch(PayStatisticsActivity.class, new Intent());
        TextView total = stats.findViewById(R.id.tv_should_pay_money);
        runUntil(() -> total.getText().length() > 0, 10000);
        click(stats.findViewById(R.id.iv_select_time));
        wheels(latestPopup().getContentView()).get(0).setValue(2001);
        click(latestPopup().getContentView().findViewById(R.id.tv_ensure));
        runUntil(() -> "0.00".equals(total.getText().toString()), 10000);
        assertEquals("暂无统计数据", center(stats.findViewById(R.id.pieChart)));
        click(stats.findViewById(R.id.rl_no_pay));
        assertEquals("暂无未缴费", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
    }

    @Test
    public void billsOfTheFinanceFragmentOpenTheirDetailAndRemindThePayer() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        FragmentActivity host = hostFinanceFragment();
        RecyclerView list = host.findViewById(R.id.finance_recycle_view);
        int unpaid = unpaidBillsOf("cm001");
        runUntil(() -> list.getAdapter().getItemCount() == Math.min(10, unpaid) && list.getAdapter().getItemViewType(0) != BaseQuickAdapter.EMPTY_VIEW, 10000);

        click(row(list, 0));
        Intent detailIntent = nextStarted();
        assertEquals(0, detailIntent.getIntExtra("type", -1));
        JsonObject bill = bill(detailIntent.getStringExtra("id"));
        Activity detail = follow(detailIntent);
        TextView owe = detail.findViewById(R.id.bill_details_current_owe_tv);
        runUntil(() -> owe.getText().length() > 0, 10000);
        assertEquals("￥" + Store.str(bill, "costMoney"), owe.getText().toString());
        assertEquals(Store.str(bill, "costDesc"), ((TextView) detail.findViewById(R.id.bill_details_owe_explain_tv)).getText().toString());
        String owner = "";
        synchronized (StubServer.store()) {
            for (JsonObject r : StubServer.store().where("residents", "roomId", Store.str(bill, "roomId"))) {
                if ("1".equals(Store.str(r, "kind"))) owner = Store.str(r, "peopleName");
            }
        }
        assertEquals(owner, ((TextView) detail.findViewById(R.id.bill_details_user_name_tv)).getText().toString());

        int reminds = Store.array(bill, "reminds").size();
        click(detail.findViewById(R.id.bill_details_remind_pay_btn));
        runUntil(() -> "发送提醒成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(reminds + 1, Store.array(bill, "reminds").size());

        // The paid tab: a paid bill opens in the paid mode, without the reminder.
        com.androidkun.xtablayout.XTabLayout tabs = host.findViewById(R.id.finance_tabs);
        tabs.getTabAt(1).select();
        runUntil(() -> list.getAdapter() instanceof FinanceHavePayAdapter && list.getAdapter().getItemCount() > 0
                && list.getAdapter().getItemViewType(0) != BaseQuickAdapter.EMPTY_VIEW, 10000);
        click(row(list, 0));
        Intent paidIntent = nextStarted();
        assertEquals(1, paidIntent.getIntExtra("type", -1));
        Activity paidDetail = follow(paidIntent);
        TextView paidMoney = paidDetail.findViewById(R.id.bill_details_current_owe_tv);
        runUntil(() -> paidMoney.getText().length() > 0, 10000);
        assertEquals("已缴费用：", ((TextView) paidDetail.findViewById(R.id.bill_details_current_owe_title_tv)).getText().toString());
        assertEquals(View.GONE, paidDetail.findViewById(R.id.bill_details_remind_pay_btn).getVisibility());
    }

    @Test
    public void searchByRoomAndWhatIsRefused() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        FragmentActivity host = hostFinanceFragment();
        click(host.findViewById(R.id.finance_search_iv));
        Activity search = follow(nextStarted());
        assertTrue(search instanceof FinancePaySearchActivity);
        EditText box = search.findViewById(R.id.et_search);
        RecyclerView rows = search.findViewById(R.id.survey_recycler);
        enter(box);
        assertEquals("请输入搜索房号", ShadowToast.getTextOfLatestToast());
        box.setText("101");
        enter(box);
        runUntil(() -> rows.getAdapter().getItemCount() > 1 && rows.getAdapter().getItemViewType(0) != BaseQuickAdapter.EMPTY_VIEW, 10000);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            JsonObject shown = billShownIn(row(rows, i));
            assertEquals("r00101", Store.str(shown, "roomId"));
            click(row(rows, i));
            Intent opened = nextStarted();
            assertEquals(Store.str(shown, "costId"), opened.getStringExtra("id"));
            assertEquals(isPaid(Store.str(shown, "costId")) ? 1 : 0, opened.getIntExtra("type", -1));
        }
        box.setText("999");
        enter(box);
        runUntil(() -> "抱歉,搜索不到此房号信息~".equals(ShadowToast.getTextOfLatestToast()), 10000);

        // A bill paid while its detail is open can no longer be reminded: the server refuses.
        JsonObject bill = addBill("r00202", "水费", "21.00", THIS_MONTH + "-10", false);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FinanceHavePayDetailsActivity.class);
        open.putExtra("type", 0);
        open.putExtra("id", Store.str(bill, "costId"));
        Activity detail = launch(FinanceHavePayDetailsActivity.class, open);
        TextView owe = detail.findViewById(R.id.bill_details_current_owe_tv);
        runUntil(() -> "￥21.00".equals(owe.getText().toString()), 10000);
        pay(bill);
        click(detail.findViewById(R.id.bill_details_remind_pay_btn));
        runUntil(() -> "发送提醒失败".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals(0, Store.array(bill, "reminds").size());
        // ... and its unpaid detail is gone.
        launch(FinanceHavePayDetailsActivity.class, open);
        runUntil(() -> "该账单已缴费".equals(ShadowToast.getTextOfLatestToast()), 10000);

        // A worker sees no bills and may not search.
        loginAs(WORKER, WORKER_PASSWORD);
        FragmentActivity workerHost = hostFinanceFragment();
        assertTrue(texts(row(workerHost.findViewById(R.id.finance_recycle_view), 0)).contains("抱歉，你没有权限查看此内容"));
        click(workerHost.findViewById(R.id.finance_search_iv));
        assertEquals("抱歉，你没有权限操作~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted());
    }

    /** ButterKnife's click guard stays shut until the main looper runs; leave none pending. */
    @After
    public void settle() {
        ShadowLooper.idleMainLooper();
    }

    // ---------------------------------------------------------------- helpers

    /** Clicks as a person does, one tap after the other (ButterKnife ignores a second tap until the looper runs). */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Shows FinanceFragment in a plain activity, as MainActivity adds its tab fragments. */
    static FragmentActivity hostFinanceFragment() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FinanceFragment()).commitNow();
        return host;
    }

    /** The bill whose title, amount and date a row shows. */
    static JsonObject billShownIn(View row) {
        List<String> shown = texts(row);
        synchronized (StubServer.store()) {
            for (JsonObject b : StubServer.store().where("bills", "communityId", "cm001")) {
                String title = Store.str(b, "costType") + "-";
                boolean titled = false;
                for (String t : shown) titled |= t.startsWith(title) && t.length() > title.length();
                if (titled && shown.contains("-" + Store.str(b, "costMoney")) && shown.contains(Store.str(b, "costTime"))) return b;
            }
        }
        throw new AssertionError("no bill shown as " + shown);
    }

    /** The slice labels and the centre text the chart draws. */
    static List<String> slices(PieChart chart) throws Exception {
        return ((PieData) field(chart, "data")).getXVals();
    }

    static String center(PieChart chart) throws Exception {
        return String.valueOf(field(chart, "centerText"));
    }

    static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the field, waits for its single-choice popup and picks the option with that text. */
    static void pick(Activity screen, int field, String option) throws Exception {
        PopupWindow before = latestPopup();
        click(screen.findViewById(field));
        runUntil(() -> latestPopup() != before && latestPopup().isShowing(), 10000);
        ListView options = latestPopup().getContentView().findViewById(R.id.popup_in_survey_option_select_list_view);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            View row = options.getAdapter().getView(i, null, options);
            if (texts(row).contains(option)) {
                click(row);
                return;
            }
        }
        throw new AssertionError(option + " not offered");
    }

    /** The date wheels of a picker popup: year, month (, day). */
    static List<NumberPicker> wheels(View v) {
        List<NumberPicker> out = new ArrayList<>();
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(wheels(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The row view at a position, after laying the list out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static void enter(EditText box) {
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    static JsonObject bill(String costId) {
        synchronized (StubServer.store()) {
            return StubServer.store().find("bills", "costId", costId);
        }
    }

    static boolean isPaid(String costId) {
        synchronized (StubServer.store()) {
            return StubServer.store().find("payments", "costId", costId) != null;
        }
    }

    static int unpaidBillsOf(String communityId) {
        int n = 0;
        synchronized (StubServer.store()) {
            for (JsonObject b : StubServer.store().where("bills", "communityId", communityId)) {
                if (!isPaid(Store.str(b, "costId"))) n++;
            }
        }
        return n;
    }

    /** A bill of community cm001, as the property's billing adds them. */
    static JsonObject addBill(String roomId, String type, String money, String date, boolean paid) {
        Store store = StubServer.store();
        JsonObject bill;
        synchronized (store) {
            bill = Reply.obj("costId", store.newId("t", "bills", "costId"), "communityId", "cm001", "roomId", roomId,
                    "costType", type, "costMoney", money, "costTime", date, "costDesc", "测试账单");
            store.table("bills").add(bill);
        }
        if (paid) pay(bill);
        return bill;
    }

    static void pay(JsonObject bill) {
        Store store = StubServer.store();
        synchronized (store) {
            store.table("payments").add(Reply.obj("paymentId", store.newId("tp"), "costId", Store.str(bill, "costId"),
                    "payMoney", Store.str(bill, "costMoney"), "payTime", Store.str(bill, "costTime") + " 12:00", "payWay", "微信"));
        }
    }
}
