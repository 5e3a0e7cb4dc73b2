/*
 * Server reply for one complaint still waiting to be handled: a status code, a message text and a
 * data object. The data holds the complainant, time, phone, content, type and a list of pictures.
 * Values are plain text kept as received, and the data, any field or the list may be null when the
 * reply omits them.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * A complaint still to be handled.
 */
public class ComplainInfoDetailsBean {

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

    /**
     * Shares five fields with the handled-complaint detail. Instead of a result it has the picture
     * list, which may be empty or null when the complaint has no pictures.
     */
    public static class DataBean {

        private String complainPeo;
        private String complainTime;
        private String complainPhone;
        private String complainContent;
        /**
         * Spelled with a lower-case t like its counterpart in the history bean; the name must keep
         * matching the reply key for name-based mapping.
         */
        private String complaintype;
        /** picture names or full addresses */
        private List<String> imgs;

        public String getComplainPeo() {
            return complainPeo;
        }

        public void setComplainPeo(String complainPeo) {
            this.complainPeo = complainPeo;
        }

        public String getComplainTime() {
            return complainTime;
        }

        public void setComplainTime(String complainTime) {
            this.complainTime = complainTime;
        }

        public String getComplainPhone() {
            return complainPhone;
        }

        public void setComplainPhone(String complainPhone) {
            this.complainPhone = complainPhone;
        }

        public String getComplainContent() {
            return complainContent;
        }

        public void setComplainContent(String complainContent) {
            this.complainContent = complainContent;
        }

        public String getComplaintype() {
            return complaintype;
        }

        public void setComplaintype(String complaintype) {
            this.complaintype = complaintype;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }
    }
}
