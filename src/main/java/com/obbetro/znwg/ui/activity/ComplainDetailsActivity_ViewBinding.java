/*
 * Connects ComplainDetailsActivity's annotated fields and its onClick handler to views in a
 * layout, and later undoes that link. The constructor looks up each required view by id, casts it
 * to the field's type and stores it in the activity. The back icon, the title's right text and the
 * phone icon also get a debounced listener that forwards to target.onClick. unbind clears the
 * fields and listeners once; a second call throws.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;

public class ComplainDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ComplainDetailsActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their click listeners.
   */
  private View commonTitleBackIvView;

  private View commonTitleRightTvView;

  private View complainDetailsPhoneIvView;

  @UiThread
  public ComplainDetailsActivity_ViewBinding(ComplainDetailsActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplainDetailsActivity_ViewBinding(final ComplainDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onClick'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // DebouncingOnClickListener ignores clicks arriving before the main thread has finished with a
    // handled one, so a quick double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onClick'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    commonTitleRightTvView = view;
    // Same forwarding as the back icon; onClick tells the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.complainerTv = Utils.findRequiredViewAsType(source, R.id.complainer_tv, "field 'complainerTv'", TextView.class);
    target.complainDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.complain_details_time_tv, "field 'complainDetailsTimeTv'", TextView.class);
    target.complainDetailsContentTv = Utils.findRequiredViewAsType(source, R.id.complain_details_content_tv, "field 'complainDetailsContentTv'", TextView.class);
    target.complainDetailsPhoneTv = Utils.findRequiredViewAsType(source, R.id.complain_details_phone_tv, "field 'complainDetailsPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complain_details_phone_iv, "field 'complainDetailsPhoneIv' and method 'onClick'");
    target.complainDetailsPhoneIv = Utils.castView(view, R.id.complain_details_phone_iv, "field 'complainDetailsPhoneIv'", ImageView.class);
    complainDetailsPhoneIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.complainDetailsResultDescribeEt = Utils.findRequiredViewAsType(source, R.id.complain_details_result_describe_et, "field 'complainDetailsResultDescribeEt'", EditText.class);
    target.complainDetailsResultDescribeTv = Utils.findRequiredViewAsType(source, R.id.complain_details_result_describe_tv, "field 'complainDetailsResultDescribeTv'", TextView.class);
    target.complainTypeTv = Utils.findRequiredViewAsType(source, R.id.complain_tv_type, "field 'complainTypeTv'", TextView.class);
    target.complain_details_content_ll = Utils.findRequiredViewAsType(source, R.id.complain_details_content_ll, "field 'complain_details_content_ll'", LinearLayout.class);
    target.complain_details_content_img_ll = Utils.findRequiredViewAsType(source, R.id.complain_details_content_img_ll, "field 'complain_details_content_img_ll'", LinearLayout.class);
    target.contentImgTv = Utils.findRequiredViewAsType(source, R.id.complain_details_content_img_tv, "field 'contentImgTv'", TextView.class);
    target.bgaPhotos = Utils.findRequiredViewAsType(source, R.id.bga_photos, "field 'bgaPhotos'", BGANinePhotoLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplainDetailsActivity target = this.target;
    // Throws on a second call, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from referencing the views after unbinding.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.complainerTv = null;
    target.complainDetailsTimeTv = null;
    target.complainDetailsContentTv = null;
    target.complainDetailsPhoneTv = null;
    target.complainDetailsPhoneIv = null;
    target.complainDetailsResultDescribeEt = null;
    target.complainDetailsResultDescribeTv = null;
    target.complainTypeTv = null;
    target.complain_details_content_ll = null;
    target.complain_details_content_img_ll = null;
    target.contentImgTv = null;
    target.bgaPhotos = null;

    // Listeners are removed because each one captures target, which would otherwise keep the
    // activity reachable from the views.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    commonTitleRightTvView.setOnClickListener(null);
    commonTitleRightTvView = null;
    complainDetailsPhoneIvView.setOnClickListener(null);
    complainDetailsPhoneIvView = null;
  }
}
