/*
 * Robolectric tests for the punch-in screen, its refusals and the monthly attendance view. The
 * host's GPS position is simulated through Robolectric's LocationManager shadow. Before each test,
 * keepRule takes the cm001 attendance rule from the store and a deep copy of it; hoursIncludeNow
 * then rewrites that rule so the current time falls inside or outside the punch hours, and
 * restoreRule writes the seeded values back afterwards. The until loop is the only wait these
 * tests use with the GPS: while a position is set it feeds a slightly moved fix every fifth round,
 * runs the main looper and advances its clock. The rest of the helpers read punches, punch
 * exceptions and uids back from the store.
 */
package com.obbetro.znwg.attendance;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.model.FunctionControlRes;
import com.obbetro.znwg.ui.activity.AttendanceStaticActivity;
import com.obbetro.znwg.ui.activity.PunchInActivity;
import com.obbetro.znwg.ui.activity.PunchPositionActivity;
import com.obbetro.znwg.ui.activity.PunchRecordDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Attendance: punching in and out where the location fix (AMap's client, fed by the host's GPS
 * through Robolectric's LocationManager) and the rule of the community allow it; the month's
 * attendance computed from the punches kept, a day's detail and another date's punches.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest extends AppTestBase {

    /** The GPS (WGS-84) position whose map position (GCJ-02) is the seeded office of 翠湖花园 (cm001). */
    private static final double OFFICE_LAT = 31.2304, OFFICE_LNG = 121.4737;

    /**
     * The position gpsAt set, copied into each fix until sends. It is null while the GPS is off,
     * and then no fixes are sent.
     */
    private Location gps;
    /**
     * Counts the fixes sent; its value modulo 3 picks the jitter of each fix.
     */
    private int fixes;
    /**
     * rule is the object find returned from the store, which the tests change; seededRule is a
     * deep copy taken before any change.
     */
    private JsonObject rule, seededRule;

    @Before
    public void keepRule() {
        synchronized (store()) {
            rule = store().find("attendanceRules", "communityId", "cm001");
            // deepCopy keeps the seeded values apart from later writes to rule.
            seededRule = rule.deepCopy();
        }
    }

    @After
    public void restoreRule() {
        synchronized (store()) {
            // Writes each seeded key back into the object find returned, so the next test starts
            // from the seeded values.
            for (String k : seededRule.keySet()) rule.add(k, seededRule.get(k));
        }
    }

    @Test
    public void punchInAndOutAtTheOfficeShowsThePunchesAndTheMonth() throws Exception {
        // The rule is widened to 00:00-23:59 on every weekday, so the punch is allowed whatever
        // the time of the run.
        hoursIncludeNow(true);
        gpsAt(OFFICE_LAT, OFFICE_LNG);
        PunchInActivity screen = openFromHomeTile("13800000004", "pass1234");
        final int[] redraws = {0};
        // Counts each change of the name field. Two changes are awaited so the screen has redrawn
        // from its loaded data before it is read.
        onChange(screen, R.id.tv_name, redraws);
        until(() -> redraws[0] >= 2);
        assertEquals("示例物业服务有限公司", text(screen, R.id.common_title_tv));
        assertEquals("赵强", text(screen, R.id.tv_name));
        assertEquals("工程主管", text(screen, R.id.tv_job));
        assertEquals("翠湖花园物业服务中心", text(screen, R.id.tv_area));
        // These are the hours hoursIncludeNow(true) wrote into the rule, shown as the screen
        // loaded them.
        assertEquals("00:00", text(screen, R.id.tv_first_time));
        assertEquals("23:59", text(screen, R.id.tv_second_time));
        assertEquals("上班打卡", text(screen, R.id.tv_punch_type));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_reason).getVisibility());
        String uid = uid("13800000004");
        // No punch is stored for this account today before the first tap, so the count after the
        // tap comes from it.
        assertEquals(0, punchesToday(uid).size());

        screen.findViewById(R.id.ll_punch_in).performClick();
        // The begin time is filled only after the server accepted the punch, and it must equal the
        // stored punchTime.
        until(() -> !text(screen, R.id.tv_begin).isEmpty());
        assertEquals("打卡成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> kept = punchesToday(uid);
        assertEquals(1, kept.size());
        assertEquals(Store.str(kept.get(0), "punchTime"), text(screen, R.id.tv_begin));
        assertEquals("下班打卡", text(screen, R.id.tv_punch_type));
        // the fix sent is the map position of the host's GPS position, near the office
        assertEquals(31.228468, Double.parseDouble(Store.str(kept.get(0), "lat")), 0.0005);
        assertEquals(121.478226, Double.parseDouble(Store.str(kept.get(0), "lng")), 0.0005);

        // each fix and the punch redrew the screen; the clock still ticks once a second
        ShadowLooper.idleMainLooper();
        int[] ticks = {0};
        onChange(screen, R.id.tv_punch_time, ticks);
        // Advancing 1000 ms must change the punch-time field exactly once.
        passTime(1000);
        assertEquals(1, ticks[0]);

        screen.findViewById(R.id.ll_punch_in).performClick();
        until(() -> !text(screen, R.id.tv_end).isEmpty());
        kept = punchesToday(uid);
        assertEquals(2, kept.size());
        assertEquals(Store.str(kept.get(1), "punchTime"), text(screen, R.id.tv_end));
        // After both punches of the day, the punch button is hidden.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_punch).getVisibility());

        // the month's attendance now counts today as a day with both punches
        screen.findViewById(R.id.common_title_right_tv).performClick();
        AttendanceStaticActivity month = (AttendanceStaticActivity) followNext(5000);
        RecyclerView days = month.findViewById(R.id.attendance_rv);
        until(() -> texts(days).contains("打卡天数"));
        assertEquals("赵强", text(month, R.id.person_name_tv));
        // The month label is the first seven characters of today's ISO date, e.g. 2026-11-05 gives
        // 2026-11.
        assertEquals(LocalDate.now().toString().substring(0, 7), text(month, R.id.attendance_month_tv));
        assertTrue(texts(days).subList(0, 2).contains("1天"));
        // Tapping the first summary row lists its days, so today's date shows up under it.
        row(days, 0).performClick();
        until(() -> texts(days).contains(LocalDate.now().toString()));
    }

    @Test
    public void aPunchOutOfRangeOrOutOfHoursIsRefusedAndAFailedFixIsReported() throws Exception {
        loginAs("13800000005", "pass1234");
        String uid = uid("13800000005");

        // out of range: the reason, the punch position page, and the server refuses the punch
        hoursIncludeNow(true);
        gpsAt(31.3000, 121.5500);
        // The controller is kept so the screen can be paused, stopped and destroyed before the
        // next one is built.
        ActivityController<PunchInActivity> first = Robolectric.buildActivity(PunchInActivity.class, new Intent()).setup();
        PunchInActivity screen = first.get();
        // Out of range, the screen shows a reason and 无法打卡 in place of a punch type. The tap below
        // still reaches the server, which refuses it.
        until(() -> "不在打卡范围内,".equals(text(screen, R.id.tv_reason)));
        assertEquals("无法打卡", text(screen, R.id.tv_punch_type));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_reason).getVisibility());
        screen.findViewById(R.id.tv_reason_detail).performClick();
        Activity position = follow(nextStarted());
        assertTrue(position instanceof PunchPositionActivity);
        assertEquals("考勤地点: 翠湖花园物业服务中心", text(position, R.id.tv_location));
        assertEquals("当前不在打卡范围内,请到考勤地点附近打卡", text(position, R.id.tv_hint));
        screen.findViewById(R.id.ll_punch_in).performClick();
        until(() -> "不在打卡范围内,无法打卡".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, punchesToday(uid).size());

        // outside the punch hours: the rule on demand, and the server refuses the punch
        first.pause().stop().destroy();
        // Hours far from now are set before the second screen is built, so it loads the changed
        // rule.
        hoursIncludeNow(false);
        gpsAt(OFFICE_LAT, OFFICE_LNG);
        ActivityController<PunchInActivity> second = Robolectric.buildActivity(PunchInActivity.class, new Intent()).setup();
        PunchInActivity late = second.get();
        until(() -> "非打卡时间,".equals(text(late, R.id.tv_reason)));
        late.findViewById(R.id.tv_reason_detail).performClick();
        until(() -> latestPopup() != null && latestPopup().isShowing() && latestPopup().getContentView().findViewById(R.id.work_start_time_tv) != null);
        View rules = latestPopup().getContentView();
        // The popup shows the rule's startTime and endTime joined by a dash, e.g. 20:00-22:00 when
        // the test runs before noon.
        assertEquals(Store.str(rule, "startTime") + "-" + Store.str(rule, "endTime"), text(rules, R.id.work_start_time_tv));
        // startMoreTime and endMoreTime of "1" appear in the rule text as one hour before and
        // after.
        assertTrue(text(rules, R.id.work_attendance_time_rule_tv).startsWith("上班前1个小时，和下班后1个小时为有效打卡时间"));
        rules.findViewById(R.id.work_attendance_time_sure_tv).performClick();
        late.findViewById(R.id.ll_punch_in).performClick();
        until(() -> "非打卡时间,无法打卡".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, punchesToday(uid).size());

        // no fix (location off): the error is shown and reported to the server
        second.pause().stop().destroy();
        // The count of reports before the launch indexes the first new one, so reports from
        // earlier runs are skipped.
        int reported = exceptions(uid).size();
        gpsOff();
        launch(PunchInActivity.class, new Intent());
        until(() -> exceptions(uid).size() > reported);
        String error = Store.str(exceptions(uid).get(reported), "extra");
        assertTrue(error, error.contains("定位服务没有开启"));
        // The same error text is shown in a toast and stored in the exception's "extra" field.
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMonthFromThePunchesKeptADaysDetailAndAnotherDatesPunches() throws Exception {
        loginAs(WORKER, WORKER_PASSWORD);
        gpsAt(OFFICE_LAT, OFFICE_LNG);
        PunchInActivity screen = launch(PunchInActivity.class, new Intent());
        until(() -> "李师傅".equals(text(screen, R.id.tv_name)));

        // another date's punches, and a rest day
        pickDate(screen, 2026, 11, 5);
        until(() -> "09:20".equals(text(screen, R.id.tv_begin)));
        assertEquals("18:01", text(screen, R.id.tv_end));
        assertEquals("2026.11.05", text(screen, R.id.tv_select_time));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_punch).getVisibility());
        // today again: its own (empty) punches, not the other date's
        LocalDate today = LocalDate.now();
        // Going back to today checks that the screen drops the other date's punch times.
        pickDate(screen, today.getYear(), today.getMonthValue(), today.getDayOfMonth());
        until(() -> screen.findViewById(R.id.ll_punch).getVisibility() == View.VISIBLE);
        assertEquals("", text(screen, R.id.tv_begin));
        assertEquals("", text(screen, R.id.tv_end));
        // 2026-11-01 is expected to be a rest day, shown with the rest layout instead of the punch
        // details.
        pickDate(screen, 2026, 11, 1);
        until(() -> screen.findViewById(R.id.ll_rest).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.ll_punch_info).getVisibility());

        screen.findViewById(R.id.common_title_right_tv).performClick();
        AttendanceStaticActivity month = (AttendanceStaticActivity) followNext(5000);
        RecyclerView days = month.findViewById(R.id.attendance_rv);
        until(() -> texts(days).contains("打卡天数"));
        assertEquals("维修工", text(month, R.id.person_position_tv));

        // November 2026 from the month picker: 4 days with both punches (one a Saturday), 2 with
        // one, 16 other work days without any
        month.findViewById(R.id.attendance_month_ll).performClick();
        ListView months = latestPopup().getContentView().findViewById(R.id.popup_in_survey_option_select_list_view);
        int pos = -1;
        // Finds the index of 2026-11 in the month list; pos stays -1 if it is missing.
        for (int i = 0; i < months.getAdapter().getCount(); i++) if ("2026-11".equals(months.getAdapter().getItem(i))) pos = i;
        // The month list ends at 2020-05.
        assertEquals("2020-05", months.getAdapter().getItem(months.getAdapter().getCount() - 1));
        // The view built by the adapter for that month is clicked, as in the popup helpers,
        // without needing it laid out.
        months.getAdapter().getView(pos, null, months).performClick();
        until(() -> texts(days).contains("16天"));
        // Collapsed, the list shows three summary rows, each a label and a count: 4 days with both
        // punches, 2 with one, 16 without.
        assertEquals(Arrays.asList("打卡天数", "4天", "缺卡天数", "2天", "未出勤天数", "16天"), texts(days));
        row(days, 0).performClick();
        until(() -> texts(days).contains("2026-11-02"));
        // With the first summary expanded, 3 summary rows plus its 4 days give 7 items.
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals(Arrays.asList("打卡天数", "4天", "2026-11-02", "(星期一)", "2026-11-03", "(星期二)", "2026-11-05", "(星期四)"),
                texts(days).subList(0, 8));

        // a day's detail
        row(days, 3).performClick();
        Activity detail = follow(nextStarted());
        assertTrue(detail instanceof PunchRecordDetailActivity);
        until(() -> "09:20".equals(text(detail, R.id.tv_begin)));
        assertEquals("18:01", text(detail, R.id.tv_end));
        assertEquals("2026-11-05", text(detail, R.id.tv_time));
        assertEquals("李师傅", text(detail, R.id.tv_name));
        // Scrolling to position 4 binds the fourth day's row, 2026-11-07, a Saturday.
        days.scrollToPosition(4);
        until(() -> texts(days).contains("2026-11-07"));
        assertTrue(texts(days).contains("(星期六)"));

        // the rule
        month.findViewById(R.id.common_title_right_tv).performClick();
        until(() -> latestPopup() != null && latestPopup().isShowing() && latestPopup().getContentView().findViewById(R.id.work_start_time_tv) != null);
        // The month's rule popup shows the seeded hours of the worker's rule and a margin of two
        // hours.
        assertEquals("09:00-18:00", text(latestPopup().getContentView(), R.id.work_start_time_tv));
        assertTrue(text(latestPopup().getContentView(), R.id.work_attendance_time_rule_tv).startsWith("上班前2个小时，和下班后2个小时"));
    }

    // ------------------------------------------------------------------ helpers

    private static Store store() {
        return StubServer.store();
    }

    /** Sets the rule of cm001 so that the current time is inside (or far from) the punch hours, every day. */
    private void hoursIncludeNow(boolean inside) {
        // Before noon, the hours are set to 20:00-22:00; from noon on, to 02:00-04:00. With one
        // hour of margin, a run at 10:30 falls outside 19:00-23:00, and a run at 15:00 outside
        // 01:00-05:00.
        boolean morning = LocalTime.now().getHour() < 12;
        synchronized (store()) {
            // Every day of the week is a work day, so the day of the run does not matter.
            rule.addProperty("workDays", "1,2,3,4,5,6,7");
            rule.addProperty("startTime", inside ? "00:00" : morning ? "20:00" : "02:00");
            rule.addProperty("endTime", inside ? "23:59" : morning ? "22:00" : "04:00");
            // Inside the hours no margin is needed; outside, a one-hour margin is set on both
            // ends.
            rule.addProperty("startMoreTime", inside ? "0" : "1");
            rule.addProperty("endMoreTime", inside ? "0" : "1");
        }
    }

    private LocationManager locationManager() {
        // Fine and coarse location are granted before the service is fetched, so the app's
        // location requests are allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device's GPS is on and reports this position (with the small jitter of a real receiver). */
    private void gpsAt(double lat, double lng) {
        ShadowLocationManager lm = shadowOf(locationManager());
        lm.setLocationEnabled(true);
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        gps = new Location(LocationManager.GPS_PROVIDER);
        gps.setLatitude(lat);
        gps.setLongitude(lng);
        // An accuracy of 5 is set on the base position; every fix until sends is a copy of it.
        gps.setAccuracy(5);
    }

    private void gpsOff() {
        ShadowLocationManager lm = shadowOf(locationManager());
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        lm.setLocationEnabled(false);
        // Clearing gps stops until from sending fixes, so the screen sees the provider off.
        gps = null;
    }

    /** Lets the app run, the GPS reporting its position now and then, until the condition holds. */
    private void until(Callable<Boolean> condition) throws Exception {
        // Each wait has its own 20-second wall-clock limit.
        long end = System.currentTimeMillis() + 20000;
        for (int i = 0; !condition.call(); i++) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // A fix is sent on the first round and every fifth round after, only while gps is set.
            if (gps != null && i % 5 == 0) {
                Location l = new Location(gps);
                // The jitter cycles through +0.00001, +0.00002 and +0 degrees of latitude as fixes
                // counts up.
                l.setLatitude(gps.getLatitude() + (++fixes % 3) * 0.00001);
                l.setTime(System.currentTimeMillis());
                // Time and elapsed realtime are set to now, so each fix is current when it is
                // delivered.
                l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(locationManager()).simulateLocation(l);
            }
            ShadowLooper.idleMainLooper();
            // The 20 ms sleep gives work off the main thread real time; idleFor then advances the
            // main looper's clock by 100 ms.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }

    /** Logs in and taps the home tile 考勤打卡, as a person does. */
    private PunchInActivity openFromHomeTile(String account, String password) throws Exception {
        Activity main = loginAs(account, password);
        AdapterView<?> tiles = main.findViewById(R.id.gridViewTop);
        until(() -> tiles.getCount() > 0);
        for (int i = 0; i < tiles.getCount(); i++) {
            // The attendance tile is found by its dict value, Attendance_WG, not its label. Every
            // tile that matches is clicked.
            FunctionControlRes.FunctionControl.FunctionItem tile = (FunctionControlRes.FunctionControl.FunctionItem) tiles.getItemAtPosition(i);
            if ("Attendance_WG".equals(tile.getDict())) tiles.performItemClick(null, i, i);
        }
        return (PunchInActivity) followNext(5000);
    }

    private static void pickDate(Activity screen, int year, int month, int day) {
        screen.findViewById(R.id.tv_select_time).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0, so the month given from 1 to 12 is lowered by one.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static View row(RecyclerView list, int position) {
        // Only a row the list has bound has a view holder; for any other position this returns
        // null and the call fails.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void onChange(Activity screen, int id, final int[] count) {
        ((TextView) screen.findViewById(id)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int after) {
            }

            public void afterTextChanged(Editable s) {
                // Counts each completed text change of the view; the tests read the count through
                // the shared array.
                count[0]++;
            }
        });
    }

    private static String text(View root, int id) {
        CharSequence t = ((TextView) root.findViewById(id)).getText();
        // A view with null text reads as an empty string.
        return t == null ? "" : t.toString();
    }

    private static String uid(String account) {
        synchronized (store()) {
            return Store.str(store().accountByPhone(account), "uid");
        }
    }

    private static List<JsonObject> punchesToday(String uid) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store()) {
            for (JsonObject p : store().where("punches", "uid", uid)) {
                // Keeps only punches whose punchDate equals today's ISO date, e.g. 2026-11-05.
                if (LocalDate.now().toString().equals(Store.str(p, "punchDate"))) out.add(p);
            }
        }
        return out;
    }

    private static List<JsonObject> exceptions(String uid) {
        synchronized (store()) {
            // Returns what where gives for the uid. Callers compare its size before and after a
            // launch.
            return store().where("punchExceptions", "uid", uid);
        }
    }
}
