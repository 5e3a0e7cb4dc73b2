/*
 * Checks the repair screens against the server's store. A worker reports a public-area repair
 * through the form's checks, finds it in the "mine" and "all" record pages, opens its detail and
 * deletes it by a long press. Deletion fails when the store already marks the record deleted. The
 * worker's to-do lists lead to the receipt screen and to history, and the manager's dispatch,
 * status, history and assigned lists are filtered by their intent extras. Repairs are seeded with
 * addRepair and set before login, and rows are found by their content text. The private helpers
 * fill and submit a receipt, and read a stored repair by its content under the store's lock.
 */
package com.obbetro.znwg.repair;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonObject;
import com.obbetro.znwg.R;
import com.obbetro.znwg.ui.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Store;
import stub.server.StubServer;

import static org.junit.Assert.*;

/** The public-area repair report with its lists, and the other repair lists as their hosts start them. */
@RunWith(RobolectricTestRunner.class)
public class RepairListsTest extends RepairTestBase {

    @Test
    public void workerReportsAPublicRepairAndFindsItInHisRecords() throws Exception {
        loginAs(WORKER, WORKER_PASSWORD);
        String address = unique("3幢单元门");
        String content = unique("门禁闭门器坏了");
        Activity add = launch(AddPublicAreaRepairActivity.class, new Intent());
        View commit = add.findViewById(R.id.bt_commit);
        // Each tap on the empty form shows the message for the first field still missing: the
        // address, then the type, then the content.
        click(commit);
        assertToast("请填写报修地址");
        ((EditText) add.findViewById(R.id.add_public_area_repair_address)).setText(address);
        click(commit);
        assertToast("请选择报修类型");
        // The fault types come from the server when the form opens.
        final PopupWindow before = latestPopup();
        runUntil(() -> {
            click(add.findViewById(R.id.ll_chose_type));
            return latestPopup() != before;
        }, 10000);
        // The server is expected to supply five fault types.
        assertEquals(5, options().size());
        pick(add.findViewById(R.id.ll_chose_type), "门窗维修");
        assertEquals("门窗维修", ((TextView) add.findViewById(R.id.tv_type)).getText().toString());
        click(commit);
        assertToast("请填写报修内容");
        ((EditText) add.findViewById(R.id.add_public_area_repair_content_et)).setText(content);
        addPhoto(add, add.findViewById(R.id.add_public_area_repair_select_img));
        click(commit);
        // The form finishes after the server accepts the report, and only then is the success
        // toast checked.
        runUntil(add::isFinishing, 10000);
        assertToast("提交成功!");
        JsonObject stored = find(content);
        assertEquals("公共", Store.str(stored, "reportType"));
        assertEquals(WORKER_UID, Store.str(stored, "reporterUid"));
        assertEquals(address, Store.str(stored, "roomInfo"));
        assertEquals("门窗维修", Store.str(stored, "dispatchType"));
        // A newly reported repair is stored with status "待派单".
        assertEquals("待派单", Store.str(stored, "status"));
        assertEquals(1, stored.getAsJsonArray("repairImagesAry").size());
        // The stored repairId is kept so it can be compared with the detail screen's extra.
        String id = Store.str(stored, "repairId");

        // 报修记录: mine holds it and not the manager's; all holds both.
        Activity form = launch(AddPublicAreaRepairActivity.class, new Intent());
        Activity records = follow(clickStarts(form.findViewById(R.id.common_title_right_tv), PublicAreaRepairActivity.class));
        // Page 0 of vp_repair is "mine", and page 1 is "all".
        RecyclerView mine = list(page(records, R.id.vp_repair, 0), R.id.rv_public_repair);
        View row = waitRow(mine, content);
        assertTrue(texts(row).contains("待派单"));
        assertNull(row(mine, "2幢电梯楼层按钮失灵"));
        RecyclerView all = list(page(records, R.id.vp_repair, 1), R.id.rv_public_repair);
        waitRow(all, content);
        waitRow(all, "2幢电梯楼层按钮失灵");

        Intent toDetail = clickStarts(row(mine, content), PublicAreaRepairDetailsActivity.class);
        assertEquals(id, toDetail.getStringExtra("repairId"));
        Activity detail = follow(toDetail);
        waitText(detail, content);
        assertTrue(shows(detail, address) && shows(detail, "门窗维修") && shows(detail, "李师傅提交了公区报修"));
        // The one photo added on the form is shown on the detail.
        assertEquals(1, photos(detail, R.id.public_area_details_repair_img));

        // Only my records can be deleted, by a long press.
        Dialog last = ShadowDialog.getLatestDialog();
        row(all, content).performLongClick();
        assertSame(last, ShadowDialog.getLatestDialog());
        row(mine, content).performLongClick();
        // confirm returns the dialog's message; the row then leaves the list.
        assertEquals("确定要删除该条目?", confirm());
        runUntil(() -> row(mine, content) == null, 10000);
        // Deleting marks the stored repair with publicDeleted "true" instead of removing it, so
        // find still returns it.
        assertEquals("true", Store.str(find(content), "publicDeleted"));
    }

