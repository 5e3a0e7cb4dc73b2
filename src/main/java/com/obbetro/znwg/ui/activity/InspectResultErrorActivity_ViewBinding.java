/*
 * ButterKnife view binding for InspectResultErrorActivity. The constructor looks up the back
 * button and title in the activity's decor view, assigns them to the target's fields and routes
 * back-button clicks to onViewClicked. unbind clears those fields and the listener, and may be
 * called only once.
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

public class InspectResultErrorActivity_ViewBinding implements Unbinder {
  private InspectResultErrorActivity target;

  /**
   * Keeps the back button so unbind can remove the listener set here.
   */
  private View view2131296455;

  @UiThread
  public InspectResultErrorActivity_ViewBinding(InspectResultErrorActivity target) {
    // With no source view given, the lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectResultErrorActivity_ViewBinding(final InspectResultErrorActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // A DebouncingOnClickListener ignores further clicks that come in right after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectResultErrorActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;

    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}
