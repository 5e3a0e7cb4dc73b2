package com.obbetro.znwg.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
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
import com.obbetro.znwg.ui.activity.SearchContactActivity;
import com.obbetro.znwg.ui.fragment.AddressBookFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.rong.imkit.activity.ConversationActivity;
import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The address book (AddressBookFragment, AddressBookActivity), its search and a colleague's details. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest extends AppTestBase {

    private static final String ZHANG_MIN = "6a1f0c2e-0003-4b7d-9e21-5c0a00000003";
    private static final String WU_GANG = "6a1f0c2e-0009-4b7d-9e21-5c0a00000009";

    /** The address-book tab of the main screen, opened as a person taps it. */
    static View bookTab(Activity main) throws Exception {
        main.findViewById(R.id.main_address_book).performClick();
        passTime(100);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof AddressBookFragment) return f.getView();
        }
        throw new AssertionError("no address book");
    }

    /** Waits until the list shows a row with this text and returns that row. */
    static View row(final View screen, final String text) throws Exception {
        final View[] found = new View[1];
        runUntil(() -> {
            RecyclerView rv = list(screen);
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) found[0] = rv.getChildAt(i);
            }
            return found[0] != null;
        }, 10000);
        return found[0];
    }

    static RecyclerView list(View screen) {
        RecyclerView rv = screen.findViewById(R.id.rv_address_book);
        return rv != null ? rv : (RecyclerView) screen.findViewById(R.id.rv_contacts);
    }

    /** The texts of the list's rows, after the list settled. */
    static List<String> rowTexts(View screen) throws Exception {
        passTime(100);
        return texts(list(screen));
    }

    static ViewGroup titles(View screen) {
        return screen.findViewById(R.id.ll_titile_holder);
    }

    static void enter(View screen, String text) {
        EditText search = screen.findViewById(R.id.et_search);
        search.setText(text);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    static JsonObject account(String uid) {
        synchronized (StubServer.store()) {
            return StubServer.store().accountByUid(uid).deepCopy();
        }
    }

    @Test
    public void bookDrillsDownAndBackAndSwitchesCommunityWithThePicker() throws Exception {
        View book = bookTab(loginAs(MANAGER, MANAGER_PASSWORD));
        assertEquals("翠湖花园", ((TextView) book.findViewById(R.id.common_title_tv)).getText().toString());
        // departmentCount counts the people below a department: 工程部 has 赵强 and 维修组's two.
        assertTrue(texts(row(book, "客服部")).contains("2"));
        assertTrue(texts(row(book, "工程部")).contains("3"));

        row(book, "工程部").performClick();
        row(book, "赵强");
        row(book, "维修组").performClick();
        row(book, "刘洋");
        assertTrue(rowTexts(book).contains("李师傅"));
        assertFalse(rowTexts(book).contains("赵强"));
        assertEquals(3, titles(book).getChildCount());

        titles(book).getChildAt(0).performClick();
        row(book, "保洁部");
        assertEquals(1, titles(book).getChildCount());

        // Picking the other community from inside a department shows that community's top.
        row(book, "工程部").performClick();
        row(book, "维修组");
        book.findViewById(R.id.common_title_tv).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = picker.getContentView().findViewById(R.id.popup_in_survey_option_select_list_view);
        View option = options.getAdapter().getView(1, null, options);
        assertTrue(texts(option).contains("锦绣家园"));
        option.findViewById(R.id.item_popup_in_survey_option_select_ll).performClick();
        row(book, "安保部");
        assertTrue(rowTexts(book).contains("综合管理部"));
        assertFalse(rowTexts(book).contains("维修组"));
        assertEquals("锦绣家园", ((TextView) book.findViewById(R.id.common_title_tv)).getText().toString());
        assertEquals(1, titles(book).getChildCount());
    }

    @Test
    public void callAndChatWithAColleagueWhoThenIsAFrequentContact() throws Exception {
        View book = bookTab(loginAs(MANAGER, MANAGER_PASSWORD));
        row(book, "客服部").performClick();
        View zhang = row(book, "张敏");

        zhang.findViewById(R.id.iv_call).performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        sure.findViewById(R.id.btn_sure).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());

        zhang.findViewById(R.id.iv_send_message).performClick();
        Activity chat = follow(nextStarted());
        assertTrue(chat instanceof ConversationActivity);
        assertTrue(texts(chat.getWindow().getDecorView()).contains("张敏"));
        assertEquals("r1003", chat.getIntent().getData().getQueryParameter("targetId"));
        runUntil(() -> Store.array(StubServer.store().membership(account(MANAGER_UID), "cm001"), "frequent")
                .toString().contains(ZHANG_MIN), 10000);

        titles(book).getChildAt(0).performClick();
        row(book, "保洁部");
        assertTrue(rowTexts(book).contains("张敏"));
    }

    static final String MANAGER_UID = "6a1f0c2e-0001-4b7d-9e21-5c0a00000001";

    @Test
    public void searchFindsColleaguesByNameAndRefusesAnEmptyKey() throws Exception {
        View book = bookTab(loginAs(MANAGER, MANAGER_PASSWORD));
        row(book, "客服部");
        enter(book, "  ");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        enter(book, "李");
        Intent started = nextStarted();
        assertEquals("李", started.getStringExtra("keyworld"));
        Activity search = follow(started);
        assertTrue(search instanceof SearchContactActivity);
        View screen = search.getWindow().getDecorView();
        row(screen, "李师傅");
        assertFalse(rowTexts(screen).contains("张敏"));

        enter(screen, "13800000006");
        row(screen, "刘洋");
        assertFalse(rowTexts(screen).contains("李师傅"));
    }

    @Test
    public void detailsShowAndAManagerRemovesAnEmployeeWhoIsThenGone() throws Exception {
        loginAs(WORKER, WORKER_PASSWORD);
        Activity detail = launch(EmployeeDetailActivity.class, new Intent().putExtra("personId", ZHANG_MIN));
        runUntil(() -> "张敏".equals(((TextView) detail.findViewById(R.id.tv_name)).getText().toString()), 10000);
        detail.findViewById(R.id.tv_confirm).performClick();
        runUntil(() -> "无权限操作".equals(ShadowToast.getTextOfLatestToast()), 10000);
        assertFalse(detail.isFinishing());
        assertTrue(StubServer.store().membership(account(ZHANG_MIN), "cm001") != null);

        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity book = launch(AddressBookActivity.class, new Intent());
        View screen = book.getWindow().getDecorView();
        row(screen, "保洁部").performClick();
        row(screen, "吴刚").performClick();
        Activity wu = follow(nextStarted());
        assertTrue(wu instanceof EmployeeDetailActivity);
        runUntil(() -> texts(wu.getWindow().getDecorView()).contains("吴刚"), 10000);
        List<String> shown = texts(wu.getWindow().getDecorView());
        assertTrue(shown.containsAll(java.util.Arrays.asList("13800000009", "保洁部", "保洁员", "2024-06-18")));

        wu.findViewById(R.id.tv_confirm).performClick();
        runUntil(wu::isFinishing, 10000);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.store().membership(account(WU_GANG), "cm001"));

        titles(screen).getChildAt(0).performClick();
        row(screen, "保洁部").performClick();
        row(screen, "陈静");
        assertFalse(rowTexts(screen).contains("吴刚"));
        Activity search = launch(SearchContactActivity.class, new Intent().putExtra("keyworld", "吴刚"));
        runUntil(() -> texts(search.getWindow().getDecorView()).contains("暂无相关联系人"), 10000);

        // Gone from the community, his details are no longer found.
        Activity again = launch(EmployeeDetailActivity.class, new Intent().putExtra("personId", WU_GANG));
        runUntil(() -> ShadowToast.getTextOfLatestToast().equals("无法找到相关资源或者无效的接口请求地址"), 10000);
        assertEquals("", ((TextView) again.findViewById(R.id.tv_name)).getText().toString());
    }
}
