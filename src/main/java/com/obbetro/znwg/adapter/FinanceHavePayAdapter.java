/*
 * Shows paid cost records in a list. BaseQuickAdapter inflates item_finance_pay for each row,
 * builds a FinanceHavePayViewHolder for it, and calls convert to fill that holder from one
 * PaymentListBean.DataBean. ButterKnife fills the holder's fields before convert ever reads them.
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
import com.obbetro.znwg.model.PaymentListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FinanceHavePayAdapter extends BaseQuickAdapter<PaymentListBean.DataBean, FinanceHavePayAdapter.FinanceHavePayViewHolder> {
    /**
     * Used only as the owner of the Glide requests for the row icons.
     */
    private Context context;

    public FinanceHavePayAdapter(@Nullable List data, Context context) {
        super(R.layout.item_finance_pay, data);
        this.context = context;

    }

    @Override
    protected void convert(FinanceHavePayViewHolder helper, PaymentListBean.DataBean item) {
        // The title joins type and name with a dash, so type "A" and name "B" give "A-B". The
        // amount always gets a leading "-", so 50 shows as "-50".
        helper.itemFinancePayTitleTv.setText(item.getCostType()+"-"+item.getCostName());
        helper.itemFinancePayAmountTv.setText("-"+item.getCostMoney());
        helper.itemFinancePayTimeTv.setText(item.getPayTime());
        // The URL is a fixed base plus getTypeImage(). One default mipmap is shown while loading
        // and again if the load fails, and the result is cropped to a circle.
        GlideApp.with(context).load("http://images.example/pic/"+item.getTypeImage()).circleCrop()
                .error(R.mipmap.morentouxiang_y)
                .placeholder(R.mipmap.morentouxiang_y)
                .into(helper.itemFinancePayTypeIv);


    }

    static class FinanceHavePayViewHolder extends BaseViewHolder {
        @BindView(R.id.item_finance_pay_type_iv)
        ImageView itemFinancePayTypeIv;
        @BindView(R.id.item_finance_pay_title_tv)
        TextView itemFinancePayTitleTv;
        @BindView(R.id.item_finance_pay_amount_tv)
        TextView itemFinancePayAmountTv;
        @BindView(R.id.item_finance_pay_time_tv)
        TextView itemFinancePayTimeTv;

        FinanceHavePayViewHolder(View view) {
            super(view);
            // Binding here means convert can read the four fields on every row without any further
            // lookups.
            ButterKnife.bind(this, view);
        }
    }
}
