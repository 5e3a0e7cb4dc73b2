package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * Repair / work-order endpoints over the table {@code repairs}: one row per repair, from the report
 * to its end, keyed {@code repairId} (the app calls it reportId or repairId). A row holds:
 * <ul>
 *   <li>communityId; reportType "个人" (a resident's, from outside the app) or "公共" (public area,
 *       reported in the app by {@code reporterUid}); dispatchType (the fault type, one of the table
 *       {@code faultTypes}); dispatchName / telephone / photoUrl of the reporter; roomInfo (room or
 *       place); dispatchContent; dispatchTime (reported at); startTime / endTime (a resident's visit
 *       window); repairImagesAry;</li>
 *   <li>status: 待派单 → 维修中 (dispatched or grabbed: EmployeeId (an account uid), EmployeeName,
 *       EmployeePhone, assignType 派单|抢单, completionTime (the time set when dispatching)) →
 *       已完成 (replyResult, reportImgs, replyTime), or 已取消 (cancelReason);</li>
 *   <li>the resident's evaluation of a done repair: evaluateId, evaluate (stars 1-5), evaluateContent,
 *       evaluateImgs, evaluateTime;</li>
 *   <li>publicDeleted: true once deleted from the public-repair records (historyDelete);</li>
 *   <li>traceRecordAry: [{processingTime, recordText}], newest first.</li>
 * </ul>
 * Everything is scoped to the community of the session. The employees to pick from are the accounts
 * with a membership of that community.
 */
final class RepairEndpoints {

    static final String NEW = "待派单";
    static final String REPAIRING = "维修中";
    static final String DONE = "已完成";
    static final String CANCELLED = "已取消";

    private final Store store;

    private RepairEndpoints(Store store) {
        this.store = store;
    }

    static void register(Api api) {
        RepairEndpoints r = new RepairEndpoints(api.store());
        // public-area repairs
        api.session("property/getFaultType", r::faultTypes);
        api.session("property/addPublicRepair", r::addPublicRepair);
        api.session("property/publicRepairInfo", r::publicRepairInfo);
        api.session("property/publicDetail", r::publicDetail);
        api.session("property/historyDelete", r::historyDelete);
        // lists
        api.session("property/reportDispatchForAdmin", r::adminList);
        api.session("property/reportDispatchList", r::dispatchList);
        api.session("property/newReportList", r::grabPool);
        api.session("property/reportReplyList", r::myRepairing);
        api.session("property/reportReplyHistoryList", r::myDone);
        api.session("statistics/getReportListInfo", r::statisticsList);
        // details
        api.session("property/reportDispatchInfo", r::detail);
        api.session("property/reportReplyInfo", r::detail);
        api.session("property/reportChangeDispatchInfo", r::detail);
        api.session("property/reportReplayInfoHistory", r::detail);
        api.session("property/cancelReportInfo", r::cancelInfo);
        api.session("property/checkRepairStatus", r::checkStatus);
        api.session("property/evaluateDetail", r::evaluateDetail);
        api.session("property/reportEmployeeList", r::employees);
        // writes
        api.session("property/reportDispatchSubmit", r::dispatch);
        api.session("property/robRepairBill", r::grab);
        api.session("property/reportChangeDispatchSubmit", r::reassign);
        api.session("property/cancelRepairBill", r::cancel);
        api.session("property/reportReplySubmit", r::reply);
    }

    // ---------------------------------------------------------------- public-area repairs

    /** GET property/getFaultType: the names of the fault types. */
    private Object faultTypes(Req req) {
        List<JsonElement> names = new ArrayList<>();
        for (JsonObject t : store.table("faultTypes")) names.add(new JsonPrimitive(Store.str(t, "name")));
        return Reply.okList(names);
    }

