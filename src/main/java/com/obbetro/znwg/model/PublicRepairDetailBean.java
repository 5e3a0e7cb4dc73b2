/*
 * Holds a status code and one detail item whose fields are strings plus two lists: image strings
 * and trace records of time and text. Callers go from getData to the item and then to its lists.
 * Any step can return null when that part was never set, so each level needs its own null check.
 * The lists are handed back as the same objects that were stored.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class PublicRepairDetailBean {

    private int code;
    private PublicRepairItem data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public PublicRepairItem getData() {
        return data;
    }

    public void setData(PublicRepairItem data) {
        this.data = data;
    }

    public static class PublicRepairItem {

        private String dispatchType;
        private String repairAddress;
        private String repairContent;
        /**
         * The date stays a string; this class neither parses nor checks it.
         */
        private String repairDate;
        private String repairName;
        /**
         * Each element is a plain string, and the class places no rule on its content or on
         * duplicates.
         */
        private List<String> repairImagesAry;
        private List<TraceRecordAryBean> traceRecordAry;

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

        public String getRepairDate() {
            return repairDate;
        }

        public void setRepairDate(String repairDate) {
            this.repairDate = repairDate;
        }

        public String getRepairName() {
            return repairName;
        }

        public void setRepairName(String repairName) {
            this.repairName = repairName;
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
         * A static nested type, so records can be created without an enclosing item. It is a
         * separate class from the same-named trace record types nested in other beans of this
         * package, so instances cannot be swapped between them.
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
