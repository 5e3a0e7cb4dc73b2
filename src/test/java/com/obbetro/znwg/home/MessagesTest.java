/*
 * Robolectric tests drive the app's message tab, the work-notification conversation, private and
 * group chats, and the address book against the RongIM client and the shared StubServer store.
 * Notices are pushed in with deliver and opened in conversations built by chat. Rows that tests
 * insert through record are tracked in added, and the conversations they open are tracked in
 * chats, so that cleanUp can close both after each test. Expected screens are derived from the
 * record's current state, read back through now, rather than from fixed values. Each store access
 * runs inside synchronized(StubServer.store()), the same lock the code around it takes.
 */
package com.obbetro.znwg.home;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obbetro.znwg.AppTestBase;
import com.obbetro.znwg.R;
import com.obbetro.znwg.ui.activity.AddressBookActivity;
import com.obbetro.znwg.ui.activity.EmployeeDetailActivity;
import com.obbetro.znwg.ui.activity.MainActivity;
import com.obbetro.znwg.ui.activity.SearchContactActivity;
import com.obbetro.znwg.ui.fragment.AddressBookFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.activity.ConversationActivity;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stub.server.Reply;
import stub.server.Store;
import stub.server.StubServer;

import static com.obbetro.znwg.home.HomeTest.MANAGER_UID;
import static com.obbetro.znwg.home.HomeTest.find;
import static com.obbetro.znwg.home.HomeTest.name;
import static com.obbetro.znwg.home.HomeTest.screen;
import static com.obbetro.znwg.home.HomeTest.shown;
import static com.obbetro.znwg.home.HomeTest.started;
import static com.obbetro.znwg.home.HomeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Work notifications and chat through the IM stand-in, and the address book. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestBase {

    /**
     * Person ids used as personId extras and for membership lookups; the second one's membership
     * is deleted by detailsAndAManagerRemovesAnEmployee.
     */
    private static final String ZHANG_MIN = "6a1f0c2e-0003-4b7d-9e21-5c0a00000003";
    private static final String WU_GANG = "6a1f0c2e-0009-4b7d-9e21-5c0a00000009";
    /**
     * Rows this test inserted through record; cleanUp removes them from the domain tables.
     */
    private final List<JsonObject> added = new ArrayList<>();
    /**
     * Controllers of every conversation opened through chat, kept so cleanUp can take each one
     * down.
     */
    private final List<ActivityController<?>> chats = new ArrayList<>();
    /** Unique notice titles: the IM store outlives a test. */
    private static final String T = System.nanoTime() + "-";

    /** Delivers a work notification as the IM server would. */
    static void deliver(String objectName, JsonObject content) {
        // Goes into the SYSTEM conversation whose target is "system", the one the tests later read
        // with getMessages; the payload is the content JSON as UTF-8 bytes.
        RongIM.getInstance().deliver(Conversation.ConversationType.SYSTEM, "system", "system", objectName,
                content.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Reads one field of one row under the store lock, for example the status of repair rp001, so
     * an assertion can follow whatever state the record is in.
     */
    static String now(String table, String key, String id, String field) {
        synchronized (StubServer.store()) {
            return Store.str(StubServer.store().find(table, key, id), field);
        }
    }

    /** Taps the message showing this title in the conversation; returns the screen it opens. */
    static Intent tapMessage(Activity chat, String title) throws Exception {
        // drain runs first so queued work settles before the title is looked up in the
        // conversation.
        drain();
        tap(shown(chat, title), false);
        return started();
    }

    /**
     * The dialog's list is the first child of its android.R.id.custom container; in the message
     * long-press menu item 0 copies and item 1 deletes, as the first test relies on.
     */
    static void option(int which) {
        ((ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.custom)).getChildAt(0))
                .performItemClick(null, which, which);
    }

    /** Opens a conversation; closed after the test, so that it marks no later test's messages read. */
    private Activity chat(Intent intent) {
        // setup brings the activity to the resumed state; the controller is kept so it can be
        // destroyed later.
        chats.add(Robolectric.buildActivity(ConversationActivity.class, intent).setup());
        return chats.get(chats.size() - 1).get();
    }

    @After
    public void cleanUp() {
        // Conversations are closed before the rows go, so none is still open when cleanUp
        // finishes.
        for (ActivityController<?> c : chats) c.pause().stop().destroy();
        synchronized (StubServer.store()) {
            // The whole added list is removed from each of the four tables, since a row was put
            // into only one of them and the others contain none of it.
            for (String t : new String[]{"repairs", "houseBinds", "staffApplies", "complaints"}) StubServer.store().table(t).removeAll(added);
        }
    }

    /** A record of another domain in a given state, added for this test. */
    private String record(String table, String idKey, Object... kv) {
        // The id is "home-" + table + "-" + the count of rows added before it, so the seven
        // records of theStatusOfTheRecordNamesTheScreen get home-repairs-0 through
        // home-complaints-6, and none repeats within a test.
        JsonObject row = Reply.obj(kv);
        row.addProperty(idKey, "home-" + table + "-" + added.size());
        // Every added record belongs to community cm001.
        row.addProperty("communityId", "cm001");
        synchronized (StubServer.store()) {
            StubServer.store().table(table).add(row);
        }
        added.add(row);
        return Store.str(row, idKey);
    }

    @Test
    public void workNotificationsShowOpenTheirScreensAndCopyOrDelete() throws Exception {
        // Existing conversations are marked read first, so the badge counts only the notices
        // delivered below.
        RongIM.getInstance().getConversationList().forEach(c -> RongIM.getInstance().clearMessagesUnreadStatus(c.getConversationType(), c.getTargetId()));
        List<JsonObject> notices;
        synchronized (StubServer.store()) {
            // Every stored notice addressed to r1001 is redelivered; the badge then shows "5".
            notices = StubServer.store().where("messages", "toRid", "r1001");
        }
        notices.forEach(m -> deliver(Store.str(m, "objectName"), m.getAsJsonObject("content")));
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        TextView badge = main.findViewById(R.id.msg_all_num_tv);
        runUntil(() -> badge.getVisibility() == View.VISIBLE, 10000);
        assertEquals("5", badge.getText().toString());

        // The message tab: its entries, and the notices' conversation named by searchUserInfo.
        main.findViewById(R.id.main_message_btn).performClick();
        shown(main, "住户提交了投诉");
        // Waits until the label "工作通知" appears twice on the message tab.
        runUntil(() -> Collections.frequency(screen(main), "工作通知") == 2, 10000);

        find(main.getWindow().getDecorView(), "工作通知").performClick();
        Activity list = follow(started());
        shown(list, "工作通知：翠湖花园");
        tap(shown(list, "住户提交了投诉"), false);
        Activity chat = chat(started());
        for (String kind : new String[]{"报修派单", "房产绑定", "加入小区", "远程开门", "投诉建议"}) shown(chat, kind);
        // Opening the conversation must have cleared the unread count of the first SYSTEM
        // conversation.
        assertEquals(0, RongIM.getInstance().getConversationList(Conversation.ConversationType.SYSTEM).get(0).getUnreadMessageCount());

        // A tap asks the server for the record's state and opens its screen.
        String status = now("repairs", "repairId", "rp001", "status");
        Intent repair = tapMessage(chat, "您有新的报修待派单");
        // The expected screen follows the repair's status: "待派单" maps to RepairDispachDetail,
        // "维修中" to RepairDetai, "已完成" to RepairHistoryDetail, and anything else to RepairCancel.
        assertEquals(status.equals("待派单") ? "RepairDispachDetail" : status.equals("维修中") ? "RepairDetai"
                : status.equals("已完成") ? "RepairHistoryDetail" : "RepairCancel", name(repair));
        assertTrue(repair.getExtras().toString().contains("rp001"));
        // An empty authenticationResult counts as a pending binding and leads to HouseBindDetail.
        boolean pending = now("houseBinds", "authenticationId", "hb001", "authenticationResult").isEmpty();
        Intent bind = tapMessage(chat, "赵小雨申请绑定房产");
        assertEquals(pending ? "HouseBindDetail" : "HouseBindHistoryDetail", name(bind));
        assertEquals("hb001", bind.getStringExtra("authenticationId"));
        // A staff application with status "1" is still pending.
        pending = now("staffApplies", "applyId", "sa001", "status").equals("1");
        Intent join = tapMessage(chat, "黄磊申请加入翠湖花园");
        assertEquals(pending ? "EmployeeApplyNo" : "EmployeeApplyYes", name(join));
        assertEquals("sa001", join.getStringExtra("applyId"));
        assertEquals("RemoteOpen", name(tapMessage(chat, "访客申请远程开门")));
        pending = now("complaints", "complainId", "cp001", "state").equals("1");
        Intent complaint = tapMessage(chat, "住户提交了投诉");
        assertEquals("ComplainDetails", name(complaint));
        assertEquals("cp001", complaint.getStringExtra("id"));
        // The type extra is 0 for a complaint in state "1" and 1 otherwise.
        assertEquals(pending ? 0 : 1, complaint.getIntExtra("type", -1));

        // Long press: copy the repair's text, then delete the message.
        int before = RongIM.getInstance().getMessages(Conversation.ConversationType.SYSTEM, "system").size();
        tap(shown(chat, "您有新的报修待派单"), true);
        // Item 0 of the long-press menu copies the repair text to the system clipboard.
        option(0);
        assertEquals("厨房水管漏水,请尽快上门处理", ((ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        tap(shown(chat, "您有新的报修待派单"), true);
        option(1);
        // Lets the deletion complete before the count is checked again.
        passTime(100);
        assertEquals(before - 1, RongIM.getInstance().getMessages(Conversation.ConversationType.SYSTEM, "system").size());
    }

    @Test
    public void theStatusOfTheRecordNamesTheScreen() throws Exception {
        // Each record is put into one state, and its id is used as the key inside the notices
        // below.
        String repairing = record("repairs", "repairId", "status", "维修中", "EmployeeId", HomeTest.WORKER_UID);
        String rated = record("repairs", "repairId", "status", "已完成", "evaluateId", "ev-home");
        String cancelled = record("repairs", "repairId", "status", "已取消");
        String bound = record("houseBinds", "authenticationId", "authenticationResult", "2");
        String claim = record("houseBinds", "authenticationId", "authenticationResult", "");
        String joined = record("staffApplies", "applyId", "status", "2");
        String handled = record("complaints", "complainId", "state", "2");

        loginAs(WORKER, WORKER_PASSWORD);
        // The third notice names the id rp-none, for which no record exists.
        Activity chat = openNotices(repair(T + "A", repairing), repair(T + "B", cancelled), repair(T + "C", "rp-none"));
        Intent mine = tapMessage(chat, T + "A");
        assertEquals("RepairDetai", name(mine));
        // A worker's repair screen receives accountType "2"; the manager gets "1" at the later D
        // tap.
        assertEquals("2", mine.getStringExtra("accountType"));
        assertEquals(repairing, mine.getStringExtra("repairId"));
        tap(shown(chat, T + "B"), false);
        // For a worker, a cancelled repair only shows a toast instead of opening RepairCancel as
        // it does for the manager.
        runUntil(() -> "您的任务已经取消了".equals(ShadowToast.getTextOfLatestToast()), 10000);
        tap(shown(chat, T + "C"), false); // a record the server doesn't know opens nothing
        passTime(500);
        assertNull(nextStarted());

        loginAs(MANAGER, MANAGER_PASSWORD);
        // The two house-binding notices differ in claimFlag and in whether the record has a
        // result.
        chat = openNotices(repair(T + "D", repairing), repair(T + "F", rated), repair(T + "G", cancelled),
                notice("app:houseBind", T + "H", "bindId", bound, "claimFlag", "1"),
                notice("app:houseBind", T + "I", "bindId", claim, "claimFlag", "0"),
                notice("app:employeeJoin", T + "J", "applyId", joined), notice("app:tenementFeedback", T + "K", "feedbackId", handled));
        assertEquals("1", tapMessage(chat, T + "D").getStringExtra("accountType"));
        assertEquals("RepairHistoryDetail", name(tapMessage(chat, T + "F")));
        assertEquals("RepairCancel", name(tapMessage(chat, T + "G")));
        assertEquals("HouseBindHistoryDetail", name(tapMessage(chat, T + "H")));
        // A claim (claimFlag "0") whose record has an empty result opens its screen with type 3.
        assertEquals(3, tapMessage(chat, T + "I").getIntExtra("type", 0));
        assertEquals("EmployeeApplyYes", name(tapMessage(chat, T + "J")));
        // A complaint in state "2" is handled, so type is 1.
        assertEquals(1, tapMessage(chat, T + "K").getIntExtra("type", 0));
    }

    private static JsonObject repair(String title, String repairId) {
        // Builds a repair-to-dispatch notice; only the title and repairId vary between tests.
        return notice("app:repairTodo", title, "repairId", repairId, "repairContent", "测试", "repairMessageType", "1");
    }

    /**
     * kv must alternate keys and values; title and objectName are added last, so addProperty
     * replaces any same-named key in kv.
     */
    private static JsonObject notice(String objectName, String title, String... kv) {
        JsonObject content = Reply.obj((Object[]) kv);
        content.addProperty("title", title);
        content.addProperty("objectName", objectName);
        return content;
    }

    /** Delivers the notices and opens them from the message tab. */
    private Activity openNotices(JsonObject... notices) throws Exception {
        // The whole content object, including its objectName property, is the payload of each
        // notice.
        for (JsonObject n : notices) deliver(Store.str(n, "objectName"), n);
        // Opens the main screen directly, relying on the login done earlier in the test.
        Activity main = follow(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.main_message_btn).performClick();
        shown(main, "工作通知").performClick();
        Activity list = follow(started());
        // Taps the row that shows the last notice's title, the newest one delivered, to open the
        // conversation.
        tap(shown(list, Store.str(notices[notices.length - 1], "title")), false);
        return chat(started());
    }

    @Test
    public void chatsShowColleagueAndGroupNames() throws Exception {
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        // colleagues and groups the device hasn't seen write at once: each row gets its own name
        for (String rid : new String[]{"r1002", "r1007", "r1009"}) {
            // Three colleagues new to the device write one right after another; each conversation
            // row must still resolve its own name.
            RongIM.getInstance().receive(Message.obtain(rid, Conversation.ConversationType.PRIVATE, TextMessage.obtain("三号楼的水管修好了")));
        }
        for (String groupId : new String[]{"g001", "g002"}) {
            Message duty = Message.obtain(groupId, Conversation.ConversationType.GROUP, TextMessage.obtain("值班表已更新"));
            // Group messages carry a sender id as well as the group id as target.
            duty.setSenderUserId("r1005");
            RongIM.getInstance().receive(duty);
        }
        main.findViewById(R.id.main_message_btn).performClick();
        for (String name : new String[]{"李师傅", "孙丽", "吴刚", "翠湖花园工作群", "工程维修群"}) shown(main, name);
        find(main.getWindow().getDecorView(), "工作通知").performClick();
        // The notifications list shows only the system conversation, not private chats.
        assertFalse(screen(follow(started())).contains("李师傅")); // the notifications list is the system one only

        find(main.getWindow().getDecorView(), "群聊").performClick();
        Activity groups = follow(started());
        shown(groups, "锦绣家园工作群");
        tap(shown(groups, "工程维修群"), false);
        Activity chat = chat(started());
        // The conversation's target id comes from the query of the intent's data URI.
        assertEquals("g002", chat.getIntent().getData().getQueryParameter("targetId"));
        shown(chat, "工程维修群");
        // The input bar is the parent of the send button: child 0 is the text field and child 1
        // the button that sends.
        ViewGroup bar = (ViewGroup) find(chat.getWindow().getDecorView(), "发送").getParent();
        ((EditText) bar.getChildAt(0)).setText("今天下午检修水泵");
        bar.getChildAt(1).performClick();
        shown(chat, "今天下午检修水泵");

        // A colleague's message in another group: the list names the group, the chat the sender.
        Message fromZhou = Message.obtain("g003", Conversation.ConversationType.GROUP, TextMessage.obtain("安保例会改到周五"));
        fromZhou.setSenderUserId("r1008");
        RongIM.getInstance().receive(fromZhou);
        shown(main, "锦绣家园工作群");
        RongIM.getInstance().startGroupChat(main, "g003", null);
        Activity group = chat(started());
        // Waits for the sender's name, which resolves later than the message itself.
        runUntil(() -> String.join("|", screen(group)).contains("周伟"), 10000);

    }

    static Activity bookTab() throws Exception {
        // Logs in as the manager and switches to the address-book tab.
        Activity main = loginAs(MANAGER, MANAGER_PASSWORD);
        main.findViewById(R.id.main_address_book).performClick();
        return main;
    }

    static void enter(Activity a, String text) {
        EditText search = a.findViewById(R.id.et_search);
        search.setText(text);
        // Only a key-down Enter is dispatched; the search screens act on it.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /**
     * Counts the accounts whose cm001 membership has one of the given departmentIds, and returns
     * the count as text so it can be matched against a row's department count.
     */
    static String people(String... departments) {
        synchronized (StubServer.store()) {
            return String.valueOf(StubServer.store().table("accounts").stream().filter(a -> Arrays.asList(departments)
                    .contains(Store.str(StubServer.store().membership(a, "cm001"), "departmentId"))).count());
        }
    }

    static JsonObject member(String uid, String communityId) {
        synchronized (StubServer.store()) {
            JsonObject m = StubServer.store().membership(StubServer.store().accountByUid(uid), communityId);
            // Returns a deep copy of the membership, or null when the account is no longer in the
            // community; that null is how removal is checked.
            return m == null ? null : m.deepCopy();
        }
    }

    @Test
    public void bookDrillsDownAndBackAndPicksACommunity() throws Exception {
        Activity main = bookTab();
        shown(main, "客服部");
        // The community name sits in the title of the AddressBookFragment's own view, not the
        // activity's.
        TextView community = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AddressBookFragment).findFirst().get().getView().findViewById(R.id.common_title_tv);
        assertEquals("翠湖花园", community.getText().toString());
        // departmentCount: the people of the department and below it (工程部: 维修组).
        assertTrue(texts((View) shown(main, "客服部").getParent()).contains(people("d001")));
        // A department's count includes its sub-departments, so 工程部 is counted over d002 and d003.
        assertTrue(texts((View) shown(main, "工程部").getParent()).contains(people("d002", "d003")));

        tap(shown(main, "工程部"), false);
        shown(main, "赵强");
        tap(shown(main, "维修组"), false);
        shown(main, "刘洋");
        assertTrue(screen(main).contains("李师傅") && !screen(main).contains("赵强"));
        // The breadcrumb holds one entry per level: here the top, 工程部 and 维修组 make 3, and tapping
        // the first entry goes back to the top and leaves 1.
        ViewGroup titles = (ViewGroup) main.findViewById(R.id.ll_titile_holder);
        assertEquals(3, titles.getChildCount());
        titles.getChildAt(0).performClick();
        shown(main, "保洁部");
        assertEquals(1, titles.getChildCount());

        // Picking the other community from inside a department shows that community's top.
        tap(shown(main, "工程部"), false);
        shown(main, "维修组");
        community.performClick();
        // Tapping the community title opens a popup list; option 1 is the other community.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = picker.getContentView().findViewById(R.id.popup_in_survey_option_select_list_view);
        View option = options.getAdapter().getView(1, null, options);
        assertTrue(texts(option).contains("锦绣家园"));
        option.findViewById(R.id.item_popup_in_survey_option_select_ll).performClick();
        shown(main, "安保部");
        assertTrue(screen(main).contains("综合管理部") && !screen(main).contains("维修组"));
        assertEquals("锦绣家园", community.getText().toString());
        // Switching community resets the breadcrumb to its top entry.
        assertEquals(1, titles.getChildCount());
    }

    @Test
    public void callChatAndSearchColleagues() throws Exception {
        Activity main = bookTab();
        tap(shown(main, "客服部"), false);
        View zhang = (View) shown(main, "张敏").getParent();
        zhang.findViewById(R.id.iv_call).performClick();
        // The call icon first asks for confirmation; only the confirm button starts the dialer.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The dialer intent is ACTION_DIAL, with the contact's phone number as a tel: URI.
        assertEquals(Intent.ACTION_DIAL + " tel:13800000003", dial.getAction() + " " + dial.getDataString());

        zhang.findViewById(R.id.iv_send_message).performClick();
        Activity chat = chat(started());
        assertTrue(screen(chat).contains("张敏"));
        assertEquals("r1003", chat.getIntent().getData().getQueryParameter("targetId"));
        // Opening a chat adds the colleague to the manager's frequent list for cm001 on the
        // server; runUntil waits because this happens asynchronously.
        runUntil(() -> Store.array(member(MANAGER_UID, "cm001"), "frequent").toString().contains(ZHANG_MIN), 10000);

        ((ViewGroup) main.findViewById(R.id.ll_titile_holder)).getChildAt(0).performClick();
        shown(main, "保洁部");
        // Back at the top level, the contact just messaged is listed with the departments.
        assertTrue(screen(main).contains("张敏"));

        // Search by name or phone; an empty key is refused.
        enter(main, "  ");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        enter(main, "李");
        Intent opened = nextStarted();
        // The keyword travels in the extra named "keyworld".
        assertEquals("李", opened.getStringExtra("keyworld"));
        Activity search = follow(opened);
        assertTrue(search instanceof SearchContactActivity);
        shown(search, "李师傅");
        assertFalse(screen(search).contains("张敏"));
        // Searching again from the results screen by phone number replaces the earlier name
        // matches.
        enter(search, "13800000006");
        shown(search, "刘洋");
        assertFalse(screen(search).contains("李师傅"));
    }

    @Test
    public void detailsAndAManagerRemovesAnEmployee() throws Exception {
        loginAs(WORKER, WORKER_PASSWORD);
        Activity detail = launch(EmployeeDetailActivity.class, new Intent().putExtra("personId", ZHANG_MIN));
        shown(detail, "客服专员");
        detail.findViewById(R.id.tv_confirm).performClick();
        // A worker may not delete a colleague: the screen stays open and the membership remains.
        runUntil(() -> "无权限操作".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(detail.isFinishing());
        assertTrue(member(ZHANG_MIN, "cm001") != null);

        loginAs(MANAGER, MANAGER_PASSWORD);
        // The address book is also reachable as its own activity, outside the main tab.
        Activity book = launch(AddressBookActivity.class, new Intent());
        tap(shown(book, "保洁部"), false);
        tap(shown(book, "吴刚"), false);
        Activity wu = follow(started());
        // Waits until the detail has loaded its fields.
        shown(wu, "2024-06-18");
        assertTrue(screen(wu).containsAll(Arrays.asList("吴刚", "13800000009", "保洁部", "保洁员")));
        wu.findViewById(R.id.tv_confirm).performClick();
        runUntil(wu::isFinishing, 10000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deletion removes the cm001 membership on the server and closes the detail screen.
        assertNull(member(WU_GANG, "cm001"));

        ((ViewGroup) book.findViewById(R.id.ll_titile_holder)).getChildAt(0).performClick();
        tap(shown(book, "保洁部"), false);
        shown(book, "陈静");
        assertFalse(screen(book).contains("吴刚"));
        // The search screen can also be launched directly with the keyword extra; the removed
        // person no longer matches.
        shown(launch(SearchContactActivity.class, new Intent().putExtra("keyworld", "吴刚")), "暂无相关联系人");
        // Gone from the community, his details are no longer found.
        Activity again = launch(EmployeeDetailActivity.class, new Intent().putExtra("personId", WU_GANG));
        // With the membership gone, the detail request fails with the server's error text, and the
        // name field stays empty.
        runUntil(() -> "无法找到相关资源或者无效的接口请求地址".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertEquals("", ((TextView) again.findViewById(R.id.tv_name)).getText().toString());
    }
}
