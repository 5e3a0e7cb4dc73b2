/*
 * Holds a status code and one reply detail record. The record carries telephone, room, report and
 * dispatch types, start, end and completion times, dispatch name, time and content, an employee
 * name, a list of image strings and a list of trace records. Every value is stored and returned
 * unchanged, with no parsing of times and no default other than null. A reader goes from getData
 * to the record and then into its two lists, checking each for null, because any part may be
 * missing while the rest is set. Its nested trace record type has the same fields as the
 * like-named types in other beans but is a separate class.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class ReportReplyInfoBean {

    private int code;
    private ReportReplyDetai data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ReportReplyDetai getData() {
        return data;
    }

    public void setData(ReportReplyDetai data) {
        this.data = data;
    }

    public static class ReportReplyDetai {

        private String telephone;
        private String roomInfo;
        private String reportType;
        private String dispatchType;
        private String startTime;
        private String endTime;
        /**
         * Completion time is independent of start and end; nothing here ensures it falls between
         * them or that any of the three is set.
         */
        private String completionTime;
        private String dispatchName;
        private String dispatchTime;
        private String dispatchContent;
        private String EmployeeName;
        private List<String> repairImagesAry;
        /**
         * Kept in the order it was given; nothing here sorts by processing time or removes
         * repeated records.
         */
        private List<TraceRecordAryBean> traceRecordAry;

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
         * The parameter has the same capitalised name as the field, so the this qualifier is what
         * makes the assignment reach the field.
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

        public List<TraceRecordAryBean> getTraceRecordAry() {
            return traceRecordAry;
        }

        public void setTraceRecordAry(List<TraceRecordAryBean> traceRecordAry) {
            this.traceRecordAry = traceRecordAry;
        }

        /**
         * A static nested type, so instances are made without an enclosing record; both of its
         * values are unchecked strings.
         */
        public static class TraceRecordAryBean {

            private String processingTime;
            private String recordText;

            public String getProcessingTime() {
                return processingTime;
            }

            public void setProcessingTime(String processingTime) {
                this.processingTime = processingTime;
            }

            public String getRecordText() {
                return recordText;
            }

            public void setRecordText(String recordText) {
                this.recordText = recordText;
            }
        }
    }
}
