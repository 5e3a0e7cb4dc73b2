/*
 * Holds the response for one authentication record: a result code plus a single AuthenticateInfo
 * object. AuthenticateInfo has both authenticationResult and claimFlag, which the two list items
 * each carry only one of. It also adds houseIdNum and districtName but has no authenticationId or
 * photoUrl. Neither class is Serializable.
 */
package com.obbetro.znwg.model;

public class AuthenticationInfoBean {

    private int code;
    /**
     * A single object rather than a list; null when the source had no data field.
     */
    private AuthenticateInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public AuthenticateInfo getData() {
        return data;
    }

    public void setData(AuthenticateInfo data) {
        this.data = data;
    }

    /**
     * All fields are strings copied as received; no format is checked for times, identities or
     * ids.
     */
    public static class AuthenticateInfo {

        private String authenticationResult;
        private String claimFlag;
        private String identity;
        /**
         * Present only in this detail record, not in either list item type.
         */
        private String houseIdNum;
        private String authenticationTime;
        private String ownerName;
        private String houseInfo;
        private String houseIdPic;
        /**
         * Also only in the detail record; the list items carry just villageName.
         */
        private String districtName;
        private String villageName;

        public String getAuthenticationResult() {
            return authenticationResult;
        }

        public void setAuthenticationResult(String authenticationResult) {
            this.authenticationResult = authenticationResult;
        }

        public String getClaimFlag() {
            return claimFlag;
        }

        public void setClaimFlag(String claimFlag) {
            this.claimFlag = claimFlag;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getHouseIdNum() {
            return houseIdNum;
        }

        public void setHouseIdNum(String houseIdNum) {
            this.houseIdNum = houseIdNum;
        }

        public String getAuthenticationTime() {
            return authenticationTime;
        }

        public void setAuthenticationTime(String authenticationTime) {
            this.authenticationTime = authenticationTime;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(String houseInfo) {
            this.houseInfo = houseInfo;
        }

        public String getHouseIdPic() {
            return houseIdPic;
        }

        public void setHouseIdPic(String houseIdPic) {
            this.houseIdPic = houseIdPic;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }
    }
}
