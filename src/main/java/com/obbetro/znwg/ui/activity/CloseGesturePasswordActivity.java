/*
 * Asks the user to draw the saved gesture pattern before gesture unlocking is turned off, and
 * reports the outcome to the calling screen. initView loads the saved pattern with LockUtil and,
 * when it holds more than one point, hands it to the lock view along with an attempt count and a
 * listener. A completed draw returns RESULT_OK with "is_close" true. The back key returns
 * RESULT_OK with "is_close" false, so the caller must read the extra rather than the result code.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.customView.CustomLockView;
import com.obbetro.znwg.customView.gesturePassword.LockUtil;

/**
 * 关闭手势密码页
 *
 */
public class CloseGesturePasswordActivity extends BaseActivity {

    @BindView(R.id.close_cl)
    CustomLockView cl;
    @BindView(R.id.close_warn_tv)
    TextView warnTv;
    @BindView(R.id.close_account_pwd_to_login_tv)
    TextView closeAccountPwdToLoginTv;

    /**
     * Saved pattern as returned by LockUtil. A length of one or less leaves the lock view with no
     * pattern and no listener.
     */
    private int[] mIndexs;
    private Context context;

    @Override
    public void success(int requestCode, Object o) {

    }

    @Override
    public void failed(int requestCode, String error) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_close_gesture_password);
        ButterKnife.bind(this);

        cl.setTag("1");
        mIndexs = LockUtil.getPwd(this);
        context = this;
        if (mIndexs.length > 1) {
            cl.setClickable(true);
            inputGesture();
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }


    /**
     * 输入手势密码
     */
    public void inputGesture() {
        cl.setmIndexs(mIndexs);
        // Four attempts are set here. onError reads getErrorTimes to word the warning, and once
        // the count is zero or less it shows the dialog instead.
        cl.setErrorTimes(4);
        cl.setStatus(1);
        cl.setShow(false);
        cl.setOnCompleteListener(new CustomLockView.OnCompleteListener() {
            @Override
            public void onComplete(int[] mIndexs) {

                Intent intent = new Intent();
                // True under "is_close" tells the caller the pattern was confirmed, and the screen
                // then closes.
                intent.putExtra("is_close", true);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError() {
                if (cl.getErrorTimes() > 0) {
                    // While attempts remain, the warning shows the count in red; for example, 2
                    // remaining gives 密码错误，还可以再输入2次.
                    warnTv.setText("密码错误，还可以再输入" + cl.getErrorTimes() + "次");
                    warnTv.setTextColor(ContextCompat.getColor(context, R.color.red));

                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(CloseGesturePasswordActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("手势密码输入错误次数过多,建议你通过登录密码验证");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    });
                    // Both dialog buttons only dismiss the dialog, and the screen stays open.
                    builder.setPositiveButton("登录密码验证", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();

                        }
                    });

                    builder.show();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key is consumed. Any other key returns false without being passed to the
        // superclass.
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            // Back reports false under "is_close" with RESULT_OK, so a cancel is told apart by the
            // extra and not by the result code.
            intent.putExtra("is_close", false);
            setResult(RESULT_OK, intent);
            finish();
            result = true;
        }

        return result;
    }
}
