package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Attendance endpoints (ResponseInfoAPI attendance/...: PunchInActivity, PunchRecordDetailActivity,
 * AttendanceStaticActivity). Tables:
 * <ul>
 *   <li>attendanceRules, one per community: where (locationName, lat/lng in the map's coordinates,
 *       radius in metres) and when (startTime/endTime "HH:mm", startMoreTime/endMoreTime: hours
 *       before the start and after the end in which a punch still counts; workDays "1,..,7",
 *       Monday = 1).</li>
 *   <li>punches, one row per punch: punchId, uid, communityId, punchDate (yyyy-MM-dd), punchTime
 *       (HH:mm), lng, lat. A day's first punch is the clock-in, its second the clock-out.</li>
 *   <li>punchExceptions: the location errors the app reports (loadException).</li>
 * </ul>
 * The clock is the host's (the server runs beside the app).
 */
final class AttendanceEndpoints {

    private static final DateTimeFormatter HM = DateTimeFormatter.ofPattern("HH:mm");
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private final Store store;

    private AttendanceEndpoints(Store store) {
        this.store = store;
    }

    static void register(Api api) {
        AttendanceEndpoints a = new AttendanceEndpoints(api.store());
        api.session("attendance/eyeRulePunchCard", a::rule);
        api.session("attendance/intoAttendance", req -> a.today(req, false));
        api.session("attendance/userPunchCard", req -> a.today(req, true));
        api.session("attendance/dateChoosePunchCard", a::day);
        api.session("attendance/punchCardStatistics", a::month);
        api.session("attendance/loadException", a::loadException);
    }

    /** GET attendance/eyeRulePunchCard: the working hours and the margins of the caller's community. */
    private Object rule(Req req) {
        JsonObject rule = store.find("attendanceRules", "communityId", req.session.communityId);
        if (rule == null) return Reply.fail(Reply.NOT_FOUND, "本小区尚未设置考勤规则");
        return Reply.ok(Reply.obj("startTime", Store.str(rule, "startTime"), "endTime", Store.str(rule, "endTime"),
                "startMoreTime", Store.str(rule, "startMoreTime"), "endMoreTime", Store.str(rule, "endMoreTime")));
    }

    /**
     * POST attendance/intoAttendance and attendance/userPunchCard, form lng, lat (the fix): whether
     * this place (within radius of the rule's location) and this time (a work day, between start
     * less startMoreTime hours and end plus endMoreTime hours) allow a punch (click; else flag 1 out
     * of range, 2 outside the punch hours), with today's punches. A punch is refused where that is
     * not so, and after the day's second punch; it is kept, and today's state is answered again.
     */
    private Object today(Req req, boolean punch) {
        double lng, lat;
        try {
            lng = Double.parseDouble(req.param("lng", "").trim());
            lat = Double.parseDouble(req.param("lat", "").trim());
        } catch (NumberFormatException e) {
            return Reply.fail(Reply.BAD_PARAMS, "未获取到您的位置,请稍后重试");
        }
        JsonObject rule = store.find("attendanceRules", "communityId", req.session.communityId);
        if (rule == null) return Reply.fail(Reply.NOT_FOUND, "本小区尚未设置考勤规则");
        LocalDate day = LocalDate.now();
        LocalTime now = LocalTime.now();
        boolean inRange = metres(lat, lng, num(rule, "lat"), num(rule, "lng")) <= num(rule, "radius");
        LocalTime start = LocalTime.parse(Store.str(rule, "startTime"), HM);
        LocalTime end = LocalTime.parse(Store.str(rule, "endTime"), HM);
        long before = Math.round(num(rule, "startMoreTime") * 60), after = Math.round(num(rule, "endMoreTime") * 60);
        // minutes of the day, so that a margin may reach past midnight
        long minute = now.getHour() * 60 + now.getMinute();
        boolean inHours = workDay(rule, day)
                && minute >= start.getHour() * 60 + start.getMinute() - before
                && minute <= end.getHour() * 60 + end.getMinute() + after;
        List<JsonObject> punches = punches(req.session.uid, day);
        if (punch) {
            if (!inRange) return Reply.fail(Reply.BAD_PARAMS, "不在打卡范围内,无法打卡");
            if (!inHours) return Reply.fail(Reply.BAD_PARAMS, "非打卡时间,无法打卡");
            if (punches.size() >= 2) return Reply.fail(Reply.BAD_PARAMS, "今日已完成打卡");
            JsonObject row = Reply.obj("punchId", store.newId("pc", "punches", "punchId"), "uid", req.session.uid,
                    "communityId", req.session.communityId, "punchDate", day.toString(), "punchTime", now.format(HM),
                    "lng", String.valueOf(lng), "lat", String.valueOf(lat));
            store.table("punches").add(row);
            punches.add(row);
        }
        JsonObject account = store.accountByUid(req.session.uid);
        JsonObject community = store.community(req.session.communityId);
        return Reply.ok(Reply.obj(
                "companyName", Store.str(store.organizationOf(community), "organizationTitle"),
                "headImage", Store.str(account, "headImage"),
                "name", Store.str(account, "name"),
                "art", Store.str(store.membership(account, req.session.communityId), "position"),
                "locationName", Store.str(rule, "locationName"),
                "startTime", Store.str(rule, "startTime"),
                "endTime", Store.str(rule, "endTime"),
                "firstTime", punches.size() > 0 ? Store.str(punches.get(0), "punchTime") : null,
                "secondTime", punches.size() > 1 ? Store.str(punches.get(1), "punchTime") : null,
                "click", inRange && inHours,
                "flag", !inRange ? 1 : !inHours ? 2 : 0));
    }

