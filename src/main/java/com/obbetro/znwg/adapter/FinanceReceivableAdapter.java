/*
 * Lists receivable cost records in the shared item_finance_pay row layout. For each
 * ReceivableListBean.DataBean, convert writes the title, amount and time into the holder's fields
 * and loads a round type icon. The holder is an inner class bound by ButterKnife in its
 * constructor, so its fields are ready before convert runs.
 */
package com.obbetro.znwg.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obbetro.znwg.R;
import com.obbetro.znwg.base.GlideApp;
import com.obbetro.znwg.model.ReceivableListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinanceReceivableAdapter extends BaseQuickAdapter<ReceivableListBean.DataBean, FinanceReceivableAdapter.FinancePayViewHolder> {
    /**
     * Only used to scope the Glide image requests for each row.
     */
    private Context context;

    public FinanceReceivableAdapter(@Nullable List<ReceivableListBean.DataBean> data, Context context) {
        super(R.layout.item_finance_pay, data);
        this.context = context;
    }

    @Override
    protected void convert(FinancePayViewHolder helper, ReceivableListBean.DataBean item) {
        // The title is "type-name", e.g. "A" and "B" become "A-B". The amount is shown with a "-"
        // in front, so 80 appears as "-80".
        helper.itemFinancePayTitleTv.setText(item.getCostType() + "-" + item.getCostName());
        helper.itemFinancePayAmountTv.setText("-" + item.getCostMoney());
        // This adapter takes the date from getCostTime(), while the paid list uses getPayTime().
        helper.itemFinancePayTimeTv.setText(item.getCostTime());
        // The fixed base URL is joined with getTypeImage(). The same default mipmap covers both
        // the loading and the failed state, and circleCrop rounds the icon.
        GlideApp.with(context).load("http://images.example/pic/" + item.getTypeImage()).circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into(helper.itemFinancePayTypeIv);

    }

    class FinancePayViewHolder extends BaseViewHolder {
        @BindView(R.id.item_finance_pay_type_iv)
        ImageView itemFinancePayTypeIv;
        @BindView(R.id.item_finance_pay_title_tv)
        TextView itemFinancePayTitleTv;
        @BindView(R.id.item_finance_pay_amount_tv)
        TextView itemFinancePayAmountTv;
        @BindView(R.id.item_finance_pay_time_tv)
        TextView itemFinancePayTimeTv;

        FinancePayViewHolder(View view) {
            super(view);
            // Looks up the four views once per holder, so convert never searches the row again.
            ButterKnife.bind(this, view);
        }
    }
}
