/*
 * Wraps an int code, a message and one DataBean with a staff member's name, phone, department,
 * position and joining date. All values except the code are strings, and none are checked or
 * reformatted here.
 */
package com.obbetro.znwg.model;

/**
 * A staff member's details in the current community.
 */
public class EmployeeInfoRes {

    private int code;
    /**
     * Sits beside code; nothing in this class ties a message to any particular code value.
     */
    private String msg;
    /**
     * Null until setData is called, so reading any staff detail needs a null check first.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String personName;
        private String personTelephone;
        private String departmentName;
        private String position;
        /** the date the employee joined, yyyy-MM-dd */
        private String entryTime;

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getPersonTelephone() {
            return personTelephone;
        }

        public void setPersonTelephone(String personTelephone) {
            this.personTelephone = personTelephone;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getEntryTime() {
            return entryTime;
        }

        /**
         * Stores the string unchanged; nothing here enforces the yyyy-MM-dd form, so a caller that
         * parses the date must cope with other text.
         */
        public void setEntryTime(String entryTime) {
            this.entryTime = entryTime;
        }
    }
}
