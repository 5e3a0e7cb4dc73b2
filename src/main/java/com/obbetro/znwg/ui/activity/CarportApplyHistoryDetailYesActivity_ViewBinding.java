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
 * Binds CarportApplyHistoryDetailYesActivity's views and click handlers by id; ButterKnife.bind
 * finds this class by name. unbind() clears them and may run only once.
 */
public class CarportApplyHistoryDetailYesActivity_ViewBinding implements Unbinder {
  private CarportApplyHistoryDetailYesActivity target;

  private View view2131296337;

  private View view2131296466;

  @UiThread
  public CarportApplyHistoryDetailYesActivity_ViewBinding(CarportApplyHistoryDetailYesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarportApplyHistoryDetailYesActivity_ViewBinding(final CarportApplyHistoryDetailYesActivity target, View source) {
    this.target = target;

    View view;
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
    target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvCarportArea = Utils.findRequiredViewAsType(source, R.id.tv_carport_area, "field 'tvCarportArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next1, "field 'ivNext1' and method 'onViewClicked'");
    target.ivNext1 = Utils.castView(view, R.id.iv_next1, "field 'ivNext1'", ImageView.class);
    view2131296466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvAvailableCarport = Utils.findRequiredViewAsType(source, R.id.tv_available_carport, "field 'tvAvailableCarport'", TextView.class);
    target.tvRentDuration = Utils.findRequiredViewAsType(source, R.id.tv_rent_duration, "field 'tvRentDuration'", TextView.class);
    target.ivNext2 = Utils.findRequiredViewAsType(source, R.id.iv_next2, "field 'ivNext2'", ImageView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarportApplyHistoryDetailYesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvApplyPerson = null;
    target.tvPhoneNumber = null;
    target.tvCarportArea = null;
    target.tvAddress = null;
    target.ivNext1 = null;
    target.tvChooseTime = null;
    target.tvAvailableCarport = null;
    target.tvRentDuration = null;
    target.ivNext2 = null;
    target.ivCall = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296466.setOnClickListener(null);
    view2131296466 = null;
  }
}
