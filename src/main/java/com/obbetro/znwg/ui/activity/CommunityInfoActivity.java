/*
 * Shows the details of the user's current community and lets the user leave it. initView reads the
 * community id from shared preferences and requests the info with code 1. success code 1 fills the
 * header image and text fields. The confirm button sends an exit request with code 2; success code
 * 2 reports RESULT_OK and closes the screen. Failures of either request only show a toast.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.CommunityInfoRes;
import com.obbetro.znwg.utils.SPUtils;
import com.obbetro.znwg.utils.ToastUtil;
import com.obbetro.znwg.view.CircleImageView;

/***
 * @detail 小区信息
 */
public class CommunityInfoActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    private String communityId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_community_info);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("小区信息");
        // Read once from shared preferences, empty if never stored, and used by both the info and
        // exit requests.
        communityId = SPUtils.getString(this, "communityId", "");
        requestData();

    }

    @Override
    protected void requestData() {
        // Code 1 selects the branch in success and failed that fills the page.
        currentCommunityInfoPresenter.myDefaultCommunityInfo(1, communityId);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode) {
            case 1:
                CommunityInfoRes.CommunityInfo communityInfo = (CommunityInfoRes.CommunityInfo) o;
                // The image address is a fixed base plus the returned image name. The same default
                // avatar is the placeholder and the error image, so a failed load still shows it.
                GlideApp.with(this)
                        .load("http://jia.host.example/pic/" + communityInfo.getCommunityImg())
                        .circleCrop()
                        .placeholder(R.mipmap.morentouxiang_y)
                        .error(R.mipmap.morentouxiang_y)
                        .into(ivHeader);
                tvCommunityName.setText(communityInfo.getCommunityName());
                tvAddress.setText(communityInfo.getCommunityAddress());
                tvName.setText(communityInfo.getName());
                tvPhone.setText(communityInfo.getPhone());
                tvJob.setText(communityInfo.getPosition());
                tvDepartment.setText(communityInfo.getDepartment());
                break;
            case 2:
                ToastUtil.showToast("退出成功");
                // RESULT_OK tells the calling screen that the community was left, not just that
                // the back button was pressed.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        switch (requestCode) {
            case 1:
                ToastUtil.showToast("请求失败");
                break;
            case 2:
                ToastUtil.showToast("请求失败");
                break;
        }
    }

    @OnClick({R.id.common_title_back_iv, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.tv_confirm:
                //退出小区
                currentCommunityInfoPresenter.exitCommunity(2, communityId);
                break;
        }
    }


}
