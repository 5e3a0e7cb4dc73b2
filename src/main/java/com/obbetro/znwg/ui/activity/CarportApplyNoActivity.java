/*
 * Reviewer's reject form for a pending parking-space application passed as "itemdetail". It fills
 * applicant, phone, area and address from that item. The confirm button sends the rejection with
 * the applicant id and the typed reason under request code 1. A successful submit shows a toast
 * and closes; a failure only shows the server message and leaves the form open for another try.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.ParkingRentListBean;
import com.obbetro.znwg.utils.ToastUtil;

public class CarportApplyNoActivity extends BaseActivity {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_carport_area)
    TextView tvCarportArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.ll_rent_time)
    LinearLayout llRentTime;
    @BindView(R.id.et_approve_result)
    EditText etApproveResult;
    @BindView(R.id.iv_call)
    ImageView ivCall;

    private ParkingRentListBean.ItemRentBean itemdetail;
    private int type;

    /**
     * All setup runs here after super.onCreate instead of in initView, which is empty. The item
     * extra must be present, as it is read straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carport_apply_no);
        ButterKnife.bind(this);
        itemdetail = (ParkingRentListBean.ItemRentBean) getIntent().getSerializableExtra("itemdetail");
        type = getIntent().getIntExtra("type", 0);
        tvApplyPerson.setText(itemdetail.getApplicant());
        tvPhoneNumber.setText(itemdetail.getTelphone());
        tvCarportArea.setText(itemdetail.getProportion());
        tvAddress.setText(itemdetail.getAddress());
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("审批不通过");

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.ll_phone, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.tv_yes:
                //提交审批结果
                carportApplyNoPresenter.parkingRejectSubmit(1, itemdetail.getApplicantId(), etApproveResult.getText().toString());
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                // Closing on success returns to the caller without a result intent.
                ToastUtil.showToast("提交成功");
                finish();
                break;

        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast(msg);
    }
}
