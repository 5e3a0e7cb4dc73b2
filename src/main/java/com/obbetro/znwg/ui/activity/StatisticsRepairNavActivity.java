/*
 * Shows one employee's repair-order statistics as three tabs in a view pager: orders grabbed,
 * dispatched and completed. All setup happens in onCreate, after the base class's onCreate. The
 * employee id, name and search time come from the intent, and the name becomes the title. The id
 * and search time are handed to the pager adapter, which builds the pages. The base-class hooks
 * are left empty.
 */
package com.obbetro.znwg.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.StatisticsRepairNavVPAdapter;
import com.obbetro.znwg.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StatisticsRepairNavActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tab labels in page order; the adapter receives this list, so its order decides which label
     * each page gets.
     */
    List<String> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must come after setContentView, because it looks the views up in the
        // inflated layout.
        setContentView(R.layout.activity_repair_to_deal);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String employeeId = intent.getStringExtra("employeeId");
        String employeeName = intent.getStringExtra("employeeName");
        String searchTime = intent.getStringExtra("searchTime");
        commonTitleTv.setText(employeeName);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        tabs.add("已抢单");
        tabs.add("已派单");
        tabs.add("已完成");
        StatisticsRepairNavVPAdapter statisticsRepairNavVPAdapter = new StatisticsRepairNavVPAdapter(getSupportFragmentManager(), tabs, employeeId, searchTime);
        viewPager.setAdapter(statisticsRepairNavVPAdapter);
        // Links the tabs to the pager so that swiping and tab taps stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void initInjector() {

    }

    @Override
    public void success(int requestCode, Object result) {

    }

    @Override
    public void failed(int requestCode, String failedMsg) {

    }

    @OnClick({R.id.common_title_back_iv, R.id.common_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            // Title taps are bound but have no action.
            case R.id.common_title_tv:
                break;
        }
    }
}
