package com.obbetro.znwg.model;

import java.util.List;

/**
 * A page of repair orders, in the shape of ItemRepairDeal.
 */
public class ReapirToDealRes {

    private int code;
    private List<ItemRepairDeal> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemRepairDeal> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemRepairDeal> datas) {
        this.datas = datas;
    }
}
