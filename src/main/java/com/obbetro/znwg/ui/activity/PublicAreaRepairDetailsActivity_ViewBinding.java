/*
 * Wires PublicAreaRepairDetailsActivity's annotated fields and back-arrow click to the views in
 * its layout, then releases them again. The constructors look up each required id under a root
 * view, cast it to its field type and store it in the activity. The back arrow also gets a
 * debounced listener that calls onViewClicked. unbind nulls those fields and detaches the
 * listener, and it may run only once.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;

public class PublicAreaRepairDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private PublicAreaRepairDetailsActivity target;

  /**
   * Held only so that unbind can remove the click listener from this view.
   */
  private View commonTitleBackIvView;

  @UiThread
  public PublicAreaRepairDetailsActivity_ViewBinding(PublicAreaRepairDetailsActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicAreaRepairDetailsActivity_ViewBinding(final PublicAreaRepairDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method so that such a failure can be identified.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup both finds the view and checks its type, and throws if the view is missing or of
    // the wrong class.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.publicAreaDetailsRepairPeoperTv = Utils.findRequiredViewAsType(source, R.id.public_area_details_repair_peoper_tv, "field 'publicAreaDetailsRepairPeoperTv'", TextView.class);
    target.publicAreaDetailsRepairAddress = Utils.findRequiredViewAsType(source, R.id.public_area_details_repair_address, "field 'publicAreaDetailsRepairAddress'", TextView.class);
    target.publicAreaDetailsRepairTime = Utils.findRequiredViewAsType(source, R.id.public_area_details_repair_time, "field 'publicAreaDetailsRepairTime'", TextView.class);
    target.publicAreaDetailsRepairContent = Utils.findRequiredViewAsType(source, R.id.public_area_details_repair_content, "field 'publicAreaDetailsRepairContent'", TextView.class);
    target.publicAreaDetailsRepairImg = Utils.findRequiredViewAsType(source, R.id.public_area_details_repair_img, "field 'publicAreaDetailsRepairImg'", BGANinePhotoLayout.class);
    target.publicDetailsRvProcess = Utils.findRequiredViewAsType(source, R.id.public_details_rv_process, "field 'publicDetailsRvProcess'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicAreaRepairDetailsActivity target = this.target;
    // A second unbind fails fast instead of silently nulling already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.publicAreaDetailsRepairPeoperTv = null;
    target.publicAreaDetailsRepairAddress = null;
    target.publicAreaDetailsRepairTime = null;
    target.publicAreaDetailsRepairContent = null;
    target.publicAreaDetailsRepairImg = null;
    target.publicDetailsRvProcess = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // anonymous callback.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
  }
}
