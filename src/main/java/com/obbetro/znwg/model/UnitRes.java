/*
 * Holds the unit list of a building for the payment search: an int code and a list of ItemUnit id
 * and name pairs.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Units of a building, for the payment search.
 */
public class UnitRes {

    private int code;
    /**
     * The list is kept by reference as passed to setDatas and is null until set.
     */
    private List<ItemUnit> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemUnit> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemUnit> datas) {
        this.datas = datas;
    }

    /**
     * Each unit keeps its id as a String beside the display name. Nothing enforces that ids are
     * unique within the list.
     */
    public static class ItemUnit {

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
