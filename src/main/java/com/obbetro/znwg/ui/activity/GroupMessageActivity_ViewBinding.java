/*
 * Binds GroupMessageActivity's annotated fields and its back-button click handler to the layout
 * views, and undoes both in unbind. The back image is looked up once, cast for its field and also
 * kept in view2131296455 so that unbind can detach its listener. Clicks reach target.onClick
 * through DebouncingOnClickListener. Calling unbind a second time throws.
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

public class GroupMessageActivity_ViewBinding implements Unbinder {
  private GroupMessageActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View view2131296455;

  @UiThread
  public GroupMessageActivity_ViewBinding(GroupMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupMessageActivity_ViewBinding(final GroupMessageActivity target, View source) {
    this.target = target;

    View view;
    // The failure message names both the field and the method because this one view serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onClick'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.groupRecyclerView = Utils.findRequiredViewAsType(source, R.id.group_recycler_view, "field 'groupRecyclerView'", RecyclerView.class);
    target.groupRefresh = Utils.findRequiredViewAsType(source, R.id.group_refresh, "field 'groupRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.groupRecyclerView = null;
    target.groupRefresh = null;

    // Detaching the listener drops the anonymous object that still holds the activity through
    // target.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}