    @Test
    public void deletingARecordTheServerNoLongerHasFails() throws Exception {
        String content = unique("路灯不亮");
        // The seeded repair is then changed into the worker's own public report, so it shows on
        // the "mine" page.
        String id = addRepair("待派单", content);
        set(id, "reportType", "公共");
        set(id, "reporterUid", WORKER_UID);
        loginAs(WORKER, WORKER_PASSWORD);
        Activity records = launch(PublicAreaRepairActivity.class, new Intent());
        RecyclerView mine = list(page(records, R.id.vp_repair, 0), R.id.rv_public_repair);
        View row = waitRow(mine, content);
        set(id, "publicDeleted", "true");
        row.performLongClick();
        confirm();
        waitToast("删除失败");
    }

    @Test
    public void workerToDoListsLeadToReceiptAndHistory() throws Exception {
        String content = unique("空调漏水");
        String id = addRepair("维修中", content);
        String other = unique("阳台地漏堵塞");
        addRepair("维修中", other);
        loginAs(WORKER, WORKER_PASSWORD);

        Activity todo = launch(RepairTodoActivity.class, new Intent());
        RecyclerView rv = todo.findViewById(R.id.rv_repair);
        View row = waitRow(rv, content);
        // The reassign button is hidden on this worker's list.
        assertEquals(View.GONE, row.findViewById(R.id.tv_reassign).getVisibility());
        assertEquals(id, clickStarts(row, RepairDetaiActivity.class).getStringExtra("repairId"));
        // The row is looked up again before its receipt button is tapped.
        Intent toReceipt = clickStarts(row(rv, content).findViewById(R.id.tv_receipt), RepairReceiptActivity.class);
        Activity receipt = follow(toReceipt);
        submitReceipt(receipt, content);
        // The receipt's RESULT_OK makes the list read itself again.
        returnTo(todo, toReceipt, receipt);
        // Only the receipted repair leaves the list; the other one, also "维修中", stays.
        runUntil(() -> row(rv, content) == null && row(rv, other) != null, 10000);

        ((XTabLayout) todo.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Tab 1 lists handled repairs; their detail takes "reportId", not "repairId".
        assertEquals(id, clickStarts(waitRow(rv, content), RepairHistoryDetailActivity.class).getStringExtra("reportId"));

        // 报修待办 in tabs: 未处理 and 已处理.
        Activity tabs = launch(TablayoutSelectActivity.class, new Intent().putExtra("title", "报修待办"));
        waitRow(list(page(tabs, R.id.view_pager, 0), R.id.rv_repair), other);
        View done = waitRow(list(page(tabs, R.id.view_pager, 1), R.id.rv_repair), content);
        assertEquals(id, clickStarts(done, RepairHistoryDetailActivity.class).getStringExtra("reportId"));
    }

    @Test
    public void managerDispatchAndStatisticsLists() throws Exception {
        String fresh = unique("单元门禁失灵");
        String freshId = addRepair("待派单", fresh);
        String repairing = unique("消防栓漏水");
        addRepair("维修中", repairing);
        String finished = unique("水表井盖松动");
        String finishedId = addRepair("已完成", finished);
        loginAs(MANAGER, MANAGER_PASSWORD);
        // The first ten characters of NOW are used as the searchTime filter.
        String today = NOW.substring(0, 10);

        // Type "1" lists only repairs waiting for dispatch, so the "维修中" repair is absent.
        Activity toDispatch = launch(RepairDispatchListActivity.class, new Intent().putExtra("type", "1"));
        assertTrue(shows(toDispatch, "报修派单"));
        View row = waitRow((RecyclerView) toDispatch.findViewById(R.id.rv_repair_dispatch), fresh);
        assertNull(row((RecyclerView) toDispatch.findViewById(R.id.rv_repair_dispatch), repairing));
        assertEquals(freshId, clickStarts(row.findViewById(R.id.tv_receipt), RepairDispachDetailActivity.class).getStringExtra("reportId"));
        // The row is looked up again before its cancel button is tapped.
        row = row((RecyclerView) toDispatch.findViewById(R.id.rv_repair_dispatch), fresh);
        assertEquals(freshId, clickStarts(row.findViewById(R.id.tv_cancel), CancelDispatchOrderActivity.class).getStringExtra("reportId"));

        // Type "2" with status "1" lists repairs in progress and leaves out the one waiting for
        // dispatch.
        Activity byStatus = launch(RepairDispatchListActivity.class,
                new Intent().putExtra("type", "2").putExtra("status", "1").putExtra("searchTime", today));
        assertTrue(shows(byStatus, "报修未处理"));
        waitRow((RecyclerView) byStatus.findViewById(R.id.rv_repair_dispatch), repairing);
        assertNull(row((RecyclerView) byStatus.findViewById(R.id.rv_repair_dispatch), fresh));

        // Status "2" on the history screen shows the finished repair.
        Activity history = launch(RepairHistoryActivity.class, new Intent().putExtra("status", "2").putExtra("searchTime", today));
        assertTrue(shows(history, "报修已回单"));
        View done = waitRow((RecyclerView) history.findViewById(R.id.rv_repair_history), finished);
        assertEquals(finishedId, clickStarts(done, RepairHistoryDetailActivity.class).getStringExtra("reportId"));

        // 报修已派工: a receipt from its row reads the list again.
        Activity assigned = launch(StatisticsRepairTodoActivity.class, new Intent().putExtra("status", "1").putExtra("searchTime", today));
        RecyclerView rv = assigned.findViewById(R.id.rv_repair);
        Intent toReceipt = clickStarts(waitRow(rv, repairing).findViewById(R.id.tv_receipt), RepairReceiptActivity.class);
        Activity receipt = follow(toReceipt);
        submitReceipt(receipt, repairing);
        returnTo(assigned, toReceipt, receipt);
        runUntil(() -> row(rv, repairing) == null, 10000);
    }

    /**
     * Waits for the receipt to load the repair's content, fills in the result, adds one photo,
     * submits, and returns once the screen finishes.
     */
    private static void submitReceipt(Activity receipt, String content) throws Exception {
        waitText(receipt, content);
        ((EditText) receipt.findViewById(R.id.tv_repair_result)).setText("已处理好");
        addPhoto(receipt, receipt.findViewById(R.id.bga_result));
        click(receipt.findViewById(R.id.common_title_right_tv));
        runUntil(receipt::isFinishing, 10000);
    }

    /**
     * The stored repair is matched on dispatchContent and deep-copied under the store's lock.
     */
    private static JsonObject find(String content) {
        Store s = StubServer.store();
        synchronized (s) {
            return s.find("repairs", "dispatchContent", content).deepCopy();
        }
    }
}
