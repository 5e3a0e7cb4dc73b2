/*
 * Holds a message, a status code and a list of reply entries with dispatch, room, photo, id and
 * image fields. Two accessor pairs do not match their field names: getData and setData read and
 * write the datas field, and getReportId and setReportId read and write repairId. Anything that
 * works through field names sees datas and repairId, while anything that works through the
 * accessors sees data and reportId.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class ReportReplyHistoryBean {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    private int code;
    private List<ItemReportReply> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemReportReply> getData() {
        return datas;
    }

    public void setData(List<ItemReportReply> data) {
        this.datas = data;
    }

    /**
     * A different class from the ItemReportReply nested in the reply list bean, even though both
     * share the simple name; this one has no employee name and uses reportId accessors over the
     * repairId field.
     */
    public static class ItemReportReply {

        private String dispatchTime;
        private String photoUrl;
        private String dispatchContent;
        private String dispatchName;
        private String repairId;
        private String roomInfo;
        private List<String> repairImagesAry;

        /**
         * Returns repairId; this class has no getRepairId, so callers must use this name.
         */
        public String getReportId() {
            return repairId;
        }

        public void setReportId(String reportId) {
            this.repairId = reportId;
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

        public List<String> getRepairImagesAry() {
            return repairImagesAry;
        }

        public void setRepairImagesAry(List<String> repairImagesAry) {
            this.repairImagesAry = repairImagesAry;
        }

        public String getDispatchContent() {
            return dispatchContent;
        }

        public void setDispatchContent(String dispatchContent) {
            this.dispatchContent = dispatchContent;
        }

        public String getRoomInfo() {
            return roomInfo;
        }

        public void setRoomInfo(String roomInfo) {
            this.roomInfo = roomInfo;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

    }
}
