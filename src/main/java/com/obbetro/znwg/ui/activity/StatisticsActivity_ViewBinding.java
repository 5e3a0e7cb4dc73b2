/*
 * Connects StatisticsActivity's fields to views found under a root view and wires two of them to
 * click handlers. The one-argument constructor uses the activity window's decor view as that root.
 * Every lookup is required: a missing id or a view of the wrong type fails during binding, with
 * the quoted field name in the error message. unbind reverses the work, nulling each bound field
 * and detaching both listeners, and a second call throws.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class StatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are already cleared.
   */
  private StatisticsActivity target;

  /**
   * Holds the date view so unbind can remove the click listener set on it.
   */
  private View view2131297668;

  /**
   * Holds the back icon for the same reason.
   */
  private View view2131296455;

  @UiThread
  public StatisticsActivity_ViewBinding(StatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsActivity_ViewBinding(final StatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.staticBossTypeTv = Utils.findRequiredViewAsType(source, R.id.static_boss_type_tv, "field 'staticBossTypeTv'", TextView.class);
    // One lookup serves both the field and the click method, so the message names both.
    view = Utils.findRequiredView(source, R.id.static_boss_date_tv, "field 'staticBossDateTv' and method 'onClick'");
    target.staticBossDateTv = Utils.castView(view, R.id.static_boss_date_tv, "field 'staticBossDateTv'", TextView.class);
    view2131297668 = view;
    // The debouncing listener keeps a quick second tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no view argument, unlike onViewClicked below.
        target.onClick();
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.static_boss_vp, "field 'mViewPager'", ViewPager.class);
    target.pointContainerLl = Utils.findRequiredViewAsType(source, R.id.static_boss_point_container_ll, "field 'pointContainerLl'", LinearLayout.class);
    target.leadPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'leadPoint'", ImageView.class);
    target.staitsBossLv = Utils.findRequiredViewAsType(source, R.id.staits_boss_lv, "field 'staitsBossLv'", RecyclerView.class);
    target.staitsFirstColorTv = Utils.findRequiredViewAsType(source, R.id.staits_first_color_tv, "field 'staitsFirstColorTv'", TextView.class);
    target.staitsFirstTv = Utils.findRequiredViewAsType(source, R.id.staits_first_tv, "field 'staitsFirstTv'", TextView.class);
    target.staitsSecondColorTv = Utils.findRequiredViewAsType(source, R.id.staits_second_color_tv, "field 'staitsSecondColorTv'", TextView.class);
    target.staitsSecondTv = Utils.findRequiredViewAsType(source, R.id.staits_second_tv, "field 'staitsSecondTv'", TextView.class);
    target.staitsThirdColorTv = Utils.findRequiredViewAsType(source, R.id.staits_third_color_tv, "field 'staitsThirdColorTv'", TextView.class);
    target.staitsThirdTv = Utils.findRequiredViewAsType(source, R.id.staits_third_tv, "field 'staitsThirdTv'", TextView.class);
    target.staitsFourthColorTv = Utils.findRequiredViewAsType(source, R.id.staits_fourth_color_tv, "field 'staitsFourthColorTv'", TextView.class);
    target.staitsFourthTv = Utils.findRequiredViewAsType(source, R.id.staits_fourth_tv, "field 'staitsFourthTv'", TextView.class);
    target.staitsGrabColorTv = Utils.findRequiredViewAsType(source, R.id.staits_grab_color_tv, "field 'staitsGrabColorTv'", TextView.class);
    target.staitsGrabTv = Utils.findRequiredViewAsType(source, R.id.staits_grab_tv, "field 'staitsGrabTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsActivity target = this.target;
    // A second unbind fails here instead of nulling fields on an activity that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call hits the guard above.
    this.target = null;

    target.commonTitleTv = null;
    target.staticBossTypeTv = null;
    target.staticBossDateTv = null;
    target.mViewPager = null;
    target.pointContainerLl = null;
    target.leadPoint = null;
    target.staitsBossLv = null;
    target.staitsFirstColorTv = null;
    target.staitsFirstTv = null;
    target.staitsSecondColorTv = null;
    target.staitsSecondTv = null;
    target.staitsThirdColorTv = null;
    target.staitsThirdTv = null;
    target.staitsFourthColorTv = null;
    target.staitsFourthTv = null;
    target.staitsGrabColorTv = null;
    target.staitsGrabTv = null;
    target.commonTitleBackIv = null;

    // Both anonymous listeners capture target, so they are removed to stop the views from keeping
    // a reference to the activity.
    view2131297668.setOnClickListener(null);
    view2131297668 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}
