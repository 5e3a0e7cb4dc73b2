/*
 * Holds an int code and a list of patrol records, each with task and address ids, a route, an
 * address, a time and a local flag.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Submitted patrol point records.
 */
public class InspectionRecordRes {

    private int code;
    /**
     * Null until setDatas is called; the list is kept by reference, so adding records through the
     * getter changes this object.
     */
    private List<ItemInspectionRecord> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemInspectionRecord> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemInspectionRecord> datas) {
        this.datas = datas;
    }

    public static class ItemInspectionRecord {

        private String taskId;
        private String addressId;
        private String address;
        private String route;
        /**
         * Time is plain text; nothing here orders or parses it.
         */
        private String time;
        /** true for a record kept on the device, not yet sent */
        private boolean islocal;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getAddressId() {
            return addressId;
        }

        public void setAddressId(String addressId) {
            this.addressId = addressId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * A primitive boolean, so a record reads false until setIslocal(true) marks it.
         */
        public boolean getIslocal() {
            return islocal;
        }

        public void setIslocal(boolean islocal) {
            this.islocal = islocal;
        }
    }
}
