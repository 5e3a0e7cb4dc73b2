/*
 * Supplies one fragment per tab label to a ViewPager, and page titles come from the same list.
 * FragmentPagerAdapter calls getItem only for a position that has no fragment yet. So getItem
 * builds a new one each time and passes all its input through the arguments Bundle, which the
 * framework keeps when it recreates the fragment.
 */
package com.obbetro.znwg.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obbetro.znwg.ui.fragment.StatisticsRepairNavFragment;

import java.util.List;

/**
 * Pages of one employee's repair statistics, one StatisticsRepairNavFragment per tab. Each gets the
 * tab label as "type" (已抢单/已派单/已完成) and the same "employeeId" and "searchTime".
 */
public class StatisticsRepairNavVPAdapter extends FragmentPagerAdapter {
    private List<String> tabs;
    private String employeeId;
    private String searchTime;

    public StatisticsRepairNavVPAdapter(FragmentManager fm, List<String> tabs, String employeeId, String searchTime) {
        super(fm);
        this.tabs = tabs;
        this.employeeId = employeeId;
        this.searchTime = searchTime;
    }

    @Override
    public Fragment getItem(int position) {
        StatisticsRepairNavFragment fragment = new StatisticsRepairNavFragment();
        Bundle bundle = new Bundle();
        // Position p's label becomes the fragment's type, so the tab text and the page content
        // always agree.
        bundle.putString("type", tabs.get(position));
        bundle.putString("employeeId", employeeId);
        bundle.putString("searchTime", searchTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count follows tabs.size(); the list is kept by reference.
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position);
    }
}
