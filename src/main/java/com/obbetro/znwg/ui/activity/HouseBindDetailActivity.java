/*
 * Displays one house-binding application, chosen by the authenticationId extra, and lets the user
 * approve or reject it. requestData loads the details with request code 1. The approve and reject
 * buttons submit with codes 2 and 3. success and failed switch on those codes: they fill the
 * views, or toast, set RESULT_OK and finish so the list screen can drop the row. The type extra
 * decides which button is hidden.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.util.Log;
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
import com.obbetro.znwg.model.AuthenticationInfoBean;
import com.obbetro.znwg.utils.StringUtils;
import com.obbetro.znwg.utils.ToastUtil;

/**
 * 房产绑定详情页
 */
public class HouseBindDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_approve)
    TextView tvApprove;
    @BindView(R.id.tv_noapprove)
    TextView tvNoapprove;
    @BindView(R.id.house_certificate_ll)
    LinearLayout house_certificate_ll;
    @BindView(R.id.house_number_ll)
    LinearLayout house_number_ll;

    /**
     * Type 2 hides the reject button and type 3 hides the approve button. Any other value keeps
     * both, including 1 or the default 0 when the extra is missing.
     */
    private int type;
    private String authenticationId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_house_bind_detail);
        ButterKnife.bind(this);

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("房产绑定");

        type = getIntent().getIntExtra("type" ,0);
        authenticationId = getIntent().getStringExtra("authenticationId");
        Log.e(TAG, "HouseBindDetailActivity.initView:type------------"+type );
        // Loads directly on open; unlike the list screens, no refresh layout drives this request.
        requestData();

        switch (type){
            case 2:
                tvNoapprove.setVisibility(View.GONE);
                break;
            case 3:
                tvApprove.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void requestData() {
        submitAuthenticatePresenter.authenticationInfo(1 , authenticationId);
    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object o) {
        switch (requestCode){
            case 1:
                // Request code 1 carries the detail object; an unchecked cast assumes the
                // presenter delivers this type.
                AuthenticationInfoBean.AuthenticateInfo data = (AuthenticationInfoBean.AuthenticateInfo) o;
                tvDistrict.setText(data.getDistrictName());
                tvCommunityName.setText(data.getVillageName());
                tvHouseNumber.setText(data.getHouseIdNum());
                tvRole.setText(data.getIdentity());
                tvRoomNumber.setText(data.getHouseInfo());
                // With no picture name, the certificate image and its row are hidden. Otherwise
                // the name is appended to a fixed base address and loaded, with placeholder and
                // error images.
                if(StringUtils.isEmpty(data.getHouseIdPic())){
                    houseCertificate.setVisibility(View.GONE);
                    house_certificate_ll.setVisibility(View.GONE);
                }else {
                    houseCertificate.setVisibility(View.VISIBLE);
                    house_certificate_ll.setVisibility(View.VISIBLE);
                    GlideApp.with(this)
                            .load("http://images.example/pic/"+data.getHouseIdPic())
                            .error(R.mipmap.moren_tupiandiushi_d)
                            .placeholder(R.mipmap.moren_jiazaizhong_d)
                            .into(houseCertificate);
                }
                // Hides the house-number row when the number is empty; the text view was already
                // set just above either way.
                if(StringUtils.isEmpty(data.getHouseIdNum())){
                    house_number_ll.setVisibility(View.GONE);
                }else {
                    house_number_ll.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                ToastUtil.showToast("提交成功");
                // RESULT_OK tells HouseBindActivity to remove the row at its clickPosition.
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
                ToastUtil.showToast("提交成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Failures only show a toast; the screen stays open so the user can try again.
        switch (requestCode){
            case 1:
                ToastUtil.showToast("请求失败");
                break;
            case 2:
                ToastUtil.showToast("提交失败");
                break;
            case 3:
                ToastUtil.showToast("提交失败");
                break;
        }

    }

    @OnClick({R.id.tv_approve, R.id.tv_noapprove, R.id.common_title_back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_approve:
                // The approve and reject calls differ in request code (2 or 3), which routes the
                // reply in success and failed, and in the string passed as the third argument ("1"
                // or "2").
                submitAuthenticatePresenter.authenticate(2 ,authenticationId ,"1");
                break;
            case R.id.tv_noapprove:
                submitAuthenticatePresenter.authenticate(3 ,authenticationId ,"2");
                break;
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }
}
