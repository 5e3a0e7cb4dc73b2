/*
 * Drives the patrol screens end to end under Robolectric against the server's store. A worker logs
 * in, opens the day's task list, scans a point's QR code, fills and submits its form, then checks
 * the stored visit, the detail's visited state and the records screens. A second test keeps the
 * result on the device while the network is off and uploads it later from the records list. A
 * third checks that the scanner refuses codes outside the task, both online and offline. Task ids
 * are built as plan id, underscore and today's date, and the visit helper splits them back on that
 * underscore.
 */
package com.obbetro.znwg.patrol;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obbetro.znwg.R;
import com.obbetro.znwg.ui.activity.AddPublicAreaRepairActivity;
import com.obbetro.znwg.ui.activity.InspectActivity;
import com.obbetro.znwg.ui.activity.InspectionRecordActivity;
import com.obbetro.znwg.ui.activity.InspectionTaskActivity;
import com.obbetro.znwg.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.text.SimpleDateFormat;
import java.util.Date;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A scheduled patrol, online and offline, its records and the upload of kept results. */
@RunWith(RobolectricTestRunner.class)
public class PatrolJobsTest extends PatrolTestBase {

    /**
     * The uid the server is expected to store on visits made by the logged-in worker; the first
     * test compares the visit's "uid" field to it.
     */
    static final String WORKER_UID = "6a1f0c2e-0002-4b7d-9e21-5c0a00000002";

