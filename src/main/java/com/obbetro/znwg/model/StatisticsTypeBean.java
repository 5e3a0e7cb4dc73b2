/*
 * Carries one statistics response: an int code and a msg, plus a list of DatasBean entries that
 * pair a category name with its count. Values are stored and returned as given; nothing is
 * validated or copied.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Counts of one statistics category, by name ("水费", "已派工", "业主", ...).
 */
public class StatisticsTypeBean {

    private int code;
    private String msg;
    /**
     * The list reference passed to setDatas is kept, not copied, and stays null until it is set.
     */
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String countName;
        /** a number as text */
        private String countNum;

        public String getCountName() {
            return countName;
        }

        public void setCountName(String countName) {
            this.countName = countName;
        }

        public String getCountNum() {
            return countNum;
        }

        public void setCountNum(String countNum) {
            this.countNum = countNum;
        }
    }
}
