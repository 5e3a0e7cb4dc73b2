/*
 * Fills the applicant, phone and area fields from the serializable history item, then requests the
 * rejection reason under request code 1. The answer lands in the disabled reason field through
 * success. Any failure only shows the server message as a toast, leaving the field empty.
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
import com.obbetro.znwg.model.ParkingApplyHistoryRefuseBean;
import com.obbetro.znwg.model.ParkingRentHistoryListBean;
import com.obbetro.znwg.utils.ToastUtil;

/**
 * Read-only view of a rejected parking-space application from history: the applicant from the
 * history item ("itemHistoryDetail"), the reason from the server. The reason cannot be edited.
 */
public class CarportApplyHistoryDetailNoActivity extends BaseActivity {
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
    @BindView(R.id.tv_rent_time)
    TextView tvRentTime;
    @BindView(R.id.ll_rent_time)
    LinearLayout llRentTime;
    @BindView(R.id.et_approve_result)
    EditText etApproveResult;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    /**
     * Read from the "intention" extra, 0 when absent. It picks the reject-history request and
     * decides whether the rent time row is shown.
     */
    private int intention;
    private ParkingRentHistoryListBean.CarportApplyHistoryItemBean itemHistoryDetail;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_carport_apply_history_detail_no);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("审批不通过");
        // Disabled, so the reason is shown but cannot be changed.
        etApproveResult.setEnabled(false);
        itemHistoryDetail = (ParkingRentHistoryListBean.CarportApplyHistoryItemBean) getIntent().getSerializableExtra("itemHistoryDetail");
        tvApplyPerson.setText(itemHistoryDetail.getApplicant());
        tvPhoneNumber.setText(itemHistoryDetail.getTelphone());
        tvCarportArea.setText(itemHistoryDetail.getProportion());
        intention = getIntent().getIntExtra("intention", 0);
        // Every value except -1 shows the rent time row, including the default 0 when the extra is
        // missing.
        if (intention != -1) {
            llRentTime.setVisibility(View.VISIBLE);
        }
        requestData();
    }

    @Override
    protected void requestData() {
        // Intention 1 is a purchase, anything else a rent.
        if (intention==1){
            // Both requests use the same parking id from the history item; only the presenter call
            // differs.
            carportApplyHistoryRefusePresenter.refuseBuyParkingHistory(1, itemHistoryDetail.getParkingRendId());
        } else {
            carportApplyHistoryRefusePresenter.refuseParkingRentHistory(1, itemHistoryDetail.getParkingRendId());
        }
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                // The response is cast to the reject detail bean, and its reason text replaces
                // whatever the field showed.
                etApproveResult.setText(((ParkingApplyHistoryRefuseBean.DataBean) o).getRejectReason());
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Failures from any request code end here with just a toast.
        ToastUtil.showToast(msg);
    }
}
