package com.obbetro.znwg.model;

import java.util.List;

/**
 * One form field of a patrol point. type is "image", "select" or "input"; value holds the
 * chosen option id, the typed text or comma-joined picture paths.
 */
public class InspectionLayoutItem {

    private String id;
    private String name;
    private String type;
    private String value;
    private List<InspectState> selectArr;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<InspectState> getSelectArr() {
        return selectArr;
    }

    public void setSelectArr(List<InspectState> selectArr) {
        this.selectArr = selectArr;
    }

    /**
     * One option of a "select" field.
     */
    public static class InspectState {

        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
