/*
 * A collapsible group row holding a unit name and its pay rows, reporting a fixed view type and
 * sitting at the top nesting level.
 */
package com.obbetro.znwg.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A unit of the fee statistics (view type 5 of ExpandUnitPayAdapter); its ItemPay rows are the
 * sub-items.
 */
public class ItemUnit extends AbstractExpandableItem<ItemPay> implements MultiItemEntity {

    private String unitName;
    /**
     * Stored apart from the sub-item list that AbstractExpandableItem keeps; setUnitDatas does not
     * add these rows as sub-items.
     */
    private List<ItemPay> unitDatas;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public List<ItemPay> getUnitDatas() {
        return unitDatas;
    }

    public void setUnitDatas(List<ItemPay> unitDatas) {
        this.unitDatas = unitDatas;
    }

    @Override
    public int getItemType() {
        return 5;
    }

    /**
     * Level 0 marks this as the outermost expandable level, so its ItemPay children sit beneath
     * it.
     */
    @Override
    public int getLevel() {
        return 0;
    }
}
