/*
 * A ButterKnife view binding for ComplainDealActivity. It finds six required views by id under a
 * root view and assigns them to the activity's fields. The back icon and the right title text also
 * get debounced click listeners that forward to the activity's onClick. Those two views are kept
 * in fields so unbind can detach the listeners. It then clears every field, and calling unbind a
 * second time throws.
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

public class ComplainDealActivity_ViewBinding implements Unbinder {
  private ComplainDealActivity target;

  /**
   * Kept so unbind can remove the listener it sets on this view.
   */
  private View view2131296455;

  private View view2131296458;

  @UiThread
  public ComplainDealActivity_ViewBinding(ComplainDealActivity target) {
    // The decor view is the search root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainDealActivity_ViewBinding(final ComplainDealActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped first because the same View is needed both for the field cast and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onClick'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while the previous one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.complainRecycleView = Utils.findRequiredViewAsType(source, R.id.complain_recycle_view, "field 'complainRecycleView'", RecyclerView.class);
    target.complainRefreshView = Utils.findRequiredViewAsType(source, R.id.complain_refresh_view, "field 'complainRefreshView'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onClick'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainDealActivity target = this.target;
    // A repeat unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.complainRecycleView = null;
    target.complainRefreshView = null;
    target.commonTitleRightTv = null;
    target.commonTitleImg = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity along with
    // the view references.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
