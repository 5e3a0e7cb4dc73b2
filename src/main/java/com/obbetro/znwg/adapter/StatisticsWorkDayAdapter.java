/*
 * Shows a two-level expandable list of working-day statistics. View type 0 rows are headers with a
 * title, a day count and an arrow; view type 1 rows show one day's content. Tapping a header
 * collapses or expands its children through the base adapter's collapse and expand, and switches
 * the arrow image at the same moment.
 */
package com.obbetro.znwg.adapter;

import android.view.View;

import com.obbetro.znwg.R;
import com.obbetro.znwg.model.StatisticsLevel0Item;
import com.obbetro.znwg.model.StatisticsLevel1Item;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class StatisticsWorkDayAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public StatisticsWorkDayAdapter(List<MultiItemEntity> data) {
        super(data);
        // Type 0 items must be StatisticsLevel0Item and type 1 items StatisticsLevel1Item, because
        // convert casts by view type and any other class throws ClassCastException.
        addItemType(0, R.layout.item_statistics_item0);
        addItemType(1, R.layout.item_statistics_item1);
    }


    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 0:
                final StatisticsLevel0Item statisticsLevel0Item = (StatisticsLevel0Item) item;
                helper.setText(R.id.item_person_statist_title_tv, statisticsLevel0Item.getLevel0Title());
                helper.setText(R.id.item_person_statist_day_tv, statisticsLevel0Item.getLevel0DayCount());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than bind time, because
                        // expanding or collapsing an earlier header shifts this row's adapter
                        // position.
                        int pos = helper.getAdapterPosition();
                        if (statisticsLevel0Item.isExpanded()) {
                            helper.setImageResource(R.id.item_person_statist_arrow_iv, R.mipmap.ic_keyboard_arrow_up_gray_18dp);
                            collapse(pos);
                        } else {
                            helper.setImageResource(R.id.item_person_statist_arrow_iv, R.mipmap.ic_keyboard_arrow_down_gray_18dp);
                            expand(pos);
                        }
                    }
                });
                break;
            case 1:
                helper.setText(R.id.item_person_statist_content_tv, ((StatisticsLevel1Item) item).getDay_content());
                break;
        }
    }


}
