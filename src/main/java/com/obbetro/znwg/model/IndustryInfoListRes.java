/*
 * Holds an int code and a list of news entries, each with a string id, a title and a read flag.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Industry news.
 */
public class IndustryInfoListRes {

    private int code;
    private List<ItemIndustryInfo> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemIndustryInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemIndustryInfo> datas) {
        this.datas = datas;
    }

    public static class ItemIndustryInfo {

        private String contextId;
        private String title;
        /** set on the client once the entry has been opened */
        private boolean readed;

        public String getContextId() {
            return contextId;
        }

        public void setContextId(String contextId) {
            this.contextId = contextId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * As a primitive boolean the flag is false on every new entry until setReaded(true) is
         * called.
         */
        public boolean isReaded() {
            return readed;
        }

        /**
         * This setter is the only thing in the class that changes the flag; the class itself does
         * not persist it.
         */
        public void setReaded(boolean readed) {
            this.readed = readed;
        }
    }
}
