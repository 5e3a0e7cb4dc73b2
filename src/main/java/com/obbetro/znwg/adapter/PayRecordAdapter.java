/*
 * Binds unpaid bill entries to rows, choosing a type icon from the bill's type text and showing
 * room, time, amount and type.
 */
package com.obbetro.znwg.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.PayRecordRes;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayRecordAdapter extends BaseQuickAdapter<PayRecordRes.ItemUnpaid, BaseViewHolder> {
    public PayRecordAdapter(int layoutResId, @Nullable List<PayRecordRes.ItemUnpaid> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayRecordRes.ItemUnpaid item) {
        // getType() must not be null, because a switch on a null String throws
        // NullPointerException. Water, electricity, parking and property fees each get their own
        // icon; any other text, including an empty one, gets the generic icon.
        switch (item.getType()) {
            case "水费":
                ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.mipmap.icon_water);
                break;
            case "电费":
                ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.mipmap.icon_dian);
                break;
            case "车位费":
                ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.mipmap.icon_chewei);
                break;
            case "物业费":
                ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.mipmap.icon_wuye);
                break;
            default:
                ((ImageView) helper.getView(R.id.iv_type)).setImageResource(R.mipmap.icon_other);
                break;
        }
        // The type text is shown as it is, next to the icon chosen from it.
        helper.setText(R.id.tv_room, item.getRoomName())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_amount, item.getUnpaid())
                .setText(R.id.tv_type, item.getType());
    }
}
