/*
 * Connects PunchInActivity's title bar, punch panels, employee info and shift-time fields to the
 * views in its layout. Six of those views are made clickable: the back arrow, the right title
 * text, the reason detail, the punch button, the range text and the time picker text. All six call
 * the one handler onViewClicked(View), which receives the clicked view as its argument. The
 * constructor must run after the activity's content view is set, and unbind must run once at most,
 * after which the activity holds no view references.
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
 * Binds PunchInActivity's views and click handlers by id; ButterKnife.bind finds this class by
 * name. unbind() clears them and may run only once.
 */
public class PunchInActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null value means the bindings were already
   * released.
   */
  private PunchInActivity target;

  /**
   * Each of the six view fields keeps one clickable view. unbind nulls the activity's fields
   * before it detaches the listeners, so it needs these separate handles to reach the views.
   */
  private View view2131296337;

  private View view2131296340;

  private View view2131296777;

  private View view2131296528;

  private View view2131296773;

  private View view2131296799;

  @UiThread
  public PunchInActivity_ViewBinding(PunchInActivity target) {
    // Uses the decor view as the search root, so every id in the content layout is reachable, but
    // only once setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PunchInActivity_ViewBinding(final PunchInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the layout has no view with this id, and
    // its message includes the field-and-method text given here. castView throws as well if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // Each clickable view passes p0, the view that was clicked, so the shared onViewClicked can
    // tell which of the six fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call because they need no listener.
    target.tvPunchType = Utils.findRequiredViewAsType(source, R.id.tv_punch_type, "field 'tvPunchType'", TextView.class);
    target.tvPunchTime = Utils.findRequiredViewAsType(source, R.id.tv_punch_time, "field 'tvPunchTime'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason_detail, "field 'tvReasonDetail' and method 'onViewClicked'");
    target.tvReasonDetail = Utils.castView(view, R.id.tv_reason_detail, "field 'tvReasonDetail'", TextView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listener is set on the whole LinearLayout rather than on a child, so the entire punch
    // area responds to taps.
    view = Utils.findRequiredView(source, R.id.ll_punch_in, "field 'llPunchIn' and method 'onViewClicked'");
    target.llPunchIn = Utils.castView(view, R.id.ll_punch_in, "field 'llPunchIn'", LinearLayout.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.llRest = Utils.findRequiredViewAsType(source, R.id.ll_rest, "field 'llRest'", LinearLayout.class);
    target.llPunch = Utils.findRequiredViewAsType(source, R.id.ll_punch, "field 'llPunch'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    // The range text is clickable as well as displayed, so it gets the same find, cast, store and
    // listen sequence as the other five clickable views.
    view = Utils.findRequiredView(source, R.id.tv_punch_range, "field 'tvPunchRange' and method 'onViewClicked'");
    target.tvPunchRange = Utils.castView(view, R.id.tv_punch_range, "field 'tvPunchRange'", TextView.class);
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_time, "field 'tvSelectTime' and method 'onViewClicked'");
    target.tvSelectTime = Utils.castView(view, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    view2131296799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields are display-only, but a missing id among them still aborts the whole
    // binding partway through.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'tvFirstTime'", TextView.class);
    target.tvSecondTime = Utils.findRequiredViewAsType(source, R.id.tv_second_time, "field 'tvSecondTime'", TextView.class);
    target.llPunchInfo = Utils.findRequiredViewAsType(source, R.id.ll_punch_info, "field 'llPunchInfo'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PunchInActivity target = this.target;
    // unbind is one-shot: a repeated call throws here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first so a destroyed activity no longer references its
    // views. The listeners are removed afterwards through the handles kept in this binding.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.tvPunchType = null;
    target.tvPunchTime = null;
    target.tvReason = null;
    target.tvReasonDetail = null;
    target.llPunchIn = null;
    target.tvHint = null;
    target.llRest = null;
    target.llPunch = null;
    target.ivHeader = null;
    target.tvPunchRange = null;
    target.tvSelectTime = null;
    target.tvName = null;
    target.tvJob = null;
    target.tvArea = null;
    target.tvFirstTime = null;
    target.tvSecondTime = null;
    target.llPunchInfo = null;
    target.llReason = null;
    target.tvBegin = null;
    target.tvEnd = null;

    // Clearing the listener releases the anonymous class that captured target, so the views stop
    // keeping the activity reachable.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296799.setOnClickListener(null);
    view2131296799 = null;
  }
}
