/*
 * Binds the house-detail activity's views to its fields and routes clicks on the back icon and
 * title to onViewClicked. unbind undoes all of this. The constructor looks up each view by id
 * inside a source view. unbind clears the fields and removes the two click listeners, and it may
 * run only once per binding.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class StatisticsHouseDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private StatisticsHouseDetailActivity target;

  /**
   * The back-icon view, kept so that unbind can detach its click listener.
   */
  private View view2131296455;

  /**
   * The title view, kept so that unbind can detach its click listener.
   */
  private View view2131296459;

  @UiThread
  public StatisticsHouseDetailActivity_ViewBinding(StatisticsHouseDetailActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the layout set by
    // setContentView are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsHouseDetailActivity_ViewBinding(final StatisticsHouseDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and this text names the field and method that
    // need the view.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // The debouncing listener ignores a rapid repeat tap, so onViewClicked is not called twice for
    // one gesture.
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
    // These views need only their field, so lookup and cast happen in one call; a missing view or
    // a wrong type fails here.
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvHouseNum = Utils.findRequiredViewAsType(source, R.id.tv_house_num, "field 'tvHouseNum'", TextView.class);
    target.tvHouseArea = Utils.findRequiredViewAsType(source, R.id.tv_house_area, "field 'tvHouseArea'", TextView.class);
    target.tvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'tvHouseType'", TextView.class);
    target.tvHouseOrientation = Utils.findRequiredViewAsType(source, R.id.tv_house_orientation, "field 'tvHouseOrientation'", TextView.class);
    target.tvHouseDecorate = Utils.findRequiredViewAsType(source, R.id.tv_house_decorate, "field 'tvHouseDecorate'", TextView.class);
    target.tvHouseFloor = Utils.findRequiredViewAsType(source, R.id.tv_house_floor, "field 'tvHouseFloor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsHouseDetailActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be released while the activity object still exists.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvCommunityName = null;
    target.tvAddress = null;
    target.tvHouseNum = null;
    target.tvHouseArea = null;
    target.tvHouseType = null;
    target.tvHouseOrientation = null;
    target.tvHouseDecorate = null;
    target.tvHouseFloor = null;

    // Removing the listeners drops their references to the activity.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
