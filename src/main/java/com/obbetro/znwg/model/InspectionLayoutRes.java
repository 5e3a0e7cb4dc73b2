/*
 * Wraps an int code, a message and one InspectionLayout.
 */
package com.obbetro.znwg.model;

/**
 * The form of a patrol point.
 */
public class InspectionLayoutRes {

    private int code;
    private String msg;
    /**
     * Null until setData is called; the getter returns the stored object itself, so changes to it
     * are seen by every holder.
     */
    private InspectionLayout data;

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

    public InspectionLayout getData() {
        return data;
    }

    public void setData(InspectionLayout data) {
        this.data = data;
    }
}
