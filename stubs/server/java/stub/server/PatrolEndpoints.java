package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Patrols and inspections (ResponseInfoAPI group L), the PC sign-in by QR code (the two qr.example
 * calls) and the doors (group O). Tables:
 * <ul>
 *   <li>{@code inspections}: the patrol points of a community. A point's QR code holds
 *       {@code {"data":{"patrolId","name","type"}}}; the row has the form filled in there
 *       ({@code enent}: id, name, type image/select/input, selectArr) and the ad-hoc inspection
 *       records made there ({@code records}).</li>
 *   <li>{@code patrols}: daily patrol plans (route, hours, personnel uids, points as patrolIds) and
 *       the visits made ({@code visits}, one per task and point). A plan runs every day; its task
 *       of a day is {@code <planId>_<yyyyMMdd>}.</li>
 *   <li>{@code qrLogins}: sign-in codes a PC shows ({@code {"data":{"codeId"}}}): status waiting,
 *       confirmed or refused, expiresAt (ms, 0 = never), who answered.</li>
 *   <li>{@code doors}: a community's gates, the staff who may open them ({@code guards}), the
 *       visitors' requests at them ({@code requests}, applyType "1" waiting, "2" opened) and the
 *       openings ({@code openings}).</li>
 *   <li>{@code doorCodes}: the timed door codes code/scanCode issues (not seeded).</li>
 * </ul>
 */
final class PatrolEndpoints {

    /** How long a door code from code/scanCode opens doors. */
    static final int DOOR_CODE_SECONDS = 60;

    private final Store store;

    private PatrolEndpoints(Store store) {
        this.store = store;
    }

    static void register(Api api) {
        PatrolEndpoints p = new PatrolEndpoints(api.store());
        api.session("patrol/myTodayPatrols", p::myTodayPatrols);
        api.session("patrol/patrolPlanList", p::patrolPlanList);
        api.session("patrol/patrolPlanInfo", p::patrolPlanInfo);
        api.session("patrol/getLayout", p::getLayout);
        api.session("patrol/submitPatrol", p::submitPatrol);
        api.session("patrol/getPatrolRecordList", p::getPatrolRecordList);
        api.session("patrol/getPatrolRecordInfo", p::getPatrolRecordInfo);
        api.session("patrol/submitPatrolInfo", p::submitPatrolInfo);
        api.session("patrol/patrolHistoryList", p::patrolHistoryList);
        api.session("/manage/codeValid", p::codeValid);
        api.session("/manage/codeLogin", p::codeLogin);
        api.session("code/scanCode", p::scanCode);
        api.session("code/checkCode", p::checkCode);
        api.session("code/getEntranceGuard", p::getEntranceGuard);
        api.session("code/OpenDoor", p::openDoor);
        api.session("code/remoteToOpenList", p::remoteToOpenList);
        api.session("code/remoteToOpen", p::remoteToOpen);
    }

    // ---------------------------------------------------------------- scheduled patrols

