/*
 * Shows one employee's details and lets the user delete that employee. The person id from the
 * intent drives two requests: code 1 loads the record into the text views, and code 2, sent when
 * the confirm view is tapped, deletes it, shows the returned message and closes. Failures of
 * either request show the server message.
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
import com.obbetro.znwg.model.EmployeeInfoRes;
import com.obbetro.znwg.utils.ToastUtil;

public class EmployeeDetailActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private String personId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_employee_detail);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("员工详情");

        personId = getIntent().getStringExtra("personId");
        // Unlike screens that rely on the base class to request data, this one calls requestData
        // itself once personId has been read.
        requestData();
    }

    @Override
    protected void requestData() {
        employeeInfoPresenter.employeeDetails(1, personId);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.tv_confirm:
                // Code 2 is matched in success, where the response object is treated as a message
                // string.
                employeeInfoPresenter.deleteEmployeeInfo(2, personId);
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode){
            case 1:
                EmployeeInfoRes.DataBean info = (EmployeeInfoRes.DataBean) o;
                tvName.setText(info.getPersonName());
                tvPhone.setText(info.getPersonTelephone());
                tvJob.setText(info.getPosition());
                tvDepartment.setText(info.getDepartmentName());
                tvDate.setText(info.getEntryTime());
                break;

            case 2:
                ToastUtil.showToast((String) o);
                // The screen closes after a delete since the shown record no longer exists.
                finish();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode){
            case 1:
                ToastUtil.showToast(msg);
                break;

            case 2:
                ToastUtil.showToast(msg);
                break;
        }
    }
}
