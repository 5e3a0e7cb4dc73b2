package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The user's own data: profile (property/upLoadHeaderImage; main/userInfo, which shows it, is in
 * {@link HomeEndpoints}), work state
 * (property/searchAllState, property/editPeoState), the communities the user works in
 * (user/myCommunityList, user/myDefaultCommunityInfo, user/switchCommunity, user/exitCommunity), and
 * the plain web pages the app opens in its web views (seed table {@code pages}).
 * <p>
 * A user's place in a community is a row of {@code accounts[].members}: communityId, accountType,
 * defaultCommunity (where the next login starts), position, departmentId (seed {@code departments}),
 * userState / userStateId (the work state, per community). The current community is the session's.
 */
final class ProfileEndpoints {

    private final Store store;

    private ProfileEndpoints(Store store) {
        this.store = store;
    }

    static void register(Api api) {
        ProfileEndpoints p = new ProfileEndpoints(api.store());
        api.session("property/upLoadHeaderImage", p::upLoadHeaderImage);
        api.session("property/searchAllState", p::searchAllState);
        api.session("property/editPeoState", p::editPeoState);
        api.session("user/myCommunityList", p::myCommunityList);
        api.session("user/myDefaultCommunityInfo", p::myDefaultCommunityInfo);
        api.session("user/switchCommunity", p::switchCommunity);
        api.session("user/exitCommunity", p::exitCommunity);
        for (JsonObject page : api.store().table("pages")) {
            api.open(URI.create(Store.str(page, "path")).getPath(), p::page);
        }
    }

    private JsonObject account(Req req) {
        return store.accountByUid(req.session.uid);
    }

    /**
     * POST property/upLoadHeaderImage, multipart: file part headImage (optional), text part
     * userTitle (the nickname; optional). Answers the stored picture's name (ModifyUserInfoRes).
     */
    private Object upLoadHeaderImage(Req req) {
        JsonObject account = account(req);
        List<String> pics = req.allFiles();
        String nickname = req.param("userTitle", "").trim();
        if (pics.isEmpty() && nickname.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请编辑你喜欢的昵称或头像");
        if (!pics.isEmpty()) account.addProperty("headImage", pics.get(pics.size() - 1));
        if (!nickname.isEmpty()) account.addProperty("name", nickname);
        return Reply.ok(Reply.obj("headImageUrl", Store.str(account, "headImage")));
    }

    /** GET property/searchAllState: the work states to choose from (seed workStates). */
    private Object searchAllState(Req req) {
        return Reply.okList(store.table("workStates"));
    }

    /** POST property/editPeoState, form stateId, stateName: the user's state in the current community. */
    private Object editPeoState(Req req) {
        JsonObject state = store.find("workStates", "stateId", req.param("stateId"));
        if (state == null || !Store.str(state, "stateName").equals(req.param("stateName", ""))) {
            return Reply.fail(Reply.BAD_PARAMS, "无此工作状态");
        }
        JsonObject member = store.membership(account(req), req.session.communityId);
        if (member == null) return Reply.fail(Reply.NO_PERMISSION, "您不是该小区的员工");
        member.addProperty("userStateId", Store.str(state, "stateId"));
        member.addProperty("userState", Store.str(state, "stateName"));
        return Reply.ok();
    }

    /**
     * GET user/myCommunityList: the user's communities (MyCommunityRes.ItemCommunity); the
     * session's community is the one marked defaultCommunity "1".
     */
    private Object myCommunityList(Req req) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : Store.array(account(req), "members")) {
            JsonObject m = e.getAsJsonObject();
            String id = Store.str(m, "communityId");
            JsonObject c = store.community(id);
            out.add(Reply.obj(
                    "communityId", id,
                    "communityName", Store.str(c, "communityName"),
                    "communityAddress", Store.str(c, "communityAddress"),
                    "communityImg", Store.str(c, "communityImg"),
                    "accountType", Store.str(m, "accountType"),
                    "organizationTitle", Store.str(store.organizationOf(c), "organizationTitle"),
                    "defaultCommunity", id.equals(req.session.communityId) ? "1" : "0"));
        }
        return Reply.okList(out);
    }

    /**
     * POST user/myDefaultCommunityInfo, form communityId: the community and the user's place in it
     * (CommunityInfoRes.data).
     */
    private Object myDefaultCommunityInfo(Req req) {
        JsonObject account = account(req);
        String communityId = req.param("communityId", "");
        JsonObject member = store.membership(account, communityId);
        if (member == null) return Reply.fail(Reply.NO_PERMISSION, "您不是该小区的员工");
        JsonObject c = store.community(communityId);
        JsonObject dept = store.find("departments", "departmentId", Store.str(member, "departmentId"));
        return Reply.ok(Reply.obj(
                "communityImg", Store.str(c, "communityImg"),
                "communityName", Store.str(c, "communityName"),
                "communityAddress", Store.str(c, "communityAddress"),
                "name", Store.str(account, "name"),
                "phone", Store.str(account, "account"),
                "position", Store.str(member, "position"),
                "department", Store.str(dept, "departmentName")));
    }

    /**
     * POST user/switchCommunity, form communityId: a new token for that community, which also
     * becomes the one the next login starts in.
     */
    private Object switchCommunity(Req req) {
        JsonObject account = account(req);
        String communityId = req.param("communityId", "");
        JsonObject target = store.membership(account, communityId);
        if (target == null) return Reply.fail(Reply.NO_PERMISSION, "您不是该小区的员工");
        for (JsonElement e : Store.array(account, "members")) {
            e.getAsJsonObject().addProperty("defaultCommunity", e.getAsJsonObject() == target ? "1" : "0");
        }
        Store.Session s = store.issueToken(req.session.uid, communityId);
        return Reply.ok(Reply.obj("token", s.token));
    }

    /** POST user/exitCommunity, form communityId: the user leaves it. */
    private Object exitCommunity(Req req) {
        String communityId = req.param("communityId", "");
        for (Iterator<JsonElement> it = Store.array(account(req), "members").iterator(); it.hasNext(); ) {
            if (communityId.equals(Store.str(it.next().getAsJsonObject(), "communityId"))) {
                it.remove();
                return Reply.ok();
            }
        }
        return Reply.fail(Reply.NO_PERMISSION, "您不是该小区的员工");
    }

    /** A plain page of the seed table pages (host, path as the app writes it, title, body). */
    private Object page(Req req) {
        for (JsonObject page : store.table("pages")) {
            if (URI.create(Store.str(page, "path")).getPath().equals(req.path)
                    && Store.str(page, "host").equalsIgnoreCase(req.host)) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                        + Store.str(page, "title") + "</title></head><body><h1>" + Store.str(page, "title")
                        + "</h1>" + Store.str(page, "body") + "</body></html>";
                return new Reply(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.http(404, Reply.NOT_FOUND, "无此页面");
    }
}
