/*
 * A camera QR scanner screen whose behaviour depends on the integer "type" extra: 1 is inspection
 * patrol with a link to the patrol records, 2 is QR login, and 3 scans for a given patrol task.
 * initView binds the views, sets the titles, and starts recognition if the camera permission is
 * held, or requests it otherwise. onStart and onStop open and close the camera, and onResume
 * restarts recognition. Each decoded string reaches onScanQRCodeSuccess and is parsed as JSON
 * according to the type. Types 1 and 3 move to the next screen and close, while type 2 validates
 * the login code and finishes in success or failed.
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
import com.obbetro.znwg.model.InspectBean;
import com.obbetro.znwg.model.QRLoginData;
import com.obbetro.znwg.presenter.activity.QRValidResult;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.google.gson.Gson;

public class InspectActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the camera
     * permission request.
     */
    private static final int REQUEST_PERMISSION_PHONE_CODE = 1;    //获取相机权限码
    @BindView(R.id.zbarview)
    ZBarView zbarview;
    @BindView(R.id.iv_light)
    ImageView ivLight;

    /**
     * Scan mode read from the intent in initView; it picks the title texts and decides how
     * onScanQRCodeSuccess interprets a scanned result.
     */
    private int type;
    /**
     * Login payload kept from a type 2 scan until the validation answer arrives in success, which
     * forwards it to the login confirmation screen.
     */
    private QRLoginData.DataBean logindata;
    /**
     * Set only in type 3 mode, and passed on together with the scanned patrol id.
     */
    private String taskId;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspect);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // When the extra is missing, type falls back to 1, the patrol mode with the records link.
        type = getIntent().getIntExtra("type",1);

        if (type == 1) {
            commonTitleTv.setText("巡视巡检");
            commonTitleRightTv.setVisibility(View.VISIBLE);
            commonTitleRightTv.setText("巡检记录");
        } else if (type == 2) {
            commonTitleTv.setText("扫码登录");
        } else if (type == 3){
            commonTitleTv.setText("巡视巡检");
            commonTitleRightTv.setVisibility(View.INVISIBLE);
            taskId = getIntent().getStringExtra("taskId");
        }

        // Below Android 6.0 the camera permission is granted at install time, so recognition
        // starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestCameraPermission();
            } else{
                zbarview.startSpot();
            }
        } else {
            zbarview.startSpot();
        }
        zbarview.setDelegate(this);
        zbarview.showScanRect();
    }

    @Override
    protected void requestData() {

    }

    /**
     * 请求摄像头权限
     */
    private void requestCameraPermission() {
        // The runtime permission call exists only from API 23, so on older versions this method
        // does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_PHONE_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_PHONE_CODE) {
            // An empty result array, which Android delivers when the request is interrupted,
            // leaves the scanner idle.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    zbarview.startSpot();
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // After a denial, a false rationale flag means the system will not ask
                        // again, so the missing-permission dialog is shown; otherwise a short
                        // toast reports that the operation is not authorised.
                        boolean showRequestPermission = shouldShowRequestPermissionRationale(permissions[0]);
                        Log.d(TAG, "onRequestPermissionsResult: "+permissions[0]);
                        Log.d(TAG, "onRequestPermissionsResult: "+showRequestPermission);
                        if (!showRequestPermission)
                            DialogUtils.showMissingPermissionDialog(this);
                        else
                            ToastUtil.showToast("没有授权该操作");
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "InspectActivity.onResume:开始重新扫描---------------------------" );
        // Recognition restarts every time the screen returns to the foreground, for example after
        // coming back from the patrol records screen.
        zbarview.startSpot();
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv, R.id.iv_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv:
                //巡检记录
                Intent intent = new Intent(this, InspectHistoryActivity.class);
                startActivity(intent);

                break;
            case R.id.iv_light:
                // flag tracks the torch state and flips on each tap; it starts false, so the first
                // tap turns the light on and the second turns it off.
                flag = !flag;
                if (flag) {
                    zbarview.openFlashlight();
                } else {
                    zbarview.closeFlashlight();
                }
             break;
        }
    }
 boolean flag = false;
    @Override
    public void success(int requestCode, Object o) {
        // Only request code 1 is handled, which is the code passed to codeValid for type 2 scans;
        // its payload is cast to the validation result.
        switch (requestCode) {
            case 1:
                QRValidResult.DataBean data = (QRValidResult.DataBean) o;
                // Only status "1" opens the login confirmation screen with the stored login data,
                // and any other status is reported as an invalid code; in both cases the scanner
                // closes.
                if (data.getStatus().equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(this,ScanQRLoginActivity.class);
                    intent.putExtra("data",logindata);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast("无效的二维码");
                    finish();
                }
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // A failed validation shows the message and closes the scanner, so the user has to reopen
        // it to try again.
        switch (requestCode) {
            case 1:
                ToastUtil.showToast(msg);
                finish();
                break;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Log.e(TAG, "result:" + result+"----type----"+type);
        // Vibrates for 500 ms as feedback that a code was read, before any parsing happens.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(500);
        // Any exception from parsing or from reading the parsed fields lands in the catch and
        // opens the error screen; this includes malformed JSON and a missing data object that
        // causes a NullPointerException.
        try {
            Gson gson = new Gson();
            Intent intent = new Intent();
            if (type == 1) {
                //扫码巡视
                InspectBean bean = gson.fromJson(result, InspectBean.class);
                InspectBean.DataBean data = bean.getData();
                intent.setClass(this, InspectDetailActivity.class);
                intent.putExtra("data", data);
                startActivity(intent);
                finish();
            } else if (type == 2) {
                //登录
                QRLoginData loginData = gson.fromJson(result, QRLoginData.class);
                logindata = loginData.getData();
                // Unlike the other branches, this one does not finish, so the screen stays open
                // until success or failed handles request code 1.
                scanQRLoginPresenter.codeValid(1,logindata.getCodeId());
            } else if (type == 3) {
         //巡检巡视
                InspectBean bean = gson.fromJson(result, InspectBean.class);
                InspectBean.DataBean data = bean.getData();
                // The empty intent created above is replaced; only the task id and the scanned
                // patrol id are forwarded, not the whole data object.
                intent = new Intent(this, InspectionScanSubmitActivity.class);
                intent.putExtra("taskId", taskId);
                intent.putExtra("addressId", data.getPatrolId());
                startActivity(intent);
                finish();
            } else {
                //不识别
                startActivity(new Intent(this, InspectResultErrorActivity.class));
                finish();
            }
        } catch (Exception e) {
            //解析失败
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
        // The camera opens here and closes in onStop, matching the time the screen is visible;
        // recognition itself is started separately in initView, onResume or after the permission
        // is granted.
        zbarview.startCamera();
        zbarview.showScanRect();
    }

    @Override
    protected void onStop() {
        // The camera is released each time the screen leaves view, and reopened in onStart when it
        // returns.
        zbarview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The scanner view's own teardown runs before the activity's.
        zbarview.onDestroy();
        super.onDestroy();
    }
}
