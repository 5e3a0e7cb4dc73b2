package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Applications that residents and staff make outside the app and that the app approves, and the
 * video monitoring lists. All lists are of the session's community.
 * <ul>
 *   <li>House binding (seed {@code houseBinds}): property/authenticationList (pending),
 *       authenticationHisList (handled, last handled first), authenticationInfo, authenticationResult
 *       ("1" approve, "2" reject). An approval adds the person to {@code residents} of the room
 *       (identity 业主/租客/家属 → kind 1/2/3). claimFlag is "0" when an owner applies for a room
 *       that already has an owner: such an application can only be rejected.</li>
 *   <li>Carport applications (seed {@code carportApplies}, intention 租赁 or 购买):
 *       property/parkingRentList (pending), parkingRentHistoryList (handled, list under "data";
 *       parkingRendId is the applicantId, parkingRendResult "1" approved / "2" rejected),
 *       parkingRentSubmit (approve a rent), parkingBuySubmit (approve a purchase), parkingRejectSubmit
 *       (with its reason), refuseParkingRentView / refuseBuyParkingView (a rejected one).</li>
 *   <li>Staff applications (seed {@code staffApplies}, status "1" pending / "2" handled):
 *       communityJoin/getApplyInfo, getApplyDetail, queryDepartment (seed {@code departments}),
 *       queryRoles (seed {@code roles}), sureJoinIn: the applicant's account (uid) gets a
 *       membership of the community (accountType of the role, departmentId, roleId,
 *       position = roleName, entryTime), which the address book reads.</li>
 *   <li>Video: camera/getToken (an access token for the EZVIZ SDK, valid 7 days),
 *       camera/getMonitorAreasList (seed {@code videoAreas}), camera/getDeviceList (seed
 *       {@code cameras}; the cover is served by the EZVIZ host's /pic/).</li>
 * </ul>
 */
final class ApprovalEndpoints {

    private static final String PENDING = "";
    private static final String APPROVED = "1";
    private static final String REJECTED = "2";
    private static final String RENT = "租赁";
    private static final String BUY = "购买";
    private static final String COVER_URL = "http://open.ys7.com/pic/";
    private static final long VIDEO_TOKEN_MS = 7L * 24 * 3600 * 1000;

    private final Store store;

    private ApprovalEndpoints(Store store) {
        this.store = store;
    }

    static void register(Api api) {
        ApprovalEndpoints a = new ApprovalEndpoints(api.store());
        api.session("property/authenticationList", r -> a.houseBindList(r, false));
        api.session("property/authenticationHisList", r -> a.houseBindList(r, true));
        api.session("property/authenticationInfo", a::houseBindInfo);
        api.session("property/authenticationResult", a::houseBindResult);

        api.session("property/parkingRentList", r -> a.carportList(r, false));
        api.session("property/parkingRentHistoryList", r -> a.carportList(r, true));
        api.session("property/parkingRentSubmit", r -> a.carportApprove(r, RENT));
        api.session("property/parkingBuySubmit", r -> a.carportApprove(r, BUY));
        api.session("property/parkingRejectSubmit", a::carportReject);
        api.session("property/refuseParkingRentView", r -> a.carportRefused(r, RENT));
        api.session("property/refuseBuyParkingView", r -> a.carportRefused(r, BUY));

        api.session("communityJoin/getApplyInfo", a::staffList);
        api.session("communityJoin/getApplyDetail", a::staffDetail);
        api.session("communityJoin/queryDepartment", r -> a.options(r, "departments", "departmentId", "departmentName"));
        api.session("communityJoin/queryRoles", r -> a.options(r, "roles", "roleId", "roleName"));
        api.session("communityJoin/sureJoinIn", a::sureJoinIn);

        api.session("camera/getToken", a::videoToken);
        api.session("camera/getMonitorAreasList", a::videoAreas);
        api.session("camera/getDeviceList", a::cameras);
    }

    // ---------------------------------------------------------------- house binding

    /** POST property/authenticationList / authenticationHisList, form page, size. */
    private Object houseBindList(Req req, boolean handled) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : handled(mine(req, "houseBinds"), "authenticationResult", handled)) {
            JsonObject item = houseBindView(b);
            item.remove("districtName");
            item.remove("houseIdNum");
            if (!handled) item.remove("authenticationResult");
            out.add(item);
        }
        return Reply.okList(page(out, req));
    }

    /** POST property/authenticationInfo, form authenticationId. */
    private Object houseBindInfo(Req req) {
        JsonObject b = mine(req, "houseBinds", "authenticationId", req.param("authenticationId"));
        if (b == null) return Reply.fail(Reply.NOT_FOUND, "该房产绑定申请不存在");
        return Reply.ok(houseBindView(b));
    }

    /** POST property/authenticationResult, form authenticationId, authenticationResult ("1" / "2"). */
    private Object houseBindResult(Req req) {
        JsonObject b = mine(req, "houseBinds", "authenticationId", req.param("authenticationId"));
        String result = req.param("authenticationResult", "");
        if (b == null) return Reply.fail(Reply.NOT_FOUND, "该房产绑定申请不存在");
        if (!result.equals(APPROVED) && !result.equals(REJECTED)) return Reply.fail(Reply.BAD_PARAMS, "审核结果错误");
        if (!Store.str(b, "authenticationResult").equals(PENDING)) return Reply.fail(Reply.BAD_PARAMS, "该申请已审核");
        if (result.equals(APPROVED) && "0".equals(claimFlag(b))) {
            return Reply.fail(Reply.BAD_PARAMS, "该房屋已有业主，不能通过");
        }
        b.addProperty("authenticationResult", result);
        b.addProperty("handleTime", Store.now());
        b.addProperty("handlerUid", req.session.uid);
        if (result.equals(APPROVED)) {
            String kind = "业主".equals(Store.str(b, "identity")) ? "1" : "租客".equals(Store.str(b, "identity")) ? "2" : "3";
            store.table("residents").add(Reply.obj(
                    "residentId", store.newId("res", "residents", "residentId"),
                    "communityId", Store.str(b, "communityId"),
                    "roomId", Store.str(b, "roomId"),
                    "kind", kind,
                    "peopleName", Store.str(b, "ownerName"),
                    "phone", Store.str(b, "phone")));
        }
        return Reply.ok();
    }

    private JsonObject houseBindView(JsonObject b) {
        JsonObject community = store.community(Store.str(b, "communityId"));
        return Reply.obj(
                "authenticationId", Store.str(b, "authenticationId"),
                "ownerName", Store.str(b, "ownerName"),
                "identity", Store.str(b, "identity"),
                "districtName", Store.str(community, "city"),
                "villageName", Store.str(community, "communityName"),
                "houseInfo", roomName(Store.str(b, "roomId")),
                "houseIdNum", Store.str(b, "houseIdNum"),
                "houseIdPic", Store.str(b, "houseIdPic"),
                "photoUrl", Store.str(b, "photoUrl"),
                "authenticationTime", Store.str(b, "authenticationTime"),
                "claimFlag", claimFlag(b),
                "authenticationResult", Store.str(b, "authenticationResult"));
    }

    /** "0" when an owner applies for a room that already has an owner, else "1". */
    private String claimFlag(JsonObject b) {
        if (!"业主".equals(Store.str(b, "identity"))) return "1";
        for (JsonObject r : store.where("residents", "roomId", Store.str(b, "roomId"))) {
            if ("1".equals(Store.str(r, "kind"))) return "0";
        }
        return "1";
    }

    // ---------------------------------------------------------------- carport applications

    /** GET property/parkingRentList (datas) / parkingRentHistoryList (data), query page, size. */
    private Object carportList(Req req, boolean handled) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : handled(mine(req, "carportApplies"), "parkingRendResult", handled)) {
            JsonObject item = Reply.obj(
                    "applicant", Store.str(c, "applicant"),
                    "telphone", Store.str(c, "telphone"),
                    "intention", Store.str(c, "intention"),
                    "proportion", Store.str(c, "proportion"),
                    "photoUrl", Store.str(c, "photoUrl"),
                    "applicantTime", Store.str(c, "applicantTime"));
            if (handled) {
                item.addProperty("parkingRendId", Store.str(c, "applicantId"));
                item.addProperty("parkingRendResult", Store.str(c, "parkingRendResult"));
            } else {
                item.addProperty("applicantId", Store.str(c, "applicantId"));
                item.addProperty("address", roomName(Store.str(c, "roomId")));
            }
            out.add(item);
        }
        if (!handled) return Reply.okList(page(out, req));
        JsonArray data = new JsonArray();
        for (JsonObject o : page(out, req)) data.add(o);
        JsonObject reply = Reply.ok();
        reply.add("data", data);
        return reply;
    }

    /** POST property/parkingRentSubmit / parkingBuySubmit, form applicantId: approves a pending one of that intention. */
    private Object carportApprove(Req req, String intention) {
        JsonObject c = mine(req, "carportApplies", "applicantId", req.param("applicantId"));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "该车位申请不存在");
        if (!Store.str(c, "parkingRendResult").equals(PENDING)) return Reply.fail(Reply.BAD_PARAMS, "该申请已审批");
        if (!intention.equals(Store.str(c, "intention"))) {
            return Reply.fail(Reply.BAD_PARAMS, "该申请为" + Store.str(c, "intention") + "申请");
        }
        handle(req, c, APPROVED);
        return Reply.ok();
    }

    /** POST property/parkingRejectSubmit, form applicantId, rejectReason. */
    private Object carportReject(Req req) {
        JsonObject c = mine(req, "carportApplies", "applicantId", req.param("applicantId"));
        String reason = req.param("rejectReason", "").trim();
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "该车位申请不存在");
        if (!Store.str(c, "parkingRendResult").equals(PENDING)) return Reply.fail(Reply.BAD_PARAMS, "该申请已审批");
        if (reason.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请填写不通过的原因");
        c.addProperty("rejectReason", reason);
        handle(req, c, REJECTED);
        return Reply.ok();
    }

    /** POST property/refuseParkingRentView / refuseBuyParkingView, form applicantId: a rejected application. */
    private Object carportRefused(Req req, String intention) {
        JsonObject c = mine(req, "carportApplies", "applicantId", req.param("applicantId"));
        if (c == null || !REJECTED.equals(Store.str(c, "parkingRendResult")) || !intention.equals(Store.str(c, "intention"))) {
            return Reply.fail(Reply.NOT_FOUND, "无此未通过的" + intention + "申请");
        }
        return Reply.ok(Reply.obj(
                "applicant", Store.str(c, "applicant"),
                "telphone", Store.str(c, "telphone"),
                "proportion", Store.str(c, "proportion"),
                "rejectReason", Store.str(c, "rejectReason"),
                "handleTime", Store.str(c, "handleTime")));
    }

    private void handle(Req req, JsonObject c, String result) {
        c.addProperty("parkingRendResult", result);
        c.addProperty("handleTime", Store.now());
        c.addProperty("handlerUid", req.session.uid);
    }

    // ---------------------------------------------------------------- staff applications

    /** POST communityJoin/getApplyInfo, form type ("1" pending / "2" handled), communityId, pageNo, size. */
    private Object staffList(Req req) {
        String type = req.param("type", "");
        if (!type.equals("1") && !type.equals("2")) return Reply.fail(Reply.BAD_PARAMS, "申请类型错误");
        String communityId = req.param("communityId", req.session.communityId);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : store.where("staffApplies", "communityId", communityId)) {
            if (type.equals(Store.str(a, "status"))) rows.add(a);
        }
        if (type.equals("2")) sortByHandleTime(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) {
            out.add(Reply.obj("applyId", Store.str(a, "applyId"), "applyName", Store.str(a, "applyName"),
                    "applyReason", Store.str(a, "applyReason"), "applyTime", Store.str(a, "applyTime")));
        }
        return Reply.okList(page(out, req.intParam("pageNo", 1), req.intParam("size", 10)));
    }

    /** POST communityJoin/getApplyDetail, form applyId. */
    private Object staffDetail(Req req) {
        JsonObject a = mine(req, "staffApplies", "applyId", req.param("applyId"));
        if (a == null) return Reply.fail(Reply.NOT_FOUND, "该入职申请不存在");
        boolean handled = "2".equals(Store.str(a, "status"));
        return Reply.ok(Reply.obj(
                "applyName", Store.str(a, "applyName"),
                "applyPhone", Store.str(a, "applyPhone"),
                "applyPosition", Store.str(store.find("roles", "roleId", Store.str(a, "roleId")), "roleName"),
                "applyDepartment", Store.str(store.find("departments", "departmentId", Store.str(a, "departmentId")), "departmentName"),
                "applyWorkTime", Store.str(a, "applyWorkTime"),
                "applyDesc", Store.str(a, handled ? "applyPassRemark" : "applyReason")));
    }

    /** POST communityJoin/queryDepartment / queryRoles, form communityId: id and name of each. */
    private Object options(Req req, String table, String idKey, String nameKey) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.where(table, "communityId", req.param("communityId", req.session.communityId))) {
            out.add(Reply.obj(idKey, Store.str(o, idKey), nameKey, Store.str(o, nameKey)));
        }
        return Reply.okList(out);
    }

    /** POST communityJoin/sureJoinIn, form applyId, roleId, departmentId, applyWorkTime, applyPassRemark. */
    private Object sureJoinIn(Req req) {
        JsonObject a = mine(req, "staffApplies", "applyId", req.param("applyId"));
        if (a == null) return Reply.fail(Reply.NOT_FOUND, "该入职申请不存在");
        if (!"1".equals(Store.str(a, "status"))) return Reply.fail(Reply.BAD_PARAMS, "该申请已处理");
        String communityId = Store.str(a, "communityId");
        JsonObject role = store.find("roles", "roleId", req.param("roleId"));
        JsonObject department = store.find("departments", "departmentId", req.param("departmentId"));
        if (role == null || !communityId.equals(Store.str(role, "communityId"))) return Reply.fail(Reply.BAD_PARAMS, "请选择职位");
        if (department == null || !communityId.equals(Store.str(department, "communityId"))) {
            return Reply.fail(Reply.BAD_PARAMS, "请选择部门");
        }
        String workTime = req.param("applyWorkTime", "").trim();
        if (workTime.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请选择入职时间");

        JsonObject account = store.accountByUid(Store.str(a, "uid"));
        if (account == null) account = store.accountByPhone(Store.str(a, "applyPhone"));
        if (account == null) {
            account = Reply.obj("uid", java.util.UUID.randomUUID().toString(), "rid", store.newId("r", "accounts", "rid"),
                    "account", Store.str(a, "applyPhone"), "name", Store.str(a, "applyName"), "headImage", "");
            store.table("accounts").add(account);
        }
        JsonObject member = store.membership(account, communityId);
        if (member == null) {
            member = Reply.obj("communityId", communityId,
                    "defaultCommunity", store.defaultMembership(account) == null ? "1" : "0");
            Store.array(account, "members").add(member);
        }
        member.addProperty("accountType", Store.str(role, "accountType"));
        member.addProperty("departmentId", Store.str(department, "departmentId"));
        member.addProperty("roleId", Store.str(role, "roleId"));
        member.addProperty("position", Store.str(role, "roleName"));
        member.addProperty("entryTime", workTime);

        a.addProperty("uid", Store.str(account, "uid"));
        a.addProperty("status", "2");
        a.addProperty("roleId", Store.str(role, "roleId"));
        a.addProperty("departmentId", Store.str(department, "departmentId"));
        a.addProperty("applyWorkTime", workTime);
        a.addProperty("applyPassRemark", req.param("applyPassRemark", ""));
        a.addProperty("handleTime", Store.now());
        a.addProperty("handlerUid", req.session.uid);
        return Reply.ok();
    }

    // ---------------------------------------------------------------- video

    /** GET camera/getToken: an access token for the EZVIZ SDK and when it expires (ms). */
    private Object videoToken(Req req) {
        // The token is made up locally from the session token and the clock. The real EZVIZ open
        // platform accepts only tokens issued by its own token API, so this value works only
        // against a server that answers for open.ys7.com the way this one does.
        String token = "at." + Store.md5(req.session.token + System.nanoTime());
        long expires = System.currentTimeMillis() + VIDEO_TOKEN_MS;
        return Reply.ok(Reply.obj("accessToken", token, "expireTime", expires));
    }

    /** POST camera/getMonitorAreasList, form communityId. */
    private Object videoAreas(Req req) {
        String communityId = req.param("communityId", "");
        if (communityId.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请选择小区");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : store.where("videoAreas", "communityId", communityId)) {
            out.add(Reply.obj("areaId", Store.str(v, "areaId"), "areaName", Store.str(v, "areaName")));
        }
        return Reply.okList(out);
    }

    /** POST camera/getDeviceList, form areaId, uId, page, size. */
    private Object cameras(Req req) {
        if (store.find("videoAreas", "areaId", req.param("areaId")) == null) {
            return Reply.fail(Reply.NOT_FOUND, "无此监控区域");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.where("cameras", "areaId", req.param("areaId"))) {
            out.add(Reply.obj(
                    "deviceSerial", Store.str(c, "deviceSerial"),
                    "channelNo", Store.str(c, "channelNo"),
                    "deviceName", Store.str(c, "deviceName"),
                    "deviceCover", COVER_URL + Store.str(c, "cover")));
        }
        return Reply.okList(page(out, req));
    }

    // ---------------------------------------------------------------- helpers

    /** The rows of the table in the session's community. */
    private List<JsonObject> mine(Req req, String table) {
        return store.where(table, "communityId", req.session.communityId);
    }

    /** The row of the table whose key is the value, when it is of the session's community. */
    private JsonObject mine(Req req, String table, String key, String value) {
        return req.inCommunity(store.find(table, key, value));
    }

    /** The pending rows (result "") or the handled ones, the last handled first. */
    private static List<JsonObject> handled(List<JsonObject> rows, String resultKey, boolean handled) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : rows) {
            if (Store.str(r, resultKey).isEmpty() != handled) out.add(r);
        }
        if (handled) sortByHandleTime(out);
        return out;
    }

    private static void sortByHandleTime(List<JsonObject> rows) {
        Collections.sort(rows, (x, y) -> Store.str(y, "handleTime").compareTo(Store.str(x, "handleTime")));
    }

    private static List<JsonObject> page(List<JsonObject> rows, Req req) {
        return page(rows, req.intParam("page", 1), req.intParam("size", 10));
    }

    /** One page (1-based) of the rows. */
    private static List<JsonObject> page(List<JsonObject> rows, int page, int size) {
        if (page < 1 || size < 1) return Collections.emptyList();
        int from = (page - 1) * size;
        if (from >= rows.size()) return Collections.emptyList();
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** "1幢2单元201" from rooms / units / buildings. */
    private String roomName(String roomId) {
        JsonObject room = store.find("rooms", "id", roomId);
        JsonObject unit = store.find("units", "id", Store.str(room, "unitId"));
        JsonObject building = store.find("buildings", "id", Store.str(unit, "buildingId"));
        return Store.str(building, "name") + Store.str(unit, "name") + Store.str(room, "name");
    }
}
