/*
 * Binds the views of StatisticsRepairTodoActivity's layout into the activity's fields. It also
 * routes clicks on the back image and the right title text to the activity's onViewClicked. The
 * constructor looks up each required view under a source root and throws if one is missing or of
 * the wrong type. It keeps both clickable views so unbind can detach their listeners later. unbind
 * works once: it clears the target's fields and the two listeners, and a second call throws.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsRepairTodoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private StatisticsRepairTodoActivity target;

  /**
   * Back image view, held only so unbind can remove its click listener.
   */
  private View view2131296455;

  /**
   * Right title text view, held for the same reason as the back image.
   */
  private View view2131296458;

  @UiThread
  public StatisticsRepairTodoActivity_ViewBinding(StatisticsRepairTodoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsRepairTodoActivity_ViewBinding(final StatisticsRepairTodoActivity target,
                                                  View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
    target.rvRepair = Utils.findRequiredViewAsType(source, R.id.rv_repair, "field 'rvRepair'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsRepairTodoActivity target = this.target;
    // A null target means unbind already ran; throwing here stops the fields from being cleared a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.commonTitleImg = null;
    target.commonTitle = null;
    target.rvRepair = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so these
    // views no longer keep it reachable.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
  }
}
