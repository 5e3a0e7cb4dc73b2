/*
 * Holds the reply to a community switch: an int code and a DataBean whose token replaces the one
 * the app held before.
 */
package com.obbetro.znwg.model;

/**
 * The new token after switching community.
 */
public class SwitchCommunitySuccessBean {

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
         * Stays null until setToken runs; nothing here checks for null or empty.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
