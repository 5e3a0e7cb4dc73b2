/*
 * Connects CarportApproveDetaiActivity's screen to its fields. Eleven views are looked up by id
 * and cast to their declared types. Four of them (back icon, title text, tvNoapprove and
 * tvApprove) get debounced listeners that all call onViewClicked. Those four are also held here
 * for unbind, which clears the activity's fields and then detaches the listeners.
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
 * Binds CarportApproveDetaiActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class CarportApproveDetaiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already spent.
   */
  private CarportApproveDetaiActivity target;

  private View view2131296337;

  private View view2131296459;

  private View view2131296761;

  private View view2131296701;

  @UiThread
  public CarportApproveDetaiActivity_ViewBinding(CarportApproveDetaiActivity target) {
    // The lookup root is the decor view, so the content view must be set first or the lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarportApproveDetaiActivity_ViewBinding(final CarportApproveDetaiActivity target, View source) {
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
    // Unlike the apply screen, the title text here is clickable, so it is kept in its own field
    // and gets the shared listener.
    view = Utils.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv' and method 'onViewClicked'");
    target.commonTitleTv = Utils.castView(view, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // In this screen ivCall is bound without a listener, so taps on it never reach onViewClicked
    // through this binding.
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCarportArea = Utils.findRequiredViewAsType(source, R.id.tv_carport_area, "field 'tvCarportArea'", TextView.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    // tvNoapprove and tvApprove both call onViewClicked and pass themselves, so the handler must
    // branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_noapprove, "field 'tvNoapprove' and method 'onViewClicked'");
    target.tvNoapprove = Utils.castView(view, R.id.tv_noapprove, "field 'tvNoapprove'", TextView.class);
    view2131296761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_approve, "field 'tvApprove' and method 'onViewClicked'");
    target.tvApprove = Utils.castView(view, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    view2131296701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last but still required. A layout without ll_rent_time makes the constructor throw
    // after the listeners above are already attached.
    target.llRentTime = Utils.findRequiredViewAsType(source, R.id.ll_rent_time, "field 'llRentTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarportApproveDetaiActivity target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.ivCall = null;
    target.tvApplyPerson = null;
    target.tvPhoneNumber = null;
    target.tvAddress = null;
    target.tvCarportArea = null;
    target.tvRentTime = null;
    target.tvNoapprove = null;
    target.tvApprove = null;
    target.llRentTime = null;

    // Each listener holds the activity through the captured target. Removing the listeners keeps
    // views that outlive the binding from retaining the activity or calling into it.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296761.setOnClickListener(null);
    view2131296761 = null;
    view2131296701.setOnClickListener(null);
    view2131296701 = null;
  }
}
