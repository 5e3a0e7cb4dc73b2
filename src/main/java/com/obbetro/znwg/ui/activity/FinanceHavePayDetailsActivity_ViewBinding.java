/*
 * Connects FinanceHavePayDetailsActivity's bound fields and its onClick method to the views of its
 * layout, as a ButterKnife Unbinder. The constructor looks up each id under the given root view,
 * casts it and assigns it to the activity's field, and attaches click listeners that forward to
 * onClick for the back icon, the remind button and the phone icon. It keeps those three clickable
 * views so that unbind can detach their listeners; unbind also clears every bound field and may
 * run only once.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class FinanceHavePayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private FinanceHavePayDetailsActivity target;

  /**
   * Back icon, kept so unbind can remove its listener.
   */
  private View view2131296455;

  /**
   * Remind button, kept so unbind can remove its listener.
   */
  private View view2131296364;

  /**
   * Phone icon, kept so unbind can remove its listener.
   */
  private View view2131296362;

  @UiThread
  public FinanceHavePayDetailsActivity_ViewBinding(FinanceHavePayDetailsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceHavePayDetailsActivity_ViewBinding(final FinanceHavePayDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under the root, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onClick'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // ButterKnife's debouncing listener drops a second click that arrives while the first is still
    // being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Finds the view and casts it to the given class in one step, throwing if it is missing or of
    // another type.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.financeBillDetailsIv = Utils.findRequiredViewAsType(source, R.id.finance_bill_details_iv, "field 'financeBillDetailsIv'", ImageView.class);
    target.financeBillDetailsTilteTv = Utils.findRequiredViewAsType(source, R.id.finance_bill_details_tilte_tv, "field 'financeBillDetailsTilteTv'", TextView.class);
    target.billDetailsPayAccountTv = Utils.findRequiredViewAsType(source, R.id.bill_details_pay_account_tv, "field 'billDetailsPayAccountTv'", TextView.class);
    target.billDetailsUserNameTv = Utils.findRequiredViewAsType(source, R.id.bill_details_user_name_tv, "field 'billDetailsUserNameTv'", TextView.class);
    target.billDetailsPhoneTv = Utils.findRequiredViewAsType(source, R.id.bill_details_phone_tv, "field 'billDetailsPhoneTv'", TextView.class);
    target.billDetailsCurrentOweTitleTv = Utils.findRequiredViewAsType(source, R.id.bill_details_current_owe_title_tv, "field 'billDetailsCurrentOweTitleTv'", TextView.class);
    target.billDetailsCurrentOweTv = Utils.findRequiredViewAsType(source, R.id.bill_details_current_owe_tv, "field 'billDetailsCurrentOweTv'", TextView.class);
    target.billDetailsOweExplainTitleTv = Utils.findRequiredViewAsType(source, R.id.bill_details_owe_explain_title_tv, "field 'billDetailsOweExplainTitleTv'", TextView.class);
    target.billDetailsOweExplainTv = Utils.findRequiredViewAsType(source, R.id.bill_details_owe_explain_tv, "field 'billDetailsOweExplainTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bill_details_remind_pay_btn, "field 'billDetailsRemindPayBtn' and method 'onClick'");
    target.billDetailsRemindPayBtn = Utils.castView(view, R.id.bill_details_remind_pay_btn, "field 'billDetailsRemindPayBtn'", Button.class);
    view2131296364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone icon has no field in the activity, only the click handler, so only the listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.bill_details_phone_iv, "method 'onClick'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceHavePayDetailsActivity target = this.target;
    // A second unbind fails here instead of clearing an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a later unbind call is detected.
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.financeBillDetailsIv = null;
    target.financeBillDetailsTilteTv = null;
    target.billDetailsPayAccountTv = null;
    target.billDetailsUserNameTv = null;
    target.billDetailsPhoneTv = null;
    target.billDetailsCurrentOweTitleTv = null;
    target.billDetailsCurrentOweTv = null;
    target.billDetailsOweExplainTitleTv = null;
    target.billDetailsOweExplainTv = null;
    target.billDetailsRemindPayBtn = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296364.setOnClickListener(null);
    view2131296364 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
