/*
 * Models the finance search reply. code and msg report the outcome, and datas holds one DataBean
 * per bill found, or null when unset. Each bill has the fields of a ReceivableListBean entry plus
 * status, so paid and unpaid bills can sit in one list.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Bills found by the finance search. status "1" is unpaid, "2" paid.
 */
public class SearchReceivableListBean {

    private int code;
    private String msg;
    private List<DataBean> datas;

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

    public List<DataBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DataBean> datas) {
        this.datas = datas;
    }

    public static class DataBean {

        private String costId;
        /**
         * Text, so test it with "1".equals(status). A missing value is null and then matches
         * neither case.
         */
        private String status;
        private String costType;
        private String costName;
        /**
         * Money as text. Sum the values by parsing each one: "12.50" and "7.50" give 20.00 as
         * numbers, but joining the strings gives "12.507.50".
         */
        private String costMoney;
        /**
         * Also text, so ordering bills by time needs this value parsed.
         */
        private String costTime;
        private String typeImage;

        public String getCostId() {
            return costId;
        }

        public void setCostId(String costId) {
            this.costId = costId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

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

        public String getCostMoney() {
            return costMoney;
        }

        public void setCostMoney(String costMoney) {
            this.costMoney = costMoney;
        }

        public String getCostTime() {
            return costTime;
        }

        public void setCostTime(String costTime) {
            this.costTime = costTime;
        }

        public String getTypeImage() {
            return typeImage;
        }

        public void setTypeImage(String typeImage) {
            this.typeImage = typeImage;
        }
    }
}
