/*
 * Fills InspectionDetailActivity's title bar, its route, name and time labels, and its process
 * list from the view tree. Taps on the back icon and on a title image both go to
 * onViewClicked(View) with the tapped view. unbind() clears the seven fields and both listeners.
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

/**
 * Binds InspectionDetailActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class InspectionDetailActivity_ViewBinding implements Unbinder {
  private InspectionDetailActivity target;

  /**
   * Back-icon view, held so unbind() can remove its listener.
   */
  private View view2131296337;

  /**
   * Title image view, held for the same reason.
   */
  private View view2131296457;

  @UiThread
  public InspectionDetailActivity_ViewBinding(InspectionDetailActivity target) {
    // Binding from the decor view requires the content view to be in place; otherwise
    // findRequiredView throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionDetailActivity_ViewBinding(final InspectionDetailActivity target, View source) {
    this.target = target;

    View view;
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
    // The title image uses the find-then-cast pattern because the raw view also receives the
    // listener; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg' and method 'onViewClicked'");
    target.commonTitleImg = Utils.castView(view, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The four display views get no listeners, so none of them needs a separate View field here.
    target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.tvRoute = null;
    target.tvName = null;
    target.tvTime = null;
    target.rvProcess = null;

    // Both listeners capture the activity, so removing them here releases it from the view tree.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
