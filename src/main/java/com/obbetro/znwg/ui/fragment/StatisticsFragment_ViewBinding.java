/*
 * Binds a StatisticsFragment's views into its fields and makes taps on the date text call
 * target.onClick(), with a Butter Knife debouncing listener. The constructor runs once per
 * inflated source view. Each lookup is a required one, so a missing id or wrong view type fails at
 * bind time instead of leaving a null field. unbind() undoes the constructor's work: it nulls
 * every field it set and removes the one click listener. It may be called only once per binding.
 */
package com.obbetro.znwg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.github.mikephil.charting.charts.PieChart;

public class StatisticsFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind(); a null here is how unbind() detects that bindings were
     * already cleared.
     */
    private StatisticsFragment target;

    /**
     * The date view is kept apart from the target field because unbind() must still reach it to
     * remove its listener after target.statisticsDateTv has been nulled.
     */
    private View statisticsDateTvView;

    @UiThread
    public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
        this.target = target;

        View view;
        target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'",
                TextView.class);
        target.statisticsTabs = Utils.findRequiredViewAsType(source, R.id.statistics_tabs, "field 'statisticsTabs'",
                TabLayout.class);
        target.statisticsTabRoot = Utils.findRequiredViewAsType(source, R.id.statistics_tab_root, "field 'statisticsTabRoot'",
                LinearLayout.class);
        // The view is looked up raw and cast in a separate step because the same instance is
        // needed for both the field and the click listener; the description names both uses, so a
        // missing view reports both.
        view = Utils.findRequiredView(source, R.id.statistics_date_tv, "field 'statisticsDateTv' and method 'onClick'");
        target.statisticsDateTv = Utils.castView(view, R.id.statistics_date_tv, "field 'statisticsDateTv'", TextView.class);
        statisticsDateTvView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a double tap calls target.onClick() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.statisticsPieChart1 = Utils.findRequiredViewAsType(source, R.id.statistics_pie_chart1,
                "field 'statisticsPieChart1'", PieChart.class);
        target.statisticsRecycleView = Utils.findRequiredViewAsType(source, R.id.statistics_recycle_view,
                "field 'statisticsRecycleView'", RecyclerView.class);
        target.staitsPeoperFirstColorTv = Utils.findRequiredViewAsType(source,
                R.id.staits_peoper_first_color_tv, "field 'staitsPeoperFirstColorTv'", TextView.class);
        target.staitsPeoperFirstTv = Utils.findRequiredViewAsType(source, R.id.staits_peoper_first_tv,
                "field 'staitsPeoperFirstTv'", TextView.class);
        target.staitsPeoperSecondColorTv = Utils.findRequiredViewAsType(source,
                R.id.staits_peoper_second_color_tv, "field 'staitsPeoperSecondColorTv'", TextView.class);
        target.staitsPeoperSecondTv = Utils.findRequiredViewAsType(source, R.id.staits_peoper_second_tv,
                "field 'staitsPeoperSecondTv'", TextView.class);
        target.staitsPeoperThirdColorTv = Utils.findRequiredViewAsType(source,
                R.id.staits_peoper_third_color_tv, "field 'staitsPeoperThirdColorTv'", TextView.class);
        target.staitsPeoperThirdTv = Utils.findRequiredViewAsType(source, R.id.staits_peoper_third_tv,
                "field 'staitsPeoperThirdTv'", TextView.class);
        target.staitsPeoperFourthColorTv = Utils.findRequiredViewAsType(source,
                R.id.staits_peoper_fourth_color_tv, "field 'staitsPeoperFourthColorTv'", TextView.class);
        target.staitsPeoperFourthTv = Utils.findRequiredViewAsType(source, R.id.staits_peoper_fourth_tv,
                "field 'staitsPeoperFourthTv'", TextView.class);
        target.tatistic_status_bar_tv = Utils.findRequiredViewAsType(source,
                R.id.tatistic_status_bar_tv, "field 'tatistic_status_bar_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticsFragment target = this.target;
        // A second unbind() throws rather than silently doing nothing, so each binding must be
        // unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that this binding no longer references the fragment even
        // while the rest of the method runs.
        this.target = null;

        target.commonTitleTv = null;
        target.statisticsTabs = null;
        target.statisticsTabRoot = null;
        target.statisticsDateTv = null;
        target.statisticsPieChart1 = null;
        target.statisticsRecycleView = null;
        target.staitsPeoperFirstColorTv = null;
        target.staitsPeoperFirstTv = null;
        target.staitsPeoperSecondColorTv = null;
        target.staitsPeoperSecondTv = null;
        target.staitsPeoperThirdColorTv = null;
        target.staitsPeoperThirdTv = null;
        target.staitsPeoperFourthColorTv = null;
        target.staitsPeoperFourthTv = null;
        target.tatistic_status_bar_tv = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures target, so the view no longer keeps the fragment reachable.
        statisticsDateTvView.setOnClickListener(null);
        statisticsDateTvView = null;
    }
}
