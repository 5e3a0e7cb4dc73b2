/*
 * Binds PublishDynamicActivity's annotated fields and its two title-bar clicks to views in its
 * layout, then releases them. The constructors find each required id under a root view, check its
 * type and assign it to the activity. The back arrow and the right title text both get debounced
 * listeners that call onViewClicked with the clicked view. unbind nulls the fields, detaches both
 * listeners and fails if called again.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.znwg.R;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and its null state is what rejects a second unbind.
   */
  private PublishDynamicActivity target;

  /**
   * This view and commonTitleRightTvView are kept only so that unbind can remove their listeners.
   */
  private View commonTitleBackIvView;

  private View commonTitleRightTvView;

  @UiThread
  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    // Searches from the window's decor view so that every id in the content layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent. The message names both the field and the method bound to this
    // view.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // Passes the clicked view on, so that onViewClicked can choose between back and publish by id.
    // Debouncing drops rapid repeat taps, which avoids firing publish twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // The publish text is bound the same way, to the same handler method.
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    commonTitleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.bgaImgs = Utils.findRequiredViewAsType(source, R.id.bga_imgs, "field 'bgaImgs'", BGASortableNinePhotoLayout.class);
    target.tvMyDynamic = Utils.findRequiredViewAsType(source, R.id.tv_my_dynamic, "field 'tvMyDynamic'", TextView.class);
    target.tvDynamicMessage = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_message, "field 'tvDynamicMessage'", TextView.class);
    target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rvTemplate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishDynamicActivity target = this.target;
    // Fails fast when the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.etContent = null;
    target.bgaImgs = null;
    target.tvMyDynamic = null;
    target.tvDynamicMessage = null;
    target.rvTemplate = null;

    // Removing both listeners drops the views' references to the activity held through the
    // anonymous callbacks.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    commonTitleRightTvView.setOnClickListener(null);
    commonTitleRightTvView = null;
  }
}
