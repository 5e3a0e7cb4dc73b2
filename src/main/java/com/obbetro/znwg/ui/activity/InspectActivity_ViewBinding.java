/*
 * Connects the scanner activity's views to its fields: the back icon, the title, the right-hand
 * text, the scanner view and the light icon. Clicks on the back icon, the right-hand text and the
 * light icon all go to a single onViewClicked method, where the view id decides the action. These
 * three clickable views are held here so that unbind can clear their listeners. unbind also nulls
 * the activity's fields and may be called only once.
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

public class InspectActivity_ViewBinding implements Unbinder {
  private InspectActivity target;

  private View commonTitleBackIvView;

  private View commonTitleRightTvView;

  private View ivLightView;

  @UiThread
  public InspectActivity_ViewBinding(InspectActivity target) {
    // Uses the window's decor view as the search root, so the activity's content layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InspectActivity_ViewBinding(final InspectActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and appears in the error
    // raised if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackIvView = view;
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
    // The scanner view has no click handler, so it is looked up and cast in one step and no
    // separate reference is kept.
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
    InspectActivity target = this.target;
    // Once cleared, the target is gone, so calling unbind again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.zbarview = null;
    target.ivLight = null;

    // Detaching each listener drops the views' references to the activity held by the anonymous
    // click handlers.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    commonTitleRightTvView.setOnClickListener(null);
    commonTitleRightTvView = null;
    ivLightView.setOnClickListener(null);
    ivLightView = null;
  }
}
