/*
 * Drives the daily punch-in screen. initView starts the AMap location client, and each successful
 * fix, about every 5 seconds, asks punchCardPresnter for today's punch state with request code 1.
 * success routes each result by request code and switches the punch button, the clock-in and
 * clock-out times and the reason row to match. A Handler runnable keeps a live clock on the
 * button. The date picker switches between a live today view, with location running, and a
 * past-date view, with location stopped; onStop, onRestart and the picker all share the
 * mLocationClient that openLocation creates.
 */
package com.obbetro.znwg.ui.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.AttendanceRuleBean;
import com.obbetro.znwg.model.PunchCardPreInfoRes;
import com.obbetro.znwg.model.PunchDateInfoRes;
import com.obbetro.znwg.utils.DensityUtil;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PunchInActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.tv_punch_type)
    TextView tvPunchType;
    @BindView(R.id.tv_punch_time)
    TextView tvPunchTime;
    @BindView(R.id.tv_reason)
    TextView tvReason;

    @BindView(R.id.tv_reason_detail)
    TextView tvReasonDetail;
    @BindView(R.id.ll_punch_in)
    LinearLayout llPunchIn;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_rest)
    LinearLayout llRest;
    @BindView(R.id.ll_punch)
    LinearLayout llPunch;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_punch_range)
    TextView tvPunchRange;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_first_time)
    TextView tvFirstTime;
    @BindView(R.id.tv_second_time)
    TextView tvSecondTime;
    @BindView(R.id.ll_punch_info)
    LinearLayout llPunchInfo;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    /**
     * Built fresh by each showRulePopwindow call, and kept as a field so the confirm button's
     * listener can dismiss it.
     */
    private PopupWindow popupWindow;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Coordinates of the latest successful fix, as decimal strings. Both stay null until the first
     * fix arrives, and both are passed unchanged to intoAttendance and punchCard.
     */
    private String longitude;
    private String latitude;
    /**
     * Latest today's state from request 1 or 2. It is null until one of them succeeds, which is
     * why the reason-detail and statistics clicks check it.
     */
    private PunchCardPreInfoRes.PunchPreInfo punchPreInfo;
    /**
     * Created with the activity on the main thread, so the clock runnable posted to it can update
     * views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Both rule strings stay null until request 5 returns the matching non-empty fields. The
     * reason-detail click uses that null check to choose between showing the cached popup and
     * fetching the rule.
     */
    private String workStartTime;
    private String workAttendanceRule;

    /**
     * Called on each fix, and it keeps repeating because setOnceLocation is false. Error code 0 is
     * the success branch. Any other code is shown as a toast and reported through request 4.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {

                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    latitude = aMapLocation.getLatitude() + "";//获取纬度
                    longitude = aMapLocation.getLongitude() + "";//获取经度
                    Log.e(TAG, "PunchInActivity.onLocationChanged:latitude:" + latitude + "-----------longitude:" + longitude);
                    // Each fix requests today's state again with the new coordinates, so success
                    // case 1 redraws the screen about every 5 seconds.
                    punchCardPresnter.intoAttendance(1, longitude, latitude);

                } else {
                    //定位失败，错误信息是aMapLocation.getErrorInfo()
                    Log.e(TAG, "onLocationChanged:定位失败:" + aMapLocation.getErrorInfo());
                    ToastUtil.showToast(aMapLocation.getErrorInfo());
                    // success only logs the result of request 4.
                    punchCardPresnter.attendanceloadException(4, aMapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void requestData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_punch_in);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("考勤统计");

        // This "yyyy.MM.dd" pattern must stay the same as in onRestart and the date picker. Both
        // compare the label text against today's date in this format to decide whether location
        // should run.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        Date now = new Date(System.currentTimeMillis());
        tvSelectTime.setText(sdf.format(now));
        // Location starts at once because today is the selected date when the screen opens.
        openLocation();


    }

    @Override
    protected void initInjector() {
    }




    /**
     * 开启定位
     */
    private void openLocation() {

        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(false);
        // The interval is in milliseconds: 5000 gives one fix, and so one request 1, about every 5
        // seconds.
        mLocationOption.setInterval(5000);
//设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void success(int requestCode, Object t) {

        // These request codes match the ones this class passes to punchCardPresnter: 1
        // intoAttendance, 2 punchCard, 3 dateChoosePunchCard, 4 attendanceloadException, 5
        // getAttendanceRule.
        switch (requestCode) {
            case 5:
                AttendanceRuleBean.DataBean data = (AttendanceRuleBean.DataBean) t;
                if (data != null) {
                    // Working hours are kept only when both ends are non-empty; for example,
                    // "09:00" and "18:00" give "09:00-18:00". Otherwise workStartTime keeps its
                    // earlier value.
                    if (!StringUtils.isEmpty(data.getStartTime()) && !StringUtils.isEmpty(data.getEndTime())) {
                        workStartTime = data.getStartTime() + "-" + data.getEndTime();
                    }
                    if (!StringUtils.isEmpty(data.getStartMoreTime()) && !StringUtils.isEmpty(data.getEndMoreTime())) {
                        workAttendanceRule = "上班前" + data.getStartMoreTime() + "个小时，和下班后" + data.getEndMoreTime() + "个小时为有效打卡时间。如果不在时间段内打卡，则将无法打卡";

                    }
                }

                // The popup opens even when data is null or its fields are empty. In that case its
                // text views show whatever the two fields already hold.
                showRulePopwindow();
                break;
            // Today's state fills the profile card and the shift times, then the button label is
            // chosen from which punches already exist.
            case 1:
                punchPreInfo = (PunchCardPreInfoRes.PunchPreInfo) t;
                llPunch.setVisibility(View.VISIBLE);
                llPunchInfo.setVisibility(View.VISIBLE);
                llRest.setVisibility(View.GONE);
                commonTitleTv.setText(punchPreInfo.getCompanyName());
                GlideApp.with(this).load("http://images.example/pic/" + punchPreInfo.getHeadImage()).circleCrop().error(R.mipmap.morentouxiang_y).placeholder(R.mipmap.morentouxiang_y).into(ivHeader);
                tvName.setText(punchPreInfo.getName());
                tvJob.setText(punchPreInfo.getArt());
                tvArea.setText(punchPreInfo.getLocationName());
                tvFirstTime.setText(punchPreInfo.getStartTime());
                tvSecondTime.setText(punchPreInfo.getEndTime());
                tvBegin.setText(punchPreInfo.getFirstTime());
                tvEnd.setText(punchPreInfo.getSecondTime());
                // No first punch means the next punch is clock-in. A first punch without a second
                // means clock-out. When both exist, the button is hidden (INVISIBLE keeps its
                // space) and location stops, since no further punch is needed today.
                if (StringUtils.isEmpty(punchPreInfo.getFirstTime())) {
                    llPunch.setVisibility(View.VISIBLE);
                    tvPunchType.setText("上班打卡");
                } else {
                    if (StringUtils.isEmpty(punchPreInfo.getSecondTime())) {
                        llPunch.setVisibility(View.VISIBLE);
                        tvPunchType.setText("下班打卡");
                    } else {
                        llPunch.setVisibility(View.INVISIBLE);
                        mLocationClient.stopLocation();

                    }

                }
                // When isClick is false, the cannot-punch text replaces the label set above and
                // the reason row is shown. Flag 1 means out of range and flag 2 outside punch
                // hours; any other flag leaves the previous reason text.
                if (punchPreInfo.isClick()) {
                    llPunchIn.setBackgroundResource(R.mipmap.bg_punch);
                    llReason.setVisibility(View.GONE);
                } else {
                    tvPunchType.setText("无法打卡");
                    llPunchIn.setBackgroundResource(R.mipmap.bg2);
                    llReason.setVisibility(View.VISIBLE);
                    if (punchPreInfo.getFlag() == 1) {
                        tvReason.setText("不在打卡范围内,");
                    } else if (punchPreInfo.getFlag() == 2) {
                        tvReason.setText("非打卡时间,");
                    }
                }
                // Request 1 arrives on every fix, so removing the pending runnable before posting
                // keeps a single one-second clock chain instead of stacking a new one per fix.
                mHandler.removeCallbacks(run);
                mHandler.post(run);
                break;
            // A successful punch stops location first, then redraws the screen from the returned
            // state the same way as case 1.
            case 2:
                ToastUtil.showToast("打卡成功");
                mLocationClient.stopLocation();
                punchPreInfo = (PunchCardPreInfoRes.PunchPreInfo) t;
                llPunch.setVisibility(View.VISIBLE);
                llPunchInfo.setVisibility(View.VISIBLE);
                llRest.setVisibility(View.GONE);
                commonTitleTv.setText(punchPreInfo.getCompanyName());
                GlideApp.with(this).load("http://images.example/pic/" + punchPreInfo.getHeadImage()).circleCrop().error(R.mipmap.morentouxiang_y).placeholder(R.mipmap.morentouxiang_y).into(ivHeader);
                tvName.setText(punchPreInfo.getName());
                tvJob.setText(punchPreInfo.getArt());
                tvArea.setText(punchPreInfo.getLocationName());
                tvFirstTime.setText(punchPreInfo.getStartTime());
                tvSecondTime.setText(punchPreInfo.getEndTime());
                tvBegin.setText(punchPreInfo.getFirstTime());
                tvEnd.setText(punchPreInfo.getSecondTime());
                if (StringUtils.isEmpty(punchPreInfo.getFirstTime())) {
                    llPunch.setVisibility(View.VISIBLE);
                    tvPunchType.setText("上班打卡");
                } else {
                    if (StringUtils.isEmpty(punchPreInfo.getSecondTime())) {
                        llPunch.setVisibility(View.VISIBLE);
                        tvPunchType.setText("下班打卡");
                    } else {
                        llPunch.setVisibility(View.INVISIBLE);
                        mLocationClient.stopLocation();

                    }

                }
                if (punchPreInfo.isClick()) {
                    llPunchIn.setBackgroundResource(R.mipmap.bg_punch);
                    llReason.setVisibility(View.GONE);
                } else {
                    tvPunchType.setText("无法打卡");
                    llPunchIn.setBackgroundResource(R.mipmap.bg2);
                    llReason.setVisibility(View.VISIBLE);
                    if (punchPreInfo.getFlag() == 1) {
                        tvReason.setText("不在打卡范围内,");
                    } else if (punchPreInfo.getFlag() == 2) {
                        tvReason.setText("非打卡时间,");
                    }
                }
                mHandler.removeCallbacks(run);
                mHandler.post(run);
                break;
            // A past date chosen in the dialog: "0" in getIf_youTime shows the rest view instead
            // of punch times. Otherwise the recorded times are shown and the punch button is
            // hidden, since the button only applies to today.
            case 3:
                PunchDateInfoRes.PunchDateInfo info = (PunchDateInfoRes.PunchDateInfo) t;
                if (info.getIf_youTime().equals("0")) {
                    llPunchInfo.setVisibility(View.GONE);
                    llRest.setVisibility(View.VISIBLE);

                } else {
                    llPunchInfo.setVisibility(View.VISIBLE);
                    llPunch.setVisibility(View.INVISIBLE);
                    tvBegin.setText(info.getFirstTime());
                    tvEnd.setText(info.getSecondTime());
                }
                break;
            case 4:
                Log.e(TAG, "PunchInActivity.success:" + t);
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Every request code fails the same way, by showing the message as a toast.
        switch (requestCode) {
            case 5:
            case 1:
            case 2:
            case 3:
            case 4:
                ToastUtil.showToast(msg);
                break;
        }
    }

    /**
     * Location stops while the screen is hidden. It starts again in onRestart when today's date is
     * selected, or when today's date is picked in the dialog.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //停止定位
        mLocationClient.stopLocation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // Location resumes only when the label still shows today's date. If a past date was picked
        // before leaving, location stays off.
        if (sdf.format(new Date()).equals(tvSelectTime.getText().toString())) {
            mLocationClient.startLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the location client, then drops every pending runnable so the clock chain stops
        // posting once the activity is gone.
        mLocationClient.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Writes the current time as HH:mm:ss onto the button, then posts itself again one second
     * later. The chain runs until removeCallbacks or onDestroy clears it.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {

            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date now = new Date(System.currentTimeMillis());
            tvPunchTime.setText(sdf.format(now));
            mHandler.postDelayed(run, 1000);

        }
    };

    @OnClick({R.id.common_title_back_iv, R.id.tv_reason_detail, R.id.ll_punch_in, R.id.tv_punch_range, R.id.tv_select_time, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.ll_punch_in:
                // Sends the latest coordinates as request 2; success case 2 redraws the screen
                // from the returned state.
                punchCardPresnter.punchCard(2, longitude, latitude);
                break;
            case R.id.tv_reason_detail:
                // With state loaded, flag 1 (out of range) opens PunchPositionActivity with that
                // state, and flag 2 (outside hours) shows the rule popup.
                if (punchPreInfo != null) {
                    if (punchPreInfo.getFlag() == 1) {
                        Intent intent = new Intent(this, PunchPositionActivity.class);
                        intent.putExtra("PunchPreInfo", punchPreInfo);
                        startActivity(intent);
                    } else if (punchPreInfo.getFlag() == 2) {
                        //工作日打卡时间不在范围须提供考勤时间和规则
                        if (workStartTime != null && workAttendanceRule != null) {
                            showRulePopwindow();
                        } else {
                            // With no cached rule, fetches it as request 5, whose success fills
                            // the two fields and opens the popup.
                            punchCardPresnter.getAttendanceRule(5);
                        }
                    }
                }

                break;
            case R.id.tv_punch_range:
                Intent intent = new Intent(this, PunchPositionActivity.class);
                intent.putExtra("PunchPreInfo", punchPreInfo);
                startActivity(intent);
                break;
            case R.id.tv_select_time:
                selectDatePicker();
                break;
            // Passes profile fields from today's state when it exists. Without that state, it
            // requests today's state again but still opens the statistics screen with no extras.
            case R.id.common_title_right_tv:
                Intent intentt = new Intent(this, AttendanceStaticActivity.class);
                if (punchPreInfo != null) {
                    intentt.putExtra("name", punchPreInfo.getName());
                    intentt.putExtra("art", punchPreInfo.getArt());
                    intentt.putExtra("headImage", "http://images.example/pic/" + punchPreInfo.getHeadImage());
                    intentt.putExtra("location", punchPreInfo.getLocationName());
                    intentt.putExtra("startTime", punchPreInfo.getStartTime());
                    intentt.putExtra("endTime", punchPreInfo.getEndTime());

                } else {
                    punchCardPresnter.intoAttendance(1, longitude, latitude);
                }
                startActivity(intentt);
                break;
        }
    }

    private void showRulePopwindow() {
        View popupView = View.inflate(this, R.layout.dialog_show_attendance_rule, null);
        int width = DensityUtil.getScreenWidth(this);
        // The popup is the screen width less 50dp, so it leaves 25dp on each side when centred.
        int widthS = width - DensityUtil.dip2px(this, 50);
        //1.构造一个PopupWindow，参数依次是加载的View，宽高
        popupWindow = new PopupWindow(popupView, widthS, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView workTimeTv = popupView.findViewById(R.id.work_start_time_tv);
        TextView workAttendanceRuleTv = popupView.findViewById(R.id.work_attendance_time_rule_tv);
        TextView workAttendanceTimeRuleSuretv = popupView.findViewById(R.id.work_attendance_time_sure_tv);
        workTimeTv.setText(workStartTime);
        workAttendanceRuleTv.setText(workAttendanceRule);
        workAttendanceTimeRuleSuretv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //设置PopupWindow的背景
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        popupWindow.setAnimationStyle(R.style.AnimationFromIn);
        //在窗口中居中显示PopupWindow
        popupWindow.showAtLocation(commonTitleTv, Gravity.CENTER, 0, 0);

        //设置外部阴影区域透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to 70% opacity behind the popup. The dismiss listener
        // below restores it to 1; without that listener the screen would stay dim after the popup
        // closes.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {

                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });

    }


    /**
     * The dialog opens on today's date, and setMaxDate stops it from going past now.
     */
    private void selectDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // month is zero-based, so index 8 gives "09" and index 9 gives "10"; day 5
                        // becomes "05". The dotted string matches the "yyyy.MM.dd" label format,
                        // while the dashed one is sent with request 3.
                        String monthstr = month < 9 ? "0" + (month + 1) : "" + (month + 1);
                        String daystr = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
                        String selectDateString = year + "." + monthstr + "." + daystr;
                        String strPost = year + "-" + monthstr + "-" + daystr;
                        Log.e(TAG, "onDateSet: selectDateString:" + selectDateString);
                        tvSelectTime.setText(selectDateString);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
                        Date now = new Date();

                        String nowString = sdf.format(now);
                        // Picking today restores the live view, starting request 1 and location
                        // again. Any other date loads that day's record as request 3 and stops
                        // location.
                        if (nowString.equals(selectDateString)){
                            punchCardPresnter.intoAttendance(1, longitude, latitude);
                            mLocationClient.startLocation();
                        }else {
                            punchCardPresnter.dateChoosePunchCard(3,strPost);
                            mLocationClient.stopLocation();
                        }

                    }
                }


                , mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();


    }
}
