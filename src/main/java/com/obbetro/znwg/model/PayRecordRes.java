/*
 * Holds a code and a list of ItemUnpaid rows, each with a fee type, room name, time and unpaid
 * amount, all as strings.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Unpaid fees found by the payment search.
 */
public class PayRecordRes {

    private int code;
    private List<ItemUnpaid> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemUnpaid> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemUnpaid> datas) {
        this.datas = datas;
    }

    public static class ItemUnpaid {

        private String type;
        private String roomName;
        private String time;
        /**
         * An amount kept as text, so summing rows means parsing each one, and a blank or malformed
         * value fails at that point, not here.
         */
        private String unpaid;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getUnpaid() {
            return unpaid;
        }

        public void setUnpaid(String unpaid) {
            this.unpaid = unpaid;
        }
    }
}
