/*
 * Shows the company name, the attendance location and a hint that tells the user whether they can
 * punch now, all read from a serialized PunchPreInfo in the intent. Everything is set once in
 * initView, and the back arrow only finishes the activity.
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
import com.obbetro.znwg.model.PunchCardPreInfoRes;
import com.obbetro.znwg.utils.StringUtils;

/**
 * 打卡范围: where the user may punch, from the "PunchPreInfo" extra of PunchInActivity. That extra
 * is null when today's attendance info has not arrived yet; then only a message is shown.
 */
public class PunchPositionActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Read only in initView and kept for the life of the screen.
     */
    private PunchCardPreInfoRes.PunchPreInfo punchPreInfo;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_punch_position);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("打卡范围");

        punchPreInfo = (PunchCardPreInfoRes.PunchPreInfo) getIntent().getSerializableExtra("PunchPreInfo");
        // Hides the title and location and returns before punchPreInfo is used, because the
        // getters below would throw NullPointerException on a null object.
        if (punchPreInfo == null) {
            tvTitle.setVisibility(View.GONE);
            tvLocation.setVisibility(View.GONE);
            tvHint.setText("暂未获取到考勤信息,请稍后再试");
            return;
        }
        tvTitle.setText(punchPreInfo.getCompanyName());
        // When StringUtils.isEmpty reports the name as empty, a fallback message replaces the
        // prefixed location text.
        if (StringUtils.isEmpty(punchPreInfo.getLocationName())) {
            tvLocation.setText("暂无考勤地点");
        } else {
            tvLocation.setText("考勤地点: " + punchPreInfo.getLocationName());
        }
        // Flag 1 is the out-of-range reason PunchInActivity shows.
        if (!punchPreInfo.isClick() && punchPreInfo.getFlag() == 1) {
            tvHint.setText("当前不在打卡范围内,请到考勤地点附近打卡");
        } else {
            tvHint.setText("请在考勤地点附近打卡");
        }
    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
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
