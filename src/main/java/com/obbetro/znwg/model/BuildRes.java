/*
 * Server reply listing buildings as id and name pairs, with a status code; both values are kept as
 * received text.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Buildings of a house, for the payment search.
 */
public class BuildRes {

    private int code;
    private List<ItemBuild> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemBuild> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemBuild> datas) {
        this.datas = datas;
    }

    /**
     * The id is text, not a number, so it must be compared with equals; name is the display label.
     */
    public static class ItemBuild {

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
