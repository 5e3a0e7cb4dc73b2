/*
 * Pairs a status code with one record of three time strings, each stored and returned unchanged;
 * the record is null and the code is 0 until set.
 */
package com.obbetro.znwg.model;

public class PunchDateInfoRes {

    private int code;
    private PunchDateInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PunchDateInfo getData() {
        return data;
    }

    public void setData(PunchDateInfo data) {
        this.data = data;
    }

    public static class PunchDateInfo {

        private String firstTime;
        private String secondTime;
        /**
         * The accessors repeat the underscore, as getIf_youTime and setIf_youTime, so if either
         * the field or the accessors are renamed, the spellings need to be kept matching.
         */
        private String if_youTime;

        public String getFirstTime() {
            return firstTime;
        }

        public void setFirstTime(String firstTime) {
            this.firstTime = firstTime;
        }

        public String getSecondTime() {
            return secondTime;
        }

        public void setSecondTime(String secondTime) {
            this.secondTime = secondTime;
        }

        public String getIf_youTime() {
            return if_youTime;
        }

        public void setIf_youTime(String if_youTime) {
            this.if_youTime = if_youTime;
        }
    }
}
