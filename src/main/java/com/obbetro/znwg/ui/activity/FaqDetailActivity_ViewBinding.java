/*
 * Binds FaqDetailActivity's title bar and the web view that shows an answer. It routes the back
 * icon and the wv_back view to one onViewClicked(View), and the activity must decide between them
 * from the view it receives.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds FaqDetailActivity's views and click handlers by id; ButterKnife.bind finds this class by
 * name. unbind() clears them and may run only once.
 */
public class FaqDetailActivity_ViewBinding implements Unbinder {
  private FaqDetailActivity target;

  private View view2131296337;

  /**
   * Held only so unbind() can clear the wv_back listener, since the activity has no field for that
   * view.
   */
  private View view2131296839;

  @UiThread
  public FaqDetailActivity_ViewBinding(FaqDetailActivity target) {
    // Looks up views under the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaqDetailActivity_ViewBinding(final FaqDetailActivity target, View source) {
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
    // The web view is found under the id wv_content but stored in the field mWebView. A view of
    // another type under that id throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWebView'", WebView.class);
    // A click-only binding: there is no type check, and no field is set on the activity.
    view = Utils.findRequiredView(source, R.id.wv_back, "method 'onViewClicked'");
    view2131296839 = view;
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
    FaqDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that calling unbind() twice throws.
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.mWebView = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296839.setOnClickListener(null);
    view2131296839 = null;
  }
}
