package com.obbetro.znwg.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obbetro.znwg.ui.fragment.RepairToDealFragment;

import java.util.List;

/**
 * Pages of 报修待办, one RepairToDealFragment per tab. The tab label itself is the fragment's "type"
 * argument (新任务/维修中/已完成), which is what the fragment compares against.
 */
public class RepairToDealVPAdapter extends FragmentPagerAdapter {
    private List<String> tabs;

    public RepairToDealVPAdapter(FragmentManager fm, List<String> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        RepairToDealFragment fragment = new RepairToDealFragment();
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
