/*
 * Binds LoginLockActivity's view fields by looking up each view id in a source view and casting it
 * to the field's type, and unbind clears them again. Binding happens once in the constructor, and
 * unbind may run only once after it.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.obbetro.znwg.view.CircleImageView;
import com.obbetro.znwg.customView.CustomLockView;

public class LoginLockActivity_ViewBinding implements Unbinder {
  private LoginLockActivity target;

  @UiThread
  public LoginLockActivity_ViewBinding(LoginLockActivity target) {
    // With no source given, the window's decor view is searched, which holds the activity's whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginLockActivity_ViewBinding(LoginLockActivity target, View source) {
    this.target = target;

    // ButterKnife throws if an id is missing or its view has another type, and the quoted field
    // name appears in that error.
    target.loginUserNameTv = Utils.findRequiredViewAsType(source, R.id.login_user_name_tv, "field 'loginUserNameTv'", TextView.class);
    target.warnTv = Utils.findRequiredViewAsType(source, R.id.warn_tv, "field 'warnTv'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CustomLockView.class);
    target.forgetGesturePwdTv = Utils.findRequiredViewAsType(source, R.id.forget_gesture_pwd_tv, "field 'forgetGesturePwdTv'", TextView.class);
    target.accountPwdToLoginTv = Utils.findRequiredViewAsType(source, R.id.account_pwd_to_login_tv, "field 'accountPwdToLoginTv'", TextView.class);
    target.loginUserImg = Utils.findRequiredViewAsType(source, R.id.login_user_img, "field 'loginUserImg'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginLockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a second unbind fails at
    // the check above.
    this.target = null;

    target.loginUserNameTv = null;
    target.warnTv = null;
    target.cl = null;
    target.forgetGesturePwdTv = null;
    target.accountPwdToLoginTv = null;
    target.loginUserImg = null;
  }
}
