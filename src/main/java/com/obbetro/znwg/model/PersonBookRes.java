package com.obbetro.znwg.model;

import java.util.List;

/**
 * People of the address book whose name or number matches a search.
 */
public class PersonBookRes {

    private int code;
    private List<DepartmentRes.AddressItem.PersonArrayBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DepartmentRes.AddressItem.PersonArrayBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DepartmentRes.AddressItem.PersonArrayBean> datas) {
        this.datas = datas;
    }
}