    /** GET patrol/myTodayPatrols: today's tasks of the user with every point's blank form (the app keeps them for offline use). */
    private Object myTodayPatrols(Req req) {
        String day = day(System.currentTimeMillis());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject plan : myPlans(req.session)) {
            String taskId = Store.str(plan, "planId") + "_" + day;
            JsonArray addressInfo = new JsonArray();
            for (JsonElement id : Store.array(plan, "points")) {
                addressInfo.add(layout(plan, point(id.getAsString()), taskId));
            }
            out.add(Reply.obj("taskId", taskId, "route", Store.str(plan, "route"), "personnel", personnel(plan),
                    "time", taskTime(plan, day), "addressInfo", addressInfo));
        }
        return Reply.okList(out);
    }

    /** GET patrol/patrolPlanList: today's tasks with their points' names and how many are visited. */
    private Object patrolPlanList(Req req) {
        String day = day(System.currentTimeMillis());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject plan : myPlans(req.session)) {
            String taskId = Store.str(plan, "planId") + "_" + day;
            JsonArray names = new JsonArray();
            int visited = 0;
            for (JsonElement id : Store.array(plan, "points")) {
                names.add(Store.str(point(id.getAsString()), "patrolName"));
                if (visit(plan, taskId, id.getAsString()) != null) visited++;
            }
            out.add(Reply.obj("taskId", taskId, "route", Store.str(plan, "route"), "time", taskTime(plan, day),
                    "address", names, "total", names.size(), "visited", visited));
        }
        return Reply.okList(out);
    }

    /** POST patrol/patrolPlanInfo, form taskId: the task and whether each point is visited (has 1). */
    private Object patrolPlanInfo(Req req) {
        String taskId = req.param("taskId", "");
        JsonObject plan = planOf(taskId);
        Object refused = refuseTask(req, plan);
        if (refused != null) return refused;
        JsonArray points = new JsonArray();
        for (JsonElement id : Store.array(plan, "points")) {
            points.add(Reply.obj("name", Store.str(point(id.getAsString()), "patrolName"),
                    "has", visit(plan, taskId, id.getAsString()) != null ? 1 : 0));
        }
        return Reply.ok(Reply.obj("route", Store.str(plan, "route"), "personnel", personnel(plan),
                "time", taskTime(plan, dayOf(taskId)), "addressInfos", points));
    }

    /** POST patrol/getLayout, form addressId, taskId: the blank form of a point of the task. */
    private Object getLayout(Req req) {
        String taskId = req.param("taskId", "");
        JsonObject plan = planOf(taskId);
        Object refused = refuseTask(req, plan);
        if (refused != null) return refused;
        String addressId = req.param("addressId", "");
        if (!onRoute(plan, addressId)) return Reply.fail(Reply.NOT_FOUND, "该巡检点不在此任务的巡检路线上");
        return Reply.ok(layout(plan, point(addressId), taskId));
    }

    /**
     * POST multipart patrol/submitPatrol: part jsonStr (an InspectionLayoutRes envelope of the
     * filled form: data.taskId, data.addressId, data.enent[].id/value) and the photos of each image
     * item as parts named {@code <itemId>_<n>}. Records the visit of that point in that task (a
     * second submission replaces the first).
     */
    private Object submitPatrol(Req req) {
        JsonObject data;
        try {
            data = JsonParser.parseString(req.param("jsonStr", "")).getAsJsonObject().getAsJsonObject("data");
        } catch (RuntimeException e) {
            data = null;
        }
        if (data == null) return Reply.fail(Reply.BAD_PARAMS, "缺少巡检数据");
        String taskId = Store.str(data, "taskId");
        JsonObject plan = planOf(taskId);
        Object refused = refuseTask(req, plan);
        if (refused != null) return refused;
        String addressId = Store.str(data, "addressId");
        if (!onRoute(plan, addressId)) return Reply.fail(Reply.NOT_FOUND, "该巡检点不在此任务的巡检路线上");
        JsonObject point = point(addressId);
        JsonArray sent = Store.array(data, "enent");
        JsonArray enent = new JsonArray();
        for (JsonElement e : Store.array(point, "enent")) {
            JsonObject item = e.getAsJsonObject();
            String id = Store.str(item, "id");
            String type = Store.str(item, "type");
            String value = "";
            for (JsonElement s : sent) {
                if (id.equals(Store.str(s.getAsJsonObject(), "id"))) value = Store.str(s.getAsJsonObject(), "value").trim();
            }
            JsonElement shown;
            if ("image".equals(type)) {
                JsonArray pictures = new JsonArray();
                for (Map.Entry<String, List<String>> f : req.files.entrySet()) {
                    if (f.getKey().startsWith(id + "_")) {
                        for (String name : f.getValue()) pictures.add(name);
                    }
                }
                if (pictures.size() == 0) return Reply.fail(Reply.BAD_PARAMS, "请上传" + Store.str(item, "name") + "照片");
                shown = pictures;
            } else if ("select".equals(type)) {
                String title = null;
                for (JsonElement o : Store.array(item, "selectArr")) {
                    if (value.equals(Store.str(o.getAsJsonObject(), "id"))) title = Store.str(o.getAsJsonObject(), "title");
                }
                if (title == null) return Reply.fail(Reply.BAD_PARAMS, "请选择" + Store.str(item, "name"));
                shown = new JsonPrimitive(title);
            } else {
                if (value.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请填写" + Store.str(item, "name"));
                shown = new JsonPrimitive(value);
            }
            enent.add(Reply.obj("name", Store.str(item, "name"), "type", type, "value", shown));
        }
        JsonArray visits = Store.array(plan, "visits");
        JsonObject old = visit(plan, taskId, addressId);
        if (old != null) visits.remove(old);
        visits.add(Reply.obj("taskId", taskId, "addressId", addressId, "uid", req.session.uid,
                "time", time(System.currentTimeMillis()), "at", System.currentTimeMillis(), "enent", enent));
        return Reply.ok();
    }

    /** POST patrol/getPatrolRecordList, form page, size: the user's visits in this community, newest first. */
    private Object getPatrolRecordList(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject plan : store.where("patrols", "communityId", req.session.communityId)) {
            for (JsonElement v : Store.array(plan, "visits")) {
                JsonObject visit = v.getAsJsonObject();
                if (!req.session.uid.equals(Store.str(visit, "uid"))) continue;
                rows.add(Reply.obj("taskId", Store.str(visit, "taskId"), "addressId", Store.str(visit, "addressId"),
                        "address", Store.str(point(Store.str(visit, "addressId")), "patrolName"),
                        "route", Store.str(plan, "route"), "time", Store.str(visit, "time"), "islocal", false,
                        "at", at(visit)));
            }
        }
        return Reply.okList(req.page(newestFirst(rows, "time")));
    }

    /** POST patrol/getPatrolRecordInfo, form taskId, codeId (the point): what was recorded there. */
    private Object getPatrolRecordInfo(Req req) {
        String taskId = req.param("taskId", "");
        JsonObject plan = planOf(taskId);
        Object refused = refuseTask(req, plan);
        if (refused != null) return refused;
        String addressId = req.param("codeId", "");
        JsonObject visit = visit(plan, taskId, addressId);
        if (visit == null) return Reply.fail(Reply.NOT_FOUND, "没有该巡检点的记录");
        return Reply.ok(Reply.obj("route", Store.str(plan, "route"), "address", Store.str(point(addressId), "patrolName"),
                "enent", Store.array(visit, "enent").deepCopy()));
    }

    // ---------------------------------------------------------------- ad-hoc inspections

    /** POST multipart patrol/submitPatrolInfo: patrolId (the scanned point), patrolRecord (the result), photo part patrolImgs. */
    private Object submitPatrolInfo(Req req) {
        JsonObject point = req.inCommunity(store.find("inspections", "patrolId", req.param("patrolId")));
        if (point == null) {
            return Reply.fail(Reply.NOT_FOUND, "本小区没有该巡检点");
        }
        String record = req.param("patrolRecord", "").trim();
        if (record.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请输入巡检结果");
        List<String> photos = req.files.get("patrolImgs");
        if (photos == null || photos.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请上传巡检结果照片");
        Store.array(point, "records").add(Reply.obj("recordId", store.newId("ir"), "uid", req.session.uid,
                "portalTime", time(System.currentTimeMillis()), "at", System.currentTimeMillis(),
                "patrolRecord", record, "patrolImgs", photos.get(0)));
        return Reply.ok();
    }

    /** POST patrol/patrolHistoryList, form page, size: the ad-hoc inspections of this community, newest first. */
    private Object patrolHistoryList(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject point : store.where("inspections", "communityId", req.session.communityId)) {
            for (JsonElement r : Store.array(point, "records")) {
                JsonObject record = r.getAsJsonObject();
                JsonObject user = store.accountByUid(Store.str(record, "uid"));
                rows.add(Reply.obj("patrolId", Store.str(point, "patrolId"), "patrolName", Store.str(point, "patrolName"),
                        "patrolType", Store.str(point, "patrolType"), "portalTime", Store.str(record, "portalTime"),
                        "portalUser", Store.str(user, "name"), "photoUrl", Store.str(user, "headImage"),
                        "patrolRecord", Store.str(record, "patrolRecord"), "patrolImgs", Store.str(record, "patrolImgs"),
                        "at", at(record)));
            }
        }
        return Reply.okList(req.page(newestFirst(rows, "portalTime")));
    }

    // ---------------------------------------------------------------- PC sign-in by QR code

    /**
     * POST https://qr.example/manage/codeValid, form codeId: data.status "1" while the code waits
     * for an answer, "2" when it was answered, "3" when it expired, "0" for an unknown code.
     */
    private Object codeValid(Req req) {
        JsonObject code = store.find("qrLogins", "codeId", req.param("codeId"));
        String status = code == null ? "0" : !"waiting".equals(Store.str(code, "status")) ? "2" : expired(code) ? "3" : "1";
        return Reply.ok(Reply.obj("status", status));
    }

    /**
     * POST https://qr.example/manage/codeLogin, form key (the user's account), codeId, valid ("1"
     * sign the PC in, "2" refuse): answers a waiting code; the PC session is then confirmed or refused.
     */
    private Object codeLogin(Req req) {
        JsonObject account = store.accountByUid(req.session.uid);
        if (!Store.str(account, "account").equals(req.param("key", ""))) return Reply.fail(Reply.NO_PERMISSION, "账号与登录用户不符");
        JsonObject code = store.find("qrLogins", "codeId", req.param("codeId"));
        if (code == null) return Reply.fail(Reply.NOT_FOUND, "无效的二维码");
        if (!"waiting".equals(Store.str(code, "status")) || expired(code)) return Reply.fail(Reply.BAD_PARAMS, "二维码已失效");
        String valid = req.param("valid", "");
        if (!"1".equals(valid) && !"2".equals(valid)) return Reply.fail(Reply.BAD_PARAMS, "参数错误");
        code.addProperty("status", "1".equals(valid) ? "confirmed" : "refused");
        code.addProperty("uid", req.session.uid);
        code.addProperty("account", Store.str(account, "account"));
        code.addProperty("answerTime", time(System.currentTimeMillis()));
        return Reply.ok();
    }

    private static boolean expired(JsonObject row) {
        long at = row.has("expiresAt") ? row.get("expiresAt").getAsLong() : 0;
        return at > 0 && System.currentTimeMillis() > at;
    }

    // ---------------------------------------------------------------- doors

    /**
     * POST code/scanCode, form communityId, type ("1" show, "2" refresh): the user's door code for
     * the community as a QR picture (an OpenDoorRes: data.name, guardCodeId, guardType), its
     * remaining validity in seconds and the community's banners. "1" shows the code still valid,
     * else a new one; "2" always issues a new one and the older ones stop opening doors.
     */
    private Object scanCode(Req req) throws Exception {
        String communityId = req.param("communityId", req.session.communityId);
        JsonObject account = store.accountByUid(req.session.uid);
        JsonObject member = store.membership(account, communityId);
        if (member == null) return Reply.fail(Reply.NO_PERMISSION, "您不是该小区的员工");
        long now = System.currentTimeMillis();
        JsonObject code = null;
        for (JsonObject c : store.where("doorCodes", "uid", req.session.uid)) {
            if (!communityId.equals(Store.str(c, "communityId")) || Store.str(c, "revoked").equals("true")) continue;
            if ("2".equals(req.param("type")) || c.get("expiresAt").getAsLong() <= now) {
                c.addProperty("revoked", true);
            } else {
                code = c;
            }
        }
        if (code == null) {
            code = Reply.obj("guardCodeId", store.newId("gc", "doorCodes", "guardCodeId"), "uid", req.session.uid,
                    "communityId", communityId, "name", Store.str(account, "name"),
                    "guardType", Store.str(member, "accountType"), "expiresAt", now + DOOR_CODE_SECONDS * 1000L);
            JsonObject content = Reply.obj("code", Reply.OK, "data", Reply.obj("name", Store.str(code, "name"),
                    "guardCodeId", Store.str(code, "guardCodeId"), "guardType", Store.str(code, "guardType")));
            code.addProperty("qrCode", qrPicture(Store.GSON.toJson(content)));
            store.table("doorCodes").add(code);
        }
        long left = Math.max(1, (code.get("expiresAt").getAsLong() - now + 999) / 1000);
        JsonArray banners = new JsonArray();
        JsonObject community = store.community(communityId);
        if (community != null && community.has("doorBanners")) banners = community.getAsJsonArray("doorBanners").deepCopy();
        return Reply.ok(Reply.obj("qrCode", Store.str(code, "qrCode"), "indate", String.valueOf(left), "bannerArr", banners));
    }

    /** POST code/checkCode, form guardCodeId: a door reader's check of a scanned door code. */
    private Object checkCode(Req req) {
        JsonObject code = store.find("doorCodes", "guardCodeId", req.param("guardCodeId"));
        if (code == null) return Reply.fail(Reply.NOT_FOUND, "无效的开门二维码");
        if (Store.str(code, "revoked").equals("true") || code.get("expiresAt").getAsLong() <= System.currentTimeMillis()) {
            return Reply.fail(Reply.BAD_PARAMS, "开门二维码已失效");
        }
        Store.array(code, "checks").add(time(System.currentTimeMillis()));
        return Reply.ok();
    }

    /**
     * POST code/getEntranceGuard, form communityId, uid, visitorId: the community's doors the user
     * may open; with a visitorId, that visitor's request must still wait.
     */
    private Object getEntranceGuard(Req req) {
        String communityId = req.param("communityId", req.session.communityId);
        String visitorId = req.param("visitorId", "");
        if (!visitorId.isEmpty()) {
            JsonObject request = request(communityId, visitorId);
            if (request == null || !"1".equals(Store.str(request, "applyType"))) return Reply.fail(Reply.NOT_FOUND, "该访客申请已处理");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject door : myDoors(req.session.uid, communityId)) {
            out.add(Reply.obj("guardId", Store.str(door, "guardId"), "guardName", Store.str(door, "guardName")));
        }
        return Reply.okList(out);
    }

    /** POST code/OpenDoor, form guardId: opens a door the user may open. */
    private Object openDoor(Req req) {
        JsonObject door = store.find("doors", "guardId", req.param("guardId"));
        if (door == null || !guards(door, req.session.uid)) return Reply.fail(Reply.NO_PERMISSION, "无此门岗权限");
        Store.array(door, "openings").add(Reply.obj("uid", req.session.uid, "time", time(System.currentTimeMillis())));
        return Reply.ok();
    }

    /**
     * POST code/remoteToOpenList, form page, size, communityId, uId: the visitors' requests at the
     * doors the user may open, newest first; refused to a user who may open none.
     */
    private Object remoteToOpenList(Req req) {
        List<JsonObject> doors = myDoors(req.session.uid, req.param("communityId", req.session.communityId));
        if (doors.isEmpty()) return Reply.fail(Reply.NO_PERMISSION, "您没有门岗权限");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject door : doors) {
            for (JsonElement r : Store.array(door, "requests")) {
                JsonObject request = r.getAsJsonObject();
                rows.add(Reply.obj("visitorId", Store.str(request, "visitorId"), "applyType", Store.str(request, "applyType"),
                        "applyGate", Store.str(door, "guardName"), "visitorPhone", Store.str(request, "visitorPhone"),
                        "submitTime", Store.str(request, "submitTime"), "at", at(request)));
            }
        }
        return Reply.okList(req.page(newestFirst(rows, "submitTime")));
    }

    /** POST code/remoteToOpen, form guardId, visitorId: opens a door for a waiting visitor. */
    private Object remoteToOpen(Req req) {
        JsonObject door = store.find("doors", "guardId", req.param("guardId"));
        if (door == null || !guards(door, req.session.uid)) return Reply.fail(Reply.NO_PERMISSION, "无此门岗权限");
        JsonObject request = request(Store.str(door, "communityId"), req.param("visitorId", ""));
        if (request == null) return Reply.fail(Reply.NOT_FOUND, "没有该访客的申请");
        if (!"1".equals(Store.str(request, "applyType"))) return Reply.fail(Reply.BAD_PARAMS, "已为该访客开过门");
        String now = time(System.currentTimeMillis());
        request.addProperty("applyType", "2");
        request.addProperty("openedGuardId", Store.str(door, "guardId"));
        request.addProperty("openedBy", req.session.uid);
        request.addProperty("openTime", now);
        Store.array(door, "openings").add(Reply.obj("uid", req.session.uid, "time", now,
                "visitorId", Store.str(request, "visitorId")));
        return Reply.ok();
    }

    private List<JsonObject> myDoors(String uid, String communityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject door : store.where("doors", "communityId", communityId)) {
            if (guards(door, uid)) out.add(door);
        }
        return out;
    }

    private static boolean guards(JsonObject door, String uid) {
        for (JsonElement g : Store.array(door, "guards")) {
            if (g.getAsString().equals(uid)) return true;
        }
        return false;
    }

    private JsonObject request(String communityId, String visitorId) {
        for (JsonObject door : store.where("doors", "communityId", communityId)) {
            for (JsonElement r : Store.array(door, "requests")) {
                if (visitorId.equals(Store.str(r.getAsJsonObject(), "visitorId"))) return r.getAsJsonObject();
            }
        }
        return null;
    }

    /** A PNG of the QR code of the text, stored as a picture; its name. */
    private String qrPicture(String text) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return store.savePicture(png.toByteArray(), "doorcode.png", "image/png");
    }

    // ---------------------------------------------------------------- helpers

    /** The user's plans in the session's community. */
    private List<JsonObject> myPlans(Store.Session s) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject plan : store.where("patrols", "communityId", s.communityId)) {
            for (JsonElement uid : Store.array(plan, "personnel")) {
                if (uid.getAsString().equals(s.uid)) {
                    out.add(plan);
                    break;
                }
            }
        }
        return out;
    }

    /** null when the user may work on the task, else the refusal. */
    private Object refuseTask(Req req, JsonObject plan) {
        if (plan == null) return Reply.fail(Reply.NOT_FOUND, "没有该巡检任务");
        if (!myPlans(req.session).contains(plan)) return Reply.fail(Reply.NO_PERMISSION, "该巡检任务不是您的");
        return null;
    }

    /** The plan of a task id {@code <planId>_<yyyyMMdd>}, or null. */
    private JsonObject planOf(String taskId) {
        int cut = taskId.lastIndexOf('_');
        if (cut < 0) return null;
        try {
            new SimpleDateFormat("yyyyMMdd", Locale.ROOT).parse(taskId.substring(cut + 1));
        } catch (ParseException e) {
            return null;
        }
        return store.find("patrols", "planId", taskId.substring(0, cut));
    }

    private static String dayOf(String taskId) {
        return taskId.substring(taskId.lastIndexOf('_') + 1);
    }

    private JsonObject point(String patrolId) {
        return store.find("inspections", "patrolId", patrolId);
    }

    private static boolean onRoute(JsonObject plan, String addressId) {
        for (JsonElement id : Store.array(plan, "points")) {
            if (id.getAsString().equals(addressId)) return true;
        }
        return false;
    }

    private static JsonObject visit(JsonObject plan, String taskId, String addressId) {
        for (JsonElement v : Store.array(plan, "visits")) {
            JsonObject visit = v.getAsJsonObject();
            if (taskId.equals(Store.str(visit, "taskId")) && addressId.equals(Store.str(visit, "addressId"))) return visit;
        }
        return null;
    }

    /** The blank form of a point in a task (an InspectionLayout). */
    private static JsonObject layout(JsonObject plan, JsonObject point, String taskId) {
        JsonArray enent = new JsonArray();
        for (JsonElement e : Store.array(point, "enent")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("value", "");
            enent.add(item);
        }
        return Reply.obj("taskId", taskId, "route", Store.str(plan, "route"), "address", Store.str(point, "patrolName"),
                "addressId", Store.str(point, "patrolId"), "enent", enent);
    }

    /** The names of the plan's personnel, joined with "、". */
    private String personnel(JsonObject plan) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement uid : Store.array(plan, "personnel")) {
            if (sb.length() > 0) sb.append('、');
            sb.append(Store.str(store.accountByUid(uid.getAsString()), "name"));
        }
        return sb.toString();
    }

    /** "yyyy-MM-dd HH:mm-HH:mm" of the plan's task on a day (yyyyMMdd). */
    private static String taskTime(JsonObject plan, String day) {
        String date = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6, 8);
        return date + " " + Store.str(plan, "startTime") + "-" + Store.str(plan, "endTime");
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(ms));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(ms));
    }

    /**
     * The rows sorted by a time text, newest first; within a minute by the moment ("at", ms) a write
     * added them, which the rows then lose.
     */
    private static List<JsonObject> newestFirst(List<JsonObject> rows, String key) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> {
            int byTime = Store.str(b, key).compareTo(Store.str(a, key));
            return byTime != 0 ? byTime : Long.compare(at(b), at(a));
        });
        for (JsonObject row : out) row.remove("at");
        return out;
    }

    private static long at(JsonObject row) {
        return row.has("at") ? row.get("at").getAsLong() : 0;
    }
}
