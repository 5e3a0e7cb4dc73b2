/*
 * Shows one day's attendance detail. The profile and shift hours come from Intent extras and are
 * displayed as received, then the punch times for that date are requested with code 3. The success
 * callback fills in the recorded clock-in and clock-out times or, when the day has none, shows the
 * rest view instead.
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
import com.obbetro.znwg.model.PunchDateInfoRes;
import com.obbetro.znwg.utils.ToastUtil;

public class PunchRecordDetailActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_rest)
    LinearLayout llRest;
    @BindView(R.id.tv_begin)
    TextView tvBegin;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_first_time)
    TextView tvFirstTime;
    @BindView(R.id.tv_second_time)
    TextView tvSecondTime;
    @BindView(R.id.ll_punch_info)
    LinearLayout llPunchInfo;
    private String date;
    private String name;
    private String art;
    private String headImage;
    private String location;
    private String startTime;
    private String endTime;



    @Override
    protected void requestData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_punch_record_detail);
        ButterKnife.bind(this);
        // The date extra is both shown in tvTime and sent unchanged as the query for request 3, so
        // its format has to suit that request.
        date = getIntent().getStringExtra("date");

        name = getIntent().getStringExtra("name");
        art = getIntent().getStringExtra("art");
        headImage = getIntent().getStringExtra("headImage");
        location = getIntent().getStringExtra("location");

        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");

        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("考勤详情");

        // headImage is loaded exactly as given, with no prefix added. A missing or failing image
        // falls back to the default avatar.
        GlideApp.with(this).load(headImage).circleCrop().error(R.mipmap
        .morentouxiang_y).placeholder(R.mipmap.morentouxiang_y).into(ivHeader);
        tvName.setText(name);
        tvJob.setText(art);
        tvArea.setText(location);
        tvTime.setText(date);
        tvFirstTime.setText(startTime);
        tvSecondTime.setText(endTime);
        // This is the only request the screen makes, and its result arrives in success.
        punchCardPresnter.dateChoosePunchCard(3,date);
    }

    @Override
    protected void initInjector() {


    }



    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void success(int requestCode, Object t) {
        // requestCode is ignored and every result is cast to PunchDateInfo, which holds because
        // request 3 is the only request made here.
        PunchDateInfoRes.PunchDateInfo info = (PunchDateInfoRes.PunchDateInfo) t;
        // "0" in getIf_youTime means the day has no punch times, so the rest view replaces them.
        // Otherwise llRest becomes INVISIBLE, which keeps its layout space.
        if (info.getIf_youTime().equals("0")){
            llPunchInfo.setVisibility(View.GONE);
            llRest.setVisibility(View.VISIBLE);

        }else {
            llPunchInfo.setVisibility(View.VISIBLE);
            llRest.setVisibility(View.INVISIBLE);
            tvBegin.setText(info.getFirstTime());
            tvEnd.setText(info.getSecondTime());
        }
    }

    @Override
    public void failed(int requestCode, String msg) {
        // Any failure is shown only as a toast, and the views keep the values set in initView.
        ToastUtil.showToast(msg);
    }
}
