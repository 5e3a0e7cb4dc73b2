package com.obbetro.znwg.model;

/**
 * The reply of a call that returns nothing but its outcome.
 */
public class ResponseCode {

    private int code;
    private String msg;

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
}
