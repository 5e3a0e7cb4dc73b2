/*
 * Drives the app's account screens end to end under Robolectric against the server's shared store.
 * Each test launches activities, fills views by id and taps them, then checks the toasts, the next
 * started intent, the values SPUtils kept in SharedPreferences, and the records in store(). setUp
 * clears the first-run guide flag, so a start from the splash goes past the guide. startFromSplash
 * drains intents that were already recorded before launching, so followNext only follows that
 * start's own navigation. Writes the test makes to the store are wrapped in synchronized(store()),
 * the lock the store's users share.
 */
package com.obbetro.znwg.account;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.customView.CustomLockView;
import com.obbetro.znwg.customView.gesturePassword.LockUtil;
import com.obbetro.znwg.ui.activity.CloseGesturePasswordActivity;
import com.obbetro.znwg.ui.activity.GesturePasswordActivity;
import com.obbetro.znwg.ui.activity.LoginActivity;
import com.obbetro.znwg.ui.activity.LoginLockActivity;
import com.obbetro.znwg.ui.activity.MainActivity;
import com.obbetro.znwg.ui.activity.ModifyPassWordActivity;
import com.obbetro.znwg.ui.activity.RegisterActivity;
import com.obbetro.znwg.ui.activity.SettingActivity;
import com.obbetro.znwg.ui.activity.SplashActivity;
import com.obbetro.znwg.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import ch.ielse.view.SwitchView;
import cn.jpush.android.api.JPushInterface;

import stub.server.Store;
import stub.server.StubServer;

