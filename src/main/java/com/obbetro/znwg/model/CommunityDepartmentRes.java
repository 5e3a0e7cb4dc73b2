/*
 * Server reply listing a community's departments as id and name pairs, together with the reply's
 * status code.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Departments of a community, offered when an employee application is approved.
 */
public class CommunityDepartmentRes {

    private int code;
    private List<ItemDepartment> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemDepartment> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemDepartment> datas) {
        this.datas = datas;
    }

    /**
     * departmentName is the label offered for choosing; departmentId is the text value to send
     * back for the chosen one. Both are kept as received, and duplicates are not removed.
     */
    public static class ItemDepartment {

        private String departmentId;
        private String departmentName;

        public String getDepartmentId() {
            return departmentId;
        }

        public void setDepartmentId(String departmentId) {
            this.departmentId = departmentId;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }
    }
}
