/*
 * Fills InspectionScanSubmitActivity's title bar, container layout, route and point labels and a
 * confirm button from the view tree. Three views take clicks: the back icon, the right-hand title
 * text and the confirm view. All three pass the tapped view to onViewClicked(View). unbind() nulls
 * the eight activity fields and then detaches the three listeners through the views kept here.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds InspectionScanSubmitActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class InspectionScanSubmitActivity_ViewBinding implements Unbinder {
  private InspectionScanSubmitActivity target;

  /**
   * Back-icon view, held so unbind() can detach its listener.
   */
  private View view2131296337;

  /**
   * Right-hand title text view, held likewise.
   */
  private View view2131296340;

  /**
   * Confirm view, held likewise.
   */
  private View view2131296714;

  @UiThread
  public InspectionScanSubmitActivity_ViewBinding(InspectionScanSubmitActivity target) {
    // Binding from the decor view means the content view must already be set. If any of the eight
    // required ids is missing, the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectionScanSubmitActivity_ViewBinding(final InspectionScanSubmitActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title layout, the container and the labels are bound with one typed lookup each because
    // none of them needs a listener.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The description string names both the field and the handler, so a missing tv_confirm id
    // reports both.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296714 = view;
    // All three listeners use the same debounced path, so a tap is ignored until the re-enable
    // posted after the previous tap has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectionScanSubmitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.commonTitle = null;
    target.llContainer = null;
    target.tvConfirm = null;
    target.tvRoute = null;
    target.tvPoint = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
