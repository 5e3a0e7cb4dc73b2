/*
 * Holds a status code, a message string and a list of history entries, each entry being a flat set
 * of string fields reached through plain getters and setters. Nothing here validates or converts
 * values, so every field keeps exactly what was last set. A new object starts with code 0 and null
 * references. The nested entry type is Serializable but the outer holder is not, so only single
 * entries can go through Java serialization on their own.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;
import java.util.List;

public class ParkingRentHistoryListBean {

    private int code;
    private String msg;
    /**
     * The list is stored and returned by reference, so a caller that changes the list obtained
     * from getData changes this holder's contents; it is null until setData is called.
     */
    private List<CarportApplyHistoryItemBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<CarportApplyHistoryItemBean> getData() {
        return data;
    }

    public void setData(List<CarportApplyHistoryItemBean> data) {
        this.data = data;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
     * removing or renaming a field makes entries serialized before the change fail to read back.
     */
    public static class CarportApplyHistoryItemBean implements Serializable {

        private String applicant;
        private String applicantTime;
        private String intention;
        private String parkingRendId;
        /**
         * The result, the proportion and the applicant time are all kept as text with no parsing
         * here, so any numeric or date reading is up to the caller.
         */
        private String parkingRendResult;
        private String photoUrl;
        private String proportion;
        private String telphone;

        public String getApplicant() {
            return applicant;
        }

        public void setApplicant(String applicant) {
            this.applicant = applicant;
        }

        public String getApplicantTime() {
            return applicantTime;
        }

        public void setApplicantTime(String applicantTime) {
            this.applicantTime = applicantTime;
        }

        public String getIntention() {
            return intention;
        }

        public void setIntention(String intention) {
            this.intention = intention;
        }

        public String getParkingRendId() {
            return parkingRendId;
        }

        public void setParkingRendId(String parkingRendId) {
            this.parkingRendId = parkingRendId;
        }

        public String getParkingRendResult() {
            return parkingRendResult;
        }

        public void setParkingRendResult(String parkingRendResult) {
            this.parkingRendResult = parkingRendResult;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }
    }
}
