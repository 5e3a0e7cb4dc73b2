/*
 * Wraps an int code and one FeedBackHistoryDetai holding the feedback's date and text plus the
 * reply's icon, author, date and text. Every field is a string, stored and returned unchanged.
 */
package com.obbetro.znwg.model;

/**
 * One feedback entry and the reply to it.
 */
public class FeedBackHistoryDetailRes {

    private int code;
    /**
     * Null until set; the type name FeedBackHistoryDetai is used as it stands by the field and
     * both accessors.
     */
    private FeedBackHistoryDetai data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public FeedBackHistoryDetai getData() {
        return data;
    }

    public void setData(FeedBackHistoryDetai data) {
        this.data = data;
    }

    public static class FeedBackHistoryDetai {

        private String titleDate;
        private String titleContent;
        /**
         * The icon is kept as a string; nothing here loads or checks it.
         */
        private String companyIcon;
        private String replyPerson;
        /**
         * Like every field in this class, null until its setter runs.
         */
        private String replyDate;
        /** empty while there is no reply */
        private String replyContent;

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

        public String getCompanyIcon() {
            return companyIcon;
        }

        public void setCompanyIcon(String companyIcon) {
            this.companyIcon = companyIcon;
        }

        public String getReplyPerson() {
            return replyPerson;
        }

        public void setReplyPerson(String replyPerson) {
            this.replyPerson = replyPerson;
        }

        public String getReplyDate() {
            return replyDate;
        }

        public void setReplyDate(String replyDate) {
            this.replyDate = replyDate;
        }

        public String getReplyContent() {
            return replyContent;
        }

        /**
         * Stores the text unchanged; because an empty string and null are different values here, a
         * check for a missing reply has to handle both.
         */
        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }
    }
}
