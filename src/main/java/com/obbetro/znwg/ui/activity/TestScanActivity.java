/*
 * Runs a camera QR-code scan and sends the scanned code for checking. initView binds the views,
 * asks for the camera permission on API 23+ when it is missing, and starts scanning. The camera is
 * started in onStart and stopped in onStop, and scanning restarts on every onResume. A scan result
 * is parsed as JSON into OpenDoorRes and its guard code id goes to testCodePresenter under request
 * code 1; the success or failed callback then shows a toast and closes the screen. Any exception
 * while parsing or sending the code opens InspectResultErrorActivity instead.
 */
package com.obbetro.znwg.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.OpenDoorRes;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.google.gson.Gson;

/**
 * 扫码测试
 */
public class TestScanActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.zbarview)
    ZBarView zbarview;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    /**
     * Set from the latest scan; only its guard code id is used.
     */
    private OpenDoorRes.OpenCode openCode;

    @Override
    protected void initInjector() {

    }

    private int type;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspect);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type", 0);
        commonTitleTv.setText("扫码测试");
        // Runtime permissions exist only from API 23; below it the camera permission is granted at
        // install, so scanning starts straight away.
        if (Build.VERSION.SDK_INT >= 23) {
            if (this.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // The answer arrives in onRequestPermissionsResult under
                // REQUEST_PERMISSION_PHONE_CODE.
                requestCameraPermission();
            } else {
                zbarview.startSpot();
            }
        } else {
            //低于6.0
            zbarview.startSpot();
        }

        // Scan results from the view are delivered to onScanQRCodeSuccess, and camera errors to
        // onScanQRCodeOpenCameraError.
        zbarview.setDelegate(this);
        zbarview.showScanRect();


    }

    @Override
    protected void requestData() {

    }

    /**
     * Only identifies the camera request in onRequestPermissionsResult; it is unrelated to the
     * presenter's request code 1 that success and failed handle.
     */
    private static final int REQUEST_PERMISSION_PHONE_CODE = 1;//扫描时的权限请求码

    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = new String[]{Manifest.permission.CAMERA};
            requestPermissions(permissions, REQUEST_PERMISSION_PHONE_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_PHONE_CODE) {
            // An empty result array means the request was interrupted, so nothing is done.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    zbarview.startSpot();
                } else {
                    //如果低于6.0就不处理
                    if (Build.VERSION.SDK_INT >= 23) {
                        // After a denial, true means a plain refusal, which gets a toast; false
                        // means the user asked not to be prompted again, so the dialog is shown
                        // instead.
                        boolean showRequestPermission = shouldShowRequestPermissionRationale(permissions[0]);
                        Log.d(TAG, "onRequestPermissionsResult: " + permissions[0]);
                        Log.d(TAG, "onRequestPermissionsResult: " + showRequestPermission);
                        if (!showRequestPermission) {
                            //用户选择了不再提示后，弹出提示框让用户手动开启权限
                            DialogUtils.showMissingPermissionDialog(this);
                        } else {
                            ToastUtil.showToast("没有授权该操作");
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "InspectActivity.onResume:开始重新扫描---------------------------");
        // Restarts scanning each time the screen comes back to the foreground, for example on
        // returning from InspectHistoryActivity.
        zbarview.startSpot();
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv, R.id.iv_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                Intent intent = new Intent(this, InspectHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_light://闪光灯
                // Each tap flips the stored torch state and sends the matching open or close call.
                flag = !flag;
                if (flag) {
                    zbarview.openFlashlight();
                } else {
                    zbarview.closeFlashlight();
                }
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        // Request code 1 is the checkCode call made in onScanQRCodeSuccess; either outcome ends
        // this screen.
        switch (requestCode) {
            case 1://开门反馈
                ToastUtil.showToast("开门成功");
                finish();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1://开门反馈
                ToastUtil.showToast("开门失败");
                finish();
                break;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e(TAG, "result:" + result);
        //震动
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 500 ms to confirm the read before the result is processed.
        vibrator.vibrate(500);
        try {
            Gson gson = new Gson();
            Intent intent = new Intent();
            // Throws if the text is not JSON that fits OpenDoorRes; a null data field makes the
            // getGuardCodeId call below throw as well, and both cases land in the catch.
            OpenDoorRes openDoorRes = gson.fromJson(result, OpenDoorRes.class);
            openCode = openDoorRes.getData();
            testCodePresenter.checkCode(1, openCode.getGuardCodeId());

        } catch (Exception e) {
            // Any failure opens the error screen and closes this one, so the scan is not retried
            // in place.
            startActivity(new Intent(this, InspectResultErrorActivity.class));
            finish();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.showToast("打开相机出错");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera is opened here and released in onStop, so it is held only while the screen is
        // visible.
        zbarview.startCamera();
        zbarview.showScanRect();
    }

    @Override
    protected void onStop() {
        zbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view's resources before the activity's own teardown.
        zbarview.onDestroy();
        super.onDestroy();
    }
    /**
     * Torch state for the light icon; false means off, and it starts off.
     */
    boolean flag=false;
}
