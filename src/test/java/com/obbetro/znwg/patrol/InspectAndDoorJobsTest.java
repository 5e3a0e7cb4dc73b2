/*
 * Robolectric tests cover the scanner screen in its two modes, type 1 for patrol points and type 2
 * for PC sign-in, along with the door-code screen and remote door opening. Each flow is checked
 * against rows in the server store, read through inStore. takePhoto plays the camera app, so
 * inspection submissions carry a real image. The row readers lastRecord, pcCode and lastDoorCode
 * return deep copies, so assertions read a snapshot taken under inStore rather than the live row.
 * decodePicture turns a served QR picture back into text, so the door-code test can scan it again
 * with TestScanActivity.
 */
package com.obbetro.znwg.patrol;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.obbetro.znwg.R;
import com.obbetro.znwg.ui.activity.BannerDetailActivity;
import com.obbetro.znwg.ui.activity.InspectActivity;
import com.obbetro.znwg.ui.activity.InspectHistoryActivity;
import com.obbetro.znwg.ui.activity.InspectResultErrorActivity;
import com.obbetro.znwg.ui.activity.RemoteOpenActivity;
import com.obbetro.znwg.ui.activity.ScanOpenActivity;
import com.obbetro.znwg.ui.activity.ScanQRLoginActivity;
import com.obbetro.znwg.ui.activity.TestScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import stub.server.Reply;
import stub.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Ad-hoc inspection, PC sign-in by QR code, the door code, remote door opening. */
@RunWith(RobolectricTestRunner.class)
public class InspectAndDoorJobsTest extends PatrolTestBase {

    /**
     * The worker uid is compared with the uid stored on a submitted inspection record; the manager
     * uid selects that user's door codes.
     */
    static final String MANAGER_UID = "6a1f0c2e-0001-4b7d-9e21-5c0a00000001";
    static final String WORKER_UID = "6a1f0c2e-0002-4b7d-9e21-5c0a00000002";

    @Test
    public void adHocInspectionIsSubmittedWithAPhotoAndShowsInTheHistory() throws Exception {
        loginAs(WORKER, WORKER_PASSWORD);
        Activity scanner = launch(InspectActivity.class, new Intent().putExtra("type", 1));
        // The title's right button opens the inspection history; the intent is kept and followed
        // at the end of the test.
        click(scanner.findViewById(R.id.common_title_right_tv));
        Intent toHistory = nextStarted();
        assertEquals(InspectHistoryActivity.class.getName(), toHistory.getComponent().getClassName());
        // pointCode builds the text of a patrol point's QR code for point ip002.
        scan(pointCode("ip002", "2幢地下车库", "设备设施"));
        Activity detail = follow(nextStarted());
        assertTrue(shown(detail).containsAll(Arrays.asList("2幢地下车库", "设备设施")));

        View submit = detail.findViewById(R.id.common_title_right_tv);
        // Submission is validated in order: first the result text, then the photo, as the two
        // toasts show.
        assertEquals("请输入巡检结果", toastOf(submit));
        ((EditText) detail.findViewById(R.id.et_result)).setText("B2 区照明已恢复");
        assertEquals("请上传巡检结果照片", toastOf(submit));
        takePhoto(detail);
        // After one photo is attached, the camera button refuses a second one.
        assertEquals("只支持上传一张图片", toastOf(detail.findViewById(R.id.iv_camera)));
        click(submit);
        runUntil(() -> ShadowToast.showedToast("提交成功"), 10000);
        assertTrue(detail.isFinishing());
        JsonObject record = lastRecord("ip002");
        assertEquals("B2 区照明已恢复", Store.str(record, "patrolRecord"));
        assertEquals(WORKER_UID, Store.str(record, "uid"));
        // The record's patrolImgs must name a picture the server actually stored.
        assertTrue(inStore(s -> s.picture(Store.str(record, "patrolImgs")) != null));

        Activity history = follow(toHistory);
        RecyclerView list = history.findViewById(R.id.rv_inspect);
        // Waits for more than two rows; row 0 must then be the record just submitted.
        runUntil(() -> list.getAdapter().getItemCount() > 2, 10000);
        click(row(history, list, 0));
        Activity shownRecord = follow(nextStarted());
        assertTrue(shown(shownRecord).containsAll(Arrays.asList("2幢地下车库", "B2 区照明已恢复", "李师傅")));
    }

