/*
 * Connects the fields of DynamicCaptureDetatilsActivity to the views in a layout by resource id
 * and casts each view to its field's type. Five of those views get click listeners that forward to
 * the activity's shared onClick method. The constructor must run after the layout is set. unbind
 * must be called at most once; it clears every field and removes the five listeners. A second call
 * throws.
 */
package com.obbetro.znwg.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.obbetro.znwg.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the bound activity and the five clickable views so that unbind can undo exactly what the
 * constructor did.
 */
public class DynamicCaptureDetatilsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a repeated unbind is detected.
   */
  private DynamicCaptureDetatilsActivity target;

  /**
   * Each of these five fields keeps one clickable view so that unbind can detach its listener
   * later; the names are used as they stand.
   */
  private View view2131296455;

  private View view2131296846;

  private View view2131296848;

  private View view2131296853;

  private View view2131296850;

  @UiThread
  public DynamicCaptureDetatilsActivity_ViewBinding(DynamicCaptureDetatilsActivity target) {
    // Searches from the window's decor view, so any view in the activity's whole window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicCaptureDetatilsActivity_ViewBinding(final DynamicCaptureDetatilsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view fails right away with
    // a message saying which binding needs it.
    view = Utils.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv' and method 'onClick'");
    target.commonTitleBackIv = Utils.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'", ImageView.class);
    view2131296455 = view;
    // The debouncing listener ignores clicks that follow too quickly on one another and passes the
    // clicked view to target.onClick. That method is shared by all five views and can tell them
    // apart by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are found and cast in a single step.
    target.commonTitleTv = Utils.findRequiredViewAsType(source, R.id.common_title_tv, "field 'commonTitleTv'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.new_show_img_web, "field 'mWebView'", WebView.class);
    target.newsNoContentTv = Utils.findRequiredViewAsType(source, R.id.news_no_content_tv, "field 'newsNoContentTv'", TextView.class);
    target.newsCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.news_comment_recycler_view, "field 'newsCommentRecyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.news_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.linli_details_write_comment_ll, "field 'linliDetailsWriteCommentLl' and method 'onClick'");
    target.linliDetailsWriteCommentLl = Utils.castView(view, R.id.linli_details_write_comment_ll, "field 'linliDetailsWriteCommentLl'", LinearLayout.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linliDetailsCommentIv = Utils.findRequiredViewAsType(source, R.id.linli_details_comment_iv, "field 'linliDetailsCommentIv'", ImageView.class);
    target.linliMessageNumTv = Utils.findRequiredViewAsType(source, R.id.linli_message_num_tv, "field 'linliMessageNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linli_message_ll, "field 'linliMessageLl' and method 'onClick'");
    // The like, message and share areas are cast to RelativeLayout, while the write-comment area
    // is a LinearLayout; each layout element must match its type or the cast fails.
    target.linliMessageLl = Utils.castView(view, R.id.linli_message_ll, "field 'linliMessageLl'", RelativeLayout.class);
    view2131296848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linliZanIv = Utils.findRequiredViewAsType(source, R.id.linli_zan_iv, "field 'linliZanIv'", ImageView.class);
    target.linliDetailsZanNumTv = Utils.findRequiredViewAsType(source, R.id.linli_details_zan_num_tv, "field 'linliDetailsZanNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linli_zan_ll, "field 'linliZanLl' and method 'onClick'");
    target.linliZanLl = Utils.castView(view, R.id.linli_zan_ll, "field 'linliZanLl'", RelativeLayout.class);
    view2131296853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linliDetailsShareIv = Utils.findRequiredViewAsType(source, R.id.linli_details_share_iv, "field 'linliDetailsShareIv'", ImageView.class);
    target.linliShareNumTv = Utils.findRequiredViewAsType(source, R.id.linli_share_num_tv, "field 'linliShareNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linli_share_ll, "field 'linliShareLl' and method 'onClick'");
    target.linliShareLl = Utils.castView(view, R.id.linli_share_ll, "field 'linliShareLl'", RelativeLayout.class);
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups bind display-only views; each id must exist in the layout, or
    // construction fails.
    target.web_ll = Utils.findRequiredViewAsType(source, R.id.web_ll, "field 'web_ll'", LinearLayout.class);
    target.llItemReleaseRoot = Utils.findRequiredViewAsType(source, R.id.ll_item_release_root, "field 'llItemReleaseRoot'", LinearLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.bgaPhotos = Utils.findRequiredViewAsType(source, R.id.bga_photos, "field 'bgaPhotos'", BGANinePhotoLayout.class);
    target.tvCommentSum = Utils.findRequiredViewAsType(source, R.id.tv_comment_sum, "field 'tvCommentSum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llBbottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBbottom'", RelativeLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCaptureDetatilsActivity target = this.target;
    // Guards against a second unbind, since the fields and listeners would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step fails, another call is still seen as a
    // repeat.
    this.target = null;

    // After this the activity's view fields are null, so the activity must not touch them again.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.mWebView = null;
    target.newsNoContentTv = null;
    target.newsCommentRecyclerView = null;
    target.smartRefreshLayout = null;
    target.linliDetailsWriteCommentLl = null;
    target.linliDetailsCommentIv = null;
    target.linliMessageNumTv = null;
    target.linliMessageLl = null;
    target.linliZanIv = null;
    target.linliDetailsZanNumTv = null;
    target.linliZanLl = null;
    target.linliDetailsShareIv = null;
    target.linliShareNumTv = null;
    target.linliShareLl = null;
    target.web_ll = null;
    target.llItemReleaseRoot = null;
    target.ivHeader = null;
    target.tvNickname = null;
    target.tvContent = null;
    target.bgaPhotos = null;
    target.tvCommentSum = null;
    target.tvTime = null;
    target.llBbottom = null;
    target.llComment = null;

    // The anonymous listeners capture the activity, so removing them stops the kept views from
    // holding on to it.
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
    view2131296848.setOnClickListener(null);
    view2131296848 = null;
    view2131296853.setOnClickListener(null);
    view2131296853 = null;
    view2131296850.setOnClickListener(null);
    view2131296850 = null;
  }
}
