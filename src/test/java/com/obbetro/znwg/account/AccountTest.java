package com.obbetro.znwg.account;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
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
import com.obbetro.znwg.ui.activity.SettingGesturePwdActivity;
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

import stub.server.Store;
import stub.server.StubServer;

import static com.obbetro.znwg.account.Staff.create;
import static com.obbetro.znwg.account.Staff.draw;
import static com.obbetro.znwg.account.Staff.newPhone;
import static com.obbetro.znwg.account.Staff.store;
import static com.obbetro.znwg.account.Staff.tap;
import static com.obbetro.znwg.account.Staff.toast;
import static com.obbetro.znwg.account.Staff.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and session, login, register, passwords, the gesture lock and the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTestBase {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        SPUtils.saveBoolean(app, "guide_is_first", false);
    }

    private Activity startFromSplash() throws Exception {
        while (nextStarted() != null) ;
        launch(SplashActivity.class, new Intent());
        passTime(2100);
        return followNext(10000);
    }

    private String sp(String key) {
        return SPUtils.getString(app, key, "");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void startChecksTheTokenThenOpensMainOrGestureLockOrLogin() throws Exception {
        String phone = newPhone();
        create(phone, "pass1234", "cm001");
        loginAs(phone, "pass1234");
        assertTrue(startFromSplash() instanceof MainActivity);

        LockUtil.setPwdToDisk(app, new int[]{0, 4, 8});
        LockUtil.setPwdStatus(app, true);
        assertTrue(startFromSplash() instanceof LoginLockActivity);

        synchronized (store()) {
            store().dropToken(sp("token"));
        }
        assertTrue(startFromSplash() instanceof LoginActivity);
    }

    @Test
    public void loginChecksItsFieldsShowsTheServersRefusalAndKeepsTheSession() throws Exception {
        Activity login = launch(LoginActivity.class, new Intent());
        View button = login.findViewById(R.id.bt_login);
        tap(button);
        assertEquals("用户名或密码不能为空", toast());
        type(login, R.id.login_et_username, WORKER);
        type(login, R.id.login_et_password, "12345");
        tap(button);
        assertEquals("请输入6-20位数字和字母格式密码", toast());
        type(login, R.id.login_et_password, "wrong1234");
        tap(button);
        assertTrue(toast(), toast().startsWith("请先阅读"));
        tap(login.findViewById(R.id.item_after_sales_checkBox));
        tap(button);
        waitToast("账号或密码错误");

        type(login, R.id.login_et_password, WORKER_PASSWORD);
        tap(button);
        assertTrue(followNext(10000) instanceof MainActivity);
        JsonObject account = store().accountByPhone(WORKER);
        Store.Session session = store().session(sp("token"));
        assertEquals(Store.str(account, "uid"), session.uid);
        assertEquals(session.uid, sp("uid"));
        assertEquals(session.communityId, sp("communityId"));
        assertEquals("翠湖花园", sp("communityName"));
        assertEquals("2", sp("accountType"));
        assertEquals(Store.str(account, "name"), sp("name"));
        assertEquals(Store.str(account, "rid"), sp("rid"));
        assertEquals("http://portal.example/pic/" + Store.str(account, "headImage"), sp("headImage"));
        assertEquals(WORKER, sp("account"));
        assertTrue(SPUtils.getBoolean(app, "is_login", false));
    }

    @Test
    public void registerThenLogInWithTheNewAccount() throws Exception {
        Activity login = launch(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.tv_register));
        Intent toRegister = nextStarted();
        Activity reg = follow(toRegister);
        assertTrue(reg instanceof RegisterActivity);
        View getCode = reg.findViewById(R.id.get_verification_code);
        tap(getCode);
        assertEquals("手机号或密码不能为空", toast());
        type(reg, R.id.phone_num, "12345");
        type(reg, R.id.setting_password, "new12345");
        tap(getCode);
        assertEquals("手机号不符合规则", toast());
        type(reg, R.id.phone_num, MANAGER);
        tap(getCode);
        waitToast("该手机号已注册");

        String phone = newPhone();
        type(reg, R.id.phone_num, phone);
        tap(getCode);
        waitToast("发送成功");
        type(reg, R.id.verification_code, "000000".equals(StubServer.verifyCode(phone)) ? "111111" : "000000");
        tap(reg.findViewById(R.id.bt_register));
        assertEquals("验证码不正确", toast());
        type(reg, R.id.verification_code, StubServer.verifyCode(phone));
        tap(reg.findViewById(R.id.bt_register));
        waitToast("注册成功!");
        assertTrue(reg.isFinishing());
        assertNotNull(store().accountByPhone(phone));

        shadowOf(login).receiveResult(toRegister, Activity.RESULT_OK, null);
        assertEquals(phone, ((TextView) login.findViewById(R.id.login_et_username)).getText().toString());
        type(login, R.id.login_et_password, "new12345");
        tap(login.findViewById(R.id.item_after_sales_checkBox));
        tap(login.findViewById(R.id.bt_login));
        assertTrue(followNext(10000) instanceof MainActivity);
        assertEquals(Store.str(store().accountByPhone(phone), "uid"), sp("uid"));
    }

    @Test
    public void forgotPasswordSetsTheOneLoginAccepts() throws Exception {
        String phone = newPhone();
        create(phone, "old12345", "cm001");
        Activity login = launch(LoginActivity.class, new Intent());
        tap(login.findViewById(R.id.tv_forgetPwd));
        Activity reset = follow(nextStarted());
        assertTrue(reset instanceof ModifyPassWordActivity);
        type(reset, R.id.phone_num, newPhone());
        tap(reset.findViewById(R.id.get_verification_code));
        waitToast("重置失败");

        type(reset, R.id.phone_num, phone);
        tap(reset.findViewById(R.id.get_verification_code));
        waitToast("发送成功");
        type(reset, R.id.new_password, "new12345");
        type(reset, R.id.verifyCode, "x");
        tap(reset.findViewById(R.id.confirm));
        assertEquals("填写的验证码不正确", toast());
        type(reset, R.id.verifyCode, StubServer.verifyCode(phone));
        tap(reset.findViewById(R.id.confirm));
        waitToast("重置成功");
        assertTrue(follow(nextStarted()) instanceof LoginActivity);

        type(login, R.id.login_et_username, phone);
        type(login, R.id.login_et_password, "old12345");
        tap(login.findViewById(R.id.item_after_sales_checkBox));
        tap(login.findViewById(R.id.bt_login));
        waitToast("账号或密码错误");
        type(login, R.id.login_et_password, "new12345");
        tap(login.findViewById(R.id.bt_login));
        assertTrue(followNext(10000) instanceof MainActivity);
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        String phone = newPhone();
        JsonObject account = create(phone, "old12345", "cm001");
        Activity settings = settings(phone, "old12345");
        tap(settings.findViewById(R.id.modify_password));
        Activity change = follow(nextStarted());
        EditText phoneField = change.findViewById(R.id.phone_num);
        assertEquals(phone, phoneField.getText().toString());
        assertFalse(phoneField.isEnabled());
        tap(change.findViewById(R.id.get_verification_code));
        waitToast("发送成功");
        type(change, R.id.verifyCode, StubServer.verifyCode(phone));
        type(change, R.id.new_password, "new54321");
        tap(change.findViewById(R.id.confirm));
        waitToast("修改成功");
        assertTrue(follow(nextStarted()) instanceof LoginActivity);
        assertEquals("", sp("token"));
        assertTrue(store().passwordMatches(account, Store.md5("new54321")));
        assertFalse(store().passwordMatches(account, Store.md5("old12345")));
    }

    private Activity settings(String phone, String password) throws Exception {
        Activity main = loginAs(phone, password);
        Staff.mineTab(main);
        tap(main.findViewById(R.id.mine_setting_img));
        Activity settings = follow(nextStarted());
        assertTrue(settings instanceof SettingActivity);
        return settings;
    }

    @Test
    public void gestureLockIsSetUnlocksTheStartAndIsClosed() throws Exception {
        String phone = newPhone();
        create(phone, "pass1234", "cm001");
        Activity settings = settings(phone, "pass1234");
        tap(settings.findViewById(R.id.gesture_password));
        Activity gesture = follow(nextStarted());
        assertTrue(gesture instanceof GesturePasswordActivity);
        View row = gesture.findViewById(R.id.modify_gesture_password_ll);
        assertEquals(View.GONE, row.getVisibility());
        Staff.touch(gesture.findViewById(R.id.gesture_open_switch));
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals("设置手势密码", ((TextView) gesture.findViewById(R.id.gesturepass_tv)).getText().toString());
        tap(row);
        Intent toSet = nextStarted();
        assertEquals(0, toSet.getIntExtra("installGesture", -1));
        Activity set = follow(toSet);
        CustomLockView lock = set.findViewById(R.id.cl);
        TextView warn = set.findViewById(R.id.tvWarn);
        draw(lock, 0, 1, 2, 5);
        assertEquals("再次绘制解锁图案", warn.getText().toString());
        draw(lock, 0, 3, 6);
        assertEquals("与上一次绘制不一致，请重新绘制", warn.getText().toString());
        draw(lock, 0, 1, 2, 5);
        assertEquals("设置手势密码成功", toast());
        assertTrue(LockUtil.getPwdStatus(app));
        shadowOf(gesture).receiveResult(toSet, shadowOf(set).getResultCode(), null);
        assertTrue(gesture.isFinishing());

        // The next start asks for the pattern: a wrong one counts down, the right one opens the app.
        Activity unlock = startFromSplash();
        assertTrue(unlock instanceof LoginLockActivity);
        draw((CustomLockView) unlock.findViewById(R.id.cl), 0, 1, 2);
        assertEquals("密码错误，还可以再输入3次", ((TextView) unlock.findViewById(R.id.warn_tv)).getText().toString());
        draw((CustomLockView) unlock.findViewById(R.id.cl), 0, 1, 2, 5);
        assertTrue(follow(nextStarted()) instanceof MainActivity);

        // Closing it asks for the pattern again.
        gesture = launch(GesturePasswordActivity.class, new Intent());
        Staff.touch(gesture.findViewById(R.id.gesture_open_switch));
        Intent toClose = nextStarted();
        Activity close = follow(toClose);
        assertTrue(close instanceof CloseGesturePasswordActivity);
        draw((CustomLockView) close.findViewById(R.id.close_cl), 0, 1, 2, 5);
        shadowOf(gesture).receiveResult(toClose, shadowOf(close).getResultCode(), shadowOf(close).getResultIntent());
        assertFalse(LockUtil.getPwdStatus(app));
        assertEquals(0, LockUtil.getPwd(app).length);
        assertTrue(startFromSplash() instanceof MainActivity);
    }

    @Test
    public void gestureLockGivesUpAfterFourWrongPatterns() throws Exception {
        String phone = newPhone();
        create(phone, "pass1234", "cm001");
        loginAs(phone, "pass1234");
        LockUtil.setPwdToDisk(app, new int[]{2, 4, 6});
        LockUtil.setPwdStatus(app, true);
        Activity unlock = startFromSplash();
        for (int i = 0; i < 4; i++) draw((CustomLockView) unlock.findViewById(R.id.cl), 0, 1);
        AlertDialogCheck.positive("手势密码输入错误次数过多,建议你通过其他方式登录");
        assertTrue(follow(nextStarted()) instanceof LoginActivity);
        assertFalse(LockUtil.getPwdStatus(app));
        assertEquals("", sp("token"));
    }

    /** The support library's AlertDialog, as LoginLockActivity and UpdateUtils build it. */
    static final class AlertDialogCheck {
        static android.support.v7.app.AlertDialog latest() {
            return (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        }

        static void positive(String message) {
            android.support.v7.app.AlertDialog d = latest();
            assertTrue(d.isShowing());
            assertEquals(message, ((TextView) d.findViewById(android.R.id.message)).getText().toString());
            tap(d.getButton(DialogInterface.BUTTON_POSITIVE));
        }
    }

    @Test
    public void settingsShowAndClearTheCacheAndCheckForUpdates() throws Exception {
        String phone = newPhone();
        create(phone, "pass1234", "cm001");
        loginAs(phone, "pass1234");
        File big = new File(app.getCacheDir(), "big.bin");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            f.setLength(2 * 1024 * 1024);
        }
        Activity settings = launch(SettingActivity.class, new Intent());
        String size = ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString();
        assertTrue(size, size.startsWith("2.0") && size.endsWith(" MB"));
        tap(settings.findViewById(R.id.clear_cache));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals("0 KB", ((TextView) settings.findViewById(R.id.tv_cache)).getText().toString());
        assertFalse(big.exists());

        tap(settings.findViewById(R.id.check_new_version_ll));
        waitToast("已经是最新版本");

        JsonObject version = store().find("appVersions", "name", "easy_wuguan");
        JsonObject seeded = version.deepCopy();
        try {
            synchronized (store()) {
                version.addProperty("version_code", "17");
                version.addProperty("version_name", "1.1");
                version.addProperty("install_url", "http://app.example/file/Platform/app_file/znwg-17.apk");
            }
            tap(settings.findViewById(R.id.check_new_version_ll));
            runUntil(() -> !SPUtils.getBoolean(app, "is_new", true), 10000);
            passTime(600);
            android.support.v7.app.AlertDialog update = AlertDialogCheck.latest();
            assertTrue(texts(update.getWindow().getDecorView()).contains("发现最新版本1.1"));
            tap(update.getButton(DialogInterface.BUTTON_POSITIVE));
            android.support.v7.app.AlertDialog notWifi = AlertDialogCheck.latest();
            if (notWifi != update) tap(notWifi.getButton(DialogInterface.BUTTON_POSITIVE));
            DownloadManager dm = (DownloadManager) app.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = null;
            for (long i = 0; i <= shadowOf(dm).getRequestCount(); i++) {
                if (shadowOf(dm).getRequest(i) != null) request = shadowOf(dm).getRequest(i);
            }
            assertEquals("http://app.example/file/Platform/app_file/znwg-17.apk", shadowOf(request).getUri().toString());
        } finally {
            synchronized (store()) {
                for (String k : seeded.keySet()) version.add(k, seeded.get(k));
            }
        }
    }

    @Test
    public void logOutRefusesTheTokenAndDisablingRefusesTheAccount() throws Exception {
        String phone = newPhone();
        create(phone, "pass1234", "cm001");
        Activity settings = settings(phone, "pass1234");
        String token = sp("token");
        tap(settings.findViewById(R.id.common_title_right_tv));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        runUntil(() -> sp("token").isEmpty(), 10000);
        assertTrue(follow(nextStarted()) instanceof LoginActivity);
        assertNull(store().session(token));

        settings = settings(phone, "pass1234");
        tap(settings.findViewById(R.id.ll_zhuxiao));
        waitToast("注销成功");
        assertTrue(follow(nextStarted()) instanceof LoginActivity);
        assertEquals("", sp("uid"));
        loginFails(phone, "pass1234", "该账号已注销");
    }

    private void loginFails(String phone, String password, String message) throws Exception {
        SPUtils.saveBoolean(app, "guide_is_first", false);
        Activity login = launch(LoginActivity.class, new Intent());
        type(login, R.id.login_et_username, phone);
        type(login, R.id.login_et_password, password);
        tap(login.findViewById(R.id.item_after_sales_checkBox));
        tap(login.findViewById(R.id.bt_login));
        waitToast(message);
    }
}
