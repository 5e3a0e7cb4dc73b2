package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Finance endpoints (ResponseInfoAPI: the bills of FinanceFragment and its search, detail and
 * reminder; the fee statistics of PayStatisticsActivity with the filter form's house tree and fee
 * types, and the unpaid list). Also registers {@link StatisticsEndpoints}, which reads the same
 * tables through the helpers here.
 * <p>
 * Tables: {@code bills} (costId, communityId, roomId, optional parkingId, costType, costMoney,
 * costTime yyyy-MM-dd, costDesc; {@code reminds} is added by RemindPay), {@code payments}
 * (paymentId, costId, payMoney, payTime, payWay: a bill is paid when a payment names it),
 * {@code residents} (residentId, communityId, roomId, kind 1 owner / 2 tenant / 3 relative,
 * peopleName, phone), {@code parkings} (parkingId, communityId, location, area, canParking,
 * ownerResidentId, tenantResidentId), over the shared buildings / units / rooms. Every figure is
 * summed from these rows when it is asked for.
 */
final class FinanceEndpoints {

    /** The fee types in the order the screens list them (their colours follow this order). */
    static final List<String> FEE_TYPES = Arrays.asList("水费", "电费", "物业费", "车位费");
    private static final String[] COLORS = {"EDB906", "58C886", "BFBFBF", "F1595A", "4A90E2", "9B59B6"};
    private static final Pattern MONTH = Pattern.compile("\\d{4}-\\d{2}");

    final Store store;

    private FinanceEndpoints(Store store) {
        this.store = store;
    }

    static void register(Api api) {
        FinanceEndpoints f = new FinanceEndpoints(api.store());
        f.resolveSeedDates();
        api.session("main/buildingList", f::buildingList);
        api.session("main/unitList", f::unitList);
        api.session("main/roomList", f::roomList);
        api.session("financial/FeeType", f::feeType);
        api.session("financial/statistics", f::dayStatistics);
        api.session("financial/feeInfos", f::feeInfos);
        api.session("financial/unpaidDetail", f::unpaidDetail);
        api.session("finance/receivableList", f::receivableList);
        api.session("finance/paymentList", f::paymentList);
        api.session("finance/receivableDetail", f::receivableDetail);
        api.session("finance/paymentDetail", f::paymentDetail);
        api.session("finance/searchReceivableList", f::searchReceivableList);
        api.session("finance/RemindPay", f::remindPay);
        StatisticsEndpoints.register(api, f);
    }

    /**
     * The seed writes bill and payment dates relative to today ("{m0}-05": the 5th of this month,
     * "{m1}-05": of last month), so that the current month, which the screens open on, has bills.
     */
    private void resolveSeedDates() {
        for (JsonObject bill : store.table("bills")) Store.resolveRelativeMonth(bill, "costTime");
        for (JsonObject payment : store.table("payments")) Store.resolveRelativeMonth(payment, "payTime");
    }

    // ---------------------------------------------------------------- house tree (PaySearchActivity)

    /** POST main/buildingList, form houseId (the community id): the community's buildings. */
    private Object buildingList(Req req) {
        String communityId = req.param("houseId", req.session.communityId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.where("buildings", "communityId", communityId)) {
            out.add(Reply.obj("id", Store.str(b, "id"), "name", Store.str(b, "name")));
        }
        return Reply.okList(out);
    }

