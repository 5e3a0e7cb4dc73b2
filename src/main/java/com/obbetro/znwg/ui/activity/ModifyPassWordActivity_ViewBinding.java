/*
 * Binds the password change screen's title bar, phone number, verification code and new password
 * inputs, and its two action texts, into ModifyPassWordActivity's fields. Three views, the back
 * icon, the get-code text and the confirm text, send clicks to onViewClicked(View) through
 * debouncing listeners. The constructor fails on the first missing or mistyped view. unbind nulls
 * seven activity fields and detaches the three listeners.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds ModifyPassWordActivity's views and click handlers by id; ButterKnife.bind finds this class
 * by name. unbind() clears them and may run only once.
 */
public class ModifyPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, which is how a repeated call is detected.
   */
  private ModifyPassWordActivity target;

  /**
   * Kept only so unbind can detach this listener once the activity's field is null.
   */
  private View view2131296337;

  private View view2131296389;

  private View view2131296355;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public ModifyPassWordActivity_ViewBinding(ModifyPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPassWordActivity_ViewBinding(final ModifyPassWordActivity target, View source) {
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
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phoneNum'", EditText.class);
    // tvVerifyCode is cast to EditText from the id verifyCode, so the layout must declare an
    // EditText there or the cast throws.
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.verifyCode, "field 'tvVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onViewClicked'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
    view2131296389 = view;
    // The debouncing listener ignores repeat taps until its main-thread re-enable runs, so a quick
    // double tap sends one request for a code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewpassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'tvNewpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    // The confirm view is cast to TextView and shares onViewClicked(View) with the other two, so
    // the handler branches on the tapped view.
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131296355 = view;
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
    ModifyPassWordActivity target = this.target;
    // Reading target into a local first lets the fields be nulled after this.target is cleared; a
    // second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.phoneNum = null;
    target.tvVerifyCode = null;
    target.getVerificationCode = null;
    target.tvNewpassword = null;
    target.confirm = null;

    // Detaching the listeners removes the last references this binding holds to the activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
  }
}
