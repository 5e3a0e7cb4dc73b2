/*
 * Shows a read-only record of an employee application that has already been accepted. The layout
 * is bound, the application id is read from the intent, and a single details request (code 1) is
 * sent; its response fills name, phone, job, department, join date and note.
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
import com.obbetro.znwg.model.EmployeeApplyDetailsBean;

public class EmployeeApplyYesActivity extends BaseActivity {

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
    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * Starts as an empty bean and is replaced by the response data in success.
     */
    private EmployeeApplyDetailsBean.DataBean iteminfo = new EmployeeApplyDetailsBean.DataBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_employee_apply_yes);
        ButterKnife.bind(this);
        String applyId = getIntent().getStringExtra("applyId");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("员工信息");
        // No other request is made here, so success handles every callback as the details result
        // without checking the request code.
        employeeApplyDetailsPresenter.employeeDetails(1, applyId);
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void success(int requestCode, Object o) {

        EmployeeApplyDetailsBean employeeApplyDetailsBean = (EmployeeApplyDetailsBean) o;
        iteminfo = employeeApplyDetailsBean.getData();
        tvName.setText(iteminfo.getApplyName());
        tvPhone.setText(iteminfo.getApplyPhone());
        tvJob.setText(iteminfo.getApplyPosition());
        tvDepartment.setText(iteminfo.getApplyDepartment());
        tvDate.setText(iteminfo.getApplyWorkTime());
        tvNote.setText(iteminfo.getApplyDesc());
    }

    @Override
    public void failed(int requestCode, String msg) {

    }
}