    /**
     * Multipart POST property/addPublicRepair: uid, repairLocation, repairDate (""), repairContent,
     * dispatchType (a fault type name), type ("1" with photos), files repairPic_i. Creates a public
     * repair of the caller, awaiting dispatch.
     */
    private Object addPublicRepair(Req req) {
        String location = req.param("repairLocation", "").trim();
        String content = req.param("repairContent", "").trim();
        String faultType = req.param("dispatchType", "");
        if (!req.session.uid.equals(req.param("uid", ""))) return Reply.fail(Reply.NO_PERMISSION, "无权限操作");
        if (location.isEmpty() || content.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请填写报修地址和内容");
        if (store.find("faultTypes", "name", faultType) == null) return Reply.fail(Reply.BAD_PARAMS, "报修类型不正确");
        JsonObject me = store.accountByUid(req.session.uid);
        JsonArray pics = new JsonArray();
        for (String name : req.allFiles()) pics.add(name);
        JsonObject row = Reply.obj(
                "repairId", store.newId("rp", "repairs", "repairId"),
                "communityId", req.session.communityId,
                "reportType", "公共",
                "reporterUid", req.session.uid,
                "dispatchType", faultType,
                "dispatchName", Store.str(me, "name"),
                "telephone", Store.str(me, "account"),
                "photoUrl", Store.str(me, "headImage"),
                "roomInfo", location,
                "dispatchContent", content,
                "dispatchTime", Store.nowMinutes(),
                "repairImagesAry", pics,
                "status", NEW);
        trace(row, Store.str(me, "name") + "提交了公区报修");
        store.table("repairs").add(0, row);
        return Reply.ok();
    }

    /** GET property/publicRepairInfo?size&page&type&communityId: type "0" my public repairs, "1" all. */
    private Object publicRepairInfo(Req req) {
        String type = req.param("type", "");
        if (!"0".equals(type) && !"1".equals(type)) return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : inCommunity(req)) {
            if (!"公共".equals(Store.str(r, "reportType")) || bool(r, "publicDeleted")) continue;
            if ("0".equals(type) && !req.session.uid.equals(Store.str(r, "reporterUid"))) continue;
            out.add(Reply.obj("repairId", Store.str(r, "repairId"),
                    "dispatchType", Store.str(r, "dispatchType"),
                    "repairAddress", Store.str(r, "roomInfo"),
                    "repairContent", Store.str(r, "dispatchContent"),
                    "repairProcess", Store.str(r, "status"),
                    "repairDate", Store.str(r, "dispatchTime"),
                    "repairImgs", Store.array(r, "repairImagesAry").deepCopy()));
        }
        return Reply.okList(req.page(out));
    }

    /** GET property/publicDetail?repairId: one public repair with its trace. */
    private Object publicDetail(Req req) {
        JsonObject r = repair(req, req.param("repairId"));
        if (r == null || !"公共".equals(Store.str(r, "reportType")) || bool(r, "publicDeleted")) {
            return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        }
        return Reply.ok(Reply.obj("dispatchType", Store.str(r, "dispatchType"),
                "repairAddress", Store.str(r, "roomInfo"),
                "repairContent", Store.str(r, "dispatchContent"),
                "repairDate", Store.str(r, "dispatchTime"),
                "repairName", Store.str(r, "dispatchName"),
                "repairImagesAry", Store.array(r, "repairImagesAry").deepCopy(),
                "traceRecordAry", Store.array(r, "traceRecordAry").deepCopy()));
    }

    /** POST property/historyDelete: type "1", historyId (a public repair of the caller). */
    private Object historyDelete(Req req) {
        if (!"1".equals(req.param("type"))) return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        JsonObject r = repair(req, req.param("historyId"));
        if (r == null || !"公共".equals(Store.str(r, "reportType")) || bool(r, "publicDeleted")) {
            return Reply.fail(Reply.NOT_FOUND, "记录不存在");
        }
        if (!req.session.uid.equals(Store.str(r, "reporterUid"))) return Reply.fail(Reply.NO_PERMISSION, "只能删除自己的报修记录");
        r.addProperty("publicDeleted", true);
        return Reply.ok();
    }

    // ---------------------------------------------------------------- lists

    /** POST property/reportDispatchForAdmin: page, size, type 1 新任务, 2 维修中, 3 已完成, 4 已取消. */
    private Object adminList(Req req) {
        if (!isManager(req)) return Reply.fail(Reply.NO_PERMISSION, "无权限操作");
        String[] byType = {null, NEW, REPAIRING, DONE, CANCELLED};
        int type = req.intParam("type", 0);
        if (type < 1 || type > 4) return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        return Reply.okList(req.page(items(withStatus(req, byType[type], null))));
    }

    /** POST property/reportDispatchList: page, size: the repairs awaiting dispatch. */
    private Object dispatchList(Req req) {
        if (!isManager(req)) return Reply.fail(Reply.NO_PERMISSION, "无权限操作");
        return Reply.okList(req.page(items(withStatus(req, NEW, null))));
    }

    /** POST property/newReportList: page, size: the repairs awaiting dispatch, which anyone may grab. */
    private Object grabPool(Req req) {
        return Reply.okList(req.page(items(withStatus(req, NEW, null))));
    }

