/*
 * The constructor finds every view by id under the source view and writes it into the activity.
 * Only the back icon and the title text get listeners, and both route to onViewClicked. The five
 * detail text views are plain lookups that only need to exist and be TextViews. unbind() nulls all
 * seven fields and removes both listeners, using the two views kept here.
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

/**
 * Binds StatisticsCarDetailActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class StatisticsCarDetailActivity_ViewBinding implements Unbinder {
  private StatisticsCarDetailActivity target;

  private View view2131296337;

  private View view2131296459;

  @UiThread
  public StatisticsCarDetailActivity_ViewBinding(StatisticsCarDetailActivity target) {
    // Uses the window's decor view as the root, so it only works after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StatisticsCarDetailActivity_ViewBinding(final StatisticsCarDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails fast with IllegalStateException, and the message names the field, so a
    // layout and this binding that have drifted apart show up at bind time.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // Both click listeners capture the final target, which is why unbind() has to remove them.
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
    // findRequiredViewAsType combines the lookup and the type check, and it throws if the view is
    // missing or is not a TextView.
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAreaNum = Utils.findRequiredViewAsType(source, R.id.tv_area_num, "field 'tvAreaNum'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsCarDetailActivity target = this.target;
    // Guards against a second unbind(): target is read into a local, checked, and then cleared
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvCommunityName = null;
    target.tvAddress = null;
    target.tvArea = null;
    target.tvAreaNum = null;
    target.tvLocation = null;

    // The listener views are kept in this object because the activity's copies were nulled just
    // above.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
