/*
 * Connects a SwitchPropertyActivity to its inflated views. The constructor looks up each required
 * view by id, stores the typed views in the activity's fields, and sends clicks on the back icon
 * and the left title text to the activity's onViewClicked through a debouncing listener. The two
 * clickable views are also kept here so that unbind can detach their listeners. unbind works once;
 * after it, the activity's view fields are null.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class SwitchPropertyActivity_ViewBinding implements Unbinder {
  private SwitchPropertyActivity target;

  private View commonTitleBackIvView;

  private View commonTitleLeftTvView;

  @UiThread
  public SwitchPropertyActivity_ViewBinding(SwitchPropertyActivity target) {
    // Searches from the window's decor view, so ids are found anywhere in the activity's content
    // once it has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchPropertyActivity_ViewBinding(final SwitchPropertyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null, so a layout without this id fails at bind
    // time, and this description names the field and method in the error.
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
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
    // The left title text is wired for clicks only and not stored on the activity, so this binding
    // holds the only reference to it.
    view = Utils.findRequiredView(source, R.id.common_title_left_tv, "method 'onViewClicked'");
    commonTitleLeftTvView = view;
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
    SwitchPropertyActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.rvTeam = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
    commonTitleBackIvView.setOnClickListener(null);
    commonTitleBackIvView = null;
    commonTitleLeftTvView.setOnClickListener(null);
    commonTitleLeftTvView = null;
  }
}
