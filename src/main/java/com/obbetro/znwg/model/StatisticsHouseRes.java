/*
 * Models a reply listing houses. code is the outcome, and datas holds one ItemHouseInfo per house
 * with its community, room, floor, layout, orientation, area and decoration. ItemHouseInfo is
 * Serializable and the outer class is not, so a single house can be passed on through
 * serialization. Every value is a String, and datas stays null until set.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;
import java.util.List;

/**
 * Houses of the house statistics.
 */
public class StatisticsHouseRes {

    private int code;
    private List<ItemHouseInfo> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemHouseInfo> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemHouseInfo> datas) {
        this.datas = datas;
    }

    public static class ItemHouseInfo implements Serializable {

        private String communityName;
        private String communityAddress;
        private String roomName;
        /**
         * Floor as text: unless parsed, "10" sorts before "9".
         */
        private String floor;
        private String houseType;
        private String orientation;
        /**
         * Area as text, so parse it before comparing or totalling.
         */
        private String area;
        private String decorate;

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

        public String getRoomName() {
            return roomName;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getOrientation() {
            return orientation;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getDecorate() {
            return decorate;
        }

        public void setDecorate(String decorate) {
            this.decorate = decorate;
        }
    }
}
