/*
 * Fills HouseBindDetailActivity's view fields by looking up each id in the source view; a missing
 * view or one of the wrong type raises an error that names the field. The back, approve and reject
 * views also get debounced click listeners that forward to onViewClicked. Those three views are
 * kept in fields so unbind can detach their listeners. unbind clears every binding and may run
 * only once.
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

public class HouseBindDetailActivity_ViewBinding implements Unbinder {
  private HouseBindDetailActivity target;

  private View view2131296455;

  private View view2131297796;

  private View view2131297868;

  @UiThread
  public HouseBindDetailActivity_ViewBinding(HouseBindDetailActivity target) {
    // Uses the window's decor view as the root, so every view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseBindDetailActivity_ViewBinding(final HouseBindDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is missing. The result is kept in a local because
    // it is used three times: as the field, in the stored reference and as the click-listener
    // target.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // DebouncingOnClickListener ignores a further click that arrives before the first has been
    // handled and the listener re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.tvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_room_number, "field 'tvRoomNumber'", TextView.class);
    target.tvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
    target.tvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'tvHouseNumber'", TextView.class);
    target.houseCertificate = Utils.findRequiredViewAsType(source, R.id.house_certificate, "field 'houseCertificate'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_approve, "field 'tvApprove' and method 'onViewClicked'");
    target.tvApprove = Utils.castView(view, R.id.tv_approve, "field 'tvApprove'", TextView.class);
    view2131297796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_noapprove, "field 'tvNoapprove' and method 'onViewClicked'");
    target.tvNoapprove = Utils.castView(view, R.id.tv_noapprove, "field 'tvNoapprove'", TextView.class);
    view2131297868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.house_certificate_ll = Utils.findRequiredViewAsType(source, R.id.house_certificate_ll, "field 'house_certificate_ll'", LinearLayout.class);
    target.house_number_ll = Utils.findRequiredViewAsType(source, R.id.house_number_ll, "field 'house_number_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseBindDetailActivity target = this.target;
    // Clearing target first marks the bindings as gone, so a second unbind throws instead of
    // running twice.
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
    target.tvApprove = null;
    target.tvNoapprove = null;
    target.house_certificate_ll = null;
    target.house_number_ll = null;

    // Detaching the listeners stops the clickable views from holding the activity through the
    // anonymous listeners.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131297796.setOnClickListener(null);
    view2131297796 = null;
    view2131297868.setOnClickListener(null);
    view2131297868 = null;
  }
}
