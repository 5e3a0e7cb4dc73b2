/*
 * Wires the views of the fragment's inflated layout into its fields and attaches click listeners
 * that all forward to one handler, target.onViewClicked(View). The constructor does all the
 * binding in one pass over the ids. Each clickable view is also kept in a private field so that
 * unbind() can later detach its listener. unbind() nulls both the fragment's fields and those
 * private fields, so afterwards this object holds nothing, and a second call throws.
 */
package com.obbetro.znwg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds MineFragment's views and click handlers by id; ButterKnife.bind finds this class by name.
 * unbind() clears them and may run only once.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind(); a null here is how a repeated unbind() is
   * detected.
   */
  private MineFragment target;

  /**
   * Each of the eleven view fields holds one clicked view and is kept only so unbind() can call
   * setOnClickListener(null) on it; views bound without a listener get no such field.
   */
  private View view2131296816;

  private View view2131296551;

  private View view2131296819;

  private View view2131296522;

  private View view2131296557;

  private View view2131296558;

  private View view2131296520;

  private View view2131296516;

  private View view2131296502;

  private View view2131296517;

  private View view2131296841;

  /**
   * Must run on the main thread with the already-inflated root as source; target is final so the
   * anonymous listeners below can capture it.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, quoting the description string,
    // and castView then checks the type, so a missing view or a wrong view class fails here rather
    // than later in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_work_state_content, "field 'tvWorkStateContent' and method 'onViewClicked'");
    target.tvWorkStateContent = Utils.castView(view, R.id.tv_work_state_content, "field 'tvWorkStateContent'", TextView.class);
    view2131296816 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still pending on the main thread, so a double tap reaches onViewClicked once; p0
    // is the clicked view, which is how the shared handler learns which of the eleven views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener are fetched and type-checked in one call and are not remembered here,
    // since unbind() only has to null the fragment's field.
    target.mineBackgroundHeight = Utils.findRequiredViewAsType(source, R.id.mine_background_height, "field 'mineBackgroundHeight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_img, "field 'mineSettingImg' and method 'onViewClicked'");
    target.mineSettingImg = Utils.castView(view, R.id.mine_setting_img, "field 'mineSettingImg'", ImageView.class);
    view2131296551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_img, "field 'userImg' and method 'onViewClicked'");
    target.userImg = Utils.castView(view, R.id.user_img, "field 'userImg'", ImageView.class);
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userNameInfoLl = Utils.findRequiredViewAsType(source, R.id.user_name_info_ll, "field 'userNameInfoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_community, "field 'llMycommunity' and method 'onViewClicked'");
    target.llMycommunity = Utils.castView(view, R.id.ll_my_community, "field 'llMycommunity'", LinearLayout.class);
    view2131296522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userCommunityName = Utils.findRequiredViewAsType(source, R.id.user_community_name, "field 'userCommunityName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_dynamic_ll, "field 'myDynamicLl' and method 'onViewClicked'");
    target.myDynamicLl = Utils.castView(view, R.id.my_dynamic_ll, "field 'myDynamicLl'", LinearLayout.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_ll, "field 'myMessageLl' and method 'onViewClicked'");
    target.myMessageLl = Utils.castView(view, R.id.my_message_ll, "field 'myMessageLl'", LinearLayout.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_five_star, "field 'llFiveStar' and method 'onViewClicked'");
    target.llFiveStar = Utils.castView(view, R.id.ll_five_star, "field 'llFiveStar'", LinearLayout.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_faq, "field 'llFaq' and method 'onViewClicked'");
    target.llFaq = Utils.castView(view, R.id.ll_faq, "field 'llFaq'", LinearLayout.class);
    view2131296516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // yinshi gets a click listener but no fragment field, so only its view is remembered for
    // unbind().
    view = Utils.findRequiredView(source, R.id.yinshi, "method 'onViewClicked'");
    view2131296841 = view;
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
    MineFragment target = this.target;
    // Copying target into a local before the check lets the method throw on a second call while
    // still using the fragment below to null its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fourteen fields drops the fragment's references into the old view tree.
    target.tvWorkStateContent = null;
    target.mineBackgroundHeight = null;
    target.mineSettingImg = null;
    target.userImg = null;
    target.userNameTv = null;
    target.userNameInfoLl = null;
    target.llMycommunity = null;
    target.userCommunityName = null;
    target.myDynamicLl = null;
    target.myMessageLl = null;
    target.llFiveStar = null;
    target.llFaq = null;
    target.llAboutUs = null;
    target.llFeedback = null;

    // The listeners capture target, so detaching them removes the path from the views back to the
    // fragment; each view field is then nulled as well.
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296551.setOnClickListener(null);
    view2131296551 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296522.setOnClickListener(null);
    view2131296522 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296841.setOnClickListener(null);
    view2131296841 = null;
  }
}
