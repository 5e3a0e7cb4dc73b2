/*
 * Looks up SubConversationListActivtiy's back image and title text under a source root and assigns
 * them to its fields, throwing if either is absent or of the wrong type. No click listeners are
 * attached here because the activity sets its own. unbind clears both fields once and throws if it
 * is called again.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class SubConversationListActivtiy_ViewBinding implements Unbinder {
  private SubConversationListActivtiy target;

  @UiThread
  public SubConversationListActivtiy_ViewBinding(SubConversationListActivtiy target) {
    // The decor view root covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubConversationListActivtiy_ViewBinding(SubConversationListActivtiy target, View source) {
    this.target = target;

    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubConversationListActivtiy target = this.target;
    // A null target means the fields were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
  }
}
