/*
 * Looks up GuideActivity's title, content and confirm views in a view tree and stores them in the
 * activity's fields. Taps on the confirm view go to the activity's no-argument onViewClicked.
 * unbind() reverses this by clearing the fields and detaching the listener, and a second call
 * throws.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View view2131296714;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set. A
    // missing id makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvConfirm = null;

    // Detaching the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
