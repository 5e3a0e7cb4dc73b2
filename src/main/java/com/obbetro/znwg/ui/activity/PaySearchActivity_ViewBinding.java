/*
 * Binds the payment search form's back icon, title, start and finish time fields, type picker,
 * building, unit and room pickers, and confirm text into PaySearchActivity's fields. Eight views
 * get debouncing listeners that all forward to onViewClicked(View); the title is the only lookup
 * without one. The constructor throws at the first missing or mistyped view. unbind nulls nine
 * activity fields and detaches the eight listeners through the view fields kept here.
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
 * Binds PaySearchActivity's views and click handlers by id; ButterKnife.bind finds this class by
 * name. unbind() clears them and may run only once.
 */
public class PaySearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared as unbind starts; a null value marks the binding as released.
   */
  private PaySearchActivity target;

  /**
   * Eight view fields, one per listener, exist so unbind can detach every listener after the
   * activity's fields are cleared.
   */
  private View view2131296337;

  private View view2131296802;

  private View view2131296735;

  private View view2131296800;

  private View view2131296706;

  private View view2131296812;

  private View view2131296794;

  private View view2131296714;

  /**
   * Uses the window's decor view as search root, so the form layout must already be set.
   */
  @UiThread
  public PaySearchActivity_ViewBinding(PaySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySearchActivity_ViewBinding(final PaySearchActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast, stored in the activity and kept here, so its field
    // and its listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // The debouncing listener drops repeat taps until its re-enable step has run on the main
    // thread, so a double tap on a picker opens it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131296802 = view;
    // All eight handlers share onViewClicked(View), so the activity must branch on the tapped view
    // to tell the time, type, location and confirm controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_time, "field 'tvFinishTime' and method 'onViewClicked'");
    target.tvFinishTime = Utils.castView(view, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_type, "field 'tvSelectType' and method 'onViewClicked'");
    target.tvSelectType = Utils.castView(view, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    view2131296800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_building_num, "field 'tvBuildingNum' and method 'onViewClicked'");
    target.tvBuildingNum = Utils.castView(view, R.id.tv_building_num, "field 'tvBuildingNum'", TextView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unit_num, "field 'tvUnitNum' and method 'onViewClicked'");
    target.tvUnitNum = Utils.castView(view, R.id.tv_unit_num, "field 'tvUnitNum'", TextView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_room_num, "field 'tvRoomNum' and method 'onViewClicked'");
    target.tvRoomNum = Utils.castView(view, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    view2131296794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm view is bound last, but each lookup is independent, so the order has no effect
    // on which views are found.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySearchActivity target = this.target;
    // The local copy taken first lets the nine fields be nulled after this.target is cleared; a
    // second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvStartTime = null;
    target.tvFinishTime = null;
    target.tvSelectType = null;
    target.tvBuildingNum = null;
    target.tvUnitNum = null;
    target.tvRoomNum = null;
    target.tvConfirm = null;

    // Each listener captures the activity, so removing all eight keeps late clicks from reaching
    // an unbound screen.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296794.setOnClickListener(null);
    view2131296794 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
