/*
 * Binds the detail activity's views by id and wires its back icon, then undoes both in unbind. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id under source and fails at once if a view is missing or of the wrong type. It keeps the
 * back view so that unbind can detach its listener later. unbind clears every bound field and may
 * run only once.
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

public class FeedBackRecordDetaiActivity_ViewBinding implements Unbinder {
  private FeedBackRecordDetaiActivity target;

  /**
   * Kept separately from target's field so the listener can still be removed after that field is
   * nulled.
   */
  private View commonTitleBackView;

  @UiThread
  public FeedBackRecordDetaiActivity_ViewBinding(FeedBackRecordDetaiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackRecordDetaiActivity_ViewBinding(final FeedBackRecordDetaiActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and is used in the exception message if
    // the id is not found.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps, so a burst of clicks normally
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDescrip = Utils.findRequiredViewAsType(source, R.id.tv_descrip, "field 'tvDescrip'", TextView.class);
    target.ivPropertyLogo = Utils.findRequiredViewAsType(source, R.id.iv_property_logo, "field 'ivPropertyLogo'", ImageView.class);
    target.tvReplyMarker = Utils.findRequiredViewAsType(source, R.id.tv_reply_marker, "field 'tvReplyMarker'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.tvReplyDescrip = Utils.findRequiredViewAsType(source, R.id.tv_reply_descrip, "field 'tvReplyDescrip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackRecordDetaiActivity target = this.target;
    // target doubles as the "still bound" flag. A second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.tvTime = null;
    target.tvDescrip = null;
    target.ivPropertyLogo = null;
    target.tvReplyMarker = null;
    target.tvReplyTime = null;
    target.tvReplyDescrip = null;

    // Detaching the listener drops the anonymous listener's reference to the activity along with
    // the view.
    commonTitleBackView.setOnClickListener(null);
    commonTitleBackView = null;
  }
}
