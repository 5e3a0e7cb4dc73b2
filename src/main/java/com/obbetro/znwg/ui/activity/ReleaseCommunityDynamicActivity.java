/*
 * Sets up a screen for composing a community post. initView inflates the layout, binds its views
 * with ButterKnife, and shows the back arrow, the title 发布动态 and a right-hand 发表 action. The text
 * field and the sortable photo grid are bound but not read here, and the data, injector and result
 * hooks do nothing.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;

//发布社区动态
public class ReleaseCommunityDynamicActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_left_tv)
    TextView commonTitleLeftTv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_img)
    ImageView commonTitleImg;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    @BindView(R.id.et_release_content)
    EditText etReleaseContent;
    @BindView(R.id.select_imgs)
    BGASortableNinePhotoLayout selectImgs;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // this activity's window.
        setContentView(R.layout.activity_release_community_dynamic);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("发布动态");
        commonTitleRightTv.setText("发表");
        commonTitleRightTv.setVisibility(View.VISIBLE);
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
}
