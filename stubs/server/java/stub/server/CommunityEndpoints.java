package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Notices, complaints, industry news, FAQ and feedback (ResponseInfoAPI groups F, G, R and the
 * ops.example calls). Tables: notices, noticeTitles, complaints, industryNews, faqs, feedbacks,
 * feedbackOptions. Neighbourhood posts are in {@link NeighbourEndpoints}.
 * <p>
 * Lists are of the session's community, newest first, paged 1-based. Picture fields hold names
 * (served as /pic/name); the app puts its own host in front of most of them.
 */
final class CommunityEndpoints {

    static final String TIME = "yyyy-MM-dd HH:mm";

    private final Store store;

    private CommunityEndpoints(Store store) {
        this.store = store;
    }

    static void register(Api api) {
        CommunityEndpoints c = new CommunityEndpoints(api.store());
        c.resolveSeedDates();
        api.session("property/noticeTitleList", c::noticeTitleList);
        api.session("property/submitNotice", c::submitNotice);
        api.session("property/noticeHistoryList", c::noticeHistoryList);
        api.session("property/noticeInfoHistory", c::noticeInfoHistory);

        api.session("property/complainInfoList", r -> c.complainList(r, "1", null));
        api.session("property/complainInfoHistoryList", r -> c.complainList(r, "2", null));
        api.session("statistics/complainInfoTypeList", r -> c.complainList(r, r.param("type", ""), r.param("searchTime")));
        api.session("property/complainInfo", r -> c.complainDetail(r, "1"));
        api.session("property/complainInfoHistory", r -> c.complainDetail(r, "2"));
        api.session("property/submitComplainResult", c::submitComplainResult);

        api.open("/api/industy/inforList", c::industryList);
        api.open("/api/industy/inforDetail", c::industryDetail);
        api.open("/api/operation/getCommonFunctionList", c::faqList);
        api.open("/api/operation/getCommonFunctionDetails", c::faqDetail);

        api.session("user/opinionFeedbackOptions", r -> Reply.okList(c.store.table("feedbackOptions")));
        api.session("user/opinionFeedbackSubmit", c::feedbackSubmit);
        api.session("user/opinionFeedbackHistory", c::feedbackHistory);
        api.session("user/opinionFeedbackHistoryDetail", c::feedbackHistoryDetail);
    }

    /**
     * The seed writes complaint times relative to today ("{m0}-05 09:00": the 5th of this month,
     * "{m1}-...": of last month), so that the statistics screens' current month has complaints.
     */
    private void resolveSeedDates() {
        for (JsonObject c : store.table("complaints")) Store.resolveRelativeMonth(c, "complainTime");
    }

    // ---------------------------------------------------------------- notices

    /** GET property/noticeTitleList: the titles a notice may be released under. */
    private Object noticeTitleList(Req req) {
        return Reply.okList(store.table("noticeTitles"));
    }

