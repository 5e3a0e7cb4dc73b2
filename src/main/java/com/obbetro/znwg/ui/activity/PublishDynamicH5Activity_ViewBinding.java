/*
 * Fills PublishDynamicH5Activity's back arrow, title and web view fields from its layout and sends
 * back-arrow clicks to onViewClicked(). The constructor does every lookup at once and stops at the
 * first id it cannot find. unbind undoes the work and may run only once.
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
import com.obbetro.znwg.view.ProgressWebView;

public class PublishDynamicH5Activity_ViewBinding implements Unbinder {
  private PublishDynamicH5Activity target;

  /**
   * Holds the back arrow so unbind can remove its listener after the activity's own field has been
   * nulled.
   */
  private View view2131296337;

  @UiThread
  public PublishDynamicH5Activity_ViewBinding(PublishDynamicH5Activity target) {
    // Searches from the window's decor view, which contains the whole content layout, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicH5Activity_ViewBinding(final PublishDynamicH5Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls onViewClicked, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.progress_webview, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicH5Activity target = this.target;
    // A second call finds target already null and throws before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.mWebView = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
