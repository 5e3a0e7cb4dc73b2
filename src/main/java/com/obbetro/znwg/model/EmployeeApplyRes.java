/*
 * Holds an int code and a list of staff applications, each reduced to an id, a name, a reason and
 * a time, all as strings.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Applications to join the community as staff.
 */
public class EmployeeApplyRes {

    private int code;
    /**
     * The setter stores the list reference itself, so the getter returns that same list and edits
     * made through it change this object; it is null until set.
     */
    private List<ItemEmployeeApply> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemEmployeeApply> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemEmployeeApply> datas) {
        this.datas = datas;
    }

    public static class ItemEmployeeApply {

        /**
         * The id stays a string; no numeric parsing happens here.
         */
        private String applyId;
        private String applyName;
        private String applyReason;
        /**
         * Time is left as text in whatever form it arrives.
         */
        private String applyTime;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public String getApplyReason() {
            return applyReason;
        }

        public void setApplyReason(String applyReason) {
            this.applyReason = applyReason;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }
    }
}
