/*
 * Holds a code, a message and a DataBean that declares no fields, so only code and msg carry
 * information.
 */
package com.obbetro.znwg.model;

/**
 * An approved parking purchase. No screen reads its fields.
 */
public class PassBuyParkingHistoryBean {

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
     * Declares no fields, so an instance holds no values and getData yields only null or an empty
     * object.
     */
    public static class DataBean {
    }
}
