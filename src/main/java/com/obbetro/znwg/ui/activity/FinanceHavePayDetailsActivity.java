/*
 * Shows the detail of one bill, either unpaid (type 0) or paid (type 1), chosen by the "type" and
 * "id" intent extras read in initView. initView sets the labels and the remind button for that
 * type, then requestData asks the presenter for the matching detail under request code 1. The
 * answer arrives in success or failed: code 1 fills the views, and code 2 reports a payment
 * reminder sent from the remind button. The owner's phone number is held in a field that only a
 * loaded detail fills, so dialing works only after the detail has arrived.
 */
package com.obbetro.znwg.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.callback.SureDialogCallback;
import com.obbetro.znwg.model.PaymentDetailsBean;
import com.obbetro.znwg.model.ReceivableDetailBean;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;

public class FinanceHavePayDetailsActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.finance_bill_details_iv)
    ImageView financeBillDetailsIv;
    @BindView(R.id.finance_bill_details_tilte_tv)
    TextView financeBillDetailsTilteTv;
    @BindView(R.id.bill_details_pay_account_tv)
    TextView billDetailsPayAccountTv;
    @BindView(R.id.bill_details_user_name_tv)
    TextView billDetailsUserNameTv;
    @BindView(R.id.bill_details_phone_tv)
    TextView billDetailsPhoneTv;
    @BindView(R.id.bill_details_current_owe_title_tv)
    TextView billDetailsCurrentOweTitleTv;
    @BindView(R.id.bill_details_current_owe_tv)
    TextView billDetailsCurrentOweTv;
    @BindView(R.id.bill_details_owe_explain_title_tv)
    TextView billDetailsOweExplainTitleTv;
    @BindView(R.id.bill_details_owe_explain_tv)
    TextView billDetailsOweExplainTv;
    @BindView(R.id.bill_details_remind_pay_btn)
    Button billDetailsRemindPayBtn;


    /**
     * Read from the "type" extra with default 0, so a missing extra is treated as unpaid; a value
     * other than 0 or 1 makes requestData send nothing.
     */
    private int type;//0表示未缴费，1表示已缴费
    /**
     * Bill id from the "id" extra, passed to both detail requests and to remindPay.
     */
    private String costId;
    /**
     * Set only when a type 0 detail loads; the remind click requires it non-null, so no reminder
     * can be sent before the detail has arrived, and it supplies the cost type for that request.
     */
    private ReceivableDetailBean receivableDetailBean;
    /**
     * Full number used for dialing; set only when the loaded detail has a non-empty owner phone,
     * while the text view shows a converted form.
     */
    private String phone;

    /**
     * Attached by the ViewBinding class to the back icon, the phone icon and the remind button.
     */
    @OnClick({R.id.common_title_back_iv, R.id.bill_details_phone_iv, R.id.bill_details_remind_pay_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bill_details_phone_iv://拨打电话
                // Empty when the detail has not loaded yet or had no owner phone, so the user gets
                // a toast instead of the dial dialog.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("暂无联系人信息");
                    return;
                }
                // Each of the three branches goes on to callPhone, which shows the confirmation
                // dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED) {
                        callPhone();
                    } else {
                        callPhone();
                    }
                } else {
                    callPhone();
                }

                break;
            case R.id.bill_details_remind_pay_btn://点击催缴费
                // Reminders go only for unpaid bills whose detail has loaded; request code 2
                // routes the outcome to case 2 of success and failed.
                if (type == 0 && receivableDetailBean != null)
                    financePayDetailsPresenter.remindPay(2, costId, receivableDetailBean.getData().getCostType());
                break;
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    /**
     * Matched in onRequestPermissionsResult to pick out the phone permission request.
     */
    private static final int REQUEST_PERMISSION_PHONE_CODE = 1;

    /**
     * 请求电话权限
     */
    private void requestPhonePermission() {
        // Runtime permission requests exist only from API 23 (M); below that nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PERMISSION_PHONE_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // grantResults can be empty when the request is interrupted, so the length is checked
        // before reading index 0.
        if (requestCode == REQUEST_PERMISSION_PHONE_CODE && grantResults.length > 0) {
            // A grant continues on the same path as the phone icon click.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //用户勾选了禁止后不再询问（never ask again）时引导去设置页面，否则提示未授权
                boolean showRequestPermission = shouldShowRequestPermissionRationale(permissions[0]);
                Log.d(TAG, "onRequestPermissionsResult: " + permissions[0]);
                Log.d(TAG, "onRequestPermissionsResult: " + showRequestPermission);
                if (!showRequestPermission) {
                    DialogUtils.showMissingPermissionDialog(FinanceHavePayDetailsActivity.this);
                } else {
                    ToastUtil.showToast("没有授权该操作");
                }
            }
        }
    }

    private void callPhone() {
        // The phone field is read only when the user confirms, and ACTION_DIAL opens the dialer
        // with the number filled in rather than placing the call itself.
        DialogUtils.sureDialog(this, "确定给业主拨打电话吗", "提示", new SureDialogCallback() {
            @Override
            public void sureDoSomething() {
                //步骤1：创建一个Intent对象
                //创建Intent的时候就传入action
                Intent intent = new Intent(Intent.ACTION_DIAL);
                //步骤2：设置数据
                Uri data = Uri.parse("tel:" + phone);
                //设置数据
                intent.setData(data);
                //步骤3：调用startActivity（）
                startActivity(intent);
            }

            @Override
            public void cancel() {

            }
        }, true);
    }

    /**
     * Nothing is injected for this screen.
     */
    @Override
    protected void initInjector() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_finance_have_pay_details);
        // Binding must follow setContentView, because it looks the views up in the window's decor
        // view; before it every bound field is null.
        ButterKnife.bind(this);
        commonTitleTv.setText("账单详情");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        type = getIntent().getIntExtra("type", 0);
        costId = getIntent().getStringExtra("id");
        // Type 0 labels the amounts as arrears and shows the remind button; any other value labels
        // them as paid and hides it.
        if (type == 0) {
            billDetailsCurrentOweTitleTv.setText("当前欠费：");
            billDetailsOweExplainTitleTv.setText("欠费说明：");
            billDetailsRemindPayBtn.setVisibility(View.VISIBLE);
        } else {
            billDetailsCurrentOweTitleTv.setText("已缴费用：");
            billDetailsOweExplainTitleTv.setText("缴费说明：");
            billDetailsRemindPayBtn.setVisibility(View.GONE);
        }
        // Runs after the labels are set, so they are in place before the data arrives.
        requestData();
    }

    @Override
    protected void requestData() {
        // A type that is neither 0 nor 1 sends no request and leaves only the labels on screen.
        if (type == 0) {
            financePayDetailsPresenter.getReceiveableDetailsData(1, costId);
        } else if (type == 1) {
            financePayDetailsPresenter.getPaymentDetailsData(1, costId);
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        // Code 1 is the detail load and code 2 the reminder.
        switch (requestCode) {
            case 1:
                // The cast follows the type: 0 expects a ReceivableDetailBean and 1 a
                // PaymentDetailsBean, and both branches fill the same views.
                if (type == 0) {
                    receivableDetailBean = (ReceivableDetailBean) o;
                    // The image URL is a fixed base plus the type image name, cropped to a circle,
                    // with the default avatar both while loading and on error.
                    GlideApp.with(this).load("http://img.example/pic/" + receivableDetailBean.getData().getTypeImage()).circleCrop()
                            .error(R.mipmap.morentouxiang_y)
                            .placeholder(R.mipmap.morentouxiang_y)
                            .into(financeBillDetailsIv);
                    financeBillDetailsTilteTv.setText(receivableDetailBean.getData().getCostType());
                    // Joins account and name with a dash, e.g. account "A12" and name "Water" show
                    // as "A12-Water".
                    billDetailsPayAccountTv.setText((receivableDetailBean.getData().getCostAccount() + "-" + receivableDetailBean.getData().getCostName()));
                    billDetailsUserNameTv.setText(receivableDetailBean.getData().getOwnerName());
                    // An empty owner phone leaves phone and the phone text as they were, so the
                    // phone icon keeps showing its toast.
                    if (!StringUtils.isEmpty(receivableDetailBean.getData().getOwnerTel())) {
                        phone = receivableDetailBean.getData().getOwnerTel();
                        // The text view gets whatever StringUtils.changeMiddlePassword returns,
                        // while the unchanged number is what gets dialed.
                        billDetailsPhoneTv.setText(StringUtils.changeMiddlePassword(receivableDetailBean.getData().getOwnerTel()));
                    }
                    // Prefixes the amount with the yuan sign, e.g. a cost money of 120.5 shows as
                    // "￥120.5".
                    billDetailsCurrentOweTv.setText("￥" + receivableDetailBean.getData().getCostMoney());
                    billDetailsOweExplainTv.setText(receivableDetailBean.getData().getCostDesc());
                } else if (type == 1) {
                    // The paid detail stays local and is not stored in receivableDetailBean, which
                    // matches the remind button being hidden for this type.
                    PaymentDetailsBean paymentDetailsBean = (PaymentDetailsBean) o;

                    GlideApp.with(this).load("http://img.example/pic/" + paymentDetailsBean.getData().getTypeImage()).circleCrop()
                            .error(R.mipmap.morentouxiang_y)
                            .placeholder(R.mipmap.morentouxiang_y)
                            .into(financeBillDetailsIv);
                    financeBillDetailsTilteTv.setText(paymentDetailsBean.getData().getCostType());
                    billDetailsPayAccountTv.setText((paymentDetailsBean.getData().getCostAccount() + "-" + paymentDetailsBean.getData().getCostName()));
                    billDetailsUserNameTv.setText(paymentDetailsBean.getData().getOwnerName());
                    if (!StringUtils.isEmpty(paymentDetailsBean.getData().getOwnerTel())) {
                        phone = paymentDetailsBean.getData().getOwnerTel();
                        billDetailsPhoneTv.setText(StringUtils.changeMiddlePassword(paymentDetailsBean.getData().getOwnerTel()));
                    }
                    billDetailsCurrentOweTv.setText("￥" + paymentDetailsBean.getData().getCostMoney());
                    billDetailsOweExplainTv.setText(paymentDetailsBean.getData().getCostDesc());
                }
                break;
            case 2:
                ToastUtil.showToast("发送提醒成功");
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // A failed detail load shows the message from the request, while a failed reminder shows
        // fixed text.
        switch (requestCode) {
            case 1:
                ToastUtil.showToast(msg);
                break;
            case 2:
                ToastUtil.showToast("发送提醒失败");
                break;

        }
    }
}
