/*
 * Binds the eight views of a comment row's view holder by id when constructed. unbind sets them
 * all back to null so the holder no longer references the row's views. The binding keeps its
 * target only until the first unbind.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;
import com.obbetro.znwg.view.ShowAllItemListView;

public class LinliDetailsCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinliDetailsCommentAdapter.ViewHolder target;

  @UiThread
  public LinliDetailsCommentAdapter$ViewHolder_ViewBinding(LinliDetailsCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view found has another
    // type. The layout must therefore provide, under these ids, an ImageView, five TextViews, a
    // LinearLayout and a ShowAllItemListView.
    target.itemCommentLinliUserImage = Utils.findRequiredViewAsType(source, R.id.item_comment_linli_user_image, "field 'itemCommentLinliUserImage'", ImageView.class);
    target.itemCommentLinliNickname = Utils.findRequiredViewAsType(source, R.id.item_comment_linli_nickname, "field 'itemCommentLinliNickname'", TextView.class);
    target.itemCommentLinliPublishTime = Utils.findRequiredViewAsType(source, R.id.item_comment_linli_publish_time, "field 'itemCommentLinliPublishTime'", TextView.class);
    target.itemCommentLinliPublishStatus = Utils.findRequiredViewAsType(source, R.id.item_comment_linli_publish_status, "field 'itemCommentLinliPublishStatus'", TextView.class);
    target.itemCommentLinliContent = Utils.findRequiredViewAsType(source, R.id.item_comment_linli_content, "field 'itemCommentLinliContent'", TextView.class);
    // The reply list view must be a ShowAllItemListView or a subclass of it, since the field is
    // declared with that type.
    target.itemCommentLinliAddListView = Utils.findRequiredViewAsType(source, R.id.item_comment_linli_add_list_view, "field 'itemCommentLinliAddListView'", ShowAllItemListView.class);
    target.itemCommentLinliAddTv = Utils.findRequiredViewAsType(source, R.id.item_comment_linli_add_tv, "field 'itemCommentLinliAddTv'", TextView.class);
    target.itemCommentLinliAddLl = Utils.findRequiredViewAsType(source, R.id.item_comment_linli_add_ll, "field 'itemCommentLinliAddLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinliDetailsCommentAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCommentLinliUserImage = null;
    target.itemCommentLinliNickname = null;
    target.itemCommentLinliPublishTime = null;
    target.itemCommentLinliPublishStatus = null;
    target.itemCommentLinliContent = null;
    target.itemCommentLinliAddListView = null;
    target.itemCommentLinliAddTv = null;
    target.itemCommentLinliAddLl = null;
  }
}
