/*
 * Wires CarportApplyYesActivity's layout into its fields. The constructor looks up fourteen views
 * by id, casts them to the declared widget types, and attaches debounced click listeners to six of
 * them. All six listeners go to the activity's one onViewClicked method. Each clickable view is
 * also kept in a field here, so unbind can later detach its listener. The calls must come in
 * order: construct once after the layout exists, then unbind once when the views are released.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds CarportApplyYesActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class CarportApplyYesActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is non-null from construction until unbind, and
   * unbind uses null to mark that it has already run.
   */
  private CarportApplyYesActivity target;

  /**
   * Holds the back icon that received a listener, so unbind can still remove that listener after
   * the activity's own field is cleared. The other view fields below do the same for their views.
   */
  private View view2131296337;

  private View view2131296452;

  private View view2131296817;

  private View view2131296506;

  private View view2131296507;

  private View view2131296508;

  @UiThread
  public CarportApplyYesActivity_ViewBinding(CarportApplyYesActivity target) {
    // The search starts from the window's decor view, so the activity's content view must already
    // be set. Otherwise the first required lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarportApplyYesActivity_ViewBinding(final CarportApplyYesActivity target, View source) {
    // Stored before any lookup so that unbind has its target. If a lookup throws, the instance is
    // never returned to the caller.
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with the given description naming the field
    // and method, when the id is missing from source. castView throws the same way when the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // DebouncingOnClickListener ignores a click, on this or any other debounced view, until a task
    // it posts after the previous click has run, so a fast double tap calls onViewClicked once.
    // The listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same method and passes itself, so onViewClicked has
        // to tell the six sources apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // A display-only view: findRequiredViewAsType looks it up and casts it in one step, and it
    // needs neither a listener nor an extra field here.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_call, "field 'ivCall' and method 'onViewClicked'");
    target.ivCall = Utils.castView(view, R.id.iv_call, "field 'ivCall'", ImageView.class);
    view2131296452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyPerson = Utils.findRequiredViewAsType(source, R.id.tv_apply_person, "field 'tvApplyPerson'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCarportArea = Utils.findRequiredViewAsType(source, R.id.tv_carport_area, "field 'tvCarportArea'", TextView.class);
    target.tvRentDuration = Utils.findRequiredViewAsType(source, R.id.tv_rent_duration, "field 'tvRentDuration'", TextView.class);
    target.tvChooseTime = Utils.findRequiredViewAsType(source, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    target.tvAvailableCarport = Utils.findRequiredViewAsType(source, R.id.tv_available_carport, "field 'tvAvailableCarport'", TextView.class);
    // Follows the same steps as the back icon: look up, cast, remember the view in its field, then
    // attach the shared debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_carport, "field 'llChooseCarport' and method 'onViewClicked'");
    target.llChooseCarport = Utils.castView(view, R.id.ll_choose_carport, "field 'llChooseCarport'", LinearLayout.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_duration, "field 'llChooseDuration' and method 'onViewClicked'");
    target.llChooseDuration = Utils.castView(view, R.id.ll_choose_duration, "field 'llChooseDuration'", LinearLayout.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "field 'llChooseTime' and method 'onViewClicked'");
    target.llChooseTime = Utils.castView(view, R.id.ll_choose_time, "field 'llChooseTime'", LinearLayout.class);
    view2131296508 = view;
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
    // Copies target to a local and clears the field first, so a second call hits the null check
    // and throws instead of nulling the fields twice.
    CarportApplyYesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references. After this the activity's bound fields are null, so
    // any code that reads them must run before unbind.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.ivCall = null;
    target.tvApplyPerson = null;
    target.tvPhoneNumber = null;
    target.tvAddress = null;
    target.tvCarportArea = null;
    target.tvRentDuration = null;
    target.tvChooseTime = null;
    target.tvAvailableCarport = null;
    target.tvYes = null;
    target.llChooseCarport = null;
    target.llChooseDuration = null;
    target.llChooseTime = null;

    // Detaching each listener cuts the path from the view back to the activity through the
    // captured target, and stops clicks from reaching an unbound activity. The field is then
    // dropped as well.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
  }
}
