/*
 * Carries a status code and a list of post items. Each item holds an id, author name, header image
 * URL, text, picture URLs, a comment count and a publish time, all kept as strings or string lists
 * exactly as set. No method validates or converts anything, so a null or empty list passes through
 * unchanged.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's own neighbourhood posts.
 */
public class MyDynamicRes {

    private int code;
    private List<MyDynamicItem> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<MyDynamicItem> getDatas() {
        return datas;
    }

    public void setDatas(List<MyDynamicItem> datas) {
        this.datas = datas;
    }

    /**
     * Implements Serializable so single items can go through Java serialization; the outer class
     * does not, so only items qualify, not the whole response.
     */
    public static class MyDynamicItem implements Serializable {

        private String id;
        private String name;
        private String headerUrl;
        private String text;
        /**
         * The getter returns this same list reference, so changes made through it alter the item.
         */
        private List<String> pics;
        /**
         * A count held as text; callers must parse it themselves, and a non-numeric value is not
         * rejected here.
         */
        private String commentNum;
        private String publishTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeaderUrl() {
            return headerUrl;
        }

        public void setHeaderUrl(String headerUrl) {
            this.headerUrl = headerUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }
    }
}
