/*
 * Holds a status code and one record with room, dispatch time, name and content, an employee name
 * and a list of image strings, each kept exactly as set and null until then.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class ReportChangeDispatchInfoBean {

    private int code;
    private ReportChangeDispatchInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ReportChangeDispatchInfo getData() {
        return data;
    }

    public void setData(ReportChangeDispatchInfo data) {
        this.data = data;
    }

    public static class ReportChangeDispatchInfo {

        private String roomInfo;
        private String dispatchTime;
        private String dispatchName;
        private String dispatchContent;
        private String EmployeeName;
        /**
         * Only images are held here, with no trace records or telephone; the list object is shared
         * with the caller, not copied.
         */
        private List<String> repairImagesAry;

        public String getDispatchTime() {
            return dispatchTime;
        }

        public void setDispatchTime(String dispatchTime) {
            this.dispatchTime = dispatchTime;
        }

        public String getDispatchName() {
            return dispatchName;
        }

        public void setDispatchName(String dispatchName) {
            this.dispatchName = dispatchName;
        }

        public String getDispatchContent() {
            return dispatchContent;
        }

        public void setDispatchContent(String dispatchContent) {
            this.dispatchContent = dispatchContent;
        }

        public String getEmployeeName() {
            return EmployeeName;
        }

        /**
         * The parameter shares the field's capitalised name, so this is needed for the assignment
         * to reach the field.
         */
        public void setEmployeeName(String EmployeeName) {
            this.EmployeeName = EmployeeName;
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
