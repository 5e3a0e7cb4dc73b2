/*
 * Models a reply listing staff a repair order can go to. code gives the outcome, and datas holds
 * one DatasBean per employee, or null if unset. Each entry pairs an employee's id, name and phone
 * with a count of orders in hand.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * The staff a repair order can be given to, with how many orders each has in hand.
 */
public class ReportEmployeeListBean {

    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {

        private String employeeId;
        private String employeeName;
        private String employeePhone;
        /**
         * The count is text. Parse it before ranking employees by workload: compared as strings,
         * "10" sorts before "9".
         */
        private String isRepairingNum;

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmployeePhone() {
            return employeePhone;
        }

        public void setEmployeePhone(String employeePhone) {
            this.employeePhone = employeePhone;
        }

        public String getIsRepairingNum() {
            return isRepairingNum;
        }

        public void setIsRepairingNum(String isRepairingNum) {
            this.isRepairingNum = isRepairingNum;
        }
    }
}
