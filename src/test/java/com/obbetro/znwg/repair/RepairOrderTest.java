/*
 * Tests that take repair orders through the screens for dispatching, cancelling, grabbing,
 * completing, reassigning and reviewing. Each test puts a repair with a chosen status and a unique
 * content text into the StubServer store, logs in as the manager or the worker, and moves between
 * screens by checking which activity a tap starts and then following that intent. The checks cover
 * the toasts each screen shows and the repair's fields in the store afterwards. Results are passed
 * back with returnTo, starting at the innermost screen, so that each list can drop or refresh its
 * row. Several submit buttons only act once the screen's own order-status request has answered, so
 * the tests wait for the orderStatusRes field first.
 */
package com.obbetro.znwg.repair;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.*;

/** A repair's jobs from the screens the home tiles open: dispatch, cancel, grab, receipt, reassign, history. */
@RunWith(RobolectricTestRunner.class)
public class RepairOrderTest extends RepairTestBase {

    /**
     * Opens the manager's dispatch screen with the extra type "1". Every manager test calls it
     * only after loginAs.
     */
    private static Activity dispatchTabs() {
        return launch(RepairToDispatchActivity.class, new Intent().putExtra("type", "1"));
    }

    /**
     * The tests use these page indexes: 0 for new orders, 1 for orders under repair, 2 for
     * finished ones and 3 for cancelled ones.
     */
    private static RecyclerView dispatchTab(Activity tabs, int index) {
        return list(page(tabs, R.id.dispatch_view_pager, index), R.id.rv_repair);
    }

    @Test
    public void managerDispatchesANewRepairToAnEmployee() throws Exception {
        // The content is made unique so that this repair's row can be found by its text among the
        // other rows.
        String content = unique("厨房水管漏水");
        String id = addRepair("待派单", content);
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity tabs = dispatchTabs();
        RecyclerView newTasks = dispatchTab(tabs, 0);

        // The row must open the dispatch detail, carrying the repair's id under "reportId".
        Intent toDetail = clickStarts(waitRow(newTasks, content), DispatchOrderDetailActivity.class);
        assertEquals(id, toDetail.getStringExtra("reportId"));
        Activity detail = follow(toDetail);
        waitText(detail, content);

        Intent toDispatch = clickStarts(detail.findViewById(R.id.tv_dispatch), RepairDispachDetailActivity.class);
        Activity dispatch = follow(toDispatch);
        waitText(dispatch, content);
        View submit = dispatch.findViewById(R.id.common_title_right_tv);
        // Submitting with nothing picked is refused. The principal is checked before the finish
        // time, so the toasts come in that order.
        click(submit);
        assertToast("请选择负责人");
        pick(dispatch.findViewById(R.id.ll_principal), "李师傅");
        assertEquals("李师傅", ((TextView) dispatch.findViewById(R.id.tv_principal)).getText().toString());
        click(submit);
        assertToast("请选择完成时间");
        pickTime(dispatch.findViewById(R.id.ll_finish_time));
        String time = ((TextView) dispatch.findViewById(R.id.tv_finish_time)).getText().toString();
        // The picked time is saved with its seconds set to 00, for example "2024-05-01 14:30:00".
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:00"));
        // submit waits for the order's status, a request of its own
        runUntil(() -> field(dispatch, "orderStatusRes") != null, 10000);
        // With the status known and both fields filled in, the submit goes through and the screen
        // closes itself.
        click(submit);
        runUntil(dispatch::isFinishing, 10000);
        assertToast("提交成功");

        // The store now holds the dispatch: the status is under repair, the worker's uid is set,
        // the shown time is saved, and the first trace record names both people.
        assertEquals("维修中", field(id, "status"));
        assertEquals(WORKER_UID, field(id, "EmployeeId"));
        assertEquals(time, field(id, "completionTime"));
        assertTrue(repair(id).getAsJsonArray("traceRecordAry").get(0).toString().contains("王经理派单给李师傅"));

        // The result goes back through the detail to the list, which drops the row; 维修中 shows it.
        returnTo(detail, toDispatch, dispatch);
        // The dispatch screen's result is handed back first, then the detail's. Doing it in the
        // other order would skip the detail's handling.
        returnTo(tabs, toDetail, detail);
        assertNull(row(newTasks, content));
        // The dispatched order now shows on the under-repair tab with its principal.
        assertTrue(texts(waitRow(dispatchTab(tabs, 1), content)).contains("负责人: 李师傅"));
    }

