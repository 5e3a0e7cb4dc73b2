/*
 * Holds the response for the current authentication list: a result code plus a list of
 * ItemAuthenticate string records. The records share most fields with ItemAuthenticateHis but
 * carry claimFlag instead of authenticationResult. Neither the wrapper nor its items implements
 * Serializable, so a record cannot go straight into a Serializable extra the way history entries
 * can.
 */
package com.obbetro.znwg.model;

import java.util.List;

public class AuthenticateListBean {
    private int code;
    /**
     * Null when the source had no list; callers need to check before iterating.
     */
    private List<ItemAuthenticate> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemAuthenticate> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemAuthenticate> datas) {
        this.datas = datas;
    }


    /**
     * Not Serializable, unlike ItemAuthenticateHis; passing one between screens needs its fields
     * copied out or some other form of transfer.
     */
    public static class ItemAuthenticate  {

        private String authenticationTime;
        /**
         * Stored as a string; what its values mean is not decided in this class.
         */
        private String claimFlag;
        private String ownerName;
        private String authenticationId;
        private String houseInfo;
        /**
         * Every field is a string with no checking, so the accessors return nulls or empty values
         * unchanged.
         */
        private String identity;
        private String houseIdPic;
        private String photoUrl;
        private String villageName;

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getAuthenticationId() {
            return authenticationId;
        }

        public void setAuthenticationId(String authenticationId) {
            this.authenticationId = authenticationId;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }

        public String getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(String houseInfo) {
            this.houseInfo = houseInfo;
        }

        public String getClaimFlag() {
            return claimFlag;
        }

        public void setClaimFlag(String claimFlag) {
            this.claimFlag = claimFlag;
        }

        public String getAuthenticationTime() {
            return authenticationTime;
        }

        public void setAuthenticationTime(String authenticationTime) {
            this.authenticationTime = authenticationTime;
        }

        public String getHouseIdPic() {
            return houseIdPic;
        }

        public void setHouseIdPic(String houseIdPic) {
            this.houseIdPic = houseIdPic;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
