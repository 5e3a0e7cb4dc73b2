/*
 * One screen handles both forgotten-password reset and password change, chosen by the "type"
 * extra. "0" means reset with an editable phone field. Any other value means change, with the
 * phone prefilled from the saved account and locked. The user first requests a code; the returned
 * VerifyCode is stored and a countdown starts on the get-code button. Confirm validates the phone,
 * new password and entered code, then sends the MD5 of the password with the code id. A
 * ResponseCode success clears the saved account, finishes every tracked activity and opens login.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.ResponseCode;
import com.obbetro.znwg.model.VerifyCodeBean;
import com.obbetro.znwg.ui.util.CountDownButtonHelper;
import com.obbetro.znwg.utils.Md5Utils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.view.SomeMonitorEditText;

public class ModifyPassWordActivity extends BaseActivity {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.verifyCode)
    EditText tvVerifyCode;
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;
    @BindView(R.id.new_password)
    EditText tvNewpassword;
    @BindView(R.id.confirm)
    TextView confirm;

    private String phone;
    private String password;
    private String type;
    /**
     * Set when a code request succeeds. Confirm refuses to submit while it is null and sends its
     * id with the change request.
     */
    private VerifyCodeBean.VerifyCode verifyCode;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_pass_word);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        confirm.setEnabled(false);
        new SomeMonitorEditText().SetMonitorEditText(confirm, phoneNum, tvVerifyCode, tvNewpassword);
        // Only "0" selects reset mode; every other value, including "1", gets change mode.
        if (type.equals(0 + "")) {
            commonTitleTv.setText("忘记密码");
        } else {
            commonTitleTv.setText("修改密码");
            phoneNum.setEnabled(false);
            phoneNum.setText(SPUtils.getString(this, "account", ""));
        }
        commonTitleBackIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object result) {
        // Both calls use request code 1, so responses are told apart by the result's type.
        if (result instanceof VerifyCodeBean.VerifyCode) {
            verifyCode = ((VerifyCodeBean.VerifyCode) result);
            ToastUtil.showToast("发送成功");
            // Each successful code request starts a fresh countdown on the get-code button.
            CountDownButtonHelper countDownButtonHelper = new CountDownButtonHelper(getVerificationCode, "重新获取", 60, 1);
            countDownButtonHelper.start();
        }
        if (result instanceof ResponseCode) {
            if (type.equals(0 + "")) {
                ToastUtil.showToast("重置成功");
            } else if (type.equals(1 + "")) {
                ToastUtil.showToast("修改成功");
            }
            // Clears the saved credentials so the user must sign in again with the new password.
            SPUtils.clearAccountInfo(this);
            // Finishes every activity the application tracks, so login is left as the only screen.
            // Walking from the end keeps indexes valid if entries are removed during the loop.
            for (int i = MyApplication.activityList.size() - 1; i >= 0; i--) {
                MyApplication.activityList.get(i).finish();
            }
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // The same toast is used for any failure, including a failed code request.
        if (type.equals(0 + "")) {
            ToastUtil.showToast("重置失败");
        } else if (type.equals(1 + "")) {
            ToastUtil.showToast("修改失败");
        }
    }

    @OnClick({R.id.common_title_back_iv, R.id.get_verification_code, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.get_verification_code:
                getVersionCode();
                break;
            case R.id.confirm:
                // Re-read on confirm so that any edit made after requesting the code is the number
                // that gets sent.
                phone = phoneNum.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请填写手机号!");
                    return;
                } else if (!StringUtils.checkPhoneNum(phone)) {
                    ToastUtil.showToast("手机号不符合规则");
                    return;
                }
                String password = tvNewpassword.getText().toString().trim();
                if (StringUtils.isEmpty(password)) {
                    ToastUtil.showToast("请输入新密码");
                    return;
                }
                String input_code = tvVerifyCode.getText().toString().trim();
                if (StringUtils.isEmpty(input_code)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                // A code must have been requested during this screen's lifetime, since its id is
                // needed for the request.
                if (verifyCode == null) {
                    ToastUtil.showToast("请重新获取验证码");
                    return;
                }
                // When the server returned the code, it is compared locally first. When it is
                // null, checking is left to the server using the code id.
                if (verifyCode.getVerityCode() != null) {
                    if (!input_code.equals(verifyCode.getVerityCode())) {
                        ToastUtil.showToast("填写的验证码不正确");
                        return;
                    }
                }
                // The new password is sent only as its MD5 hash.
                modifyPasswordPresnter.modifyPassword(1, phone, input_code, Md5Utils.toMD5(password),verifyCode.getVerityId());
                break;
        }
    }

    public void getVersionCode() {
        phone = phoneNum.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号!");
        } else if (!StringUtils.checkPhoneNum(phone)) {
            ToastUtil.showToast("手机号不符合规则");
        } else if (type.equals(1 + "")) {
            // The purpose string is "update" for a change and "forget" for a reset. A type other
            // than "0" or "1" sends nothing.
            modifyPasswordPresnter.getVerifyCode(1, phone,"update");
        } else if (type.equals(0 + "")) {
            modifyPasswordPresnter.getVerifyCode(1, phone, "forget");
        }
    }
}
