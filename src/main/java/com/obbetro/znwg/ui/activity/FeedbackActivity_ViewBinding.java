/*
 * Binds FeedbackActivity's title bar, commit text, complaint input and list by id into the
 * activity's fields. No click handlers are attached here, so this binder keeps no views of its own
 * and unbind() only clears fields.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds FeedbackActivity's views by id; ButterKnife.bind finds this class by name. unbind() clears
 * them and may run only once.
 */
public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the decor view as the root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    // The id comfirm_commit maps to the field tvCommit. Each typed lookup throws if the id is
    // missing or the view has the wrong type.
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.comfirm_commit, "field 'tvCommit'", TextView.class);
    target.propertyComplaintEt = Utils.findRequiredViewAsType(source, R.id.property_complaint_et, "field 'propertyComplaintEt'", EditText.class);
    target.propertyComplaintLv = Utils.findRequiredViewAsType(source, R.id.property_complaint_lv, "field 'propertyComplaintLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first makes a second unbind() fail at the check.
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.tvCommit = null;
    target.propertyComplaintEt = null;
    target.propertyComplaintLv = null;
  }
}
