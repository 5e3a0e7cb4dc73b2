/*
 * Carries one staff application as an int code beside a DataBean of six text fields, each reached
 * through a plain getter and setter. Nothing here validates, trims or converts values, so what a
 * setter receives is exactly what the matching getter later returns.
 */
package com.obbetro.znwg.model;

/**
 * One application to join the community as staff.
 */
public class EmployeeApplyDetailsBean {

    /**
     * A primitive int, so it reads 0 until setCode is called; a caller cannot tell an unset code
     * from a real 0.
     */
    private int code;
    /**
     * Null until setData runs, so readers must check it before calling any DataBean getter.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String applyName;
        private String applyPhone;
        private String applyPosition;
        private String applyDepartment;
        /**
         * Work time is free text; no format is parsed or checked here.
         */
        private String applyWorkTime;
        private String applyDesc;

        public String getApplyName() {
            return applyName;
        }

        public void setApplyName(String applyName) {
            this.applyName = applyName;
        }

        public String getApplyPhone() {
            return applyPhone;
        }

        public void setApplyPhone(String applyPhone) {
            this.applyPhone = applyPhone;
        }

        public String getApplyPosition() {
            return applyPosition;
        }

        public void setApplyPosition(String applyPosition) {
            this.applyPosition = applyPosition;
        }

        public String getApplyDepartment() {
            return applyDepartment;
        }

        public void setApplyDepartment(String applyDepartment) {
            this.applyDepartment = applyDepartment;
        }

        public String getApplyWorkTime() {
            return applyWorkTime;
        }

        public void setApplyWorkTime(String applyWorkTime) {
            this.applyWorkTime = applyWorkTime;
        }

        public String getApplyDesc() {
            return applyDesc;
        }

        public void setApplyDesc(String applyDesc) {
            // Stores the string as given, so null and an empty string stay distinct values.
            this.applyDesc = applyDesc;
        }
    }
}