    /**
     * POST attendance/dateChoosePunchCard, form punchDate (yyyy-MM-dd): that day's punches;
     * if_youTime "0" for a rest day without punches, else "1".
     */
    private Object day(Req req) {
        LocalDate day = date(req.param("punchDate", ""));
        if (day == null) return Reply.fail(Reply.BAD_PARAMS, "请选择日期");
        JsonObject rule = store.find("attendanceRules", "communityId", req.session.communityId);
        List<JsonObject> punches = punches(req.session.uid, day);
        boolean rest = punches.isEmpty() && !workDay(rule, day);
        return Reply.ok(Reply.obj(
                "firstTime", punches.size() > 0 ? Store.str(punches.get(0), "punchTime") : "",
                "secondTime", punches.size() > 1 ? Store.str(punches.get(1), "punchTime") : "",
                "if_youTime", rest ? "0" : "1"));
    }

    /**
     * POST attendance/punchCardStatistics, form punchDay (yyyy-MM): the caller's days of that
     * month from the day they joined up to today: yiCardDay both punches, queCardDay one punch,
     * weiCardDay work days without a punch (today counts once it is done); date is the month they
     * joined, the first month the app offers.
     */
    private Object month(Req req) {
        YearMonth month;
        try {
            month = YearMonth.parse(req.param("punchDay", "").trim());
        } catch (RuntimeException e) {
            return Reply.fail(Reply.BAD_PARAMS, "请选择月份");
        }
        JsonObject rule = store.find("attendanceRules", "communityId", req.session.communityId);
        JsonObject member = store.membership(store.accountByUid(req.session.uid), req.session.communityId);
        LocalDate joined = date(Store.str(member, "entryTime"));
        LocalDate today = LocalDate.now();
        LocalDate from = month.atDay(1);
        if (joined != null && joined.isAfter(from)) from = joined;
        LocalDate to = month.atEndOfMonth().isBefore(today) ? month.atEndOfMonth() : today;
        JsonArray full = new JsonArray(), missing = new JsonArray(), absent = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            int n = punches(req.session.uid, d).size();
            JsonObject item = Reply.obj("date", d.toString(), "week", WEEK[d.getDayOfWeek().getValue() - 1]);
            if (n >= 2) full.add(item);
            else if (d.equals(today)) continue;
            else if (n == 1) missing.add(item);
            else if (workDay(rule, d)) absent.add(item);
        }
        String first = joined == null ? null : YearMonth.from(joined).toString();
        return Reply.ok(Reply.obj("date", first, "yiCardDay", full, "queCardDay", missing, "weiCardDay", absent));
    }

    /** POST attendance/loadException, form extra: the location error the app met, kept with who and when. */
    private Object loadException(Req req) {
        store.table("punchExceptions").add(Reply.obj("uid", req.session.uid, "communityId", req.session.communityId,
                "extra", req.param("extra", ""), "time", LocalDate.now() + " " + LocalTime.now().format(HM)));
        return Reply.ok();
    }

    /** The user's punches of a day, earliest first. */
    private List<JsonObject> punches(String uid, LocalDate day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("punches", "uid", uid)) {
            if (day.equals(date(Store.str(p, "punchDate")))) out.add(p);
        }
        out.sort(Comparator.comparing(p -> Store.str(p, "punchTime")));
        return out;
    }

    private static boolean workDay(JsonObject rule, LocalDate day) {
        if (rule == null) return day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY;
        return Arrays.asList(Store.str(rule, "workDays").split(",")).contains(String.valueOf(day.getDayOfWeek().getValue()));
    }

    /** A date y-M-d (month and day with or without a leading zero), or null. */
    private static LocalDate date(String text) {
        String[] p = text.trim().split("-");
        try {
            return p.length == 3 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2])) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static double num(JsonObject row, String key) {
        return Double.parseDouble(Store.str(row, key));
    }

    /** Great-circle distance in metres. */
    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
