/*
 * Holds a code, a message and a DataBean whose only field is the reject reason string.
 */
package com.obbetro.znwg.model;

/**
 * A refused parking application: the reason CarportApplyHistoryDetailNoActivity shows.
 */
public class ParkingApplyHistoryRefuseBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returned as stored and null when never set, so a caller displaying it has to handle the
         * null case.
         */
        private String rejectReason;

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
        }
    }
}
