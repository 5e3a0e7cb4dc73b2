/*
 * Displays the read-only details of one house, passed in from the list screen under the "item"
 * extra; initView reads it and copies each field into a labelled text view. No requests are made,
 * so requestData, success and failed are empty.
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
import com.obbetro.znwg.model.StatisticsHouseRes;

public class StatisticsHouseDetailActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_house_num)
    TextView tvHouseNum;
    @BindView(R.id.tv_house_area)
    TextView tvHouseArea;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_house_orientation)
    TextView tvHouseOrientation;
    @BindView(R.id.tv_house_decorate)
    TextView tvHouseDecorate;
    @BindView(R.id.tv_house_floor)
    TextView tvHouseFloor;

    /**
     * Set once in initView from the intent; it must be present, because every text view is filled
     * from it.
     */
    private StatisticsHouseRes.ItemHouseInfo houseInfo;

    @Override
    protected void requestData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_statistics_house_detail);
        ButterKnife.bind(this);
        // Holds the object the list screen put under "item", read back as a Serializable and cast
        // to the row type.
        houseInfo = (StatisticsHouseRes.ItemHouseInfo) getIntent().getSerializableExtra("item");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        // The title reads "Details".
        commonTitleTv.setText("详情");
        tvCommunityName.setText(houseInfo.getCommunityName());
        tvAddress.setText(houseInfo.getCommunityAddress());
        tvHouseNum.setText(houseInfo.getRoomName());
        tvHouseArea.setText(houseInfo.getArea());
        tvHouseType.setText(houseInfo.getHouseType());
        tvHouseOrientation.setText(houseInfo.getOrientation());
        tvHouseDecorate.setText(houseInfo.getDecorate());
        // The floor value is followed by the floor suffix 层; e.g. floor 5 shows as "5层".
        tvHouseFloor.setText(houseInfo.getFloor()+"层");
    }

    @Override
    protected void initInjector() {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        // Only the back icon acts here; a tap on the title reaches this method but matches no
        // case.
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object result) {

    }

    @Override
    public void failed(int requestCode, String failedMsg) {

    }
}
