/*
 * Connects popupInSurveyOptionSelectAdapter.ViewHolder to its row view. The constructor looks up
 * three child views by id in source and stores them in the holder's fields, and unbind clears
 * those fields and drops the target. Per its annotation, the constructor runs on the UI thread.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class popupInSurveyOptionSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private popupInSurveyOptionSelectAdapter.ViewHolder target;

  @UiThread
  public popupInSurveyOptionSelectAdapter$ViewHolder_ViewBinding(
      popupInSurveyOptionSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, when the id is missing from
    // source or the view is of another class.
    target.itemPopupInSurveyOptionSelectTv = Utils.findRequiredViewAsType(source, R.id.item_popup_in_survey_option_select_tv, "field 'itemPopupInSurveyOptionSelectTv'", TextView.class);
    target.itemPopupInSurveyOptionSelectIv = Utils.findRequiredViewAsType(source, R.id.item_popup_in_survey_option_select_iv, "field 'itemPopupInSurveyOptionSelectIv'", ImageView.class);
    target.itemPopupInSurveyOptionSelectLl = Utils.findRequiredViewAsType(source, R.id.item_popup_in_survey_option_select_ll, "field 'itemPopupInSurveyOptionSelectLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    popupInSurveyOptionSelectAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPopupInSurveyOptionSelectTv = null;
    target.itemPopupInSurveyOptionSelectIv = null;
    target.itemPopupInSurveyOptionSelectLl = null;
  }
}
