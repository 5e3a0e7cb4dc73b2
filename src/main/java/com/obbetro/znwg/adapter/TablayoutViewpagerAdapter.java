/*
 * getItem runs only when the pager has no fragment for a position, so it builds a new one each
 * time. It puts both values into the fragment's arguments, which survive recreation of the
 * fragment. The titles and the count read the same labelNames list.
 */
package com.obbetro.znwg.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obbetro.znwg.ui.fragment.TabLayoutSelectFragment;

import java.util.List;

/**
 * Pages of TablayoutSelectActivity, one TabLayoutSelectFragment per label. Each gets the screen's
 * title as "typeName" (报修待办/投诉建议/员工申请) and its own label as "labelName" (未处理/已处理).
 */
public class TablayoutViewpagerAdapter extends FragmentPagerAdapter {
    private List<String> labelNames;
    /**
     * Shared by every page; only labelName differs between the pages.
     */
    private String typeName;

    public TablayoutViewpagerAdapter(FragmentManager fm, List<String> labelNames, String typeName) {
        super(fm);
        this.labelNames = labelNames;
        this.typeName = typeName;
    }

    @Override
    public Fragment getItem(int position) {
        TabLayoutSelectFragment fragment = new TabLayoutSelectFragment();
        Bundle bundle = new Bundle();
        bundle.putString("typeName", typeName);
        // Position p gets labelNames.get(p), matching getPageTitle(p), so each tab and its content
        // agree.
        bundle.putString("labelName", labelNames.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return labelNames.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return labelNames.get(position);
    }
}
