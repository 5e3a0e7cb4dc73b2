/*
 * Wraps a code, a message and one DataBean with a notice's title, content, start and end times and
 * pinned flag. Every value is a plain field behind an accessor pair with no defaults beyond
 * Java's: code starts at 0 and each reference at null until set.
 */
package com.obbetro.znwg.model;

/**
 * One released notice.
 */
public class NoticeHistoryDetailsBean {

    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String noticeTitle;
        private String noticeContent;
        /**
         * Start and end times are strings, so any ordering or range check must happen in the
         * caller after parsing.
         */
        private String startTime;
        private String endTime;
        /** "1" when pinned */
        private String isTop;

        public String getNoticeTitle() {
            return noticeTitle;
        }

        public void setNoticeTitle(String noticeTitle) {
            this.noticeTitle = noticeTitle;
        }

        public String getNoticeContent() {
            return noticeContent;
        }

        public void setNoticeContent(String noticeContent) {
            this.noticeContent = noticeContent;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIsTop() {
            return isTop;
        }

        /**
         * Accepts any string; testing with "1".equals(isTop) rather than isTop.equals("1") avoids
         * a NullPointerException when the flag was never set.
         */
        public void setIsTop(String isTop) {
            this.isTop = isTop;
        }
    }
}
