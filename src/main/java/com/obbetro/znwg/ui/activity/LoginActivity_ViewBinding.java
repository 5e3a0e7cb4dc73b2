/*
 * Wires the login screen's username and password inputs, clear icons, layout rows, checkbox and
 * text links from the activity's view tree into its fields. Six clickable views all dispatch to
 * the activity's onClick(View) through debouncing listeners. The register text is bound for its
 * click only and has no activity field. The constructor throws on the first missing or mistyped
 * view, and unbind nulls eleven activity fields and detaches the six listeners in turn.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds LoginActivity's views and click handlers by id; ButterKnife.bind finds this class by name.
 * unbind() clears them and may run only once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind starts and stays that way, which is how a second call is detected.
   */
  private LoginActivity target;

  /**
   * One view field per click listener, six in all, kept so unbind can detach each listener without
   * going through the activity.
   */
  private View view2131296320;

  private View view2131296540;

  private View view2131296537;

  private View view2131296469;

  private View view2131296737;

  private View view2131296781;

  /**
   * Uses the window's decor view as search root, so setContentView must have run before this
   * constructor.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description string given to each lookup names the field and method and is part of the
   * exception message when that id is missing or its view has another type.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginEtUsername = Utils.findRequiredViewAsType(source, R.id.login_et_username, "field 'loginEtUsername'", EditText.class);
    target.loginEtPassword = Utils.findRequiredViewAsType(source, R.id.login_et_password, "field 'loginEtPassword'", EditText.class);
    // Every clickable view here calls the same onClick(View), so the activity must tell them apart
    // by the view it is passed.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onClick'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    view2131296320 = view;
    // Repeat taps arriving before the debouncing listener re-enables itself on the main thread are
    // dropped, so one burst of taps triggers one login attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_iv_clear, "field 'loginIvClear' and method 'onClick'");
    target.loginIvClear = Utils.castView(view, R.id.login_iv_clear, "field 'loginIvClear'", ImageView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_account_clear, "field 'loginAccountClear' and method 'onClick'");
    target.loginAccountClear = Utils.castView(view, R.id.login_account_clear, "field 'loginAccountClear'", ImageView.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups with no listener; unbind only nulls these activity fields.
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forgetPwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forgetPwd, "field 'tvForgetPwd'", TextView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity field checkBox is filled from the id item_after_sales_checkBox, so renaming
    // either one means updating this pairing.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_after_sales_checkBox, "field 'checkBox'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    // Bound for its click only: the activity has no field for the register text, so view2131296781
    // is the one reference to it and the only way unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onClick'");
    view2131296781 = view;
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
    LoginActivity target = this.target;
    // The local copy taken above lets the fields be nulled after this.target is cleared, and a
    // repeated call fails here before touching anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, activity code that reads any of these eleven fields gets null.
    target.loginEtUsername = null;
    target.loginEtPassword = null;
    target.btLogin = null;
    target.loginIvClear = null;
    target.loginAccountClear = null;
    target.ivOpen = null;
    target.ll2 = null;
    target.ll1 = null;
    target.tvForgetPwd = null;
    target.checkBox = null;
    target.tvProtocol = null;

    // Each listener captures the activity, so detaching all six stops a late click from calling
    // onClick on an unbound screen.
    view2131296320.setOnClickListener(null);
    view2131296320 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296781.setOnClickListener(null);
    view2131296781 = null;
  }
}
