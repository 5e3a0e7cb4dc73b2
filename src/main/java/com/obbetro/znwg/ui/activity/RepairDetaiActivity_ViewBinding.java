/*
 * Connects RepairDetaiActivity's annotated fields to the views in its layout and sends clicks on
 * the back, receipt, reassign and phone views to onViewClicked. The constructor looks up each view
 * by id, checks its type and assigns it to the activity's field. unbind later clears those fields
 * and detaches the four listeners. The layout must already be set, which initView ensures by
 * calling ButterKnife.bind after setContentView.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;

public class RepairDetaiActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private RepairDetaiActivity target;

  /**
   * These four views are kept here only so that unbind can remove their click listeners.
   */
  private View commonTitleBackIvView;
  private View tvReceiptView;
  private View tvReassignView;
  private View ivPhoneView;

  @UiThread
  public RepairDetaiActivity_ViewBinding(RepairDetaiActivity target) {
    // The window's decor view is the search root, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairDetaiActivity_ViewBinding(final RepairDetaiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and the description
    // string becomes part of that error message.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once after
    // the first, so a fast double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType combines the lookup with a type check and throws if the view is
    // missing or of another class.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.bgaPhotos = Utils.findRequiredViewAsType(source, R.id.bga_photos, "field 'bgaPhotos'", BGANinePhotoLayout.class);
    // bgaMarker is declared as a plain View, so no cast is needed.
    target.bgaMarker = Utils.findRequiredView(source, R.id.bga_marker, "field 'bgaMarker'");
    target.rvProcess = Utils.findRequiredViewAsType(source, R.id.rv_process, "field 'rvProcess'", RecyclerView.class);
    // Receipt, reassign and phone follow the same pattern as the back arrow: look up, cast,
    // remember, attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_receipt, "field 'tvReceipt' and method 'onViewClicked'");
    target.tvReceipt = Utils.castView(view, R.id.tv_receipt, "field 'tvReceipt'", TextView.class);
    tvReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reassign, "field 'tvReassign' and method 'onViewClicked'");
    target.tvReassign = Utils.castView(view, R.id.tv_reassign, "field 'tvReassign'", TextView.class);
    tvReassignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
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
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llFinnishTime = Utils.findRequiredViewAsType(source, R.id.ll_finnish_time, "field 'llFinnishTime'", LinearLayout.class);
    target.tvDetailsRepairAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_repair_address, "field 'tvDetailsRepairAddress'", TextView.class);
    target.llDetailsRepairAddress = Utils.findRequiredViewAsType(source, R.id.ll_details_repair_address, "field 'llDetailsRepairAddress'", LinearLayout.class);
    target.detailsRepairAddressView = Utils.findRequiredView(source, R.id.details_repair_address_view, "field 'detailsRepairAddressView'");
    target.ll_repair_details_bottom = Utils.findRequiredViewAsType(source, R.id.ll_repair_details_bottom, "field 'll_repair_details_bottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairDetaiActivity target = this.target;
    // Guards against a second call, which would otherwise fail on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a nested or repeated unbind hits the guard above.
    this.target = null;

    // The fields are set to null so the activity no longer holds references to its views.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.bgaPhotos = null;
    target.bgaMarker = null;
    target.rvProcess = null;
    target.tvReceipt = null;
    target.tvReassign = null;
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
    target.ll_repair_details_bottom = null;

    // Listeners are removed because each one captures the target and would keep the activity
    // reachable from its views.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    tvReceiptView.setOnClickListener(null);
    tvReceiptView = null;
    tvReassignView.setOnClickListener(null);
    tvReassignView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
