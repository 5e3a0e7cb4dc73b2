/*
 * Shows one parking space's details, read once from the "item" extra that StatisticsCarActivity
 * sets, with no network request. requestData, success and failed are left empty, and the back icon
 * closes the screen.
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
import com.obbetro.znwg.model.StatisticsCarRes;

public class StatisticsCarDetailActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_area_num)
    TextView tvAreaNum;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    private StatisticsCarRes.ItemCarInfo item;

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistics_car_detail);
        ButterKnife.bind(this);
        // The item must be present in the intent, because every text view below is filled straight
        // from it.
        item = (StatisticsCarRes.ItemCarInfo) getIntent().getSerializableExtra("item");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("详情");
        tvCommunityName.setText(item.getCommunityName());
        tvAddress.setText(item.getCommunityAddress());
        tvArea.setText(item.getArea());
        // The parking count from getCanParking is shown in the area-number view.
        tvAreaNum.setText(item.getCanParking());
        tvLocation.setText(item.getLocation());
    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.common_title_tv:
                break;
        }
    }

    @Override
    public void success(int requestCode, Object o) {

    }

    @Override
    public void failed(int requestCode, String msg) {

    }
}