    @Test
    public void aCodeTheInspectionCannotUseShowsTheErrorPageAndAForeignPointIsRefused() throws Exception {
        loginAs(WORKER, WORKER_PASSWORD);
        Activity scanner = launch(InspectActivity.class, new Intent().putExtra("type", 1));
        // Text that is not a patrol-point code opens the error page, and the scanner finishes.
        scan("WIFI:S:guest;T:WPA;P:12345678;;");
        Activity error = follow(nextStarted());
        assertTrue(error instanceof InspectResultErrorActivity);
        assertTrue(scanner.isFinishing());
        assertTrue(shown(error).contains("扫描结果"));

        // A point of another community: the server refuses the result.
        launch(InspectActivity.class, new Intent().putExtra("type", 1));
        // Point ip101 belongs to another community, so the server refuses the submission and adds
        // no record to it.
        scan(pointCode("ip101", "A座大堂", "公共区域"));
        Activity detail = follow(nextStarted());
        ((EditText) detail.findViewById(R.id.et_result)).setText("正常");
        takePhoto(detail);
        click(detail.findViewById(R.id.common_title_right_tv));
        runUntil(() -> ShadowToast.showedToast("提交失败"), 10000);
        assertFalse(detail.isFinishing());
        assertEquals(0, (int) inStore(s -> Store.array(s.find("inspections", "patrolId", "ip101"), "records").size()));
    }

    @Test
    public void pcSignInCodeIsConfirmedOrRefusedAndThenNoLongerValid() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        // Each code is a fresh "waiting" row in qrLogins, made by newPcCode.
        String confirmed = newPcCode();
        Activity confirm = scanPcCode(confirmed);
        assertTrue(confirm instanceof ScanQRLoginActivity);
        assertTrue(shown(confirm).contains("电脑登录"));
        click(confirm.findViewById(R.id.tv_confirm));
        runUntil(confirm::isFinishing, 10000);
        JsonObject row = pcCode(confirmed);
        assertEquals("confirmed", Store.str(row, "status"));
        // Confirming records the signed-in account on the code's row.
        assertEquals(MANAGER, Store.str(row, "account"));

        String refused = newPcCode();
        Activity cancel = scanPcCode(refused);
        click(cancel.findViewById(R.id.tv_cancel));
        // Cancelling marks the code "refused" on the server before the screen closes.
        runUntil(() -> "refused".equals(Store.str(pcCode(refused), "status")), 10000);
        runUntil(cancel::isFinishing, 10000);

