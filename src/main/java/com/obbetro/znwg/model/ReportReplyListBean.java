/*
 * Holds a message, a status code and a list of reply entries. Each entry carries an employee name,
 * dispatch content, name and time, a photo string, a repair id, a room and a list of image
 * strings. Field and accessor names line up throughout, so the list is reached by getDatas and the
 * id by getRepairId. Everything is null until set, and the code starts at 0.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class ReportReplyListBean {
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

    public List<ItemReportReply> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemReportReply> datas) {
        this.datas = datas;
    }

    /**
     * Separate from the ItemReportReply in the reply history bean. This one adds EmployeeName and
     * exposes the id as getRepairId rather than getReportId, so an entry of one type cannot be
     * used where the other is expected.
     */
    public static class ItemReportReply {

        private String EmployeeName;
        private String dispatchContent;
        private String dispatchName;
        private String dispatchTime;
        private String photoUrl;
        /**
         * A string id with no format or uniqueness check.
         */
        private String repairId;
        private String roomInfo;
        /**
         * The list is stored and returned by reference; it may be null or empty, and nothing here
         * distinguishes the two cases.
         */
        private List<String> repairImagesAry;

        public String getEmployeeName() {
            return EmployeeName;
        }

        public void setEmployeeName(String EmployeeName) {
            this.EmployeeName = EmployeeName;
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

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getRepairId() {
            return repairId;
        }

        public void setRepairId(String repairId) {
            this.repairId = repairId;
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
