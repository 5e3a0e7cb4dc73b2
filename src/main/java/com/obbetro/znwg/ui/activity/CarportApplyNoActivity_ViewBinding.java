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
 * Binds CarportApplyNoActivity's views and click handlers by id; ButterKnife.bind finds this class
 * by name. unbind() clears them and may run only once.
 */
public class CarportApplyNoActivity_ViewBinding implements Unbinder {
  private CarportApplyNoActivity target;

  private View view2131296337;

  private View view2131296817;

  private View view2131296903;

  @UiThread
  public CarportApplyNoActivity_ViewBinding(CarportApplyNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarportApplyNoActivity_ViewBinding(final CarportApplyNoActivity target, View source) {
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
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    view2131296817 = view;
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
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
    view2131296903 = view;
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
    CarportApplyNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tv1 = null;
    target.tvYes = null;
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
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
  }
}
