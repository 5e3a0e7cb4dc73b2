/*
 * Runs the account login screen: it restores saved credentials into the two fields, wires
 * focus-driven clear icons, a show-password toggle and a clickable agreement line, and asks the
 * update presenter for version data under request code 3. Pressing login validates the input,
 * requires the agreement checkbox, and sends the username with Md5Utils.toMD5 of the password
 * through the login presenter under request code 1. Both presenters answer through success or
 * failed, which branch on that request code. A successful login stores the session fields in
 * preferences, registers a push alias and moves to MainActivity, while isChecked is shared by the
 * checkbox listener, initView and login.
 */
package com.obbetro.znwg.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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
import com.obbetro.znwg.model.LoginResponse;
import com.obbetro.znwg.model.UpdateInfo;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.Md5Utils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ThreadUtil;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.utils.UpdateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity {
    /**
     * Request code for the runtime permission batch; it shares the value 1 with REGISTEROK without
     * conflict because permission results and activity results arrive in different callbacks.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 1;
    private static final int REGISTEROK = 1;
    /**
     * ButterKnife fills these view fields only once ButterKnife.bind runs in initView after
     * setContentView, so they are null before that point.
     */
    @BindView(R.id.login_et_username)
    EditText loginEtUsername;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.login_iv_clear)
    ImageView loginIvClear;
    @BindView(R.id.login_account_clear)
    ImageView loginAccountClear;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv_forgetPwd)
    TextView tvForgetPwd;
    @BindView(R.id.item_after_sales_checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    /**
     * Trimmed input captured by login and read again in success, so the values saved to
     * preferences are the ones that were sent.
     */
    private String userName;
    private String password;
    /**
     * Mirrors the agreement checkbox; login refuses to call the presenter while it is false, and
     * it starts false for each new instance.
     */
    private boolean isChecked = false;

    /**
     * Percent-encoded address of the user agreement page, opened by the first clickable span in
     * setSpanStyle.
     */
    String userProtocolURl="https://portal.example/file/privacy_policy/%E6%88%BFE%E5%AE%B6%E7%89%A9%E7%AE%A1%E7%AB%AF%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE.html";
    /**
     * Percent-encoded address of the privacy policy page, opened by the second clickable span in
     * setSpanStyle.
     */
    String privacyPolicy="https://portal.example/file/privacy_policy/%E6%88%BFE%E5%AE%B6%E7%89%A9%E7%AE%A1%E7%AB%AF%E9%9A%90%E7%A7%81%E6%94%BF%E7%AD%96.html";

    @Override
    protected void requestData() {

    }


    @Override
    protected void initInjector() {

    }



    /**
     * Receives presenter results; the request code tells which call finished, 1 for login and 3
     * for the update check, and any other code is ignored.
     */
    @Override
    public void success(int requestCode, Object result) {
        switch (requestCode){
            case 1:

                // Credentials are saved before the null check on the response, and initView reads
                // them back under the same string-resource keys to prefill the form.
                SPUtils.saveString(LoginActivity.this, UIUtils.getString(R.string.userName), userName);
                SPUtils.saveString(LoginActivity.this, UIUtils.getString(R.string.password), password);

                LoginResponse loginResponse = (LoginResponse) result;
                if (loginResponse != null) {
                    ToastUtil.showToast("登录成功");

                    String uid = loginResponse.getData().getUid();
                    Log.d(TAG, "success: 处理前的uid="+uid);
                    // The push alias is the uid with every hyphen removed: "ab-12-cd" splits into
                    // three parts and joins to "ab12cd", while a uid with no hyphen comes through
                    // unchanged.
                    String[] uidArray = uid.split("-");
                    String jPushUid = "";
                    StringBuilder stringBuilder = new StringBuilder();
                    if (uidArray != null && uidArray.length > 0) {
//                        循环数组 获取数组里面的下标 String类型的值；
                        for (int i = 0; i < uidArray.length; i++) {

//                            将每一个String类型的值增加到StringBuilder这个对象里面；
                            stringBuilder.append(uidArray[i]);
                        }
//                        将对象转换成String类型；
                        jPushUid = stringBuilder.toString();
                        Log.d(TAG, "success: 处理后的uid="+jPushUid);

                    }

                    // Falls back to the raw uid when joining left nothing; for a uid of "-" the
                    // split yields an empty array, jPushUid stays empty and "-" itself becomes the
                    // alias.
                    if (StringUtils.isEmpty(jPushUid)) {
                        JPushInterface.setAlias(this, 1, uid);
                    } else {
                        JPushInterface.setAlias(this, 1, jPushUid);
                    }

                    // These keys form the stored session; is_login marks the user as logged in,
                    // and LoginLockActivity calls SPUtils.clearAccountInfo when it sends the user
                    // back to this screen.
                    SPUtils.saveString(this, "account", loginResponse.getData().getAccount());
                    SPUtils.saveString(this, "communityId", loginResponse.getData().getCommunityId());
                    SPUtils.saveString(this, "name", loginResponse.getData().getName());
                    SPUtils.saveString(this, "rtoken", loginResponse.getData().getRtoken());
                    SPUtils.saveString(this, "rid", loginResponse.getData().getRid());
                    SPUtils.saveBoolean(this, "is_login", true);
                    SPUtils.saveString(this, "uid", loginResponse.getData().getUid());
                    SPUtils.saveString(this, "token", loginResponse.getData().getToken());
                    SPUtils.saveString(this, "cityCode", loginResponse.getData().getCityCode());
                    SPUtils.saveString(this, "city", loginResponse.getData().getCity());
                    // Only the image name comes from the response; it is prefixed with a fixed
                    // picture base address, and LoginLockActivity loads this stored value into its
                    // avatar view.
                    SPUtils.saveString(this, "headImage", "http://portal.example/pic/"+loginResponse.getData().getHeadImage());
                    SPUtils.saveString(this, "accountType", loginResponse.getData().getAccountType());
                    SPUtils.saveString(this, "organizationTitle", loginResponse.getData().getOrganizationTitle());
                    SPUtils.saveString(this, "communityName", loginResponse.getData().getCommunityName());
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes the login screen so pressing back in MainActivity does not
                    // return here.
                    finish();
                }
                break;
            case 3:
                final UpdateInfo response = (UpdateInfo) result;
                // The update popup is considered only when the response, its data and a non-empty
                // version code are all present; otherwise this case ends without any message.
                if (response != null && response.getData() != null && !StringUtils.isEmpty(response.getData().getVersion_code())) {

                    // The server version code is parsed as an int and compared with the fixed
                    // value 16; only a larger value counts as a newer build, and 16 or less just
                    // logs that the app is current.
                    int serverVersionCode = Integer.parseInt(response.getData().getVersion_code());//新版本的version_code

                    final String serverVersionName = response.getData().getVersion_name();//新版本的版本名

                    final String downloadUrl = response.getData().getInstall_url();//新版本的apk 下载地址
                    final String updateLog = response.getData().getUpdate_verion_explain();//更新说明
                    boolean isMustUpdate = response.getData().isMustUpdate();   //是否需要强更

                    if (serverVersionCode > 16) {//有新版本

                        // A forced update uses the must-update popup and an optional one the
                        // ordinary popup; both are posted through ThreadUtil.runInUIThread with a
                        // 500 delay, and any exception thrown while scheduling is swallowed.
                        if (isMustUpdate) {//需要强更
                            try {
                                ThreadUtil.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UpdateUtils.showMustUpdatePoup(LoginActivity.this, serverVersionName, updateLog, downloadUrl);

                                    }
                                }, 500);
                            } catch (Exception e) {


                            }

                        } else {//不强更，提示用户下载
                            try {
                                ThreadUtil.runInUIThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        UpdateUtils.showUpdatePoup(LoginActivity.this, serverVersionName, updateLog, downloadUrl);

                                    }
                                }, 500);
                            } catch (Exception e) {

                            }

                        }


                    } else {//无新版本
                        Log.d(TAG, "success: 你已经是最新版本");
                    }
                }
                break;

        }
    }

    /**
     * Every failed request, whether login or update check, just shows the presenter's message as a
     * toast.
     */
    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * On Android M and later, and only while isChecked is set, the eight permissions tested here
     * are checked, and the whole batch is requested through requestCameraPermission if any one is
     * missing.
     */
    @Override
    protected void initView(final Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isChecked) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.CHANGE_WIFI_STATE) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS) != PackageManager.PERMISSION_GRANTED
                        || checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                        ) {
                    requestCameraPermission();
                }
            }
        }
        // setContentView must come before ButterKnife.bind, which looks up the annotated views in
        // this layout.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        setSpanStyle();
        // Keeps isChecked equal to the checkbox state so login can read it without touching the
        // view.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isChecked = true;
                } else {
                    isChecked = false;
                }
            }
        });

        // These locals shadow the fields and only prefill the form; the cursor is moved to the end
        // of each restored value.
        String userName = SPUtils.getString(LoginActivity.this, UIUtils.getString(R.string.userName), "");
        String password = SPUtils.getString(LoginActivity.this, UIUtils.getString(R.string.password), "");
        if (!StringUtils.isEmpty(userName)) {
            loginEtUsername.setText(userName);
            loginEtUsername.setSelection(userName.length());
        }
        if (!StringUtils.isEmpty(password)) {
            loginEtPassword.setText(password);
            loginEtPassword.setSelection(password.length());

        }

        // Each clear icon is visible only while its own field has focus, so a tap on it always
        // clears the field being edited.
        loginEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    loginIvClear.setVisibility(View.VISIBLE);
                } else {
                    loginIvClear.setVisibility(View.GONE);
                }
            }
        });
        loginEtUsername.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    loginAccountClear.setVisibility(View.VISIBLE);
                } else {
                    loginAccountClear.setVisibility(View.GONE);
                }
            }
        });
        // Starts the update check; its answer arrives in success under request code 3.
        updatePresenter.getUpdateData(3, "easy_wuguan");

    }

    /**
     * Handles the answer to requestCameraPermission; denied permissions are collected by index
     * because permissions and grantResults are parallel arrays.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            // An empty grantResults array, which Android delivers when the request is interrupted,
            // ends the method without any message.
            if (grantResults.length > 0) {
                List<String> deniedPermissions = new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    int grantResult = grantResults[i];
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i]);
                    }
                }
                if (deniedPermissions.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        // A denied permission for which shouldShowRequestPermissionRationale is
                        // false can no longer be raised by a system prompt, so any such entry
                        // triggers the missing-permission dialog; for example, CAMERA and
                        // RECORD_AUDIO denied with only CAMERA in that state gives one entry and
                        // the dialog, while if every denial can still be asked again a toast is
                        // shown.
                        List<String> needShow = new ArrayList<>();
                        for (int i = 0; i < deniedPermissions.size(); i++) {
                            String deniedPermission = deniedPermissions.get(i);
                            if (!shouldShowRequestPermissionRationale(deniedPermission)) {
                                needShow.add(deniedPermission);
                            }
                        }
                        if (needShow.size() > 0) {
                            DialogUtils.showMissingPermissionDialog(LoginActivity.this);
                        } else {
                            ToastUtil.showToast("部分权限没有授权");
                        }
                    }
                }
            }
        }
    }


    /**
     * Requests eight permissions in one batch under REQUEST_PERMISSION_CAMERA_CODE; below Android
     * M nothing is requested because permissions are granted at install time.
     */
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                            , Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.ACCESS_FINE_LOCATION
                            , Manifest.permission.READ_PHONE_STATE
                            , Manifest.permission.CAMERA
                            , Manifest.permission.CHANGE_WIFI_STATE
                            , Manifest.permission.RECORD_AUDIO
                            , Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_PERMISSION_CAMERA_CODE);

        }
    }

    /**
     * One handler for all six clickable views listed here, dispatched by view id.
     */
    @OnClick({R.id.tv_register, R.id.bt_login, R.id.iv_open, R.id.tv_forgetPwd,R.id.login_account_clear,R.id.login_iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgetPwd://忘记密码
                Intent intent = new Intent(this, ModifyPassWordActivity.class);
                // Both the forgot-password and register screens receive type "0"; registration is
                // started for a result so onActivityResult can refill the username.
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.tv_register://注册
                Intent intent1 = new Intent(this, RegisterActivity.class);
                intent1.putExtra("type", "0");
                startActivityForResult(intent1, REGISTEROK);
                break;
            case R.id.bt_login:
                login();
                break;
            case R.id.login_iv_clear:
                loginEtPassword.setText("");
                break;
            case R.id.login_account_clear:
                loginEtUsername.setText("");
                break;
            // The selected state of ivOpen records whether the password is shown: selected means
            // plain text via HideReturnsTransformationMethod, unselected means masked characters.
            case R.id.iv_open:
                if (ivOpen.isSelected()) {
                    ivOpen.setSelected(false);
                    loginEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    if (loginEtPassword.getText() == null && loginEtPassword.getText().toString().equals("")) {
                        return;
                    }
                    // Places the cursor after the last character so typing continues at the end
                    // after the transformation swap.
                    int length = loginEtPassword.getText().toString().length();
                    loginEtPassword.setSelection(length);

                } else {
                    ivOpen.setSelected(true);
                    loginEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    if (loginEtPassword.getText() == null && loginEtPassword.getText().toString().equals("")) {
                        return;
                    }
                    int length = loginEtPassword.getText().toString().length();
                    loginEtPassword.setSelection(length);
                }
                break;

        }
    }

    /**
     * Only a RESULT_OK return from the registration screen started with REGISTEROK is handled; it
     * refills the username from the same preference key that success writes, leaving the password
     * field as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REGISTEROK:
                    loginEtUsername.setText(SPUtils.getString(LoginActivity.this, UIUtils.getString(R.string.userName), ""));
                    break;

            }
        }
    }

    /**
     * Validation runs in order: empty fields, password format via StringUtils.checkPassword, then
     * the agreement checkbox, each failure showing its own toast and stopping; only when all pass
     * is the login sent under request code 1, with its answer reaching success.
     */
    private void login() {
        // Input is trimmed, so " abc123 " is checked, sent and later saved as "abc123".
        userName = loginEtUsername.getText().toString().trim();
        password = loginEtPassword.getText().toString().trim();
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            ToastUtil.showToast("用户名或密码不能为空");
        } else {
            if (!StringUtils.checkPassword(password)) {
                ToastUtil.showToast("请输入6-20位数字和字母格式密码");
            } else {
                if (!isChecked) {
                    ToastUtil.showToast("请先阅读底部的《房E家物管版用户协议》与《隐私政策》");
                } else {
                    loginPresenter.login(1, userName, Md5Utils.toMD5(password));
                }
            }
        }
    }
    /**
     * Turns the agreement line into two tappable links, each opening BannerDetailActivity with a
     * title and one of the two page addresses.
     */
    private void setSpanStyle() {
        //设置SpannableString
        SpannableString spanStr = new SpannableString("同意《房E家物管端用户协议》与《隐私政策》");
        ClickableSpan clickSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, BannerDetailActivity.class);
                intent.putExtra("title", "房E家物管端用户协议");
                intent.putExtra("url", userProtocolURl);
                startActivity(intent);
            }

            //重写updateDrawState方法，去除超链接下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colouring set by super but drops the underline.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this, BannerDetailActivity.class);
                intent.putExtra("title", "房E家物管端隐私政策");
                intent.putExtra("url", privacyPolicy);
                startActivity(intent);
            }

            //重写updateDrawState方法，去除超链接下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
//        设置属性
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(UIUtils.getColor(R.color.themeColor));
        // Offsets match the 21-character text: 2 to 14 covers the first bracketed title from index
        // 2 to its closing bracket at 13, index 14 (与) stays plain, and 15 to the end covers the
        // second bracketed title; colour and click spans use the same ranges.
        spanStr.setSpan(colorSpan, 2, 14, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr.setSpan(new ForegroundColorSpan(UIUtils.getColor(R.color.themeColor)), 15, spanStr.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        //设置部分文字的点击事件
        spanStr.setSpan(clickSpan1, 2, 14, SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        spanStr.setSpan(clickSpan2, 15, spanStr.length(), SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        // The ClickableSpans receive taps only with LinkMovementMethod set, and the transparent
        // highlight keeps a coloured block from appearing over a tapped link.
        tvProtocol.setText(spanStr);
        //设置内容可点击
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置文本高亮部分的背景色
        tvProtocol.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }
}
