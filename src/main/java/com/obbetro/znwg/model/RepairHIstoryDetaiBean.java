/*
 * Holds a status code and one detailed record made of text fields for contact, room, type,
 * dispatch, timing, reply and evaluation, together with two image lists and a list of trace
 * records. The record is filled by setters one field at a time and read back by getters, with no
 * checks, conversions or defaults beyond null. Readers must null-check the record, each list and
 * each trace entry separately, because any of them may be unset while the others are filled. The
 * nested trace record type is separate from the same-named types in the other beans of this
 * package.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class RepairHIstoryDetaiBean {

    private int code;
    private RepairhistoryDetail data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RepairhistoryDetail getData() {
        return data;
    }

    public void setData(RepairhistoryDetail data) {
        this.data = data;
    }

    public static class RepairhistoryDetail {
        private String evaluation;
        private String telephone;
        private String roomInfo;
        private String reportType;
        private String dispatchType;
        /**
         * Start, end and completion times are independent strings. Nothing requires them to be
         * present together or in any order, so a record may hold a completion time with no start
         * time.
         */
        private String startTime;
        private String endTime;
        private String completionTime;
        private String dispatchName;
        private String dispatchTime;
        private String dispatchContent;
        private String replyResult;
        /**
         * The two image lists, reportImgs and repairImagesAry, are kept apart; filling one leaves
         * the other null, so callers have to choose which list they read.
         */
        private List<String> reportImgs;
        /**
         * Stored and returned by reference. Entries keep whatever order the list was given in,
         * since nothing here sorts them by processing time.
         */
        private List<TraceRecordAryBean> traceRecordAry;
        private List<String> repairImagesAry;

        public String getEvaluation() {
            return evaluation;
        }

        public void setEvaluation(String evaluation) {
            this.evaluation = evaluation;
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

        public List<String> getReportImgs() {
            return reportImgs;
        }

        public void setReportImgs(List<String> reportImgs) {
            this.reportImgs = reportImgs;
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

        public String getReplyResult() {
            return replyResult;
        }

        public void setReplyResult(String replyResult) {
            this.replyResult = replyResult;
        }

        public List<TraceRecordAryBean> getTraceRecordAry() {
            return traceRecordAry;
        }

        public void setTraceRecordAry(List<TraceRecordAryBean> traceRecordAry) {
            this.traceRecordAry = traceRecordAry;
        }

        public List<String> getRepairImagesAry() {
            return repairImagesAry;
        }

        public void setRepairImagesAry(List<String> repairImagesAry) {
            this.repairImagesAry = repairImagesAry;
        }

        /**
         * A static nested type, so it is created without an enclosing detail object; its
         * processing time and text are both unchecked strings.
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