    /**
     * POST property/submitNotice, form noticeTitle, startTime, endTime (yyyy-MM-dd HH:mm),
     * noticeContent, isTop ("1"/"0"), communityIds (ids joined by ","; empty: the session's
     * community). Only a manager of the community releases notices; the notice goes to each
     * community sent, each one of the manager's own.
     */
    private Object submitNotice(Req req) {
        if (!"1".equals(accountType(req))) return Reply.fail(Reply.NO_PERMISSION, "无权限发布公告");
        String title = req.param("noticeTitle", "");
        String start = req.param("startTime", "");
        String end = req.param("endTime", "");
        String content = req.param("noticeContent", "");
        String top = req.param("isTop", "");
        if (store.find("noticeTitles", "titleName", title) == null) return Reply.fail(Reply.BAD_PARAMS, "请选择通知标题");
        Date from = parse(start);
        Date to = parse(end);
        if (from == null || to == null) return Reply.fail(Reply.BAD_PARAMS, "时间格式错误");
        if (from.after(to)) return Reply.fail(Reply.BAD_PARAMS, "开始时间不能晚于结束时间");
        if (content.trim().isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请输入公告内容");
        if (!top.equals("1") && !top.equals("0")) return Reply.fail(Reply.BAD_PARAMS, "置顶参数错误");
        String sent = req.param("communityIds", "");
        List<String> communities = sent.isEmpty() ? Collections.singletonList(req.session.communityId) : Arrays.asList(sent.split(","));
        JsonObject account = store.accountByUid(req.session.uid);
        for (String communityId : communities) {
            if (store.membership(account, communityId) == null) return Reply.fail(Reply.BAD_PARAMS, "小区不存在");
        }
        for (String communityId : communities) {
            store.table("notices").add(Reply.obj(
                    "noticeId", store.newId("n", "notices", "noticeId"),
                    "communityId", communityId,
                    "noticeTitle", title, "noticeContent", content,
                    "startTime", start, "endTime", end, "isTop", top,
                    "releaseTime", Store.now(), "releaseUid", req.session.uid));
        }
        return Reply.ok();
    }

    /** GET property/noticeHistoryList?size=&page=: pinned first, then the newest. */
    private Object noticeHistoryList(Req req) {
        List<JsonObject> rows = newestFirst(store.where("notices", "communityId", req.session.communityId), "releaseTime");
        rows.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "isTop")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : page(rows, req.intParam("page", 1), req.intParam("size", 10))) {
            JsonObject who = store.accountByUid(Store.str(n, "releaseUid"));
            out.add(Reply.obj("noticeId", Store.str(n, "noticeId"), "noticeTitle", Store.str(n, "noticeTitle"),
                    "noticeContent", Store.str(n, "noticeContent"), "releaseTime", Store.str(n, "releaseTime"),
                    "releaseUser", Store.str(who, "name"), "releaseHeaderImage", Store.str(who, "headImage")));
        }
        return Reply.okList(out);
    }

    /** POST property/noticeInfoHistory, form noticeId. */
    private Object noticeInfoHistory(Req req) {
        JsonObject n = req.inCommunity(store.find("notices", "noticeId", req.param("noticeId")));
        if (n == null) return Reply.fail(Reply.NOT_FOUND, "公告不存在");
        return Reply.ok(Reply.obj("noticeTitle", Store.str(n, "noticeTitle"), "noticeContent", Store.str(n, "noticeContent"),
                "startTime", Store.str(n, "startTime"), "endTime", Store.str(n, "endTime"), "isTop", Store.str(n, "isTop")));
    }

    // ---------------------------------------------------------------- complaints

    /**
     * The complaints of the community in one state ("1" unhandled, "2" handled), newest first;
     * with searchTime (yyyy-MM-dd, from the statistics screens) only those made in that month.
     */
    private Object complainList(Req req, String state, String searchTime) {
        if (!state.equals("1") && !state.equals("2")) return Reply.fail(Reply.BAD_PARAMS, "类型错误");
        String month = searchTime != null && searchTime.length() >= 7 ? searchTime.substring(0, 7) : "";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("complaints", "communityId", req.session.communityId)) {
            if (Store.str(c, "state").equals(state) && Store.str(c, "complainTime").startsWith(month)) rows.add(c);
        }
        rows = newestFirst(rows, "complainTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : page(rows, req.intParam("page", 1), req.intParam("size", 10))) {
            out.add(Reply.obj("complainId", Store.str(c, "complainId"), "complainType", Store.str(c, "complainType"),
                    "complainTime", Store.str(c, "complainTime"), "complainPeo", Store.str(c, "complainPeo"),
                    "complainPhone", Store.str(c, "complainPhone"), "complainContent", Store.str(c, "complainContent"),
                    "complainUserImg", Store.str(c, "complainUserImg"), "imgs", Store.array(c, "imgs")));
        }
        return Reply.okList(out);
    }

    /** POST property/complainInfo or complainInfoHistory, form complainId: one complaint in that state. */
    private Object complainDetail(Req req, String state) {
        JsonObject c = req.inCommunity(store.find("complaints", "complainId", req.param("complainId")));
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "投诉不存在");
        if (!Store.str(c, "state").equals(state)) {
            return Reply.fail(Reply.BAD_PARAMS, state.equals("1") ? "该投诉已处理" : "该投诉尚未处理");
        }
        JsonObject data = Reply.obj("complainPeo", Store.str(c, "complainPeo"), "complainTime", Store.str(c, "complainTime"),
                "complainPhone", Store.str(c, "complainPhone"), "complainContent", Store.str(c, "complainContent"),
                "complaintype", Store.str(c, "complainType"), "imgs", Store.array(c, "imgs"));
        if (state.equals("2")) data.addProperty("complainResult", Store.str(c, "complainResult"));
        return Reply.ok(data);
    }

    /** POST property/submitComplainResult, form complainId, complainResult: the complaint is handled. */
    private Object submitComplainResult(Req req) {
        JsonObject c = req.inCommunity(store.find("complaints", "complainId", req.param("complainId")));
        String result = req.param("complainResult", "").trim();
        if (c == null) return Reply.fail(Reply.NOT_FOUND, "投诉不存在");
        if (result.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请输入投诉处理结果");
        if (!Store.str(c, "state").equals("1")) return Reply.fail(Reply.BAD_PARAMS, "该投诉已处理");
        c.addProperty("state", "2");
        c.addProperty("complainResult", result);
        c.addProperty("resultTime", Store.now());
        c.addProperty("resultUid", req.session.uid);
        return Reply.ok();
    }

    // ---------------------------------------------------------------- industry news (ops.example)

    /** POST /api/industy/inforList, form pageNum: ten a page, newest first; readed for the caller. */
    private Object industryList(Req req) {
        List<JsonObject> rows = newestFirst(store.table("industryNews"), "publishTime");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : page(rows, req.intParam("pageNum", 1), 10)) {
            out.add(Reply.obj("contextId", Store.str(n, "contextId"), "title", Store.str(n, "title"),
                    "readed", req.session != null && contains(Store.array(n, "readers"), req.session.uid)));
        }
        return Reply.okList(out);
    }

    /** POST /api/industy/inforDetail, form contentId: the article (HTML); the caller has now read it. */
    private Object industryDetail(Req req) {
        JsonObject n = store.find("industryNews", "contextId", req.param("contentId"));
        if (n == null) return Reply.fail(Reply.NOT_FOUND, "资讯不存在");
        JsonArray readers = Store.array(n, "readers");
        if (req.session != null && !contains(readers, req.session.uid)) readers.add(req.session.uid);
        return Reply.ok(Reply.obj("context", Store.str(n, "context"),
                "shareUrl", "http://ops.example/industy/share/" + Store.str(n, "contextId")));
    }

    // ---------------------------------------------------------------- FAQ (ops.example)

    /** POST /api/operation/getCommonFunctionList, form type (the app's name). */
    private Object faqList(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : store.where("faqs", "type", req.param("type"))) {
            out.add(Reply.obj("functionId", Store.str(f, "functionId"), "functionName", Store.str(f, "functionName")));
        }
        return Reply.okList(out);
    }

    /** POST /api/operation/getCommonFunctionDetails, form functionId. */
    private Object faqDetail(Req req) {
        JsonObject f = store.find("faqs", "functionId", req.param("functionId"));
        if (f == null) return Reply.fail(Reply.NOT_FOUND, "问题不存在");
        return Reply.ok(Reply.obj("functionDoc", Store.str(f, "functionDoc")));
    }

    // ---------------------------------------------------------------- feedback

    /**
     * POST user/opinionFeedbackSubmit, form uid, content, optionalNums ("n;m;", the ticked options).
     * The entry's text is the ticked options' texts and the written text.
     */
    private Object feedbackSubmit(Req req) {
        if (!req.session.uid.equals(req.param("uid", ""))) return Reply.fail(Reply.NO_PERMISSION, "无权限操作");
        List<String> parts = new ArrayList<>();
        for (String num : req.param("optionalNums", "").split(";")) {
            if (num.trim().isEmpty()) continue;
            JsonObject option = store.find("feedbackOptions", "optionalNum", num.trim());
            if (option == null) return Reply.fail(Reply.BAD_PARAMS, "反馈条目不存在");
            parts.add(Store.str(option, "optional"));
        }
        String content = req.param("content", "").trim();
        if (!content.isEmpty()) parts.add(content);
        if (parts.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请选择相应条目或输入您的个人意见");
        store.table("feedbacks").add(Reply.obj(
                "titleID", store.newId("fb", "feedbacks", "titleID"), "uid", req.session.uid,
                "communityId", req.session.communityId, "optionalNums", req.param("optionalNums", ""),
                "titleContent", String.join("；", parts), "titleDate", Store.now()));
        return Reply.ok();
    }

    /** POST user/opinionFeedbackHistory, form page, size: the caller's own entries, newest first. */
    private Object feedbackHistory(Req req) {
        List<JsonObject> rows = newestFirst(store.where("feedbacks", "uid", req.session.uid), "titleDate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : page(rows, req.intParam("page", 1), req.intParam("size", 10))) {
            out.add(Reply.obj("titleID", Store.str(f, "titleID"), "titleDate", Store.str(f, "titleDate"),
                    "titleContent", Store.str(f, "titleContent")));
        }
        return Reply.okList(out);
    }

    /** POST user/opinionFeedbackHistoryDetail, form titleID: one own entry and the platform's reply. */
    private Object feedbackHistoryDetail(Req req) {
        JsonObject f = store.find("feedbacks", "titleID", req.param("titleID"));
        if (f == null || !Store.str(f, "uid").equals(req.session.uid)) return Reply.fail(Reply.NOT_FOUND, "记录不存在");
        return Reply.ok(Reply.obj("titleDate", Store.str(f, "titleDate"), "titleContent", Store.str(f, "titleContent"),
                "companyIcon", Store.str(store.community(Store.str(f, "communityId")), "communityImg"),
                "replyPerson", Store.str(f, "replyPerson"), "replyDate", Store.str(f, "replyDate"),
                "replyContent", Store.str(f, "replyContent")));
    }

    // ---------------------------------------------------------------- helpers (also for NeighbourEndpoints)

    /** The caller's accountType ("1" manager, "2" staff) in the session's community. */
    String accountType(Req req) {
        return Store.str(store.membership(store.accountByUid(req.session.uid), req.session.communityId), "accountType");
    }

    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (size <= 0 || from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Newest first by the time field; rows of the same time, the last added first. */
    static Comparator<JsonObject> newestFirst(String timeKey) {
        return (a, b) -> Store.str(b, timeKey).compareTo(Store.str(a, timeKey));
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, String timeKey) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort(newestFirst(timeKey));
        return out;
    }

    static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) {
            if (e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        }
        return false;
    }

    static Date parse(String time) {
        SimpleDateFormat f = new SimpleDateFormat(TIME, Locale.ROOT);
        f.setLenient(false);
        try {
            return f.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }
}
