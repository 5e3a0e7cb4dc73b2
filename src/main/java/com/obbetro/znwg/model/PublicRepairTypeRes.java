/*
 * Holds a code, a message and the fault types as a plain list of strings, with no wrapper bean per
 * entry.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * The fault types a repair can be reported under.
 */
public class PublicRepairTypeRes {

    private int code;
    private String msg;
    /**
     * Order and duplicates come through as stored, and the getter returns this same list.
     */
    private List<String> datas;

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

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }
}
