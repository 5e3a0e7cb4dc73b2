package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab, work notifications, chat names and the address book:
 * <ul>
 *   <li>main/userInfo (the work state, avatar and community logo, and the repair counts of the
 *       home badges), main/appPower (the home grid of the user's accountType, seed
 *       {@code appPowers}: per accountType the dicts of the top and bottom grids in order);</li>
 *   <li>property/messageStatus: what a work notification's record is now, read from the tables
 *       of the other domains ({@code repairs}, {@code complaints}, {@code houseBinds},
 *       {@code staffApplies});</li>
 *   <li>main/searchUserInfo, main/searchGroupInfo, main/searchUserInGroup: the IM user (an account
 *       by its rid, else seed {@code imSenders}, e.g. the sender of work notifications) and the chat groups (seed {@code groups}: groupId, communityId, groupName,
 *       groupHeardImg, members = rids);</li>
 *   <li>book/*: the address book of a community. People are the accounts with a membership there
 *       (accounts[].members[]: departmentId, position, entryTime; {@code frequent}: the personIds the
 *       user chatted with from the book); departments are seed {@code departments}: departmentId,
 *       communityId, departmentName, parentId ("" at the top). A personId is the account's uid.</li>
 * </ul>
 * Seed {@code messages} holds work notifications as the IM server sends them (toRid, senderId,
 * conversationType, objectName, content): the tests deliver them to the app's IM stand-in.
 */
final class HomeEndpoints {

    private static final String AVATAR_URL = "http://files.example/pic/";
    private static final String COMMUNITY_LOGO_URL = "http://pic.example/pic/";

    private final Store store;

    private HomeEndpoints(Store store) {
        this.store = store;
    }

    static void register(Api api) {
        HomeEndpoints h = new HomeEndpoints(api.store());
        api.session("main/userInfo", h::userInfo);
        api.session("main/appPower", h::appPower);
        api.session("property/messageStatus", h::messageStatus);
        api.session("main/searchUserInfo", h::searchUserInfo);
        api.session("main/searchGroupInfo", h::searchGroupInfo);
        api.session("main/searchUserInGroup", h::searchUserInGroup);
        api.session("book/bookDetail", h::bookDetail);
        api.session("book/searchBookList", h::searchBookList);
        api.session("book/employeeDetails", h::employeeDetails);
        api.session("book/deleteEmployeeInfo", h::deleteEmployeeInfo);
        api.session("book/subEmployeeInfo", h::subEmployeeInfo);
    }

    private JsonObject me(Req req) {
        return store.accountByUid(req.session.uid);
    }

    // ---------------------------------------------------------------- home

    /**
     * GET main/userInfo?communityId=: the user's work state there, the avatar and the community's
     * logo as full addresses, and the badges: pendingNum = repairs under repair assigned to the
     * user, reassignNum = repairs of the community awaiting dispatch.
     */
    private Object userInfo(Req req) {
        JsonObject account = me(req);
        String communityId = req.param("communityId", req.session.communityId);
        JsonObject member = store.membership(account, communityId);
        if (member == null) return Reply.fail(Reply.NO_PERMISSION, "您不是该小区的员工");
        int pending = 0;
        int reassign = 0;
        for (JsonObject r : store.where("repairs", "communityId", communityId)) {
            String status = Store.str(r, "status");
            if (status.equals(RepairEndpoints.NEW)) reassign++;
            if (status.equals(RepairEndpoints.REPAIRING) && req.session.uid.equals(Store.str(r, "EmployeeId"))) pending++;
        }
        String head = Store.str(account, "headImage");
        String logo = Store.str(store.community(communityId), "communityImg");
        return Reply.ok(Reply.obj(
                "userState", Store.str(member, "userState"),
                "photoUrl", head.isEmpty() ? "" : AVATAR_URL + head,
                "communityLogo", logo.isEmpty() ? "" : COMMUNITY_LOGO_URL + logo,
                "pendingNum", String.valueOf(pending),
                "reassignNum", String.valueOf(reassign)));
    }

