/*
 * Binds the three TextViews of a reply row's view holder by id in the constructor and clears them
 * in unbind. The binding keeps its target only until that first unbind.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class LinliAddCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LinliAddCommentAdapter.ViewHolder target;

  @UiThread
  public LinliAddCommentAdapter$ViewHolder_ViewBinding(LinliAddCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view found is not a
    // TextView, so the row layout must contain all three.
    target.itemLinliAddCommentTime = Utils.findRequiredViewAsType(source, R.id.item_linli_add_comment_time, "field 'itemLinliAddCommentTime'", TextView.class);
    target.itemLinliAddCommentContent = Utils.findRequiredViewAsType(source, R.id.item_linli_add_comment_content, "field 'itemLinliAddCommentContent'", TextView.class);
    target.itemLinliAddCommentName = Utils.findRequiredViewAsType(source, R.id.item_linli_add_comment_name, "field 'itemLinliAddCommentName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LinliAddCommentAdapter.ViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLinliAddCommentTime = null;
    target.itemLinliAddCommentContent = null;
    target.itemLinliAddCommentName = null;
  }
}
