/*
 * Wires the six fields of PublicAreaRepairAdapter.RepairViewHolder to views found by id in a
 * repair row, and clears them on unbind. ButterKnife.bind in the holder constructor creates this
 * object, so every id must exist in the row layout with the declared type, or building the holder
 * fails.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;

public class PublicAreaRepairAdapter$RepairViewHolder_ViewBinding implements Unbinder {
  private PublicAreaRepairAdapter.RepairViewHolder target;

  @UiThread
  public PublicAreaRepairAdapter$RepairViewHolder_ViewBinding(
      PublicAreaRepairAdapter.RepairViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or the view has a different type, naming
    // the field in the message.
    target.itemPublicRepairAddress = Utils.findRequiredViewAsType(source, R.id.item_public_repair_address, "field 'itemPublicRepairAddress'", TextView.class);
    target.itemPublicRepairTime = Utils.findRequiredViewAsType(source, R.id.item_public_repair_time, "field 'itemPublicRepairTime'", TextView.class);
    target.itemPublicRepairProcess = Utils.findRequiredViewAsType(source, R.id.item_public_repair_process, "field 'itemPublicRepairProcess'", TextView.class);
    target.itemPublicRepairContent = Utils.findRequiredViewAsType(source, R.id.item_public_repair_content, "field 'itemPublicRepairContent'", TextView.class);
    target.itemPublicAreaRepairImg = Utils.findRequiredViewAsType(source, R.id.item_public_area_repair_img, "field 'itemPublicAreaRepairImg'", BGANinePhotoLayout.class);
    target.itemPublicRepairLl = Utils.findRequiredViewAsType(source, R.id.item_public_repair_ll, "field 'itemPublicRepairLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicAreaRepairAdapter.RepairViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field so the holder no longer reaches the row views.
    target.itemPublicRepairAddress = null;
    target.itemPublicRepairTime = null;
    target.itemPublicRepairProcess = null;
    target.itemPublicRepairContent = null;
    target.itemPublicAreaRepairImg = null;
    target.itemPublicRepairLl = null;
  }
}
