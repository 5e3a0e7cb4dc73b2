/*
 * Shows one repair report's details, which the user can only view, dial or preview. initView reads
 * the "repairId" extra and calls requestData, which asks the presenter for the report with request
 * code 1. success(1) fills the views from the returned detail object and keeps it in detai for the
 * phone button. The photo grid reports taps to onClickNinePhotoItem, which opens a preview of one
 * or many images. Every failure shows the same generic toast.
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

public class RepairCancelActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView  commonTitleTv;

    @BindView(R.id.bga_photos)
    BGANinePhotoLayout bgaPhotos;
    @BindView(R.id.bga_marker)
    View               bgaMarker;
    @BindView(R.id.rv_process)
    RecyclerView       rvProcess;
    @BindView(R.id.tv_name)
    TextView           tvName;

    @BindView(R.id.tv_time)
    TextView           tvTime;
    @BindView(R.id.tv_content)
    TextView           tvContent;
    @BindView(R.id.tv_finish_time)
    TextView           tvFinishTime;
    @BindView(R.id.tv_details_repair_type)
    TextView           tvDetailsRepairType;
    @BindView(R.id.tv_details_start_time)
    TextView           tvDetailsStartTime;
    @BindView(R.id.person_details_start_time_ll)
    LinearLayout       personDetailsStartTimeLl;
    @BindView(R.id.tv_details_end_time)
    TextView           tvDetailsEndTime;
    @BindView(R.id.person_details_end_time_ll)
    LinearLayout       personDetailsEndTimeLl;
    @BindView(R.id.tv_phone)
    TextView           tvPhone;
    @BindView(R.id.iv_phone)
    ImageView          ivPhone;
    @BindView(R.id.ll_finnish_time)
    LinearLayout       llFinnishTime;
    @BindView(R.id.tv_details_repair_address)
    TextView           tvDetailsRepairAddress;
    @BindView(R.id.ll_details_repair_address)
    LinearLayout       llDetailsRepairAddress;
    @BindView(R.id.details_repair_address_view)
    View               detailsRepairAddressView;
    /**
     * Rows for the process list. success(1) hands this list to a new ProcessAdapter, then appends
     * one ProcessBean per trace record, built from its processing time and record text.
     */
    private List<ProcessBean> traceList = new ArrayList<>();
    /**
     * Taken from the launching intent's "repairId" extra. It is null if the extra is absent and is
     * sent to the presenter unchanged.
     */
    private String            repairId;
    /**
     * Last detail received in success(1). It is null until then, which the phone button checks
     * for.
     */
    private ReportReplyInfoBean.ReportReplyDetai detai;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_cancel);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("报修详情");
        repairId = getIntent().getStringExtra("repairId");
        Log.d(TAG, "initView: " + repairId);
        // Prefix shown before data arrives. success(1) rewrites the text with the same prefix plus
        // the content.
        tvContent.setText("报修内容:  ");
        requestData();
    }

    @Override
    protected void requestData() {
        reportReplyDetaiPresenter.cancelReportInfo(1, repairId);
    }

    @Override
    protected void initInjector() {

    }


    @OnClick({R.id.common_title_back_iv, R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.iv_phone:
                // Until a detail with a non-empty telephone has arrived, the phone icon only shows
                // a toast.
                if (detai == null || StringUtils.isEmpty(detai.getTelephone())) {
                    ToastUtil.showShortToast("暂无联系人信息");
                } else {
                    DialogUtils.sureDialog(this, "确定拨打电话吗", "提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            // ACTION_DIAL opens the dialer with the number filled in but does not
                            // place the call, so no call permission is involved.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + detai.getTelephone());
                            intent.setData(data);
                            startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, true);
                }


                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {

        switch (requestCode) {
            case 1:
                detai = (ReportReplyInfoBean.ReportReplyDetai) o;
                // Reports of type "个人" show and fill the start and end time rows; any other type
                // hides them. The dispatch name is set in both branches.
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
                // The address row and its divider are only made visible when room info is
                // non-empty. Otherwise they keep their layout visibility.
                if (!StringUtils.isEmpty(detai.getRoomInfo())) {
                    llDetailsRepairAddress.setVisibility(View.VISIBLE);
                    detailsRepairAddressView.setVisibility(View.VISIBLE);
                    tvDetailsRepairAddress.setText(detai.getRoomInfo());
                }
                tvPhone.setText(detai.getTelephone());
                tvTime.setText(detai.getDispatchTime());
                tvDetailsRepairType.setText(detai.getDispatchType());
                // unescapeJava turns escape sequences in the stored text into real characters. For
                // example, a backslash followed by n becomes a line break before display.
                tvContent.setText("报修内容:  " + StringEscapeUtils.unescapeJava(detai.getDispatchContent()));
                // An empty completion time hides the finish row. Otherwise the row keeps its
                // layout visibility and shows the time.
                if (StringUtils.isEmpty(detai.getCompletionTime())) {
                    llFinnishTime.setVisibility(View.GONE);
                } else {
                    tvFinishTime.setText(detai.getCompletionTime());
                }
                ArrayList<String> imagUrls = new ArrayList<>();

                if (detai.getRepairImagesAry() != null && detai
                        .getRepairImagesAry().size() > 0) {
                    // The cast requires the returned list to be an ArrayList; any other List type
                    // throws ClassCastException here.
                    ArrayList<String> bgaphotos = (ArrayList<String>) detai
                            .getRepairImagesAry();
                    for (String repairImg : bgaphotos
                            ) {
                        imagUrls.add("http://img.example/pic/" + repairImg);
                    }
                    bgaMarker.setVisibility(View.VISIBLE);
                    bgaPhotos.setVisibility(View.VISIBLE);
                    bgaPhotos.setDelegate(this);
                    bgaPhotos.setData(imagUrls);
                } else {
                    bgaPhotos.setVisibility(View.GONE);

                }
                // The process list is built only after the detail arrives. Nested scrolling is
                // off, so the list does not claim nested scroll events for itself.
                rvProcess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                rvProcess.addItemDecoration(new DividerItemDecoration(this, 1, 0, 0xfff0f0f0));
                rvProcess.setAdapter(new ProcessAdapter(this, traceList));
                rvProcess.setNestedScrollingEnabled(false);
                List<ReportReplyInfoBean.ReportReplyDetai.TraceRecordAryBean> traceRecordAry = detai.getTraceRecordAry();
                // traceRecordAry must be non-null or this loop throws. An empty list leaves
                // traceList empty.
                for (ReportReplyInfoBean.ReportReplyDetai.TraceRecordAryBean traceRecordAryBean : traceRecordAry
                        ) {
                    ProcessBean processBean = new ProcessBean(traceRecordAryBean.getProcessingTime(), traceRecordAryBean.getRecordText());
                    traceList.add(processBean);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Every request code gets the same toast, whatever msg says.
        ToastUtil.showToast("请求失败");
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view,
                                     int position, String model, List<String> models) {
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(null); // 保存图片的目录
            // With exactly one image, only the clicked item is previewed. With more than one, the
            // whole list is passed and opened at the clicked position.
            if (ninePhotoLayout.getItemCount() == 1) {
                // 预览单张图片
                photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
            } else if (ninePhotoLayout.getItemCount() > 1) {
                // 预览多张图片
                photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                        .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的位置
            }
            startActivity(photoPreviewIntentBuilder.build());
        }
    }
}