    /** GET property/reportReplyList?page&size: the caller's repairs under way. */
    private Object myRepairing(Req req) {
        return Reply.okList(req.page(items(withStatus(req, REPAIRING, req.session.uid))));
    }

    /** POST property/reportReplyHistoryList: page, size: the caller's finished repairs. */
    private Object myDone(Req req) {
        return Reply.okList(req.page(items(withStatus(req, DONE, req.session.uid))));
    }

    /**
     * POST statistics/getReportListInfo: status, communityId, page, size, searchTime (yyyy-MM-dd; the
     * month it falls in, all months when empty). status: "0" 未处理 (awaiting dispatch), "1" 已派工
     * (under repair), "2" 已回单 (all finished ones), "3" 已完成 (finished and evaluated).
     */
    private Object statisticsList(Req req) {
        String status = req.param("status", "");
        String month = req.param("searchTime", "");
        month = month.length() >= 7 ? month.substring(0, 7) : "";
        List<JsonObject> rows;
        switch (status) {
            case "0": rows = withStatus(req, NEW, null); break;
            case "1": rows = withStatus(req, REPAIRING, null); break;
            case "2": rows = withStatus(req, DONE, null); break;
            case "3":
                rows = new ArrayList<>();
                for (JsonObject r : withStatus(req, DONE, null)) if (!Store.str(r, "evaluateId").isEmpty()) rows.add(r);
                break;
            default: return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        }
        List<JsonObject> inMonth = new ArrayList<>();
        for (JsonObject r : rows) if (Store.str(r, "dispatchTime").startsWith(month)) inMonth.add(r);
        return Reply.okList(req.page(items(inMonth)));
    }

    // ---------------------------------------------------------------- details

    /**
     * POST reportDispatchInfo (reportId), reportReplyInfo (repairId), reportChangeDispatchInfo
     * (reportId), reportReplayInfoHistory (repairId): the whole repair; in the history completionTime
     * is the time it was finished.
     */
    private Object detail(Req req) {
        JsonObject r = repair(req, req.param("reportId", req.param("repairId")));
        if (r == null) return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        JsonObject d = r.deepCopy();
        d.addProperty("reportId", Store.str(r, "repairId"));
        d.addProperty("evaluation", Store.str(r, "evaluate"));
        if (req.path.endsWith("reportReplayInfoHistory") && DONE.equals(Store.str(r, "status"))) {
            d.addProperty("completionTime", Store.str(r, "replyTime"));
        }
        return Reply.ok(d);
    }

    /** POST property/cancelReportInfo: repairId of a cancelled repair. */
    private Object cancelInfo(Req req) {
        JsonObject r = repair(req, req.param("repairId"));
        if (r == null || !CANCELLED.equals(Store.str(r, "status"))) return Reply.fail(Reply.NOT_FOUND, "报修不存在或未取消");
        return Reply.ok(r.deepCopy());
    }

    /** POST property/checkRepairStatus: repairId → data.status, the status as text. */
    private Object checkStatus(Req req) {
        JsonObject r = repair(req, req.param("repairId"));
        if (r == null) return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        return Reply.ok(Reply.obj("status", Store.str(r, "status")));
    }

    /** POST property/evaluateDetail: evaluateId → the resident's evaluation of a finished repair. */
    private Object evaluateDetail(Req req) {
        String id = req.param("evaluateId", "");
        JsonObject r = req.inCommunity(id.isEmpty() ? null : store.find("repairs", "evaluateId", id));
        if (r == null) {
            return Reply.fail(Reply.NOT_FOUND, "评价不存在");
        }
        return Reply.ok(Reply.obj("photoUrl", Store.str(r, "photoUrl"),
                "dispatchName", Store.str(r, "dispatchName"),
                "dispatchTime", Store.str(r, "evaluateTime"),
                "context", Store.str(r, "evaluateContent"),
                "evaluate", Store.str(r, "evaluate"),
                "img", Store.array(r, "evaluateImgs").deepCopy()));
    }

