/*
 * Holds a status code and a list of dispatch entries. Each entry has strings for employee, photo,
 * dispatch content, name and time, a report id and a room, plus a list of image strings. Entries
 * are independent objects, and the class neither checks for duplicate report ids nor orders the
 * list. The default state is code 0 and a null list.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class ReportDispatchListBean{

    private int code;
    private List<ItemRepairDispatch> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemRepairDispatch> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemRepairDispatch> datas) {
        this.datas = datas;
    }

    public static class ItemRepairDispatch {

        /**
         * A capitalised field; setEmployeeName below assigns it without this because its parameter
         * is the lower-case employeeName.
         */
        private String EmployeeName;
        private String photoUrl;
        private String dispatchContent;
        private String dispatchName;
        private String dispatchTime;
        /**
         * Kept as a string, so ids compare as text, and nothing stops two entries from sharing
         * one.
         */
        private String reportId;
        private String roomInfo;
        /**
         * May be null or empty for each entry independently of photoUrl, which is a separate
         * single string.
         */
        private List<String> repairImagesAry;

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String employeeName) {
            EmployeeName = employeeName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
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

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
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
