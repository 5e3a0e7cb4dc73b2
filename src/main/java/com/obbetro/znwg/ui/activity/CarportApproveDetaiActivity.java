/*
 * Shows the details of one pending parking-space application and lets the approver go on to reject
 * or approve it. initView inflates the layout, binds the views and fills in the applicant, phone,
 * area and address from the item passed under "itemdetail". The approve and reject buttons forward
 * that same item to CarportApplyYesActivity or CarportApplyNoActivity, and this screen stays on
 * the back stack. It sends no requests itself, so success and failed are empty.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.ParkingRentListBean;

/**
 * 车位审批    申请状态详情
 */
public class CarportApproveDetaiActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_carport_area)
    TextView tvCarportArea;
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.tv_noapprove)
    TextView tvNoapprove;
    @BindView(R.id.tv_approve)
    TextView tvApprove;
    @BindView(R.id.ll_rent_time)
    LinearLayout llRentTime;

    private ParkingRentListBean.ItemRentBean itemRentBean;

    @Override
    protected void initView(Bundle savedInstanceState) {

        setContentView(R.layout.activity_carport_approve_detai);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("申请详情");

        // Kept in a field because the click handler forwards it. It is used without a null check,
        // so the caller must always send it.
        itemRentBean = (ParkingRentListBean.ItemRentBean) getIntent().getSerializableExtra("itemdetail");
        // Logs the whole received item at error level under the base class's tag, only to trace
        // what arrived.
        Log.e(TAG, "CarportApproveDetaiActivity.onCreate:" + itemRentBean);
        tvApplyPerson.setText(itemRentBean.getApplicant());
        tvPhoneNumber.setText(itemRentBean.getTelphone());
        tvCarportArea.setText(itemRentBean.getProportion());
        tvAddress.setText(itemRentBean.getAddress());

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }


    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv, R.id.tv_approve, R.id.tv_noapprove})
    public void onViewClicked(View view) {
        // The intent is built before the switch so that both the reject and approve screens
        // receive the item under "itemdetail", the key those screens read. "type" 1 makes the
        // approve screen submit a purchase, anything else a rent.
        Intent intent = new Intent();
        intent.putExtra("itemdetail", itemRentBean);
        intent.putExtra("type", "购买".equals(itemRentBean.getIntention()) ? 1 : 0);
        switch (view.getId()) {

            // The back arrow and a title tap both build the intent above, but only the back arrow
            // acts; a title tap matches no case and does nothing.
            case R.id.common_title_back_iv:
                finish();
                break;

            case R.id.tv_noapprove:
                intent.setClass(this, CarportApplyNoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_approve:
                intent.setClass(this, CarportApplyYesActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(int requestCode, Object dataResult) {

    }

    @Override
    public void failed(int requestCode, String error) {

    }
}
