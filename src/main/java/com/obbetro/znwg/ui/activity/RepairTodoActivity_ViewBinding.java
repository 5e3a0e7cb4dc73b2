/*
 * Binds RepairTodoActivity's annotated fields to views found under a source view, and routes
 * clicks on the back icon and on the right title text to the activity's onViewClicked(View). That
 * method switches on the id of the view passed in. The constructor does every lookup up front, and
 * unbind nulls the fields and detaches both listeners; unbind may be called only once.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obbetro.znwg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepairTodoActivity_ViewBinding implements Unbinder {
  private RepairTodoActivity target;

  /**
   * Keeps the back icon so unbind can remove its listener.
   */
  private View view2131296455;

  /**
   * Keeps the right title text so unbind can remove its listener.
   */
  private View view2131296458;

  @UiThread
  public RepairTodoActivity_ViewBinding(RepairTodoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairTodoActivity_ViewBinding(final RepairTodoActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing, ButterKnife throws rather than leaving the field
    // null.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // The debouncing wrapper collapses rapid repeat taps, and it passes on the clicked view so the
    // activity can tell the two sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // The same view holder is reused for the second clickable view, after the first one has
    // already been saved into its own field.
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining lookup casts to the declared type; a missing view or a type mismatch throws
    // during binding.
    target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
    target.rvRepair = Utils.findRequiredViewAsType(source, R.id.rv_repair, "field 'rvRepair'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairTodoActivity target = this.target;
    // Calling unbind again throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.commonTitleImg = null;
    target.commonTitle = null;
    target.rvRepair = null;
    target.refreshLayout = null;
    target.tablayout = null;

    // Detaching the listeners releases the anonymous classes, which hold the activity through the
    // captured final target.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
