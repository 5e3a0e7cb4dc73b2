/*
 * Models a reply listing residents. code is the outcome, and datas holds one ItemResident per
 * person with community, room address, name and phone. Unlike the house and car park entries,
 * ItemResident does not implement Serializable, so it cannot be passed on through Java
 * serialization.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Residents of the resident statistics.
 */
public class StatisticsResidentRes {

    private int code;
    private List<ItemResident> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemResident> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemResident> datas) {
        this.datas = datas;
    }

    public static class ItemResident {

        private String communityName;
        private String roomAddress;
        private String peopleName;
        /**
         * Phone kept as text so that leading zeros and a plus sign survive.
         */
        private String phone;

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getRoomAddress() {
            return roomAddress;
        }

        public void setRoomAddress(String roomAddress) {
            this.roomAddress = roomAddress;
        }

        public String getPeopleName() {
            return peopleName;
        }

        public void setPeopleName(String peopleName) {
            this.peopleName = peopleName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
