/*
 * Fills the four view fields of TablayoutSelectActivity from the inflated layout and clears them
 * again on unbind. Unlike the bindings that wire clicks, it installs no listeners, so unbind only
 * nulls fields; the activity sets its own back-icon listener after binding.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obbetro.znwg.R;

public class TablayoutSelectActivity_ViewBinding implements Unbinder {
  private TablayoutSelectActivity target;

  @UiThread
  public TablayoutSelectActivity_ViewBinding(TablayoutSelectActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TablayoutSelectActivity_ViewBinding(TablayoutSelectActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, so a mismatched
    // layout fails at bind time rather than leaving a null field.
    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TablayoutSelectActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
