/*
 * Finds seven views of SearchContactActivity under a root view and stores them in the activity's
 * fields: back icon, title, right title text, contact list, search box, clear icon and search row.
 * Clicks on the back icon, right title text, clear icon and search row all go to
 * onViewClicked(View). The lookups run once in the constructor. unbind() nulls the seven fields
 * and detaches the four listeners this class tracks.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds SearchContactActivity's views and click handlers by id; ButterKnife.bind finds this class
 * by name. unbind() clears them and may run only once.
 */
public class SearchContactActivity_ViewBinding implements Unbinder {
  private SearchContactActivity target;

  /**
   * This field and the following three keep the four clickable views only so unbind() can remove
   * their listeners.
   */
  private View view2131296337;

  private View view2131296340;

  private View view2131296454;

  private View view2131296651;

  @UiThread
  public SearchContactActivity_ViewBinding(SearchContactActivity target) {
    // Looks ids up across the window's decor view. The content view must already be set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchContactActivity_ViewBinding(final SearchContactActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a failed cast throws IllegalStateException containing the quoted
    // description. Fields set before that remain on the activity.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, so the activity must distinguish them by p0's
        // id. Debouncing ignores further clicks on any of them until the current click's re-enable
        // post runs.
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    // The view with id common_title_right_tv is stored in the activity field commonTitleLeftTv.
    // The activity must read it under that name.
    view = Utils.findRequiredView(source, R.id.common_title_right_tv, "field 'commonTitleLeftTv' and method 'onViewClicked'");
    target.commonTitleLeftTv = Utils.castView(view, R.id.common_title_right_tv, "field 'commonTitleLeftTv'", TextView.class);
    view2131296340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The contact list and the search box get no listener, so unbind() only nulls them.
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The clear icon is both stored and clickable. A wrong view type under iv_clear fails the
    // ImageView cast.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    // The search row is cast to LinearLayout, so the layout must use that class or a subclass for
    // search_ll.
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    view2131296651 = view;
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
    SearchContactActivity target = this.target;
    // A repeat call finds target already null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.commonTitleLeftTv = null;
    target.rvContacts = null;
    target.etSearch = null;
    target.ivClear = null;
    target.searchLl = null;

    // Each of the four listeners is removed so the views stop holding the activity through it.
    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
  }
}
