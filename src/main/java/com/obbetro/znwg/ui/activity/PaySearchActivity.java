/*
 * Search-filter screen where the user picks a start month, an end month, a fee type and a
 * building/unit/room chain, then hands the picks back to its caller as Intent extras. Tapping a
 * field either opens a month wheel popup or asks paySearchPresenter for a list with request code 1
 * to 4. A successful result fills the matching item list and shows a single-choice popup tagged
 * "1" to "4", and onInSurveyOptionSelect maps the chosen index back into that same list.
 * Selections live in String fields that start empty, and the unit and room lookups do not run
 * until the level above has an id.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.customView.selecttime.JudgeDate;
import com.obbetro.znwg.customView.selecttime.ScreenInfo;
import com.obbetro.znwg.customView.selecttime.WheelMain;
import com.obbetro.znwg.model.BuildRes;
import com.obbetro.znwg.model.RoomRes;
import com.obbetro.znwg.model.UnitRes;
import com.obbetro.znwg.utils.DateUtils;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Serves as the OnSingleOptionSelectListener for its own popups, since each DialogUtils popup is
 * given this activity.
 */
public class PaySearchActivity extends BaseActivity implements OnSingleOptionSelectListener {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;
    @BindView(R.id.tv_building_num)
    TextView tvBuildingNum;
    @BindView(R.id.tv_unit_num)
    TextView tvUnitNum;
    @BindView(R.id.tv_room_num)
    TextView tvRoomNum;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Shared by both month pickers and replaced each time either one opens; the ensure handlers
     * read wheelMainDate from the field, so they see the picker created most recently.
     */
    private PopupWindow mPopupWindow;
    private View menuView;
    private WheelMain wheelMainDate;
    /**
     * An empty string means "not chosen"; all six values are sent on confirm even when empty, and
     * the unit and room checks rely on buildingId and unitId staying empty until selected.
     */
    String startMonth = "";
    String endMonth = "";
    String feeType = "";
    String buildingId = "";
    String unitId = "";
    String roomId = "";
    /**
     * Read once in initView from shared preferences with default "", and passed unchanged to the
     * building list request.
     */
    private String communityId;
    /**
     * Each list is kept from the last successful response so a popup index can be turned back into
     * a name or id; the popup rows are built in the same order.
     */
    private List<String> feeTypes;
    private List<BuildRes.ItemBuild> itemBuilds;
    private List<UnitRes.ItemUnit> itemUnits;
    private List<RoomRes.ItemRoom> itemRooms;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pay_search);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("搜索");
        communityId = SPUtils.getString(this, "communityId", "");
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void initInjector() {
    }

    @Override
    public void success(int requestCode, Object o) {
        // Request codes match those passed to paySearchPresenter in onViewClicked: 1 buildings, 2
        // units, 3 rooms, 4 fee types. A null result does nothing, and an empty one only shows a
        // toast.
        switch (requestCode) {
            case 1://楼栋列表
                // Unchecked cast; the new list replaces the previous one, so an index from the
                // popup opened below refers to this list.
                itemBuilds = (List<BuildRes.ItemBuild>) o;
                if (itemBuilds != null) {
                    if (itemBuilds.size() == 0) {
                        ToastUtil.showToast("抱歉，该小区暂无楼栋信息");
                    } else {
                        // Names are added in list order, so popup row i is itemBuilds.get(i);
                        // choosing the third row returns index 2 and selects itemBuilds.get(2).
                        List<String> strs = new ArrayList<>();
                        for (BuildRes.ItemBuild buildItem : itemBuilds) {
                            strs.add(buildItem.getName());
                        }
                        // "1" is the popup type echoed back to onInSurveyOptionSelect; the title
                        // view serves only as the anchor.
                        DialogUtils.inSingleSelectShowPopup(this, commonTitleTv, "1", strs, "");

                    }
                }
                break;
            case 2://单元列表
                itemUnits = (List<UnitRes.ItemUnit>) o;
                if (itemUnits != null) {
                    if (itemUnits.size() == 0) {
                        ToastUtil.showToast("抱歉，该楼栋暂无单元信息");
                    } else {
                        List<String> strs = new ArrayList<>();
                        for (UnitRes.ItemUnit itemUnit : itemUnits) {
                            strs.add(itemUnit.getName());
                        }
                        DialogUtils.inSingleSelectShowPopup(this, commonTitleTv, "2", strs, "");

                    }
                }
                break;
            case 3://房间列表
                itemRooms = (List<RoomRes.ItemRoom>) o;
                if (itemRooms != null) {
                    if (itemRooms.size() == 0) {
                        ToastUtil.showToast("抱歉，该单元暂无房间信息");
                    } else {
                        List<String> strs = new ArrayList<>();
                        for (RoomRes.ItemRoom itemRoom : itemRooms) {
                            strs.add(itemRoom.getName());
                        }
                        DialogUtils.inSingleSelectShowPopup(this, commonTitleTv, "3", strs, "");
                    }
                }
                break;
            case 4://费用类型
                feeTypes = (List<String>) o;
                if (feeTypes != null) {
                    if (feeTypes.size() == 0) {
                        ToastUtil.showToast("抱歉，暂无费用类型信息");
                    } else {
                        // Fee types are already strings, so the list is shown directly and the
                        // chosen string itself becomes feeType.
                        DialogUtils.inSingleSelectShowPopup(this, commonTitleTv, "4", feeTypes, "");
                    }
                }
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Each request code only gets a toast here; stored lists and current selections stay as
        // they were.
        switch (requestCode) {
            case 1://楼栋列表
                ToastUtil.showToast("获取楼栋信息失败");
                break;
            case 2://单元列表
                ToastUtil.showToast("获取单元信息失败");
                break;
            case 3://房间列表
                ToastUtil.showToast("获取房间信息失败");
                break;
            case 4://费用类型
                ToastUtil.showToast("获取费用类型失败");
                break;
        }
    }

    @OnClick({R.id.common_title_back_iv, R.id.tv_start_time, R.id.tv_finish_time, R.id.tv_select_type, R.id.tv_building_num, R.id.tv_unit_num, R.id.tv_room_num, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.tv_start_time:
                showBottomPopupWindow();
                break;
            case R.id.tv_finish_time:
                showBottomPopupWindow1();
                break;
            case R.id.tv_select_type:
                paySearchPresenter.feeType(4);
                break;
            case R.id.tv_building_num:
                paySearchPresenter.buildingList(1, communityId);
                break;
            case R.id.tv_unit_num:
                // A unit list needs a building id, so the request is blocked until a building has
                // been selected; the room case below applies the same rule to unitId.
                if (!StringUtils.isEmpty(buildingId)) {
                    paySearchPresenter.unitList(2, buildingId);
                } else {
                    ToastUtil.showToast("请先选择楼栋");
                }
                break;
            case R.id.tv_room_num:
                if (!StringUtils.isEmpty(unitId)) {
                    paySearchPresenter.roomList(3, unitId);
                } else {
                    ToastUtil.showToast("请先选择单元");
                }
                break;
            case R.id.tv_confirm:
                // Extras are filled before the range check; if the check fails, the method returns
                // without setResult, so the caller receives nothing.
                Intent intent = new Intent();
                intent.putExtra("startMonth", startMonth);
                intent.putExtra("endMonth", endMonth);
                intent.putExtra("feeType", feeType);
                intent.putExtra("buildingId", buildingId);
                intent.putExtra("unitId", unitId);
                intent.putExtra("roomId", roomId);
                // The order check runs only when both months are set; with one or neither chosen,
                // the result is returned without any check.
                if (!StringUtils.isEmpty(startMonth) && !StringUtils.isEmpty(endMonth)) {
                    // Both months get the same "-00 00:00" suffix, so only their relative order
                    // matters; picking the same month for both gives equal values, which is
                    // rejected because the test is <=.
                    long startTimeLong = DateUtils.getSecond(startMonth + "-00 00:00");
                    long endTimeLong = DateUtils.getSecond(endMonth + "-00 00:00");
                    if (endTimeLong <= startTimeLong) {
                        ToastUtil.showToast("开始时间必须早于结束时间");
                        return;
                    }
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {
        // Indexes into the list stored by success for the same popup type.
        switch (popupType) {
            case "1":
                tvBuildingNum.setText(itemBuilds.get(haveSelectOptions).getName());
                buildingId = itemBuilds.get(haveSelectOptions).getId();
                // A new building makes the old unit and room meaningless, so both ids and labels
                // are cleared; otherwise a room from another building could be returned.
                unitId = "";
                roomId = "";
                tvUnitNum.setText("");
                tvRoomNum.setText("");
                break;
            case "2":
                tvUnitNum.setText(itemUnits.get(haveSelectOptions).getName());
                unitId = itemUnits.get(haveSelectOptions).getId();
                // A new unit likewise clears the room id and label.
                roomId = "";
                tvRoomNum.setText("");
                break;
            case "3":
                tvRoomNum.setText(itemRooms.get(haveSelectOptions).getName());
                roomId = itemRooms.get(haveSelectOptions).getId();
                break;
            case "4":
                feeType = feeTypes.get(haveSelectOptions);
                tvSelectType.setText(feeType);
                break;
        }
    }

    /**
     * Opens a month wheel in a popup near the bottom of the screen and stores the confirmed value
     * in startMonth.
     */
    public void showBottomPopupWindow() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        LayoutInflater inflater = getLayoutInflater();
        menuView = inflater.inflate(R.layout.popup_select_time_year_month_day, null);
        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);
        // The popup is 90% of the screen width; a 1080 px wide display gives (int)(1080 * 0.9) =
        // 972 px.
        mPopupWindow = new PopupWindow(menuView, (int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScreenInfo screenInfoDate = new ScreenInfo(this);
        wheelMainDate = new WheelMain(menuView, false, true, true, false);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        String time = com.obbetro.znwg.customView.selecttime.DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        // The calendar is set from currentMonth only when that text parses as yyyy-MM-dd;
        // otherwise, or if new Date throws, it keeps the current time from getInstance.
        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, and the value is passed to WheelMain unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        Log.d(TAG, "showBottomPopupWindow: " + month);
        wheelMainDate.setEndMonth(month);
        wheelMainDate.initDateTimePicker(year, month, day, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, UIUtils.dip2Px(20));
        // The dismiss listener undoes the 0.6 dimming set below, whether the popup closes through
        // ensure or some other way.
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        backgroundAlpha(0.6f);
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Stores the picker's text from toString unchanged; the confirm check later
                // appends "-00 00:00" to it.
                startMonth = wheelMainDate.getTime().toString();
                tvStartTime.setText(startMonth);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 描述：PopupWindow的PopupWindow.OnDismissListener，这里是将窗口的透明度改回来
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        /**
         * Restores full window opacity after either month popup closes.
         */
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }

    /**
     * Follows the same flow as showBottomPopupWindow, except the ensure button writes endMonth and
     * tvFinishTime.
     */
    public void showBottomPopupWindow1() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        LayoutInflater inflater = getLayoutInflater();
        menuView = inflater.inflate(R.layout.popup_select_time_year_month_day, null);
        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);
        mPopupWindow = new PopupWindow(menuView, (int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScreenInfo screenInfoDate = new ScreenInfo(this);
        wheelMainDate = new WheelMain(menuView, false, true, true, false);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        String time = com.obbetro.znwg.customView.selecttime.DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        Log.d(TAG, "showBottomPopupWindow: " + month);
        wheelMainDate.setEndMonth(month);
        wheelMainDate.initDateTimePicker(year, month, day, 0, 0);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, UIUtils.dip2Px(20));
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        backgroundAlpha(0.6f);
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                endMonth = wheelMainDate.getTime().toString();
                tvFinishTime.setText(endMonth);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 此方法用于改变背景的透明度，从而达到“变暗”的效果
     */
    public void backgroundAlpha(float bgAlpha) {
        // The attributes are changed and then set again, because the new alpha only takes effect
        // on the window through setAttributes; callers pass 0.6 while a month popup is open and 1
        // after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }
}
