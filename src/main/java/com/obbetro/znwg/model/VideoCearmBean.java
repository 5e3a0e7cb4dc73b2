package com.obbetro.znwg.model;

import java.util.List;

/**
 * The cameras of a monitoring area. Its cameras are listed by VideoMonitorListActivity.
 */
public class VideoCearmBean {

    private int code;
    private List<EZDeviceInfo1> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<EZDeviceInfo1> getDatas() {
        return datas;
    }

    public void setDatas(List<EZDeviceInfo1> datas) {
        this.datas = datas;
    }
}
