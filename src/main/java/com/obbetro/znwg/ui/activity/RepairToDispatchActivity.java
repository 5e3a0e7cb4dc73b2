/*
 * Shows a titled screen with four tabs whose pages come from RepairToDispatchVPAdapter, built from
 * the label list. The whole setup runs in the initView hook: it sets the layout, binds views,
 * fills the labels and then links the tab strip to the pager. The data hooks and result callbacks
 * are empty, and the back icon closes the screen.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.RepairToDispatchVPAdapter;
import com.obbetro.znwg.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RepairToDispatchActivity extends BaseActivity {

    /**
     * Tab labels in page order, handed to the adapter; four entries give four pages.
     */
    List<String> tabs = new ArrayList<>();
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @BindView(R.id.common_title)
    RelativeLayout commonTitle;
    @BindView(R.id.dispatch_tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.dispatch_view_pager)
    ViewPager viewPager;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repair_to_dispatch);
        // Binding has to come after setContentView so the annotated views exist.
        ButterKnife.bind(this);
        commonTitleTv.setText("报修派单");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        tabs.add("新任务");
        tabs.add("维修中");
        tabs.add("已完成");
        tabs.add("已取消");
        RepairToDispatchVPAdapter adapter = new RepairToDispatchVPAdapter(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // Runs after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void requestData() {
    }

    @Override
    protected void initInjector() {
    }

    @Override
    public void success(int requestCode, Object data) {
    }

    @Override
    public void failed(int requestCode, String msg) {
    }

    /**
     * Only the back icon is bound to this method, so every call finishes the activity.
     */
    @OnClick({R.id.common_title_back_iv})
    public void onViewClicked() {
        finish();
    }
}
