/*
 * Server reply with one object describing the current community and the signed-in user's place in
 * it: the community's picture, name and address, and the user's name, phone, position and
 * department. Every value is kept as plain text exactly as received, so none of them is parsed,
 * checked or formatted here. The data object, or any single value, is null when the reply leaves
 * that key out, so each one should be checked before it is shown.
 */
package com.obbetro.znwg.model;

/**
 * The current community and the user's place in it.
 */
public class CommunityInfoRes {

    private int code;
    private CommunityInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CommunityInfo getData() {
        return data;
    }

    public void setData(CommunityInfo data) {
        this.data = data;
    }

    /**
     * The first three fields describe the community; name, phone, position and department describe
     * the user within it.
     */
    public static class CommunityInfo {

        /**
         * Kept as text, so whether it is a file name or a full address is decided by whoever loads
         * it.
         */
        private String communityImg;
        private String communityName;
        private String communityAddress;
        private String name;
        private String phone;
        private String position;
        private String department;

        public String getCommunityImg() {
            return communityImg;
        }

        public void setCommunityImg(String communityImg) {
            this.communityImg = communityImg;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCommunityAddress() {
            return communityAddress;
        }

        public void setCommunityAddress(String communityAddress) {
            this.communityAddress = communityAddress;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }
    }
}
