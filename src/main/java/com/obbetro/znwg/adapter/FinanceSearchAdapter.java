/*
 * Lists search results for receivable costs in the item_finance_pay row layout. BaseQuickAdapter
 * creates a FinancePayViewHolder per row, and ButterKnife fills its fields in the constructor.
 * convert then copies one SearchReceivableListBean.DataBean into those fields and loads the round
 * type icon.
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
import com.obbetro.znwg.model.SearchReceivableListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinanceSearchAdapter extends BaseQuickAdapter<SearchReceivableListBean.DataBean, FinanceSearchAdapter.FinancePayViewHolder> {
    /**
     * Serves only as the Glide request context for the row icons.
     */
    private Context context;

    public FinanceSearchAdapter(@Nullable List<SearchReceivableListBean.DataBean> data, Context context) {
        super(R.layout.item_finance_pay, data);
        this.context = context;
    }

    @Override
    protected void convert(FinancePayViewHolder helper, SearchReceivableListBean.DataBean item) {
        // Type and name are joined by a dash, e.g. "A" and "B" give "A-B". The amount always
        // carries a leading "-", e.g. 30 becomes "-30".
        helper.itemFinancePayTitleTv.setText(item.getCostType() + "-" + item.getCostName());
        helper.itemFinancePayAmountTv.setText("-" + item.getCostMoney());
        // Like the receivable list, the time comes from getCostTime().
        helper.itemFinancePayTimeTv.setText(item.getCostTime());
        // The URL is built from a fixed base plus getTypeImage(). A single default mipmap serves
        // as placeholder and as error image, and the icon is cropped to a circle.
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
            // Binding once here lets every later convert call use the fields directly.
            ButterKnife.bind(this, view);
        }
    }
}
