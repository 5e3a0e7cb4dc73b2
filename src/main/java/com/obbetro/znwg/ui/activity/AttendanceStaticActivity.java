/*
 * Shows one person's monthly attendance statistics and the attendance rule popup. Person details
 * come from the launching intent, and the current year-month is chosen first. requestData asks the
 * presenter for that month with request code 1, and success rebuilds the grouped list and its
 * adapter from the reply. Picking another month in the popup calls back into
 * onInSurveyOptionSelect, which stores the month and requests again. The rule text is fetched with
 * request code 2 only while it is not cached, then shown in a centred popup that dims the window
 * until it is dismissed.
 */
package com.obbetro.znwg.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.AttendanceStaticAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.view.CircleImageView;
import com.obbetro.znwg.model.AttendanceRuleBean;
import com.obbetro.znwg.model.AttendanceStaticBean;
import com.obbetro.znwg.model.ItemAttendanceDay;
import com.obbetro.znwg.model.ItemAttendanceNameDay;
import com.obbetro.znwg.utils.DateUtils;
import com.obbetro.znwg.utils.DensityUtil;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;
import com.obbetro.znwg.view.DividerItemDecoration;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤统计
 */
public class AttendanceStaticActivity extends BaseActivity implements OnSingleOptionSelectListener {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    @BindView(R.id.person_image)
    CircleImageView personImage;
    @BindView(R.id.person_name_tv)
    TextView personNameTv;
    @BindView(R.id.person_position_tv)
    TextView personPositionTv;
    @BindView(R.id.attendance_month_tv)
    TextView attendanceMonthTv;
    @BindView(R.id.attendance_month_ll)
    LinearLayout attendanceMonthLl;
    @BindView(R.id.attendance_rv)
    RecyclerView attendanceRv;

    /**
     * Month sent with each statistics request; it is set to the current year-month in initTitle
     * and replaced by the picker's choice.
     */
    private String select_month;
    private AttendanceStaticAdapter attendanceStaticAdapter;
    /**
     * Options for the month picker; the index the picker returns is used directly as an index into
     * this list, so the list shown and this field must match.
     */
    private List<String> monthList = new ArrayList<>();
    /**
     * workStartTime and workAttendanceRule start empty so the rule click can tell whether the rule
     * text has been loaded yet; the other strings come from the intent and are handed to the
     * adapter.
     */
    private String headImage, name, art, location, workStartTime = "", workAttendanceRule = "", startTime, endTime;
    private PopupWindow popupWindow;

