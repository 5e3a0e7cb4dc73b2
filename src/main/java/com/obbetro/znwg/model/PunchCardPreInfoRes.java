/*
 * Wraps a code, a message and one PunchPreInfo with company and user details, the location name,
 * the working hours, the two recorded punch times and two status values. PunchPreInfo implements
 * Serializable while the outer class does not, so the inner object alone can be handed on through
 * Java serialization.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;

/**
 * The user's attendance state for today, before or after a punch.
 */
public class PunchCardPreInfoRes {

    private int code;
    private String msg;
    private PunchPreInfo data;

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

    public PunchPreInfo getData() {
        return data;
    }

    public void setData(PunchPreInfo data) {
        this.data = data;
    }

    /**
     * flag 1: out of the punch range; flag 2: outside the working hours. click tells whether a
     * punch may be made now.
     */
    public static class PunchPreInfo implements Serializable {

        private String companyName;
        /**
         * An image reference stored verbatim; no fallback is supplied here.
         */
        private String headImage;
        private String name;
        private String art;
        private String locationName;
        /**
         * Working hours as text; comparing them with the current time needs parsing by the caller.
         */
        private String startTime;
        private String endTime;
        /**
         * First and second punch times as text, null until set, so callers must tell an absent
         * punch apart from an empty string.
         */
        private String firstTime;
        private String secondTime;
        /**
         * A primitive, so it reads false when never set, which means no punch is allowed.
         */
        private boolean click;
        /**
         * A primitive int that reads 0 when never set, a value outside the two documented cases,
         * so callers switching on it need a default branch.
         */
        private int flag;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getArt() {
            return art;
        }

        public void setArt(String art) {
            this.art = art;
        }

        public String getLocationName() {
            return locationName;
        }

        public void setLocationName(String locationName) {
            this.locationName = locationName;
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

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }
}
