/*
 * Holds an attendance-statistics response: a result code plus a DataBean with a date string and
 * three lists of ItemAttendanceDay. Both levels implement Serializable so the object can be
 * written out whole, for example into an Intent extra. Writing it out only works if the list
 * implementations and ItemAttendanceDay are serializable too.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;
import java.util.List;

public class AttendanceStaticBean implements Serializable {

    /**
     * Stored exactly as received; nothing in this class checks its value.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * data is printed through DataBean's toString, which is not overridden, so the output shows
     * only a class name and hash code for it.
     */
    @Override
    public String toString() {
        return "AttendanceStaticBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Each list can be null when the source data had no such field; callers must check before
     * iterating.
     */
    public static class DataBean implements Serializable {

        /**
         * Fields are declared in a different order from the accessors, which does not matter for
         * access by name.
         */
        private List<ItemAttendanceDay> queCardDay;
        private String date;
        private List<ItemAttendanceDay> weiCardDay;
        private List<ItemAttendanceDay> yiCardDay;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public List<ItemAttendanceDay> getWeiCardDay() {
            return weiCardDay;
        }

        public void setWeiCardDay(List<ItemAttendanceDay> weiCardDay) {
            this.weiCardDay = weiCardDay;
        }

        public List<ItemAttendanceDay> getYiCardDay() {
            return yiCardDay;
        }

        public void setYiCardDay(List<ItemAttendanceDay> yiCardDay) {
            this.yiCardDay = yiCardDay;
        }

        public List<ItemAttendanceDay> getQueCardDay() {
            return queCardDay;
        }

        public void setQueCardDay(List<ItemAttendanceDay> queCardDay) {
            this.queCardDay = queCardDay;
        }
    }
}
