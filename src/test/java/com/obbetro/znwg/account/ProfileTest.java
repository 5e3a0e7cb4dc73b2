/*
 * Exercises the Mine tab and the screens it opens, using an account made fresh for each test.
 * setUp creates a new number that belongs to communities cm001 and cm002, with password pass1234.
 * Each test logs that account in, acts through the views, and checks what the screen shows, what
 * SPUtils kept and what changed in the store's account and membership records. switchScreen and
 * row open the community list and find a row by its shown name. page checks a web-page screen
 * against the URL in its intent, and find walks a view tree. Pages and pictures are fetched back
 * over HTTP to compare them with what the server serves.
 */
package com.obbetro.znwg.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.ui.activity.BannerDetailActivity;
import com.obbetro.znwg.ui.activity.CommunityInfoActivity;
import com.obbetro.znwg.ui.activity.LoginActivity;
import com.obbetro.znwg.ui.activity.MainActivity;
import com.obbetro.znwg.ui.activity.SwitchCommunityctivity;
import com.obbetro.znwg.ui.activity.SwitchPropertyActivity;
import com.obbetro.znwg.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stub.server.Store;

import static com.obbetro.znwg.account.Staff.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab: profile, work state, communities, the app's web pages; the main-company page. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestBase {

    private Application app;
    /**
     * A new number for each test, so the changes to its account do not carry into other tests.
     */
    private String phone;
    private JsonObject account;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        phone = newPhone();
        // The account object is held directly, so reading its fields later shows what the server
        // wrote to it, such as a new name or headImage.
        account = create(phone, "pass1234", "cm001", "cm002");
    }

    /**
     * Returns the account's membership record for one community, or null once that community has
     * been left, as the leaving test checks.
     */
    private JsonObject member(String communityId) {
        return store().membership(account, communityId);
    }

    @Test
    public void editedNicknameAndAvatarShowOnTheMineTab() throws Exception {
        Activity main = loginAs(phone, "pass1234");
        synchronized (store()) {
            // The avatar does nothing until the user's info has arrived (the server waits on the store).
            tap(main.findViewById(R.id.main_finance_btn));
            tap(main.findViewById(R.id.user_img));
            assertNull(nextStarted());
        }
        // Once the lock is released the user's info can arrive, and a tap on the avatar starts the
        // edit screen.
        mineTab(main);
        tap(main.findViewById(R.id.user_img));
        Intent toEdit = nextStarted();
        assertEquals("http://files.example/pic/avatar-13800000001.png", toEdit.getStringExtra("photoUrl"));
        Activity edit = follow(toEdit);
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("");
        tap(edit.findViewById(R.id.common_title_right_tv));
        assertEquals("请编辑你喜欢的昵称或头像", toast());

        // The avatar comes from the photo picker, which lists the pictures on the device.
        File me = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        // The parent directory is created in case it does not exist. The file holds the stored
        // picture avatar-13800000002.png, so its bytes are known.
        me.getParentFile().mkdirs();
        Files.write(me.toPath(), store().picture("avatar-13800000002.png").bytes);
        // Storage and camera permissions are granted in advance for the avatar popup and the
        // picker it opens.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(edit.findViewById(R.id.user_img));
        tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.head_by_photo_album));
        Intent toPicker = nextStarted();
        Activity picker = follow(toPicker);
        // Picks the first grid item and confirms with the button that shows one of one chosen. The
        // picker's result intent is then handed to the edit screen by hand.
        find(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 0, 0);
        tap(find(picker.getWindow().getDecorView(), TextView.class, "确定(1/1)"));
        shadowOf(edit).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        ((EditText) edit.findViewById(R.id.et_nickname)).setText("小王");
        tap(edit.findViewById(R.id.common_title_right_tv));
        waitToast("修改成功");
        // The upload gives the account a new picture name. The stored name therefore differs from
        // the seeded one, and the kept headImage is the files-host URL plus the new name.
        String head = Store.str(account, "headImage");
        assertNotEquals("avatar-13800000001.png", head);
        assertEquals("小王", Store.str(account, "name"));
        assertEquals("http://files.example/pic/" + head, SPUtils.getString(app, "headImage", ""));

        // Forwarding an OK result to main makes the tab show the new nickname.
        shadowOf(main).receiveResult(toEdit, Activity.RESULT_OK, null);
        assertEquals("小王", text(main, R.id.user_name_tv));
        // The avatar the tab now loads is the uploaded picture.
        assertArrayEquals(store().picture(head).bytes, fetch("http://files.example/pic/" + head));
    }

    /**
     * True when the page at url, decoded as UTF-8, contains exactly this <title> element.
     */
    private static boolean pageTitled(String url, String title) throws Exception {
        return new String(fetch(url), "UTF-8").contains("<title>" + title + "</title>");
    }

    @Test
    public void workStateIsChosenFromTheServersListAndKeptThere() throws Exception {
        Activity main = loginAs(phone, "pass1234");
        mineTab(main);
        TextView state = main.findViewById(R.id.tv_work_state_content);
        // A member with no work state shows the add prompt.
        assertEquals("添加工作状态", state.getText().toString());
        tap(state);
        // The option popup appears only after the states arrive. Its items must equal the
        // workStates table's stateName values, in the same order.
        runUntil(() -> shadowOf(app).getLatestPopupWindow() != null, 10000);
        ListView list = shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_in_survey_option_select_list_view);
        List<String> options = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) options.add((String) list.getAdapter().getItem(i));
        List<String> served = new ArrayList<>();
        for (JsonObject s : store().table("workStates")) served.add(Store.str(s, "stateName"));
        assertEquals(served, options);

        // Taps the second option (index 1) through a view built fresh from the adapter. The state
        // is kept on the cm001 membership only, and cm002 stays empty.
        tap(list.getAdapter().getView(1, null, list).findViewById(R.id.item_popup_in_survey_option_select_ll));
        waitToast("添加成功");
        assertEquals(served.get(1), state.getText().toString());
        assertEquals(served.get(1), Store.str(member("cm001"), "userState"));
        assertEquals("", Store.str(member("cm002"), "userState"));

        // A new start of the tab reads it back from the server.
        Activity again = launch(MainActivity.class, new Intent());
        mineTab(again);
        assertEquals(served.get(1), text(again, R.id.tv_work_state_content));
    }

    /**
     * Opens the community list from the Mine tab. It waits until the adapter holds one item per
     * membership and at least one row is laid out, so row can then find rows by name.
     */
    private Activity switchScreen(Activity main) throws Exception {
        mineTab(main);
        tap(main.findViewById(R.id.ll_my_community));
        Activity sw = follow(nextStarted());
        assertTrue(sw instanceof SwitchCommunityctivity);
        RecyclerView rv = sw.findViewById(R.id.rv_community);
        runUntil(() -> rv.getAdapter().getItemCount() == Store.array(account, "members").size() && rv.getChildCount() > 0, 10000);
        return sw;
    }

    /**
     * Searches only the rows that are laid out, and throws instead of returning null when no row
     * shows the name.
     */
    private static View row(Activity sw, String name) {
        RecyclerView rv = sw.findViewById(R.id.rv_community);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (name.equals(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) return rv.getChildAt(i);
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void switchingCommunityGivesANewTokenAndTheAppReadsTheOtherCommunity() throws Exception {
        synchronized (store()) {
            // cm002's membership gets a state before login, so the test can see the switch bring
            // that state along.
            member("cm002").addProperty("userState", "外出中");
        }
        Activity main = loginAs(phone, "pass1234");
        String oldToken = SPUtils.getString(app, "token", "");
        Activity sw = switchScreen(main);
        // text reads the first tv_name in the screen's views, which here is the current community.
        assertEquals("翠湖花园", text(sw, R.id.tv_name));
        tap(row(sw, "翠湖花园"));
        // Choosing the current community is refused, and the toast can be read at once.
        assertEquals("已经是当前小区,无需切换", toast());

        tap(row(sw, "锦绣家园"));
        waitToast("切换成功");
        assertTrue(sw.isFinishing());
        String token = SPUtils.getString(app, "token", "");
        // The switch issues a new token bound to cm002 and rebuilds the kept headImage with the
        // portal prefix.
        assertNotEquals(oldToken, token);
        assertEquals("cm002", store().session(token).communityId);
        assertEquals("cm002", SPUtils.getString(app, "communityId", ""));
        assertEquals("http://portal.example/pic/avatar-13800000001.png", SPUtils.getString(app, "headImage", ""));

        Activity again = launch(MainActivity.class, new Intent());
        mineTab(again);
        assertEquals("锦绣家园", text(again, R.id.user_community_name));
        assertEquals("外出中", text(again, R.id.tv_work_state_content));
        // A new MainActivity reads cm002's name and state from the server, and the list's first
        // tv_name now names the other community.
        assertEquals("锦绣家园", text(switchScreen(again), R.id.tv_name));
    }

    @Test
    public void communityInfoShowsMyPlaceAndLeavingRemovesTheCommunity() throws Exception {
        Activity sw = switchScreen(loginAs(phone, "pass1234"));
        tap(sw.findViewById(R.id.ll_current_community));
        Intent toInfo = nextStarted();
        Activity info = follow(toInfo);
        assertTrue(info instanceof CommunityInfoActivity);
        // Waits for the community name, then compares each field with the store: the address from
        // the community, the name and phone from the account, and the department through the
        // membership's departmentId.
        runUntil(() -> "翠湖花园".equals(text(info, R.id.tv_community_name)), 10000);
        assertEquals(Store.str(store().community("cm001"), "communityAddress"), text(info, R.id.tv_address));
        assertEquals(Store.str(account, "name"), text(info, R.id.tv_name));
        assertEquals(phone, text(info, R.id.tv_phone));
        assertEquals("客服专员", text(info, R.id.tv_job));
        assertEquals(Store.str(store().find("departments", "departmentId", Store.str(member("cm001"), "departmentId")), "departmentName"),
                text(info, R.id.tv_department));

        // Confirming leaves the community. The membership is removed from the store and the screen
        // finishes, and the OK result refreshes the list down to the one community left.
        tap(info.findViewById(R.id.tv_confirm));
        waitToast("退出成功");
        assertTrue(info.isFinishing());
        assertNull(member("cm001"));
        shadowOf(sw).receiveResult(toInfo, Activity.RESULT_OK, null);
        RecyclerView rv = sw.findViewById(R.id.rv_community);
        runUntil(() -> rv.getAdapter().getItemCount() == 1, 10000);
        row(sw, "锦绣家园");

        // The server no longer answers for the community that was left.
        launch(CommunityInfoActivity.class, new Intent());
        waitToast("请求失败");
    }

    @Test
    public void aboutUsAndPrivacyPagesLoadWhatTheStandInServes() throws Exception {
        Activity main = loginAs(phone, "pass1234");
        mineTab(main);
        tap(main.findViewById(R.id.ll_about_us));
        Activity about = follow(nextStarted());
        // The about screen's WebView loads a fixed URL, and fetching that URL must give a page
        // with the matching title.
        String url = shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("http://www.company.example/api/survey/gywm_znwg.html", url);
        assertTrue(pageTitled(url, "关于我们"));

        // The privacy entry opens a BannerDetailActivity, which page checks.
        tap(main.findViewById(R.id.yinshi));
        page(follow(nextStarted()), "隐私政策", "隐私政策");
    }

    @Test
    public void loginAgreementAndPrivacyLinksOpenTheirPages() throws Exception {
        Activity login = launch(LoginActivity.class, new Intent());
        TextView protocol = login.findViewById(R.id.tv_protocol);
        // The protocol text must carry exactly two clickable spans, the agreement and then the
        // privacy policy. Each one, when clicked, must open a page screen whose title comes from
        // the intent's title extra.
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        String[] pages = {"用户协议", "隐私政策"};
        for (int i = 0; i < links.length; i++) {
            links[i].onClick(protocol);
            Intent intent = nextStarted();
            page(follow(intent), intent.getStringExtra("title"), pages[i]);
        }
    }

    /** A web page screen: the page it asked for is served and its title bar shows the title. */
    private static void page(Activity banner, String title, String pageTitle) throws Exception {
        assertTrue(banner instanceof BannerDetailActivity);
        WebView web = banner.findViewById(R.id.progress_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The loaded URL must equal the url extra. onPageFinished is called directly on the
        // screen's client before the title bar is compared.
        assertEquals(banner.getIntent().getStringExtra("url"), url);
        assertTrue(url, pageTitled(url, pageTitle));
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals(title, text(banner, R.id.common_title_tv));
    }

    @Test
    public void mainCompanyPageListsItsEntries() {
        // Needs no login. The list must hold four entries, all four laid out, and the fourth must
        // read 物业企业.
        Activity a = launch(SwitchPropertyActivity.class, new Intent());
        assertEquals("主企业", text(a, R.id.common_title_tv));
        RecyclerView rv = a.findViewById(R.id.rv_team);
        assertEquals(4, rv.getAdapter().getItemCount());
        assertEquals(4, rv.getChildCount());
        assertTrue(texts(rv.getChildAt(3)).contains("物业企业"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, String... text) {
        // A depth-first search that returns the first view of the given type, or null when none
        // matches. A text argument is compared through a TextView cast, so callers pass text only
        // with TextView types.
        if (type.isInstance(v) && (text.length == 0 || text[0].equals(((TextView) v).getText().toString()))) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
