/*
 * Holds the user-state response: an int code, a msg, and one DataBean. That DataBean carries the
 * user's state, two image addresses and two counts. All values pass through plain getters and
 * setters with no checks.
 */
package com.obbetro.znwg.model;

/**
 * The user's state in the current community, with the counts shown on the home screen.
 */
public class UserInfoStateBean {

    private int code;
    private String msg;
    /**
     * Null until setData runs, so callers must check it before reading any nested value.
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

        /**
         * The state is kept as free text, not an enum, so any branching on it happens in the
         * caller.
         */
        private String userState;
        /** a full address */
        private String photoUrl;
        /** a full address */
        private String communityLogo;
        /**
         * pendingNum and reassignNum are counts held as Strings. To compute with them or compare
         * them to zero, the caller has to parse them and must also handle null.
         */
        private String pendingNum;
        private String reassignNum;

        public String getUserState() {
            return userState;
        }

        public void setUserState(String userState) {
            this.userState = userState;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getCommunityLogo() {
            return communityLogo;
        }

        public void setCommunityLogo(String communityLogo) {
            this.communityLogo = communityLogo;
        }

        public String getPendingNum() {
            return pendingNum;
        }

        public void setPendingNum(String pendingNum) {
            this.pendingNum = pendingNum;
        }

        public String getReassignNum() {
            return reassignNum;
        }

        public void setReassignNum(String reassignNum) {
            this.reassignNum = reassignNum;
        }
    }
}
