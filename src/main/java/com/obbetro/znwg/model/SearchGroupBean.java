/*
 * Models a reply listing chat groups. code and msg report the outcome, and datas holds one
 * DataBean per group with its id, name and picture. SearchGroupInfo.DataBean has the same three
 * fields but is a separate class, so moving values between the two means copying them field by
 * field.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * The chat groups a user belongs to.
 */
public class SearchGroupBean {

    private int code;
    private String msg;
    private List<DataBean> datas;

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

    public List<DataBean> getDatas() {
        return datas;
    }

    public void setDatas(List<DataBean> datas) {
        this.datas = datas;
    }

    public static class DataBean {

        /**
         * The id is text, so compare ids with equals, not ==.
         */
        private String groupId;
        private String groupName;
        private String groupHeardImg;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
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
