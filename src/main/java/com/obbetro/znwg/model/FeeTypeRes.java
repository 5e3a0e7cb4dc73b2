/*
 * Holds an int code and a plain list of fee type names as strings, with no id attached to any
 * name.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Fee type names for the payment search.
 */
public class FeeTypeRes {

    private int code;
    /**
     * Null until setDatas is called; the list is kept by reference.
     */
    private List<String> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<String> getDatas() {
        return datas;
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
    }
}
