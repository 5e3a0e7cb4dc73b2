/*
 * Binds the payment statistics screen's title bar, time and search icons, title and subtitle
 * texts, three money totals, unpaid row and pie chart into PayStatisticsActivity's fields. Four
 * views, the back icon, the time icon, the search icon and the unpaid row, forward clicks to
 * onViewClicked(View) through debouncing listeners. The constructor throws on the first missing or
 * mistyped view. unbind nulls eleven activity fields and detaches the four listeners.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.obbetro.znwg.R;

/**
 * Binds PayStatisticsActivity's views and click handlers by id; ButterKnife.bind finds this class
 * by name. unbind() clears them and may run only once.
 */
public class PayStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a repeated call is detected.
   */
  private PayStatisticsActivity target;

  /**
   * Kept only so unbind can detach this view's listener once the activity's field is null.
   */
  private View view2131296337;

  private View view2131296475;

  private View view2131296474;

  private View view2131296616;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public PayStatisticsActivity_ViewBinding(PayStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStatisticsActivity_ViewBinding(final PayStatisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // The debouncing listener ignores repeat taps until its main-thread re-enable runs, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_time, "field 'ivSelectTime' and method 'onViewClicked'");
    target.ivSelectTime = Utils.castView(view, R.id.iv_select_time, "field 'ivSelectTime'", ImageView.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five texts get no listener; unbind only nulls them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
    target.tvShouldPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_should_pay_money, "field 'tvShouldPayTotal'", TextView.class);
    target.tvTurePayTotal = Utils.findRequiredViewAsType(source, R.id.tv_ture_pay_money, "field 'tvTurePayTotal'", TextView.class);
    target.tvNoPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_money, "field 'tvNoPayTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_no_pay, "field 'rlNoPay' and method 'onViewClicked'");
    // The unpaid row is cast to RelativeLayout and shares onViewClicked(View) with the three
    // icons, so the handler branches on the tapped view.
    target.rlNoPay = Utils.castView(view, R.id.rl_no_pay, "field 'rlNoPay'", RelativeLayout.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chart comes from the MPAndroidChart library, so the layout must declare that PieChart
    // type at this id or the cast fails.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'pieChart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayStatisticsActivity target = this.target;
    // Reading target into a local first lets the eleven fields be nulled after this.target is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.ivSelectTime = null;
    target.ivSearch = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvShouldPayTotal = null;
    target.tvTurePayTotal = null;
    target.tvNoPayTotal = null;
    target.rlNoPay = null;
    target.pieChart = null;

    // Detaching all four listeners removes their captured references to the activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
