/*
 * Holds a code, a message and a list of DatasBean rows, each a released notice with its id, title,
 * content, release time, releasing user and that user's header image. The list and every row are
 * mutable holders, and the getters return the stored references, so edits through them change this
 * object.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Released notices.
 */
public class NoticeHistoryListBean {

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
         * Row identifier kept as text with no format or uniqueness check.
         */
        private String noticeId;
        private String noticeTitle;
        private String noticeContent;
        /**
         * Time kept as text; sorting these strings matches time order only if every value uses the
         * same fixed-width format.
         */
        private String releaseTime;
        private String releaseUser;
        /**
         * An image reference stored verbatim; an empty or null value is not replaced by any
         * default here.
         */
        private String releaseHeaderImage;

        public String getNoticeId() {
            return noticeId;
        }

        public void setNoticeId(String noticeId) {
            this.noticeId = noticeId;
        }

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

        public String getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
        }

        public String getReleaseUser() {
            return releaseUser;
        }

        public void setReleaseUser(String releaseUser) {
            this.releaseUser = releaseUser;
        }

        public String getReleaseHeaderImage() {
            return releaseHeaderImage;
        }

        public void setReleaseHeaderImage(String releaseHeaderImage) {
            this.releaseHeaderImage = releaseHeaderImage;
        }
    }
}
