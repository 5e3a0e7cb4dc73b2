/*
 * Combines an int code, a message and a DataBean holding a single status string with three extra
 * string fields on the outer object.
 */
package com.obbetro.znwg.model;

/**
 * The current state of what a chat notice is about. messageType, repairId and claimFlag are
 * set by the client, not sent by the server.
 */
public class MessageStatusBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs; once set, the status sits one level down at
     * getData().getResultStatus().
     */
    private DataBean data;
    private String messageType;
    private String repairId;
    /**
     * A String, not a boolean, so comparisons are made on its text.
     */
    private String claimFlag;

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

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getRepairId() {
        return repairId;
    }

    public void setRepairId(String repairId) {
        this.repairId = repairId;
    }

    public String getClaimFlag() {
        return claimFlag;
    }

    public void setClaimFlag(String claimFlag) {
        this.claimFlag = claimFlag;
    }

    public static class DataBean {

        /**
         * The only field of DataBean; its values are not restricted here.
         */
        private String resultStatus;

        public String getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }
    }
}
