/*
 * Holds an int code and a list of doors, each a string id paired with a display name.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * The doors a visitor may be let through.
 */
public class EntranceGuardRes {

    private int code;
    /**
     * Null until set; the stored list is the same object the getter hands back.
     */
    private List<GuardDoorBean> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<GuardDoorBean> getDatas() {
        return datas;
    }

    public void setDatas(List<GuardDoorBean> datas) {
        this.datas = datas;
    }

    public static class GuardDoorBean {

        /**
         * The id and the name are independent strings; nothing here keeps them unique or
         * non-empty.
         */
        private String guardId;
        private String guardName;

        public String getGuardId() {
            return guardId;
        }

        public void setGuardId(String guardId) {
            this.guardId = guardId;
        }

        public String getGuardName() {
            return guardName;
        }

        public void setGuardName(String guardName) {
            this.guardName = guardName;
        }
    }
}
