/*
 * Shows the details of one public-area repair request. initView reads the request id from the
 * launching Intent and asks the presenter for data with request code 1. The answer arrives in
 * success, which fills the text fields, the photo grid and the progress list. Tapping a photo
 * opens a full-screen preview, and the back arrow closes the screen. When the request fails, only
 * a toast is shown.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.obbetro.znwg.model.ProcessBean;
import com.obbetro.znwg.model.PublicRepairDetailBean;
import com.obbetro.znwg.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Implements the nine-photo delegate so that taps on a grid thumbnail reach onClickNinePhotoItem.
 */
public class PublicAreaRepairDetailsActivity extends BaseActivity implements BGANinePhotoLayout.Delegate {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.public_area_details_repair_peoper_tv)
    TextView publicAreaDetailsRepairPeoperTv;
    @BindView(R.id.public_area_details_repair_address)
    TextView publicAreaDetailsRepairAddress;
    @BindView(R.id.public_area_details_repair_time)
    TextView publicAreaDetailsRepairTime;
    @BindView(R.id.public_area_details_repair_content)
    TextView publicAreaDetailsRepairContent;
    @BindView(R.id.public_area_details_repair_img)
    BGANinePhotoLayout publicAreaDetailsRepairImg;
    @BindView(R.id.public_details_rv_process)
    RecyclerView publicDetailsRvProcess;
    /**
     * Collects one ProcessBean per trace record in success and backs the progress RecyclerView's
     * adapter.
     */
    List<ProcessBean> traceList = new ArrayList<>();
    private ProcessAdapter adapter;
    /**
     * This field and viewLine are not bound by ButterKnife. initView looks them up by id, and
     * success hides both when the repair has no images.
     */
    LinearLayout llPublicRepairImg;
    View viewLine;

    /**
     * Taken from the "repairId" Intent extra. If the extra is missing, this is null and null is
     * passed to the presenter.
     */
    private String repairId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_public_area_repair_details);
        // Binding must come after setContentView, because the bound ids are looked up in the
        // layout it inflates.
        ButterKnife.bind(this);

        commonTitleTv.setText("报修详情");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        llPublicRepairImg = (LinearLayout) findViewById(R.id.ll_public_repair_img);
        viewLine = (View) findViewById(R.id.view_line);

        repairId = getIntent().getStringExtra("repairId");
        // Request code 1 lets the callbacks tell this call apart. The result comes back through
        // success or failed.
        publicRepairDetailPresenter.getData(1,repairId);

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        // Every successful result is treated as a PublicRepairItem, whatever requestCode it
        // carries.
        PublicRepairDetailBean.PublicRepairItem obj = (PublicRepairDetailBean.PublicRepairItem) o;
        publicAreaDetailsRepairPeoperTv.setText(obj.getDispatchType());
        publicAreaDetailsRepairAddress.setText(obj.getRepairAddress());
        publicAreaDetailsRepairTime.setText(obj.getRepairDate());
        publicAreaDetailsRepairContent.setText(StringEscapeUtils.unescapeJava(obj.getRepairContent()));

        //显示图片信息
        publicAreaDetailsRepairImg.setDelegate(this);

        ArrayList<String> imagUrls = new ArrayList<>();
        // Only a non-empty image list fills the grid. A null or empty list hides the image row and
        // its divider line.
        if (obj.getRepairImagesAry() != null && obj.getRepairImagesAry().size() > 0) {
            // The cast requires the getter to return an ArrayList at runtime, not just any List.
            ArrayList<String> repairImgs = (ArrayList<String>) obj.getRepairImagesAry();
            for (String repairImg : repairImgs) {
                // Each stored name is appended to a fixed image base path. For example, the name
                // "a.jpg" becomes that base path followed by "a.jpg".
                imagUrls.add("http://images.example/pic/" + repairImg);
            }

            publicAreaDetailsRepairImg.setData(imagUrls);
        }else {
            llPublicRepairImg.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        //处理进度
        List<PublicRepairDetailBean.PublicRepairItem.TraceRecordAryBean> traceRecordAry = obj.getTraceRecordAry();
        // Each trace record is copied in list order into a ProcessBean that holds its text and
        // processing time.
        for (PublicRepairDetailBean.PublicRepairItem.TraceRecordAryBean traceRecordAryBean : traceRecordAry) {
            ProcessBean detaiBean = new ProcessBean();
            detaiBean.setProgressContent(traceRecordAryBean.getRecordText());
            detaiBean.setProgressTime(traceRecordAryBean.getProcessingTime());
            traceList.add(detaiBean);
        }

        // The adapter and layout manager are created only here, once data has arrived. Until then
        // the progress list has no adapter.
        adapter = new ProcessAdapter(PublicAreaRepairDetailsActivity.this, traceList);
        publicDetailsRvProcess.setLayoutManager(new LinearLayoutManager(PublicAreaRepairDetailsActivity.this));
        publicDetailsRvProcess.setAdapter(adapter);
    }

    @Override
    public void failed(int requestCode, String msg) {
        // The server message in msg is ignored, and the same toast is shown for every request
        // code.
        ToastUtil.showToast("请求失败");
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        //点击图片查看
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                .saveImgDir(null);
        // With one photo, only the tapped URL is previewed. With several, the whole list opens at
        // the tapped index; for example, tapping the third of five opens at index 2. With none,
        // neither branch runs and the builder gets no photos.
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

    /**
     * Bound to the title bar's back arrow, and closes this screen.
     */
    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }
}