    /** GET property/reportEmployeeList: the staff of the community, with their repairs under way. */
    private Object employees(Req req) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject a : store.table("accounts")) {
            if (store.membership(a, req.session.communityId) == null) continue;
            String uid = Store.str(a, "uid");
            out.add(Reply.obj("employeeId", uid,
                    "employeeName", Store.str(a, "name"),
                    "employeePhone", Store.str(a, "account"),
                    "isRepairingNum", String.valueOf(withStatus(req, REPAIRING, uid).size())));
        }
        return Reply.okList(out);
    }

    // ---------------------------------------------------------------- writes

    /**
     * POST property/reportDispatchSubmit: reportId, EmployeeId, EmployeePhone, completionTime. A
     * manager gives a repair awaiting dispatch (or, once confirmed, one under repair) to an employee;
     * to the one who has it already: "报修已派单".
     */
    private Object dispatch(Req req) {
        if (!isManager(req)) return Reply.fail(Reply.NO_PERMISSION, "无权限操作");
        JsonObject r = repair(req, req.param("reportId"));
        if (r == null) return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        String status = Store.str(r, "status");
        if (!NEW.equals(status) && !REPAIRING.equals(status)) return Reply.fail(Reply.BAD_PARAMS, "报修" + status + ",不能派单");
        JsonObject employee = employee(req, req.param("EmployeeId"));
        if (employee == null) return Reply.fail(Reply.BAD_PARAMS, "请选择负责人");
        String time = req.param("completionTime", "").trim();
        if (time.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请选择完成时间");
        if (REPAIRING.equals(status) && Store.str(employee, "uid").equals(Store.str(r, "EmployeeId"))) {
            return Reply.fail(Reply.BAD_PARAMS, "报修已派单");
        }
        assign(r, employee, "派单", time);
        trace(r, managerName(req) + "派单给" + Store.str(employee, "name") + ",要求" + time + "前完成");
        return Reply.ok();
    }

    /** POST property/robRepairBill: repairId, uid (the caller): the caller takes a repair awaiting dispatch. */
    private Object grab(Req req) {
        if (!req.session.uid.equals(req.param("uid", ""))) return Reply.fail(Reply.NO_PERMISSION, "无权限操作");
        JsonObject r = repair(req, req.param("repairId"));
        if (r == null) return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        if (!NEW.equals(Store.str(r, "status"))) return Reply.fail(Reply.BAD_PARAMS, "手慢了,该报修" + Store.str(r, "status"));
        JsonObject me = store.accountByUid(req.session.uid);
        assign(r, me, "抢单", "");
        trace(r, Store.str(me, "name") + "抢单成功");
        return Reply.ok();
    }

    /** POST property/reportChangeDispatchSubmit: reportId, EmployeeId, EmployeePhone, completionTime. */
    private Object reassign(Req req) {
        if (!isManager(req)) return Reply.fail(Reply.NO_PERMISSION, "无权限操作");
        JsonObject r = repair(req, req.param("reportId"));
        if (r == null) return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        if (!REPAIRING.equals(Store.str(r, "status"))) return Reply.fail(Reply.BAD_PARAMS, "报修" + Store.str(r, "status") + ",不能改派");
        JsonObject employee = employee(req, req.param("EmployeeId"));
        if (employee == null) return Reply.fail(Reply.BAD_PARAMS, "请选择负责人");
        if (Store.str(employee, "uid").equals(Store.str(r, "EmployeeId"))) return Reply.fail(Reply.BAD_PARAMS, "不能改派给当前负责人");
        String time = req.param("completionTime", "").trim();
        if (time.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请选择完成时间");
        String before = Store.str(r, "EmployeeName");
        assign(r, employee, "派单", time);
        trace(r, managerName(req) + "将报修由" + before + "改派给" + Store.str(employee, "name") + ",要求" + time + "前完成");
        return Reply.ok();
    }

    /** POST property/cancelRepairBill: repairId, uid (the caller), reason. */
    private Object cancel(Req req) {
        if (!isManager(req) || !req.session.uid.equals(req.param("uid", ""))) return Reply.fail(Reply.NO_PERMISSION, "无权限操作");
        JsonObject r = repair(req, req.param("repairId"));
        if (r == null) return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        String status = Store.str(r, "status");
        if (!NEW.equals(status) && !REPAIRING.equals(status)) return Reply.fail(Reply.BAD_PARAMS, "报修" + status + ",不能取消");
        String reason = req.param("reason", "").trim();
        if (reason.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请填写取消原因");
        r.addProperty("status", CANCELLED);
        r.addProperty("cancelReason", reason);
        trace(r, managerName(req) + "取消了报修,原因:" + reason);
        return Reply.ok();
    }

    /**
     * Multipart POST property/reportReplySubmit: reportId, replyResult, files reportImg_i (one to
     * three). The assignee (or a manager) finishes a repair under way.
     */
    private Object reply(Req req) {
        JsonObject r = repair(req, req.param("reportId"));
        if (r == null) return Reply.fail(Reply.NOT_FOUND, "报修不存在");
        if (!REPAIRING.equals(Store.str(r, "status"))) return Reply.fail(Reply.BAD_PARAMS, "报修" + Store.str(r, "status") + ",不能回单");
        if (!req.session.uid.equals(Store.str(r, "EmployeeId")) && !isManager(req)) return Reply.fail(Reply.NO_PERMISSION, "无权限操作");
        String result = req.param("replyResult", "").trim();
        List<String> pics = req.allFiles();
        if (result.isEmpty() || pics.isEmpty() || pics.size() > 3) return Reply.fail(Reply.BAD_PARAMS, "请填写报修结果并上传1-3张回单图片");
        JsonArray imgs = new JsonArray();
        for (String p : pics) imgs.add(p);
        r.addProperty("status", DONE);
        r.addProperty("replyResult", result);
        r.add("reportImgs", imgs);
        r.addProperty("replyTime", Store.nowMinutes());
        trace(r, Store.str(store.accountByUid(req.session.uid), "name") + "已回单:" + result);
        return Reply.ok();
    }

    // ---------------------------------------------------------------- helpers

    /** The repairs of the caller's community, newest first. */
    private List<JsonObject> inCommunity(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : store.table("repairs")) if (req.session.communityId.equals(Store.str(r, "communityId"))) out.add(r);
        return out;
    }

    /** The caller's community's repairs of a status (and of one assignee when employeeUid isn't null). */
    private List<JsonObject> withStatus(Req req, String status, String employeeUid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : inCommunity(req)) {
            if (!status.equals(Store.str(r, "status"))) continue;
            if (employeeUid != null && !employeeUid.equals(Store.str(r, "EmployeeId"))) continue;
            out.add(r);
        }
        return out;
    }

    /** A repair of the caller's community, or null. */
    private JsonObject repair(Req req, String id) {
        return req.inCommunity(store.find("repairs", "repairId", id));
    }

    /** The list row of the repair lists (ItemRepairDeal, ReportReplyListBean, ReportDispatchListBean ...). */
    private static List<JsonElement> items(List<JsonObject> rows) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : rows) {
            out.add(Reply.obj("reportId", Store.str(r, "repairId"), "repairId", Store.str(r, "repairId"),
                    "dispatchName", Store.str(r, "dispatchName"),
                    "dispatchTime", Store.str(r, "dispatchTime"),
                    "dispatchContent", Store.str(r, "dispatchContent"),
                    "dispatchType", Store.str(r, "dispatchType"),
                    "photoUrl", Store.str(r, "photoUrl"),
                    "roomInfo", Store.str(r, "roomInfo"),
                    "repairImagesAry", Store.array(r, "repairImagesAry").deepCopy(),
                    "status", Store.str(r, "status"),
                    "EmployeeName", Store.str(r, "EmployeeName"),
                    "evaluateId", Store.str(r, "evaluateId"),
                    "evaluate", Store.str(r, "evaluate")));
        }
        return out;
    }

    /** A staff member of the caller's community, by uid, or null. */
    private JsonObject employee(Req req, String uid) {
        JsonObject a = store.accountByUid(uid);
        return store.membership(a, req.session.communityId) == null ? null : a;
    }

    private boolean isManager(Req req) {
        JsonObject m = store.membership(store.accountByUid(req.session.uid), req.session.communityId);
        return "1".equals(Store.str(m, "accountType"));
    }

    private String managerName(Req req) {
        return Store.str(store.accountByUid(req.session.uid), "name");
    }

    private static void assign(JsonObject r, JsonObject employee, String how, String completionTime) {
        r.addProperty("status", REPAIRING);
        r.addProperty("EmployeeId", Store.str(employee, "uid"));
        r.addProperty("EmployeeName", Store.str(employee, "name"));
        r.addProperty("EmployeePhone", Store.str(employee, "account"));
        r.addProperty("assignType", how);
        r.addProperty("completionTime", completionTime);
    }

    private static void trace(JsonObject r, String text) {
        JsonArray old = Store.array(r, "traceRecordAry");
        JsonArray t = new JsonArray();
        t.add(Reply.obj("processingTime", Store.nowMinutes(), "recordText", text));
        t.addAll(old);
        r.add("traceRecordAry", t);
    }

    private static boolean bool(JsonObject r, String key) {
        return "true".equals(Store.str(r, key));
    }
}
