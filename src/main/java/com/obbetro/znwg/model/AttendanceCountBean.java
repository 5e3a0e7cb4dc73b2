package com.obbetro.znwg.model;

import java.util.List;

/**
 * Attendance statistics for one search date: the days worked, out of office and on leave.
 */
public class AttendanceCountBean {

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
     * Each list holds dates as text; a blank entry counts in the size but gets no row.
     */
    public static class DataBean {

        private List<String> work;
        private List<String> waichu;
        private List<String> qingjia;

        public List<String> getWork() {
            return work;
        }

        public void setWork(List<String> work) {
            this.work = work;
        }

        public List<String> getWaichu() {
            return waichu;
        }

        public void setWaichu(List<String> waichu) {
            this.waichu = waichu;
        }

        public List<String> getQingjia() {
            return qingjia;
        }

        public void setQingjia(List<String> qingjia) {
            this.qingjia = qingjia;
        }
    }
}
