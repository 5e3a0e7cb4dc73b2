/*
 * Server reply listing a community's roles as id and name pairs, together with the status code.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Roles of a community, offered when an employee application is approved.
 */
public class CommunityRoleRes {

    private int code;
    private List<ItemRole> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemRole> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemRole> datas) {
        this.datas = datas;
    }

    /**
     * roleName is shown for choice; roleId is the text value that identifies the chosen role.
     * Neither is checked here.
     */
    public static class ItemRole {

        private String roleId;
        private String roleName;

        public String getRoleId() {
            return roleId;
        }

        public void setRoleId(String roleId) {
            this.roleId = roleId;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }
    }
}
