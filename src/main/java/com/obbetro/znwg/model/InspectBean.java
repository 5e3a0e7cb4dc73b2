/*
 * Holds a DataBean with a patrol point's id, name and type as strings; unlike the classes beside
 * it, no code field appears here.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;

/**
 * The content of a patrol point's QR code.
 */
public class InspectBean {

    /**
     * The outer class does not implement Serializable, so only the DataBean can be passed on its
     * own through Java serialization.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable without an explicit serialVersionUID, so the JVM derives one from
     * the class shape and adding or removing fields changes it, which stops older serialized
     * copies from being read back.
     */
    public static class DataBean implements Serializable {

        private String patrolId;
        private String name;
        private String type;

        public String getPatrolId() {
            return patrolId;
        }

        public void setPatrolId(String patrolId) {
            this.patrolId = patrolId;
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
    }
}
