/*
 * Wraps a status code and one record describing a dispatch. The record holds contact, room, types,
 * three time stamps, dispatch details, an employee id and name, and a list of image strings. Every
 * value is a string or a string list, stored and returned as given, with null for anything never
 * set. Unlike some other detail records in this package, it carries no trace record list.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class RepairReassignInfoBean {

    private int code;
    private RepairReassign data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RepairReassign getData() {
        return data;
    }

    public void setData(RepairReassign data) {
        this.data = data;
    }

    public static class RepairReassign {

        private String telephone;
        /**
         * EmployeeId and EmployeeName start with a capital letter while their accessors are
         * getEmployeeId and getEmployeeName, so views of this object based on field names and
         * views based on accessors spell the property differently.
         */
        private String EmployeeId;
        private String roomInfo;
        private String reportType;
        private String dispatchType;
        private String startTime;
        private String endTime;
        private String completionTime;
        private String dispatchName;
        private String dispatchTime;
        private String dispatchContent;
        private String EmployeeName;
        /**
         * Returned as the very list that was set, so edits made through the getter change this
         * record.
         */
        private List<String> repairImagesAry;

        public String getEmployeeId() {
            return EmployeeId;
        }

        /**
         * The parameter is the lower-case employeeId, so it does not shadow the field, and the
         * bare assignment reaches EmployeeId without this.
         */
        public void setEmployeeId(String employeeId) {
            EmployeeId = employeeId;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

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

        public String getCompletionTime() {
            return completionTime;
        }

        public void setCompletionTime(String completionTime) {
            this.completionTime = completionTime;
        }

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
         * Here the parameter has the same name as the field, so the this qualifier is required;
         * without it the parameter would be assigned to itself and the field would stay unchanged.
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
