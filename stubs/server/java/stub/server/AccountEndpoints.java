package stub.server;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.UUID;

/**
 * Account endpoints (ResponseInfoAPI: login, GetVerifyCode, Register, ModifyPassword, ValidToken,
 * logout, userClose, getInfoUpdate). Passwords arrive as the client's MD5 of the typed password.
 */
final class AccountEndpoints {

    private final Store store;

    private AccountEndpoints(Store store) {
        this.store = store;
    }

    static void register(Api api) {
        AccountEndpoints a = new AccountEndpoints(api.store());
        api.open("main/login", a::login);
        api.open("main/getVerifyCode", a::getVerifyCode);
        api.open("main/register", a::register);
        api.open("user/forgetPassword", a::forgetPassword);
        api.open("main/checkForUpdate", a::checkForUpdate);
        api.session("main/valid", a::valid);
        api.session("main/logout", a::logout);
        api.session("user/disableStaff", a::disableStaff);
    }

    /**
     * POST main/login, form account (the phone), password (MD5). Issues a token for the account's
     * default community and answers what LoginActivity stores (LoginResponse.data).
     */
    private Object login(Req req) {
        String phone = req.param("account", "");
        JsonObject account = store.accountByPhone(phone);
        if (account == null || !store.passwordMatches(account, req.param("password"))) {
            return Reply.fail(Reply.BAD_PARAMS, "账号或密码错误");
        }
        if ("1".equals(Store.str(account, "disabled"))) return Reply.fail(Reply.NO_PERMISSION, "该账号已注销");
        JsonObject member = store.defaultMembership(account);
        String communityId = Store.str(member, "communityId");
        JsonObject community = store.community(communityId);
        Store.Session session = store.issueToken(Store.str(account, "uid"), communityId);
        String rid = Store.str(account, "rid");
        return Reply.ok(Reply.obj(
                "uid", Store.str(account, "uid"),
                "account", Store.str(account, "account"),
                "name", Store.str(account, "name"),
                "token", session.token,
                "rid", rid,
                "rtoken", "rtoken-" + rid,
                "headImage", Store.str(account, "headImage"),
                "communityId", communityId,
                "communityName", Store.str(community, "communityName"),
                "cityCode", Store.str(community, "cityCode"),
                "city", Store.str(community, "city"),
                "accountType", Store.str(member, "accountType"),
                "organizationTitle", Store.str(store.organizationOf(community), "organizationTitle")));
    }

    /**
     * GET main/getVerifyCode?userPhone=&type= (register / update / forget). Issues a code, prints it
     * (no SMS here) and answers it with its id, as the client checks the typed code itself.
     */
    private Object getVerifyCode(Req req) {
        String phone = req.param("userPhone", "");
        String type = req.param("type", "");
        if (phone.isEmpty() || type.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请填写手机号");
        boolean known = store.accountByPhone(phone) != null;
        if ("register".equals(type) && known) return Reply.fail(Reply.BAD_PARAMS, "该手机号已注册");
        if (("forget".equals(type) || "update".equals(type)) && !known) {
            return Reply.fail(Reply.BAD_PARAMS, "该手机号未注册");
        }
        Store.VerifyCode v = store.issueVerifyCode(phone, type);
        StubServer.log("verify code for " + phone + " (" + type + "): " + v.verityCode + " [verityId " + v.verityId + "]");
        return Reply.ok(Reply.obj("verityId", v.verityId, "verityCode", v.verityCode));
    }

    /**
     * POST main/register?verifyCode=, form userPhone, userPassword (MD5), verifyId. Creates the
     * account that login then accepts; it belongs to no community yet.
     */
    private Object register(Req req) {
        String phone = req.param("userPhone", "");
        String password = req.param("userPassword", "");
        if (phone.isEmpty() || password.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "手机号或密码不能为空");
        if (store.accountByPhone(phone) != null) return Reply.fail(Reply.BAD_PARAMS, "该手机号已注册");
        Store.VerifyCode v = store.checkVerifyCode(req.param("verifyId"), phone, req.param("verifyCode"), "register");
        if (v == null) return Reply.fail(Reply.BAD_PARAMS, "验证码不正确");
        v.used = true;
        JsonObject account = Reply.obj(
                "uid", UUID.randomUUID().toString(),
                "rid", store.newId("r", "accounts", "rid"),
                "account", phone,
                "passwordMd5", password.toLowerCase(Locale.ROOT),
                "name", phone,
                "headImage", "");
        Store.array(account, "members");
        store.table("accounts").add(account);
        return Reply.ok();
    }

    /**
     * POST user/forgetPassword, form userPhone, verityCode, newPassword (MD5), verityId. Sets the
     * password that login checks.
     */
    private Object forgetPassword(Req req) {
        String phone = req.param("userPhone", "");
        String password = req.param("newPassword", "");
        JsonObject account = store.accountByPhone(phone);
        if (account == null) return Reply.fail(Reply.BAD_PARAMS, "该手机号未注册");
        if (password.isEmpty()) return Reply.fail(Reply.BAD_PARAMS, "请输入新密码");
        Store.VerifyCode v = store.checkVerifyCode(req.param("verityId"), phone, req.param("verityCode"),
                "forget", "update");
        if (v == null) return Reply.fail(Reply.BAD_PARAMS, "验证码不正确");
        v.used = true;
        account.addProperty("passwordMd5", password.toLowerCase(Locale.ROOT));
        return Reply.ok();
    }

    /** POST main/valid, form uid: the Token (checked before) must be this user's. */
    private Object valid(Req req) {
        if (!req.session.uid.equals(req.param("uid", ""))) {
            return Reply.fail(Reply.TOKEN_INVALID, "Token失效,请重新登录");
        }
        return Reply.ok();
    }

    /** POST main/logout, form uid: the token is refused from now on. */
    private Object logout(Req req) {
        if (!req.session.uid.equals(req.param("uid", ""))) {
            return Reply.fail(Reply.NO_PERMISSION, "无权限操作");
        }
        store.dropToken(req.session.token);
        return Reply.ok();
    }

    /** POST user/disableStaff, form uid: the account is closed; its tokens and its login are refused. */
    private Object disableStaff(Req req) {
        if (!req.session.uid.equals(req.param("uid", ""))) {
            return Reply.fail(Reply.NO_PERMISSION, "无权限操作");
        }
        store.accountByUid(req.session.uid).addProperty("disabled", "1");
        store.dropTokensOf(req.session.uid);
        return Reply.ok();
    }

    /** POST main/checkForUpdate, form name: the newest version of that app (seed appVersions). */
    private Object checkForUpdate(Req req) {
        JsonObject version = store.find("appVersions", "name", req.param("name"));
        if (version == null) return Reply.fail(Reply.NOT_FOUND, "无此应用");
        JsonObject data = version.deepCopy();
        data.remove("name");
        return Reply.ok(data);
    }
}
