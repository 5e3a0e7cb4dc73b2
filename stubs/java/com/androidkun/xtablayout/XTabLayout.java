// Stand-in for XTabLayout's XTabLayout: only the members this app calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.design.widget.TabItem;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal strip of equally wide text tabs; the selected one is drawn in the accent color,
 * bold, with a line under it. Tabs come from TabItem children in the layout XML (their
 * android:text), from addTab, or from a ViewPager's page titles (setupWithViewPager, after which
 * tab and page follow each other). The first tab added is selected without calling listeners.
 */
public class XTabLayout extends HorizontalScrollView {
    private static final int NORMAL_TEXT_COLOR = 0xFF666666;

    private final TabStrip strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final int accentColor;
    private Tab selectedTab;

    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private DataSetObserver pagerObserver;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private OnTabSelectedListener pagerTabListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Takes none of XTabLayout's own xTab* attributes from attrs, such as indicator color, text
     * colors, text size or tab mode, which the library reads; here every tab keeps the fixed grey
     * text, 14sp size and theme accent whatever the layout XML sets.
     */
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        accentColor = resolveAccentColor(context);
        strip = new TabStrip(context);
        super.addView(strip, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static int resolveAccentColor(Context context) {
        int attr = context.getResources().getIdentifier("colorAccent", "attr", context.getPackageName());
        TypedValue value = new TypedValue();
        if (attr != 0 && context.getTheme().resolveAttribute(attr, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF2196F3;
    }

    // ---- XML children: only TabItem, each becomes a tab

    @Override
    public void addView(View child) {
        addViewInternal(child);
    }

    @Override
    public void addView(View child, int index) {
        addViewInternal(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        addViewInternal(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        addViewInternal(child);
    }

    private void addViewInternal(View child) {
        if (!(child instanceof TabItem)) {
            throw new IllegalArgumentException("Only TabItem instances can be added to XTabLayout");
        }
        addTab(newTab().setText(((TabItem) child).text));
    }

    // ---- tabs

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        strip.addView(tab.view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        if (setSelected) {
            tab.select();
        } else {
            updateTabViews();
        }
    }

    public void removeAllTabs() {
        tabs.clear();
        strip.removeAllViews();
        selectedTab = null;
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        List<OnTabSelectedListener> copy = new ArrayList<>(listeners);
        if (previous == tab) {
            if (previous != null) {
                for (OnTabSelectedListener listener : copy) {
                    listener.onTabReselected(tab);
                }
            }
            return;
        }
        selectedTab = tab;
        updateTabViews();
        if (tab != null) {
            scrollToTab(tab);
        }
        if (previous != null) {
            for (OnTabSelectedListener listener : copy) {
                listener.onTabUnselected(previous);
            }
        }
        if (tab != null) {
            for (OnTabSelectedListener listener : copy) {
                listener.onTabSelected(tab);
            }
        }
    }

    private void scrollToTab(final Tab tab) {
        post(new Runnable() {
            @Override
            public void run() {
                View view = tab.view;
                int target = view.getLeft() - (getWidth() - view.getWidth()) / 2;
                smoothScrollTo(Math.max(target, 0), 0);
            }
        });
    }

    private void updateTabViews() {
        for (Tab tab : tabs) {
            boolean selected = tab == selectedTab;
            tab.view.setSelected(selected);
            tab.view.setTextColor(selected ? accentColor : NORMAL_TEXT_COLOR);
            tab.view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
        strip.invalidate();
    }

    // ---- ViewPager

    /**
     * Builds one tab per page from the adapter's page titles, selects the current page's tab, and
     * from then on keeps the selected tab and the current page in step.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
            if (pagerAdapter != null) {
                pagerAdapter.unregisterDataSetObserver(pagerObserver);
            }
            listeners.remove(pagerTabListener);
        }
        viewPager = pager;
        pagerAdapter = null;
        if (pager == null) {
            return;
        }
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != selectedTab) {
                    tab.select();
                }
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
        pagerTabListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                if (viewPager != null && viewPager.getCurrentItem() != tab.getPosition()) {
                    viewPager.setCurrentItem(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(pagerTabListener);
        pagerAdapter = pager.getAdapter();
        if (pagerAdapter != null) {
            pagerObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    populateFromPagerAdapter();
                }

                @Override
                public void onInvalidated() {
                    populateFromPagerAdapter();
                }
            };
            pagerAdapter.registerDataSetObserver(pagerObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        int count = pagerAdapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), false);
        }
        if (count > 0) {
            // Set quietly, as a freshly filled strip has no previous selection to report.
            selectedTab = getTabAt(Math.min(viewPager.getCurrentItem(), count - 1));
            updateTabViews();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * One tab: its text, its position in the strip, and the view that shows it.
     */
    public static final class Tab {
        private final XTabLayout parent;
        final TextView view;
        private CharSequence text;
        int position = -1;

        Tab(XTabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    parent.getResources().getDisplayMetrics());
            view.setPadding(padding, 0, padding, 0);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setTextColor(NORMAL_TEXT_COLOR);
            view.setClickable(true);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return parent.selectedTab == this;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    /**
     * The row of tab views; draws the line under the selected one.
     */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int lineHeight;

        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
            lineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                    context.getResources().getDisplayMetrics());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (selectedTab != null && selectedTab.view.getParent() == this) {
                View view = selectedTab.view;
                paint.setColor(accentColor);
                canvas.drawRect(view.getLeft(), getHeight() - lineHeight, view.getRight(), getHeight(), paint);
            }
        }
    }
}
