/*
 * Shows a gesture-pattern lock with the user's avatar and lets the user pass it or fall back to
 * account login. initView loads the stored pattern with LockUtil.getPwd and, when it holds more
 * than one point, passes it to cl through inputGesture along with an error allowance of 4. When
 * onComplete fires, type 0 goes to MainActivity and other types just finish. When the error
 * allowance runs out, or either text link is tapped, the stored pattern and account info are
 * cleared and LoginActivity opens.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.view.CircleImageView;
import com.obbetro.znwg.customView.CustomLockView;
import com.obbetro.znwg.customView.gesturePassword.LockUtil;
import com.obbetro.znwg.utils.SPUtils;

public class LoginLockActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code used when mHandler starts MainActivity for a result.
     */
    private static final int REQUESTFORGETGESTURE = 184;
    @BindView(R.id.forget_gesture_pwd_tv)
    TextView forgetGesturePwdTv;
    @BindView(R.id.warn_tv)
    TextView warnTv;
    @BindView(R.id.account_pwd_to_login_tv)
    TextView accountPwdToLoginTv;
    @BindView(R.id.cl)
    CustomLockView cl;
    @BindView(R.id.login_user_img)
    CircleImageView loginUserImg;
    @BindView(R.id.login_user_name_tv)
    TextView loginUserNameTv;
    private Context context;
    private static int timeDown = 10;
    private int[] mIndexs;
    /**
     * Read from the launching intent, defaulting to 0; it decides whether leaving this screen
     * starts MainActivity and whether LoginActivity opens in a new cleared task.
     */
    private int type;
    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_lock);
        ButterKnife.bind(this);
        context = this;

        cl.setTag("1");

        // Input is enabled only when the stored pattern has more than one point; with zero or one,
        // inputGesture is never called and no listener is set on cl.
        mIndexs = LockUtil.getPwd(this);
        type = getIntent().getIntExtra("type", 0);
        if (mIndexs.length > 1) {
            cl.setClickable(true);
            inputGesture();
        }
        accountPwdToLoginTv.setOnClickListener(this);
        forgetGesturePwdTv.setOnClickListener(this);

        // The avatar uses the headImage value LoginActivity stored; while loading and on a failed
        // load the default avatar image is shown.
        GlideApp.with(context).load(SPUtils.getString(context, "headImage", "")).placeholder(R.mipmap.morentouxiang_y).error(R.mipmap.morentouxiang_y).into(loginUserImg);
    }

    /**
     * 输进手势密码
     */
    public void inputGesture() {

        cl.setmIndexs(mIndexs);
        // With 4 as the allowance, onError shows the remaining count from getErrorTimes in red
        // while it is above zero, and the fallback dialog once it is zero or less.
        cl.setErrorTimes(4);
        cl.setStatus(1);
        cl.setShow(false);
        cl.setOnCompleteListener(new CustomLockView.OnCompleteListener() {
            @Override
            public void onComplete(int[] indexs) {

                // Type 0 opens MainActivity and forwards the get_message bundle if the launching
                // intent carried one; any other type just finishes, returning to whatever started
                // the lock.
                if (type == 0) {
                    Intent toMainIntent = new Intent(LoginLockActivity.this, MainActivity.class);
                    if (getIntent().getBundleExtra("get_message")!=null){
                        toMainIntent.putExtra("get_message", getIntent().getBundleExtra("get_message"));
                    }
                    startActivity(toMainIntent);
                }
                finish();

            }


            @Override
            public void onError() {
                if (cl.getErrorTimes() > 0) {
                    warnTv.setText("密码错误，还可以再输入" + cl.getErrorTimes() + "次");
                    warnTv.setTextColor(ContextCompat.getColor(LoginLockActivity.this, R.color.red));
                } else {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(LoginLockActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("手势密码输入错误次数过多,建议你通过其他方式登录");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setPositiveButton("其他方式登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // The stored pattern is removed only when its status flag is set, then
                            // account info is cleared; type 0 starts LoginActivity normally, other
                            // types start it with NEW_TASK and CLEAR_TASK so it becomes the only
                            // activity in a fresh task.
                            if (LockUtil.getPwdStatus(getApplicationContext())) {
                                LockUtil.clearPwd(getApplicationContext());
                                LockUtil.setPwdStatus(getApplicationContext(), false);
                            }
                            SPUtils.clearAccountInfo(LoginLockActivity.this);
                            if (type == 0) {
                                startActivity(new Intent(LoginLockActivity.this, LoginActivity.class));

                            } else {
                                Intent intent = new Intent(LoginLockActivity.this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }

                            finish();


                        }
                    });
                    builder.show();
                }
            }
        });

    }

    /**
     * Message 0 finishes the screen; message 1 opens MainActivity with type 1 for a result under
     * REQUESTFORGETGESTURE and clears the stored pattern.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    finish();
                    break;
                case 1:
                    Intent intent = new Intent(LoginLockActivity.this, MainActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, REQUESTFORGETGESTURE);
                    LockUtil.clearPwd(LoginLockActivity.this);
                    break;
            }
        }
    };

    @Override
    public void success(int requestCode, Object result) {


    }

    @Override
    public void failed(int requestCode, String msg) {

    }


    /**
     * Back is swallowed, so this screen can be left only through the pattern or the two
     * account-login links.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Both links take the same path as the dialog's fallback button, clearing the pattern and
     * account info before opening LoginActivity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.account_pwd_to_login_tv:
            case R.id.forget_gesture_pwd_tv:
                if (LockUtil.getPwdStatus(getApplicationContext())) {
                    LockUtil.clearPwd(getApplicationContext());
                    LockUtil.setPwdStatus(getApplicationContext(), false);
                }
                SPUtils.clearAccountInfo(this);
                if (type == 0) {
                    startActivity(new Intent(context, LoginActivity.class));

                } else {
                    Intent intent = new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }

                finish();
                break;
        }
    }
}
