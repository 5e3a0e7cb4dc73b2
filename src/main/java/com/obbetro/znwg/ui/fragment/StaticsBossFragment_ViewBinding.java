/*
 * Binds the views of StaticsBossFragment's layout to its fields and wires one click handler. The
 * constructor looks up each view in source by id, and unbind later clears those same fields so the
 * fragment no longer holds them. Construction and unbind come in pairs: one instance serves one
 * bind, and a second unbind throws.
 */
package com.obbetro.znwg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class StaticsBossFragment_ViewBinding implements Unbinder {
  private StaticsBossFragment target;

  /**
   * Kept so that unbind can remove the click listener from the date view after the matching field
   * on the target has been cleared.
   */
  private View staticBossDateTvView;

  /**
   * Every lookup is required: ButterKnife throws when an id is missing from source or the view has
   * the wrong type, naming the field given in the message. The annotation marks this for the UI
   * thread.
   */
  @UiThread
  public StaticsBossFragment_ViewBinding(final StaticsBossFragment target, View source) {
    this.target = target;

    View view;
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.staitsBossRg = Utils.findRequiredViewAsType(source, R.id.staits_boss_rg, "field 'staitsBossRg'", RadioGroup.class);
    target.staticBossTypeTv = Utils.findRequiredViewAsType(source, R.id.static_boss_type_tv, "field 'staticBossTypeTv'", TextView.class);
    // The date view is both a field and a click target, so it is found once, then cast to TextView
    // and also kept in staticBossDateTvView.
    view = Utils.findRequiredView(source, R.id.static_boss_date_tv, "field 'staticBossDateTv' and method 'onClick'");
    target.staticBossDateTv = Utils.castView(view, R.id.static_boss_date_tv, "field 'staticBossDateTv'", TextView.class);
    staticBossDateTvView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession and forwards
    // the rest to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    target.staitsTab = Utils.findRequiredViewAsType(source, R.id.staits_boss_tablayout, "field 'staitsTab'", TabLayout.class);
    target.boss_statistic_status_bar_tv = Utils.findRequiredViewAsType(source, R.id.boss_statistic_status_bar_tv, "field 'boss_statistic_status_bar_tv'", TextView.class);
    target.staitsGrabColorTv = Utils.findRequiredViewAsType(source, R.id.staits_grab_color_tv, "field 'staitsGrabColorTv'", TextView.class);
    target.staitsGrabTv = Utils.findRequiredViewAsType(source, R.id.staits_grab_tv, "field 'staitsGrabTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaticsBossFragment target = this.target;
    // target is set to null on the first call, so a second call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field goes back to null so the fragment keeps no views from a torn-down layout.
    target.commonTitleTv = null;
    target.staitsBossRg = null;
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
    target.staitsTab = null;
    target.boss_statistic_status_bar_tv = null;
    target.staitsGrabColorTv = null;
    target.staitsGrabTv = null;

    // The listener is detached so the date view no longer refers to the target through it.
    staticBossDateTvView.setOnClickListener(null);
    staticBossDateTvView = null;
  }
}
