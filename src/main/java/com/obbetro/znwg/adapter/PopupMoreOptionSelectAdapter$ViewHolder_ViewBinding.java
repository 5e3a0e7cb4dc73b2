/*
 * Connects the fields of PopupMoreOptionSelectAdapter.ViewHolder to the views of one option row
 * and disconnects them again. ButterKnife.bind in the holder constructor creates this object, and
 * unbind may run only once.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class PopupMoreOptionSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PopupMoreOptionSelectAdapter.ViewHolder target;

  @UiThread
  public PopupMoreOptionSelectAdapter$ViewHolder_ViewBinding(
      PopupMoreOptionSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and it
    // names the field in the message.
    target.itemPopupMoreOptionSelectTv = Utils.findRequiredViewAsType(source, R.id.item_popup_more_option_select_tv, "field 'itemPopupMoreOptionSelectTv'", TextView.class);
    target.itemPopupMoreOptionSelectImg = Utils.findRequiredViewAsType(source, R.id.item_popup_more_option_select_img, "field 'itemPopupMoreOptionSelectImg'", ImageButton.class);
    target.itemPopupMoreOptionSelectLl = Utils.findRequiredViewAsType(source, R.id.item_popup_more_option_select_ll, "field 'itemPopupMoreOptionSelectLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMoreOptionSelectAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row views.
    target.itemPopupMoreOptionSelectTv = null;
    target.itemPopupMoreOptionSelectImg = null;
    target.itemPopupMoreOptionSelectLl = null;
  }
}
