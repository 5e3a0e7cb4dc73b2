/*
 * Wraps an int code with one IndustryInfoDetail holding two strings, context and shareUrl; the
 * accessors only read and write fields.
 */
package com.obbetro.znwg.model;

public class IndustryInfoDetailRes {

    private int code;
    /**
     * Stays null until setData runs, so getData().getContext() throws NullPointerException on a
     * response whose detail was never set.
     */
    private IndustryInfoDetail data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public IndustryInfoDetail getData() {
        return data;
    }

    public void setData(IndustryInfoDetail data) {
        this.data = data;
    }

    public static class IndustryInfoDetail {

        private String context;
        private String shareUrl;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }
    }
}
