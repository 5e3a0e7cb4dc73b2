/*
 * Binds CarportApproveListActivity's screen. Five views are found and cast by id. The back icon
 * and the right-hand title text get debounced listeners that both forward to onViewClicked. The
 * plain title text, the RecyclerView and the refresh layout are bound without listeners. unbind
 * may run only once; it clears the five fields and the two listeners.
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
 * Binds CarportApproveListActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class CarportApproveListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private CarportApproveListActivity target;

  private View view2131296337;

  /**
   * Holds the right title text for unbind. The plain title text gets no listener, so it has no
   * such field.
   */
  private View view2131296340;

  @UiThread
  public CarportApproveListActivity_ViewBinding(CarportApproveListActivity target) {
    // The lookup starts at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarportApproveListActivity_ViewBinding(final CarportApproveListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming this field and method if the layout lacks the id or
    // holds a non-ImageView there.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // The right title text shares onViewClicked with the back icon, so the handler tells them
    // apart by the view argument.
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCarportApprove = Utils.findRequiredViewAsType(source, R.id.rv_carport_approve, "field 'rvCarportApprove'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarportApproveListActivity target = this.target;
    // Guards against a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.rvCarportApprove = null;
    target.refreshLayout = null;

    // Detaching stops clicks from reaching an unbound activity and drops each view's hold on it
    // through the captured listener.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
  }
}
