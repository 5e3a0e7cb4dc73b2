/*
 * Acts as a top-level, expandable row in a BaseRecyclerViewAdapterHelper multi-type list whose
 * children are ItemAttendanceDay entries; getItemType fixes its view type at 5 and getLevel fixes
 * its depth at 0, the same type number NeighborDynamicItem can return.
 */
package com.obbetro.znwg.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ItemAttendanceNameDay extends AbstractExpandableItem<ItemAttendanceDay>
        implements MultiItemEntity {

    public String dayName;
    /**
     * setDayList only assigns this public field; it does not fill the sub-item list kept by
     * AbstractExpandableItem.
     */
    public List<ItemAttendanceDay> dayList;

    @Override
    public int getItemType() {
        return 5;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public List<ItemAttendanceDay> getDayList() {
        return dayList;
    }

    public void setDayList(List<ItemAttendanceDay> dayList) {
        this.dayList = dayList;
    }
}
