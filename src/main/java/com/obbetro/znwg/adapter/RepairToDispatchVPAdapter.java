package com.obbetro.znwg.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obbetro.znwg.ui.fragment.RepairToDispatchFragment;

import java.util.List;

/**
 * Pages of 报修派单, one RepairToDispatchFragment per tab. The tab label itself is the fragment's
 * "type" argument (新任务/维修中/已完成/已取消), which is what the fragment compares against.
 */
public class RepairToDispatchVPAdapter extends FragmentPagerAdapter {
    private List<String> tabs;

    public RepairToDispatchVPAdapter(FragmentManager fm, List<String> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        RepairToDispatchFragment fragment = new RepairToDispatchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", tabs.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }
}