        // An answered code no longer signs a PC in.
        Activity again = launch(InspectActivity.class, new Intent().putExtra("type", 2));
        // The scanner payload is JSON with data.codeId; a code that has already been answered
        // gives an invalid-code toast and opens nothing.
        scan("{\"data\":{\"codeId\":\"" + confirmed + "\"}}");
        runUntil(() -> ShadowToast.showedToast("无效的二维码"), 10000);
        assertTrue(again.isFinishing());
        assertEquals(null, nextStarted());
    }

    @Test
    public void doorCodeIsShownCountsDownOpensTheDoorAndIsRenewed() throws Exception {
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity door = launch(ScanOpenActivity.class, new Intent());
        TextView countdown = door.findViewById(R.id.countdown_view);
        // A new door code starts its countdown at 01:00.
        runUntil(() -> "01:00".equals(countdown.getText().toString()), 10000);
        ViewPager banners = find(door.findViewById(R.id.banner), ViewPager.class);
        assertEquals(2, banners.getAdapter().getCount());
        // layout runs before the click so the pager's page views have been laid out.
        layout(door);
        click(banners.getChildAt(0));
        Intent toBanner = nextStarted();
        assertEquals(BannerDetailActivity.class.getName(), toBanner.getComponent().getClassName());
        assertEquals("https://portal.example/file/notice/door-1.html", toBanner.getStringExtra("url"));

        JsonObject code = lastDoorCode();
        // The QR picture named by qrCode is decoded back to text, which contains the code's
        // guardCodeId.
        String content = decodePicture(Store.str(code, "qrCode"));
        assertTrue(content.contains(Store.str(code, "guardCodeId")));
        Activity reader = launch(TestScanActivity.class, new Intent());
        scan(content);
        runUntil(() -> ShadowToast.showedToast("开门成功"), 10000);
        assertTrue(reader.isFinishing());
        // A successful scan adds one entry to the code's checks.
        assertEquals(1, Store.array(lastDoorCode(), "checks").size());

        // Passing 61000 ms outruns the 60-second countdown: it reads 00:00 and the banner area is
        // hidden.
        passTime(61000);
        assertEquals("00:00", countdown.getText().toString());
        assertEquals(View.GONE, door.findViewById(R.id.ll_banner_root).getVisibility());
        // Refresh fetches a new code, hides the refresh button and restarts the countdown; the new
        // guardCodeId differs from the old one.
        click(door.findViewById(R.id.tv_refresh));
        runUntil(() -> door.findViewById(R.id.tv_refresh).getVisibility() == View.GONE, 10000);
        assertEquals("01:00", countdown.getText().toString());
        assertFalse(Store.str(lastDoorCode(), "guardCodeId").equals(Store.str(code, "guardCodeId")));

        // The renewed code replaces the old one: the old one no longer opens the door.
        Activity again = launch(TestScanActivity.class, new Intent());
        // The old code's content, scanned again after renewal, fails to open the door.
        scan(content);
        runUntil(() -> ShadowToast.showedToast("开门失败"), 10000);
        assertTrue(again.isFinishing());
    }

    @Test
    public void visitorIsLetInAtAChosenDoorAndADoorOpensDirectly() throws Exception {
        // The phone is "1370000" followed by nanoTime % 10000 + 10000, for example 11234 when
        // nanoTime ends in 1234, so each run uses a new number.
        String phone = "1370000" + (System.nanoTime() % 10000 + 10000);
        // A visitor request with applyType "1" is inserted directly into door g003's requests; its
        // new id is returned to find the row again later.
        String visitorId = inStore(s -> {
            String id = s.newId("vr");
            Store.array(s.find("doors", "guardId", "g003"), "requests").add(Reply.obj("visitorId", id,
                    "visitorPhone", phone, "submitTime", "2099-01-01 00:00", "applyType", "1"));
            return id;
        });
        loginAs(MANAGER, MANAGER_PASSWORD);
        Activity remote = launch(RemoteOpenActivity.class, new Intent());
        waitFor(remote, phone);
        RecyclerView list = remote.findViewById(R.id.rv_open);
        View request = row(remote, list, 0);
        assertTrue(texts(request).containsAll(Arrays.asList("地下车库入口", phone, "开门")));
        click(request.findViewById(R.id.tv_open));
        runUntil(() -> popup() != null, 10000);
        ListView doors = find(popup(), ListView.class);
        // The popup lists three doors; item 1 is g002, which is what the opened request must
        // record.
        assertEquals(3, doors.getAdapter().getCount());
        click(doors.getAdapter().getView(1, null, doors));
        click(popup().findViewById(R.id.tv_positive));
        runUntil(() -> ShadowToast.showedToast("开门成功"), 10000);
        assertEquals("已开门", ((TextView) row(remote, list, 0).findViewById(R.id.tv_open)).getText().toString());
        JsonObject opened = inStore(s -> {
            for (JsonElement r : Store.array(s.find("doors", "guardId", "g003"), "requests")) {
                if (visitorId.equals(Store.str(r.getAsJsonObject(), "visitorId"))) return r.getAsJsonObject().deepCopy();
            }
            return null;
        });
        // Opening changes the request's applyType to "2" and stores the door that was chosen.
        assertEquals("2", Store.str(opened, "applyType"));
        assertEquals("g002", Store.str(opened, "openedGuardId"));

        // The title's right button opens the current door directly, which adds one entry to g001's
        // openings.
        int before = openings("g001");
        click(remote.findViewById(R.id.common_title_right_tv));
        runUntil(() -> popup() != null, 10000);
        click(popup().findViewById(R.id.tv_positive));
        runUntil(() -> openings("g001") == before + 1, 10000);
    }

    @Test
    public void staffWithoutADoorCannotOpenDoorsRemotely() throws Exception {
        loginAs(WORKER, WORKER_PASSWORD);
        Activity remote = launch(RemoteOpenActivity.class, new Intent());
        // A worker with no door permission gets a toast, and the direct-open button is made
        // invisible.
        runUntil(() -> ShadowToast.showedToast("您没有门岗权限"), 10000);
        assertEquals(View.INVISIBLE, remote.findViewById(R.id.common_title_right_tv).getVisibility());
    }

    /** Stands in for the camera app: the photo is written where the screen asked, and it returns. */
    static void takePhoto(Activity screen) throws Exception {
        click(screen.findViewById(R.id.iv_camera));
        // The screen must have asked for a result with ACTION_IMAGE_CAPTURE; the JPEG is written
        // to the file named by the last segment of EXTRA_OUTPUT, inside the znwg directory of
        // external storage.
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(new File(Environment.getExternalStorageDirectory(), "znwg"), out.getLastPathSegment()));
        // Returning RESULT_OK with an empty intent is what makes the screen take up the written
        // file.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
    }

    static JsonObject lastRecord(String patrolId) {
        return inStore(s -> {
            com.google.gson.JsonArray records = Store.array(s.find("inspections", "patrolId", patrolId), "records");
            // The last record in the point's records array is the most recently appended one; it
            // throws if the array is empty.
            return records.get(records.size() - 1).getAsJsonObject().deepCopy();
        });
    }

    /** A PC asks for a sign-in code. */
    static String newPcCode() {
        return inStore(s -> {
            String id = s.newId("pc");
            // The code waits for an answer and expires 300000 ms (five minutes) after creation.
            s.table("qrLogins").add(Reply.obj("codeId", id, "status", "waiting", "expiresAt", System.currentTimeMillis() + 300000, "pcName", "测试电脑"));
            return id;
        });
    }

    static JsonObject pcCode(String codeId) {
        return inStore(s -> s.find("qrLogins", "codeId", codeId).deepCopy());
    }

    /** Scans a PC's code from the home title's scanner and returns the confirmation screen it opens. */
    static Activity scanPcCode(String codeId) throws Exception {
        Activity scanner = launch(InspectActivity.class, new Intent().putExtra("type", 2));
        // Type 2 opens the scanner in sign-in mode, which its title shows.
        assertEquals("扫码登录", ((TextView) scanner.findViewById(R.id.common_title_tv)).getText().toString());
        scan("{\"data\":{\"codeId\":\"" + codeId + "\"}}");
        // followNext waits up to 10000 ms for the screen that the scan starts.
        return followNext(10000);
    }

    static JsonObject lastDoorCode() {
        return inStore(s -> {
            // The last of the manager's door-code rows is the current code, since a refresh adds a
            // newer row.
            List<JsonObject> mine = s.where("doorCodes", "uid", MANAGER_UID);
            return mine.get(mine.size() - 1).deepCopy();
        });
    }

    static int openings(String guardId) {
        return inStore(s -> Store.array(s.find("doors", "guardId", guardId), "openings").size());
    }

    /** Reads the QR code in a picture the stand-in serves. */
    static String decodePicture(String name) throws Exception {
        // The picture's bytes are read from the store under inStore and decoded with ImageIO.
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(inStore(s -> s.picture(name).bytes)));
        int w = img.getWidth(), h = img.getHeight();
        // The ARGB pixels are passed to ZXing through a luminance source and a hybrid binarizer;
        // decode throws if no code is found.
        RGBLuminanceSource source = new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w));
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
