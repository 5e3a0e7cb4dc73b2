/*
 * The constructor finds the title views and wires their clicks to onViewClicked, then finds the
 * resident list and its refresh layout. The clickable views are kept both here and in the
 * activity. unbind() nulls the activity's four fields and then uses the kept views to clear both
 * listeners. Calling unbind() twice throws.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds StatisticsResidentActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class StatisticsResidentActivity_ViewBinding implements Unbinder {
  private StatisticsResidentActivity target;

  private View view2131296337;

  private View view2131296459;

  @UiThread
  public StatisticsResidentActivity_ViewBinding(StatisticsResidentActivity target) {
    // The decor view is the root of the search, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsResidentActivity_ViewBinding(final StatisticsResidentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw IllegalStateException when the id is absent or the view
    // has the wrong type, so a layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // The debouncing listener lets only the first of rapid repeated clicks through to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv' and method 'onViewClicked'");
    target.commonTitleTv = Utils.castView(view, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh layout get no listeners here, only a presence and type check.
    target.rvResident = Utils.findRequiredViewAsType(source, R.id.rv_resident, "field 'rvResident'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsResidentActivity target = this.target;
    // target is cleared before the fields, so any later unbind() call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.rvResident = null;
    target.refreshLayout = null;

    // Removing the listeners releases the anonymous classes, and with them the activity they
    // capture.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
