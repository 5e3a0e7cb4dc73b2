/*
 * Binds CommunityDnamicActivity's title bar and list. The back icon and the title image get
 * debounced listeners routed to onViewClicked. The title text, the RecyclerView and the refresh
 * layout are plain lookups. The two clickable views are remembered here so unbind can remove their
 * listeners after it nulls the activity's five fields.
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

/**
 * Binds CommunityDnamicActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class CommunityDnamicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which treats null as already unbound.
   */
  private CommunityDnamicActivity target;

  private View view2131296337;

  /**
   * Keeps the title image so its listener can be removed in unbind.
   */
  private View view2131296457;

  @UiThread
  public CommunityDnamicActivity_ViewBinding(CommunityDnamicActivity target) {
    // Resolves views from the decor view, which needs the content view set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityDnamicActivity_ViewBinding(final CommunityDnamicActivity target, View source) {
    this.target = target;

    View view;
    // The debounced listener ignores a second tap until the task posted after the first has run,
    // so onViewClicked is not called twice for one double tap.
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
    // commonTitleImg is cast to ImageView, so castView throws if common_title_img has another type
    // in the layout.
    view = Utils.findRequiredView(source, R.id.common_title_img, "field 'commonTitleImg' and method 'onViewClicked'");
    target.commonTitleImg = Utils.castView(view, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and refresh container get no listener from this binding.
    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityDnamicActivity target = this.target;
    // The local copy lets the method keep working after this.target is nulled, and the null check
    // makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.rvDynamic = null;
    target.refreshLayout = null;

    // Each listener captures the activity, so it is removed before the view fields are dropped.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
  }
}
