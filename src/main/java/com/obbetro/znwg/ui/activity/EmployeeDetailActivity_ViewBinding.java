/*
 * Binds EmployeeDetailActivity's title bar, the employee's name, phone, job, department and date
 * texts, and a confirm button. The back icon and the confirm button both call onViewClicked(View),
 * so the activity must branch on the clicked view. unbind() clears each field and both listeners
 * that the constructor set.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds EmployeeDetailActivity's views and click handlers by id; ButterKnife.bind finds this class
 * by name. unbind() clears them and may run only once.
 */
public class EmployeeDetailActivity_ViewBinding implements Unbinder {
  private EmployeeDetailActivity target;

  private View view2131296337;

  /**
   * Holds the confirm button only so unbind() can detach its listener.
   */
  private View view2131296714;

  @UiThread
  public EmployeeDetailActivity_ViewBinding(EmployeeDetailActivity target) {
    // Binds against the decor view, so call it after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EmployeeDetailActivity_ViewBinding(final EmployeeDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id throws, naming the field and method. castView then rejects any
    // view that is not an ImageView.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    // Debounced: a tap that arrives before the main thread's next pass is ignored, so a quick
    // double tap on confirm reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The confirm text is both a field on the activity and a click source. That is why it goes
    // through findRequiredView and castView instead of the one-step typed lookup.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296714 = view;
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
    EmployeeDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the views so that a second call throws.
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvJob = null;
    target.tvDepartment = null;
    target.tvDate = null;
    target.tvConfirm = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
