/*
 * Server reply for the attendance rule: a status code plus one data object whose four time values
 * are kept exactly as the text received.
 */
package com.obbetro.znwg.model;

/**
 * The attendance rule: working hours and how many hours around them a punch still counts.
 */
public class AttendanceRuleBean {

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

    /**
     * All four values are unparsed strings, possibly null when the reply omits them. Any
     * comparison of punch times against these bounds must parse them first, and the format is
     * whatever the server sends.
     */
    public static class DataBean {

        private String startTime;
        private String endTime;
        private String startMoreTime;
        private String endMoreTime;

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

        public String getStartMoreTime() {
            return startMoreTime;
        }

        public void setStartMoreTime(String startMoreTime) {
            this.startMoreTime = startMoreTime;
        }

        public String getEndMoreTime() {
            return endMoreTime;
        }

        public void setEndMoreTime(String endMoreTime) {
            this.endMoreTime = endMoreTime;
        }
    }
}
