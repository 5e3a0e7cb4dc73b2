/*
 * Binds the views of the activity's layout to the activity's fields and routes clicks on the back
 * icon to the activity's onViewClicked. The two-argument constructor looks up each view by id in
 * the given root, casts it to the field's type and assigns it. The activity's back-icon view is
 * also kept here so its listener can be removed later. unbind nulls every bound field and detaches
 * that listener, and it may run only once per binding.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;

public class WatchEvaluateInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private WatchEvaluateInfoActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back icon.
   */
  private View view2131296455;

  @UiThread
  public WatchEvaluateInfoActivity_ViewBinding(WatchEvaluateInfoActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchEvaluateInfoActivity_ViewBinding(final WatchEvaluateInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails if the id is absent from source; the description names both the field and the click
    // method in that error.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    // Checks that the view found is an ImageView before assigning it.
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // The debouncing listener suppresses rapid repeated clicks, so onViewClicked is not run
    // several times for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The remaining views need only lookup and a type check, since none of them has a listener.
    target.commonTitleLeftTv = Utils.findRequiredViewAsType(source, R.id.common_title_left_tv, "field 'commonTitleLeftTv'", TextView.class);
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.commonTitleImg = Utils.findRequiredViewAsType(source, R.id.common_title_img, "field 'commonTitleImg'", ImageView.class);
    target.commonTitleRightTv = Utils.findRequiredViewAsType(source, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
    target.ivEvaluateHeader = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_header, "field 'ivEvaluateHeader'", ImageView.class);
    target.tvEvaluateNickname = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_nickname, "field 'tvEvaluateNickname'", TextView.class);
    target.tvEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'", TextView.class);
    target.repairEvaluateRatingBar = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_rating_bar, "field 'repairEvaluateRatingBar'", RatingBar.class);
    target.tvEvaluateContent = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'", TextView.class);
    target.bgaEvaluatePhotos = Utils.findRequiredViewAsType(source, R.id.bga_evaluate_photos, "field 'bgaEvaluatePhotos'", BGANinePhotoLayout.class);
    target.repairEvaluateUserInfo = Utils.findRequiredViewAsType(source, R.id.repair_evaluate_user_info, "field 'repairEvaluateUserInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchEvaluateInfoActivity target = this.target;
    // A second call throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleLeftTv = null;
    target.commonTitleTv = null;
    target.commonTitleImg = null;
    target.commonTitleRightTv = null;
    target.commonTitle = null;
    target.ivEvaluateHeader = null;
    target.tvEvaluateNickname = null;
    target.tvEvaluateTime = null;
    target.repairEvaluateRatingBar = null;
    target.tvEvaluateContent = null;
    target.bgaEvaluatePhotos = null;
    target.repairEvaluateUserInfo = null;

    // Removing the listener stops the view from holding the anonymous listener, which references
    // the activity.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
  }
}
