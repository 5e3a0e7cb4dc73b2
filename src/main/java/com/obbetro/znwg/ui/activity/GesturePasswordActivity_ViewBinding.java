/*
 * Connects GesturePasswordActivity's annotated view fields to the views in its layout, and
 * disconnects them again. The one-argument constructor searches the whole window. Each lookup goes
 * through Utils.findRequiredViewAsType, which fails when the id is not found or the view has a
 * different type. unbind nulls every field and clears target, so a second call throws.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.obbetro.znwg.customView.SlideSwitch;

public class GesturePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private GesturePasswordActivity target;

  @UiThread
  public GesturePasswordActivity_ViewBinding(GesturePasswordActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it does
    // in initView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GesturePasswordActivity_ViewBinding(GesturePasswordActivity target, View source) {
    this.target = target;

    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
    target.gestureOpenSwitch = Utils.findRequiredViewAsType(source, R.id.gesture_open_switch, "field 'gestureOpenSwitch'", SlideSwitch.class);
    target.gesturepassTv = Utils.findRequiredViewAsType(source, R.id.gesturepass_tv, "field 'gesturepassTv'", TextView.class);
    target.modifyGesturePasswordLl = Utils.findRequiredViewAsType(source, R.id.modify_gesture_password_ll, "field 'modifyGesturePasswordLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GesturePasswordActivity target = this.target;
    // Guards against releasing twice. target is cleared before the fields are nulled, so even a
    // partly finished unbind cannot run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any later use of them in
    // the activity would throw NullPointerException.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.commonTitle = null;
    target.gestureOpenSwitch = null;
    target.gesturepassTv = null;
    target.modifyGesturePasswordLl = null;
  }
}
