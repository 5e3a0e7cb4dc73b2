/*
 * Carries a code, a message and a list of ItemRentBean rows. Each row is a flat set of string
 * fields with paired accessors and no checks. Rows implement Serializable while the outer response
 * does not, so a single row, not the list wrapper, can be handed on through Java serialization.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Parking applications waiting for approval.
 */
public class ParkingRentListBean {

    private int code;
    private String msg;
    private List<ItemRentBean> datas;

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

    public List<ItemRentBean> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemRentBean> datas) {
        this.datas = datas;
    }

    /**
     * One application. Apart from applicantId and address (the applicant's house) the fields are
     * those of its history entry (ParkingRentHistoryListBean.CarportApplyHistoryItemBean), for the
     * list row.
     */
    public static class ItemRentBean implements Serializable {

        /**
         * Stored apart from the display fields as plain text, without validation.
         */
        private String applicantId;
        private String applicant;
        private String applicantTime;
        /**
         * A phone number held as text, so leading zeros or a plus sign survive untouched.
         */
        private String telphone;
        private String intention;
        /**
         * Held as text; any numeric use needs parsing by the caller, and a non-numeric string is
         * not rejected here.
         */
        private String proportion;
        /**
         * A photo reference stored verbatim and null when absent.
         */
        private String photoUrl;
        private String address;

        public String getApplicantId() {
            return applicantId;
        }

        public void setApplicantId(String applicantId) {
            this.applicantId = applicantId;
        }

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

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getIntention() {
            return intention;
        }

        public void setIntention(String intention) {
            this.intention = intention;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
