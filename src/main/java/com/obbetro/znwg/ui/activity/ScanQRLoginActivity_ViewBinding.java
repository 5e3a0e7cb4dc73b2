/*
 * Binds the left title text, title, confirm text and cancel text of ScanQRLoginActivity from a
 * root view into the activity's fields. Clicks on the left title, confirm and cancel go to one
 * onViewClicked(View). There is no back icon here: the left title text takes that click slot.
 * unbind() nulls the four fields and detaches the three listeners whose views this class keeps.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds ScanQRLoginActivity's views and click handlers by id; ButterKnife.bind finds this class by
 * name. unbind() clears them and may run only once.
 */
public class ScanQRLoginActivity_ViewBinding implements Unbinder {
  private ScanQRLoginActivity target;

  /**
   * Holds the left title text only so unbind() can remove its listener. The next two fields do the
   * same for confirm and cancel.
   */
  private View view2131296338;

  private View view2131296714;

  private View view2131296708;

  @UiThread
  public ScanQRLoginActivity_ViewBinding(ScanQRLoginActivity target) {
    // Searches the whole window from the decor view. Calling it before the content view is set
    // makes each required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanQRLoginActivity_ViewBinding(final ScanQRLoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException quoting the field and method if the id is missing or the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.common_title_left_tv, "field 'commonTitleLeftTv' and method 'onViewClicked'");
    target.commonTitleLeftTv = Utils.castView(view, R.id.common_title_left_tv, "field 'commonTitleLeftTv'", TextView.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Confirm and cancel share this handler with the left title, so onViewClicked must branch
        // on p0's id. Because debouncing spans all these views, a tap on cancel right after
        // confirm is dropped until confirm's re-enable post runs.
        target.onViewClicked(p0);
      }
    });
    // The plain title text is not clickable, so it is only assigned here and nulled later.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131296708 = view;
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
    ScanQRLoginActivity target = this.target;
    // Nulling target before the other steps makes a repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleLeftTv = null;
    target.commonTitleTv = null;
    target.tvConfirm = null;
    target.tvCancel = null;

    // Detaching the listeners releases the activity reference each anonymous listener captured.
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
  }
}
