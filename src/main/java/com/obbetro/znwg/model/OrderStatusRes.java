/*
 * Wraps a code, a message and a RepairStatus whose single status string is returned exactly as
 * set.
 */
package com.obbetro.znwg.model;

/**
 * The state of a repair order, as text ("待派单", "维修中", ...).
 */
public class OrderStatusRes {

    private int code;
    private String msg;
    private RepairStatus data;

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

    public RepairStatus getData() {
        return data;
    }

    public void setData(RepairStatus data) {
        this.data = data;
    }

    public static class RepairStatus {

        /**
         * Free text rather than an enum, so comparisons must match the exact characters, and an
         * unknown value is not rejected here.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
