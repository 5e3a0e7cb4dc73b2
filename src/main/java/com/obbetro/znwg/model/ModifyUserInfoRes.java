/*
 * Holds a status code and a nested DataBean whose single field carries an image URL; both levels
 * are plain mutable holders with no checks, so data or its URL may be null.
 */
package com.obbetro.znwg.model;

/**
 * The new head image after an upload.
 */
public class ModifyUserInfoRes {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored as given; nothing here checks that it is a well-formed URL.
         */
        private String headImageUrl;

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }
    }
}
