/*
 * Shows one repair report, whose id arrives as the "reportId" Intent extra: text fields, a repair
 * photo grid, a reply photo grid, a list of processing steps and an optional rating. initView
 * binds the views, sends the request and prepares the step list over traceList. The presenter's
 * result reaches success, which stores it in detai, fills each section and shows or hides it.
 * detai is read again by the phone icon's click handler, and both photo grids send taps to
 * onClickNinePhotoItem, which opens a full-screen preview.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.obbetro.znwg.model.RepairHIstoryDetaiBean;
import com.obbetro.znwg.utils.DialogUtils;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Implements the grid delegate so that both photo grids can send their taps to this activity.
 */
public class RepairHistoryDetailActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {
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
    @BindView(R.id.tv_result)
    TextView tvResult;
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
    @BindView(R.id.bga_imgs)
    BGANinePhotoLayout bgaImgs;
    @BindView(R.id.ll_bga_result)
    LinearLayout llBgaResult;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    private String reportId;
    private List<ProcessBean> traceList = new ArrayList<ProcessBean>();
    /**
     * Null until success runs, which is why the phone click checks it before reading the number.
     */
    private RepairHIstoryDetaiBean.RepairhistoryDetail detai;
    @BindView(R.id.ll_evalute)
    LinearLayout ll_evalute;
    @BindView(R.id.person_repair_details_rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.ll_finnish_time)
    LinearLayout llFinnishTime;
    @BindView(R.id.tv_details_repair_address)
    TextView tvDetailsRepairAddress;
    @BindView(R.id.ll_details_repair_address)
    LinearLayout llDetailsRepairAddress;
    @BindView(R.id.details_repair_address_view)
    View detailsRepairAddressView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_history_detail);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("报修详情");
        reportId = getIntent().getStringExtra("reportId");
        // The request is sent before the step list is configured; success installs the layout
        // manager and adapter again itself, so it does not depend on this setup.
        requestData();
        rvProcess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProcess.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 0, 0xfff0f0f0));
        rvProcess.setAdapter(new ProcessAdapter(this, traceList));
        rvProcess.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv,R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_tv:
                break;
            case R.id.iv_phone:
                // Dialing is offered only once details have loaded and the telephone is non-empty;
                // otherwise a short toast is shown.
                if (detai != null && !StringUtils.isEmpty(detai.getTelephone())) {
                    DialogUtils.sureDialog(this, "确定拨打电话吗", "提示", new SureDialogCallback() {
                        @Override
                        public void sureDoSomething() {
                            // ACTION_DIAL opens the dialer with the number filled in and leaves
                            // the call to the user, so no call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + detai.getTelephone());
                            intent.setData(data);
                            RepairHistoryDetailActivity.this.startActivity(intent);
                        }

                        @Override
                        public void cancel() {

                        }
                    }, true);
                }
                else {
                    ToastUtil.showShortToast("暂无联系人信息");
                }
                break;
        }
    }

    @Override
    protected void requestData() {
        repairHistoryDetaiPresenter.reportReplayInfoHistory(1, reportId);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        detai = (RepairHIstoryDetaiBean.RepairhistoryDetail) o;
        // equals is called on the literal, so a null report type falls into the else branch.
        if ("个人".equals(detai.getReportType())){
            personDetailsStartTimeLl.setVisibility(View.VISIBLE);
            personDetailsEndTimeLl.setVisibility(View.VISIBLE);
            tvDetailsStartTime.setText(detai.getStartTime());
            tvDetailsEndTime.setText(detai.getEndTime());
            tvName.setText(detai.getDispatchName());
            // The rating row appears only when an evaluation is present; its text is parsed as an
            // int and set as the progress of a read-only bar, so "4" gives progress 4.
            if (StringUtils.isEmpty(detai.getEvaluation())){
                ll_evalute.setVisibility(View.GONE);
            }
            else {
                ll_evalute.setVisibility(View.VISIBLE);
                ratingBar.setIsIndicator(true);
                ratingBar.setProgress(Integer.parseInt(detai.getEvaluation()));
            }

        }
        else {
            //个人状态为公共场所的时候 要隐藏开始和结束时间的view
            personDetailsStartTimeLl.setVisibility(View.GONE);
            personDetailsEndTimeLl.setVisibility(View.GONE);
            tvName.setText(detai.getDispatchName());
            ll_evalute.setVisibility(View.GONE);
        }
        // The address row and its divider are shown only when roomInfo is non-empty; nothing here
        // hides them, so otherwise the layout's own visibility stays.
        if (!StringUtils.isEmpty(detai.getRoomInfo())){
            llDetailsRepairAddress.setVisibility(View.VISIBLE);
            detailsRepairAddressView.setVisibility(View.VISIBLE);
            tvDetailsRepairAddress.setText(detai.getRoomInfo());
        }

        tvPhone.setText(detai.getTelephone());
        tvTime.setText(detai.getDispatchTime());
        // unescapeJava turns escape sequences in the server text into real characters, so a
        // literal backslash-n in the content becomes a line break.
        tvContent.setText("报修内容:  "+ StringEscapeUtils.unescapeJava(detai.getDispatchContent()));
        // The finish-time row is hidden when no completion time was sent.
        if (StringUtils.isEmpty(detai.getCompletionTime())){
            llFinnishTime.setVisibility(View.GONE);
        } else {
            tvFinishTime.setText(detai.getCompletionTime());
        }
        tvDetailsRepairType.setText(detai.getDispatchType());
        //报修图片
        ArrayList<String> imagUrls = new ArrayList<>();
        // Each image name gets the same fixed base address prefixed, so a name like "a.jpg"
        // becomes the base plus "a.jpg"; the cast expects the bean to return an ArrayList.
        if (detai.getRepairImagesAry() != null && detai.getRepairImagesAry().size() > 0) {
            ArrayList<String> bgaphotos = (ArrayList<String>) detai.getRepairImagesAry();
            for (String repairImg : bgaphotos) {
                imagUrls.add("http://images.example/pic/" + repairImg);
            }
            // The marker is shown if either grid has images, and nothing in this method hides it
            // again.
            bgaMarker.setVisibility(View.VISIBLE);
            bgaPhotos.setVisibility(View.VISIBLE);
            bgaPhotos.setDelegate(this);
            bgaPhotos.setData(imagUrls);
        } else{
            bgaPhotos.setVisibility(View.GONE);
        }
        //回单图片
        ArrayList<String> reportUrls = new ArrayList<>();
        if (detai.getReportImgs() != null && detai.getReportImgs().size() > 0) {
            ArrayList<String> bgaphotos = (ArrayList<String>) detai.getReportImgs();
            for (String repairImg : bgaphotos) {
                reportUrls.add("http://images.example/pic/" + repairImg);
            }
            bgaMarker.setVisibility(View.VISIBLE);
            bgaImgs.setVisibility(View.VISIBLE);
            bgaImgs.setDelegate(this);
            bgaImgs.setData(reportUrls);
        } else{
            bgaImgs.setVisibility(View.GONE);
        }
        // This call runs on both branches, so with no reply images the hidden grid receives an
        // empty list.
        bgaImgs.setData(reportUrls);


        // A fresh adapter is set over traceList, and then one ProcessBean per trace record is
        // appended in the order the server sent them, pairing processing time with record text.
        rvProcess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvProcess.setAdapter(new ProcessAdapter(this, traceList));
        List<RepairHIstoryDetaiBean.RepairhistoryDetail.TraceRecordAryBean> traceRecordAry = detai.getTraceRecordAry();
        for (RepairHIstoryDetaiBean.RepairhistoryDetail.TraceRecordAryBean traceRecordAryBean : traceRecordAry) {
            ProcessBean processBean = new ProcessBean(traceRecordAryBean.getProcessingTime(), traceRecordAryBean.getRecordText());
            traceList.add(processBean);
        }
        // The reply result is unescaped the same way as the repair content.
        tvResult.setText(StringEscapeUtils.unescapeJava(detai.getReplyResult()));

    }

    @Override
    public void failed(int requestCode, String msg) {
        // A failure only shows a toast; fields keep their layout defaults and no retry is made.
        ToastUtil.showToast("请求失败");
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        if (ninePhotoLayout != null) {
            BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                    .saveImgDir(null); // 保存图片的目录，改成你自己要保存图片的目录。如果不传递该参数的话则不显示保存按钮
            // One image previews just the clicked item; more than one previews the whole grid
            // starting at the clicked position.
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
    }
}
