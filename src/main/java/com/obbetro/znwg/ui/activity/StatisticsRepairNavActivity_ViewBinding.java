/*
 * The constructor binds the title views with click listeners that call onViewClicked, then binds
 * the tab layout and the view pager without listeners. The two clickable views are kept here as
 * well as in the activity. unbind() then nulls the activity's four fields and uses those kept
 * views to remove the listeners.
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

/**
 * Binds StatisticsRepairNavActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class StatisticsRepairNavActivity_ViewBinding implements Unbinder {
  private StatisticsRepairNavActivity target;

  private View view2131296337;

  private View view2131296459;

  @UiThread
  public StatisticsRepairNavActivity_ViewBinding(StatisticsRepairNavActivity target) {
    // Searches under the window's decor view, so the content view has to be in place before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsRepairNavActivity_ViewBinding(final StatisticsRepairNavActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the field and method, and castView throws
    // if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // Both listeners forward to the same onViewClicked, which has to tell the back icon and the
    // title apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // XTabLayout and ViewPager are only checked for presence and type here; connecting them to
    // each other is left to the activity.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsRepairNavActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The kept views let the listeners come off even though the activity's fields are already
    // null.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
