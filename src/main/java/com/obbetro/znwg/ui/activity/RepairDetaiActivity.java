/*
 * Shows the details of one repair order. It reads the order id, list position and account type
 * from the launching intent, asks the presenter for the order under request code 1, and fills the
 * screen when success receives that code. The account type decides which bottom action is shown:
 * reassign, receipt or neither. Each action opens a follow-up screen for a result, and
 * onActivityResult relays what that screen reports to this screen's own caller before closing.
 * Tapping a photo opens a preview screen, and the phone icon offers to open the dialer with the
 * order's number.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.ProcessAdapter;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.callback.SureDialogCallback;
import com.obbetro.znwg.model.ProcessBean;
import com.obbetro.znwg.model.ReportReplyInfoBean;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Implements the nine-photo layout's delegate so that taps on the repair photos arrive at
 * onClickNinePhotoItem.
 */
public class RepairDetaiActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.bga_photos)
    BGANinePhotoLayout bgaPhotos;

    @BindView(R.id.bga_marker)
    View bgaMarker;
    @BindView(R.id.rv_process)
    RecyclerView rvProcess;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.tv_reassign)
    TextView tvReassign;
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
    /**
     * Rows for the process list. The same list object is handed to ProcessAdapter, and success
     * appends one entry per trace record.
     */
    private List<ProcessBean> traceList = new ArrayList<>();
    private String repairId;
    /**
     * The caller's list position, or -1 when the extra is absent. It is forwarded unchanged to the
     * reassign and receipt screens.
     */
    private int clickPosition = -1;
    @BindView(R.id.ll_finnish_time)
    LinearLayout llFinnishTime;
    /**
     * Stays null until success handles request code 1, which is why the phone click checks it
     * before use.
     */
    private ReportReplyInfoBean.ReportReplyDetai detai;
    @BindView(R.id.tv_details_repair_address)
    TextView tvDetailsRepairAddress;
    @BindView(R.id.ll_details_repair_address)
    LinearLayout llDetailsRepairAddress;
    @BindView(R.id.details_repair_address_view)
    View detailsRepairAddressView;
    @BindView(R.id.ll_repair_details_bottom)
    LinearLayout ll_repair_details_bottom;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_detai);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("报修详情");
        // The repairId extra is read once here and reused by requestData and by both follow-up
        // intents.
        repairId = getIntent().getStringExtra("repairId");
        clickPosition = getIntent().getIntExtra("clickPosition", -1);
        String accountType = getIntent().getStringExtra("accountType");
        Log.d(TAG, "initView: " + repairId);
        tvContent.setText("报修内容:  ");
        // A value of "1" shows only reassign, and "3" hides the whole bottom bar. Any other value
        // shows only receipt, including a missing extra, because "1".equals(null) is false.
        if ("1".equals(accountType)) {
            tvReassign.setVisibility(View.VISIBLE);
            tvReceipt.setVisibility(View.GONE);
        } else if ("3".equals(accountType)) {
            ll_repair_details_bottom.setVisibility(View.GONE);
        } else {
            tvReassign.setVisibility(View.GONE);
            tvReceipt.setVisibility(View.VISIBLE);
        }
        // Called last, so that the views are bound and repairId is set before the request goes
        // out.
        requestData();

    }

    @Override
    protected void requestData() {
        // Request code 1 must match the case handled in success. repairId is passed exactly as
        // read from the intent, which is null if the extra was absent.
        reportReplyDetaiPresenter.reportReplyInfo(1, repairId);
    }

    @Override
    protected void initInjector() {


    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                detai = (ReportReplyInfoBean.ReportReplyDetai) o;
                // Only this report type shows the start and end time rows. The dispatcher name is
                // filled in on both branches.
                if ("个人".equals(detai.getReportType())) {
                    personDetailsStartTimeLl.setVisibility(View.VISIBLE);
                    personDetailsEndTimeLl.setVisibility(View.VISIBLE);
                    tvDetailsStartTime.setText(detai.getStartTime());
                    tvDetailsEndTime.setText(detai.getEndTime());
                    tvName.setText(detai.getDispatchName());
                } else {
                    personDetailsStartTimeLl.setVisibility(View.GONE);
                    personDetailsEndTimeLl.setVisibility(View.GONE);
                    tvName.setText(detai.getDispatchName());
                }
                // The address row and its divider are only switched on here. When the room info is
                // empty they keep whatever visibility the layout gives them.
                if (!StringUtils.isEmpty(detai.getRoomInfo())) {//房间信息显示
                    llDetailsRepairAddress.setVisibility(View.VISIBLE);
                    detailsRepairAddressView.setVisibility(View.VISIBLE);

                    tvDetailsRepairAddress.setText(detai.getRoomInfo());
                }


                tvPhone.setText(detai.getTelephone());
                tvTime.setText(detai.getDispatchTime());
                tvDetailsRepairType.setText(detai.getDispatchType());
                // unescapeJava turns escape sequences stored in the text into real characters, so
                // content holding a backslash followed by n is shown as two lines.
                tvContent.setText("报修内容:  " + StringEscapeUtils.unescapeJava(detai.getDispatchContent()));
                // The completion row is hidden when there is no completion time; otherwise it
                // keeps its layout visibility and shows the time.
                if (StringUtils.isEmpty(detai.getCompletionTime())) {//完成时间显示
                    llFinnishTime.setVisibility(View.GONE);
                } else {
                    tvFinishTime.setText(detai.getCompletionTime());
                }

                ArrayList<String> imagUrls = new ArrayList<>();
                // Each stored image name is prefixed with a fixed host path, so "a.jpg" becomes
                // that prefix followed by "a.jpg". The cast requires the bean to return an
                // ArrayList.
                if (detai.getRepairImagesAry() != null && detai.getRepairImagesAry().size() > 0) {//显示图片
                    ArrayList<String> bgaphotos = (ArrayList<String>) detai.getRepairImagesAry();
                    for (String repairImg : bgaphotos) {
                        imagUrls.add("http://images.example/pic/" + repairImg);
                    }
                    //图片显示
                    bgaMarker.setVisibility(View.VISIBLE);
                    bgaPhotos.setVisibility(View.VISIBLE);
                    // The delegate is set before setData so that taps on the new thumbnails reach
                    // onClickNinePhotoItem.
                    bgaPhotos.setDelegate(this);
                    bgaPhotos.setData(imagUrls);
                } else {
                    bgaPhotos.setVisibility(View.GONE);
                }

                // A vertical list with an opaque light-grey divider (0xfff0f0f0) over traceList.
                // Nested scrolling is turned off so the list moves with the enclosing page instead
                // of scrolling by itself.
                rvProcess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                rvProcess.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 0, 0xfff0f0f0));
                rvProcess.setAdapter(new ProcessAdapter(this, traceList));
                rvProcess.setNestedScrollingEnabled(false);
                List<ReportReplyInfoBean.ReportReplyDetai.TraceRecordAryBean> traceRecordAry = detai.getTraceRecordAry();

                // Trace records become ProcessBean rows of processing time and record text, kept
                // in the order the server returned them.
                for (ReportReplyInfoBean.ReportReplyDetai.TraceRecordAryBean traceRecordAryBean : traceRecordAry) {
                    ProcessBean processBean = new ProcessBean(traceRecordAryBean.getProcessingTime(), traceRecordAryBean.getRecordText());
                    traceList.add(processBean);
                }

                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // The same toast appears for every request code, and msg is not shown.
        ToastUtil.showToast("请求失败");
    }

    @OnClick({R.id.common_title_back_iv, R.id.tv_receipt, R.id.tv_reassign, R.id.iv_phone})
    public void onViewClicked(View view) {
        // A single Intent serves both the reassign and receipt branches; the back and phone
        // branches do not use it.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.iv_phone:
                // The dialog is offered only when details have loaded and a telephone number is
                // present; otherwise a short toast is shown.
                if (detai != null && !StringUtils.isEmpty(detai.getTelephone())) {
                    DialogUtils.sureDialog(this, "确定拨打电话吗", "提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // placing the call to the user. The number is read from detai when the
                            // user confirms.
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
            case R.id.tv_reassign:
                Log.e(TAG, "RepairDetaiActivity.onViewClicked:------------------------改派");

                intent.setClass(this, RepairReassignActivity.class);
                // Reassign uses request code 3 and receipt uses 1. onActivityResult ignores
                // requestCode and branches only on resultCode.
                intent.putExtra("clickPosition", clickPosition);
                intent.putExtra("repairId", repairId);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_receipt:
                Log.e(TAG, "RepairDetaiActivity.onViewClicked:------------------------回单");

                intent.setClass(this, RepairReceiptActivity.class);
                intent.putExtra("clickPosition", clickPosition);
                intent.putExtra("repairId", repairId);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // A null layout means there is nothing to preview, so nothing is started.
        if (ninePhotoLayout == null) {
            return;
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(null); // 保存图片的目录
        // Example: with three photos and a tap on the second, all three are passed and the preview
        // opens at index 1.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1, so result codes -1, 1 and 2 all take this branch.
        if (resultCode == RESULT_OK || resultCode == 1 || resultCode == 2) {
            // This local shadows the field and holds the position returned by the follow-up
            // screen, or -1 if it sent none. Example: a result of 1 with position 4 makes this
            // screen return code 2 with position 4 and close.
            int clickPosition = data.getIntExtra("position", -1);
            if (clickPosition > -1) {
                Intent intent = new Intent();
                intent.putExtra("position", clickPosition);
                setResult(2, intent);
                finish();
            } else if (clickPosition == -1) {
                finish();
            }

        } else if (resultCode == 3) {
            // A reassign keeps the repair under way with another employee: the list re-reads it.
            setResult(3, data);
            finish();
        }
    }
}
