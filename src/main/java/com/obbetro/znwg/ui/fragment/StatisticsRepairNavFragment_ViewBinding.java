/*
 * Binds two required views, the rv_repair RecyclerView and the refreshLayout SmartRefreshLayout,
 * from the root passed in to the fragment's fields, with no listeners; unbind() reverses this.
 */
package com.obbetro.znwg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds StatisticsRepairNavFragment's views by id; ButterKnife.bind finds this class by name.
 * unbind() clears them and may run only once.
 */
public class StatisticsRepairNavFragment_ViewBinding implements Unbinder {
  private StatisticsRepairNavFragment target;

  /**
   * Both lookups run on the main thread against the inflated root, and a layout lacking either id
   * fails here with an exception.
   */
  @UiThread
  public StatisticsRepairNavFragment_ViewBinding(StatisticsRepairNavFragment target, View source) {
    this.target = target;

    target.rvRepair = Utils.findRequiredViewAsType(source, R.id.rv_repair, "field 'rvRepair'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsRepairNavFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only these two fields were written, so nulling them fully releases the views.
    target.rvRepair = null;
    target.refreshLayout = null;
  }
}
