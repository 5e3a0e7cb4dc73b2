/*
 * Looks up seven views of ScanOpenActivity under a root view and stores them in the activity's
 * fields: back icon, title, banner, countdown view, QR image, banner root and refresh text. Clicks
 * on the back icon, the countdown view and the refresh text all go to the single
 * onViewClicked(View). The constructor does the lookups in declaration order. unbind() nulls all
 * seven fields and detaches the three listeners it kept views for.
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
import com.obbetro.znwg.view.OpendoorCountDownTimerView;
import com.youth.banner.Banner;

/**
 * Binds ScanOpenActivity's views and click handlers by id; ButterKnife.bind finds this class by
 * name. unbind() clears them and may run only once.
 */
public class ScanOpenActivity_ViewBinding implements Unbinder {
  private ScanOpenActivity target;

  /**
   * This field and the next two each keep one clickable view, so unbind() can detach its listener.
   */
  private View view2131296337;

  private View view2131296357;

  private View view2131296780;

  @UiThread
  public ScanOpenActivity_ViewBinding(ScanOpenActivity target) {
    // Uses the window's decor view as root. It is valid only after the content view is set,
    // because every lookup here is required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanOpenActivity_ViewBinding(final ScanOpenActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a failed cast throws IllegalStateException carrying the quoted description.
    // Earlier assignments on the activity are left in place.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Three views feed this one handler, so the activity must branch on p0's id. A click is
        // ignored if another debounced click is still pending re-enable.
        target.onViewClicked(p0);
      }
    });
    // The title, banner, QR image and banner root have no click binding, so unbind() only nulls
    // them.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.countdown_view, "field 'countdownView' and method 'onViewClicked'");
    // The cast target is the custom OpendoorCountDownTimerView. If the layout holds a different
    // view class under this id, the cast fails.
    target.countdownView = Utils.castView(view, R.id.countdown_view, "field 'countdownView'", OpendoorCountDownTimerView.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    target.llBannerRoot = Utils.findRequiredViewAsType(source, R.id.ll_banner_root, "field 'llBannerRoot'", LinearLayout.class);
    // The refresh text is both stored and made clickable, so it needs a field on the activity and
    // one here.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = Utils.castView(view, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
    view2131296780 = view;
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
    ScanOpenActivity target = this.target;
    // Because target is nulled first, a second call throws here instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.banner = null;
    target.countdownView = null;
    target.ivQrcode = null;
    target.llBannerRoot = null;
    target.tvRefresh = null;

    // Removing the three listeners breaks each view's captured reference to the activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131296780.setOnClickListener(null);
    view2131296780 = null;
  }
}
