/*
 * A ButterKnife view binding for the close-gesture-password activity. It finds three required
 * views by id under a root view, type-checks them and stores them in the activity's fields. unbind
 * clears those fields and the binding's own target reference.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.obbetro.znwg.customView.CustomLockView;

public class CloseGesturePasswordActivity_ViewBinding implements Unbinder {
  private CloseGesturePasswordActivity target;

  @UiThread
  public CloseGesturePasswordActivity_ViewBinding(CloseGesturePasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CloseGesturePasswordActivity_ViewBinding(CloseGesturePasswordActivity target, View source) {
    this.target = target;

    target.warnTv = Utils.findRequiredViewAsType(source, R.id.close_warn_tv, "field 'warnTv'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.close_cl, "field 'cl'", CustomLockView.class);
    target.closeAccountPwdToLoginTv = Utils.findRequiredViewAsType(source, R.id.close_account_pwd_to_login_tv, "field 'closeAccountPwdToLoginTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloseGesturePasswordActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.warnTv = null;
    target.cl = null;
    target.closeAccountPwdToLoginTv = null;
  }
}
