/*
 * Screen for cancelling a repair dispatch order identified by the "reportId" extra, with a
 * required cancel reason. On start it fires two requests through the presenter: the order detail
 * (request code 1) and the current repair status (code 3). Their answers come back through success
 * and failed, which switch on that code. Submitting needs the stored status. Orders under repair
 * ask for confirmation first, orders awaiting dispatch are cancelled at once (code 2), and any
 * other status only shows its text. A successful cancel returns RESULT_OK with the list "position"
 * and finishes.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.SureDialogCallback;
import com.obbetro.znwg.model.OrderStatusRes;
import com.obbetro.znwg.model.RepairDispatchDetailBean;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;
import org.greenrobot.eventbus.EventBus;

public class CancelDispatchOrderActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_repair_address)
    TextView tvRepairAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bga_photos)
    BGANinePhotoLayout bgaPhotos;
    @BindView(R.id.tv_repair_type)
    TextView tvRepairType;
    @BindView(R.id.et_cancle_reason)
    EditText etCancleReason;
    @BindView(R.id.person_start_time_ll)
    LinearLayout personStartTimeLl;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.person_end_time_ll)
    LinearLayout personEndTimeLl;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_repair_address)
    LinearLayout llRepairAddress;
    @BindView(R.id.repair_address_view)
    View repairAddressView;
    @BindView(R.id.bgaline)
    View bgaline;
    /**
     * User id read from shared preferences under "uid", empty string when absent, and sent as is
     * with the cancel request.
     */
    private String uid;
    /**
     * Order detail from request code 1. It is null until the response arrives, which the phone
     * button checks before dialing.
     */
    private RepairDispatchDetailBean.DataBean dataBean;
    private String reportId;
    /**
     * Row index passed in by the caller (-1 if missing) and handed back unchanged in the result
     * intent so the caller can find that row.
     */
    private int position;
    private OrderStatusRes orderStatusRes;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cancel_dispatch_order);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("提交");
        commonTitleTv.setText("取消订单");
        uid = SPUtils.getString(this, "uid", "");
        reportId = getIntent().getStringExtra("reportId");
        position = getIntent().getIntExtra("position", -1);
        // The detail and status requests both start here and may return in either order; nothing
        // on screen depends on the status until submit is tapped.
        requestData();
        repairDispatchDetailPresenter.checkRepairStatus(3, reportId);


    }

    @Override
    protected void requestData() {
        repairDispatchDetailPresenter.reportDispatchInfo(1, reportId);
    }

    @Override
    protected void initInjector() {

    }


    @OnClick({R.id.common_title_back_iv, R.id.iv_phone, R.id.common_title_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_right_tv://提交
                //取消原因
                String reasonStr = etCancleReason.getText().toString().trim();
                // Because the text was trimmed first, a reason of only spaces counts as empty and
                // no request is sent.
                if (StringUtils.isEmpty(reasonStr)) {
                    ToastUtil.showShortToast("请填写取消原因");
                    return;
                }
                // orderStatusRes stays null until the status request succeeds. Until then, or if
                // that request failed, submit shows a notice and requests the status again.
                if (orderStatusRes != null) {
                    OrderStatusRes.RepairStatus repairStatus = orderStatusRes.getData();
                    String status = repairStatus.getStatus();
                    // Status checks use contains, so any status text that includes the phrase
                    // matches; for example, a longer message around "维修中" (under repair) still
                    // leads to the confirm dialog.
                    if(status.contains("维修中")){
                        // The dialog text is the server status followed by a question asking
                        // whether to cancel the repair task. Only the confirm callback sends the
                        // cancel (code 2); the cancel callback does nothing.
                        DialogUtils.sureDialog(this, status+",是否取消报修任务?", "提示", new SureDialogCallback() {
                            @Override
                            public void sureDoSomething() {
                                repairDispatchDetailPresenter.cancelRepairBill(2, reportId, uid, reasonStr);
                            }

                            @Override
                            public void cancel() {

                            }
                        },true);
                    }else if(status.contains("待派单")){
                        // Awaiting dispatch ("待派单"): the order is cancelled straight away without
                        // a dialog.
                        repairDispatchDetailPresenter.cancelRepairBill(2, reportId, uid, reasonStr);

                    }else {
                       // Any other status blocks the cancel and only shows the status text as a
                       // toast.
                       ToastUtil.showShortToast(status);
                    }

                } else {
                    ToastUtil.showShortToast("订单状态获取中,请稍后重试");
                    repairDispatchDetailPresenter.checkRepairStatus(3, reportId);
                }

                break;
            case R.id.iv_phone:
                // Guards against a tap before the detail (code 1) has loaded and against a blank
                // number.
                if (dataBean != null && !StringUtils.isEmpty(dataBean.getTelephone())) {
                    DialogUtils.sureDialog(this, "确定拨打电话吗", "提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still has to place the call.
                            Intent intent = new Intent("android.intent.action.DIAL");
                            Uri data = Uri.parse("tel:" + dataBean.getTelephone());
                            intent.setData(data);
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    },true);
                } else {
                    ToastUtil.showShortToast("暂无联系人信息");
                }

                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                dataBean = (RepairDispatchDetailBean.DataBean) o;
                // Personal ("个人") reports show the start and end time rows, public ("公共") ones
                // hide them. For any other type the rows keep their layout default and the name is
                // not set.
                if ("个人".equals(dataBean.getReportType())) {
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
                // The address row and its divider are only ever made visible here, never hidden,
                // so they stay as the layout sets them when room info is empty.
                if (!StringUtils.isEmpty(dataBean.getRoomInfo())) {
                    llRepairAddress.setVisibility(View.VISIBLE);
                    repairAddressView.setVisibility(View.VISIBLE);
                    tvRepairAddress.setText(dataBean.getRoomInfo());
                }
                tvPhone.setText(dataBean.getTelephone());
                tvTime.setText(dataBean.getDispatchTime());
                // The content can carry Java-style escapes, which unescapeJava turns back into
                // characters; for example, a backslash followed by n becomes a line break.
                tvContent.setText(StringEscapeUtils.unescapeJava(dataBean.getDispatchContent()));

                tvRepairType.setText(dataBean.getDispatchType());
                ArrayList<String> imagUrls = new ArrayList<>();
                if (dataBean.getRepairImagesAry() != null && dataBean.getRepairImagesAry().size() > 0) {
                    ArrayList<String> bgaphotos = (ArrayList<String>) dataBean.getRepairImagesAry();
                    for (String bgaphoto : bgaphotos) {
                        // Each bare image name from the server is joined to a fixed base address
                        // to form the URL the photo grid loads.
                        String repairImg = "http://images.example/pic/" + bgaphoto;
                        imagUrls.add(repairImg);
                    }
                    bgaPhotos.setVisibility(View.VISIBLE);
                    bgaline.setVisibility(View.VISIBLE);
                    // The delegate routes taps on a photo to onClickNinePhotoItem below.
                    bgaPhotos.setDelegate(this);
                    bgaPhotos.setData(imagUrls);
                } else {
                    bgaPhotos.setVisibility(View.GONE);
                    bgaline.setVisibility(View.GONE);
                }
                break;
            case 2://取消成功
                ToastUtil.showShortToast("取消成功");
                // The result carries the same position that came in, so the list screen can update
                // that row.
                Intent intent = new Intent();
                intent.putExtra("position", position);
                setResult(RESULT_OK, intent);
                //刷新订单列表
                EventBus.getDefault().post("switch");
                finish();
                break;
            case 3:
                orderStatusRes = (OrderStatusRes) o;
                break;

        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                // A detail failure whose message is exactly "报修已派单" (repair already dispatched) is
                // treated as done. It toasts "提交成功" (submitted) and returns RESULT_OK with the
                // position like a successful cancel, but posts no event.
                if ("报修已派单".equals(msg)) {
                    ToastUtil.showToast("提交成功");
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.showToast(msg);
                }
                break;
            case 2://取消失败
                // A failed cancel shows the server message and closes without setting a result.
                ToastUtil.showShortToast(msg);
                finish();
                break;
            case 3:
                // Only logged. orderStatusRes stays null, so a later submit tap requests it again.
                Log.e(TAG, "CancelDispatchOrderActivity.failed:订单状态接口请求失败");
                break;
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(null);

            // One photo previews just the tapped item. Several photos open the full list starting
            // at the tapped position; for example, tapping the third of five opens the preview on
            // index 2.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())

                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());
            }
            startActivity(photoPreviewIntentBuilder.build());
        }
    }
}
