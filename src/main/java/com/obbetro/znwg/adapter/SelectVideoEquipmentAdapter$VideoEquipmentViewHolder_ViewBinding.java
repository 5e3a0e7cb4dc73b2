/*
 * Connects a SelectVideoEquipmentAdapter.VideoEquipmentViewHolder to the views of its row: the
 * constructor looks up the image, the name text and the play-area layout by id and assigns them to
 * the holder's fields, and unbind sets those fields back to null. unbind works once, because it
 * clears target first, and a second call throws IllegalStateException.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class SelectVideoEquipmentAdapter$VideoEquipmentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which is how a repeated unbind is detected.
   */
  private SelectVideoEquipmentAdapter.VideoEquipmentViewHolder target;

  @UiThread
  public SelectVideoEquipmentAdapter$VideoEquipmentViewHolder_ViewBinding(SelectVideoEquipmentAdapter.VideoEquipmentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the row or the view has
    // another type, so a layout mismatch shows up when the row is bound.
    target.videoEquipmentImg = Utils.findRequiredViewAsType(source, R.id.video_equipment_img, "field 'videoEquipmentImg'", ImageView.class);
    target.videoEquipmentNameTv = Utils.findRequiredViewAsType(source, R.id.video_equipment_name_tv, "field 'videoEquipmentNameTv'", TextView.class);
    target.rrVideoToPlay = Utils.findRequiredViewAsType(source, R.id.rr_video_to_play, "field 'rrVideoToPlay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectVideoEquipmentAdapter.VideoEquipmentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoEquipmentImg = null;
    target.videoEquipmentNameTv = null;
    target.rrVideoToPlay = null;
  }
}
