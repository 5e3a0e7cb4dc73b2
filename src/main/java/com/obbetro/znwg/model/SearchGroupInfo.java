/*
 * Models a reply describing one chat group. code and msg give the outcome, and data holds a
 * DataBean with the group's id, name and picture.
 */
package com.obbetro.znwg.model;

/**
 * One chat group's name and picture.
 */
public class SearchGroupInfo {

    private int code;
    private String msg;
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

        /**
         * groupId has a getter but no setter, so code using this class can read it but cannot
         * change it through this class.
         */
        private String groupId;
        private String groupName;
        private String groupHeardImg;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupHeardImg() {
            return groupHeardImg;
        }

        public void setGroupHeardImg(String groupHeardImg) {
            this.groupHeardImg = groupHeardImg;
        }
    }
}
