/*
 * Connects ReleaseNoticeActivity's annotated fields and click handler to views found under a root
 * view, and undoes that in unbind. The constructor looks up each id, casts the view to the field's
 * declared type and stores it on the target. For the six clickable ids it also keeps the view in
 * its own field and sets a debouncing listener that forwards to target.onClick. unbind nulls the
 * target's fields and removes those listeners. It can run only once: a second call finds target
 * null and throws.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class ReleaseNoticeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ReleaseNoticeActivity target;

  /**
   * The six view fields below hold the clickable views so unbind can remove their listeners.
   */
  private View view2131296455;

  private View view2131297053;

  private View view2131297051;

  private View view2131297049;

  private View view2131296458;

  private View view2131296431;

  @UiThread
  public ReleaseNoticeActivity_ViewBinding(ReleaseNoticeActivity target) {
    // For an activity, the window's decor view is the search root, so any id in the content layout
    // is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseNoticeActivity_ViewBinding(final ReleaseNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onClick'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread after one click. It then calls doClick, which hands the view to the activity's
    // single switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.noticeTitleContentTv = Utils.findRequiredViewAsType(source, R.id.notice_title_content_tv, "field 'noticeTitleContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice_title_ll, "field 'noticeTitleLl' and method 'onClick'");
    target.noticeTitleLl = Utils.castView(view, R.id.notice_title_ll, "field 'noticeTitleLl'", LinearLayout.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noticeStartTimeContentTv = Utils.findRequiredViewAsType(source, R.id.notice_start_time_content_tv, "field 'noticeStartTimeContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice_start_time_ll, "field 'noticeStartTimeLl' and method 'onClick'");
    target.noticeStartTimeLl = Utils.castView(view, R.id.notice_start_time_ll, "field 'noticeStartTimeLl'", LinearLayout.class);
    view2131297051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noticeEndTimeContentTv = Utils.findRequiredViewAsType(source, R.id.notice_end_time_content_tv, "field 'noticeEndTimeContentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.notice_end_time_ll, "field 'noticeEndTimeLl' and method 'onClick'");
    target.noticeEndTimeLl = Utils.castView(view, R.id.notice_end_time_ll, "field 'noticeEndTimeLl'", LinearLayout.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnYesTop = Utils.findRequiredViewAsType(source, R.id.btnYesTop, "field 'btnYesTop'", RadioButton.class);
    target.btnNoTop = Utils.findRequiredViewAsType(source, R.id.btnNoTop, "field 'btnNoTop'", RadioButton.class);
    target.radioGroupTop = Utils.findRequiredViewAsType(source, R.id.radioGroupTop, "field 'radioGroupTop'", RadioGroup.class);
    target.noticeContentEt = Utils.findRequiredViewAsType(source, R.id.notice_content_et, "field 'noticeContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onClick'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    view2131296458 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseCommunityContenttv = Utils.findRequiredViewAsType(source, R.id.choose_community_content_tv, "field 'chooseCommunityContenttv'", TextView.class);
    // The activity has no field for this view; it is bound only for its click, so only this class
    // holds it.
    view = Utils.findRequiredView(source, R.id.choose_community_ll, "method 'onClick'");
    view2131296431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so a repeat call hits the check above.
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.noticeTitleContentTv = null;
    target.noticeTitleLl = null;
    target.noticeStartTimeContentTv = null;
    target.noticeStartTimeLl = null;
    target.noticeEndTimeContentTv = null;
    target.noticeEndTimeLl = null;
    target.btnYesTop = null;
    target.btnNoTop = null;
    target.radioGroupTop = null;
    target.noticeContentEt = null;
    target.commonTitleRightTv = null;
    target.chooseCommunityContenttv = null;

    // Removing the listeners drops the references that the anonymous listeners hold to the
    // activity through the captured target.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297051.setOnClickListener(null);
    view2131297051 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131296458.setOnClickListener(null);
    view2131296458 = null;
    view2131296431.setOnClickListener(null);
    view2131296431 = null;
  }
}
