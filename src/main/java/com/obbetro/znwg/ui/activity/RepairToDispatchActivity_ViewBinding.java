/*
 * Binds RepairToDispatchActivity's annotated fields to views found under a source view, and hooks
 * the back icon's click to the activity's no-argument onViewClicked. The constructor does all
 * lookups at once, while unbind clears the fields and the listener. The two calls must come in
 * that order, and unbind may run only once.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obbetro.znwg.R;

public class RepairToDispatchActivity_ViewBinding implements Unbinder {
  private RepairToDispatchActivity target;

  /**
   * Holds the back icon so unbind can detach its click listener after the activity's fields are
   * cleared.
   */
  private View view2131296455;

  @UiThread
  public RepairToDispatchActivity_ViewBinding(RepairToDispatchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairToDispatchActivity_ViewBinding(final RepairToDispatchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is absent from the layout, ButterKnife throws instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // The debouncing listener collapses rapid repeat taps, so one burst of taps finishes the
    // activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is looked up and cast to the declared type; a missing view or a wrong
    // type throws here.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dispatch_tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.dispatch_view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairToDispatchActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.commonTitle = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it holds
    // through the captured target.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}
