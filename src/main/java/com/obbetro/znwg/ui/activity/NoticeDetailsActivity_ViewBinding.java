/*
 * Binds NoticeDetailsActivity's views into its fields and wires the back icon to the activity's
 * onClick. The constructor looks up each id under a source view, and each lookup fails with a
 * message naming the field when the view is missing or has the wrong type. unbind nulls every
 * bound field and detaches the click listener. It may run only once per binding.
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

public class NoticeDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private NoticeDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener after the target fields are cleared.
   */
  private View commonTitleBackView;

  @UiThread
  public NoticeDetailsActivity_ViewBinding(NoticeDetailsActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDetailsActivity_ViewBinding(final NoticeDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is not present under source; the text names the field and the method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onClick'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap calls onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Finds and casts in one step, and fails if the view is missing or not a TextView.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.noticeDetailsTitleContentTv = Utils.findRequiredViewAsType(source, R.id.notice_details_title_content_tv, "field 'noticeDetailsTitleContentTv'", TextView.class);
    target.noticeDetailsStartTimeContentTv = Utils.findRequiredViewAsType(source, R.id.notice_details_start_time_content_tv, "field 'noticeDetailsStartTimeContentTv'", TextView.class);
    target.noticeDetailsEndTimeContentTv = Utils.findRequiredViewAsType(source, R.id.notice_details_end_time_content_tv, "field 'noticeDetailsEndTimeContentTv'", TextView.class);
    target.noticeDetailsTop = Utils.findRequiredViewAsType(source, R.id.notice_details_top, "field 'noticeDetailsTop'", TextView.class);
    target.noticeDetailsContentEt = Utils.findRequiredViewAsType(source, R.id.notice_details_content_et, "field 'noticeDetailsContentEt'", TextView.class);
    target.noticeCommunityLl = Utils.findRequiredViewAsType(source, R.id.notice_community_ll, "field 'noticeCommunityLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeDetailsActivity target = this.target;
    // A second unbind throws instead of clearing fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.noticeDetailsTitleContentTv = null;
    target.noticeDetailsStartTimeContentTv = null;
    target.noticeDetailsEndTimeContentTv = null;
    target.noticeDetailsTop = null;
    target.noticeDetailsContentEt = null;
    target.noticeCommunityLl = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // click callback.
    commonTitleBackView.setOnClickListener(null);
    commonTitleBackView = null;
  }
}
