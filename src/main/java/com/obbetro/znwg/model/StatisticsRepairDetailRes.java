/*
 * Models a reply listing one employee's repair orders for the statistics view. code is the
 * outcome, and datas holds one StatisticsRepairItem per order, or null when unset. Each item
 * combines what the order says (content, room, images) with who dispatched it, who worked on it
 * and how it was evaluated. Every field except repairImagesAry is a String, including status and
 * evaluate, so comparisons must be made as text.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * One employee's repair orders of the repair statistics.
 */
public class StatisticsRepairDetailRes {

    private int code;
    private List<StatisticsRepairItem> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<StatisticsRepairItem> getDatas() {
        return datas;
    }

    public void setDatas(List<StatisticsRepairItem> datas) {
        this.datas = datas;
    }

    /**
     * Shown with the same row layout as ItemRepairDeal, so it carries the same fields.
     */
    public static class StatisticsRepairItem {

        /**
         * reportId identifies the order and evaluateId its evaluation. They are separate values,
         * so do not use one in place of the other.
         */
        private String reportId;
        private String evaluateId;
        private String evaluate;
        /**
         * Status is text, so compare it with equals against the expected string.
         */
        private String status;
        private String dispatchContent;
        private String dispatchName;
        private String dispatchTime;
        private String employeeName;
        /**
         * A single picture string, kept apart from the order's images in repairImagesAry.
         */
        private String photoUrl;
        private String roomInfo;
        /**
         * May be null or empty, so check it before reading the first image.
         */
        private List<String> repairImagesAry;

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getEvaluateId() {
            return evaluateId;
        }

        public void setEvaluateId(String evaluateId) {
            this.evaluateId = evaluateId;
        }

        public String getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDispatchContent() {
            return dispatchContent;
        }

        public void setDispatchContent(String dispatchContent) {
            this.dispatchContent = dispatchContent;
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

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(String roomInfo) {
            this.roomInfo = roomInfo;
        }

        public List<String> getRepairImagesAry() {
            return repairImagesAry;
        }

        public void setRepairImagesAry(List<String> repairImagesAry) {
            this.repairImagesAry = repairImagesAry;
        }
    }
}
