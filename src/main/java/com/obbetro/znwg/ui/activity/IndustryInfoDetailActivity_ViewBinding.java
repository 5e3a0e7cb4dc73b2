/*
 * Connects the industry info detail activity's views to its fields, and sends clicks on the back
 * icon and on the title image to its onViewClicked method. After construction the activity can use
 * the title text, the web view and the refresh layout. The two clickable views are also kept here,
 * because unbind must later detach their listeners. unbind may run only once, and it clears both
 * the activity's fields and these references.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndustryInfoDetailActivity_ViewBinding implements Unbinder {
  private IndustryInfoDetailActivity target;

  private View commonTitleBackIvView;

  private View commonTitleImgView;

  @UiThread
  public IndustryInfoDetailActivity_ViewBinding(IndustryInfoDetailActivity target) {
    // Binding against the window's decor view lets every id in the activity's content be found, so
    // the layout must already be set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustryInfoDetailActivity_ViewBinding(final IndustryInfoDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing, naming both the
    // field and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // ButterKnife's debouncing listener drops a second click that arrives too soon after the
    // first, so onViewClicked is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.new_show_img_web, "field 'mWebView'", WebView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.news_refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg' and method 'onViewClicked'");
    target.commonTitleImg = Utils.castView(view, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    commonTitleImgView = view;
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
    IndustryInfoDetailActivity target = this.target;
    // A second call finds no target left to clear and is rejected with an exception rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.mWebView = null;
    target.refreshLayout = null;
    target.commonTitleImg = null;

    // Removing the listeners stops these views from holding a reference back to the activity
    // through the anonymous click handlers.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    commonTitleImgView.setOnClickListener(null);
    commonTitleImgView = null;
  }
}
