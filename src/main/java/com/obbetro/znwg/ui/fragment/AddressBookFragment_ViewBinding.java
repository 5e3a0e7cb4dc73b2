/*
 * Only the two-argument constructor exists, because a fragment has no window of its own; the
 * caller passes the root view to search. The constructor binds eight views. The title text, the
 * search row and the clear icon get click listeners, and all three call the same onViewClicked
 * with the clicked view. Those three views are also stored here, so unbind() can null the
 * fragment's fields first and then still remove every listener. A second unbind() throws.
 */
package com.obbetro.znwg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

/**
 * Binds AddressBookFragment's views and click handlers by id; ButterKnife.bind finds this class by
 * name. unbind() clears them and may run only once.
 */
public class AddressBookFragment_ViewBinding implements Unbinder {
  private AddressBookFragment target;

  private View view2131296459;

  private View view2131296651;

  private View view2131296454;

  @UiThread
  public AddressBookFragment_ViewBinding(final AddressBookFragment target, View source) {
    // The target is kept so unbind() can null the fragment's fields later and detect a repeat
    // call.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not a TextView, so a layout mismatch fails at bind time.
    target.bossStatisticStatusBarTv = Utils.findRequiredViewAsType(source, R.id.boss_statistic_status_bar_tv, "field 'bossStatisticStatusBarTv'", TextView.class);
    // findRequiredView and castView keep the raw view for the listener while the typed view goes
    // into the field.
    view = Utils.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv' and method 'onViewClicked'");
    target.commonTitleTv = Utils.castView(view, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view2131296459 = view;
    // The three listeners call one onViewClicked, which has to tell the title, the search row and
    // the clear icon apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search row must be a LinearLayout; its click reaches onViewClicked through a debouncing
    // listener that ignores rapid repeats.
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAddressBook = Utils.findRequiredViewAsType(source, R.id.rv_address_book, "field 'rvAddressBook'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The clear icon next to the search field is also clickable, and its view is kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name llTitileHolder is used exactly as the fragment declares it.
    target.llTitileHolder = Utils.findRequiredViewAsType(source, R.id.ll_titile_holder, "field 'llTitileHolder'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", HorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookFragment target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind() fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bossStatisticStatusBarTv = null;
    target.commonTitleTv = null;
    target.searchLl = null;
    target.rvAddressBook = null;
    target.etSearch = null;
    target.ivClear = null;
    target.llTitileHolder = null;
    target.scrollview = null;

    // The three kept views get their listeners removed, which releases the anonymous classes
    // holding the fragment.
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
