/*
 * Models a reply listing visitors' door-opening requests. code and msg report the outcome, and
 * datas holds one RemoteOpenBean per request, or null if it was never set. Every field of a
 * request is a String, so applyType must be compared as the text "1" or "2", not as a number.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Visitors' requests to have a door opened for them.
 */
public class RemoteOpenRes {

    private int code;
    private String msg;
    private List<RemoteOpenBean> datas;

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

    public List<RemoteOpenBean> getDatas() {
        return datas;
    }

    public void setDatas(List<RemoteOpenBean> datas) {
        this.datas = datas;
    }

    /**
     * applyType "1" waits for a door to be opened, "2" has been opened. applyGate, visitorPhone
     * and submitTime are those of the push message for the same request (RemoteOpenDoorMessage).
     */
    public static class RemoteOpenBean {

        /**
         * This is the only id a request carries, so it is what tells apart two requests from the
         * same phone at the same gate.
         */
        private String visitorId;
        /**
         * Test it with "1".equals(applyType) rather than applyType.equals("1"). A null value then
         * matches neither state instead of throwing.
         */
        private String applyType;
        private String applyGate;
        private String visitorPhone;
        /**
         * Plain text, so sorting requests by time needs the value parsed first.
         */
        private String submitTime;

        public String getVisitorId() {
            return visitorId;
        }

        public void setVisitorId(String visitorId) {
            this.visitorId = visitorId;
        }

        public String getApplyType() {
            return applyType;
        }

        public void setApplyType(String applyType) {
            this.applyType = applyType;
        }

        public String getApplyGate() {
            return applyGate;
        }

        public void setApplyGate(String applyGate) {
            this.applyGate = applyGate;
        }

        public String getVisitorPhone() {
            return visitorPhone;
        }

        public void setVisitorPhone(String visitorPhone) {
            this.visitorPhone = visitorPhone;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }
    }
}
