/*
 * Binds the profile editing screen's title bar, user image, nickname input and clear icon into
 * ModifyMyInfoActivity's fields. Four of these views, namely the back icon, the right title text,
 * the image and the clear icon, forward clicks to onViewClicked(View) through debouncing
 * listeners. The constructor stops with an exception at the first missing or mistyped view. unbind
 * nulls six activity fields and then detaches the four listeners using the view fields held here.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.obbetro.znwg.view.CircleImageView;

/**
 * Binds ModifyMyInfoActivity's views and click handlers by id; ButterKnife.bind finds this class
 * by name. unbind() clears them and may run only once.
 */
public class ModifyMyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared as unbind begins; a null value marks the binding as released.
   */
  private ModifyMyInfoActivity target;

  /**
   * Kept only so unbind can remove this view's listener after the activity's field is already
   * null.
   */
  private View view2131296337;

  private View view2131296340;

  private View view2131296819;

  private View view2131296454;

  /**
   * Looks up views under the window's decor view, so the layout must already be inflated into the
   * activity.
   */
  @UiThread
  public ModifyMyInfoActivity_ViewBinding(ModifyMyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyMyInfoActivity_ViewBinding(final ModifyMyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast and stored in the activity, then kept here for
    // unbinding, so its field and listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is looked up after the right title text; each lookup stands alone, so the
    // order does not matter.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'onViewClicked'");
    // The image is cast to the app's CircleImageView, so the layout must declare that type at this
    // id or the cast fails.
    target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", CircleImageView.class);
    view2131296819 = view;
    // All four click handlers share onViewClicked(View), so the activity distinguishes the image,
    // clear icon and title controls by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyMyInfoActivity target = this.target;
    // The local copy taken first lets the fields below be nulled even though this.target is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleRightTv = null;
    target.commonTitleTv = null;
    target.userImg = null;
    target.etNickname = null;
    target.ivClear = null;

    // Removing each listener drops its capture of the activity, so no click reaches it after
    // unbind.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
