/*
 * Shows a titled screen with two tabs backed by a ViewPager. initView inflates and binds the
 * layout, shows the back icon, takes the "title" extra as the title text and then builds the
 * pager. The same title string is passed to the pager adapter, so what the pages show depends on
 * the caller's extra. requestData and the network callbacks do nothing here.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.obbetro.znwg.R;
import com.obbetro.znwg.adapter.TablayoutViewpagerAdapter;
import com.obbetro.znwg.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TablayoutSelectActivity extends BaseActivity {

    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private List<String> labelNames = new ArrayList<>();
    private String typeName;
    private String titleContent;


    @Override
    protected void initInjector() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tablayout_select);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the launching intent has no "title" extra this is null, and both the title view and
        // the adapter receive null.
        titleContent = getIntent().getStringExtra("title");
        typeName = titleContent;
        commonTitleTv.setText(titleContent);


        initData();


    }

    @Override
    protected void requestData() {


    }

    /**
     * Appends to the labelNames field rather than replacing it, so a second call would add both
     * labels again.
     */
    private void initData() {
        // The tab labels are fixed in this order: unprocessed first, processed second.
        labelNames.add("未处理");
        labelNames.add("已处理");
        TablayoutViewpagerAdapter adapter = new TablayoutViewpagerAdapter(
                getSupportFragmentManager(), labelNames, titleContent);
        viewPager.setAdapter(adapter);

        // Called after setAdapter so that the tab layout has the adapter's pages to mirror as tabs
        // and stays in step with swipes.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void success(int requestCode, Object o) {

    }

    @Override
    public void failed(int requestCode, String msg) {

    }
}
