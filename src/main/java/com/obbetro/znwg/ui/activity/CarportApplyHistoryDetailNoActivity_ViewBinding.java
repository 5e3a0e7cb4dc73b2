package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds CarportApplyHistoryDetailNoActivity's views and click handlers by id; ButterKnife.bind
 * finds this class by name. unbind() clears them and may run only once.
 */
public class CarportApplyHistoryDetailNoActivity_ViewBinding implements Unbinder {
  private CarportApplyHistoryDetailNoActivity target;

  private View view2131296337;

  private View view2131296459;

  @UiThread
  public CarportApplyHistoryDetailNoActivity_ViewBinding(CarportApplyHistoryDetailNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarportApplyHistoryDetailNoActivity_ViewBinding(final CarportApplyHistoryDetailNoActivity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv' and method 'onViewClicked'");
    target.commonTitleTv = Utils.castView(view, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvCarportArea = Utils.findRequiredViewAsType(source, R.id.tv_carport_area, "field 'tvCarportArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.llRentTime = Utils.findRequiredViewAsType(source, R.id.ll_rent_time, "field 'llRentTime'", LinearLayout.class);
    target.etApproveResult = Utils.findRequiredViewAsType(source, R.id.et_approve_result, "field 'etApproveResult'", EditText.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarportApplyHistoryDetailNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvApplyPerson = null;
    target.tvPhoneNumber = null;
    target.tvCarportArea = null;
    target.tvAddress = null;
    target.tvRentTime = null;
    target.llRentTime = null;
    target.etApproveResult = null;
    target.ivCall = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
