/*
 * Models a reply listing rooms. code is the outcome, and datas holds one ItemRoom per room with an
 * id and a name; datas stays null until set.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Rooms of a unit, for the payment search.
 */
public class RoomRes {

    private int code;
    private List<ItemRoom> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemRoom> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemRoom> datas) {
        this.datas = datas;
    }

    public static class ItemRoom {

        /**
         * Both fields are text, and nothing here stops two rooms from sharing a name, so pick
         * rooms by id.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
