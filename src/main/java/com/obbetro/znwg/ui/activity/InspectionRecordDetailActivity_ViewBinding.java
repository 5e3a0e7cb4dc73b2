/*
 * Fills InspectionRecordDetailActivity's title, container layout, and route and point labels from
 * the view tree. It wires two click sources, the back icon and a save view, to
 * onViewClicked(View). The save view gets no field on the activity; only this binder holds it, so
 * unbind() can still detach its listener after clearing the five activity fields.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds InspectionRecordDetailActivity's views and click handlers by id; ButterKnife.bind finds
 * this class by name. unbind() clears them and may run only once.
 */
public class InspectionRecordDetailActivity_ViewBinding implements Unbinder {
  private InspectionRecordDetailActivity target;

  /**
   * Back-icon view, kept so unbind() can remove its listener.
   */
  private View view2131296337;

  /**
   * Save view; this binder holds no other reference to it, and unbind() uses it.
   */
  private View view2131296649;

  @UiThread
  public InspectionRecordDetailActivity_ViewBinding(InspectionRecordDetailActivity target) {
    // Requires the layout to be set, since lookups start at the decor view and throw on a missing
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionRecordDetailActivity_ViewBinding(final InspectionRecordDetailActivity target, View source) {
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
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
    // Only a method is bound here, so there is no castView step and the view stays a plain View.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.llContainer = null;
    target.tvRoute = null;
    target.tvPoint = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    // Without this field the save listener could not be removed, as the binder holds no other
    // reference to that view.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
