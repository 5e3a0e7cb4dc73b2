package com.obbetro.znwg.model;

/**
 * The video cloud's alarm list reply; its code is text and "200" means success.
 */
public class EzAlarmMessage {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
