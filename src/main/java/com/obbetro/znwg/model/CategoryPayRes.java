package com.obbetro.znwg.model;

import java.util.List;

/**
 * Fees of one building grouped by unit; each unit expands into its ItemPay rows.
 */
public class CategoryPayRes {

    private int code;
    private List<ItemUnit> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemUnit> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemUnit> datas) {
        this.datas = datas;
    }
}