    /**
     * Year, month and day digits with no separators, in the JVM's default time zone; every task id
     * in these tests ends with this string.
     */
    static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    @Test
    public void patrolPointIsScannedFilledAndSubmittedThenVisitedAndRecorded() throws Exception {
        loginAs(WORKER, WORKER_PASSWORD);
        Activity tasks = launch(InspectionTaskActivity.class, new Intent());
        waitFor(tasks, "设备房夜间巡检");
        // Row 0 of the task list is expected to be plan pl001, as the assertion on the started
        // intent's taskId shows.
        click(row(tasks, (RecyclerView) tasks.findViewById(R.id.rv_inspect), 0));
        Intent toDetail = nextStarted();
        String taskId = "pl001_" + today();
        assertEquals(taskId, toDetail.getStringExtra("taskId"));
        Activity detail = follow(toDetail);
        waitFor(detail, "1幢大堂");

        // Tapping the title image starts the scanner, which the next line follows.
        click(detail.findViewById(R.id.common_title_img));
        Activity scanner = follow(nextStarted());
        assertTrue(scanner instanceof InspectActivity);
        // The point code's patrolId ip001 comes back as the form's addressId extra.
        scan(pointCode("ip001", "1幢大堂", "公共区域"));
        Intent toForm = nextStarted();
        assertEquals("ip001", toForm.getStringExtra("addressId"));
        Activity form = follow(toForm);
        waitFor(form, "消防设施");

        File picture = photo("lobby-" + System.nanoTime() + ".jpg");
        BGASortableNinePhotoLayout photos = find(form.getWindow().getDecorView(), BGASortableNinePhotoLayout.class);
        // Tapping the layout's last child starts the photo picker, and pickPhoto answers that
        // started intent.
        click(photos.getChildAt(photos.getChildCount() - 1));
        pickPhoto(form, picture);
        assertEquals(1, photos.getData().size());
        click(field(form, "消防设施"));
        // Index 1 of this choice popup is the option the next assertion reads back as "异常".
        choose(1);
        assertEquals("异常", ((TextView) field(form, "消防设施")).getText().toString());
        ((EditText) field(form, "情况说明")).setText("灭火器压力不足");
        // Only the started intent is checked and not followed, so the form stays the current
        // screen for the submit tap.
        click(form.findViewById(R.id.common_title_right_tv));
        assertEquals(AddPublicAreaRepairActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(form.findViewById(R.id.tv_confirm));
        // runUntil polls for up to 10000 ms, because the submit waits for the server's reply.
        runUntil(() -> ShadowToast.showedToast("提交成功"), 10000);
        assertTrue(form.isFinishing());

        JsonObject visit = visit(taskId, "ip001");
        assertEquals(WORKER_UID, Store.str(visit, "uid"));
        // Items 1 and 2 of this visit's "enent" array hold the choice and the description, in that
        // order.
        assertEquals("[\"异常\",\"灭火器压力不足\"]", values(visit, 1, 2));
        // The detail reloads on the form's event: the point now shows as visited.
        runUntil(() -> visibleStates(detail) == 1, 10000);

        Activity records = launch(InspectionRecordActivity.class, new Intent());
        waitFor(records, "1幢大堂");
        click(row(records, (RecyclerView) records.findViewById(R.id.rv_inspect_record), 0));
        Intent toRecord = nextStarted();
        // Type "2" is the record read back from the server; the offline test expects "1" for a
        // result kept on the device.
        assertEquals("2", toRecord.getStringExtra("type"));
        assertEquals(taskId, toRecord.getStringExtra("taskId"));
        Activity record = follow(toRecord);
        waitFor(record, "灭火器压力不足");
        assertTrue(shown(record).contains("异常"));
        BGASortableNinePhotoLayout shownPhotos = find(record.getWindow().getDecorView(), BGASortableNinePhotoLayout.class);
        assertEquals(1, shownPhotos.getData().size());
        // The picked local file was replaced by a server address, which shows that the photo was
        // uploaded.
        assertTrue(shownPhotos.getData().get(0).startsWith("http://images.example/pic/up"));
    }

    @Test
    public void withoutNetworkTheResultIsKeptOnTheDeviceAndUploadedFromTheRecords() throws Exception {
        loginAs(WORKER, WORKER_PASSWORD);
        // The second task row is expected to be plan pl002 for today.
        String taskId = "pl002_" + today();
        File tasksFile = new File(FileUtils.taskDataPath);
        // The app writes its task data to FileUtils.taskDataPath after login. The network is cut
        // only once that file holds today's pl002 task, because the offline steps below read from
        // it.
        runUntil(() -> tasksFile.exists() && new String(Files.readAllBytes(tasksFile.toPath()), "UTF-8").contains(taskId), 10000);
        network(false);

        Activity tasks = launch(InspectionTaskActivity.class, new Intent());
        runUntil(() -> textView(tasks, "设备房夜间巡检") != null, 5000);
        RecyclerView list = tasks.findViewById(R.id.rv_inspect);
        // The scan button of row 1 starts the scanner directly, with the task id as an extra.
        click(row(tasks, list, 1).findViewById(R.id.tv_scan));
        Intent toScanner = nextStarted();
        assertEquals(taskId, toScanner.getStringExtra("taskId"));
        follow(toScanner);
        scan(pointCode("ip003", "3号水泵房", "设备巡检"));
        Activity form = follow(nextStarted());
        assertTrue(shown(form).contains("压力表读数"));

        // Each item is checked in turn: the choice, the input, the photos.
        View submit = form.findViewById(R.id.tv_confirm);
        // With nothing filled in, submitting gives this toast. It stays the same after the choice,
        // because the reading is still empty, and changes to the photo message only once the
        // reading is set.
        assertEquals("请检查完善信息", toastOf(submit));
        click(field(form, "水泵运行状态"));
        choose(1);
        assertEquals("请检查完善信息", toastOf(submit));
        ((EditText) field(form, "压力表读数")).setText("0.45MPa");
        assertEquals("请选择图片", toastOf(submit));
        File picture = photo("pump-" + System.nanoTime() + ".jpg");
        BGASortableNinePhotoLayout photos = find(form.getWindow().getDecorView(), BGASortableNinePhotoLayout.class);
        click(photos.getChildAt(photos.getChildCount() - 1));
        pickPhoto(form, picture);
        click(submit);
        // Offline, the submit opens a dialog instead of calling the server; its positive button
        // keeps the result and closes the form.
        AlertDialog kept = (AlertDialog) ShadowDialog.getLatestDialog();
        click(kept.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(form.isFinishing());
        // No visit reached the server, but the reading is now in the local tasks file.
        assertNull(visit(taskId, "ip003"));
        assertTrue(new String(Files.readAllBytes(tasksFile.toPath()), "UTF-8").contains("0.45MPa"));

        network(true);
        Activity records = launch(InspectionRecordActivity.class, new Intent());
        waitFor(records, "3号水泵房");
        RecyclerView recordList = records.findViewById(R.id.rv_inspect_record);
        click(row(records, recordList, 0));
        Intent toLocal = nextStarted();
        // Type "1" marks the record as a result kept on the device.
        assertEquals("1", toLocal.getStringExtra("type"));
        Activity local = follow(toLocal);
        assertTrue(shown(local).containsAll(Arrays.asList("3号水泵房", "停机", "0.45MPa")));

        // The row count is taken before the upload so that the removal of the uploaded row can be
        // checked.
        int count = recordList.getAdapter().getItemCount();
        click(row(records, recordList, 0).findViewById(R.id.tv_upLoad));
        runUntil(() -> ShadowToast.showedToast("上传成功"), 10000);
        JsonObject visit = visit(taskId, "ip003");
        // In this form, items 0 and 1 hold the choice and the reading; item 2 holds the photo
        // list, and it has one entry.
        assertEquals("[\"停机\",\"0.45MPa\"]", values(visit, 0, 1));
        assertEquals(1, Store.array(visit, "enent").get(2).getAsJsonObject().getAsJsonArray("value").size());
        // After a successful upload, the kept result is gone from the tasks file.
        assertTrue(!new String(Files.readAllBytes(tasksFile.toPath()), "UTF-8").contains("0.45MPa"));
        assertEquals(count - 1, recordList.getAdapter().getItemCount());
    }

    @Test
    public void aCodeThatIsNotAPointOfTheTaskIsRefused() throws Exception {
        loginAs(WORKER, WORKER_PASSWORD);
        // This one intent is reused for all three scanner launches below, each tied to today's
        // pl001 task.
        Intent scanForTask = new Intent().putExtra("type", 3).putExtra("taskId", "pl001_" + today());
        Activity scanner = launch(InspectActivity.class, scanForTask);
        scan("http://not-a-patrol-point.example/");
        // Text that is not a point's JSON leads to the error screen and finishes the scanner.
        assertTrue(nextStarted().getComponent().getClassName().endsWith("InspectResultErrorActivity"));
        assertTrue(scanner.isFinishing());

        // The pump room is not on the day route: the server refuses its form.
        launch(InspectActivity.class, scanForTask);
        // ip003 is the point scanned under pl002 in the test above; here the task is pl001.
        scan(pointCode("ip003", "3号水泵房", "设备巡检"));
        Activity form = follow(nextStarted());
        runUntil(() -> ShadowToast.showedToast("该巡检点不在此任务的巡检路线上"), 10000);
        assertTrue(form.isFinishing());

        // Offline, only the points kept on the device have a form.
        network(false);
        launch(InspectActivity.class, scanForTask);
        scan(pointCode("ip003", "3号水泵房", "设备巡检"));
        Activity offline = follow(nextStarted());
        // The toast is read at once, with no polling, and is expected to come from the device's
        // data rather than from the server.
        assertEquals("没有从本地数据中找到对应数据", toast());
        assertTrue(offline.isFinishing());
    }

    /** The input view of the form's row whose label is the text. */
    static View field(Activity form, String label) {
        // Only the direct children of ll_container are searched. A row matches when it is a
        // ViewGroup with at least two children and its first child's text equals the label; the
        // second child is returned. A missing label throws an AssertionError rather than returning
        // null.
        LinearLayout container = form.findViewById(R.id.ll_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View row = container.getChildAt(i);
            if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1
                    && label.equals(((TextView) ((ViewGroup) row).getChildAt(0)).getText().toString())) {
                return ((ViewGroup) row).getChildAt(1);
            }
        }
        throw new AssertionError("no field " + label);
    }

    /** Picks an option of the choice popup. */
    static void choose(int position) {
        // A fresh row view is built with the adapter's getView, and its select layout is clicked,
        // so the click reaches the listener set on that row.
        ListView options = find(popup(), ListView.class);
        click(options.getAdapter().getView(position, null, options).findViewById(R.id.item_popup_in_survey_option_select_ll));
    }

    /**
     * The plan id is the task id up to its first underscore, for example "pl001" out of "pl001_"
     * followed by the date. The lookup runs under the store's lock and returns a deep copy, or
     * null when the task has no visit at that point, which the offline test relies on.
     */
    static JsonObject visit(String taskId, String addressId) {
        return inStore(s -> {
            for (JsonElement v : Store.array(s.find("patrols", "planId", taskId.split("_")[0]), "visits")) {
                JsonObject o = v.getAsJsonObject();
                if (taskId.equals(Store.str(o, "taskId")) && addressId.equals(Store.str(o, "addressId"))) return o.deepCopy();
            }
            return null;
        });
    }

    /** The recorded values of the visit's items at the indexes, as a JSON array. */
    static String values(JsonObject visit, int... items) {
        // The result is compact JSON text, such as ["异常","灭火器压力不足"], so the callers compare exact
        // strings.
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (int i : items) out.add(Store.array(visit, "enent").get(i).getAsJsonObject().get("value"));
        return out.toString();
    }

    /** How many points of the task detail show as visited. */
    static int visibleStates(Activity detail) {
        // Each row is laid out through row() before its tv_state is checked; a list with no
        // adapter yet counts 0.
        RecyclerView list = detail.findViewById(R.id.rv_process);
        int n = 0;
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            if (row(detail, list, i).findViewById(R.id.tv_state).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }
}
