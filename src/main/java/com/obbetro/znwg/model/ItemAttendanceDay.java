/*
 * One attendance day row holding a date and a weekday name as strings and reporting a fixed view
 * type to the list adapter.
 */
package com.obbetro.znwg.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One day of the attendance statistics (view type 6 of AttendanceStaticAdapter).
 */
public class ItemAttendanceDay implements MultiItemEntity {

    /**
     * The date and the week are independent strings; nothing checks that the week matches the
     * date.
     */
    private String date;
    private String week;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    /**
     * Returns the same constant for every instance, whatever date and week hold; the multi-type
     * adapter picks the row layout registered under this number, so a change here must match that
     * registration.
     */
    @Override
    public int getItemType() {
        return 6;
    }
}
