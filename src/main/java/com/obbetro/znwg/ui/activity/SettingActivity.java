/*
 * Settings screen that shows cache size, push state, gesture-lock state and update state, and
 * routes taps to password screens, cache clearing, an APK download, logout, account cancellation
 * and an update check. The push switch goes through onClick(View), and the other controls through
 * the annotated onViewClicked and onClick(). Server actions call presenters with request codes 3
 * (logout), 6 (cancellation) and 5 (update check), and their results come back through success or
 * failed under the same codes. The buttonType field records which control last changed, so
 * rollBack can restore its look when a dialog is cancelled or a request fails.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.SureDialogCallback;
import com.obbetro.znwg.customView.gesturePassword.LockUtil;
import com.obbetro.znwg.model.UpdateInfo;
import com.obbetro.znwg.ui.util.CacheUtil;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.DownloadUtils;
import com.obbetro.znwg.utils.FileUtils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ThreadUtil;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UpdateUtils;
import com.umeng.socialize.UMShareAPI;

import cn.jpush.android.api.JPushInterface;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.clear_cache)
    LinearLayout clearCache;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.switch_message)
    SwitchView switchMessage;
    @BindView(R.id.modify_password)
    LinearLayout modifyPassword;
    @BindView(R.id.ll_zhuxiao)
    LinearLayout llZhuXiao;
    @BindView(R.id.gesture_password)
    LinearLayout gesturePassword;
    @BindView(R.id.check_new_version_ll)
    LinearLayout checkNewVersionLl;
    @BindView(R.id.new_version_hint_tv)
    TextView newVersionHintTv;

    /**
     * Marks which control may need undoing: the push switch sets it to "4", and rollBack reads it.
     * It stays empty until the switch is first tapped.
     */
    private String buttonType="";
    private String key="";
    private Context context;
    private String thridUid;
    /**
     * Looked up with findViewById rather than a binding; onResume sets whether it is visible.
     */
    private TextView is_open_tv;
    @BindView(R.id.current_version_info_tv)
    TextView currentVersionInfoTv;

    /**
     * Download folder and the APK file names that are deleted from it before a new package is
     * downloaded; fileDownLoad is worked out once, when the class loads.
     */
    private static String savePath1 = "/znwg/download/";
    private static File fileDownLoad = Environment.getExternalStoragePublicDirectory(savePath1);
    private static String[] fileName = {"znwg.apk"};

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting);
        // Binding must come after setContentView, because it looks up views in the layout that
        // call inflates.
        ButterKnife.bind(this);
        context = this;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        commonTitleTv.setText(getString(R.string.setting));
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("退出");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // Reading the cache size can throw; if it does, tvCache keeps the text from the layout.
        try {
            tvCache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        is_open_tv = (TextView) findViewById(R.id.is_open_tv);
        // The switch shows as opened whenever push is not stopped.
        switchMessage.setOpened(!JPushInterface.isPushStopped(this));
        switchMessage.setOnClickListener(this);
        Log.e(TAG, "SettingActivity.initView:-------------------------------------------");

        // Defaults to true, so until an update check has stored a result, the screen reports the
        // current version as up to date.
        boolean is_new = SPUtils.getBoolean(this, "is_new", true);
        if (is_new) {
            newVersionHintTv.setVisibility(View.GONE);
            currentVersionInfoTv.setText("已是最新版本");
        } else {
            newVersionHintTv.setVisibility(View.VISIBLE);
            currentVersionInfoTv.setText("有新版本可更新");
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so that, after the user returns from the gesture-password
        // screen, the label shows the lock state just saved.
        if (LockUtil.getPwdStatus(context)) {
            is_open_tv.setVisibility(View.VISIBLE);
        } else {
            is_open_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.switch_message:
                Log.e(TAG, "SettingActivity.onClick:switch_message-------------------");
                // A closed switch means the user is turning push off, so a confirmation is asked
                // first; cancelling calls rollBack, which reopens the switch.
                if (!switchMessage.isOpened()) {
                    DialogUtils.sureDialog(this, "确定要关闭消息推送吗?", "提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            JPushInterface.stopPush(context);
                        }

                        @Override
                        public void cancel() {
                            rollBack();
                        }
                    }, false);
                } else {
                    JPushInterface.resumePush(context);
                }

                // Set after the dialog is shown, but its callbacks run only when the user answers,
                // so by then rollBack already sees "4".
                buttonType = "4";
                break;
            default:
                break;
        }
    }

    /**
     * check_new_version_ll is not in this list; the separate onClick() at the end handles it.
     */
    @OnClick({R.id.modify_password, R.id.gesture_password, R.id.ll_zhuxiao, R.id.change_official_version_ll, R.id.clear_cache, R.id.common_title_back_iv, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_password:
                //修改密码
                Intent intent = new Intent(this, ModifyPassWordActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
                break;
            case R.id.gesture_password:
                //手势密码
                Intent intent1 = new Intent(this, GesturePasswordActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_zhuxiao:
                //注销
                settingPresenter.userClose(6, SPUtils.getString(this, "uid", ""));

                break;

            case R.id.clear_cache:
                DialogUtils.sureDialog(this, "确定要清除缓存吗?", "提示", new SureDialogCallback() {
                    @Override
                    public void sureDoSomething() {
                        CacheUtil.clearAllCache(SettingActivity.this);
                        // The label is set to "0 KB" directly instead of measuring the cache
                        // again.
                        tvCache.setText("0 KB");
                    }

                    @Override
                    public void cancel() {

                    }
                }, true);
                break;
            case R.id.common_title_back_iv:
                finish();
                break;

            case R.id.change_official_version_ll:
                // 先删除旧的安装包，再下载新的
                new Thread(new Runnable() {
                    public void run() {
                        FileUtils.deleteFile(fileDownLoad, fileName);
                    }
                }).start();
                DownloadUtils downloadUtils = new DownloadUtils();
                downloadUtils.DownloadApkWithProgress(this, "https://app.example/file/Platform/app_file/znwg.apk");
                break;

            case R.id.common_title_right_tv:
                DialogUtils.sureDialog(this, "确定要退出账户吗?", "提示", new SureDialogCallback() {
                    @Override
                    public void sureDoSomething() {
                        // Request code 3 leads to the logout branch in success.
                        settingPresenter.loginOut(3, SPUtils.getString(context, "uid", ""));
                    }

                    @Override
                    public void cancel() {

                    }
                }, true);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each activity result on to the share SDK as well as to the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 3:
                SPUtils.clearAccountInfo(this);
                // Finishes every activity in MyApplication.activityList, walking from the last
                // index down to 0.
                for (int i = MyApplication.activityList.size() - 1; i >= 0; i--) {
                    MyApplication.activityList.get(i).finish();
                }
                // The gesture lock is cleared and switched off so the next login is not met by the
                // old pattern.
                if (LockUtil.getPwdStatus(getApplicationContext())) {
                    LockUtil.clearPwd(getApplicationContext());
                    LockUtil.setPwdStatus(getApplicationContext(), false);
                }
                startActivity(new Intent(this, LoginActivity.class));
                break;

            case 6:
                ToastUtil.showToast("注销成功");
                // Cancellation wipes all preferences with clearAll, while logout (case 3) only
                // calls clearAccountInfo.
                SPUtils.clearAll(this);
                for (int i = MyApplication.activityList.size() - 1; i >= 0; i--) {
                    MyApplication.activityList.get(i).finish();
                }
                if (LockUtil.getPwdStatus(this)) {
                    LockUtil.clearPwd(this);
                    LockUtil.setPwdStatus(this, false);
                }
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case 5:
                //检查更新
                UpdateInfo response = (UpdateInfo) o;
                Log.d(TAG, "success: 当前版本的信息是：" + response
                        .toString());
                // parseInt throws NumberFormatException if version_code is not numeric, and
                // nothing here catches it.
                final int serverVersionCode = Integer.parseInt(response.getData().getVersion_code());
                final String serverVersionName = response.getData().getVersion_name();
                final String downloadUrl = response.getData().getInstall_url();
                final String updateLog = response.getData().getUpdate_verion_explain();

                // A server code of 16 or below counts as current: for example, 16 shows a toast,
                // stores is_new true and leaves without a popup, while 17 stores is_new false and
                // goes on to the popup.
                if (serverVersionCode <= 16) {
                    ToastUtil.showToast("已经是最新版本");
                    SPUtils.saveBoolean(SettingActivity.this, "is_new", true);
                    break;
                } else {
                    SPUtils.saveBoolean(SettingActivity.this, "is_new", false);
                }

                try {
                    // The popup is shown through ThreadUtil with 500 as the delay argument; any
                    // exception thrown while scheduling it is ignored.
                    ThreadUtil.runInUIThread(new Runnable() {
                        @Override
                        public void run() {
                            UpdateUtils.showUpdatePoup(SettingActivity.this, serverVersionName, updateLog, downloadUrl);
                        }
                    }, 500);
                } catch (Exception e) {

                }

                break;


        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Cancellation failures only show the message; codes 2 and 4 also undo the switch through
        // rollBack.
        switch (requestCode) {
            case 6:
                ToastUtil.showToast(msg);
                break;
            case 2:
                ToastUtil.showToast(msg);
                rollBack();
                break;
            case 4:
                rollBack();
                break;
        }
    }

    /**
     * Only "4" is handled, and it reopens the push switch; any other buttonType value leaves the
     * screen unchanged.
     */
    private void rollBack() {
        Log.e(TAG, "SettingActivity.-----------------buttonType:" + buttonType);
        switch (buttonType) {
            case "4":
                switchMessage.setOpened(true);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        //从栈里面移除它
        MyApplication.removeActivity(this);
        UMShareAPI.get(this).release();
    }

    @OnClick(R.id.check_new_version_ll)
    public void onClick() {
        // Request code 5 sends the update result to the case 5 branch of success.
        updatePresenter.getUpdateData(5, "easy_wuguan");
    }
}
