/*
 * Connects HouseBindHistoryDetailActivity's annotated fields and click handler to the views of a
 * layout, and later disconnects them. The constructor finds each view by ID under the given root,
 * casts it to the field's type and stores it on the target. The back arrow and the title also get
 * click listeners that forward to onViewClicked. unbind clears every field and both listeners, and
 * can succeed only once per binding.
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

public class HouseBindHistoryDetailActivity_ViewBinding implements Unbinder {
  private HouseBindHistoryDetailActivity target;

  private View commonTitleBackIvView;
  private View commonTitleTvView;

  @UiThread
  public HouseBindHistoryDetailActivity_ViewBinding(HouseBindHistoryDetailActivity target) {
    // With only the activity given, the lookups search its window's decor view, so the content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseBindHistoryDetailActivity_ViewBinding(final HouseBindHistoryDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not in the layout; the description text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    // The raw view is kept so that unbind can remove its listener later.
    commonTitleBackIvView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // rapid repeated taps on either view reach onViewClicked once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv' and method 'onViewClicked'");
    target.commonTitleTv = Utils.castView(view, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    commonTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no listener, so each is found and cast in a single step.
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'tvHouseNumber'", TextView.class);
    target.houseCertificate = Utils.findRequiredViewAsType(source, R.id.house_certificate, "field 'houseCertificate'", ImageView.class);
    target.ivApprove = Utils.findRequiredViewAsType(source, R.id.iv_approve, "field 'ivApprove'", ImageView.class);
    target.house_certificate_ll = Utils.findRequiredViewAsType(source, R.id.house_certificate_ll, "field 'house_certificate_ll'", LinearLayout.class);
    target.house_number_ll = Utils.findRequiredViewAsType(source, R.id.house_number_ll, "field 'house_number_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseBindHistoryDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of clearing
    // everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvDistrict = null;
    target.tvCommunityName = null;
    target.tvRoomNumber = null;
    target.tvRole = null;
    target.tvHouseNumber = null;
    target.houseCertificate = null;
    target.ivApprove = null;
    target.house_certificate_ll = null;
    target.house_number_ll = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views stop
    // referencing the activity.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    commonTitleTvView.setOnClickListener(null);
    commonTitleTvView = null;
  }
}
