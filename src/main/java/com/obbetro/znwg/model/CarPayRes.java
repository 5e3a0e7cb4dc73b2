/*
 * Server reply holding a status code and a list of parking fee records, each kept as four text
 * values from the reply.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Parking fee records of the car statistics.
 */
public class CarPayRes {

    private int code;
    private List<ItemCarPay> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemCarPay> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemCarPay> datas) {
        this.datas = datas;
    }

    /**
     * Only costId has a setter. costName, costTime and costMoney have getters alone, so they get
     * values only from code that writes the fields directly.
     */
    public static class ItemCarPay {

        private String costId;
        /** the parking space, or the room, the bill is for */
        private String costName;
        private String costTime;
        /**
         * The amount is text, so summing fees requires parsing each value, and an empty or
         * non-numeric entry has to be handled there.
         */
        private String costMoney;

        public String getCostId() {
            return costId;
        }

        public void setCostId(String costId) {
            this.costId = costId;
        }

        public String getCostName() {
            return costName;
        }

        public String getCostTime() {
            return costTime;
        }

        public String getCostMoney() {
            return costMoney;
        }
    }
}
