/*
 * The constructor binds nine views of SwitchCommunityctivity. Only two of them get click
 * listeners, the back icon and the current-community row, and both call onViewClicked. Unlike the
 * statistics screens, the title text here is looked up without a listener. The two clickable views
 * are also stored in this object. unbind() can then remove their listeners after nulling the
 * activity's fields, and a second unbind() throws.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds SwitchCommunityctivity's views and click handlers by id; ButterKnife.bind finds this class
 * by name. unbind() clears them and may run only once.
 */
public class SwitchCommunityctivity_ViewBinding implements Unbinder {
  private SwitchCommunityctivity target;

  private View view2131296337;

  private View view2131296512;

  @UiThread
  public SwitchCommunityctivity_ViewBinding(SwitchCommunityctivity target) {
    // Uses the window's decor view as the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchCommunityctivity_ViewBinding(final SwitchCommunityctivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups like this one only check that the id exists and the view is a TextView.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNoCommunity = Utils.findRequiredViewAsType(source, R.id.tv_no_community, "field 'tvNoCommunity'", TextView.class);
    // The current-community row must be a LinearLayout; its clicks also reach onViewClicked, which
    // receives the row as its argument.
    view = Utils.findRequiredView(source, R.id.ll_current_community, "field 'llCurrentCommunity' and method 'onViewClicked'");
    target.llCurrentCommunity = Utils.castView(view, R.id.ll_current_community, "field 'llCurrentCommunity'", LinearLayout.class);
    view2131296512 = view;
    // Debouncing drops clicks that come in before the listener's posted reset, so a fast double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCommunity = Utils.findRequiredViewAsType(source, R.id.rv_community, "field 'rvCommunity'", RecyclerView.class);
    // The field name llNoommunity is used exactly as declared in the activity.
    target.llNoommunity = Utils.findRequiredViewAsType(source, R.id.ll_no_community, "field 'llNoommunity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchCommunityctivity target = this.target;
    // Reading target into a local and clearing the field first makes a repeat call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvNoCommunity = null;
    target.llCurrentCommunity = null;
    target.rvCommunity = null;
    target.llNoommunity = null;

    // Both kept views get their listeners removed so no anonymous class still holds the activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
