/*
 * Fills InspectHistoryDetailActivity's read-only detail screen: title, type, name, time, result
 * and person labels plus an image. The back icon and the image are the only clickable views, and
 * both forward the tapped view to onViewClicked(View). unbind() nulls all eight fields, detaches
 * both listeners, and throws if it has already been called.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds InspectHistoryDetailActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class InspectHistoryDetailActivity_ViewBinding implements Unbinder {
  private InspectHistoryDetailActivity target;

  /**
   * Back-icon view, retained so unbind() can detach its listener.
   */
  private View view2131296337;

  /**
   * Image view, retained for the same reason; it is both a displayed field and a click source.
   */
  private View view2131296462;

  @UiThread
  public InspectHistoryDetailActivity_ViewBinding(InspectHistoryDetailActivity target) {
    // The single-argument form binds from the decor view, so the layout must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectHistoryDetailActivity_ViewBinding(final InspectHistoryDetailActivity target, View source) {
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
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    // Found as a plain View first so the same reference can be cast into ivImage and given the
    // listener. The description mentions both the field and the method, so the error for a missing
    // id names both uses.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvType = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvResult = null;
    target.ivImage = null;
    target.tvPerson = null;

    // Removes the listener, which captures the activity, from each clickable view.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
