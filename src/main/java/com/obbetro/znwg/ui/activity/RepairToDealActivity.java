/*
 * Shows a titled screen with three tabs whose pages come from RepairToDealVPAdapter, built from
 * the tab label list and the support fragment manager. The XTabLayout is tied to the ViewPager, so
 * tapping a tab and swiping a page stay in step. All setup runs in onCreate after super.onCreate;
 * the base-class hooks and the result callbacks are left empty, and the back icon closes the
 * screen.
 */
package com.obbetro.znwg.ui.activity;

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
import com.obbetro.znwg.adapter.RepairToDealVPAdapter;
import com.obbetro.znwg.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class RepairToDealActivity extends BaseActivity {

    /**
     * Tab labels in display order; the adapter receives this list, so its order decides the page
     * order.
     */
    List<String> tabs = new ArrayList<>();
    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_to_deal);
        // Must follow setContentView, because the bound views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        commonTitleTv.setText("报修待办");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        tabs.add("新任务");
        tabs.add("维修中");
        tabs.add("已完成");
        RepairToDealVPAdapter adapter = new RepairToDealVPAdapter(getSupportFragmentManager(), tabs);
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tab strip is built from an adapter that is already in
        // place.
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
    public void success(int requestCode, Object data) {
    }

    @Override
    public void failed(int requestCode, String msg) {
    }

    /**
     * Only the back icon has a case, so a click on the right-hand title area does nothing.
     */
    @OnClick({R.id.common_title_back_iv, R.id.common_title_right_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }
}
