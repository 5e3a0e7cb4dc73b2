package com.obbetro.znwg.ui.activity;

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
 * Binds AddressBookActivity's views and click handlers by id; ButterKnife.bind finds this class by
 * name. unbind() clears them and may run only once.
 */
public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  private View view2131296337;

  private View view2131296372;

  private View view2131296454;

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookActivity_ViewBinding(final AddressBookActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onViewClicked'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    view2131296372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAddressBook = Utils.findRequiredViewAsType(source, R.id.rv_address_book, "field 'rvAddressBook'", RecyclerView.class);
    target.llTitileHolder = Utils.findRequiredViewAsType(source, R.id.ll_titile_holder, "field 'llTitileHolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", HorizontalScrollView.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.etSearch = null;
    target.rvAddressBook = null;
    target.llTitileHolder = null;
    target.ivClear = null;
    target.scrollview = null;
    target.searchLl = null;

    view2131296337.setOnClickListener(null);
    view2131296337 = null;
    view2131296372.setOnClickListener(null);
    view2131296372 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
