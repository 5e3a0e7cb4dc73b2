/*
 * Connects RepairReceiptActivity to its layout. The constructor looks up every view the activity
 * marks with BindView and stores each in the matching field. It also attaches click listeners that
 * forward to onViewClicked for the back arrow, the submit text and the phone icon. unbind reverses
 * this by clearing those fields and detaching the three listeners, after which the binding cannot
 * be used again.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.obbetro.znwg.R;

public class RepairReceiptActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private RepairReceiptActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View commonTitleBackView;

  private View commonTitleRightView;

  private View ivPhoneView;

  @UiThread
  public RepairReceiptActivity_ViewBinding(RepairReceiptActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepairReceiptActivity_ViewBinding(final RepairReceiptActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field and method
    // from the description string. castView does the same when the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackView = view;
    // DebouncingOnClickListener drops further clicks, on this or any other debouncing view, until
    // its posted reset runs, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and no reference is kept for
    // unbind.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    commonTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", RelativeLayout.class);
    target.bgaPhotos = Utils.findRequiredViewAsType(source, R.id.bga_photos, "field 'bgaPhotos'", BGANinePhotoLayout.class);
    // bgaMarker and detailsRepairAddressView are plain View fields, so they are found without a
    // type cast.
    target.bgaMarker = Utils.findRequiredView(source, R.id.bga_marker, "field 'bgaMarker'");
    target.tvRepairResult = Utils.findRequiredViewAsType(source, R.id.tv_repair_result, "field 'tvRepairResult'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvDetailsRepairType = Utils.findRequiredViewAsType(source, R.id.tv_details_repair_type, "field 'tvDetailsRepairType'", TextView.class);
    target.tvDetailsStartTime = Utils.findRequiredViewAsType(source, R.id.tv_details_start_time, "field 'tvDetailsStartTime'", TextView.class);
    target.personDetailsStartTimeLl = Utils.findRequiredViewAsType(source, R.id.person_details_start_time_ll, "field 'personDetailsStartTimeLl'", LinearLayout.class);
    target.tvDetailsEndTime = Utils.findRequiredViewAsType(source, R.id.tv_details_end_time, "field 'tvDetailsEndTime'", TextView.class);
    target.personDetailsEndTimeLl = Utils.findRequiredViewAsType(source, R.id.person_details_end_time_ll, "field 'personDetailsEndTimeLl'", LinearLayout.class);
    target.tvDetailsRepairAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_repair_address, "field 'tvDetailsRepairAddress'", TextView.class);
    target.llDetailsRepairAddress = Utils.findRequiredViewAsType(source, R.id.ll_details_repair_address, "field 'llDetailsRepairAddress'", LinearLayout.class);
    target.detailsRepairAddressView = Utils.findRequiredView(source, R.id.details_repair_address_view, "field 'detailsRepairAddressView'");
    target.bgaResult = Utils.findRequiredViewAsType(source, R.id.bga_result, "field 'bgaResult'", BGASortableNinePhotoLayout.class);
    target.llBgaResult = Utils.findRequiredViewAsType(source, R.id.ll_bga_result, "field 'llBgaResult'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
    target.ivPhone = Utils.castView(view, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    ivPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFinnishTime = Utils.findRequiredViewAsType(source, R.id.ll_finnish_time, "field 'llFinnishTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepairReceiptActivity target = this.target;
    // Because target is cleared before the fields, a repeated call hits this check and throws
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.commonTitle = null;
    target.bgaPhotos = null;
    target.bgaMarker = null;
    target.tvRepairResult = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvFinishTime = null;
    target.tvDetailsRepairType = null;
    target.tvDetailsStartTime = null;
    target.personDetailsStartTimeLl = null;
    target.tvDetailsEndTime = null;
    target.personDetailsEndTimeLl = null;
    target.tvDetailsRepairAddress = null;
    target.llDetailsRepairAddress = null;
    target.detailsRepairAddressView = null;
    target.bgaResult = null;
    target.llBgaResult = null;
    target.tvPhone = null;
    target.ivPhone = null;
    target.llFinnishTime = null;

    // The listeners are removed and the references dropped so the views no longer reach the
    // activity through the anonymous click handlers.
    commonTitleBackView.setOnClickListener(null);
    commonTitleBackView = null;
    commonTitleRightView.setOnClickListener(null);
    commonTitleRightView = null;
    ivPhoneView.setOnClickListener(null);
    ivPhoneView = null;
  }
}
