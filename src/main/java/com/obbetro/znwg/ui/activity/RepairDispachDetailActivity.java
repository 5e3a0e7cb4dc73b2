/*
 * Shows one repair report so a dispatcher can assign it: they pick a responsible employee and a
 * completion time, then submit. initView fires two presenter requests, one for the report details
 * and one for the report's current status. Every reply comes back through success or failed, keyed
 * by a request code: 1 is details, 2 the employee list, 3 the submit and 4 the status. The
 * employee list is fetched only on the first tap of the principal row and is then cached in
 * beanList, with selectedPosition indexing into it. Submitting checks both chosen fields and the
 * cached status, and a successful dispatch returns the list position from the launching intent so
 * the caller can drop that row.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.obbetro.znwg.model.OrderStatusRes;
import com.obbetro.znwg.model.RepairDispatchDetailBean;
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
import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the single-option callback for the employee picker and as the photo grid delegate
 * for previewing report images.
 */
public class RepairDispachDetailActivity extends BaseActivity implements OnSingleOptionSelectListener, BGANinePhotoLayout.Delegate {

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
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.ll_finish_time)
    LinearLayout llFinishTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_repair_type)
    TextView tvRepairType;
    @BindView(R.id.bga_photos)
    BGANinePhotoLayout bgaPhotos;
    @BindView(R.id.bgaline)
    View bgaline;
    @BindView(R.id.ll_repair_address)
    LinearLayout llRepairAddress;
    @BindView(R.id.repair_address_view)
    View repairAddressView;
    @BindView(R.id.tv_repair_address)
    TextView tvRepairAddress;
    @BindView(R.id.person_start_time_ll)
    LinearLayout personStartTimeLl;
    @BindView(R.id.person_end_time_ll)
    LinearLayout personEndTimeLl;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    /**
     * Date-time wheel, built anew each time the time popup opens and read when its confirm button
     * is tapped.
     */
    private WheelMain wheelMainDate;
    private PopupWindow mPopupWindow;
    private View menuView;
    /**
     * Report key from the launching intent, sent with every presenter request.
     */
    private String reportId;
    /**
     * Last confirmed completion time, mirrored into tvFinishTime; submit reads the text view, not
     * this field.
     */
    private String beginTime;

    /**
     * Employees from request code 2. This is null until that reply arrives, and afterwards it is
     * reused to build the picker and to pick the employee sent on submit.
     */
    private List<ReportEmployeeListBean.DatasBean> beanList;
    private List<String> employeeNames;
    /**
     * Index into beanList of the chosen employee; it is 0 until the picker reports a choice.
     */
    private int selectedPosition;
    /**
     * Report details from request code 1; the phone button will not dial while this is null.
     */
    private RepairDispatchDetailBean.DataBean dataBean;
    /**
     * Filled only by request code 4; submit waits until it is non-null.
     */
    private OrderStatusRes orderStatusRes;//报修状态


    /**
     * Name last picked, handed to the picker popup each time it opens; the empty string means
     * nothing has been picked yet.
     */
    private String selectedName = "";
    /**
     * Row index in the calling list, returned unchanged on a successful dispatch.
     */
    private int position;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_dispach);
        ButterKnife.bind (this);
        commonTitleBackIv.setVisibility (View.VISIBLE);
        commonTitleTv.setText ("派单");
        commonTitleRightTv.setVisibility (View.VISIBLE);
        commonTitleRightTv.setText ("提交");

        reportId = getIntent ().getStringExtra ("reportId");
        // The default -1 is passed back as is, and the list screen ignores negative positions.
        position = getIntent ().getIntExtra ("position", -1);
        requestData ();
        // Submitting only goes ahead once this status reply (code 4) has filled orderStatusRes.
        // Until then a submit tap passes both field checks, shows a notice and asks for the status
        // again.
        repairDispatchDetailPresenter.checkRepairStatus (4, reportId);

    }

    @Override
    protected void requestData() {
        // Request code 1 routes the reply to the detail case of success.
        repairDispatchDetailPresenter.reportDispatchInfo (1, reportId);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_tv, R.id.iv_phone, R.id.ll_finish_time, R.id.ll_principal})
    public void onViewClicked(View view) {

        switch (view.getId ()) {
            case R.id.common_title_back_iv:
                finish ();
                break;
            case R.id.common_title_right_tv://提交
                // Both texts are trimmed, so a row holding only spaces counts as empty and blocks
                // the submit.
                String sPrincipal = tvPrincipal.getText ().toString ().trim ();
                String sTime = tvFinishTime.getText ().toString ().trim ();
                /**
                 * 待派单 可直接派单
                 * 维修中 提示后可派单
                 * 其余状态不可派单，直接提示
                 */
                if (StringUtils.isEmpty (sPrincipal)) {
                    ToastUtil.showToast ("请选择负责人");
                } else {
                    if (StringUtils.isEmpty (sTime)) {
                        ToastUtil.showToast ("请选择完成时间");
                    } else {
                        if (orderStatusRes != null) {
                            OrderStatusRes.RepairStatus repairStatus = orderStatusRes.getData ();
                            String status = repairStatus.getStatus ();

                            // The employee sent is looked up by the index stored when the picker
                            // last reported a choice, and it is captured here so the dialog
                            // callback below can use it.
                            ReportEmployeeListBean.DatasBean item = beanList.get (selectedPosition);

                            // The status text is matched by substring. The in-repair state needs a
                            // confirmation before dispatching again, the awaiting-dispatch state
                            // submits at once, and any other status is shown as a toast with
                            // nothing sent.
                            if (status.contains ("维修中")) {
                                DialogUtils.sureDialog (RepairDispachDetailActivity.this, status + ",是否继续派单?", "提示", new SureDialogCallback () {
                                    @Override
                                    public void sureDoSomething() {
                                        // Request code 3 sends the report id, the chosen
                                        // employee's id and phone, and the completion time exactly
                                        // as shown in tvFinishTime.
                                        repairDispatchDetailPresenter.reportDispatchSubmit (3, reportId, item.getEmployeeId (), item.getEmployeePhone (),
                                                sTime);
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                }, true);
                            } else if (status.contains ("待派单")) {
                                repairDispatchDetailPresenter.reportDispatchSubmit (3, reportId, item.getEmployeeId (), item.getEmployeePhone (),
                                        sTime);
                            } else {
                                ToastUtil.showShortToast (status);
                            }
                        } else {
                            ToastUtil.showShortToast ("订单状态获取中,请稍后重试");
                            repairDispatchDetailPresenter.checkRepairStatus (4, reportId);
                        }
                    }
                }
                break;
            case R.id.iv_phone://打电话
                // Dialing needs both a loaded report and a non-empty phone number; otherwise a
                // toast says there is no contact.
                if (dataBean != null && !StringUtils.isEmpty (dataBean.getTelephone ())) {

                    DialogUtils.sureDialog (RepairDispachDetailActivity.this, "确定拨打电话吗", "提示", new SureDialogCallback () {
                        @Override
                        public void sureDoSomething() {
                            // The dial action opens the dialer with the number filled in; the user
                            // still has to place the call.
                            Intent intent = new Intent ("android.intent.action.DIAL");
                            Uri data = Uri.parse ("tel:" + dataBean.getTelephone ());
                            intent.setData (data);
                            startActivity (intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, true);

                } else {//没有电话时提示

                    ToastUtil.showShortToast ("暂无联系人信息");
                }

                break;
            case R.id.ll_finish_time:
                showBottomPopupWindow ();
                break;
            case R.id.ll_principal:
                // Once the list has come back, the picker is rebuilt from the cache without a new
                // request. A null list instead sends request code 2, and that reply opens the
                // picker itself.
                if (beanList != null && beanList.size () >= 0) {
                    if (beanList.size () == 0) {
                        ToastUtil.showToast ("暂无负责人");
                        return;
                    }
                    employeeNames = new ArrayList<> ();

                    for (ReportEmployeeListBean.DatasBean datasBean : beanList) {
                        // Each label appends the employee's current task count, e.g. "A
                        // (当前有3个任务)". Labels follow beanList order, so the index the picker
                        // returns maps straight back to an employee.
                        employeeNames.add (datasBean.getEmployeeName () + " (当前有" + datasBean.getIsRepairingNum () + "个任务)");
                    }

                    // Type "1" is echoed back to onInSurveyOptionSelect, which reacts only to that
                    // type; the title view serves as the popup's anchor.
                    DialogUtils.inSingleSelectShowPopup (RepairDispachDetailActivity.this, commonTitleTv, "1", employeeNames, selectedName);


                } else {
                    //请求负责人数据
                    repairDispatchDetailPresenter.reportEmployeeList (2);
                }

                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {


        // The cases match the request codes passed to the presenter in this class.
        switch (requestCode) {
            case 1:
                dataBean = (RepairDispatchDetailBean.DataBean) o;
                // Personal reports show the start and end time rows and public reports hide them.
                // Any other type leaves those rows and the name text as the layout has them.
                if ("个人".equals (dataBean.getReportType ())) {
                    personStartTimeLl.setVisibility(View.VISIBLE);
                    personEndTimeLl.setVisibility(View.VISIBLE);
                    tvStartTime.setText(dataBean.getStartTime());
                    tvEndTime.setText(dataBean.getEndTime());
                    tvName.setText(dataBean.getDispatchName());
                } else if ("公共".equals(dataBean.getReportType())) {
                    personStartTimeLl.setVisibility(View.GONE);
                    personEndTimeLl.setVisibility(View.GONE);
                    tvName.setText(dataBean.getDispatchName());
                }
                // The address row is only ever shown here, never hidden, so with empty room info
                // it keeps its layout default.
                if (!StringUtils.isEmpty(dataBean.getRoomInfo())) {
                    llRepairAddress.setVisibility(View.VISIBLE);
                    repairAddressView.setVisibility(View.VISIBLE);
                    tvRepairAddress.setText(dataBean.getRoomInfo());
                }

                tvPhone.setText (dataBean.getTelephone ());
                tvTime.setText (dataBean.getDispatchTime ());
                tvContent.setText (StringEscapeUtils.unescapeJava (dataBean.getDispatchContent ())); //防止获取的报事内容中出现Unicode转义字符。
                tvRepairType.setText (dataBean.getDispatchType ());

                //报事详情里的报事图片（适用于个人和公共）
                ArrayList<String> imagUrls = new ArrayList<> ();
                // Each image name gets the image host path prepended, keeping list order; a null
                // or empty list hides the grid and its divider line.
                if (dataBean.getRepairImagesAry() != null && dataBean.getRepairImagesAry().size() > 0) {
                    ArrayList<String> bgaphotos = (ArrayList<String>) (dataBean.getRepairImagesAry()); // 获取包含图片地址的list
                    for (String repairImg : bgaphotos) {
                        String url = "http://img.example/pic/"+repairImg;
                        imagUrls.add(url);
                    }
                    bgaPhotos.setVisibility(View.VISIBLE);
                    bgaline.setVisibility(View.VISIBLE);
                    // Setting the delegate routes taps on a photo to onClickNinePhotoItem.
                    bgaPhotos.setDelegate(this);
                    bgaPhotos.setData(imagUrls);
                } else {
                    bgaPhotos.setVisibility(View.GONE);
                    bgaline.setVisibility(View.GONE);
                }
                break;
            case 2://负责人列表
                // The reply is kept so later taps on the principal row skip the request. An empty
                // reply is stored too, so those later taps show the same no-principal toast.
                beanList = (List<ReportEmployeeListBean.DatasBean>) o;
                if (beanList.size () == 0) {
                    ToastUtil.showToast ("暂无负责人");
                    return;
                }
                employeeNames = new ArrayList<> ();

                for (ReportEmployeeListBean.DatasBean datasBean : beanList) {
                    employeeNames.add (datasBean.getEmployeeName () + " (当前有" + datasBean.getIsRepairingNum () + "个任务)");
                }

                DialogUtils.inSingleSelectShowPopup (RepairDispachDetailActivity.this, commonTitleTv, "1", employeeNames, selectedName);

                break;
            case 3://派单返回

                ToastUtil.showToast ("提交成功");
                // The position in the result lets the list screen remove this row, and the
                // "switch" string is posted to any EventBus subscriber of String events.
                Intent intent = new Intent ();
                intent.putExtra ("position", position);
                setResult (RESULT_OK, intent);
                EventBus.getDefault ().post ("switch");
                finish ();
                break;

            case 4://状态检查
                // Only caches the status for the submit branch; nothing on screen changes.
                orderStatusRes = (OrderStatusRes) o;

                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {

        // A failure whose message equals the already-dispatched text is handled like a successful
        // submit, with the same toast and result but without the EventBus post. Every other
        // failure, from any request code, just shows its message.
        if ("报修已派单".equals (msg)) {
            ToastUtil.showToast ("提交成功");
            Intent intent = new Intent ();
            intent.putExtra ("position", position);
            setResult (RESULT_OK, intent);
            finish ();
        } else {
            ToastUtil.showToast (msg);
        }
    }

    @Override
    public void onInSurveyOptionSelect(String popupType, int haveSelectOptions) {
        if (popupType.equals ("1")) {//负责人
            // haveSelectOptions indexes employeeNames, which was built in beanList order, so it
            // also indexes beanList.
            selectedPosition = haveSelectOptions;
            selectedName = beanList.get (haveSelectOptions).getEmployeeName ();
            // Only the text before the first "(" is shown, so a name "A (B)" shows "A "; the
            // trailing space is trimmed when submit reads the field.
            tvPrincipal.setText (selectedName.split ("\\(")[0]);
        }
    }

    //底部选择时间
    public void showBottomPopupWindow() {
        WindowManager manager = (WindowManager) getSystemService (Context.WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay ();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        defaultDisplay.getMetrics (outMetrics);
        int width = outMetrics.widthPixels;//屏幕宽度
        menuView = getLayoutInflater ().inflate (R.layout.popup_select_time, null);
        TextView tv_ensure = (TextView) menuView.findViewById (R.id.tv_ensure);

        // The popup is 90% of the screen width, e.g. 972 px on a 1080 px wide screen, and only as
        // tall as its content.
        mPopupWindow = new PopupWindow (menuView, (int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScreenInfo screenInfoDate = new ScreenInfo (RepairDispachDetailActivity.this);
        wheelMainDate = new WheelMain (menuView, true, false);
        wheelMainDate.screenheight = screenInfoDate.getHeight ();

        String time = DateUtils.currentMonth ().toString ();
        Calendar calendar = Calendar.getInstance ();
        // The calendar starts at the current moment. It is reset only when the DateUtils text
        // matches yyyy-MM-dd HH:mm, and a parse exception leaves it at the current moment.
        if (JudgeDate.isDate (time, "yyyy-MM-dd HH:mm")) {
            try {
                calendar.setTime (new Date (time));
            } catch (Exception e) {
                e.printStackTrace ();
            }
        }
        int year = calendar.get (Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and goes to the wheel unchanged.
        int month = calendar.get (Calendar.MONTH);
        int day = calendar.get (Calendar.DAY_OF_MONTH);
        int hours = calendar.get (Calendar.HOUR_OF_DAY);
        int minute = calendar.get (Calendar.MINUTE);
        wheelMainDate.initDateTimePicker (year, month, day, hours, minute);
        mPopupWindow.setAnimationStyle (R.style.AnimationPreview);
        mPopupWindow.setTouchable (true);
        // Being focusable lets the popup receive key events such as back.
        mPopupWindow.setFocusable (true);
        mPopupWindow.setBackgroundDrawable (new BitmapDrawable ());

        // 设置好参数之后再show
        mPopupWindow.showAtLocation (commonTitleTv, Gravity.BOTTOM, 0, UIUtils.dip2Px (20));

        mPopupWindow.setOnDismissListener (new poponDismissListener ());

        // Dims the activity window to 60% opacity; the dismiss listener set just above restores
        // full opacity however the popup closes.
        backgroundAlpha (0.6f);


        tv_ensure.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View arg0) {
                // ":00" is appended to the picker's text as a seconds field, and the result is
                // what submit sends.
                beginTime = wheelMainDate.getTime ().toString () + ":00";
                tvFinishTime.setText (beginTime);
                mPopupWindow.dismiss ();
            }
        });

    }

    // 设置添加屏幕的背景透明度
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow ().getAttributes ();
        // The alpha applies to the whole activity window, from 0 (transparent) to 1 (opaque).
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow ().setAttributes (lp);
    }

    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha (1f);
        }

    }


    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder (this)
                    .saveImgDir (null);
            // With one image, the tapped item opens in single preview; with more, the whole list
            // opens starting at the tapped index.
            if (ninePhotoLayout.getItemCount () == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto (ninePhotoLayout.getCurrentClickItem ());
            } else if (ninePhotoLayout.getItemCount () > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos (ninePhotoLayout.getData ())
                        .currentPosition (ninePhotoLayout.getCurrentClickItemPosition ()); // 当前预览图片的索引
            }
            startActivity (photoPreviewIntentBuilder.build ());
        }
    }
}
