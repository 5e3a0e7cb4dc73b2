/*
 * Models one reply about a single unpaid bill. The result code and message sit on the outer
 * object, and the bill itself is the nested DataBean reached through getData. Every value of the
 * bill, the amount included, is kept as a String, so a caller that adds or compares amounts has to
 * parse costMoney first. Nothing here checks or converts values: a field that was never set stays
 * null, and code stays 0.
 */
package com.obbetro.znwg.model;

/**
 * One unpaid bill.
 */
public class ReceivableDetailBean {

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

    /**
     * Compared with a ReceivableListBean entry, this bill adds a description, an account and the
     * owner's name and phone, but carries no costId or costTime.
     */
    public static class DataBean {

        private String costType;
        private String costName;
        private String costAccount;
        private String costDesc;
        /**
         * This is text, not a number, so parse it before any sum or comparison.
         */
        private String costMoney;
        private String ownerName;
        private String ownerTel;
        private String typeImage;

        public String getCostType() {
            return costType;
        }

        public void setCostType(String costType) {
            this.costType = costType;
        }

        public String getCostName() {
            return costName;
        }

        public void setCostName(String costName) {
            this.costName = costName;
        }

        public String getCostAccount() {
            return costAccount;
        }

        public void setCostAccount(String costAccount) {
            this.costAccount = costAccount;
        }

        public String getCostDesc() {
            return costDesc;
        }

        public void setCostDesc(String costDesc) {
            this.costDesc = costDesc;
        }

        public String getCostMoney() {
            return costMoney;
        }

        public void setCostMoney(String costMoney) {
            this.costMoney = costMoney;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getOwnerTel() {
            return ownerTel;
        }

        public void setOwnerTel(String ownerTel) {
            this.ownerTel = ownerTel;
        }

        public String getTypeImage() {
            return typeImage;
        }

        public void setTypeImage(String typeImage) {
            this.typeImage = typeImage;
        }
    }
}