    /** POST main/unitList, form buildingId. */
    private Object unitList(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.where("units", "buildingId", req.param("buildingId"))) {
            out.add(Reply.obj("id", Store.str(u, "id"), "name", Store.str(u, "name")));
        }
        return Reply.okList(out);
    }

    /** POST main/roomList, form unitId. */
    private Object roomList(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.where("rooms", "unitId", req.param("unitId"))) {
            out.add(Reply.obj("id", Store.str(r, "id"), "name", Store.str(r, "name")));
        }
        return Reply.okList(out);
    }

    // ---------------------------------------------------------------- fee statistics (PayStatisticsActivity)

    /** GET financial/FeeType: the fee types the community's bills have, as plain strings. */
    private Object feeType(Req req) {
        JsonArray types = new JsonArray();
        for (String t : typesOf(bills(req.session.communityId))) types.add(t);
        JsonObject o = Reply.ok();
        o.add("datas", types);
        return o;
    }

    /**
     * POST financial/statistics, form date (yyyy-MM-dd): the bills of that date's month; the chart
     * has one slice per fee type with the amount paid, its centre the paid total (money).
     */
    private Object dayStatistics(Req req) {
        String month = monthOf(req.param("date"));
        if (month == null) return Reply.fail(Reply.BAD_PARAMS, "请选择日期");
        List<JsonObject> bills = new ArrayList<>();
        for (JsonObject b : bills(req.session.communityId)) {
            if (month.equals(monthOf(Store.str(b, "costTime")))) bills.add(b);
        }
        JsonObject data = totals(bills);
        data.addProperty("title", month.substring(0, 4) + "年" + month.substring(5) + "月账单统计");
        data.addProperty("money", Store.str(data, "paid"));
        data.add("fees", fees(bills, null));
        return Reply.ok(data);
    }

    /**
     * POST financial/feeInfos, form startMonth, endMonth (yyyy-MM), feeType, buildingId, unitId,
     * roomId, each may be empty: the bills that match. Without a fee type the slices are the paid
     * amount per type and money is the paid total; with one, the slices split that type's bills
     * into paid and unpaid and money is what they come to (应缴).
     */
    private Object feeInfos(Req req) {
        Filter f = new Filter(req);
        if (f.error != null) return Reply.fail(Reply.BAD_PARAMS, f.error);
        List<JsonObject> bills = f.apply(bills(req.session.communityId));
        JsonObject data = totals(bills);
        String range = f.start.isEmpty() && f.end.isEmpty() ? "全部"
                : (f.start.isEmpty() ? "" : f.start) + "至" + (f.end.isEmpty() ? "今" : f.end);
        data.addProperty("title", range + "账单统计");
        data.addProperty("comment", f.describe());
        data.addProperty("money", Store.str(data, f.feeType.isEmpty() ? "paid" : "total"));
        data.add("fees", fees(bills, f.feeType.isEmpty() ? null : f.feeType));
        return Reply.ok(data);
    }

    /** POST financial/unpaidDetail: the unpaid bills that match the same filters, a page at a time. */
    private Object unpaidDetail(Req req) {
        Filter f = new Filter(req);
        if (f.error != null) return Reply.fail(Reply.BAD_PARAMS, f.error);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : f.apply(bills(req.session.communityId))) {
            if (isPaid(b)) continue;
            out.add(Reply.obj("type", Store.str(b, "costType"), "roomName", costName(b),
                    "time", Store.str(b, "costTime"), "unpaid", money(b)));
        }
        return Reply.okList(req.page(out));
    }

    /** The form of feeInfos / unpaidDetail. */
    private final class Filter {
        final String start, end, feeType, buildingId, unitId, roomId;
        String error;

        Filter(Req req) {
            start = req.param("startMonth", "");
            end = req.param("endMonth", "");
            feeType = req.param("feeType", "");
            buildingId = req.param("buildingId", "");
            unitId = req.param("unitId", "");
            roomId = req.param("roomId", "");
            if ((!start.isEmpty() && !MONTH.matcher(start).matches()) || (!end.isEmpty() && !MONTH.matcher(end).matches())) {
                error = "月份格式不正确";
            } else if (!start.isEmpty() && !end.isEmpty() && start.compareTo(end) > 0) {
                error = "开始月份不能晚于结束月份";
            }
        }

        List<JsonObject> apply(List<JsonObject> bills) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : bills) {
                String month = monthOf(Store.str(b, "costTime"));
                JsonObject room = store.find("rooms", "id", Store.str(b, "roomId"));
                JsonObject unit = store.find("units", "id", Store.str(room, "unitId"));
                if (!start.isEmpty() && (month == null || month.compareTo(start) < 0)) continue;
                if (!end.isEmpty() && (month == null || month.compareTo(end) > 0)) continue;
                if (!feeType.isEmpty() && !feeType.equals(Store.str(b, "costType"))) continue;
                if (!roomId.isEmpty() && !roomId.equals(Store.str(room, "id"))) continue;
                if (!unitId.isEmpty() && !unitId.equals(Store.str(unit, "id"))) continue;
                if (!buildingId.isEmpty() && !buildingId.equals(Store.str(unit, "buildingId"))) continue;
                out.add(b);
            }
            return out;
        }

        /** "1幢 1单元 101 水费": what was picked, for the subtitle ("" when nothing was). */
        String describe() {
            StringBuilder sb = new StringBuilder();
            if (!buildingId.isEmpty()) sb.append(Store.str(store.find("buildings", "id", buildingId), "name")).append(' ');
            if (!unitId.isEmpty()) sb.append(Store.str(store.find("units", "id", unitId), "name")).append(' ');
            if (!roomId.isEmpty()) sb.append(Store.str(store.find("rooms", "id", roomId), "name")).append(' ');
            sb.append(feeType);
            return sb.toString().trim();
        }
    }

    /** total, paid, unpaid and a comment with the counts, over the given bills. */
    private JsonObject totals(List<JsonObject> bills) {
        BigDecimal total = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        int paidCount = 0;
        for (JsonObject b : bills) {
            total = total.add(amount(b));
            if (isPaid(b)) {
                paid = paid.add(amount(b));
                paidCount++;
            }
        }
        return Reply.obj("total", text(total), "paid", text(paid), "unpaid", text(total.subtract(paid)),
                "comment", bills.isEmpty() ? "" : "共" + bills.size() + "笔账单，已缴" + paidCount + "笔，未缴"
                        + (bills.size() - paidCount) + "笔");
    }

    /** Slices: the paid amount per fee type, or for one type its paid and unpaid amounts. */
    private JsonArray fees(List<JsonObject> bills, String oneType) {
        Map<String, BigDecimal> slices = new LinkedHashMap<>();
        if (oneType == null) {
            for (String t : typesOf(bills)) slices.put(t, BigDecimal.ZERO);
            for (JsonObject b : bills) {
                if (isPaid(b)) slices.put(Store.str(b, "costType"), slices.get(Store.str(b, "costType")).add(amount(b)));
            }
        } else if (!bills.isEmpty()) {
            slices.put("已缴", BigDecimal.ZERO);
            slices.put("未缴", BigDecimal.ZERO);
            for (JsonObject b : bills) {
                String k = isPaid(b) ? "已缴" : "未缴";
                slices.put(k, slices.get(k).add(amount(b)));
            }
        }
        JsonArray out = new JsonArray();
        int i = 0;
        for (Map.Entry<String, BigDecimal> e : slices.entrySet()) {
            out.add(Reply.obj("type", e.getKey(), "fee", text(e.getValue()), "color", COLORS[i++ % COLORS.length]));
        }
        return out;
    }

    // ---------------------------------------------------------------- bills (FinanceFragment and its screens)

    /** GET finance/receivableList?page=&size=: the community's unpaid bills, newest first. */
    private Object receivableList(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : newestFirst(bills(req.session.communityId), "costTime")) {
            if (!isPaid(b)) out.add(listItem(b, "costTime", Store.str(b, "costTime")));
        }
        return Reply.okList(req.page(out));
    }

    /** GET finance/paymentList?page=&size=: the community's paid bills, latest payment first. */
    private Object paymentList(Req req) {
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject b : bills(req.session.communityId)) {
            if (isPaid(b)) paid.add(b);
        }
        Collections.sort(paid, (a, b) -> Store.str(payment(b), "payTime").compareTo(Store.str(payment(a), "payTime")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : paid) {
            JsonObject item = listItem(b, "payTime", Store.str(payment(b), "payTime"));
            item.addProperty("costMoney", text(paidAmount(b)));
            out.add(item);
        }
        return Reply.okList(req.page(out));
    }

    /** POST finance/receivableDetail, form costId: an unpaid bill with its payer. */
    private Object receivableDetail(Req req) {
        JsonObject b = bill(req);
        if (b == null) return Reply.fail(Reply.NOT_FOUND, "账单不存在");
        if (isPaid(b)) return Reply.fail(Reply.BAD_PARAMS, "该账单已缴费");
        return Reply.ok(detail(b, money(b), Store.str(b, "costDesc")));
    }

    /** POST finance/paymentDetail, form costId: a paid bill with what was paid, when and how. */
    private Object paymentDetail(Req req) {
        JsonObject b = bill(req);
        if (b == null) return Reply.fail(Reply.NOT_FOUND, "账单不存在");
        JsonObject p = payment(b);
        if (p == null) return Reply.fail(Reply.BAD_PARAMS, "该账单尚未缴费");
        return Reply.ok(detail(b, text(paidAmount(b)), Store.str(b, "costDesc") + "，" + Store.str(p, "payTime")
                + " " + Store.str(p, "payWay") + "缴费"));
    }

    /**
     * POST finance/searchReceivableList, form page, size, searchContent: the bills (paid status "2",
     * unpaid "1") whose room number or name contains the text.
     */
    private Object searchReceivableList(Req req) {
        String text = req.param("searchContent", "").trim();
        if (text.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请输入搜索房号");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : newestFirst(bills(req.session.communityId), "costTime")) {
            String roomName = Store.str(store.find("rooms", "id", Store.str(b, "roomId")), "name");
            if (!roomName.contains(text) && !costName(b).contains(text)) continue;
            JsonObject item = listItem(b, "costTime", Store.str(b, "costTime"));
            item.addProperty("status", isPaid(b) ? "2" : "1");
            out.add(item);
        }
        return Reply.okList(req.page(out));
    }

    /**
     * POST finance/RemindPay, form costId, type (the bill's fee type): records a reminder on an
     * unpaid bill (its {@code reminds} list: time and who sent it).
     */
    private Object remindPay(Req req) {
        JsonObject b = bill(req);
        if (b == null) return Reply.fail(Reply.NOT_FOUND, "账单不存在");
        if (isPaid(b)) return Reply.fail(Reply.BAD_PARAMS, "该账单已缴费，无需催缴");
        if (!Store.str(b, "costType").equals(req.param("type", ""))) return Reply.fail(Reply.BAD_PARAMS, "费用类型不符");
        Store.array(b, "reminds").add(Reply.obj("time", Store.nowMinutes(),
                "uid", req.session.uid));
        return Reply.ok();
    }

    private JsonObject listItem(JsonObject b, String timeKey, String time) {
        return Reply.obj("costId", Store.str(b, "costId"), "costType", Store.str(b, "costType"),
                "costName", costName(b), "costMoney", money(b), timeKey, time, "typeImage", typeImage(b));
    }

    private JsonObject detail(JsonObject b, String money, String desc) {
        JsonObject payer = payerOf(b);
        return Reply.obj("costType", Store.str(b, "costType"), "costName", costName(b),
                "costAccount", Store.str(store.community(Store.str(b, "communityId")), "communityName"),
                "costDesc", desc, "costMoney", money, "ownerName", Store.str(payer, "peopleName"),
                "ownerTel", Store.str(payer, "phone"), "typeImage", typeImage(b));
    }

    /** The bill named by the form's costId, in the session's community, or null. */
    private JsonObject bill(Req req) {
        return req.inCommunity(store.find("bills", "costId", req.param("costId")));
    }

    // ---------------------------------------------------------------- helpers (also used by StatisticsEndpoints)

    List<JsonObject> bills(String communityId) {
        return store.where("bills", "communityId", communityId);
    }

    JsonObject payment(JsonObject bill) {
        return store.find("payments", "costId", Store.str(bill, "costId"));
    }

    boolean isPaid(JsonObject bill) {
        return payment(bill) != null;
    }

    static BigDecimal amount(JsonObject bill) {
        return number(Store.str(bill, "costMoney"));
    }

    BigDecimal paidAmount(JsonObject bill) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject p : store.where("payments", "costId", Store.str(bill, "costId"))) {
            sum = sum.add(number(Store.str(p, "payMoney")));
        }
        return sum;
    }

    static String money(JsonObject bill) {
        return text(amount(bill));
    }

    static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String text(BigDecimal d) {
        return d.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** "2024-05" of a "2024-05-17..." date, or null when it is none. */
    static String monthOf(String date) {
        if (date == null || date.length() < 7 || !MONTH.matcher(date.substring(0, 7)).matches()) return null;
        return date.substring(0, 7);
    }

    /** The fee types of the bills, the usual four first. */
    static List<String> typesOf(List<JsonObject> bills) {
        List<String> out = new ArrayList<>();
        for (String t : FEE_TYPES) {
            for (JsonObject b : bills) {
                if (t.equals(Store.str(b, "costType"))) {
                    out.add(t);
                    break;
                }
            }
        }
        for (JsonObject b : bills) {
            String t = Store.str(b, "costType");
            if (!t.isEmpty() && !out.contains(t)) out.add(t);
        }
        return out;
    }

    /** A parking bill is named by its parking space, any other by its room ("1幢1单元101"). */
    String costName(JsonObject bill) {
        JsonObject parking = store.find("parkings", "parkingId", Store.str(bill, "parkingId"));
        return parking != null ? Store.str(parking, "location") : roomAddress(Store.str(bill, "roomId"));
    }

    String roomAddress(String roomId) {
        JsonObject room = store.find("rooms", "id", roomId);
        JsonObject unit = store.find("units", "id", Store.str(room, "unitId"));
        JsonObject building = store.find("buildings", "id", Store.str(unit, "buildingId"));
        return Store.str(building, "name") + Store.str(unit, "name") + Store.str(room, "name");
    }

    /** Who pays a bill: the owner of the parking space or room, else anyone living there. */
    JsonObject payerOf(JsonObject bill) {
        JsonObject parking = store.find("parkings", "parkingId", Store.str(bill, "parkingId"));
        if (parking != null) {
            JsonObject owner = store.find("residents", "residentId", Store.str(parking, "ownerResidentId"));
            if (owner != null) return owner;
        }
        List<JsonObject> living = store.where("residents", "roomId", Store.str(bill, "roomId"));
        for (JsonObject r : living) {
            if ("1".equals(Store.str(r, "kind"))) return r;
        }
        return living.isEmpty() ? null : living.get(0);
    }

    /**
     * A room's or parking space's state as the statistics name it: "1" sold, not rented; "2"
     * rented; "3" unsold.
     */
    static String state(boolean hasOwner, boolean hasTenant) {
        return hasTenant ? "2" : hasOwner ? "1" : "3";
    }

    String roomState(JsonObject room) {
        boolean owner = false, tenant = false;
        for (JsonObject r : store.where("residents", "roomId", Store.str(room, "id"))) {
            owner |= "1".equals(Store.str(r, "kind"));
            tenant |= "2".equals(Store.str(r, "kind"));
        }
        return state(owner, tenant);
    }

    String parkingState(JsonObject parking) {
        return state(store.find("residents", "residentId", Store.str(parking, "ownerResidentId")) != null,
                store.find("residents", "residentId", Store.str(parking, "tenantResidentId")) != null);
    }

    /** The rooms of a community, through its buildings and units. */
    List<JsonObject> rooms(String communityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : store.where("buildings", "communityId", communityId)) {
            for (JsonObject u : store.where("units", "buildingId", Store.str(b, "id"))) {
                out.addAll(store.where("rooms", "unitId", Store.str(u, "id")));
            }
        }
        return out;
    }

    private static String typeImage(JsonObject bill) {
        int i = FEE_TYPES.indexOf(Store.str(bill, "costType"));
        return "fee-" + (i < 0 ? "other" : new String[]{"water", "power", "property", "parking"}[i]) + ".png";
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.sort(out, (a, b) -> Store.str(b, key).compareTo(Store.str(a, key)));
        return out;
    }
}
