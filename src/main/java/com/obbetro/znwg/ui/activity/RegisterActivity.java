/*
 * Handles a phone sign-up screen in two modes chosen by the "type" extra: "0" registers with
 * phone, password and SMS code, and "1" binds a phone to an account using only phone and code.
 * Clicks validate input locally and then call the presenter. Its replies come back through success
 * and failed, keyed by request code 1 (code sent), 2 (registered) or 3 (bound). The code reply
 * from case 1 is kept in verifyCode and gates the later submit check.
 */
package com.obbetro.znwg.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.ThirdBindBean;
import com.obbetro.znwg.model.VerifyCodeBean;
import com.obbetro.znwg.ui.util.CountDownButtonHelper;
import com.obbetro.znwg.utils.Md5Utils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.SomeMonitorEditText;

public class RegisterActivity extends BaseActivity {
    private static final int RESEND = -8;
    private static final int SENDING = -9;
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;  //返回
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;                //标题名称
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.bt_register)
    TextView btRegister;    //注册按钮
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode; //验证码
    @BindView(R.id.phone_num)
    EditText phoneNum;       //手机号
    @BindView(R.id.setting_password)
    EditText settingPassword; //密码
    @BindView(R.id.verification_code)
    EditText verificationCode;  //验证码
    @BindView(R.id.get_verification_code)
    TextView getVerificationCode;   //获取验证码
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    private String password;
    /**
     * Reply from the last successful code request; it stays null until then, which makes submit
     * ask for a code first.
     */
    private VerifyCodeBean.VerifyCode verifyCode;
    /**
     * Last value read from the phone field; success case 2 reuses it as the saved user name.
     */
    private String phone;
    /**
     * Screen mode from the intent extra "type": "0" means register and "1" means bind; any other
     * value applies neither setup branch.
     */
    private String type;
    /**
     * Filled only in bind mode, from the intent extras "key" and "identification".
     */
    private String key;
    private String identification;
    @BindView(R.id.view_line)
    View viewLine;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        commonTitleBackIv.setVisibility(View.VISIBLE); //设置返回键可见
        // Starts disabled; the button and the fields for the current mode are then handed to
        // SomeMonitorEditText.
        btRegister.setEnabled(false);
        if ("0".equals(type)) {  // 0为注册页面,1为绑定页面
            commonTitleTv.setText("注 册");
            new SomeMonitorEditText().SetMonitorEditText(this.btRegister, this.phoneNum,
                    this.settingPassword, this.verificationCode);
        }
        if ("1".equals(type)) {
            commonTitleTv.setText("绑定手机号");
            btRegister.setText("绑定");
            this.key = intent.getStringExtra("key");
            this.identification = intent.getStringExtra("identification");
            // Bind mode needs no password, so its row and the separating line are hidden and only
            // the phone and code fields go to the monitor.
            llPassword.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
            new SomeMonitorEditText().SetMonitorEditText(this.btRegister, this.phoneNum, this.verificationCode);
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }


    @OnClick({R.id.common_title_back_iv, R.id.bt_register, R.id.get_verification_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            // Bind mode requests the code with purpose "update"; every other type goes through the
            // register path.
            case R.id.get_verification_code: {  //获取验证码
                if ("1".equals(type)) {
                    getThirdVersionCode();
                } else {
                    getVersionCode();
                }
            }
            break;
            case R.id.bt_register:   //注册按钮
                // Register mode trims the phone and checks both the phone and password rules. Bind
                // mode rereads the phone untrimmed and checks only the phone. Any failure shows a
                // toast and returns before the code is checked.
                phone = phoneNum.getText().toString().trim();
                password = settingPassword.getText().toString();                        //设置密码
                String inPutCode = verificationCode.getText().toString().trim(); //验证码

                if (type.equals("0")) {
                    if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
                        ToastUtil.showToast("手机号或密码不能为空!");
                        return;
                    } else {
                        if (!StringUtils.checkPhoneNum(phone)) {
                            ToastUtil.showToast("手机号不符合规则");
                            return;
                        }
                        if (!StringUtils.checkPassword(password)) {
                            ToastUtil.showToast("请输入6-20位数字和字母格式密码");
                            return;
                        }
                    }
                } else if (type.equals("1")) {
                    phone = phoneNum.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.showToast("手机号不能为空!");
                        return;
                    } else {
                        if (!StringUtils.checkPhoneNum(phone)) {
                            ToastUtil.showToast("手机号不符合规则");
                            return;
                        }
                    }
                }
                // An empty entry stops here, and so does a missing verifyCode. When the reply
                // carries a code, the entry must match it exactly; a null code in the reply skips
                // that comparison.
                if (StringUtils.isEmpty(inPutCode)) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                } else {
                    if (verifyCode == null) {
                        ToastUtil.showToast("请先获取验证码");
                        return;
                    } else {
                        if (verifyCode.getVerityCode() != null) {
                            if (!inPutCode.equals(verifyCode.getVerityCode())) {
                                ToastUtil.showToast("验证码不正确");
                                return;
                            }
                        }
                        // Only register mode sends a request here: request code 2, with
                        // Md5Utils.toMD5 of the password, the typed code and the reply's verity
                        // id.
                        if ("0".equals(type)) {   //注册
                            registerPresnter.register(2, phone, Md5Utils.toMD5(password), inPutCode, verifyCode
                                    .getVerityId());
                        }
                    }
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void getVersionCode() {

        // The same phone and password checks as submit run before a code is requested, so a valid
        // password is needed even to get a register code.
        phone = phoneNum.getText().toString().trim();
        password = settingPassword.getText().toString();
        // 手机号或者密码为空
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password)) {
            ToastUtil.showToast("手机号或密码不能为空");
            return;
        } else {
            if (!StringUtils.checkPhoneNum(phone)) {
                ToastUtil.showToast("手机号不符合规则");
                return;
            }
            if (!StringUtils.checkPassword(password)) {
                ToastUtil.showToast("请输入6-20位数字和字母格式密码");
                return;
            }
        }
        // Request code 1 routes the reply to success or failed case 1.
        registerPresnter.getVerifyCode(1, phone, "register");   //注册获取验证码
    }

    /**
     * 获取验证码
     */
    public void getThirdVersionCode() {
        // The phone is taken untrimmed here, unlike the register path, so surrounding spaces reach
        // checkPhoneNum.
        phone = phoneNum.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("手机号不能为空!");
            return;
        } else {
            if (!StringUtils.checkPhoneNum(phone)) {
                ToastUtil.showToast("手机号不符合规则");
                return;
            }
        }
        registerPresnter.getVerifyCode(1, phone, "update");   //更新获取验证码
    }

    @Override
    public void success(int requestCode, Object o) {

        switch (requestCode) {
            case 1:  //获取验证码成功
                // Kept for the later submit check; each new send replaces the previous reply.
                verifyCode = (VerifyCodeBean.VerifyCode) o;
                ToastUtil.showToast("发送成功");
                // Each successful send starts a fresh CountDownButtonHelper on the get-code
                // button, with the label 重新获取 and the values 60 and 1.
                CountDownButtonHelper countDownButtonHelper = new CountDownButtonHelper(getVerificationCode
                        , "重新获取", 60, 1);
                countDownButtonHelper.start();
                break;
            case 2:  //注册成功
                ToastUtil.showToast("注册成功!");
                // Existing account data is cleared before the new phone is stored under the key
                // from R.string.userName. RESULT_OK then tells the caller that registration
                // finished.
                SPUtils.clearAccountInfo(this);
                SPUtils.saveString(RegisterActivity.this, UIUtils.getString(R.string.userName), phone);
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case 3:   //绑定手机号
                ThirdBindBean.BindRes bindRes = (ThirdBindBean.BindRes) o;
                String uid = bindRes.getUid();
                Log.d(TAG, "success: 处理前的uid=" + uid);
                // Removes every hyphen from the uid to build the push alias: for example,
                // "ab-12-cd" splits into three parts that join as "ab12cd". If the parts join to
                // an empty string, the raw uid is used instead.
                String[] uidArray = uid.split("-");
                String jPushUid = "";
                StringBuilder stringBuilder = new StringBuilder();
                if (uidArray != null && uidArray.length > 0) {
                    for (int i = 0; i < uidArray.length; i++) {
                        stringBuilder.append(uidArray[i]);
                    }
                    jPushUid = stringBuilder.toString();
                    Log.d(TAG, "success: 处理后的uid=" + jPushUid);
                }
                //保存别名
                if (StringUtils.isEmpty(jPushUid)) {
                    JPushInterface.setAlias(this, 1, uid);
                } else {
                    JPushInterface.setAlias(this, 1, jPushUid);
                }
                // Copies the bind reply's account, community, household and token fields into
                // SPUtils storage and sets is_login to true. familyRid is written from the same
                // getFamilyId value as familyId.
                SPUtils.saveString(this, "account", bindRes.getAccount());                         //账号
                SPUtils.saveString(this, "ownerid", bindRes.getOwnerid());                         //ownerid
                SPUtils.saveString(this, "communityId", bindRes.getCommunityId());                 //社区Id
                SPUtils.saveString(this, "communityName", bindRes.getCommunityName());             //社区名称
                SPUtils.saveString(this, "name", bindRes.getName());                               //姓名
                SPUtils.saveString(this, "buildId", bindRes.getBuildId());                         //楼栋的id
                SPUtils.saveString(this, "roomId", bindRes.getRoomId());                           //户id
                SPUtils.saveString(this, "familyId", bindRes.getFamilyId());                       //户的名称Id
                SPUtils.saveString(this, "rtoken", bindRes.getRtoken());                           //rtoken
                SPUtils.saveString(this, "rid", bindRes.getRid());                                 //rid
                SPUtils.saveString(this, "familyRid", bindRes.getFamilyId());
                SPUtils.saveString(this, "identificationStatus", bindRes.getOwner_identification_status());// 业主认证状态
                SPUtils.saveBoolean(this, "is_login", true);
                SPUtils.saveString(this, "uid", bindRes.getUid());
                SPUtils.saveString(this, "token", bindRes.getToken());
                SPUtils.saveString(this, "familyName", bindRes.getFamilyName());
                SPUtils.saveString(this, "cityCode", bindRes.getCityCode());
                SPUtils.saveString(this, "city", bindRes.getCity());
                SPUtils.saveString(this, "roomName", bindRes.getRoomName());
                SPUtils.saveString(this, "RealNameAuthentication", bindRes.getRealNameAuthentication());
                break;
        }

    }

    @Override
    public void failed(int requestCode, String msg) {
        // Codes 1 and 2 show the server's message; a bind failure shows a fixed retry prompt
        // instead.
        switch (requestCode) {
            case 1:
                ToastUtil.showToast(msg);
                break;
            case 2: //注册
                ToastUtil.showToast(msg);
                break;
            case 3:  //绑定手机号错误
                ToastUtil.showToast("绑定失败,请重试");
                break;
        }
    }

}
