/*
 * Binds InspectDetailActivity's form: a title bar, a result text box, type and name labels, an
 * image area in a frame, and delete and camera icons. Five views share one click route into
 * onViewClicked(View), which receives the tapped view: the back icon, the right-hand title text,
 * the image, the delete icon and the camera icon. Each of these five is also kept in its own field
 * so unbind() can detach its listener after the activity's ten fields are nulled.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds InspectDetailActivity's views and click handlers by id; ButterKnife.bind finds this class
 * by name. unbind() clears them and may run only once.
 */
public class InspectDetailActivity_ViewBinding implements Unbinder {
  private InspectDetailActivity target;

  /**
   * Back icon. Each of the five View fields below keeps one clickable view solely so unbind() can
   * remove its listener.
   */
  private View view2131296337;

  private View view2131296340;

  private View view2131296461;

  private View view2131296455;

  private View view2131296453;

  @UiThread
  public InspectDetailActivity_ViewBinding(InspectDetailActivity target) {
    // Binds against the decor view, so call this after the activity's layout is set. If any of the
    // ten required ids is missing, the lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectDetailActivity_ViewBinding(final InspectDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup long enough to store it and
    // attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etResult = Utils.findRequiredViewAsType(source, R.id.et_result, "field 'etResult'", EditText.class);
    // The image view is clickable as well as displayed, and taps on it reach the same handler as
    // the camera and delete icons.
    view = Utils.findRequiredView(source, R.id.iv_imag, "field 'ivImag' and method 'onViewClicked'");
    target.ivImag = Utils.castView(view, R.id.iv_imag, "field 'ivImag'", ImageView.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    view2131296455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The frame container and the name label are bound without listeners.
    target.flIvContainer = Utils.findRequiredViewAsType(source, R.id.fl_iv_container, "field 'flIvContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    view2131296453 = view;
    // Like the others, this listener captures target, so it must be detached in unbind() to
    // release the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InspectDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.etResult = null;
    target.ivImag = null;
    target.tvType = null;
    target.ivDelete = null;
    target.flIvContainer = null;
    target.ivCamera = null;
    target.tvName = null;

    // Listeners are removed after the fields are nulled. This works because each clicked view is
    // held here rather than read back from the activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
