package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Statistics endpoints (ResponseInfoAPI statistics/...: the manager's tab StaticsBossFragment and
 * StatisticsActivity with their drill-downs, the staff tab StatisticsFragment). Every count is
 * taken, when asked for, from the tables of the domains: bills / payments / rooms / parkings /
 * residents (see {@link FinanceEndpoints}), repairs (RepairEndpoints), complaints and punches.
 * searchTime is a date, yyyy-MM-dd; the figures of bills, repairs, complaints and punches are
 * those of its month; houses, parking spaces and residents are counted as they are now.
 * (statistics/getReportListInfo is RepairEndpoints'; statistics/complainInfoTypeList is the
 * complaints' own list.)
 */
final class StatisticsEndpoints {

    private static final List<String> STATES = Arrays.asList("已出售未出租", "已出租", "未出售");

    private final Store store;
    private final FinanceEndpoints finance;

    private StatisticsEndpoints(FinanceEndpoints finance) {
        this.store = finance.store;
        this.finance = finance;
    }

    static void register(Api api, FinanceEndpoints finance) {
        StatisticsEndpoints s = new StatisticsEndpoints(finance);
        api.session("statistics/payCount", req -> s.feeCount(req, true));
        api.session("statistics/arrearsCount", req -> s.feeCount(req, false));
        api.session("statistics/houseCount", s::houseCount);
        api.session("statistics/parkingCount", s::parkingCount);
        api.session("statistics/ownerCount", s::ownerCount);
        api.session("statistics/repairCount", s::repairCount);
        api.session("statistics/complaintCount", s::complaintCount);
        api.session("statistics/reportCount", s::reportCount);
        api.session("statistics/attendanceCount", s::attendanceCount);
        api.session("statistics/employeeReportCount", s::employeeReportCount);
        api.session("statistics/employeeReportDetail", s::employeeReportDetail);
        api.session("statistics/getBulidInfo", s::buildings);
        api.session("statistics/getCommunityFinanceInfo", s::communityFinanceInfo);
        api.session("statistics/getCarPayInfo", s::carPayInfo);
        api.session("statistics/getCarList", s::carList);
        api.session("statistics/getHouseList", s::houseList);
        api.session("statistics/getPeopleTypeList", s::peopleList);
    }

    // ---------------------------------------------------------------- counts (StatisticsTypeBean)

    /**
     * POST statistics/payCount | arrearsCount, form searchTime: per fee type (水费, 电费, 物业费, 车位费,
     * then any other), the amount paid or still owed of the month's bills.
     */
    private Object feeCount(Req req, boolean paid) {
        String month = FinanceEndpoints.monthOf(req.param("searchTime"));
        if (month == null) return Reply.fail(Reply.BAD_PARAMS, "请选择统计月份");
        List<JsonObject> bills = finance.bills(req.session.communityId);
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        for (String t : FinanceEndpoints.FEE_TYPES) sums.put(t, BigDecimal.ZERO);
        for (JsonObject b : bills) {
            if (!month.equals(FinanceEndpoints.monthOf(Store.str(b, "costTime"))) || finance.isPaid(b) != paid) continue;
            BigDecimal s = sums.get(Store.str(b, "costType"));
            sums.put(Store.str(b, "costType"), (s == null ? BigDecimal.ZERO : s).add(FinanceEndpoints.amount(b)));
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : sums.entrySet()) out.add(count(e.getKey(), FinanceEndpoints.text(e.getValue())));
        return Reply.okList(out);
    }

    /** POST statistics/houseCount: the community's rooms by state. */
    private Object houseCount(Req req) {
        int[] n = new int[3];
        for (JsonObject room : finance.rooms(req.session.communityId)) n[Integer.parseInt(finance.roomState(room)) - 1]++;
        return states(n);
    }

    /** POST statistics/parkingCount: the community's parking spaces by state. */
    private Object parkingCount(Req req) {
        int[] n = new int[3];
        for (JsonObject p : store.where("parkings", "communityId", req.session.communityId)) {
            n[Integer.parseInt(finance.parkingState(p)) - 1]++;
        }
        return states(n);
    }

    /** POST statistics/ownerCount: the community's residents, tenants first (as the tab lists them). */
    private Object ownerCount(Req req) {
        int[] n = new int[3];
        for (JsonObject r : store.where("residents", "communityId", req.session.communityId)) {
            int kind = FinanceEndpoints.number(Store.str(r, "kind")).intValue();
            if (kind >= 1 && kind <= 3) n[kind - 1]++;
        }
        return Reply.okList(Arrays.asList(count("租客", n[1]), count("业主", n[0]), count("亲属", n[2])));
    }

    /**
     * POST statistics/repairCount: the month's repairs (by report time) by state: grabbed or
     * dispatched and under repair, done (receipt given), done and rated by the resident, awaiting
     * dispatch.
     */
    private Object repairCount(Req req) {
        String month = FinanceEndpoints.monthOf(req.param("searchTime"));
        if (month == null) return Reply.fail(Reply.BAD_PARAMS, "请选择统计月份");
        int grabbed = 0, dispatched = 0, replied = 0, finished = 0, waiting = 0;
        for (JsonObject r : repairs(req, month, null)) {
            String status = Store.str(r, "status");
            if (RepairEndpoints.REPAIRING.equals(status)) {
                if ("抢单".equals(Store.str(r, "assignType"))) grabbed++;
                else dispatched++;
            } else if (RepairEndpoints.DONE.equals(status)) {
                if (Store.str(r, "evaluateId").isEmpty()) replied++;
                else finished++;
            } else if (RepairEndpoints.NEW.equals(status)) {
                waiting++;
            }
        }
        return Reply.okList(Arrays.asList(count("已抢单", grabbed), count("已派工", dispatched), count("已回单", replied),
                count("维修完成", finished), count("未处理", waiting)));
    }

    /** POST statistics/reportCount (a worker): the month's repairs assigned to the caller, open and done. */
    private Object reportCount(Req req) {
        String month = FinanceEndpoints.monthOf(req.param("searchTime"));
        if (month == null) return Reply.fail(Reply.BAD_PARAMS, "请选择统计月份");
        int open = 0, done = 0;
        for (JsonObject r : repairs(req, month, req.session.uid)) {
            if (RepairEndpoints.REPAIRING.equals(Store.str(r, "status"))) open++;
            else if (RepairEndpoints.DONE.equals(Store.str(r, "status"))) done++;
        }
        return Reply.okList(Arrays.asList(count("未完成", open), count("已完成", done)));
    }

    /** POST statistics/complaintCount: the month's complaints, unhandled (state 1) and handled (2). */
    private Object complaintCount(Req req) {
        String month = FinanceEndpoints.monthOf(req.param("searchTime"));
        if (month == null) return Reply.fail(Reply.BAD_PARAMS, "请选择统计月份");
        int open = 0, handled = 0;
        for (JsonObject c : store.where("complaints", "communityId", req.session.communityId)) {
            if (!month.equals(FinanceEndpoints.monthOf(Store.str(c, "complainTime")))) continue;
            if ("1".equals(Store.str(c, "state"))) open++;
            else if ("2".equals(Store.str(c, "state"))) handled++;
        }
        return Reply.okList(Arrays.asList(count("未处理", open), count("已处理", handled)));
    }

    /**
     * POST statistics/attendanceCount (a worker), form searchTime: the days of that month, up to
     * that date, on which the caller punched in this community (work), or was out (waichu) or on
     * leave (qingjia): days whose punch row says kind 外出 / 请假 (the app itself records neither).
     */
    private Object attendanceCount(Req req) {
        String date = req.param("searchTime", "");
        String month = FinanceEndpoints.monthOf(date);
        if (month == null) return Reply.fail(Reply.BAD_PARAMS, "请选择统计日期");
        Set<String> work = new LinkedHashSet<>(), out = new LinkedHashSet<>(), leave = new LinkedHashSet<>();
        for (JsonObject p : store.where("punches", "uid", req.session.uid)) {
            if (!req.session.communityId.equals(Store.str(p, "communityId"))) continue;
            String day = Store.str(p, "punchDate");
            if (!month.equals(FinanceEndpoints.monthOf(day)) || day.compareTo(date) > 0) continue;
            String kind = Store.str(p, "kind");
            (kind.equals("外出") ? out : kind.equals("请假") ? leave : work).add(day);
        }
        JsonObject data = new JsonObject();
        data.add("work", strings(work));
        data.add("waichu", strings(out));
        data.add("qingjia", strings(leave));
        return Reply.ok(data);
    }

    // ---------------------------------------------------------------- repairs by employee

    /**
     * POST statistics/employeeReportCount: per staff member of the community with repairs of the
     * month: grabbed and dispatched ones under repair, done ones, and the share done.
     */
    private Object employeeReportCount(Req req) {
        String month = FinanceEndpoints.monthOf(req.param("searchTime"));
        if (month == null) return Reply.fail(Reply.BAD_PARAMS, "请选择统计月份");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.table("accounts")) {
            if (store.membership(a, req.session.communityId) == null) continue;
            int grab = 0, allot = 0, done = 0, rated = 0;
            for (JsonObject r : repairs(req, month, Store.str(a, "uid"))) {
                switch (detailType(r)) {
                    case "0": grab++; break;
                    case "1": allot++; break;
                    case "2":
                        done++;
                        if (!Store.str(r, "evaluateId").isEmpty()) rated++;
                        break;
                    default: break;
                }
            }
            int all = grab + allot + done;
            if (all == 0) continue;
            JsonObject item = Reply.obj("EmployeeId", Store.str(a, "uid"), "EmployeeName", Store.str(a, "name"),
                    "photoUrl", Store.str(a, "headImage"), "percentage", Math.round(done * 100f / all) + "%");
            item.addProperty("grabCount", grab);
            item.addProperty("allotCount", allot);
            item.addProperty("replayCount", done);
            item.addProperty("overCount", rated);
            item.addProperty("eportCount", all);
            out.add(item);
        }
        return Reply.okList(out);
    }

    /**
     * POST statistics/employeeReportDetail, form employeeId, type (0 grabbed, 1 dispatched: under
     * repair; 2 done), searchTime, page, size: that employee's repairs of the month.
     */
    private Object employeeReportDetail(Req req) {
        String month = FinanceEndpoints.monthOf(req.param("searchTime"));
        String type = req.param("type", "");
        if (month == null || !Arrays.asList("0", "1", "2").contains(type)) return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : repairs(req, month, req.param("employeeId", ""))) {
            if (!type.equals(detailType(r))) continue;
            out.add(Reply.obj("reportId", Store.str(r, "repairId"), "evaluateId", Store.str(r, "evaluateId"),
                    "evaluate", Store.str(r, "evaluate"), "status", Store.str(r, "status"),
                    "dispatchContent", Store.str(r, "dispatchContent"), "dispatchName", Store.str(r, "dispatchName"),
                    "dispatchTime", Store.str(r, "dispatchTime"), "employeeName", Store.str(r, "EmployeeName"),
                    "photoUrl", Store.str(r, "photoUrl"), "roomInfo", Store.str(r, "roomInfo"),
                    "repairImagesAry", Store.array(r, "repairImagesAry").deepCopy()));
        }
        return Reply.okList(req.page(out));
    }

    /** "0" grabbed or "1" dispatched and under repair, "2" done, "" otherwise. */
    private static String detailType(JsonObject r) {
        String status = Store.str(r, "status");
        if (RepairEndpoints.DONE.equals(status)) return "2";
        if (!RepairEndpoints.REPAIRING.equals(status)) return "";
        return "抢单".equals(Store.str(r, "assignType")) ? "0" : "1";
    }

    /** The community's repairs reported in the month, of one employee when uid is not null. */
    private List<JsonObject> repairs(Req req, String month, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.where("repairs", "communityId", req.session.communityId)) {
            if (!month.equals(FinanceEndpoints.monthOf(Store.str(r, "dispatchTime")))) continue;
            if (uid != null && !uid.equals(Store.str(r, "EmployeeId"))) continue;
            out.add(r);
        }
        return out;
    }

    // ---------------------------------------------------------------- fee drill-downs

    /** POST statistics/getBulidInfo, form communityId: its buildings (buildId, buildName). */
    private Object buildings(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.where("buildings", "communityId", req.param("communityId", req.session.communityId))) {
            out.add(Reply.obj("buildId", Store.str(b, "id"), "buildName", Store.str(b, "name")));
        }
        return Reply.okList(out);
    }

    /**
     * POST statistics/getCommunityFinanceInfo, form buildId, type (1 owed, 2 paid), queryType (the
     * fee type), searchTime: per unit of the building, the month's bills of that type in that state.
     */
    private Object communityFinanceInfo(Req req) {
        String month = FinanceEndpoints.monthOf(req.param("searchTime"));
        String type = req.param("type", "");
        if (month == null || !(type.equals("1") || type.equals("2"))) return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.where("units", "buildingId", req.param("buildId"))) {
            JsonArray pays = new JsonArray();
            for (JsonObject b : finance.bills(req.session.communityId)) {
                JsonObject room = store.find("rooms", "id", Store.str(b, "roomId"));
                if (!Store.str(u, "id").equals(Store.str(room, "unitId"))) continue;
                if (!inMonth(b, month, type) || !Store.str(b, "costType").equals(req.param("queryType", ""))) continue;
                pays.add(Reply.obj("costId", Store.str(b, "costId"), "costMoney", FinanceEndpoints.money(b),
                        "costName", finance.costName(b), "costTime", Store.str(b, "costTime"), "costType", Store.str(b, "costType")));
            }
            out.add(Reply.obj("unitName", Store.str(u, "name"), "unitDatas", pays));
        }
        return Reply.okList(out);
    }

    /**
     * POST statistics/getCarPayInfo, form searchTime, type (1 owed, 2 paid), page, size: the month's
     * parking-fee bills, each with its space (or room), time and amount.
     */
    private Object carPayInfo(Req req) {
        String month = FinanceEndpoints.monthOf(req.param("searchTime"));
        String type = req.param("type", "");
        if (month == null || !(type.equals("1") || type.equals("2"))) return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : finance.bills(req.session.communityId)) {
            if ("车位费".equals(Store.str(b, "costType")) && inMonth(b, month, type)) {
                out.add(Reply.obj("costId", Store.str(b, "costId"), "costName", finance.costName(b),
                        "costTime", Store.str(b, "costTime"), "costMoney", FinanceEndpoints.money(b)));
            }
        }
        return Reply.okList(req.page(out));
    }

    private boolean inMonth(JsonObject bill, String month, String type) {
        return month.equals(FinanceEndpoints.monthOf(Store.str(bill, "costTime"))) && finance.isPaid(bill) == type.equals("2");
    }

    // ---------------------------------------------------------------- houses, parking, residents

    /** POST statistics/getCarList, form communityId, type (1 sold, not rented; 2 rented; 3 unsold), page, size. */
    private Object carList(Req req) {
        String type = req.param("type", "");
        if (!Arrays.asList("1", "2", "3").contains(type)) return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        JsonObject community = store.community(req.param("communityId", req.session.communityId));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("parkings", "communityId", Store.str(community, "communityId"))) {
            if (!type.equals(finance.parkingState(p))) continue;
            out.add(Reply.obj("communityName", Store.str(community, "communityName"),
                    "communityAddress", Store.str(community, "communityAddress"), "location", Store.str(p, "location"),
                    "area", Store.str(p, "area"), "canParking", Store.str(p, "canParking")));
        }
        return Reply.okList(req.page(out));
    }

    /** POST statistics/getHouseList, form communityId, type (as getCarList), page, size. */
    private Object houseList(Req req) {
        String type = req.param("type", "");
        if (!Arrays.asList("1", "2", "3").contains(type)) return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        JsonObject community = store.community(req.param("communityId", req.session.communityId));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject room : finance.rooms(Store.str(community, "communityId"))) {
            if (!type.equals(finance.roomState(room))) continue;
            out.add(Reply.obj("communityName", Store.str(community, "communityName"),
                    "communityAddress", Store.str(community, "communityAddress"),
                    "roomName", finance.roomAddress(Store.str(room, "id")), "floor", Store.str(room, "floor"),
                    "houseType", Store.str(room, "houseType"), "orientation", Store.str(room, "orientation"),
                    "area", Store.str(room, "area"), "decorate", Store.str(room, "decorate")));
        }
        return Reply.okList(req.page(out));
    }

    /** POST statistics/getPeopleTypeList, form communityId, type (1 owner, 2 tenant, 3 relative), page, size. */
    private Object peopleList(Req req) {
        String type = req.param("type", "");
        if (!Arrays.asList("1", "2", "3").contains(type)) return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        JsonObject community = store.community(req.param("communityId", req.session.communityId));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.where("residents", "communityId", Store.str(community, "communityId"))) {
            if (!type.equals(Store.str(r, "kind"))) continue;
            out.add(Reply.obj("communityName", Store.str(community, "communityName"),
                    "roomAddress", finance.roomAddress(Store.str(r, "roomId")),
                    "peopleName", Store.str(r, "peopleName"), "phone", Store.str(r, "phone")));
        }
        return Reply.okList(req.page(out));
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject count(String name, Object num) {
        return Reply.obj("countName", name, "countNum", String.valueOf(num));
    }

    private static Object states(int[] n) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < 3; i++) out.add(count(STATES.get(i), n[i]));
        return Reply.okList(out);
    }

    private static JsonArray strings(Set<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }
}
