/*
 * Looks up the home screen's views inside a source view and stores them in the fields of a
 * HomeFragment target. It also sends clicks on the left title text and the title image to
 * target.onViewClicked through debounced listeners. The constructor does every lookup and must run
 * on the UI thread. unbind nulls the target's view fields and detaches both listeners, and it
 * works only once.
 */
package com.obbetro.znwg.ui.fragment;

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
import com.obbetro.znwg.view.CircleImageView;
import com.obbetro.znwg.view.ShowAllItemGridView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Keeps the left title view after construction so unbind can remove its click listener.
   */
  private View view2131296457;

  /**
   * Keeps the title image view for the same reason, so unbind can remove its click listener.
   */
  private View view2131296456;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The plain View is kept because one object is needed both for the typed field and for the
    // listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.common_title_left_tv, "field 'leftTv' and method 'onViewClicked'");
    target.leftTv = Utils.castView(view, R.id.common_title_left_tv, "field 'leftTv'", TextView.class);
    view2131296457 = view;
    // DebouncingOnClickListener drops repeated rapid clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.current_date_tv = Utils.findRequiredViewAsType(source, R.id.current_date_tv, "field 'current_date_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_img, "field 'titleRightIv' and method 'onViewClicked'");
    target.titleRightIv = Utils.castView(view, R.id.common_title_img, "field 'titleRightIv'", ImageView.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.propertyStatusBarTv = Utils.findRequiredViewAsType(source, R.id.property_status_bar_tv1, "field 'propertyStatusBarTv'", TextView.class);
    target.gridViewTop = Utils.findRequiredViewAsType(source, R.id.gridViewTop, "field 'gridViewTop'", ShowAllItemGridView.class);
    target.gridViewBottom = Utils.findRequiredViewAsType(source, R.id.gridViewBottom, "field 'gridViewBottom'", ShowAllItemGridView.class);
    target.llDataStatistics = Utils.findRequiredViewAsType(source, R.id.ll_data_statistics, "field 'llDataStatistics'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled below, so a second unbind call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleTv = null;
    target.ivUserHeader = null;
    target.tvUserName = null;
    target.leftTv = null;
    target.current_date_tv = null;
    target.titleRightIv = null;
    target.propertyStatusBarTv = null;
    target.gridViewTop = null;
    target.gridViewBottom = null;
    target.llDataStatistics = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the old target.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
