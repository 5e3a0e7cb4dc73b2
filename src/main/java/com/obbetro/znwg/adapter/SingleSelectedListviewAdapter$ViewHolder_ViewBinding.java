/*
 * Connects a SingleSelectedListviewAdapter.ViewHolder to an inflated option row: the constructor
 * finds the text, the selection icon and the surrounding layout by id and stores them in the
 * holder. unbind nulls the same three fields so the holder stops referencing the views. A second
 * unbind finds target already cleared and throws IllegalStateException.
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

public class SingleSelectedListviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder receiving the views; cleared by unbind so that only one unbind can succeed.
   */
  private SingleSelectedListviewAdapter.ViewHolder target;

  @UiThread
  public SingleSelectedListviewAdapter$ViewHolder_ViewBinding(SingleSelectedListviewAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with a message naming the field, not later
    // when getView reads it.
    target.itemPopupInSurveyOptionSelectTv = Utils.findRequiredViewAsType(source, R.id.item_popup_in_survey_option_select_tv, "field 'itemPopupInSurveyOptionSelectTv'", TextView.class);
    target.itemPopupInSurveyOptionSelectIv = Utils.findRequiredViewAsType(source, R.id.item_popup_in_survey_option_select_iv, "field 'itemPopupInSurveyOptionSelectIv'", ImageView.class);
    target.itemPopupInSurveyOptionSelectLl = Utils.findRequiredViewAsType(source, R.id.item_popup_in_survey_option_select_ll, "field 'itemPopupInSurveyOptionSelectLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleSelectedListviewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPopupInSurveyOptionSelectTv = null;
    target.itemPopupInSurveyOptionSelectIv = null;
    target.itemPopupInSurveyOptionSelectLl = null;
  }
}
