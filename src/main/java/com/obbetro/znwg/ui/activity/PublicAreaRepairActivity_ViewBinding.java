/*
 * Binds the repair activity's fields to views in its layout and wires the back icon click. The
 * one-argument constructor searches the window's decor view; the other looks up each id in the
 * given root. A required lookup throws if the id is absent or the view has the wrong type. unbind
 * reverses the binding and may be called only once.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.obbetro.znwg.R;

public class PublicAreaRepairActivity_ViewBinding implements Unbinder {
  private PublicAreaRepairActivity target;

  private View commonTitleBackIvView;

  @UiThread
  public PublicAreaRepairActivity_ViewBinding(PublicAreaRepairActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicAreaRepairActivity_ViewBinding(final PublicAreaRepairActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.vpRepair = Utils.findRequiredViewAsType(source, R.id.vp_repair, "field 'vpRepair'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabs'", XTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicAreaRepairActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.vpRepair = null;
    target.tabs = null;

    // Removing the listener drops the view's reference to the activity captured by the click
    // handler.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
  }
}
