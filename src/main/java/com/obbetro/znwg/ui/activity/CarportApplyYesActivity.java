/*
 * Shows one parking-space application as approved and sends the approval. onCreate inflates the
 * layout, binds the views, reads the item passed under "itemdetail" and fills in the applicant,
 * phone, area and address. Tapping the confirm button asks the presenter for a purchase or a rent
 * submit, chosen by the "type" extra, with the applicant id. The presenter answers through
 * success, which shows a toast and closes the screen, or through failed, which shows the error and
 * leaves the screen open.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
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
import com.obbetro.znwg.utils.ToastUtil;

/**
 * 车位审批通过页
 */
public class CarportApplyYesActivity extends BaseActivity {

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
    @BindView(R.id.tv_rent_duration)
    TextView tvRentDuration;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.tv_available_carport)
    TextView tvAvailableCarport;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.ll_choose_carport)
    LinearLayout llChooseCarport;
    @BindView(R.id.ll_choose_duration)
    LinearLayout llChooseDuration;
    @BindView(R.id.ll_choose_time)
    LinearLayout llChooseTime;

    private int type;//1购买，其他出租
    /**
     * Read from the intent in onCreate and kept so the click handler can take the applicant id
     * from it; it must be set before any click arrives.
     */
    private ParkingRentListBean.ItemRentBean itemdetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_carport_apply_yes);
        // Binding has to follow setContentView, because the bound views are looked up in the
        // inflated layout and every setText below relies on them.
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("审批通过");

        // Both extras come from the launching screen. The list and detail screens send "type" 1
        // for a purchase application; without it "type" falls back to 0 and the rent path is
        // taken.
        itemdetail = (ParkingRentListBean.ItemRentBean) getIntent().getSerializableExtra("itemdetail");
        type = getIntent().getIntExtra("type",0);
        // The item is used without a null check, so the launching screen must always send it under
        // "itemdetail".
        tvApplyPerson.setText(itemdetail.getApplicant());
        tvPhoneNumber.setText(itemdetail.getTelphone());
        tvCarportArea.setText(itemdetail.getProportion());
        tvAddress.setText(itemdetail.getAddress());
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


    /**
     * Clicks on the duration, time and carport rows reach no case and fall to default, so they do
     * nothing here.
     */
    @OnClick({R.id.common_title_back_iv, R.id.ll_choose_duration, R.id.ll_choose_time, R.id.ll_choose_carport, R.id.iv_call, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;


            case R.id.iv_call:
                break;
            case R.id.tv_yes:
                // The first argument is 1 on both paths. Type 1 goes to parkingBuySubmit and any
                // other value to parkingRentSubmit; for example, an item whose intention is 购买
                // arrives with type 1 and is submitted as a purchase.
                if(type==1)carportApplyYesPresenter.parkingBuySubmit(1,itemdetail.getApplicantId());
                else carportApplyYesPresenter.parkingRentSubmit(1,itemdetail.getApplicantId());
                break;
            default:
                break;
        }
    }

    @OnClick
    public void onViewClicked() {

    }

    @Override
    public void success(int requestCode, Object dataResult) {
        // Any successful reply, whatever its requestCode, shows the toast and then ends the
        // screen.
        ToastUtil.showToast("提交成功");
        finish();
    }

    @Override
    public void failed(int requestCode, String error) {
        // The screen stays open on failure, so the confirm button can be tapped again.
        ToastUtil.showToast(error);
    }
}
