/*
 * Holds one date string as a list row and reports its view type through getItemType, so a
 * multi-type adapter can choose the layout for it.
 */
package com.obbetro.znwg.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Child row of StatisticsLevel0Item: one date.
 */
public class StatisticsLevel1Item implements MultiItemEntity {

    private String day_content;

    public String getDay_content() {
        return day_content;
    }

    public void setDay_content(String day_content) {
        this.day_content = day_content;
    }

    public StatisticsLevel1Item(String day_content) {
        this.day_content = day_content;
    }

    /**
     * Returns the constant kept on StatisticsLevel0Item, so both row kinds draw their type ids
     * from one place.
     */
    @Override
    public int getItemType() {
        return StatisticsLevel0Item.TYPE_LEVEL_1;
    }
}
