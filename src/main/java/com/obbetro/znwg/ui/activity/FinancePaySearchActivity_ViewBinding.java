/*
 * Binds FinancePaySearchActivity's search bar, the search input with its clear icon and cancel
 * text, and a result list inside a SmartRefreshLayout. Three views (img_main_black, iv_clear and
 * tv_main_cancle) all call onViewClicked(View), so the activity tells them apart by the view it
 * gets. This screen binds no common title bar, and unbind() clears seven fields and three
 * listeners.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FinancePaySearchActivity's views and click handlers by id; ButterKnife.bind finds this
 * class by name. unbind() clears them and may run only once.
 */
public class FinancePaySearchActivity_ViewBinding implements Unbinder {
  private FinancePaySearchActivity target;

  /**
   * Private references to the three clickable views, kept so unbind() can detach their listeners.
   */
  private View view2131296401;

  private View view2131296454;

  private View view2131296753;

  @UiThread
  public FinancePaySearchActivity_ViewBinding(FinancePaySearchActivity target) {
    // Searches the decor view, so the layout must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinancePaySearchActivity_ViewBinding(final FinancePaySearchActivity target, View source) {
    this.target = target;

    View view;
    // Fails, naming the field and method, if the id is missing. castView then requires an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.img_main_black, "field 'imgMainBlack' and method 'onViewClicked'");
    target.imgMainBlack = Utils.castView(view, R.id.img_main_black, "field 'imgMainBlack'", ImageView.class);
    view2131296401 = view;
    // Each debounced listener ignores a second tap that comes before the main thread runs again,
    // so two quick taps fire the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The input gets no listener here, so this binder does not see text changes.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_cancle, "field 'tvMainCancle' and method 'onViewClicked'");
    target.tvMainCancle = Utils.castView(view, R.id.tv_main_cancle, "field 'tvMainCancle'", TextView.class);
    view2131296753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    target.surveyRecycler = Utils.findRequiredViewAsType(source, R.id.survey_recycler, "field 'surveyRecycler'", RecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancePaySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing first makes a second call fail at the null check.
    this.target = null;

    target.imgMainBlack = null;
    target.etSearch = null;
    target.ivClear = null;
    target.tvMainCancle = null;
    target.searchLl = null;
    target.surveyRecycler = null;
    target.refreshView = null;

    // There is one removal per listener set in the constructor. Keep the two lists matched when
    // adding a clickable view.
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296753.setOnClickListener(null);
    view2131296753 = null;
  }
}
