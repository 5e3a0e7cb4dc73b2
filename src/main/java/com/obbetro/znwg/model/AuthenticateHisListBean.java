/*
 * Holds the response for an authentication history list: a result code and a list of
 * ItemAuthenticateHis records whose fields are all plain strings. The outer class is not
 * Serializable, but each item is, so a single record can be put into a Bundle or Intent extra on
 * its own. No field is parsed or checked here; times, results and identities stay as the strings
 * received.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its items, this wrapper cannot be written out with Java serialization.
 */
public class AuthenticateHisListBean {

    private int code;
    /**
     * Null when the source had no list; an empty list and a missing list are different states
     * here.
     */
    private List<ItemAuthenticateHis> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemAuthenticateHis> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemAuthenticateHis> datas) {
        this.datas = datas;
    }

    /**
     * Serializable so one history entry can be handed to another screen on its own.
     */
    public static class ItemAuthenticateHis implements Serializable{

        private String houseIdPic;
        private String ownerName;
        private String authenticationTime;
        private String authenticationId;
        private String houseInfo;
        private String photoUrl;
        /**
         * Kept as a string; its possible values are not interpreted anywhere in this class.
         */
        private String authenticationResult;
        private String villageName;
        /**
         * A plain string, read and written only through the accessors below.
         */
        private String identity;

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

        public String getAuthenticationResult() {
            return authenticationResult;
        }

        public void setAuthenticationResult(String authenticationResult) {
            this.authenticationResult = authenticationResult;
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

        public String getHouseInfo() {
            return houseInfo;
        }

        public void setHouseInfo(String houseInfo) {
            this.houseInfo = houseInfo;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public String getVillageName() {
            return villageName;
        }

        public void setVillageName(String villageName) {
            this.villageName = villageName;
        }
    }
}
