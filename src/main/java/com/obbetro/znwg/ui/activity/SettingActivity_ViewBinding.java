/*
 * Binds twelve views of SettingActivity from a root view into its fields and attaches eight click
 * listeners. Seven of those listeners forward to onViewClicked(View). The check-new-version row
 * instead calls onClick() with no argument. The change-official-version row is only listened to
 * and never stored on the activity. unbind() nulls all twelve fields and detaches all eight
 * listeners, whose views are kept in this class's eight view fields.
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

import ch.ielse.view.SwitchView;

import com.obbetro.znwg.R;

/**
 * Binds SettingActivity's views and click handlers by id; ButterKnife.bind finds this class by
 * name. unbind() clears them and may run only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * This field and the seven after it each hold one view with a listener, purely so unbind() can
   * detach it.
   */
  private View view2131296337;

  private View view2131296340;

  /**
   * Holds the cache-clearing row so unbind() can remove its listener.
   */
  private View view2131296331;

  private View view2131296553;

  private View view2131296536;

  private View view2131296387;

  private View view2131296327;

  /**
   * Holds the change-official-version row. This is the only reference to that view, since the
   * activity has no field for it.
   */
  private View view2131296326;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so it must be called after the content view
    // is set. Every lookup here is required and throws otherwise.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a failed cast throws IllegalStateException quoting the description.
    // Assignments made before the failure remain on the activity.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Seven views share this handler, so onViewClicked must branch on p0's id. Debouncing
        // drops a click on any bound view while another click's re-enable post is still pending.
        target.onViewClicked(p0);
      }
    });
    // The title text gets no listener, so unbind() only nulls it.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleRightTv' and method 'onViewClicked'");
    target.commonTitleRightTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleRightTv'", TextView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'clearCache' and method 'onViewClicked'");
    target.clearCache = Utils.castView(view, R.id.clear_cache, "field 'clearCache'", LinearLayout.class);
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cache text and the message switch are stored without a click binding here. Any toggle
    // handling for the SwitchView is not set up by this class.
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'switchMessage'", SwitchView.class);
    // The password, llZhuXiao and gesture rows each need a LinearLayout under their id, or the
    // cast throws.
    view = Utils.findRequiredView(source, R.id.modify_password, "field 'modifyPassword' and method 'onViewClicked'");
    target.modifyPassword = Utils.castView(view, R.id.modify_password, "field 'modifyPassword'", LinearLayout.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "field 'llZhuXiao' and method 'onViewClicked'");
    target.llZhuXiao = Utils.castView(view, R.id.ll_zhuxiao, "field 'llZhuXiao'", LinearLayout.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gesture_password, "field 'gesturePassword' and method 'onViewClicked'");
    target.gesturePassword = Utils.castView(view, R.id.gesture_password, "field 'gesturePassword'", LinearLayout.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the other rows, this listener does not pass the clicked view. It calls
    // target.onClick() with no argument, so this row must be handled there rather than in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.check_new_version_ll, "field 'checkNewVersionLl' and method 'onClick'");
    target.checkNewVersionLl = Utils.castView(view, R.id.check_new_version_ll, "field 'checkNewVersionLl'", LinearLayout.class);
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Both version text views are only stored, with no listener.
    target.newVersionHintTv = Utils.findRequiredViewAsType(source, R.id.new_version_hint_tv, "field 'newVersionHintTv'", TextView.class);
    target.currentVersionInfoTv = Utils.findRequiredViewAsType(source, R.id.current_version_info_tv, "field 'currentVersionInfoTv'", TextView.class);
    // Found without a cast because only its click is used. It reaches onViewClicked like the other
    // rows.
    view = Utils.findRequiredView(source, R.id.change_official_version_ll, "method 'onViewClicked'");
    view2131296326 = view;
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
    SettingActivity target = this.target;
    // Clearing target before anything else makes a second unbind() fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve stored fields are nulled, including the views that never had a listener.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleRightTv = null;
    target.clearCache = null;
    target.tvCache = null;
    target.switchMessage = null;
    target.modifyPassword = null;
    target.llZhuXiao = null;
    target.gesturePassword = null;
    target.checkNewVersionLl = null;
    target.newVersionHintTv = null;
    target.currentVersionInfoTv = null;

    // All eight listeners are detached, which breaks each view's captured reference to the
    // activity.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296326.setOnClickListener(null);
    view2131296326 = null;
  }
}
