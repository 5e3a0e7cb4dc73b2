/*
 * Shows one inspection record read from the "itemdetail" intent extra: its type, name, time,
 * result, person and photo. The photo is loaded from a fixed URL prefix plus the record's image
 * name, and tapping it opens a full-screen preview of the same URL. Nothing is requested from the
 * network, so the request and callback methods are empty.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.InspectHistoryListBean;

public class InspectHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    private InspectHistoryListBean.ItemInspect itemdetail;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inspect_history_detail);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("巡视巡检详情");

        // The intent must carry an ItemInspect under "itemdetail"; its fields are read with no
        // null check.
        itemdetail = (InspectHistoryListBean.ItemInspect) getIntent().getSerializableExtra("itemdetail");
        tvType.setText(itemdetail.getPatrolType());
        tvName.setText(itemdetail.getPatrolName());
        tvTime.setText(itemdetail.getPortalTime());
        tvResult.setText(itemdetail.getPatrolRecord());
        tvPerson.setText(itemdetail.getPortalUser());

        // The application context ties this load to the application lifecycle rather than the
        // activity's; the placeholder shows while loading and the error image if loading fails.
        GlideApp.with(MyApplication.getContext()).load("http://images.example/pic/" + itemdetail.getPatrolImgs()).error(R.mipmap.moren_tupiandiush).placeholder(R.mipmap.moren_jiazaizhong).into(ivImage);

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {

    }

    @Override
    public void failed(int requestCode, String msg) {

    }

    @OnClick({R.id.common_title_back_iv, R.id.iv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.iv_image:
                BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(this)
                        .saveImgDir(null);

                // Builds the same URL as the thumbnail, so the preview shows the same image.
                photoPreviewIntentBuilder.previewPhoto("http://images.example/pic/" + itemdetail.getPatrolImgs());
                startActivity(photoPreviewIntentBuilder.build());
                break;
        }
    }
}
