/*
 * Shows one house-binding review record. onCreate inflates the layout, binds the views, shows the
 * back arrow and title, reads the authenticationId extra and calls requestData, which asks
 * submitAuthenticatePresenter for that record. success casts its payload to an AuthenticateInfo
 * and fills the text fields. It also picks the result badge and shows or hides the certificate and
 * house-number rows. failed only shows a toast.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.AuthenticateHisListBean;
import com.obbetro.znwg.model.AuthenticationInfoBean;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;

/**
 * 房产绑定审核历史
 */
public class HouseBindHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_district)
    TextView tvDistrict;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_room_number)
    TextView tvRoomNumber;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_house_number)
    TextView tvHouseNumber;
    @BindView(R.id.house_certificate)
    ImageView houseCertificate;
    @BindView(R.id.iv_approve)
    ImageView ivApprove;
    @BindView(R.id.house_certificate_ll)
    LinearLayout house_certificate_ll;
    @BindView(R.id.house_number_ll)
    LinearLayout house_number_ll;

    private AuthenticateHisListBean.ItemAuthenticateHis itembean;
    private String authenticationId;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_bind_history_detail);
        // Binding must follow setContentView, because each required view is looked up in the
        // layout just set, and a missing ID throws during bind.
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("房产绑定");

        // If the extra is absent, authenticationId stays null and requestData passes that null on.
        authenticationId = getIntent().getStringExtra("authenticationId");
        requestData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {
        submitAuthenticatePresenter.authenticationInfo(1, authenticationId);
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        // Only the back arrow has a case, so a tap on the title is delivered here but falls
        // through the switch and does nothing.
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                this.finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {
        AuthenticationInfoBean.AuthenticateInfo info = (AuthenticationInfoBean.AuthenticateInfo) o;
        // Only the exact string "1" selects the first badge; any other value, including an empty
        // string, selects the other one.
        if (info.getAuthenticationResult().equals("1")) {
            ivApprove.setImageResource(R.mipmap.yitongguo);
        } else {
            ivApprove.setImageResource(R.mipmap.weitongguo);
        }
        tvDistrict.setText(info.getDistrictName());
        tvCommunityName.setText(info.getVillageName());
        tvHouseNumber.setText(info.getHouseIdNum());
        tvRole.setText(info.getIdentity());
        tvRoomNumber.setText(info.getHouseInfo());
        // The image view and its row are always shown or hidden together. When a file name is
        // present it is appended to a fixed base path and loaded with Glide, which shows the
        // placeholder while loading and the error image if the load fails.
        if (StringUtils.isEmpty(info.getHouseIdPic())) {
            houseCertificate.setVisibility(View.GONE);
            house_certificate_ll.setVisibility(View.GONE);
        } else {
            houseCertificate.setVisibility(View.VISIBLE);
            house_certificate_ll.setVisibility(View.VISIBLE);
            GlideApp.with(HouseBindHistoryDetailActivity.this)
                    .load("http://files.example/pic/" + info.getHouseIdPic())
                    .error(R.mipmap.moren_tupiandiushi_d)
                    .placeholder(R.mipmap.moren_jiazaizhong_d)
                    .into(houseCertificate);

        }
        // The number text is set above in every case; this only hides the whole row when that text
        // is empty.
        if (StringUtils.isEmpty(info.getHouseIdNum())) {
            house_number_ll.setVisibility(View.GONE);
        } else {
            house_number_ll.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void failed(int requestCode, String msg) {
        ToastUtil.showToast("请求失败");
    }
}
