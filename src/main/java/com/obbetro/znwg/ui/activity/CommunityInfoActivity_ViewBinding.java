/*
 * Binds CommunityInfoActivity's screen. Ten views are looked up by id. The back icon and tvConfirm
 * get debounced listeners that call onViewClicked. The rest are display fields: text views for
 * address, community name, name, phone, job and department, plus a CircleImageView header. unbind
 * clears all ten fields and the two listeners, and may run only once.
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
import com.obbetro.znwg.view.CircleImageView;

/**
 * Binds CommunityInfoActivity's views and click handlers by id; ButterKnife.bind finds this class
 * by name. unbind() clears them and may run only once.
 */
public class CommunityInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs.
   */
  private CommunityInfoActivity target;

  private View view2131296337;

  /**
   * Keeps tvConfirm for unbind, because the activity's own field is nulled before listeners are
   * removed.
   */
  private View view2131296714;

  @UiThread
  public CommunityInfoActivity_ViewBinding(CommunityInfoActivity target) {
    // Needs the content view set before this runs, since lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityInfoActivity_ViewBinding(final CommunityInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with the description text if back icon id is missing or the
    // view is not an ImageView.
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
    // tvConfirm shares onViewClicked with the back icon, so the handler must branch on the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivHeader must be a com.obbetro.znwg.view.CircleImageView. findRequiredViewAsType throws if
    // iv_header holds another type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.tvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tvDepartment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityInfoActivity target = this.target;
    // A repeat unbind throws here, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code reading them must run before unbind.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvConfirm = null;
    target.ivHeader = null;
    target.tvAddress = null;
    target.tvCommunityName = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvJob = null;
    target.tvDepartment = null;

    // Removing the listeners ends the views' references to the activity through the captured
    // target.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
