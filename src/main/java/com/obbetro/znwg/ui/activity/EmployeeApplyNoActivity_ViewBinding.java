/*
 * Fills EmployeeApplyNoActivity's view fields from its layout: the title bar, the applicant's
 * name, phone, department, job, join date and note texts, and three tappable rows. Every clickable
 * view feeds the same onViewClicked(View): the back icon, the right title text and the department,
 * job and join-date rows. The activity decides what to do from the view it receives. Each
 * clickable view is also kept in a private field here, because unbind() needs it to remove the
 * listener.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds EmployeeApplyNoActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class EmployeeApplyNoActivity_ViewBinding implements Unbinder {
  private EmployeeApplyNoActivity target;

  /**
   * Private copies of the clickable views, one for each listener set in the constructor. unbind()
   * clears the listeners through these.
   */
  private View view2131296337;

  private View view2131296340;

  private View view2131296613;

  private View view2131296614;

  private View view2131296615;

  @UiThread
  public EmployeeApplyNoActivity_ViewBinding(EmployeeApplyNoActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeApplyNoActivity_ViewBinding(final EmployeeApplyNoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field and method if the layout lacks this id. castView
    // then fails the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // Debounced: a second tap that arrives before the main thread runs again is ignored.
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
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_department, "field 'rlDepartment' and method 'onViewClicked'");
    target.rlDepartment = Utils.castView(view, R.id.rl_department, "field 'rlDepartment'", RelativeLayout.class);
    view2131296613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    // Unlike the other rows, this field is named rl_job on the activity, and the message text uses
    // that same name.
    view = Utils.findRequiredView(source, R.id.rl_job, "field 'rl_job' and method 'onViewClicked'");
    target.rl_job = Utils.castView(view, R.id.rl_job, "field 'rl_job'", RelativeLayout.class);
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_join_date, "field 'rlJoinDate' and method 'onViewClicked'");
    target.rlJoinDate = Utils.castView(view, R.id.rl_join_date, "field 'rlJoinDate'", RelativeLayout.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain text views are looked up and type-checked in one call, with no listener.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmployeeApplyNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind() throw at the check above rather than
    // touch cleared views.
    this.target = null;

    // Every field the constructor set is nulled, so the activity holds no views after unbinding.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDepartment = null;
    target.rlDepartment = null;
    target.tvJob = null;
    target.rl_job = null;
    target.rlJoinDate = null;
    target.tvDate = null;
    target.tvNote = null;

    // Each listener removed here matches one set in the constructor. Adding a clickable view means
    // adding a pair of lines in both places.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
  }
}
