/*
 * Holds the response with a community's monitoring areas: an int code, a msg, and a list of
 * AreaBean id and name pairs.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * The monitoring areas of a community. Its areas are listed by VideoMonitorListActivity.
 */
public class VideoAreaListBean {

    private int code;
    private String msg;
    /**
     * Set by reference through setDatas and null until then, so an absent list differs from an
     * empty one.
     */
    private List<AreaBean> datas;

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

    public List<AreaBean> getDatas() {
        return datas;
    }

    public void setDatas(List<AreaBean> datas) {
        this.datas = datas;
    }

    /**
     * Each area keeps its id as a String beside its display name. Nothing links these areas to any
     * camera list.
     */
    public static class AreaBean {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
