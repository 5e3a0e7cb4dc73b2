/*
 * Connects RegisterActivity's title bar, phone, password and code inputs, and its register and
 * get-code buttons, to the views in its layout. The back arrow, btRegister and getVerificationCode
 * forward clicks, with the clicked view, to the one handler onViewClicked(View). viewLine is kept
 * as a plain View with no cast. The constructor needs the content view already set, and unbind
 * clears every field and listener, throwing if it is repeated.
 */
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
 * Binds RegisterActivity's views and click handlers by id; ButterKnife.bind finds this class by
 * name. unbind() clears them and may run only once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. The null check in unbind relies on this field.
   */
  private RegisterActivity target;

  /**
   * Handles for the three clickable views. unbind needs them because it nulls the activity's
   * fields before it removes the listeners.
   */
  private View view2131296337;

  private View view2131296321;

  private View view2131296389;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the decor view, so this must run after setContentView or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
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
    target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    // btRegister is cast to TextView, so the view with this id must be a TextView or a subclass. A
    // Button passes because it extends TextView, but any other type makes castView throw.
    view = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
    target.btRegister = Utils.castView(view, R.id.bt_register, "field 'btRegister'", TextView.class);
    view2131296321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivVerificationCode = Utils.findRequiredViewAsType(source, R.id.iv_verification_code, "field 'ivVerificationCode'", ImageView.class);
    // The three EditText fields are bound without listeners, so this binding attaches no text
    // handling to them.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    target.settingPassword = Utils.findRequiredViewAsType(source, R.id.setting_password, "field 'settingPassword'", EditText.class);
    target.verificationCode = Utils.findRequiredViewAsType(source, R.id.verification_code, "field 'verificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onViewClicked'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
    view2131296389 = view;
    // This is the same handler used by the back arrow and the register button. The p0 argument is
    // the only thing that separates the three.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    // Bound with findRequiredView alone, because the field is typed View and needs no cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A repeated unbind throws here while the activity fields are still set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.btRegister = null;
    target.ivVerificationCode = null;
    target.phoneNum = null;
    target.settingPassword = null;
    target.verificationCode = null;
    target.getVerificationCode = null;
    target.llPassword = null;
    target.viewLine = null;

    // The listeners are detached through this binding's own handles, because the activity fields
    // were already nulled above.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296321.setOnClickListener(null);
    view2131296321 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
