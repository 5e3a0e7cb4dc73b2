/*
 * Fills PunchPositionActivity's five view fields from its layout and makes the back arrow call
 * onViewClicked() with no argument, which matches that method's signature. unbind nulls the fields
 * and detaches the listener, and it throws if called a second time.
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

public class PunchPositionActivity_ViewBinding implements Unbinder {
  private PunchPositionActivity target;

  /**
   * Holds the back arrow so unbind can clear its listener after the activity's field is already
   * null.
   */
  private View view2131296337;

  @UiThread
  public PunchPositionActivity_ViewBinding(PunchPositionActivity target) {
    // Because the search starts at the decor view, this constructor works only after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchPositionActivity_ViewBinding(final PunchPositionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // The debounce drops repeat taps that arrive before the posted re-enable runs, so finish is
    // requested once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // tvTitle, tvLocation and tvHint are all required even though initView may later hide the
    // first two. A view set to GONE stays in the hierarchy, so the lookup still succeeds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchPositionActivity target = this.target;
    // A repeated call throws here while every field is still untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvTitle = null;
    target.tvLocation = null;
    target.tvHint = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
