/*
 * Fills the applicant name, phone and area from the serializable history item and sets the chosen
 * time and space texts. Nothing is requested from the server, so requestData, success and failed
 * stay empty.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.model.ParkingRentHistoryListBean;

/**
 * Read-only view of an approved parking-space application: the applicant from the history item
 * ("itemHistoryDetail"). The chosen time and the parking space are set as literal text, not read
 * from the intent.
 */
public class CarportApplyHistoryDetailYesActivity extends BaseActivity {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_apply_person)
    TextView tvApplyPerson;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_carport_area)
    TextView tvCarportArea;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_next1)
    ImageView ivNext1;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.tv_available_carport)
    TextView tvAvailableCarport;
    @BindView(R.id.tv_rent_duration)
    TextView tvRentDuration;
    @BindView(R.id.iv_next2)
    ImageView ivNext2;
    @BindView(R.id.iv_call)
    ImageView ivCall;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_carport_apply_history_detail_yes);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("审批通过");
        // INVISIBLE hides the two arrows while keeping their space, so the row text does not
        // shift.
        ivNext1.setVisibility(View.INVISIBLE);
        ivNext2.setVisibility(View.INVISIBLE);
        // The caller must pass "itemHistoryDetail", because every field below is read from it.
        ParkingRentHistoryListBean.CarportApplyHistoryItemBean item =
                (ParkingRentHistoryListBean.CarportApplyHistoryItemBean) getIntent().getSerializableExtra("itemHistoryDetail");
        tvApplyPerson.setText(item.getApplicant());
        tvPhoneNumber.setText(item.getTelphone());
        tvCarportArea.setText(item.getProportion());
        tvChooseTime.setText("2018年3月14日");
        tvAvailableCarport.setText("二层停车场18号");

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

    @OnClick({R.id.common_title_back_iv, R.id.iv_next1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            // A tap on the first arrow is bound but does nothing.
            case R.id.iv_next1:
                break;
        }
    }
}
