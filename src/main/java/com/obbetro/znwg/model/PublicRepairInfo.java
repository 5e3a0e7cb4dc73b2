/*
 * Holds a code, a message and a list of DatasBean rows, each a repair order with id, dispatch
 * type, address, content, process, date and a list of image URLs. Accessors store and return
 * references as given, so the image list is shared with whoever set it.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Repair orders reported from the staff app.
 */
public class PublicRepairInfo {

    private int code;
    private String msg;
    private List<DatasBean> datas;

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

    public static class DatasBean {

        private String repairId;
        private String dispatchType;
        private String repairAddress;
        private String repairContent;
        /**
         * Progress as free text, not an enum; comparisons need the exact string, and an unknown
         * value is kept.
         */
        private String repairProcess;
        /**
         * Date kept as text with no parsing or format check.
         */
        private String repairDate;
        /**
         * May be null or empty when an order has no images; code indexing into it must check the
         * size first, since get(0) on an empty list throws IndexOutOfBoundsException.
         */
        private List<String> repairImgs;

        public String getRepairId() {
            return repairId;
        }

        public void setRepairId(String repairId) {
            this.repairId = repairId;
        }

        public String getDispatchType() {
            return dispatchType;
        }

        public void setDispatchType(String dispatchType) {
            this.dispatchType = dispatchType;
        }

        public String getRepairAddress() {
            return repairAddress;
        }

        public void setRepairAddress(String repairAddress) {
            this.repairAddress = repairAddress;
        }

        public String getRepairContent() {
            return repairContent;
        }

        public void setRepairContent(String repairContent) {
            this.repairContent = repairContent;
        }

        public String getRepairProcess() {
            return repairProcess;
        }

        public void setRepairProcess(String repairProcess) {
            this.repairProcess = repairProcess;
        }

        public String getRepairDate() {
            return repairDate;
        }

        public void setRepairDate(String repairDate) {
            this.repairDate = repairDate;
        }

        public List<String> getRepairImgs() {
            return repairImgs;
        }

        public void setRepairImgs(List<String> repairImgs) {
            this.repairImgs = repairImgs;
        }
    }
}
