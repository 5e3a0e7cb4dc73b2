/*
 * Models the reply carrying one repair order's details. code gives the outcome, and data holds the
 * order. Unlike ReceivableDetailBean there is no msg field, so a failed reply carries only its
 * code. Every value of the order is a String, except repairImagesAry, which is a list of image
 * strings and is null until set.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * One repair order as shown before it is dispatched, grabbed or cancelled.
 */
public class RepairDispatchDetailBean {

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
     * reportType is "个人" (a resident's own home, with a start and end time) or "公共".
     */
    public static class DataBean {

        /**
         * Held as text, so compare it with equals against the exact Chinese values; a null or
         * differently spelled value matches neither.
         */
        private String reportType;
        private String dispatchType;
        private String dispatchName;
        private String dispatchTime;
        private String dispatchContent;
        /**
         * The phone number is kept as text, so leading zeros and symbols such as a plus sign are
         * preserved.
         */
        private String telephone;
        private String roomInfo;
        /**
         * Paired with endTime. Both are text, so checking that the start comes before the end
         * needs both values parsed.
         */
        private String startTime;
        private String endTime;
        /**
         * One string per repair image. It may be null or empty, so check it before reading the
         * first entry.
         */
        private List<String> repairImagesAry;

        public String getReportType() {
            return reportType;
        }

        public void setReportType(String reportType) {
            this.reportType = reportType;
        }

        public String getDispatchType() {
            return dispatchType;
        }

        public void setDispatchType(String dispatchType) {
            this.dispatchType = dispatchType;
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

        public String getDispatchContent() {
            return dispatchContent;
        }

        public void setDispatchContent(String dispatchContent) {
            this.dispatchContent = dispatchContent;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(String roomInfo) {
            this.roomInfo = roomInfo;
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

        public List<String> getRepairImagesAry() {
            return repairImagesAry;
        }

        public void setRepairImagesAry(List<String> repairImagesAry) {
            this.repairImagesAry = repairImagesAry;
        }
    }
}
