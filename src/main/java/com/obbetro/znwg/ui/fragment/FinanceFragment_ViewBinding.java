/*
 * Connects FinanceFragment's five view fields to views found by id in the inflated root, and
 * clears them again. The constructor looks up each id and casts it to the field type, failing if a
 * view is missing or has the wrong type. unbind nulls the same five fields and can succeed only
 * once per binding.
 */
package com.obbetro.znwg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obbetro.znwg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FinanceFragment_ViewBinding implements Unbinder {
  private FinanceFragment target;

  @UiThread
  public FinanceFragment_ViewBinding(FinanceFragment target, View source) {
    this.target = target;

    target.financeSearchIv = Utils.findRequiredViewAsType(source, R.id.finance_search_iv, "field 'financeSearchIv'", ImageView.class);
    target.financeCollectTv = Utils.findRequiredViewAsType(source, R.id.finance_collect_tv, "field 'financeCollectTv'", TextView.class);
    target.financeTabs = Utils.findRequiredViewAsType(source, R.id.finance_tabs, "field 'financeTabs'", XTabLayout.class);
    target.financeRecycleView = Utils.findRequiredViewAsType(source, R.id.finance_recycle_view, "field 'financeRecycleView'", RecyclerView.class);
    target.financeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.finance_refreshLayout, "field 'financeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.financeSearchIv = null;
    target.financeCollectTv = null;
    target.financeTabs = null;
    target.financeRecycleView = null;
    target.financeRefreshLayout = null;
  }
}
