/*
 * Holds an int code and a list of feedback entries, each with an id, a date and text, all as
 * strings.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * The user's feedback entries.
 */
public class FeedbackHistoryRes {

    private int code;
    /**
     * Null until setDatas runs; the getter returns the same list object that was stored.
     */
    private List<ItemFeedback> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemFeedback> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemFeedback> datas) {
        this.datas = datas;
    }

    public static class ItemFeedback {

        /**
         * Spelled with a capital D, so its accessors are getTitleID and setTitleID.
         */
        private String titleID;
        private String titleDate;
        private String titleContent;

        public String getTitleID() {
            return titleID;
        }

        public void setTitleID(String titleID) {
            this.titleID = titleID;
        }

        public String getTitleDate() {
            return titleDate;
        }

        public void setTitleDate(String titleDate) {
            this.titleDate = titleDate;
        }

        public String getTitleContent() {
            return titleContent;
        }

        public void setTitleContent(String titleContent) {
            this.titleContent = titleContent;
        }
    }
}
