/*
 * Holds a code, a message and a list of DatasBean entries, each carrying only a title name string.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * The titles a notice can be released under.
 */
public class NoticeTitleBean {

    private int code;
    private String msg;
    private List<DatasBean> datas;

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

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        /**
         * The only value of each entry, set and returned unchanged; duplicates in the list are
         * kept as they come.
         */
        private String titleName;

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }
    }
}