import static com.obbetro.znwg.account.Staff.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and session, login, register, passwords, the gesture lock and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    /**
     * The Robolectric application. It is the context for SPUtils, LockUtil, the cache directory
     * and the download service.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With guide_is_first false, a start from the splash skips the first-run guide, so
        // startFromSplash can land on main, the gesture lock or login.
        SPUtils.saveBoolean(app, "guide_is_first", false);
    }

    /**
     * Starts the app as a user would and returns the screen it settles on. It first empties the
     * queue of recorded started intents so that a stale one is not followed. It then launches the
     * splash, passes 2100 of time and waits at most 10000 for the screen the splash starts.
     */
    private Activity startFromSplash() throws Exception {
        while (nextStarted() != null) ;
        launch(SplashActivity.class, new Intent());
        passTime(2100);
        return followNext(10000);
    }

    /**
     * Reads a string the app kept through SPUtils. A missing key reads as the empty string, which
     * is what the logout checks compare against.
     */
    private String sp(String key) {
        return SPUtils.getString(app, key, "");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Fills the login screen, with the agreement ticked, and taps login. */
    private static void logIn(Activity login, String phone, String password) {
        type(login, R.id.login_et_username, phone);
        type(login, R.id.login_et_password, password);
        // Taps the agreement box only when it is unticked, because a tap toggles it. A second
        // logIn on the same screen would otherwise untick it again.
        if (!((CheckBox) login.findViewById(R.id.item_after_sales_checkBox)).isChecked()) click(login, R.id.item_after_sales_checkBox);
        click(login, R.id.bt_login);
    }

    /**
     * Returns the latest dialog shown anywhere, cast to the support AlertDialog. The cast fails if
     * the latest dialog is of another type.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startChecksTheTokenThenOpensMainOrGestureLockOrLogin() throws Exception {
        // A fresh login leaves a token the server knows, so the first start opens MainActivity.
        loginAs(staff("cm001"), "pass1234");
        assertTrue(startFromSplash() instanceof MainActivity);
        // Storing the pattern 0-4-8 and switching the lock on makes the same valid token lead to
        // LoginLockActivity instead.
        LockUtil.setPwdToDisk(app, new int[]{0, 4, 8});
        LockUtil.setPwdStatus(app, true);
        assertTrue(startFromSplash() instanceof LoginLockActivity);
        // Drops the token on the server side while the app still keeps it. The token check then
        // fails, so the start falls back to LoginActivity even though the lock is still on.
        synchronized (store()) {
            store().dropToken(sp("token"));
        }
        assertTrue(startFromSplash() instanceof LoginActivity);
    }

    @Test
    public void loginChecksItsFieldsShowsTheServersRefusalAndKeepsTheSession() throws Exception {
        Activity login = launch(LoginActivity.class, new Intent());
        // The checks run in order: empty fields first, then the password shape ("12345" has 5
        // characters, short of 6-20), then the unticked agreement. These three are read with
        // toast() at once, while the refusal of the wrong password needs waitToast.
        click(login, R.id.bt_login);
        assertEquals("用户名或密码不能为空", toast());
        type(login, R.id.login_et_username, WORKER);
        type(login, R.id.login_et_password, "12345");
        click(login, R.id.bt_login);
        assertEquals("请输入6-20位数字和字母格式密码", toast());
        type(login, R.id.login_et_password, "wrong1234");
        click(login, R.id.bt_login);
        assertTrue(toast(), toast().startsWith("请先阅读"));
        // logIn ticks the agreement, so this attempt gets past the local checks and is refused for
        // the wrong password.
        logIn(login, WORKER, "wrong1234");
        waitToast("账号或密码错误");

        logIn(login, WORKER, WORKER_PASSWORD);
        assertTrue(followNext(10000) instanceof MainActivity);
        JsonObject a = store().accountByPhone(WORKER);
        Store.Session session = store().session(sp("token"));
        assertEquals(Store.str(a, "uid"), session.uid);
        // Each kept preference is paired with the value it must hold. headImage is the portal
        // picture prefix plus the stored file name, and communityName belongs to the session's
        // community.
        String[][] kept = {{"uid", session.uid}, {"communityId", session.communityId}, {"communityName", "翠湖花园"},
                {"accountType", "2"}, {"name", Store.str(a, "name")}, {"rid", Store.str(a, "rid")}, {"account", WORKER},
                {"headImage", "http://portal.example/pic/" + Store.str(a, "headImage")}};
        // The key doubles as the assertion message, so a failure names the preference that
        // differs.
        for (String[] k : kept) assertEquals(k[0], k[1], sp(k[0]));
        assertTrue(SPUtils.getBoolean(app, "is_login", false));
    }

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        Activity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_register);
        // The intent is kept so that the register result can be handed back to login at the end.
        Intent toRegister = nextStarted();
        Activity reg = follow(toRegister);
        assertTrue(reg instanceof RegisterActivity);
        // A code request is refused in this order: both fields empty, then the phone shape, then
        // the server refusing a number that is already registered (MANAGER).
        click(reg, R.id.get_verification_code);
        assertEquals("手机号或密码不能为空", toast());
        type(reg, R.id.phone_num, "12345");
        type(reg, R.id.setting_password, "new12345");
        click(reg, R.id.get_verification_code);
        assertEquals("手机号不符合规则", toast());
        type(reg, R.id.phone_num, MANAGER);
        click(reg, R.id.get_verification_code);
        waitToast("该手机号已注册");

        String phone = newPhone();
        type(reg, R.id.phone_num, phone);
        click(reg, R.id.get_verification_code);
        waitToast("发送成功");
        // Types a code that surely differs from the one issued: 111111 if the server issued
        // 000000, and 000000 otherwise.
        type(reg, R.id.verification_code, "000000".equals(StubServer.verifyCode(phone)) ? "111111" : "000000");
        click(reg, R.id.bt_register);
        assertEquals("验证码不正确", toast());
        type(reg, R.id.verification_code, StubServer.verifyCode(phone));
        click(reg, R.id.bt_register);
        waitToast("注册成功!");
        assertTrue(reg.isFinishing());

        // The register result is handed to login through its shadow. Login then fills the username
        // with the new phone, which the next line checks.
        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
        assertEquals(phone, ((TextView) login.findViewById(R.id.login_et_username)).getText().toString());
        logIn(login, phone, "new12345");
        assertTrue(followNext(10000) instanceof MainActivity);
        assertEquals(Store.str(store().accountByPhone(phone), "uid"), sp("uid"));
    }

    @Test
    public void forgotPasswordSetsTheOneLoginAccepts() throws Exception {
        String phone = staff("cm001");
        Activity login = launch(LoginActivity.class, new Intent());
        click(login, R.id.tv_forgetPwd);
        Activity reset = follow(nextStarted());
        assertTrue(reset instanceof ModifyPassWordActivity);
        // A fresh number from newPhone: the code request fails with the reset-failed toast.
        type(reset, R.id.phone_num, newPhone());
        click(reset, R.id.get_verification_code);
        waitToast("重置失败");

        type(reset, R.id.phone_num, phone);
        click(reset, R.id.get_verification_code);
        waitToast("发送成功");
        type(reset, R.id.new_password, "new12345");
        type(reset, R.id.verifyCode, "x");
        click(reset, R.id.confirm);
        // An obviously wrong code is refused, and the toast can be read at once.
        assertEquals("填写的验证码不正确", toast());
        type(reset, R.id.verifyCode, StubServer.verifyCode(phone));
        click(reset, R.id.confirm);
        waitToast("重置成功");
        // After the reset the screen opens login. The old password is then refused and only the
        // new one is accepted.
        assertTrue(follow(nextStarted()) instanceof LoginActivity);

        logIn(login, phone, "pass1234");
        waitToast("账号或密码错误");
        logIn(login, phone, "new12345");
        assertTrue(followNext(10000) instanceof MainActivity);
    }

    /**
     * Logs in with password pass1234, opens the Mine tab and taps its settings icon, then returns
     * the SettingActivity that starts. The account's password must be pass1234.
     */
    private Activity settings(String phone) throws Exception {
        Activity main = loginAs(phone, "pass1234");
        Staff.mineTab(main);
        click(main, R.id.mine_setting_img);
        Activity settings = follow(nextStarted());
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        String phone = staff("cm001");
        Activity change = settings(phone);
        click(change, R.id.modify_password);
        change = follow(nextStarted());
        EditText phoneField = change.findViewById(R.id.phone_num);
        // Reached from settings, the phone field comes filled with the logged-in number and cannot
        // be edited.
        assertEquals(phone, phoneField.getText().toString());
        assertFalse(phoneField.isEnabled());
        click(change, R.id.get_verification_code);
        waitToast("发送成功");
        type(change, R.id.verifyCode, StubServer.verifyCode(phone));
        type(change, R.id.new_password, "new54321");
        click(change, R.id.confirm);
        waitToast("修改成功");
        assertTrue(follow(nextStarted()) instanceof LoginActivity);
        // A successful change ends the session: the kept token is emptied and login opens.
        assertEquals("", sp("token"));
        JsonObject account = store().accountByPhone(phone);
        // passwordMatches is given the MD5 of each candidate, so the new password must match and
        // the old one must not.
        assertTrue(store().passwordMatches(account, Store.md5("new54321")));
        assertFalse(store().passwordMatches(account, Store.md5("pass1234")));
    }

    @Test
    public void gestureLockIsSetUnlocksTheStartAndIsClosed() throws Exception {
        Activity gesture = settings(staff("cm001"));
        click(gesture, R.id.gesture_password);
        gesture = follow(nextStarted());
        assertTrue(gesture instanceof GesturePasswordActivity);
        // The modify row stays hidden until the switch is turned on.
        assertFalse(gesture.findViewById(R.id.modify_gesture_password_ll).isShown());
        Staff.touch(gesture.findViewById(R.id.gesture_open_switch));
        assertTrue(gesture.findViewById(R.id.modify_gesture_password_ll).isShown());
        assertEquals("设置手势密码", ((TextView) gesture.findViewById(R.id.gesturepass_tv)).getText().toString());
        click(gesture, R.id.modify_gesture_password_ll);
        Intent toSet = nextStarted();
        // The extra must be present with the value 0; -1 is only the default, read when the extra
        // is missing.
        assertEquals(0, toSet.getIntExtra("installGesture", -1));
        Activity set = follow(toSet);
        CustomLockView lock = set.findViewById(R.id.cl);
        TextView warn = set.findViewById(R.id.tvWarn);
        // A pattern must be drawn twice. First 0-1-2-5, then 0-3-6, which differs and is refused
        // with a redraw prompt, then 0-1-2-5 again, which completes the setup and turns the lock
        // status on.
        draw(lock, 0, 1, 2, 5);
        assertEquals("再次绘制解锁图案", warn.getText().toString());
        draw(lock, 0, 3, 6);
        assertEquals("与上一次绘制不一致，请重新绘制", warn.getText().toString());
        draw(lock, 0, 1, 2, 5);
        assertEquals("设置手势密码成功", toast());
        assertTrue(LockUtil.getPwdStatus(app));
        // The set screen's result code is forwarded to the gesture screen, which finishes on
        // receiving it.
        shadowOf(gesture).receiveResult(toSet, shadowOf(set).getResultCode(), null);
        assertTrue(gesture.isFinishing());

        // The next start asks for the pattern: a wrong one counts down, the right one opens the app.
        Activity unlock = startFromSplash();
        assertTrue(unlock instanceof LoginLockActivity);
        // 0-1-2 is one point short of the stored 0-1-2-5, so it counts as wrong and leaves three
        // tries.
        draw((CustomLockView) unlock.findViewById(R.id.cl), 0, 1, 2);
        assertEquals("密码错误，还可以再输入3次", ((TextView) unlock.findViewById(R.id.warn_tv)).getText().toString());
        draw((CustomLockView) unlock.findViewById(R.id.cl), 0, 1, 2, 5);
        assertTrue(follow(nextStarted()) instanceof MainActivity);

        // Closing it asks for the pattern again.
        gesture = launch(GesturePasswordActivity.class, new Intent());
        // With the lock on, touching the switch of a fresh gesture screen opens
        // CloseGesturePasswordActivity instead of turning the lock off directly.
        Staff.touch(gesture.findViewById(R.id.gesture_open_switch));
        Intent toClose = nextStarted();
        Activity close = follow(toClose);
        assertTrue(close instanceof CloseGesturePasswordActivity);
        draw((CustomLockView) close.findViewById(R.id.close_cl), 0, 1, 2, 5);
        // Drawing the right pattern lets the close screen set a result. Forwarding its code and
        // intent clears both the lock status and the stored pattern, so the next start goes
        // straight to main.
        shadowOf(gesture).receiveResult(toClose, shadowOf(close).getResultCode(), shadowOf(close).getResultIntent());
        assertFalse(LockUtil.getPwdStatus(app));
        assertEquals(0, LockUtil.getPwd(app).length);
        assertTrue(startFromSplash() instanceof MainActivity);
    }

    @Test
    public void gestureLockGivesUpAfterFourWrongPatterns() throws Exception {
        loginAs(staff("cm001"), "pass1234");
        LockUtil.setPwdToDisk(app, new int[]{2, 4, 6});
        LockUtil.setPwdStatus(app, true);
        Activity unlock = startFromSplash();
        // Four wrong two-point patterns against the stored 2-4-6 use up the attempts and bring up
        // the too-many-errors dialog.
        for (int i = 0; i < 4; i++) draw((CustomLockView) unlock.findViewById(R.id.cl), 0, 1);
        assertEquals("手势密码输入错误次数过多,建议你通过其他方式登录",
                ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        // Confirming that dialog switches the lock off, empties the token and opens login.
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(follow(nextStarted()) instanceof LoginActivity);
        assertFalse(LockUtil.getPwdStatus(app));
        assertEquals("", sp("token"));
    }

    @Test
    public void settingsShowAndClearTheCacheAndCheckForUpdates() throws Exception {
        loginAs(staff("cm001"), "pass1234");
        File big = new File(app.getCacheDir(), "big.bin");
        // Sets the file's length to 2 * 1024 * 1024 = 2097152 bytes, so the settings screen
        // reports a size that starts with 2.0 and ends with MB.
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(2 * 1024 * 1024);
        }
        Activity settings = launch(SettingActivity.class, new Intent());
        String size = ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString();
        assertTrue(size, size.startsWith("2.0") && size.endsWith(" MB"));
        // Confirming the clear dialog deletes the file and resets the label to 0 KB.
        click(settings, R.id.clear_cache);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        assertEquals("0 KB", ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString());
        assertFalse(big.exists());

        // the message switch: a cancel keeps push on, the confirm stops it, switching back resumes it
        SwitchView push = settings.findViewById(R.id.switch_message);
        assertTrue(push.isOpened());
        tap(push);
        // Cancelling the dialog leaves the switch on. Confirming it stops push, and a new settings
        // screen then shows the switch off.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancle));
        assertTrue(push.isOpened());
        tap(push);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        assertTrue(JPushInterface.isPushStopped(app));
        assertFalse(((SwitchView) launch(SettingActivity.class, new Intent()).findViewById(R.id.switch_message)).isOpened());
        // Turning the switch back on, here on the first screen, needs no dialog and resumes push.
        tap(push);
        assertFalse(JPushInterface.isPushStopped(app));

        // With the seeded version record, the check finds nothing newer.
        click(settings, R.id.check_new_version_ll);
        waitToast("已经是最新版本");

        // The seeded record is changed in place to version 17 / 1.1 with an apk URL. A deep copy
        // taken first is written back in finally, so the record is restored even when an assertion
        // fails.
        JsonObject version = store().find("appVersions", "name", "easy_wuguan");
        JsonObject seeded = version.deepCopy();
        String apk = "http://app.example/file/Platform/app_file/znwg-17.apk";
        try {
            synchronized (store()) {
                version.addProperty("version_code", "17");
                version.addProperty("version_name", "1.1");
                version.addProperty("install_url", apk);
            }
            click(settings, R.id.check_new_version_ll);
            // Waits for is_new to turn false, then passes 600 more of time before reading the
            // latest dialog.
            runUntil(() -> !SPUtils.getBoolean(app, "is_new", true), 10000);
            passTime(600);
            AlertDialog update = dialog();
            assertTrue(texts(update.getWindow().getDecorView()).contains("发现最新版本1.1"));
            tap(update.getButton(DialogInterface.BUTTON_POSITIVE));
            if (dialog() != update) tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE)); // not on wifi: go on
            // The download request is looked up by the id the app kept under download_id in the
            // config preferences. 0 is only the default read when no id was kept.
            long id = app.getSharedPreferences("config", 0).getLong("download_id", 0);
            assertEquals(apk, shadowOf(shadowOf((DownloadManager) app.getSystemService("download")).getRequest(id)).getUri().toString());
        } finally {
            synchronized (store()) {
                // Every key of the copy is written back under the store's lock.
                for (String k : seeded.keySet()) version.add(k, seeded.get(k));
            }
        }

        // the official version is fetched over HTTPS
        click(settings, R.id.change_official_version_ll);
        // The request for the official build is found the same way, by the id now kept in
        // download_id, and only its scheme is checked.
        long official = app.getSharedPreferences("config", 0).getLong("download_id", 0);
        assertEquals("https", shadowOf(shadowOf((DownloadManager) app.getSystemService("download")).getRequest(official)).getUri().getScheme());
    }

    @Test
    public void logOutRefusesTheTokenAndDisablingRefusesTheAccount() throws Exception {
        String phone = staff("cm001");
        Activity settings = settings(phone);
        String token = sp("token");
        // The title's right-hand text starts the logout. After the confirm, the kept token empties
        // and the store has no session left for the old token.
        click(settings, R.id.common_title_right_tv);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
        runUntil(() -> sp("token").isEmpty(), 10000);
        assertTrue(follow(nextStarted()) instanceof LoginActivity);
        assertNull(store().session(token));

        // Tapping ll_zhuxiao ends in the success toast and login, with uid cleared. A later login
        // with the same password is then refused with the account-disabled toast.
        click(settings(phone), R.id.ll_zhuxiao);
        waitToast("注销成功");
        assertTrue(follow(nextStarted()) instanceof LoginActivity);
        assertEquals("", sp("uid"));
        // The guide flag is written again before the fresh login screen opens, as in setUp.
        SPUtils.saveBoolean(app, "guide_is_first", false);
        logIn(launch(LoginActivity.class, new Intent()), phone, "pass1234");
        waitToast("该账号已注销");
    }
}
