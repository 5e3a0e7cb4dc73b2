/*
 * Holds a complaint-handling response: an int code, a message string and a list of DatasBean
 * complaint records. Each record holds a list of image strings plus type, time, person, phone,
 * content, id and user image as strings. Both classes are Serializable, so the whole response or a
 * single record can be put into an Intent extra. That works only when the lists received are
 * themselves serializable.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;
import java.util.List;

public class ComplainDealBean implements Serializable {

    private int code;
    private String msg;
    private List<DatasBean> datas;

    /**
     * The int code is printed inside quotes, so a code of 0 appears as code='0' although it is not
     * a string.
     */
    @Override
    public String toString() {
        return "ComplainDealBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", datas=" + datas +
                '}';
    }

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

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    /**
     * A record can be passed alone, since it is Serializable independently of the wrapper.
     */
    public static class DatasBean implements Serializable {
        /**
         * 投诉图片
         */
        private List<String> imgs;
        /**
         * Left out of this class's toString along with imgs, so debug output will not show either
         * one.
         */
        private String complainType;
        private String complainTime;
        private String complainPeo;
        private String complainPhone;
        private String complainContent;
        private String complainId;
        /**
         * A string like the other fields; nothing here loads or checks it.
         */
        private String complainUserImg;

        /**
         * Leaves out imgs and complainType; of the eight fields, only the six plain string fields
         * appear.
         */
        @Override
        public String toString() {
            return "DatasBean{" +
                    "complainTime='" + complainTime + '\'' +
                    ", complainPeo='" + complainPeo + '\'' +
                    ", complainPhone='" + complainPhone + '\'' +
                    ", complainContent='" + complainContent + '\'' +
                    ", complainId='" + complainId + '\'' +
                    ", complainUserImg='" + complainUserImg + '\'' +
                    '}';
        }

        public List<String> getImgs() {
            return imgs;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public String getComplainType() {
            return complainType;
        }

        public void setComplainType(String complainType) {
            this.complainType = complainType;
        }


        public String getComplainUserImg() {
            return complainUserImg;
        }

        public void setComplainUserImg(String complainUserImg) {
            this.complainUserImg = complainUserImg;
        }

        public String getComplainTime() {
            return complainTime;
        }

        public void setComplainTime(String complainTime) {
            this.complainTime = complainTime;
        }

        public String getComplainPeo() {
            return complainPeo;
        }

        public void setComplainPeo(String complainPeo) {
            this.complainPeo = complainPeo;
        }

        public String getComplainPhone() {
            return complainPhone;
        }

        public void setComplainPhone(String complainPhone) {
            this.complainPhone = complainPhone;
        }

        public String getComplainContent() {
            return complainContent;
        }

        public void setComplainContent(String complainContent) {
            this.complainContent = complainContent;
        }

        public String getComplainId() {
            return complainId;
        }

        public void setComplainId(String complainId) {
            this.complainId = complainId;
        }


    }
}
