/*
 * Holds, in the nested BindRes, the account and location values returned after a phone number is
 * bound. The outer class has no fields or methods of its own, so callers work only with
 * ThirdBindBean.BindRes. Every value is a String with a plain getter and setter. Nothing is
 * checked or converted, and each field stays null until its setter runs.
 */
package com.obbetro.znwg.model;

/**
 * The account bound to a phone number after a third-party sign-in.
 */
public class ThirdBindBean {

    /**
     * Being static, a BindRes can be created without a ThirdBindBean instance; it is the outer
     * class's only member.
     */
    public static class BindRes {

        /**
         * Ids and tokens are held as opaque strings; none is checked for null or emptiness, so
         * callers must handle an unset value.
         */
        private String uid;
        private String token;
        private String account;
        private String ownerid;
        private String name;
        /**
         * Ids sit next to their display names: communityId with communityName, roomId with
         * roomName and familyId with familyName. buildId has no name field beside it, and nothing
         * keeps an id and its name consistent.
         */
        private String communityId;
        private String communityName;
        private String buildId;
        private String roomId;
        private String roomName;
        private String familyId;
        private String familyName;
        /**
         * rid and rtoken are stored and returned unchanged, with no link enforced to uid or token.
         */
        private String rid;
        private String rtoken;
        /**
         * cityCode and city are separate fields, so a caller that sets one must set the other
         * itself to keep them in step.
         */
        private String cityCode;
        private String city;
        /**
         * This is the only snake_case field, and its getter and setter keep the underscore.
         * Renaming it also renames the accessors that callers use.
         */
        private String owner_identification_status;
        /**
         * Held as a String rather than a boolean, so callers compare text instead of testing a
         * flag, and null means it was never set.
         */
        private String realNameAuthentication;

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

        public String getOwnerid() {
            return ownerid;
        }

        public void setOwnerid(String ownerid) {
            this.ownerid = ownerid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getBuildId() {
            return buildId;
        }

        public void setBuildId(String buildId) {
            this.buildId = buildId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getFamilyId() {
            return familyId;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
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

        public void setRtoken(String rtoken) {
            this.rtoken = rtoken;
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

        public String getOwner_identification_status() {
            return owner_identification_status;
        }

        public void setOwner_identification_status(String owner_identification_status) {
            this.owner_identification_status = owner_identification_status;
        }

        public String getRealNameAuthentication() {
            return realNameAuthentication;
        }

        public void setRealNameAuthentication(String realNameAuthentication) {
            this.realNameAuthentication = realNameAuthentication;
        }
    }
}
