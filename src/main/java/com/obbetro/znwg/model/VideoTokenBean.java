/*
 * Holds the video cloud token response: an int code, a msg, and a DataBean with the access token
 * and its expiry time.
 */
package com.obbetro.znwg.model;

/**
 * The video cloud access token and when it expires.
 */
public class VideoTokenBean {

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

        private String accessToken;
        /**
         * A primitive long, so an unset expiry reads as 0 rather than null. Its unit is not fixed
         * by this class, and nothing here compares it to the current time.
         */
        private long expireTime;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }
}
