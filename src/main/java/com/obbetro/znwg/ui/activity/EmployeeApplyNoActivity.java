/*
 * Shows a pending employee application and lets the user place the applicant into a department and
 * job with a join date, then submit. Loading is chained: initView asks for the application details
 * (code 4), and only when they arrive does requestData fetch departments (1) and roles (2).
 * Picking a department or job goes through DialogUtils, which calls back into
 * onInSurveyOptionSelect with the picked index; the date comes from a wheel picker in a bottom
 * popup. On "完成" the fields are checked and sent (code 3); on success the screen returns result 1
 * and closes.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.customView.selecttime.DateUtils;
import com.obbetro.znwg.customView.selecttime.JudgeDate;
import com.obbetro.znwg.customView.selecttime.ScreenInfo;
import com.obbetro.znwg.customView.selecttime.WheelMain;
import com.obbetro.znwg.model.CommunityDepartmentRes;
import com.obbetro.znwg.model.CommunityRoleRes;
import com.obbetro.znwg.model.EmployeeApplyDetailsBean;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EmployeeApplyNoActivity extends BaseActivity implements OnSingleOptionSelectListener {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.rl_department)
    RelativeLayout rlDepartment;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.rl_job)
    RelativeLayout rl_job;
    @BindView(R.id.rl_join_date)
    RelativeLayout rlJoinDate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_note)
    TextView tvNote;

    /**
     * Id of the application under review, read from the launching intent; it is used for both the
     * details request and the final submit.
     */
    private String applyId;

    private View menuView;
    private PopupWindow mPopupWindow;
    private WheelMain wheelMainDate;
    /**
     * Last date text taken from the wheel picker; the same string is shown in tvDate and later
     * read back from that view for submission.
     */
    private String beginTime;

    /**
     * Filled by the department response; stays null until then, which the click handler reports as
     * "no data". Its order matches the names shown in the picker, so picker indexes index straight
     * into it.
     */
    private List<CommunityDepartmentRes.ItemDepartment> departmentList;
    private List<CommunityRoleRes.ItemRole> roleList;
    private String communityId;
    /**
     * Index into departmentList of the last pick; starts at 0 and is only read at submit time,
     * after the text checks.
     */
    private int departmentSelected = 0;
    private int roleSelected = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_employee_apply_no);
        ButterKnife.bind(this);

        applyId = getIntent().getStringExtra("applyId");

        // Request code 4 is routed to the details branch in success, which in turn triggers
        // requestData.
        employeeApplyDetailsPresenter.employeeDetails(4, applyId);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("添加员工");
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("完成");

        // The community id is read before requestData can run, since requestData is only reached
        // from the code-4 success callback.
        communityId = SPUtils.getString(this, "communityId", "");
    }

    @Override
    protected void requestData() {
        // Codes 1 and 2 land in success as the department and role lists; the two requests are
        // independent, so either may arrive first.
        employeeApplyDealPresenter.queryDepartment(1, communityId);
        employeeApplyDealPresenter.queryRoles(2, communityId);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.rl_department, R.id.rl_join_date, R.id.common_title_right_tv, R.id.rl_job})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.rl_department:
                List<String> departmentNames = new ArrayList<>();
                if (departmentList != null && departmentList.size() > 0) {
                    for (CommunityDepartmentRes.ItemDepartment itemDepartment : departmentList) {
                        departmentNames.add(itemDepartment.getDepartmentName());
                    }
                    // The "1" tag comes back as popupType in onInSurveyOptionSelect, which is how
                    // the callback knows the index refers to departmentList.
                    DialogUtils.inSingleSelectShowPopup(this, commonTitleTv, "1", departmentNames, "");
                } else {
                    ToastUtil.showToast("暂无部门数据");
                }
                break;

            case R.id.rl_job:
                List<String> roleNames = new ArrayList<>();
                if (roleList != null && roleList.size() > 0) {
                    for (CommunityRoleRes.ItemRole itemRole : roleList) {
                        roleNames.add(itemRole.getRoleName());
                    }
                    // Tag "2" marks a role pick for onInSurveyOptionSelect.
                    DialogUtils.inSingleSelectShowPopup(this, commonTitleTv, "2", roleNames, "");
                } else {
                    ToastUtil.showToast("暂无职位数据");
                }
                break;

            case R.id.rl_join_date:
                showBottomPopupWindow();
                break;

            case R.id.common_title_right_tv:

                String sDepartment = tvDepartment.getText().toString().trim();
                String sJob = tvJob.getText().toString().trim();
                String sDate = tvDate.getText().toString().trim();
                String sNote = tvNote.getText().toString().trim();

                // In this class the department, job and date views only get text from the pickers,
                // so these checks are what ensure a choice was made before the stored indexes are
                // used.
                if (StringUtils.isEmpty(sDepartment)) {
                    ToastUtil.showToast("请选择部门");
                    return;
                }

                if (StringUtils.isEmpty(sJob)) {
                    ToastUtil.showToast("请选择职位");
                    return;
                }

                if (StringUtils.isEmpty(sDate)) {
                    ToastUtil.showToast("请选择入职时间");
                    return;
                }
                // Ids come from the lists by the stored indexes; for example, picking the third
                // department sets departmentSelected to 2, so its id is sent here.
                employeeApplyDealPresenter.sureJoinIn(3, applyId, roleList.get(roleSelected).getRoleId(),
                        departmentList.get(departmentSelected).getDepartmentId(),
                        sDate, sNote);
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                departmentList = (List<CommunityDepartmentRes.ItemDepartment>) o;
                break;
            case 2:
                roleList = (List<CommunityRoleRes.ItemRole>) o;
                break;
            // After the applicant's name and phone are shown, the department and role lists are
            // requested, so picking is only possible once details have loaded.
            case 4:
                EmployeeApplyDetailsBean employeeApplyDetailsBean = (EmployeeApplyDetailsBean) o;
                tvName.setText(employeeApplyDetailsBean.getData().getApplyName());
                tvPhone.setText(employeeApplyDetailsBean.getData().getApplyPhone());

                requestData();
                break;

            case 3:
                ToastUtil.showToast("提交成功");
                // Result code 1 tells the opening screen that the application was handled.
                setResult(1);
                finish();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                ToastUtil.showToast("部门请求失败");
                break;
            case 2:
                ToastUtil.showToast("职位请求失败");
                break;
            case 3:
                ToastUtil.showToast("提交失败");
                break;
        }
    }

    /**
     * haveSelectOptions is the position in the list of names, which was built in the same order as
     * the model list, so it indexes the model directly.
     */
    @Override
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {
        switch (popupType) {
            case "1":
                tvDepartment.setText(departmentList.get(haveSelectOptions).getDepartmentName());
                departmentSelected = haveSelectOptions;
                break;

            case "2":
                tvJob.setText(roleList.get(haveSelectOptions).getRoleName());
                roleSelected = haveSelectOptions;
                break;
        }
    }

    public void showBottomPopupWindow() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        // The popup is 90% of the screen width: on a 1080-pixel-wide screen it is 972 pixels wide.
        int width = outMetrics.widthPixels;
        menuView = getLayoutInflater().inflate(R.layout.popup_select_time, null);

        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);

        // 设置popupwindow的大小
        mPopupWindow = new PopupWindow(menuView, (int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);

        ScreenInfo screenInfoDate = new ScreenInfo(this);
        wheelMainDate = new WheelMain(menuView, true, false);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        String time = DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        // The string is parsed only when it matches the pattern; otherwise, or if parsing throws,
        // the calendar keeps the current time as the picker's start.
        if (JudgeDate.isDate(time, "yyyy-MM-dd HH:mm")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), and that value is passed to the picker as
        // is.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelMainDate.initDateTimePicker(year, month, day, hours, minute);

        // 设置弹框出现的动画
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        // 设置触摸外面时消失
        mPopupWindow.setFocusable(true);
        // A background drawable is set so the popup can be dismissed by touching outside it along
        // with setFocusable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, UIUtils.dip2Px(20));
        mPopupWindow.setOnDismissListener(new PoponDismissListener());
        // Dims the activity window while the popup is open; PoponDismissListener restores full
        // opacity however the popup is closed.
        backgroundAlpha(0.6f);

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            private Date date;

            @Override
            public void onClick(View arg0) {
                // The picker's current value becomes both the stored time and the visible date;
                // dismissing then triggers the alpha reset.
                beginTime = wheelMainDate.getTime().toString();
                tvDate.setText(beginTime);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Changes the alpha of the whole activity window: 0.6 while the picker is showing, 1.0 after
     * it closes.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    class PoponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }
}
