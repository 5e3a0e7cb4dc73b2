/*
 * Shows payments grouped by unit as an expandable list. Type 5 rows are units that expand or
 * collapse their payment rows, and type 6 rows show a cost name, time and amount. Tapping a
 * payment opens the paid-cost detail screen with the cost id and a mode derived from the type
 * string given at construction.
 */
package com.obbetro.znwg.adapter;

import android.content.Intent;
import android.view.View;

import com.obbetro.znwg.MyApplication;
import com.obbetro.znwg.R;
import com.obbetro.znwg.model.ItemPay;
import com.obbetro.znwg.model.ItemUnit;
import com.obbetro.znwg.ui.activity.FinanceHavePayDetailsActivity;
import com.obbetro.znwg.utils.ToastUtil;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ExpandUnitPayAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    String type;
    public ExpandUnitPayAdapter(List<MultiItemEntity> data,String type) {
        super(data);
        addItemType(5, R.layout.item_unit);
        addItemType(6, R.layout.item_room);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()){
            case 5:
                final ItemUnit unit = (ItemUnit) item;
                // Here the icon mapping is zk for an expanded unit and sq for a collapsed one.
                helper.setImageResource(R.id.iv_unit, unit.isExpanded() ? R.mipmap.zk : R.mipmap.sq);
                helper.setText(R.id.tv_unit, unit.getUnitName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken at tap time because expanding other units shifts
                        // the rows below them.
                        int pos = helper.getAdapterPosition();
                        if(unit.isExpanded()) {
                            collapse(pos);
                        } else if(!unit.isExpanded() && unit.hasSubItem()) {
                           expand(pos);
                        }else {
                            ToastUtil.showToast("暂无数据");
                        }

                    }
                });
                break;
            case 6:
                final ItemPay itemPay = (ItemPay) item;
                helper.setText(R.id.tv_room,itemPay.getCostName())
                        .setText(R.id.tv_time,itemPay.getCostTime())
                        .setText(R.id.tv_amount,itemPay.getCostMoney()+"");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(MyApplication.getContext(),FinanceHavePayDetailsActivity.class);
                        // An adapter type of 1 sends detail type 0, and any other type sends 1,
                        // e.g. 2 gives 1.
                        if(type.equals("1")){
                            intent.putExtra("type", 0);
                        }else {
                            intent.putExtra("type", 1);
                        }
                        intent.putExtra("id", itemPay.getCostId());
                        // Launching from the application context needs the new-task flag.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getContext().startActivity(intent);
                    }
                });
                break;
        }

    }

}
