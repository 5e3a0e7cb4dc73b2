/*
 * Connects PunchRecordDetailActivity's title bar, employee header, shift times and punch info
 * fields to the views in its layout. Only the back arrow gets a click listener, and it forwards
 * the clicked view to onViewClicked(View). commonTitleRightTv is bound as a plain TextView with no
 * handler. Every lookup runs in the constructor, and unbind reverses them in two steps: first the
 * fields, then the listener.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds PunchRecordDetailActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class PunchRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which also uses it as the already-cleared marker.
   */
  private PunchRecordDetailActivity target;

  /**
   * The only clickable view, held so its listener can still be removed after the activity fields
   * are nulled.
   */
  private View view2131296337;

  @UiThread
  public PunchRecordDetailActivity_ViewBinding(PunchRecordDetailActivity target) {
    // The search starts at the decor view, so the activity's layout must already be inflated when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchRecordDetailActivity_ViewBinding(final PunchRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException carrying this description string, which names the
    // field and the method, and the binding stops partway.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // The clicked view is passed through, so the handler takes a View even though only one view
    // calls it in this screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // The right title text is found for display only. Taps on it reach no handler from this
    // binding.
    target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.llRest = Utils.findRequiredViewAsType(source, R.id.ll_rest, "field 'llRest'", LinearLayout.class);
    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The two punch time fields and their container are plain lookups. If any of them is missing,
    // the constructor throws before it returns.
    target.tvFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'tvFirstTime'", TextView.class);
    target.tvSecondTime = Utils.findRequiredViewAsType(source, R.id.tv_second_time, "field 'tvSecondTime'", TextView.class);
    target.llPunchInfo = Utils.findRequiredViewAsType(source, R.id.ll_punch_info, "field 'llPunchInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchRecordDetailActivity target = this.target;
    // Calling unbind twice throws here, before any field has been touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvArea = null;
    target.llRest = null;
    target.tvBegin = null;
    target.tvEnd = null;
    target.tvTime = null;
    target.tvFirstTime = null;
    target.tvSecondTime = null;
    target.llPunchInfo = null;

    // The listener is removed after the fields are nulled, through the handle this binding kept.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
  }
}