    /** GET main/appPower: the grids of the user's accountType in the session's community. */
    private Object appPower(Req req) {
        JsonObject member = store.membership(me(req), req.session.communityId);
        if (member == null) return Reply.fail(Reply.NO_PERMISSION, "您不是该小区的员工");
        JsonObject power = store.find("appPowers", "accountType", Store.str(member, "accountType"));
        if (power == null) return Reply.fail(Reply.NO_PERMISSION, "无权限");
        return Reply.ok(Reply.obj("top", items(Store.array(power, "top")), "bot", items(Store.array(power, "bot"))));
    }

    private static JsonArray items(JsonArray dicts) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < dicts.size(); i++) {
            out.add(Reply.obj("ascs", String.valueOf(i + 1), "dict", dicts.get(i).getAsString()));
        }
        return out;
    }

    // ---------------------------------------------------------------- work notifications

    /**
     * POST property/messageStatus, form type, contentId. resultStatus by type:
     * "1" repair: 1 awaiting dispatch, 2 under repair by the caller, 6 under repair by another,
     * 4 done, 5 done and rated, 3 cancelled (asked by a worker), 7 cancelled (asked by a manager);
     * "2" complaint, "3" house binding, "4" staff application: 1 pending, 2 handled.
     */
    private Object messageStatus(Req req) {
        String type = req.param("type", "");
        String id = req.param("contentId", "");
        String status;
        switch (type) {
            case "1": {
                JsonObject r = req.inCommunity(store.find("repairs", "repairId", id));
                if (r == null) return Reply.fail(Reply.NOT_FOUND, "该报修不存在");
                String s = Store.str(r, "status");
                boolean manager = "1".equals(Store.str(store.membership(me(req), req.session.communityId), "accountType"));
                if (s.equals(RepairEndpoints.NEW)) status = "1";
                else if (s.equals(RepairEndpoints.REPAIRING)) status = req.session.uid.equals(Store.str(r, "EmployeeId")) ? "2" : "6";
                else if (s.equals(RepairEndpoints.DONE)) status = Store.str(r, "evaluateId").isEmpty() ? "4" : "5";
                else status = manager ? "7" : "3";
                break;
            }
            case "2": {
                JsonObject c = req.inCommunity(store.find("complaints", "complainId", id));
                if (c == null) return Reply.fail(Reply.NOT_FOUND, "该投诉不存在");
                status = "1".equals(Store.str(c, "state")) ? "1" : "2";
                break;
            }
            case "3": {
                JsonObject b = req.inCommunity(store.find("houseBinds", "authenticationId", id));
                if (b == null) return Reply.fail(Reply.NOT_FOUND, "该房产绑定申请不存在");
                status = Store.str(b, "authenticationResult").isEmpty() ? "1" : "2";
                break;
            }
            case "4": {
                JsonObject a = req.inCommunity(store.find("staffApplies", "applyId", id));
                if (a == null) return Reply.fail(Reply.NOT_FOUND, "该入职申请不存在");
                status = "1".equals(Store.str(a, "status")) ? "1" : "2";
                break;
            }
            default:
                return Reply.fail(Reply.BAD_PARAMS, "消息类型错误");
        }
        return Reply.ok(Reply.obj("resultStatus", status));
    }

    // ---------------------------------------------------------------- chat

    /**
     * POST main/searchUserInfo, form rId: the IM user's name and picture (an account, else seed
     * imSenders), with the rid it answers.
     */
    private Object searchUserInfo(Req req) {
        String rid = req.param("rId");
        JsonObject a = store.find("accounts", "rid", rid);
        if (a != null) return Reply.ok(Reply.obj("rid", rid, "accName", Store.str(a, "name"), "photoUrl", Store.str(a, "headImage")));
        JsonObject sender = store.find("imSenders", "rid", rid);
        if (sender == null) return Reply.fail(Reply.NOT_FOUND, "用户不存在");
        return Reply.ok(Reply.obj("rid", rid, "accName", Store.str(sender, "accName"), "photoUrl", Store.str(sender, "photoUrl")));
    }

    /** POST main/searchGroupInfo, form groupId: the group's name and picture, with its id. */
    private Object searchGroupInfo(Req req) {
        JsonObject g = store.find("groups", "groupId", req.param("groupId"));
        if (g == null) return Reply.fail(Reply.NOT_FOUND, "群组不存在");
        return Reply.ok(Reply.obj("groupId", Store.str(g, "groupId"), "groupName", Store.str(g, "groupName"), "groupHeardImg", Store.str(g, "groupHeardImg")));
    }

    /** POST main/searchUserInGroup, form rId: the groups the IM user is in. */
    private Object searchUserInGroup(Req req) {
        String rid = req.param("rId", "");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject g : store.table("groups")) {
            if (Store.array(g, "members").contains(new JsonPrimitive(rid))) {
                out.add(Reply.obj("groupId", Store.str(g, "groupId"), "groupName", Store.str(g, "groupName"),
                        "groupHeardImg", Store.str(g, "groupHeardImg")));
            }
        }
        return Reply.okList(out);
    }

    // ---------------------------------------------------------------- address book

    /**
     * POST book/bookDetail, form departmentId, type, communityId. Type "1" is the top of the
     * community (departmentId is then the user's uid): its top departments, the people in none, and
     * the user's frequent contacts there; type "0" one department: its sub-departments and people.
     * departmentCount counts the people of the department and of its sub-departments.
     */
    private Object bookDetail(Req req) {
        String communityId = req.param("communityId", "");
        String type = req.param("type", "");
        JsonObject mine = store.membership(me(req), communityId);
        if (mine == null) return Reply.fail(Reply.NO_PERMISSION, "您不是该小区的员工");
        String parent;
        if ("1".equals(type)) {
            parent = "";
        } else if ("0".equals(type)) {
            parent = req.param("departmentId", "");
            JsonObject d = store.find("departments", "departmentId", parent);
            if (d == null || !communityId.equals(Store.str(d, "communityId"))) return Reply.fail(Reply.NOT_FOUND, "部门不存在");
        } else {
            return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        }
        JsonArray departments = new JsonArray();
        for (JsonObject d : store.where("departments", "communityId", communityId)) {
            if (!parent.equals(Store.str(d, "parentId"))) continue;
            departments.add(Reply.obj("departmentId", Store.str(d, "departmentId"),
                    "departmentName", Store.str(d, "departmentName"),
                    "departmentCount", String.valueOf(countIn(communityId, Store.str(d, "departmentId")))));
        }
        JsonArray people = new JsonArray();
        for (JsonObject a : store.table("accounts")) {
            JsonObject m = store.membership(a, communityId);
            if (m != null && departmentOf(m, communityId).equals(parent)) people.add(person(a));
        }
        JsonArray frequent = new JsonArray();
        if (parent.isEmpty()) {
            for (JsonElement id : Store.array(mine, "frequent")) {
                JsonObject a = store.accountByUid(id.getAsString());
                if (store.membership(a, communityId) != null) frequent.add(person(a));
            }
        }
        return Reply.ok(Reply.obj(
                "organizationTitle", Store.str(store.organizationOf(store.community(communityId)), "organizationTitle"),
                "departmentArray", departments, "personArray", people, "frequentPersonArray", frequent));
    }

    /** The member's department in the community, "" when none of the community's. */
    private String departmentOf(JsonObject member, String communityId) {
        JsonObject d = store.find("departments", "departmentId", Store.str(member, "departmentId"));
        return d != null && communityId.equals(Store.str(d, "communityId")) ? Store.str(d, "departmentId") : "";
    }

    /** People of the community in the department or below it. */
    private int countIn(String communityId, String departmentId) {
        int n = 0;
        for (JsonObject a : store.table("accounts")) {
            JsonObject m = store.membership(a, communityId);
            String d = m == null ? "" : departmentOf(m, communityId);
            while (!d.isEmpty() && !d.equals(departmentId)) d = Store.str(store.find("departments", "departmentId", d), "parentId");
            if (!d.isEmpty()) n++;
        }
        return n;
    }

    private static JsonObject person(JsonObject a) {
        return Reply.obj("personId", Store.str(a, "uid"), "personName", Store.str(a, "name"),
                "personTelephone", Store.str(a, "account"), "personRid", Store.str(a, "rid"),
                "personHeadImage", Store.str(a, "headImage"));
    }

    /** POST book/searchBookList, form communityId, key: the community's people whose name or phone holds key. */
    private Object searchBookList(Req req) {
        String communityId = req.param("communityId", "");
        String key = req.param("key", "").trim();
        if (store.membership(me(req), communityId) == null) return Reply.fail(Reply.NO_PERMISSION, "您不是该小区的员工");
        if (key.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请输入搜索关键字");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject a : store.table("accounts")) {
            if (store.membership(a, communityId) == null) continue;
            if (Store.str(a, "name").contains(key) || Store.str(a, "account").contains(key)) out.add(person(a));
        }
        return Reply.okList(out);
    }

    /** POST book/employeeDetails, form personId: the colleague in the session's community. */
    private Object employeeDetails(Req req) {
        JsonObject a = store.accountByUid(req.param("personId"));
        JsonObject m = store.membership(a, req.session.communityId);
        if (m == null) return Reply.fail(Reply.NOT_FOUND, "该员工不存在");
        JsonObject d = store.find("departments", "departmentId", departmentOf(m, req.session.communityId));
        return Reply.ok(Reply.obj("personName", Store.str(a, "name"), "personTelephone", Store.str(a, "account"),
                "departmentName", Store.str(d, "departmentName"), "position", Store.str(m, "position"),
                "entryTime", Store.str(m, "entryTime")));
    }

    /**
     * POST book/deleteEmployeeInfo, form personId: a manager removes a colleague from the session's
     * community (the membership and the community's groups); the account stays.
     */
    private Object deleteEmployeeInfo(Req req) {
        if (!"1".equals(Store.str(store.membership(me(req), req.session.communityId), "accountType"))) {
            return Reply.fail(Reply.NO_PERMISSION, "无权限删除员工");
        }
        JsonObject a = store.accountByUid(req.param("personId"));
        JsonObject m = store.membership(a, req.session.communityId);
        if (m == null) return Reply.fail(Reply.NOT_FOUND, "该员工不存在");
        if (req.session.uid.equals(Store.str(a, "uid"))) return Reply.fail(Reply.BAD_PARAMS, "不能删除自己");
        Store.array(a, "members").remove(m);
        for (JsonObject g : store.where("groups", "communityId", req.session.communityId)) {
            Store.array(g, "members").remove(new JsonPrimitive(Store.str(a, "rid")));
        }
        JsonObject ok = Reply.ok();
        ok.addProperty("msg", "删除成功");
        return ok;
    }

    /** POST book/subEmployeeInfo, form personId, communityId: keeps the colleague as a frequent contact. */
    private Object subEmployeeInfo(Req req) {
        String communityId = req.param("communityId", "");
        JsonObject mine = store.membership(me(req), communityId);
        if (mine == null) return Reply.fail(Reply.NO_PERMISSION, "您不是该小区的员工");
        String personId = req.param("personId", "");
        if (store.membership(store.accountByUid(personId), communityId) == null) return Reply.fail(Reply.NOT_FOUND, "该员工不存在");
        JsonArray frequent = Store.array(mine, "frequent");
        frequent.remove(new JsonPrimitive(personId));
        JsonArray reordered = new JsonArray();
        reordered.add(personId);
        reordered.addAll(frequent);
        mine.add("frequent", reordered);
        return Reply.ok();
    }
}
