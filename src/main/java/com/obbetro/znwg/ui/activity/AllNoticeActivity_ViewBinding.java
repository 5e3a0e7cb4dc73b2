/*
 * Binds AllNoticeActivity's title bar, list and refresh layout views by id and sends back-button
 * clicks to its onClick; unbind undoes this once and clears the listener.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllNoticeActivity_ViewBinding implements Unbinder {
  private AllNoticeActivity target;

  private View commonTitleBackView;

  @UiThread
  public AllNoticeActivity_ViewBinding(AllNoticeActivity target) {
    // Without a given source view, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllNoticeActivity_ViewBinding(final AllNoticeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onClick'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    commonTitleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing one to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.allNoticeRecycleView = Utils.findRequiredViewAsType(source, R.id.all_notice_recycle_view, "field 'allNoticeRecycleView'", RecyclerView.class);
    target.allNoticeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_notice_refreshLayout, "field 'allNoticeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllNoticeActivity target = this.target;
    // A second unbind fails fast instead of clearing an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.allNoticeRecycleView = null;
    target.allNoticeRefreshLayout = null;

    // The listener is removed because it holds a reference to the activity.
    commonTitleBackView.setOnClickListener(null);
    commonTitleBackView = null;
  }
}
