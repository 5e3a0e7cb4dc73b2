/*
 * Holds the list of work states a staff member can pick: an int code, a msg, and a list of
 * DatasBean id and name pairs.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * The work states a staff member can choose from.
 */
public class WorkStateBean {

    private int code;
    private String msg;
    /**
     * Stored as given by setDatas and null until set; the order of entries is kept exactly as
     * supplied.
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

        /**
         * The id is a String beside the display name. A chosen state would be identified by
         * stateId, and stateName only labels it.
         */
        private String stateId;
        private String stateName;

        public String getStateId() {
            return stateId;
        }

        public void setStateId(String stateId) {
            this.stateId = stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }
    }
}
