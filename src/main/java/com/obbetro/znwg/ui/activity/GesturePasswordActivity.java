/*
 * Lets the user turn gesture-password protection on or off and open the screen that sets or
 * changes the password. The slide switch and the modify row are kept in step with the stored flag
 * from LockUtil.getPwdStatus. initTitle sets them from that flag when the view is built, and the
 * switch listener reacts to user toggles. onActivityResult applies what the launched screens
 * report back. Switching off while a password exists clears nothing here: it sends the user to
 * CloseGesturePasswordActivity, and the password is only erased when that screen returns is_close
 * as true.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.customView.SlideSwitch;
import com.obbetro.znwg.customView.gesturePassword.LockUtil;

/**
 * 功能描述：手势密码
 */
public class GesturePasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for SettingGesturePwdActivity; onActivityResult checks it to close this screen
     * after a successful set or change.
     */
    private static final int TOSETTINGGESTURE_REQUEST=2500;
    /**
     * Request code for CloseGesturePasswordActivity; its result decides whether the password is
     * really cleared or the switch is turned back on.
     */
    public static final int CLOSEGESTURE_REQUEST=2600;
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    @BindView(R.id.gesture_open_switch)
    SlideSwitch gestureOpenSwitch;
    @BindView(R.id.gesturepass_tv)
    TextView gesturepassTv;
    @BindView(R.id.modify_gesture_password_ll)
    LinearLayout modifyGesturePasswordLl;

    /**
     * Holds this activity so the anonymous switch listener can hand it to LockUtil and to new
     * Intents.
     */
    private Context context;
    /**
     * Filled by findViewById in initView using the same id as gesturepassTv, and used for every
     * label change on the modify row.
     */
    TextView gesturepass_tv;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gesture_password);
        // Binding has to happen before initTitle and the listeners below read the annotated
        // fields.
        ButterKnife.bind(this);
        // Must be set before initTitle, which reads the password flag through context.
        context=this;
        gesturepass_tv = (TextView) findViewById(R.id.gesturepass_tv);
        initTitle();
        commonTitleBackIv.setOnClickListener(this);
        gestureOpenSwitch.setSlideListener(new SlideSwitch.SlideListener() {
            @Override
            public void open() {
                modifyGesturePasswordLl.setVisibility(View.VISIBLE);
                if (!LockUtil.getPwdStatus(context)) {
                    gesturepass_tv.setText("设置手势密码");
                }
            }

            @Override
            public void close() {
                // With a stored password the switch-off has to be confirmed on another screen, and
                // the row stays visible until that result arrives. Without one, the row is simply
                // hidden.
                if (LockUtil.getPwdStatus(context)) {
                    Intent intent = new Intent(context,CloseGesturePasswordActivity.class);
                    startActivityForResult(intent,CLOSEGESTURE_REQUEST);
                } else {
                    modifyGesturePasswordLl.setVisibility(View.GONE);
                }
            }
        });
        modifyGesturePasswordLl.setOnClickListener(this);

    }

    private void initTitle() {
        commonTitleTv.setText(getString(R.string.gesture_password));
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // With a password saved, the switch starts on and the row reads modify. Otherwise the
        // switch starts off and the row is hidden, and open() supplies its label later.
        if (LockUtil.getPwdStatus(context)) {
            gestureOpenSwitch.setState(true);
            modifyGesturePasswordLl.setVisibility(View.VISIBLE);
            gesturepass_tv.setText("修改手势密码");
        } else {
            gestureOpenSwitch.setState(false);
            modifyGesturePasswordLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {

    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.modify_gesture_password_ll:
                Intent intent=new Intent(GesturePasswordActivity.this,SettingGesturePwdActivity.class);
                if (!LockUtil.getPwdStatus(context)) {
                    // installGesture tells SettingGesturePwdActivity which mode to use: 0 for
                    // first setup when no password is stored, 1 for changing an existing one.
                    intent.putExtra("installGesture",0);
                } else {
                    intent.putExtra("installGesture",1);
                }
                startActivityForResult(intent,TOSETTINGGESTURE_REQUEST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished set or change also ends this screen, so the user returns past it.
        if (requestCode==TOSETTINGGESTURE_REQUEST&&resultCode==RESULT_OK)
        {
            //密码设置结束
            finish();
        }else if (requestCode==CLOSEGESTURE_REQUEST&&resultCode==RESULT_OK)
        {
            //进行了手势密码关闭校验
            boolean is_close=data.getBooleanExtra("is_close",false);
            // When is_close is true the check passed, so the row is hidden, the flag is cleared
            // and the stored password is erased. Any other value, including a missing extra read
            // as false, switches the switch back on because the password is still in force.
            if (is_close)
            {
                modifyGesturePasswordLl.setVisibility(View.GONE);
                LockUtil.setPwdStatus(context,false);
                LockUtil.clearPwd(context);

            }else
            {
                //验证失败
                gestureOpenSwitch.setState(true);

            }

        }
    }
}
