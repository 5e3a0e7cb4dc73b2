/*
 * Wraps an int code, a message and one DataBean with the signed-in account: uid and token,
 * account, name and head image, account type, organisation title, community id and name, city code
 * and city, and the chat id and token pair. Every field is a string, kept exactly as set.
 */
package com.obbetro.znwg.model;

/**
 * The signed-in user and the community the session starts in.
 */
public class LoginResponse {

    /**
     * Defaults to 0 if never set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData is called, so readers must check it before using any login field.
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

        private String uid;
        /**
         * Held as a plain String; since String is immutable, setToken replaces the value instead
         * of editing it.
         */
        private String token;
        private String account;
        private String name;
        private String headImage;
        /**
         * Kept as text; no set of allowed values is enforced here.
         */
        private String accountType;
        private String organizationTitle;
        /**
         * The community id and name are stored separately, so nothing here keeps them in step when
         * one of them changes.
         */
        private String communityId;
        private String communityName;
        /**
         * The city code and city name are likewise two independent strings.
         */
        private String cityCode;
        private String city;
        /** chat user id */
        private String rid;
        /** chat token */
        private String rtoken;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public String getOrganizationTitle() {
            return organizationTitle;
        }

        public void setOrganizationTitle(String organizationTitle) {
            this.organizationTitle = organizationTitle;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getRtoken() {
            return rtoken;
        }

        /**
         * Sets only rtoken; the session token in the token field is left untouched.
         */
        public void setRtoken(String rtoken) {
            this.rtoken = rtoken;
        }
    }
}
