/*
 * Serves the neighbourhood-post requests from the "posts" table in the Store, with register
 * binding each path to a handler for session calls. The list handlers filter the rows by community
 * and either column or the caller's uid, sort them newest first and cut one page, ten rows unless
 * a size is given. The write handlers change post rows in place by appending comments, replies or
 * likes and raising shareCount, or they add and remove whole rows. Ownership and "already liked"
 * both come from matching a row's uid against the session uid. Authors are resolved through name
 * and header: an account with that uid wins, otherwise the row's own name and header are used, and
 * picUrl turns a bare picture name into a full address.
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stub.server.CommunityEndpoints.newestFirst;
import static stub.server.Store.now;
import static stub.server.CommunityEndpoints.page;

/**
 * Neighbourhood posts (ResponseInfoAPI group N, "neighbours/..."), table posts. A row:
 * dynamicId, communityId, typeId (the column), origin ("wuyeperson" for staff posts, with the
 * staff member's uid; "other" for residents' posts, with name, header and title of their own),
 * content (HTML when isHtml), pics (picture names), publishTime, shareCount,
 * zans [{uid | name+header, time}], comments [{commentId, uid | name+header, content, date,
 * replies [{uid | name+header, content, date}]}].
 */
final class NeighbourEndpoints {

    /** The column (typeId) of the community's posts, where staff posts go. */
    static final String COLUMN = "56948275-6b1f-4c10-a7e9-b130a6d85e01";

    private final Store store;

    private NeighbourEndpoints(Store store) {
        this.store = store;
    }

    static void register(Api api) {
        NeighbourEndpoints n = new NeighbourEndpoints(api.store());
        api.session("neighbours/CircleInfo", n::circleInfo);
        api.session("neighbours/dynamicCommentList", n::dynamicCommentList);
        api.session("neighbours/subComment", n::subComment);
        api.session("neighbours/questionAndAnswerSub", n::questionAndAnswerSub);
        api.session("neighbours/zanDynamics", n::zanDynamics);
        api.session("neighbours/shareTongJi", n::shareTongJi);
        api.session("neighbours/publishDynamic", n::publishDynamic);
        api.session("neighbours/myDynamicList", n::myDynamicList);
        api.session("neighbours/deleteMyDynamics", n::deleteMyDynamics);
        api.session("neighbours/myDynamicCommentList", n::myDynamicCommentList);
    }

