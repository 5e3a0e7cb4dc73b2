/*
 * Shows the public area repair screen: a tab bar over a pager holding two instances of the same
 * repair list fragment, told apart by the type strings "0" and "1". The adapter pairs each
 * fragment with a tab title by position, and setupWithViewPager builds the tabs from the adapter's
 * titles. The back icon closes the activity.
 */
package com.obbetro.znwg.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.obbetro.znwg.R;
import com.obbetro.znwg.base.BaseActivity;
import com.obbetro.znwg.ui.fragment.PublicRepairFragment;

import java.util.ArrayList;
import java.util.List;

/**
 *  公区报修
 *
 */
public class PublicAreaRepairActivity extends BaseActivity {


    @BindView(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @BindView(R.id.common_title_tv)
    TextView commonTitleTv;
    @BindView(R.id.tablayout)
    XTabLayout tabs;
    @BindView(R.id.vp_repair)
    ViewPager vpRepair;

    /**
     * Filled in initView before the adapter is set, and the order of insertion decides the tab
     * order.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_public_area_repair);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("公区报修");
        PublicRepairFragment fragment=new PublicRepairFragment();
        fragment.setType("0");
        PublicRepairFragment fragment2=new PublicRepairFragment();
        fragment2.setType("1");
        fragments.add(fragment);
        fragments.add(fragment2);
        vpRepair.setAdapter(new RepairAdapter(getSupportFragmentManager()));
        tabs.setupWithViewPager(vpRepair);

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
    public void failed(int requestCode, String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.common_title_back_iv)
    public void onViewClicked() {
        finish();
    }

    class RepairAdapter extends FragmentPagerAdapter {

        /**
         * Titles are indexed by page position, so this array needs at least as many entries as
         * there are fragments. Position 0, "我的报修", shows type "0", and position 1, "全部报修", shows
         * type "1".
         */
        String tab[] = {"我的报修","全部报修"};
        public RepairAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tab[position];
        }


    }
}
