/*
 * Drives the notice, complaint, industry news, FAQ and feedback screens under Robolectric against
 * the rows held in StubServer's store, and checks both what the screens show and what the store
 * holds afterwards. Each test logs in, launches a screen, fills its widgets through pickTitle and
 * pickTime, and then asserts on toasts and store rows. Store rows are read and changed inside
 * synchronized blocks on the store object, because the server side works on those same objects.
 * newComplaint writes complaints straight into the store, so a screen only sees them when it next
 * loads its list.
 */
package com.obbetro.znwg.community;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.obbetro.znwg.R;
import com.obbetro.znwg.ui.activity.AllNoticeActivity;
import com.obbetro.znwg.ui.activity.ComplainDealActivity;
import com.obbetro.znwg.ui.activity.ComplainDetailsActivity;
import com.obbetro.znwg.ui.activity.FaqActivity;
import com.obbetro.znwg.ui.activity.FaqDetailActivity;
import com.obbetro.znwg.ui.activity.FeedBackRecordDetaiActivity;
import com.obbetro.znwg.ui.activity.FeedbackActivity;
import com.obbetro.znwg.ui.activity.FeedbackHistoryActivity;
import com.obbetro.znwg.ui.activity.IndustryInfoActivity;
import com.obbetro.znwg.ui.activity.IndustryInfoDetailActivity;
import com.obbetro.znwg.ui.activity.NoticeDetailsActivity;
import com.obbetro.znwg.ui.activity.ReleaseNoticeActivity;
import com.obbetro.znwg.ui.activity.TablayoutSelectActivity;
import com.obbetro.znwg.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stub.server.Reply;
import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices, complaints, industry news, FAQ and feedback, through their screens and the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class NoticeComplaintTest extends CommunityTestBase {

    // ------------------------------------------------------------------ notices

    @Test
    public void releasedNoticeShowsInListAndDetail() throws Exception {
        // A manager is used here because the second test shows that a worker's release is refused.
        loginAs(MANAGER, MANAGER_PASSWORD);
        ReleaseNoticeActivity release = launch(ReleaseNoticeActivity.class, new Intent());
        // System.nanoTime makes the content unique, so the later lookups by noticeContent match
        // only the notice released in this run.
        String content = "电梯年检 " + System.nanoTime();
        pickTitle(release, "消防演练");
        // The values follow the wheel order: year, month, day, hour, minute; the store later holds
        // them as "2031-03-01 09:00".
        pickTime(release, R.id.notice_start_time_ll, 2031, 3, 1, 9, 0);
        pickTime(release, R.id.notice_end_time_ll, 2031, 3, 2, 18, 30);
        // The community choices load asynchronously; waiting for both entries means the popup
        // opened next already has rows to click.
        runUntil(() -> ((List<?>) field(release, "chooseCommunityList")).size() == 2, 8000);
        click(release.findViewById(R.id.choose_community_ll));
        clickRows(popupList(), R.id.item_popup_more_option_select_ll, 1);
        click(latestPopup().getContentView().findViewById(R.id.popup_more_option_select_sure_tv));
        // The trailing space is part of the label that the screen builds from the chosen community
        // names.
        assertEquals("锦绣家园 ", text(release, R.id.choose_community_content_tv));
        // Choosing not to pin the notice is what makes the row store isTop "0" and the detail show
        // "否".
        click(release.findViewById(R.id.btnNoTop));
        ((EditText) release.findViewById(R.id.notice_content_et)).setText(content);
        click(release.findViewById(R.id.common_title_right_tv));
        // A successful publish finishes the activity, so waiting for isFinishing is what makes the
        // toast and the stored row ready to check.
        runUntil(release::isFinishing, 8000);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = row("notices", "noticeContent", content);
        assertEquals("消防演练", Store.str(stored, "noticeTitle"));
        assertEquals("2031-03-01 09:00", Store.str(stored, "startTime"));
        assertEquals("0", Store.str(stored, "isTop"));
        // only the community chosen (锦绣家园) has it; the manager there sees it
        synchronized (StubServer.store()) {
            assertEquals(1, StubServer.store().where("notices", "noticeContent", content).size());
            assertEquals("cm002", Store.str(stored, "communityId"));
            // Moving the session to cm002 makes the notice list below load the chosen community's
            // notices, which is where the new notice was stored.
            StubServer.store().session(SPUtils.getString(release, "token", "")).communityId = "cm002";
        }

        Activity list = launch(AllNoticeActivity.class, new Intent());
        // The list shows each notice as "#title# content", so waiting on that full string also
        // checks the title.
        waitText(list, "#消防演练# " + content);
        // The pending started intents are drained first, so that nextStarted returns the intent
        // from this click.
        drain();
        clickText(list, content);
        Activity detail = follow(nextStarted());
        assertTrue(detail instanceof NoticeDetailsActivity);
        waitText(detail, content);
        // Both times are shown just as they were picked, and "否" is how the detail shows an isTop
        // of "0".
        assertTrue(texts(decor(detail)).containsAll(java.util.Arrays.asList("消防演练", "2031-03-01 09:00", "2031-03-02 18:30", "否")));
    }

    @Test
    public void releaseChecksItsFieldsAndTheServerRefusesAWorker() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        ReleaseNoticeActivity release = launch(ReleaseNoticeActivity.class, new Intent());
        View publish = release.findViewById(R.id.common_title_right_tv);
        // Each publish with a field still missing gives one toast. The checks run in a fixed
        // order: title, start time, end time, content, and only then the order of the two times.
        // The test fills one field per step to walk through that order.
        click(publish);
        assertEquals("请选择通知标题", ShadowToast.getTextOfLatestToast());
        pickTitle(release, "停水通知");
        click(publish);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        pickTime(release, R.id.notice_start_time_ll, 2031, 5, 2, 8, 0);
        click(publish);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        // The end time (May 1) lies before the start time (May 2), but it is only refused at 116,
        // after the content is filled in, so the time order is checked last.
        pickTime(release, R.id.notice_end_time_ll, 2031, 5, 1, 8, 0);
        click(publish);
        assertEquals("请输入公告内容", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.notice_content_et)).setText("停水");
        click(publish);
        assertEquals("开始时间不能晚于结束时间", ShadowToast.getTextOfLatestToast());

        // The worker passes every check on the screen; the refusal that follows can only come from
        // the server's reply.
        loginAs(WORKER, WORKER_PASSWORD);
        ReleaseNoticeActivity byWorker = launch(ReleaseNoticeActivity.class, new Intent());
        pickTitle(byWorker, "停水通知");
        pickTime(byWorker, R.id.notice_start_time_ll, 2031, 5, 1, 8, 0);
        pickTime(byWorker, R.id.notice_end_time_ll, 2031, 5, 1, 12, 0);
        ((EditText) byWorker.findViewById(R.id.notice_content_et)).setText("worker notice");
        click(byWorker.findViewById(R.id.common_title_right_tv));
        // The refusal arrives with the server's asynchronous answer, so the test polls for the
        // toast instead of asserting right after the click.
        runUntil(() -> "无权限发布公告".equals(ShadowToast.getTextOfLatestToast()), 8000);
        // A refused release keeps the screen open and adds no row to the store.
        assertFalse(byWorker.isFinishing());
        assertNull(row("notices", "noticeContent", "worker notice"));
    }

    // ------------------------------------------------------------------ complaints

    @Test
    public void handledComplaintMovesToTheHandledTabWithItsResult() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        // newComplaint stores state "1" with the current time, so the complaint shows up on the
        // first tab, the unhandled one.
        JsonObject complaint = newComplaint("垃圾分类不清 " + System.nanoTime(), nowTime());
        String content = Store.str(complaint, "complainContent");
        // The "title" extra is what makes TablayoutSelectActivity show the complaint tabs.
        Intent intent = new Intent().putExtra("title", "投诉建议");
        TablayoutSelectActivity tabs = launch(TablayoutSelectActivity.class, intent);
        waitText(tabs, content);
        drain();
        clickText(tabs, content);
        Intent opened = nextStarted();
        // Rows on the unhandled tab open their detail with type 0; rows on the handled tab open it
        // with type 1 (see 161).
        assertEquals(0, opened.getIntExtra("type", -1));
        ComplainDetailsActivity detail = (ComplainDetailsActivity) follow(opened);
        waitText(detail, content);

        ((EditText) detail.findViewById(R.id.complain_details_result_describe_et)).setText("已安排保洁整改");
        click(detail.findViewById(R.id.common_title_right_tv));
        runUntil(detail::isFinishing, 8000);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Submitting a result moves the store row's state from "1" to "2".
        assertEquals("2", Store.str(complaint, "state"));
        // Robolectric does not pass the detail's result back by itself; handing result code 1 to
        // the tabs screen makes it reload, and the handled complaint then leaves the unhandled
        // list.
        shadowOf(tabs).receiveResult(opened, 1, null);
        runUntil(() -> !texts(decor(tabs)).contains(content), 8000);

        TablayoutSelectActivity again = launch(TablayoutSelectActivity.class, intent);
        ((ViewPager) again.findViewById(R.id.view_pager)).setCurrentItem(1);
        waitText(again, content);
        drain();
        clickText(again, content);
        Intent handled = nextStarted();
        assertEquals(1, handled.getIntExtra("type", -1));
        Activity result = follow(handled);
        // The handled detail shows the result text submitted above.
        waitText(result, "已安排保洁整改");
    }

    @Test
    public void complaintResultChecks() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        JsonObject complaint = newComplaint("车位被占 " + System.nanoTime(), nowTime());
        // The extras are the same ones the tab list passes: type 0 for an unhandled complaint,
        // plus its complainId.
        Intent intent = new Intent().putExtra("type", 0).putExtra("id", Store.str(complaint, "complainId"));
        ComplainDetailsActivity detail = launch(ComplainDetailsActivity.class, intent);
        waitText(detail, Store.str(complaint, "complainContent"));
        // An empty result is refused on the screen itself, before any request is sent.
        click(detail.findViewById(R.id.common_title_right_tv));
        assertEquals("请输入投诉处理结果", ShadowToast.getTextOfLatestToast());

        // Someone else handles it meanwhile: the server refuses a second result.
        synchronized (StubServer.store()) {
            complaint.addProperty("state", "2");
        }
        ((EditText) detail.findViewById(R.id.complain_details_result_describe_et)).setText("已处理");
        click(detail.findViewById(R.id.common_title_right_tv));
        // This refusal comes from the server, whose row already has state "2", so the toast is
        // awaited and the screen stays open.
        runUntil(() -> "该投诉已处理".equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertFalse(detail.isFinishing());
    }

    @Test
    public void complaintListByStateShowsTheMonthOfTheStatistics() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        String now = newComplaint("本月投诉 " + System.nanoTime(), nowTime()).get("complainContent").getAsString();
        // A complaint dated January 2020 falls outside the month of searchTime, so the list for
        // today must leave it out (checked at 195).
        String old = newComplaint("上月投诉 " + System.nanoTime(), "2020-01-03 10:00").get("complainContent").getAsString();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        // Here type is passed as the string "1", for the unhandled list, and "2" selects the
        // handled list; searchTime is today as yyyy-MM-dd.
        Activity open = launch(ComplainDealActivity.class, new Intent().putExtra("type", "1").putExtra("searchTime", today));
        waitText(open, now);
        assertEquals("投诉未处理", text(open, R.id.common_title_tv));
        assertFalse(texts(decor(open)).contains(old));
        Activity handled = launch(ComplainDealActivity.class, new Intent().putExtra("type", "2").putExtra("searchTime", today));
        waitText(handled, "投诉已处理");
        // The handled list shows a complaint that was already handled in the seeded store, while
        // the new complaint, still in state "1", stays off it.
        runUntil(() -> texts(decor(handled)).contains("保安李师傅帮忙搬东西，特此表扬。"), 8000);
        assertFalse(texts(decor(handled)).contains(now));
    }

    // ------------------------------------------------------------------ industry news, FAQ

    @Test
    public void industryArticleOpensIsMarkedReadAndShares() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity list = launch(IndustryInfoActivity.class, new Intent());
        waitText(list, "智慧社区建设指南发布");
        drain();
        clickText(list, "智慧社区建设指南发布");
        Intent opened = nextStarted();
        // The detail is opened with contentId "in002", which is the contextId of the matching row
        // in the industryNews table read at 217.
        assertEquals("in002", opened.getStringExtra("contentId"));
        IndustryInfoDetailActivity detail = (IndustryInfoDetailActivity) follow(opened);
        WebView web = detail.findViewById(R.id.new_show_img_web);
        // The article body reaches the WebView through loadDataWithBaseURL; the test polls until
        // the shadow has recorded such a call.
        runUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 8000);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("指南提出了门禁、安防的建设标准。"));
        // Opening the detail adds the manager's uid to the row's readers array.
        assertTrue(Store.array(row("industryNews", "contextId", "in002"), "readers").toString().contains(uidOf(MANAGER)));

        click(detail.findViewById(R.id.common_title_img));
        clickText(latestPopup().getContentView(), "微信");
        // Choosing a share target closes the popup. passTime then lets any delayed failure toast
        // appear before the test asserts that it did not.
        runUntil(() -> !latestPopup().isShowing(), 2000);
        passTime(100);
        assertFalse("分享失败".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = launch(IndustryInfoActivity.class, new Intent());
        waitText(again, "智慧社区建设指南发布");
        View read = row(again, "智慧社区建设指南发布");
        // Once the user is among the readers, the row's red dot stays GONE when the list is
        // launched again.
        assertEquals(View.GONE, read.findViewById(R.id.iv_red_point).getVisibility());
    }

    @Test
    public void faqListOpensTheAnswer() throws Exception {
        // A worker login is enough for the FAQ, unlike releasing notices.
        loginAs(WORKER, WORKER_PASSWORD);
        Activity list = launch(FaqActivity.class, new Intent());
        waitText(list, "忘记密码怎么办？");
        drain();
        clickText(list, "忘记密码怎么办？");
        Activity detail = follow(nextStarted());
        assertTrue(detail instanceof FaqDetailActivity);
        // The detail's title is the question that was tapped, and its answer is loaded into the
        // WebView.
        assertEquals("忘记密码怎么办？", text(detail, R.id.common_title_tv));
        WebView web = detail.findViewById(R.id.wv_content);
        runUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null, 8000);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("通过手机验证码重设"));
    }

    // ------------------------------------------------------------------ feedback

    @Test
    public void feedbackIsSentAndShowsInTheHistoryWithItsReplyState() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        FeedbackActivity form = launch(FeedbackActivity.class, new Intent());
        ListView options = form.findViewById(R.id.property_complaint_lv);
        runUntil(() -> options.getAdapter() != null, 8000);
        // Submitting with no option chosen and no text typed gives the first toast.
        click(form.findViewById(R.id.comfirm_commit));
        assertEquals("请选择相应条目或输入您的个人意见", ShadowToast.getTextOfLatestToast());
        // The chosen option's text is joined to the typed text with "；", so the stored
        // titleContent is "功能有错误；" followed by the text.
        clickRows(options, R.id.feedback_item_ll, 1);
        String text = "希望支持夜间模式 " + System.nanoTime();
        ((EditText) form.findViewById(R.id.property_complaint_et)).setText(text);
        click(form.findViewById(R.id.comfirm_commit));
        runUntil(form::isFinishing, 8000);
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        assertEquals("功能有错误；" + text, Store.str(row("feedbacks", "titleContent", "功能有错误；" + text), "titleContent"));

        drain();
        // The title's right button on the finished form opens the history; the drain before it
        // keeps nextStarted pointed at that intent.
        click(form.findViewById(R.id.common_title_right_tv));
        Activity history = follow(nextStarted());
        assertTrue(history instanceof FeedbackHistoryActivity);
        waitText(history, "功能有错误；" + text);
        // Seeded feedback that has a reply is listed in the same "option；text" form.
        assertTrue(texts(decor(history)).contains("加载速度慢；报修列表打开较慢"));
        drain();
        clickText(history, text);
        Activity pending = follow(nextStarted());
        // Feedback without a reply opens a detail that shows the pending message.
        waitText(pending, "平台受理中,请稍后!");
        clickText(history, "报修列表打开较慢");
        Activity replied = follow(nextStarted());
        assertTrue(replied instanceof FeedBackRecordDetaiActivity);
        // Feedback that has a reply opens FeedBackRecordDetaiActivity, which shows the reply after
        // its heading.
        waitText(replied, "平台客服回复:");
        assertTrue(texts(decor(replied)).contains("已优化列表加载，感谢反馈。"));
    }

    // ------------------------------------------------------------------ helpers

    static void pickTitle(ReleaseNoticeActivity a, String title) throws Exception {
        // The click is repeated until a popup is showing, because an early click may come before
        // the title options have loaded.
        runUntil(() -> {
            click(a.findViewById(R.id.notice_title_ll));
            return latestPopup() != null && latestPopup().isShowing();
        }, 8000);
        ListView list = popupList();
        // Each row is built fresh from the adapter, and the click goes to its inner layout, the
        // view that handles the selection.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            if (texts(item).contains(title)) item.findViewById(R.id.item_popup_in_survey_option_select_ll).performClick();
        }
        // The chosen title must now show in the title row, or the helper fails.
        assertEquals(title, text(a, R.id.notice_title_content_tv));
    }

    /** Opens the time popup of a row, turns its wheels (month 1-12) and confirms. */
    static void pickTime(Activity a, int rowId, int... values) {
        click(a.findViewById(rowId));
        // The wheels are collected in layout order, so the values map in turn onto year, month,
        // day, hour and minute.
        List<NumberPicker> wheels = findAll(latestPopup().getContentView(), NumberPicker.class, new ArrayList<>());
        // Fewer values leave the remaining wheels as they are, while more values than wheels
        // throws an IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        click(latestPopup().getContentView().findViewById(R.id.tv_ensure));
    }

    /**
     * The minute-precision format matches the complaintTime values the screens compare and show.
     */
    static String nowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date());
    }

    /** A resident's complaint in 翠湖花园 (they come from outside the app). */
    static JsonObject newComplaint(String content, String time) {
        // The row is built and added while holding the store lock, so the server never sees a
        // half-added complaint. It gets a new "cpt" id, community cm001 and state "1", which means
        // unhandled.
        Store store = StubServer.store();
        synchronized (store) {
            JsonObject c = Reply.obj("complainId", store.newId("cpt"), "communityId", "cm001", "state", "1",
                    "complainType", "投诉", "complainPeo", "赵敏", "complainPhone", "13900000999",
                    "complainContent", content, "complainTime", time);
            store.table("complaints").add(c);
            return c;
        }
    }
}
