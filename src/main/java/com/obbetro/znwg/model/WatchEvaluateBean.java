/*
 * Holds one evaluation response: an int code and a DataBean. That DataBean carries the evaluator's
 * photo address, the dispatch name and time, the text, the rating and image addresses. Everything
 * passes through plain getters and setters.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * A resident's evaluation of a finished repair.
 */
public class WatchEvaluateBean {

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

        private String photoUrl;
        private String dispatchName;
        /**
         * The time is kept as a String, so any parsing or ordering of times is left to the caller.
         */
        private String dispatchTime;
        /**
         * Holds the written evaluation text; it is null when never set.
         */
        private String context;
        /** the rating as a whole number, as text */
        private String evaluate;
        /**
         * Image entries are kept as a list of Strings, stored by reference as passed to setImg.
         * The list may be null or empty, and callers must handle both cases.
         */
        private List<String> img;

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getDispatchName() {
            return dispatchName;
        }

        public void setDispatchName(String dispatchName) {
            this.dispatchName = dispatchName;
        }

        public String getDispatchTime() {
            return dispatchTime;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }
    }
}
