/*
 * Fills the four view fields of FinanceReceivableAdapter's row holder from an item_finance_pay
 * row, and nulls them on unbind. ButterKnife.bind, called in the holder's constructor, finds this
 * class by the holder's binary name plus "_ViewBinding" and runs its constructor.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obbetro.znwg.R;

public class FinanceReceivableAdapter$FinancePayViewHolder_ViewBinding implements Unbinder {
  private FinanceReceivableAdapter.FinancePayViewHolder target;

  /**
   * Each lookup throws when the id is absent from source or the view is not of the requested type,
   * and the quoted field name appears in that error.
   */
  @UiThread
  public FinanceReceivableAdapter$FinancePayViewHolder_ViewBinding(FinanceReceivableAdapter.FinancePayViewHolder target,
      View source) {
    this.target = target;

    target.itemFinancePayTypeIv = Utils.findRequiredViewAsType(source, R.id.item_finance_pay_type_iv, "field 'itemFinancePayTypeIv'", ImageView.class);
    target.itemFinancePayTitleTv = Utils.findRequiredViewAsType(source, R.id.item_finance_pay_title_tv, "field 'itemFinancePayTitleTv'", TextView.class);
    target.itemFinancePayAmountTv = Utils.findRequiredViewAsType(source, R.id.item_finance_pay_amount_tv, "field 'itemFinancePayAmountTv'", TextView.class);
    target.itemFinancePayTimeTv = Utils.findRequiredViewAsType(source, R.id.item_finance_pay_time_tv, "field 'itemFinancePayTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceReceivableAdapter.FinancePayViewHolder target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemFinancePayTypeIv = null;
    target.itemFinancePayTitleTv = null;
    target.itemFinancePayAmountTv = null;
    target.itemFinancePayTimeTv = null;
  }
}
