/*
 * Splash screen that waits two seconds, then sends a first launch to the guide, a stored login to
 * a token check and everyone else to login. The delayed message 0 is posted in initView and
 * removed in onDestroy. The token check answers through success, which opens the lock screen or
 * the main screen depending on gesture-lock status, or through failed, which opens login. Both
 * success routes pass on a "get_message" bundle from the launching intent.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.customView.gesturePassword.LockUtil;
import com.obbetro.znwg.utils.SPUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Created while the activity is being constructed, so the handler uses that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Defaults to true, so a missing flag counts as a first launch.
                    if (SPUtils.getBoolean(SplashActivity.this, "guide_is_first", true)) {
                        //检查用户是否是当前APP的第一次登录
                        //进入第引导页面
                        Intent intent = new Intent(SplashActivity.this,GuideActivity.class);
                        startActivity(intent);
                        SplashActivity.this.finish();
                    } else {
                        if (SPUtils.getBoolean(SplashActivity.this, "is_login", false)) {
                            //校验登录状态
                            String uid = SPUtils.getString(SplashActivity.this, "uid", "");
                            // Request code 1; the splash screen stays open until success or failed
                            // finishes it.
                            splashPresenter.VailToken(1, uid);
                        } else {
                            //登录
                            startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                            SplashActivity.this.finish();
                        }
                    }
                    break;

            }
        }
    };

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTheme(R.style.Theme_AppCompat_Light_NoActionBar_FullScreen);
        setContentView(R.layout.activity_splash);
        // Message 0 runs the routing in handleMessage after 2000 ms.
        mHandler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void onDestroy() {
        // Removing the pending message stops the routing from running after the activity has been
        // destroyed.
        mHandler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public void success(int requestCode, Object o) {
        if (LockUtil.getPwdStatus(this)) {
            Intent toLockIntent = new Intent(this, LoginLockActivity.class);
            if (getIntent().getBundleExtra("get_message") != null) {
                toLockIntent.putExtra("get_message", getIntent().getBundleExtra("get_message"));
            }
            startActivity(toLockIntent);
            finish();
        } else {
            Intent toMainIntent = new Intent(this, MainActivity.class);
            if (getIntent().getBundleExtra("get_message") != null) {
                toMainIntent.putExtra("get_message", getIntent().getBundleExtra("get_message"));
            }
            startActivity(toMainIntent);
            finish();
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
