/*
 * Wires AddPublicAreaRepairActivity's annotated fields to views found under a root view, failing
 * at once if a required view is missing or of the wrong type. The four clickable views get
 * debouncing listeners that all forward to the activity's onViewClicked(View). Each of those views
 * is also kept here so unbind can detach its listener. unbind clears the activity's fields and
 * these references and may run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.znwg.R;

public class AddPublicAreaRepairActivity_ViewBinding implements Unbinder {
  private AddPublicAreaRepairActivity target;

  /**
   * Held so unbind can clear its click listener; the three view fields below serve the same
   * purpose.
   */
  private View view2131296455;

  private View view2131296458;

  private View view2131296875;

  private View view2131296373;

  @UiThread
  public AddPublicAreaRepairActivity_ViewBinding(AddPublicAreaRepairActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPublicAreaRepairActivity_ViewBinding(final AddPublicAreaRepairActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, and
    // castView fails if the view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // Forwards to the shared onViewClicked(View), which switches on the view id; taps in quick
    // succession are not all delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publicAreaRepairAddress = Utils.findRequiredViewAsType(source, R.id.add_public_area_repair_address, "field 'publicAreaRepairAddress'", EditText.class);
    target.publicAreaRepairContentEt = Utils.findRequiredViewAsType(source, R.id.add_public_area_repair_content_et, "field 'publicAreaRepairContentEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chose_type, "field 'llChoseType' and method 'onViewClicked'");
    target.llChoseType = Utils.castView(view, R.id.ll_chose_type, "field 'llChoseType'", RelativeLayout.class);
    view2131296875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.publicAreaRepairSelectImg = Utils.findRequiredViewAsType(source, R.id.add_public_area_repair_select_img, "field 'publicAreaRepairSelectImg'", BGASortableNinePhotoLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'onViewClicked'");
    target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", TextView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPublicAreaRepairActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released after unbinding.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.publicAreaRepairAddress = null;
    target.publicAreaRepairContentEt = null;
    target.llChoseType = null;
    target.publicAreaRepairSelectImg = null;
    target.btCommit = null;
    target.tvType = null;

    // Listeners are detached so the views no longer reference this binding or the activity.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296875.setOnClickListener(null);
    view2131296875 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
  }
}
