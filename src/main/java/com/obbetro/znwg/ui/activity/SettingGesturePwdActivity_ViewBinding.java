/*
 * Assigns SettingGesturePwdActivity's annotated view fields by id and clears them again on unbind.
 * The one-argument constructor uses the window's decor view as the root for the lookups. The
 * two-argument constructor finds each required view and casts it.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.obbetro.znwg.customView.CustomLockView;

public class SettingGesturePwdActivity_ViewBinding implements Unbinder {
  private SettingGesturePwdActivity target;

  @UiThread
  public SettingGesturePwdActivity_ViewBinding(SettingGesturePwdActivity target) {
    // Works only after the activity has a window with content, because the decor view is used as
    // the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingGesturePwdActivity_ViewBinding(SettingGesturePwdActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the stated class.
    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tvWarn, "field 'tvWarn'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", CustomLockView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingGesturePwdActivity target = this.target;
    // Setting target to null before the fields are cleared makes a second unbind throw instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.commonTitle = null;
    target.tvWarn = null;
    target.cl = null;
  }
}