    /** POST neighbours/CircleInfo, form communityId, typeId, page: the column's posts, ten a page. */
    private Object circleInfo(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : store.where("posts", "communityId", req.param("communityId", req.session.communityId))) {
            if (Store.str(p, "typeId").equals(req.param("typeId", ""))) rows.add(p);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : page(newestFirst(rows, "publishTime"), req.intParam("page", 1), 10)) {
            JsonArray pics = new JsonArray();
            for (JsonElement name : Store.array(p, "pics")) pics.add(picUrl(name.getAsString()));
            out.add(Reply.obj("dynamicId", Store.str(p, "dynamicId"), "origin", Store.str(p, "origin"),
                    "title", Store.str(p, "title"), "isHtml", p.has("isHtml") && p.get("isHtml").getAsBoolean(),
                    "senderName", name(p), "senderHeader", picUrl(header(p)), "senderContent", Store.str(p, "content"),
                    "senderTime", Store.str(p, "publishTime"), "senderImgArr", pics, "shareUrl", shareUrl(p),
                    "isMyDynamic", isMine(req, p), "isZan", zanned(req, p),
                    "zanCount", String.valueOf(Store.array(p, "zans").size()),
                    "commentCount", String.valueOf(Store.array(p, "comments").size()),
                    "shareCount", Store.str(p, "shareCount")));
        }
        return Reply.okList(out);
    }

    /**
     * GET neighbours/dynamicCommentList?dynamicId=&typeId=&page=: the post with its counts and a
     * page of ten comments (newest first), each with its replies.
     */
    private Object dynamicCommentList(Req req) {
        JsonObject p = store.find("posts", "dynamicId", req.param("dynamicId"));
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "动态不存在");
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement c : Store.array(p, "comments")) comments.add(c.getAsJsonObject());
        JsonArray commentary = new JsonArray();
        for (JsonObject c : page(newestFirst(comments, "date"), req.intParam("page", 1), 10)) {
            JsonArray replies = new JsonArray();
            for (JsonElement r : Store.array(c, "replies")) {
                JsonObject reply = r.getAsJsonObject();
                replies.add(Reply.obj("commentName", name(reply), "commentContent", Store.str(reply, "content"),
                        "commentDate", Store.str(reply, "date")));
            }
            commentary.add(Reply.obj("commentId", Store.str(c, "commentId"), "commentName", name(c),
                    "commentHeader", header(c), "commentContent", Store.str(c, "content"),
                    "commentDate", Store.str(c, "date"), "replyArr", replies));
        }
        return Reply.ok(Reply.obj("dynamicId", Store.str(p, "dynamicId"), "senderName", name(p),
                "senderContent", Store.str(p, "content"), "senderImgArr", Store.array(p, "pics"),
                "shareUrl", shareUrl(p), "zanCount", String.valueOf(Store.array(p, "zans").size()),
                "commentCount", String.valueOf(comments.size()), "shareCount", Store.str(p, "shareCount"),
                "isZan", zanned(req, p), "isMyDynamic", isMine(req, p), "commentary", commentary));
    }

    /** POST neighbours/subComment, form dynamicId, commentContent, typeId. */
    private Object subComment(Req req) {
        JsonObject p = store.find("posts", "dynamicId", req.param("dynamicId"));
        String text = req.param("commentContent", "").trim();
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "动态不存在");
        if (text.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请填写评论内容");
        Store.array(p, "comments").add(Reply.obj("commentId", store.newId("c"), "uid", req.session.uid,
                "content", text, "date", now(), "replies", new JsonArray()));
        return Reply.ok();
    }

    /** POST neighbours/questionAndAnswerSub, form commentId, commentContent: a reply to a comment. */
    private Object questionAndAnswerSub(Req req) {
        String text = req.param("commentContent", "").trim();
        for (JsonObject p : store.table("posts")) {
            for (JsonElement c : Store.array(p, "comments")) {
                JsonObject comment = c.getAsJsonObject();
                if (!Store.str(comment, "commentId").equals(req.param("commentId", ""))) continue;
                if (text.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请填写评论内容");
                Store.array(comment, "replies").add(Reply.obj("uid", req.session.uid, "content", text, "date", now()));
                return Reply.ok();
            }
        }
        return Reply.fail(Reply.NOT_FOUND, "评论不存在");
    }

    /** POST neighbours/zanDynamics, form dynamicId, action ("1" likes), typeId. Once per person. */
    private Object zanDynamics(Req req) {
        JsonObject p = store.find("posts", "dynamicId", req.param("dynamicId"));
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "动态不存在");
        if (!"1".equals(req.param("action"))) return Reply.fail(Reply.BAD_PARAMS, "操作类型错误");
        if (zanned(req, p)) return Reply.fail(Reply.BAD_PARAMS, "您已经点过赞了");
        Store.array(p, "zans").add(Reply.obj("uid", req.session.uid, "time", now()));
        return Reply.ok();
    }

    /** GET neighbours/shareTongJi?dynamicId=&typeId=: one more share of the post. */
    private Object shareTongJi(Req req) {
        JsonObject p = store.find("posts", "dynamicId", req.param("dynamicId"));
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "动态不存在");
        p.addProperty("shareCount", String.valueOf(count(p, "shareCount") + 1));
        return Reply.ok();
    }

    /**
     * POST neighbours/publishDynamic, multipart: content, the pictures (parts dynamicPic_0 ...),
     * communityId, and the template id, which the app sends as a second "communityId" part. A staff
     * post of the caller in the first communityId's column.
     */
    private Object publishDynamic(Req req) {
        String content = req.param("content", "").trim();
        List<String> communities = req.params("communityId");
        String communityId = communities.isEmpty() || communities.get(0).isEmpty() ? req.session.communityId : communities.get(0);
        if (content.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请填写动态内容");
        if (store.community(communityId) == null) return Reply.fail(Reply.BAD_PARAMS, "小区不存在");
        Map<Integer, List<String>> byIndex = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : req.files.entrySet()) {
            if (e.getKey().matches("dynamicPic_\\d+")) byIndex.put(Integer.valueOf(e.getKey().substring(11)), e.getValue());
        }
        JsonArray pics = new JsonArray();
        for (List<String> names : byIndex.values()) for (String name : names) pics.add(name);
        if (pics.size() == 0) return Reply.fail(Reply.BAD_PARAMS, "请选择图片");
        JsonObject p = Reply.obj("dynamicId", store.newId("d", "posts", "dynamicId"), "communityId", communityId,
                "typeId", COLUMN,
                "origin", "wuyeperson", "uid", req.session.uid, "content", content, "pics", pics,
                "templateId", communities.size() > 1 ? communities.get(1) : "",
                "publishTime", now(), "shareCount", "0", "zans", new JsonArray(), "comments", new JsonArray());
        store.table("posts").add(p);
        return Reply.ok();
    }

    /** POST neighbours/myDynamicList, form communityId, page, size: the caller's own posts. */
    private Object myDynamicList(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : page(newestFirst(mine(req), "publishTime"), req.intParam("page", 1), req.intParam("size", 10))) {
            JsonArray pics = new JsonArray();
            for (JsonElement name : Store.array(p, "pics")) pics.add(picUrl(name.getAsString()));
            out.add(Reply.obj("id", Store.str(p, "dynamicId"), "name", name(p), "headerUrl", picUrl(header(p)),
                    "text", Store.str(p, "content"), "pics", pics,
                    "commentNum", String.valueOf(Store.array(p, "comments").size()),
                    "publishTime", Store.str(p, "publishTime")));
        }
        return Reply.okList(out);
    }

    /** POST neighbours/deleteMyDynamics, form dynamicId: only one's own post. */
    private Object deleteMyDynamics(Req req) {
        JsonObject p = store.find("posts", "dynamicId", req.param("dynamicId"));
        if (p == null) return Reply.fail(Reply.NOT_FOUND, "动态不存在");
        if (!isMine(req, p)) return Reply.fail(Reply.NO_PERMISSION, "只能删除自己的动态");
        store.table("posts").remove(p);
        return Reply.ok();
    }

    /**
     * POST neighbours/myDynamicCommentList, form communityId, page, size: what others did on the
     * caller's posts, newest first: their comments, their replies, and their likes (like 1).
     */
    private Object myDynamicCommentList(Req req) {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject p : mine(req)) {
            JsonArray pics = Store.array(p, "pics");
            String pic = pics.size() > 0 ? picUrl(pics.get(0).getAsString()) : "";
            for (JsonElement c : Store.array(p, "comments")) {
                JsonObject comment = c.getAsJsonObject();
                addEntry(req, entries, p, pic, comment, Store.str(comment, "content"), Store.str(comment, "date"), 0);
                for (JsonElement r : Store.array(comment, "replies")) {
                    JsonObject reply = r.getAsJsonObject();
                    addEntry(req, entries, p, pic, reply, Store.str(reply, "content"), Store.str(reply, "date"), 0);
                }
            }
            for (JsonElement z : Store.array(p, "zans")) {
                addEntry(req, entries, p, pic, z.getAsJsonObject(), "", Store.str(z.getAsJsonObject(), "time"), 1);
            }
        }
        return Reply.okList(page(newestFirst(entries, "commentTime"), req.intParam("page", 1), req.intParam("size", 10)));
    }

    private void addEntry(Req req, List<JsonObject> entries, JsonObject post, String pic, JsonObject who,
                          String text, String time, int like) {
        if (Store.str(who, "uid").equals(req.session.uid)) return;
        entries.add(Reply.obj("dynamicId", Store.str(post, "dynamicId"), "name", name(who),
                "headerUrl", picUrl(header(who)), "commentTime", time, "comment", text, "like", like,
                "dynamicPicUrl", pic));
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> mine(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : store.where("posts", "communityId", req.param("communityId", req.session.communityId))) {
            if (isMine(req, p)) out.add(p);
        }
        return out;
    }

    private boolean isMine(Req req, JsonObject post) {
        return Store.str(post, "uid").equals(req.session.uid);
    }

    private boolean zanned(Req req, JsonObject post) {
        for (JsonElement z : Store.array(post, "zans")) {
            if (Store.str(z.getAsJsonObject(), "uid").equals(req.session.uid)) return true;
        }
        return false;
    }

    /** The name of whoever a row (post, comment, reply, like) is from: an account, or a resident's own. */
    private String name(JsonObject row) {
        JsonObject account = store.accountByUid(Store.str(row, "uid"));
        return account != null ? Store.str(account, "name") : Store.str(row, "name");
    }

    /** That person's picture name. */
    private String header(JsonObject row) {
        JsonObject account = store.accountByUid(Store.str(row, "uid"));
        return account != null ? Store.str(account, "headImage") : Store.str(row, "header");
    }

    private static String picUrl(String name) {
        return name.isEmpty() || name.startsWith("http") ? name : "http://images.example/pic/" + name;
    }

    private static String shareUrl(JsonObject post) {
        return "http://home.host.example/wx/neighbours/share/" + Store.str(post, "dynamicId");
    }

    private static int count(JsonObject row, String key) {
        try {
            return Integer.parseInt(Store.str(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
