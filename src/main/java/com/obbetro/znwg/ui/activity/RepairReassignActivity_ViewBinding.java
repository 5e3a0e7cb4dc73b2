/*
 * Connects RepairReassignActivity's view fields to the views in its layout and sends taps on five
 * of them to the activity's onViewClicked. The constructor looks up each view by id, casts it to
 * its field type, and for the clickable ones keeps a reference so the listener can be removed
 * later. unbind clears the activity's fields and those listeners, and it may run only once per
 * binding.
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

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;

public class RepairReassignActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the binding as already cleared.
   */
  private RepairReassignActivity target;

  /**
   * The five clickable views are kept here only so unbind can remove their listeners.
   */
  private View commonTitleBackIvView;
  private View commonTitleRightTvView;
  private View llPrincipalView;
  private View llFinishTimeView;
  private View ivPhoneView;

  /**
   * Binds against the window's decor view, so every id must be present in the content set before
   * binding.
   */
  @UiThread
  public RepairReassignActivity_ViewBinding(RepairReassignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails at once, with the field name from the description string, if the id is
   * missing from source or the view has another type. Views that are clicked are looked up, stored
   * in their field and given a listener.
   */
  @UiThread
  public RepairReassignActivity_ViewBinding(final RepairReassignActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // The debouncing listener ignores a second click that arrives before the first one is done, so
    // a fast double tap on submit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    commonTitleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields without a click handler are bound with one typed lookup and keep no separate view
    // reference.
    target.bgaPhotos = Utils.findRequiredViewAsType(source, R.id.bga_photos, "field 'bgaPhotos'", BGANinePhotoLayout.class);
    // Bound as a plain View, since the activity only changes its visibility.
    target.bgaMarker = Utils.findRequiredView(source, R.id.bga_marker, "field 'bgaMarker'");
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_principal, "field 'llPrincipal' and method 'onViewClicked'");
    target.llPrincipal = Utils.castView(view, R.id.ll_principal, "field 'llPrincipal'", LinearLayout.class);
    llPrincipalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeFinish = Utils.findRequiredViewAsType(source, R.id.tv_time_Finish, "field 'tvTimeFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish_time, "field 'llFinishTime' and method 'onViewClicked'");
    target.llFinishTime = Utils.castView(view, R.id.ll_finish_time, "field 'llFinishTime'", LinearLayout.class);
    llFinishTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvDetailsRepairType = Utils.findRequiredViewAsType(source, R.id.tv_details_repair_type, "field 'tvDetailsRepairType'", TextView.class);
    target.tvDetailsStartTime = Utils.findRequiredViewAsType(source, R.id.tv_details_start_time, "field 'tvDetailsStartTime'", TextView.class);
    target.personDetailsStartTimeLl = Utils.findRequiredViewAsType(source, R.id.person_details_start_time_ll, "field 'personDetailsStartTimeLl'", LinearLayout.class);
    target.tvDetailsEndTime = Utils.findRequiredViewAsType(source, R.id.tv_details_end_time, "field 'tvDetailsEndTime'", TextView.class);
    target.personDetailsEndTimeLl = Utils.findRequiredViewAsType(source, R.id.person_details_end_time_ll, "field 'personDetailsEndTimeLl'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFinnishTime = Utils.findRequiredViewAsType(source, R.id.ll_finnish_time, "field 'llFinnishTime'", LinearLayout.class);
    target.tvDetailsRepairAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_repair_address, "field 'tvDetailsRepairAddress'", TextView.class);
    target.llDetailsRepairAddress = Utils.findRequiredViewAsType(source, R.id.ll_details_repair_address, "field 'llDetailsRepairAddress'", LinearLayout.class);
    target.detailsRepairAddressView = Utils.findRequiredView(source, R.id.details_repair_address_view, "field 'detailsRepairAddressView'");
  }

  /**
   * Clears every bound field and removes the five click listeners so the views no longer point
   * back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    RepairReassignActivity target = this.target;
    // A second call throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call that fails partway still counts as done.
    this.target = null;

    // The activity's fields are null after this, so any use of them after unbind fails.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.bgaPhotos = null;
    target.bgaMarker = null;
    target.tvPrincipal = null;
    target.llPrincipal = null;
    target.tvTimeFinish = null;
    target.llFinishTime = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvFinishTime = null;
    target.tvDetailsRepairType = null;
    target.tvDetailsStartTime = null;
    target.personDetailsStartTimeLl = null;
    target.tvDetailsEndTime = null;
    target.personDetailsEndTimeLl = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.llFinnishTime = null;
    target.tvDetailsRepairAddress = null;
    target.llDetailsRepairAddress = null;
    target.detailsRepairAddressView = null;

    // Listeners are removed through the stored views, because the activity fields that point to
    // the same views are already null.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    commonTitleRightTvView.setOnClickListener(null);
    commonTitleRightTvView = null;
    llPrincipalView.setOnClickListener(null);
    llPrincipalView = null;
    llFinishTimeView.setOnClickListener(null);
    llFinishTimeView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
