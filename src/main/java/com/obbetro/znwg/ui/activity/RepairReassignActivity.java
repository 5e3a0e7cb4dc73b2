/*
 * Shows one repair report and lets the user hand it to another employee with a new completion
 * time. Opening the screen requests the report detail (request code 1). Tapping the principal row
 * loads the employee list (code 2) and opens a single-choice popup. The title-bar submit sends the
 * chosen employee and time (code 3). All three results come back through success, keyed by request
 * code, and share state: detai removes the current holder from the list, and beanList,
 * employeeNames and selectedPosition must keep matching indexes. The time comes from a wheel
 * picker in a bottom popup that dims the window while it is open.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.OnSingleOptionSelectListener;
import com.obbetro.znwg.callback.SureDialogCallback;
import com.obbetro.znwg.customView.selecttime.DateUtils;
import com.obbetro.znwg.customView.selecttime.JudgeDate;
import com.obbetro.znwg.customView.selecttime.ScreenInfo;
import com.obbetro.znwg.customView.selecttime.WheelMain;
import com.obbetro.znwg.model.RepairReassignInfoBean;
import com.obbetro.znwg.model.ReportEmployeeListBean;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * page 报修改派
 */
public class RepairReassignActivity extends BaseActivity implements BGANinePhotoLayout.Delegate, OnSingleOptionSelectListener {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.ll_principal)
    LinearLayout llPrincipal;
    @BindView(R.id.tv_time_Finish)
    TextView tvTimeFinish;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;

    @BindView(R.id.bga_photos)
    BGANinePhotoLayout bgaPhotos;
    @BindView(R.id.bga_marker)
    View bgaMarker;

    /**
     * After request code 2 returns, this holds only the candidate employees, so its indexes match
     * employeeNames and the popup option indexes.
     */
    private List<ReportEmployeeListBean.DatasBean> beanList;//负责人列表
    private List<String> employeeNames;    //  负责人的名称
    private String reportId;
    /**
     * Report detail, set only by success case 1 and null until then; the phone click and the
     * employee filter both check for null first.
     */
    private RepairReassignInfoBean.RepairReassign detai;
    /**
     * Index into beanList of the chosen employee, set from the popup callback; it stays 0 until a
     * choice is made.
     */
    private int selectedPosition;
    /**
     * Passed to the selection popup each time it opens as the currently chosen name; empty means
     * no choice yet.
     */
    private String selectedName = "";

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_details_repair_type)
    TextView tvDetailsRepairType;

    @BindView(R.id.tv_details_start_time)
    TextView tvDetailsStartTime;
    @BindView(R.id.person_details_start_time_ll)
    LinearLayout personDetailsStartTimeLl;

    @BindView(R.id.tv_details_end_time)
    TextView tvDetailsEndTime;
    @BindView(R.id.person_details_end_time_ll)
    LinearLayout personDetailsEndTimeLl;

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_finnish_time)
    LinearLayout llFinnishTime;
    @BindView(R.id.tv_details_repair_address)
    TextView tvDetailsRepairAddress;
    @BindView(R.id.ll_details_repair_address)
    LinearLayout llDetailsRepairAddress;
    @BindView(R.id.details_repair_address_view)
    View detailsRepairAddressView;


    /**
     * Picker value with ":00" seconds appended; this is the string shown in tvTimeFinish, and
     * submit reads it from there.
     */
    private String beginTime;//完成时间



    //点击的是哪一条数据
    private int clickPosition=0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_reassign);
        ButterKnife.bind(this);
        // Every request in this screen is keyed by this id, so it must be read before requestData
        // runs.
        reportId = getIntent().getStringExtra("repairId");
        //列表点击的哪一条数据
        clickPosition=getIntent().getIntExtra("clickPosition",-1);
        // The detail request starts before the title views are set up; its result arrives later
        // through success.
        requestData();
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("报修改派");
        commonTitleRightTv.setText("提交");




    }

    @Override
    protected void requestData() {
        // Request code 1 is handled by case 1 in success.
        repairReassignPresenter.reportChangeDispatchInfo(1, reportId);

    }

    @Override
    protected void initInjector() {

    }


    /**
     * Handles all presenter results, dispatched on the request code given when each request was
     * made: 1 is the report detail, 2 the employee list, 3 the submit. The data object is cast to
     * a different type for each code.
     */
    @Override
    public void success(int requestCode, Object data) {
        ArrayList<String> imagUrls;
        switch (requestCode) {
            //故障详情页信息
            case 1:
                detai = (RepairReassignInfoBean.RepairReassign) data;
                Log.e(TAG, "RepairReassignActivity.success:");

                //开始结束时间，联系人
                if ("个人".equals(detai.getReportType())) {//员工，显示开始时间结束时间
                    personDetailsStartTimeLl.setVisibility(View.VISIBLE);
                    personDetailsEndTimeLl.setVisibility(View.VISIBLE);
                    tvDetailsStartTime.setText(detai.getStartTime());
                    tvDetailsEndTime.setText(detai.getEndTime());
                    tvName.setText(detai.getDispatchName());

                } else {  //业务，不显示开始时间结束时间
                    personDetailsStartTimeLl.setVisibility(View.GONE);
                    personDetailsEndTimeLl.setVisibility(View.GONE);
                    tvName.setText(detai.getDispatchName());
                }

                //地址 地址不为空，显示地址 roomInfo
                if (!StringUtils.isEmpty(detai.getRoomInfo())) {
                    llDetailsRepairAddress.setVisibility(View.VISIBLE);
                    detailsRepairAddressView.setVisibility(View.VISIBLE);
                    tvDetailsRepairAddress.setText(detai.getRoomInfo());
                }

                tvPhone.setText(detai.getTelephone());
                tvTime.setText(detai.getDispatchTime());
                // unescapeJava turns escape sequences such as a backslash followed by n in the
                // stored text into real characters before display.
                tvContent.setText("报修内容:  " + StringEscapeUtils.unescapeJava(detai.getDispatchContent()));
                if (StringUtils.isEmpty(detai.getCompletionTime())) {//完成时间为空的时候，不显示
                    llFinnishTime.setVisibility(View.GONE);
                } else { //完成时间
                    tvFinishTime.setText(detai.getCompletionTime());
                }
                tvDetailsRepairType.setText(detai.getDispatchType());

                //图片
                imagUrls = new ArrayList<>();
                // Each stored image name gets a fixed base URL prefix, so a name "a.jpg" becomes
                // that base followed by "a.jpg". With no images the grid is hidden and the
                // delegate is never set.
                if (detai.getRepairImagesAry() != null && detai.getRepairImagesAry().size() > 0) {
                    ArrayList<String> bgaphotos = (ArrayList<String>) detai.getRepairImagesAry();
                    for (String repairImg : bgaphotos) {
                        imagUrls.add("http://images.example/pic/" + repairImg);
                    }
                    bgaPhotos.setVisibility(View.VISIBLE);
                    bgaPhotos.setDelegate(this);
                    bgaPhotos.setData(imagUrls);
                    bgaMarker.setVisibility(View.VISIBLE);
                } else {
                    bgaPhotos.setVisibility(View.GONE);
                }
                break;
            //负责人列表
            case 2:
                beanList = (List<ReportEmployeeListBean.DatasBean>) data;
                // An empty list is still stored in beanList, so a later tap on the principal row
                // shows the same toast without a new request.
                if (beanList.size() == 0) {
                    ToastUtil.showToast("暂无负责人");
                    return;
                }
                employeeNames = new ArrayList<>();
                List<ReportEmployeeListBean.DatasBean> candidates = new ArrayList<>();

                for (ReportEmployeeListBean.DatasBean datasBean : beanList) {
                    // Skips the employee who already holds the repair. Until the detail from case
                    // 1 has arrived, detai is null and everyone is kept.
                    if (detai==null||!datasBean.getEmployeeId().equals(detai.getEmployeeId())){
                        candidates.add(datasBean);
                        employeeNames.add(datasBean.getEmployeeName() + " (当前有" + datasBean.getIsRepairingNum() + "个任务)");
                    }
                }
                //选项下标与负责人列表一一对应
                beanList = candidates;
                DialogUtils.inSingleSelectShowPopup(this, commonTitleTv, "1", employeeNames, selectedName);
                break;

            //提交
            case 3:
                ToastUtil.showToast("提交成功");
                Intent intent = new Intent();
                // Gives the caller the tapped list position back so it can update that row.
                intent.putExtra("position",clickPosition);
                setResult(3,intent);
                finish();

                break;


        }
    }


    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast("请求失败");

    }


    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv, R.id.ll_principal, R.id.ll_finish_time, R.id.iv_phone})
    public void onViewClicked(View view) {
        String sPrincipal;
        String sTime;
        ReportEmployeeListBean.DatasBean item;
        switch (view.getId()) {
            //后退
            case R.id.common_title_back_iv:
                finish();
                break;

            //提交
            case R.id.common_title_right_tv:
                sPrincipal = tvPrincipal.getText().toString().trim();
                sTime = tvTimeFinish.getText().toString().trim();

                // Submit goes ahead only when both the principal and the completion time text are
                // non-empty.
                if (StringUtils.isEmpty(sPrincipal)) {
                    ToastUtil.showToast("请选择负责人");
                    return;
                }

                if (StringUtils.isEmpty(sTime)) {
                    ToastUtil.showToast("请选择完成时间");
                    return;
                }

                // Within this class tvPrincipal is filled only by onInSurveyOptionSelect, which
                // indexes beanList, so the list is loaded by the time this line runs.
                item = beanList.get(selectedPosition);

                repairReassignPresenter.reportChangeDispatchSubmit(3,
                        reportId,
                        item.getEmployeeId(),
                        item.getEmployeePhone(),
                        sTime);

                break;

            //电话
            case R.id.iv_phone:
                // Also covers a tap before the detail has arrived, when detai is still null.
                if (detai != null && !StringUtils.isEmpty(detai.getTelephone())) {
                    DialogUtils.sureDialog(this, "确定拨打电话吗", "提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // the call to the user.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + detai.getTelephone());
                            intent.setData(data);
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, true);
                } else {
                    ToastUtil.showShortToast("暂无联系人信息");
                }

                break;



            //完成时间
            case R.id.ll_finish_time:
                showBottomPopupWindow();
                break;


            //负责人
            case R.id.ll_principal:

                // With no list loaded yet, the first tap only starts the code 2 request; the popup
                // then opens from success case 2 when the list arrives.
                if (beanList==null||beanList.size()<0){
                    repairDispatchDetailPresenter.reportEmployeeList(2);
                    return;
                }

                if (beanList.size() == 0) {
                    ToastUtil.showToast("暂无负责人");
                    return;
                }
                // beanList already has the current holder removed, so the names are rebuilt
                // without filtering and keep the same indexes.
                employeeNames = new ArrayList<>();

                for (ReportEmployeeListBean.DatasBean datasBean : beanList) {
                    employeeNames.add(datasBean.getEmployeeName() + " (当前有" + datasBean.getIsRepairingNum() + "个任务)");
                }

                DialogUtils.inSingleSelectShowPopup(this, commonTitleTv, "1", employeeNames, selectedName);
                break;


        }
    }



    /**
     * BGANinePhotoLayout图片被点击的回调
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {

        if (ninePhotoLayout == null) {
            return;
        }
        // A null save directory leaves the preview without a save button.
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(RepairReassignActivity.this)
                .saveImgDir(null); // 保存图片的目录，如果不传递该参数的话就不会显示右上角保存按钮
        // One photo is previewed alone; with several, the whole list opens at the tapped index.
        // With zero items the preview opens with nothing set.
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        startActivity(photoPreviewIntentBuilder.build());
    }

    @Override
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {
        // Both employee pickers open with popup type "1", and any other type is ignored. The index
        // given here is used directly in beanList, which holds the filtered list.
        if (popupType.equals("1")){
            selectedPosition=haveSelectOptions;
            selectedName = beanList.get(haveSelectOptions).getEmployeeName();
            tvPrincipal.setText(selectedName);
        }
    }


    private PopupWindow mPopupWindow;
    private View menuView;
    private WheelMain wheelMainDate;

    /**
     * Builds a new picker popup on each call and fills the completion time from the ensure button.
     * The earlier popup and wheel stored in the fields are replaced each time.
     */
    public void showBottomPopupWindow() {
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        menuView = getLayoutInflater().inflate(R.layout.popup_select_time, null);
        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);
        // The popup takes 90% of the screen width; on a 1080-pixel-wide screen that is 972 pixels,
        // with the height fitting the content.
        mPopupWindow = new PopupWindow(menuView, (int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);//弹窗的宽度和高度
        ScreenInfo screenInfoDate = new ScreenInfo(this);
        wheelMainDate = new WheelMain(menuView, true, false);
        wheelMainDate.screenheight = screenInfoDate.getHeight();

        // The picker starts at the value from DateUtils.currentMonth only when it matches
        // "yyyy-MM-dd HH:mm" and new Date can parse it; otherwise the Calendar keeps the current
        // time.
        String time = DateUtils.currentMonth().toString();
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-dd HH:mm")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hours = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        wheelMainDate.initDateTimePicker(year, month, day, hours, minute);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);//设置动画
        mPopupWindow.setTouchable(true);//设置可点击
        mPopupWindow.setFocusable(true);//设置焦点
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());//设置背景
        // Anchored to the bottom of the window, 20 dp above the edge.
        mPopupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, UIUtils.dip2Px(20));//设置弹窗显示的位置
        // The dismiss listener restores full opacity however the popup closes, whether from the
        // ensure button or from focus loss.
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        backgroundAlpha(0.6f);//设置屏幕透明度
        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker text gets ":00" appended, so a value ending "08:30" becomes
                // "08:30:00".
                beginTime = wheelMainDate.getTime().toString() + ":00";
                 tvTimeFinish.setText(beginTime);
                mPopupWindow.dismiss();
            }
        });

    }


    /**
     * 弹窗消失
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);//设置屏幕透明度

        }
    }

    /**
     * 设置屏幕透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }






}