    @Test
    public void dispatchFollowsTheOrderStatus() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        // Under repair: confirmed first. To the employee who has it the server answers "报修已派单",
        // which counts as done; to another one it moves.
        String repairing = addRepair("维修中", unique("窗户关不严"));
        // The same repair under repair is dispatched twice: first to the worker who already has
        // it, then to someone else. Both rounds need a confirmation before the screen closes.
        for (String who : new String[]{"李师傅", "刘洋"}) {
            Activity a = launch(RepairDispachDetailActivity.class, new Intent().putExtra("reportId", repairing).putExtra("position", 0));
            pick(a.findViewById(R.id.ll_principal), who);
            pickTime(a.findViewById(R.id.ll_finish_time));
            runUntil(() -> field(a, "orderStatusRes") != null, 10000);
            click(a.findViewById(R.id.common_title_right_tv));
            assertEquals("维修中,是否继续派单?", confirm());
            runUntil(a::isFinishing, 10000);
            assertToast("提交成功");
            // Each round the principal's name in the store follows whoever was picked.
            assertEquals(who, field(repairing, "EmployeeName"));
        }
        assertTrue(field(repairing, "completionTime").endsWith(":00"));

        // Cancelled: the status is shown and nothing is sent.
        String cancelled = addRepair("已取消", unique("门铃不响"));
        Activity a = launch(RepairDispachDetailActivity.class, new Intent().putExtra("reportId", cancelled).putExtra("position", 0));
        pick(a.findViewById(R.id.ll_principal), "李师傅");
        pickTime(a.findViewById(R.id.ll_finish_time));
        runUntil(() -> field(a, "orderStatusRes") != null, 10000);
        // For a cancelled order only the status is shown as a toast. The screen stays open and
        // completionTime stays empty, so nothing was saved.
        click(a.findViewById(R.id.common_title_right_tv));
        assertToast("已取消");
        assertFalse(a.isFinishing());
        assertEquals("", field(cancelled, "completionTime"));
    }

    @Test
    public void managerCancelsADispatchOrder() throws Exception {
        String content = unique("楼道灯不亮");
        String id = addRepair("待派单", content);
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity tabs = dispatchTabs();
        RecyclerView newTasks = dispatchTab(tabs, 0);
        View row = waitRow(newTasks, content);
        // A new order's row has a 取消订单 button, which lives in the view with the tv_reassign id.
        assertTrue(texts(row).contains("取消订单"));
        Intent toCancel = clickStarts(row.findViewById(R.id.tv_reassign), CancelDispatchOrderActivity.class);
        Activity cancel = follow(toCancel);
        waitText(cancel, content);
        // submit does nothing until the order's status (a request of its own) has arrived
        runUntil(() -> field(cancel, "orderStatusRes") != null, 10000);
        // The order status has arrived, but an empty reason is still refused.
        click(cancel.findViewById(R.id.common_title_right_tv));
        assertToast("请填写取消原因");
        ((EditText) cancel.findViewById(R.id.et_cancle_reason)).setText("业主已自行修好");
        click(cancel.findViewById(R.id.common_title_right_tv));
        runUntil(cancel::isFinishing, 10000);
        assertToast("取消成功");
        assertEquals("已取消", field(id, "status"));
        assertEquals("业主已自行修好", field(id, "cancelReason"));

        returnTo(tabs, toCancel, cancel);
        // The cancelled order leaves the new-orders tab and shows on tab 3. Its info screen takes
        // the id under "repairId" rather than "reportId".
        assertNull(row(newTasks, content));
        Intent toInfo = clickStarts(waitRow(dispatchTab(tabs, 3), content), RepairCancelActivity.class);
        assertEquals(id, toInfo.getStringExtra("repairId"));
        Activity info = follow(toInfo);
        waitText(info, content);
        assertTrue(shows(info, "王经理取消了报修,原因:业主已自行修好"));

        // A finished repair can't be cancelled: its status is shown and it stays finished.
        String done = addRepair("已完成", unique("已修好的"));
        // A finished order cannot be cancelled. The toast shows its status and the store keeps it
        // finished.
        Activity again = launch(CancelDispatchOrderActivity.class, new Intent().putExtra("reportId", done).putExtra("position", 0));
        waitText(again, "已修好的");
        runUntil(() -> field(again, "orderStatusRes") != null, 10000);
        ((EditText) again.findViewById(R.id.et_cancle_reason)).setText("不需要了");
        click(again.findViewById(R.id.common_title_right_tv));
        assertToast("已完成");
        assertEquals("已完成", field(done, "status"));
    }

    @Test
    public void workerGrabsANewOrder() throws Exception {
        String content = unique("东门道闸");
        String id = addRepair("待派单", content);
        String taken = unique("被抢走的");
        String takenId = addRepair("待派单", taken);
        loginAs(WORKER, WORKER_PASSWORD);
        Activity tabs = launch(RepairToDealActivity.class, new Intent());
        // For the worker, page 0 of view_pager holds the orders open for grabbing.
        RecyclerView pool = list(page(tabs, R.id.view_pager, 0), R.id.rv_repair);

        Intent toGrab = clickStarts(waitRow(pool, content), GrabOrderDetailActivity.class);
        Activity grab = follow(toGrab);
        waitText(grab, content);
        // A successful grab puts the order under repair for the worker and records the assign type
        // as 抢单.
        click(grab.findViewById(R.id.tv_grab_order));
        runUntil(grab::isFinishing, 10000);
        assertToast("恭喜,抢单成功");
        assertEquals("维修中", field(id, "status"));
        assertEquals(WORKER_UID, field(id, "EmployeeId"));
        assertEquals("抢单", field(id, "assignType"));
        returnTo(tabs, toGrab, grab);
        assertNull(row(pool, content));

        // Someone was quicker: the list's own 抢单 button gets the server's answer, the row stays.
        View row = waitRow(pool, taken);
        set(takenId, "status", "维修中");
        click(row.findViewById(R.id.tv_reassign));
        waitToast("手慢了,该报修维修中");
        assertTrue(row(pool, taken) != null);
    }

    @Test
    public void workerCompletesARepairWithAReceipt() throws Exception {
        String content = unique("卫生间灯不亮");
        String id = addRepair("维修中", content);
        loginAs(WORKER, WORKER_PASSWORD);
        Activity tabs = launch(RepairToDealActivity.class, new Intent());
        RecyclerView repairing = list(page(tabs, R.id.view_pager, 1), R.id.rv_repair);

        // On the worker's list, page 1 holds the orders under repair.
        Intent toDetail = clickStarts(waitRow(repairing, content), RepairDetaiActivity.class);
        Activity detail = follow(toDetail);
        waitText(detail, content);
        // The worker's detail offers a receipt and no reassign. The manager's detail at 728 shows
        // the reverse.
        assertEquals(View.VISIBLE, visibility(detail, R.id.tv_receipt));
        assertEquals(View.GONE, visibility(detail, R.id.tv_reassign));

        Intent toReceipt = clickStarts(detail.findViewById(R.id.tv_receipt), RepairReceiptActivity.class);
        Activity receipt = follow(toReceipt);
        waitText(receipt, content);
        View submit = receipt.findViewById(R.id.common_title_right_tv);
        // Checks run in this order: the result text first, then at least one receipt photo.
        click(submit);
        assertToast("请输入报修结果");
        ((EditText) receipt.findViewById(R.id.tv_repair_result)).setText("已更换灯泡");
        click(submit);
        assertToast("请上传回单图片");
        addPhoto(receipt, receipt.findViewById(R.id.bga_result));
        click(submit);
        runUntil(receipt::isFinishing, 10000);
        assertToast("提交成功");
        assertEquals("已完成", field(id, "status"));
        assertEquals("已更换灯泡", field(id, "replyResult"));
        // The first receipt image name must resolve to a non-empty stored picture. The store's
        // lock is held while reading it, as every other store access here does.
        String photo = repair(id).getAsJsonArray("reportImgs").get(0).getAsString();
        Store s = StubServer.store();
        synchronized (s) {
            assertTrue(s.picture(photo).bytes.length > 0);
        }

        returnTo(detail, toReceipt, receipt);
        returnTo(tabs, toDetail, detail);
        // The completed order moves from page 1 to page 2, the finished list.
        assertNull(row(repairing, content));
        waitRow(list(page(tabs, R.id.view_pager, 2), R.id.rv_repair), content);
    }

    @Test
    public void managerReassignsAnOrderUnderRepair() throws Exception {
        String content = unique("暖气不热");
        String id = addRepair("维修中", content);
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity tabs = dispatchTabs();
        RecyclerView repairing = dispatchTab(tabs, 1);
        assertTrue(texts(waitRow(repairing, content)).contains("负责人: 李师傅"));

        Intent toDetail = clickStarts(row(repairing, content), RepairDetaiActivity.class);
        // The manager's list opens the detail with accountType "1".
        assertEquals("1", toDetail.getStringExtra("accountType"));
        Activity detail = follow(toDetail);
        waitText(detail, content);
        assertEquals(View.VISIBLE, visibility(detail, R.id.tv_reassign));
        assertEquals(View.GONE, visibility(detail, R.id.tv_receipt));

        Intent toReassign = clickStarts(detail.findViewById(R.id.tv_reassign), RepairReassignActivity.class);
        Activity reassign = follow(toReassign);
        waitText(reassign, content);
        View submit = reassign.findViewById(R.id.common_title_right_tv);
        click(submit);
        assertToast("请选择负责人");
        pick(reassign.findViewById(R.id.ll_principal), "刘洋");
        // None of the principal picker's choices start with the current principal's name.
        for (String o : options()) assertFalse(o, o.startsWith("李师傅"));
        click(submit);
        assertToast("请选择完成时间");
        pickTime(reassign.findViewById(R.id.ll_finish_time));
        click(submit);
        runUntil(reassign::isFinishing, 10000);
        assertToast("提交成功");
        assertEquals("刘洋", field(id, "EmployeeName"));
        assertTrue(field(id, "completionTime").endsWith(":00"));

        // Result 3 goes up through the detail; the list re-reads the row with its new principal.
        returnTo(detail, toReassign, reassign);
        returnTo(tabs, toDetail, detail);
        // The list reloads the row after the result, so the test polls until it shows the new
        // principal.
        runUntil(() -> row(repairing, content) != null && texts(row(repairing, content)).contains("负责人: 刘洋"), 10000);

        // Finished meanwhile: the server refuses, the screen says so and nothing changes.
        String other = addRepair("维修中", unique("门锁坏了"));
        Activity again = launch(RepairReassignActivity.class, new Intent().putExtra("repairId", other).putExtra("clickPosition", 0));
        waitText(again, "门锁坏了");
        pick(again.findViewById(R.id.ll_principal), "刘洋");
        pickTime(again.findViewById(R.id.ll_finish_time));
        set(other, "status", "已完成");
        click(again.findViewById(R.id.common_title_right_tv));
        waitToast("请求失败");
        assertEquals("李师傅", field(other, "EmployeeName"));

        // A detail opened for statistics (accountType "3") has no bottom bar.
        Activity readOnly = launch(RepairDetaiActivity.class, new Intent().putExtra("repairId", other).putExtra("accountType", "3"));
        // With accountType "3" the detail hides its bottom bar, so neither receipt nor reassign
        // can be reached.
        assertEquals(View.GONE, visibility(readOnly, R.id.ll_repair_details_bottom));
    }

    @Test
    public void managerReviewsAFinishedRepairAndItsEvaluation() throws Exception {
        String content = unique("水龙头滴水");
        String id = addRepair("已完成", content);
        // The evaluation id is derived from the repair id: a repair with id X gets "evX". The
        // evaluation screen must receive exactly this value.
        String evaluateId = "ev" + id;
        set(id, "replyResult", "已更换阀芯");
        set(id, "evaluateId", evaluateId);
        set(id, "evaluate", "4");
        set(id, "evaluateContent", "修得很快,谢谢师傅");
        set(id, "evaluateTime", NOW);
        Store s = StubServer.store();
        synchronized (s) {
            // The image arrays are added to the stored repair while holding the store's lock, so
            // both the history and the evaluation screens have one photo to show.
            s.find("repairs", "repairId", id).add("reportImgs", array("receipt-1.png"));
            s.find("repairs", "repairId", id).add("evaluateImgs", array("evaluate-1.png"));
        }
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity tabs = dispatchTabs();
        RecyclerView done = dispatchTab(tabs, 2);
        View row = waitRow(done, content);

        Intent toHistory = clickStarts(row, RepairHistoryDetailActivity.class);
        assertEquals(id, toHistory.getStringExtra("reportId"));
        Activity history = follow(toHistory);
        waitText(history, "已更换阀芯");
        assertTrue(shows(history, content));
        assertEquals(1, photos(history, R.id.bga_imgs));
        assertEquals(View.VISIBLE, visibility(history, R.id.ll_evalute));
        // The rating bar shows the stored evaluate value "4" as 4 stars.
        assertEquals(4f, ((RatingBar) history.findViewById(R.id.person_repair_details_rating_bar)).getRating(), 0f);
        assertTrue(shows(history, "测试住户提交了报修"));

        // The row's watch-evaluation button starts the evaluation screen, passing the evaluation
        // id rather than the repair id.
        Intent toEvaluation = clickStarts(row(done, content).findViewById(R.id.tv_watch_evaluate), WatchEvaluateInfoActivity.class);
        assertEquals(evaluateId, toEvaluation.getStringExtra("evaluateId"));
        Activity evaluation = follow(toEvaluation);
        waitText(evaluation, "修得很快,谢谢师傅");
        assertTrue(shows(evaluation, "测试住户"));
        assertEquals(1, photos(evaluation, R.id.bga_evaluate_photos));
        assertEquals(4f, ((RatingBar) evaluation.findViewById(R.id.repair_evaluate_rating_bar)).getRating(), 0f);
    }
}
