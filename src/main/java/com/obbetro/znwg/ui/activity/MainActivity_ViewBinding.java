/*
 * Binds the main screen's five bottom bar buttons, fragment container, bottom bar layout and
 * message count text into MainActivity's fields. Each button is found, cast to TextView, stored in
 * the activity and kept in a view field here. Each button also gets a debouncing listener that
 * forwards to the activity's onViewClicked(View). The constructor fails on the first missing or
 * mistyped view. unbind nulls the eight activity fields and then detaches the five listeners
 * through the view fields.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds MainActivity's views and click handlers by id; ButterKnife.bind finds this class by name.
 * unbind() clears them and may run only once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind; a null value here marks the binding as already released.
   */
  private MainActivity target;

  /**
   * Five view fields, one per bottom bar button, exist only so unbind can detach listeners after
   * the activity's fields are gone.
   */
  private View view2131296546;

  private View view2131296547;

  private View view2131296548;

  private View view2131296543;

  private View view2131296545;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before this
   * constructor runs.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // All five bottom buttons share onViewClicked(View), so the handler has to branch on the
    // tapped view to pick a tab.
    view = Utils.findRequiredView(source, R.id.main_home_btn, "field 'mainHomeBtn' and method 'onViewClicked'");
    target.mainHomeBtn = Utils.castView(view, R.id.main_home_btn, "field 'mainHomeBtn'", TextView.class);
    view2131296546 = view;
    // The debouncing listener drops a further tap until its re-enable step runs on the main
    // thread, so a fast double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_message_btn, "field 'mainMessageBtn' and method 'onViewClicked'");
    target.mainMessageBtn = Utils.castView(view, R.id.main_message_btn, "field 'mainMessageBtn'", TextView.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_statistics_btn, "field 'mainStatisticsBtn' and method 'onViewClicked'");
    target.mainStatisticsBtn = Utils.castView(view, R.id.main_statistics_btn, "field 'mainStatisticsBtn'", TextView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_address_book, "field 'mainAddressBook' and method 'onViewClicked'");
    target.mainAddressBook = Utils.castView(view, R.id.main_address_book, "field 'mainAddressBook'", TextView.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_finance_btn, "field 'mainFinanceBtn' and method 'onViewClicked'");
    target.mainFinanceBtn = Utils.castView(view, R.id.main_finance_btn, "field 'mainFinanceBtn'", TextView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener, and unbind only nulls them.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.mainBottom = Utils.findRequiredViewAsType(source, R.id.main_bottom, "field 'mainBottom'", LinearLayout.class);
    // The field keeps the underscore name msg_all_num_tv, matching both the id and the description
    // string.
    target.msg_all_num_tv = Utils.findRequiredViewAsType(source, R.id.msg_all_num_tv, "field 'msg_all_num_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // this.target is read into a local before being cleared, so a second unbind sees null here and
    // throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainHomeBtn = null;
    target.mainMessageBtn = null;
    target.mainStatisticsBtn = null;
    target.mainAddressBook = null;
    target.mainFinanceBtn = null;
    target.fragmentContainer = null;
    target.mainBottom = null;
    target.msg_all_num_tv = null;

    // Each listener captures the activity; detaching all five keeps a late click from reaching an
    // unbound activity.
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
