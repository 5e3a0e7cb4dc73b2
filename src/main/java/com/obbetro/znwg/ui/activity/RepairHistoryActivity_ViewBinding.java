/*
 * Finds the back icon, title text, history list and refresh layout of RepairHistoryActivity under
 * a root view and stores them in the activity's fields. Clicks on the back icon and on the title
 * are routed to onViewClicked(View). The constructor performs every lookup in sequence. unbind()
 * then clears those fields and removes the two listeners it tracked, which releases the activity
 * from both the binding and the views.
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
 * Binds RepairHistoryActivity's views and click handlers by id; ButterKnife.bind finds this class
 * by name. unbind() clears them and may run only once.
 */
public class RepairHistoryActivity_ViewBinding implements Unbinder {
  private RepairHistoryActivity target;

  /**
   * Tracks the back icon only so its listener can be removed in unbind(). The next field plays the
   * same role for the title text.
   */
  private View view2131296337;

  private View view2131296459;

  @UiThread
  public RepairHistoryActivity_ViewBinding(RepairHistoryActivity target) {
    // Uses the decor view as the root, which only works once the activity's content view exists.
    // Before that, each required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairHistoryActivity_ViewBinding(final RepairHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws IllegalStateException with the quoted description.
    // Any assignments made before that point remain on the activity.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back icon and the title share onViewClicked, which must switch on p0's id.
        // Debouncing ignores a second click on any debounced view until the first one's re-enable
        // post has run.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv' and method 'onViewClicked'");
    target.commonTitleTv = Utils.castView(view, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvHistory and refreshLayout are fetched and cast together and have no click wiring, so
    // unbind() only nulls them.
    target.rvRepairHistory = Utils.findRequiredViewAsType(source, R.id.rv_repair_history, "field 'rvRepairHistory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairHistoryActivity target = this.target;
    // A second unbind() reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.rvRepairHistory = null;
    target.refreshLayout = null;

    // Clearing the listeners drops the captured activity reference each listener holds.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
