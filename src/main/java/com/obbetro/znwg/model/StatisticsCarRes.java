/*
 * Models a reply listing car parks. code is the outcome, and datas holds one ItemCarInfo per entry
 * with its community name and address, location, area and canParking. ItemCarInfo is Serializable
 * and the outer class is not, so single entries, not the whole reply, can be passed on through
 * serialization.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Car parks of the parking statistics.
 */
public class StatisticsCarRes {

    private int code;
    private List<ItemCarInfo> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemCarInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemCarInfo> datas) {
        this.datas = datas;
    }

    public static class ItemCarInfo implements Serializable {

        private String communityName;
        private String communityAddress;
        private String location;
        /**
         * Area is text, so parse it before comparing or adding sizes.
         */
        private String area;
        /**
         * Also text, so read it with equals instead of treating it as a boolean or a number.
         */
        private String canParking;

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

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getCanParking() {
            return canParking;
        }

        public void setCanParking(String canParking) {
            this.canParking = canParking;
        }
    }
}
