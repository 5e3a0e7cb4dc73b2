/*
 * Connects each view field of ReleaseCommunityDynamicActivity to its layout view by id, and
 * releases them again in unbind. The one-argument constructor uses the activity's decor view as
 * the search root, so the content view must already be set. unbind may be called only once.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.znwg.R;

public class ReleaseCommunityDynamicActivity_ViewBinding implements Unbinder {
  private ReleaseCommunityDynamicActivity target;

  @UiThread
  public ReleaseCommunityDynamicActivity_ViewBinding(ReleaseCommunityDynamicActivity target) {
    // Delegates to the two-argument form, with the whole window as the root under which ids are
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseCommunityDynamicActivity_ViewBinding(ReleaseCommunityDynamicActivity target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent or the view has another type; the
    // quoted field name appears in that error message.
    target.commonTitleBackIv = Utils.findRequiredViewAsType(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    target.commonTitleLeftTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'commonTitleLeftTv'", TextView.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
    target.etReleaseContent = Utils.findRequiredViewAsType(source, R.id.et_release_content, "field 'etReleaseContent'", EditText.class);
    target.selectImgs = Utils.findRequiredViewAsType(source, R.id.select_imgs, "field 'selectImgs'", BGASortableNinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCommunityDynamicActivity target = this.target;
    // A second unbind finds target already null and fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind detectable by the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbinding is done.
    target.commonTitleBackIv = null;
    target.commonTitleLeftTv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.commonTitle = null;
    target.etReleaseContent = null;
    target.selectImgs = null;
  }
}
