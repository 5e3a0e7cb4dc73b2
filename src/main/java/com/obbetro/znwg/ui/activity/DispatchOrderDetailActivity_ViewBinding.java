/*
 * Binds DispatchOrderDetailActivity's detail screen. Twenty views are looked up by id. Four of
 * them (back icon, ivPhone, tvCancel and tvDispatch) get debounced listeners that all call
 * onViewClicked. repairAddressView and bgaline are kept as plain View with no cast, and bgaPhotos
 * is bound as a BGANinePhotoLayout. Clickable views are kept in fields here so unbind can detach
 * their listeners after it nulls the twenty activity fields.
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

/**
 * Binds DispatchOrderDetailActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class DispatchOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null marks the binding as already cleared.
   */
  private DispatchOrderDetailActivity target;

  /**
   * Each of these fields holds one view that received a listener, so unbind can remove it even
   * after the activity's matching field is null.
   */
  private View view2131296337;

  private View view2131296470;

  private View view2131296708;

  private View view2131296725;

  @UiThread
  public DispatchOrderDetailActivity_ViewBinding(DispatchOrderDetailActivity target) {
    // Looks views up under the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DispatchOrderDetailActivity_ViewBinding(final DispatchOrderDetailActivity target, View source) {
    // Stored first so that unbind has its target. A lookup that throws below leaves no usable
    // instance.
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing, or from castView if
    // the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // Unlike the approve list screen, the right title text here is display-only, so taps on it
    // reach no handler from this binding.
    target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    // The start and end time rows and texts are bound in interleaved order. Each lookup is
    // independent, so the order does not matter, but every id must be present.
    target.personEndTimeLl = Utils.findRequiredViewAsType(source, R.id.person_end_time_ll, "field 'personEndTimeLl'", LinearLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.personStartTimeLl = Utils.findRequiredViewAsType(source, R.id.person_start_time_ll, "field 'personStartTimeLl'", LinearLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // ivPhone gets the shared debounced listener, and its view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRepairAddress = Utils.findRequiredViewAsType(source, R.id.ll_repair_address, "field 'llRepairAddress'", LinearLayout.class);
    // findRequiredView without a type: the field needs only View, so no cast is made and any
    // widget type at repair_address_view is accepted.
    target.repairAddressView = Utils.findRequiredView(source, R.id.repair_address_view, "field 'repairAddressView'");
    target.tvRepairAddress = Utils.findRequiredViewAsType(source, R.id.tv_repair_address, "field 'tvRepairAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The binding only finds the photopicker library's BGANinePhotoLayout; filling it with photos
    // is up to the activity.
    target.bgaPhotos = Utils.findRequiredViewAsType(source, R.id.bga_photos, "field 'bgaPhotos'", BGANinePhotoLayout.class);
    // tvCancel and tvDispatch share onViewClicked with the back icon and ivPhone, so the handler
    // must branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dispatch, "field 'tvDispatch' and method 'onViewClicked'");
    target.tvDispatch = Utils.castView(view, R.id.tv_dispatch, "field 'tvDispatch'", TextView.class);
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRepairType = Utils.findRequiredViewAsType(source, R.id.tv_repair_type, "field 'tvRepairType'", TextView.class);
    // Bound as a plain View like repairAddressView, so no type check applies.
    target.bgaline = Utils.findRequiredView(source, R.id.bgaline, "field 'bgaline'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchOrderDetailActivity target = this.target;
    // A second unbind throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, plain View ones included. The order does not matter, since each
    // assignment is independent.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.personEndTimeLl = null;
    target.tvStartTime = null;
    target.personStartTimeLl = null;
    target.tvEndTime = null;
    target.tvName = null;
    target.ivPhone = null;
    target.llRepairAddress = null;
    target.repairAddressView = null;
    target.tvRepairAddress = null;
    target.tvPhone = null;
    target.tvTime = null;
    target.tvContent = null;
    target.bgaPhotos = null;
    target.tvCancel = null;
    target.tvDispatch = null;
    target.tvRepairType = null;
    target.bgaline = null;

    // Removes the four listeners, each of which captured the activity, and then drops the view
    // references kept for that purpose.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
