/*
 * Connects TestScanActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's fields. Clicks on the back icon, the right title text and the light icon
 * go through debouncing listeners to the single onViewClicked, which tells them apart by view id.
 * The three clickable views are also held here so unbind can remove their listeners after nulling
 * the activity's fields; unbind runs only once.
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

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.obbetro.znwg.R;

public class TestScanActivity_ViewBinding implements Unbinder {
  private TestScanActivity target;

  private View commonTitleBackIvView;

  private View commonTitleRightTvView;

  private View ivLightView;

  @UiThread
  public TestScanActivity_ViewBinding(TestScanActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestScanActivity_ViewBinding(final TestScanActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the error for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
    // All three listeners call the same onViewClicked with the clicked view, so the switch there
    // needs a case for each of these ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    commonTitleRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scanner view is bound as a field only, with no click listener.
    target.zbarview = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zbarview'", ZBarView.class);
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'ivLight' and method 'onViewClicked'");
    target.ivLight = Utils.castView(view, R.id.iv_light, "field 'ivLight'", ImageView.class);
    ivLightView = view;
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
    TestScanActivity target = this.target;
    // target is nulled right after this check, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.zbarview = null;
    target.ivLight = null;

    // Detaches listeners that capture the activity, then drops the view references.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    commonTitleRightTvView.setOnClickListener(null);
    commonTitleRightTvView = null;
    ivLightView.setOnClickListener(null);
    ivLightView = null;
  }
}