    /**
     * Tag passed to the single-select popup and compared in onInSurveyOptionSelect to recognise
     * the month picker's answer.
     */
    private static String selectMonthType = "select_month";


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set before binding, since the binder looks the views up in it.
        setContentView(R.layout.activity_attendance_static);
        ButterKnife.bind(AttendanceStaticActivity.this);
        // initTitle has to run before requestData because it sets select_month, which the request
        // sends.
        initTitle();
        attendanceRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        attendanceRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, UIUtils.dip2Px(1), 0xFFf0f0f0));
        requestData();
    }

    private void initTitle() {
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("考勤统计");
        commonTitleRightTv.setText("查看规则");

        //对象
        location = getIntent().getStringExtra("location");
        name = getIntent().getStringExtra("name");
        art = getIntent().getStringExtra("art");
        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        if (!StringUtils.isEmpty(name)) {
            personNameTv.setText(getIntent().getStringExtra("name"));
        }
        if (!StringUtils.isEmpty(art)) {
            personPositionTv.setText(getIntent().getStringExtra("art"));
        }
        headImage = getIntent().getStringExtra("headImage");
        if (!StringUtils.isEmpty(headImage)) {
            GlideApp.with(this).load(getIntent().getStringExtra("headImage"))
                    .placeholder(R.mipmap.morentouxiang_y)
                    .error(R.mipmap.morentouxiang_y)
                    .into(personImage);
        }
        //当前月
        select_month = DateUtils.getCurrentYearMonth();
        attendanceMonthTv.setText(select_month);
        // Gives the picker options before the first response arrives; success recomputes the list
        // from the date the server returns.
        monthList = DateUtils.getMonthEndSometime("2019-01");

    }

    @Override
    protected void requestData() {
        // Request code 1 routes the reply to the statistics branch of success, or to failed.
        attendanceStaticPresenter.getAttendanceStatic(1, select_month);
    }


    @Override
    protected void initInjector() {
    }

    @Override
    public void success(int requestCode, Object o) {
        // Request code 1 carries the month's statistics, request code 2 the attendance rule.
        if (requestCode == 1) {
            AttendanceStaticBean.DataBean dataBean = (AttendanceStaticBean.DataBean) o;
            // An empty date falls back to the same start month as initTitle, so the picker keeps a
            // usable list.
            if (StringUtils.isEmpty(dataBean.getDate())) {
                monthList = DateUtils.getMonthEndSometime("2019-01");
            } else {
                monthList = DateUtils.getMonthEndSometime(dataBean.getDate());

            }
            // Three groups are always added in this fixed order, days clocked in, days with a
            // missing clock and days not attended, so each one appears even when the server sends
            // no list for it.
            List<MultiItemEntity> itemAttendanceNameDayList = new ArrayList<>();


            // A null list gives a header with an empty day list and no sub-items; otherwise every
            // day is also added as a sub-item, so a list of 3 days yields a group with 3 children.
            if (dataBean.getYiCardDay() == null) {
                ItemAttendanceNameDay itemAttendanceNameDay = new ItemAttendanceNameDay();
                itemAttendanceNameDay.setDayName("打卡天数");
                itemAttendanceNameDay.setDayList(new ArrayList<ItemAttendanceDay>());
                itemAttendanceNameDayList.add(itemAttendanceNameDay);
            } else {
                ItemAttendanceNameDay itemAttendanceNameDay = new ItemAttendanceNameDay();
                itemAttendanceNameDay.setDayName("打卡天数");
                itemAttendanceNameDay.setDayList(dataBean.getYiCardDay());
                for (int i = 0; i < dataBean.getYiCardDay().size(); i++) {
                    itemAttendanceNameDay.addSubItem(dataBean.getYiCardDay().get(i));
                }
                itemAttendanceNameDayList.add(itemAttendanceNameDay);
            }

            if (dataBean.getQueCardDay() == null) {
                ItemAttendanceNameDay itemAttendanceNameDay = new ItemAttendanceNameDay();
                itemAttendanceNameDay.setDayName("缺卡天数");
                itemAttendanceNameDay.setDayList(new ArrayList<ItemAttendanceDay>());
                itemAttendanceNameDayList.add(itemAttendanceNameDay);
            } else {
                ItemAttendanceNameDay itemAttendanceNameDay = new ItemAttendanceNameDay();
                itemAttendanceNameDay.setDayName("缺卡天数");
                itemAttendanceNameDay.setDayList(dataBean.getQueCardDay());
                for (int i = 0; i < dataBean.getQueCardDay().size(); i++) {
                    itemAttendanceNameDay.addSubItem(dataBean.getQueCardDay().get(i));
                }
                itemAttendanceNameDayList.add(itemAttendanceNameDay);
            }


            if (dataBean.getWeiCardDay() == null) {
                ItemAttendanceNameDay itemAttendanceNameDay = new ItemAttendanceNameDay();
                itemAttendanceNameDay.setDayName("未出勤天数");

                itemAttendanceNameDay.setDayList(new ArrayList<ItemAttendanceDay>());
                itemAttendanceNameDayList.add(itemAttendanceNameDay);

            } else {
                ItemAttendanceNameDay itemAttendanceNameDay = new ItemAttendanceNameDay();
                itemAttendanceNameDay.setDayName("未出勤天数");
                itemAttendanceNameDay.setDayList(dataBean.getWeiCardDay());

                for (int i = 0; i < dataBean.getWeiCardDay().size(); i++) {
                    itemAttendanceNameDay.addSubItem(dataBean.getWeiCardDay().get(i));
                }

                itemAttendanceNameDayList.add(itemAttendanceNameDay);

            }


            // A new adapter is built for each response instead of the old one being updated, so
            // the list shows only the latest month.
            attendanceStaticAdapter = new AttendanceStaticAdapter(itemAttendanceNameDayList, name, art, headImage, location, startTime, endTime);

            attendanceRv.setAdapter(attendanceStaticAdapter);
        } else if (requestCode == 2) {
            // Each string is overwritten only when the server sends both of its halves; for
            // example, start 09:00 and end 18:00 give 09:00-18:00.
            AttendanceRuleBean.DataBean dataBean = (AttendanceRuleBean.DataBean) o;
            if (dataBean != null) {
                if (!StringUtils.isEmpty(dataBean.getStartTime()) && !StringUtils.isEmpty(dataBean.getEndTime())) {
                    workStartTime = dataBean.getStartTime() + "-" + dataBean.getEndTime();
                }

                if (!StringUtils.isEmpty(dataBean.getStartMoreTime()) && !StringUtils.isEmpty(dataBean.getEndMoreTime())) {
                    workAttendanceRule = "上班前" + dataBean.getStartMoreTime() + "个小时，和下班后" + dataBean.getEndMoreTime() + "个小时为有效打卡时间。如果不在时间段内打卡，则将无法打卡";

                }
            }
            // The popup opens even when the data is null, showing whatever text is cached, which
            // starts empty.
            showRulePopwindow();
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Any failure, statistics or rule, only shows the message; no popup opens and the list
        // keeps its previous contents.
        ToastUtil.showToast(msg);
    }

    @OnClick({R.id.common_title_back_iv, R.id.attendance_month_ll, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.attendance_month_ll:
                // Opens the single-select popup anchored to the title bar with the current month
                // preselected; the choice returns through onInSurveyOptionSelect.
                DialogUtils.inSingleSelectShowPopup(this, commonTitle, selectMonthType, monthList, select_month);
                break;
            case R.id.common_title_right_tv:
                // Cached rule text is shown directly; if either string is still empty the rule is
                // fetched, and success opens the popup when it arrives, so an empty server reply
                // means a new request on each tap.
                if (!StringUtils.isEmpty(workStartTime) && !StringUtils.isEmpty(workAttendanceRule)) {
                    showRulePopwindow();
                } else {
                    requestRuleData();
                }
                break;
        }
    }

    /**
     * Builds a new popup on every call and stores it in popupWindow, the field the confirm button
     * dismisses.
     */
    private void showRulePopwindow() {
        View popupView = View.inflate(this, R.layout.dialog_show_attendance_rule, null);
        int width = DensityUtil.getScreenWidth(this);
        // The popup is 50dp narrower than the screen; at 3x density, a 1080px screen gives 1080 -
        // 150 = 930px.
        int popWidth = width - DensityUtil.dip2px(this, 50);
        popupWindow = new PopupWindow(popupView, popWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView workTimeTv = (TextView) popupView.findViewById(R.id.work_start_time_tv);
        TextView workAttendanceRuleTv = (TextView) popupView.findViewById(R.id.work_attendance_time_rule_tv);
        TextView workAttendanceTimeRuleSuretv = (TextView) popupView.findViewById(R.id.work_attendance_time_sure_tv);

        workTimeTv.setText(workStartTime);

        workAttendanceRuleTv.setText(workAttendanceRule);

        workAttendanceTimeRuleSuretv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // Being focusable, with a background drawable set, lets the popup take key and
        // outside-touch events, so back or a tap outside closes it as well as the confirm button.
        popupWindow.setFocusable(true);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        popupWindow.setAnimationStyle(R.style.AnimationFromIn);
        popupWindow.showAtLocation(commonTitle, Gravity.CENTER, 0, 0);

        // Dims the activity window to 70% opacity while the popup is open; the dismiss listener
        // below restores full opacity however the popup is closed.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    private void requestRuleData() {
        attendanceStaticPresenter.getAttendanceRule(2);
    }


    @Override
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {
        if (selectMonthType.equals(popupType)) {
            // The option index must fall within monthList, the list the picker was shown.
            select_month = monthList.get(haveSelectOptions);
        }
        // The label update and the new request run for any popup type, not only the month picker.
        attendanceMonthTv.setText(select_month);

        requestData();
    }
}
