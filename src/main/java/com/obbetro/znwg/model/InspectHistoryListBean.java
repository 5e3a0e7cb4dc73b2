/*
 * Carries an int code and a list of ItemInspect records, each a set of plain string fields with
 * matching accessors. Only ItemInspect implements Serializable, so a single record can go through
 * Java serialization while the wrapper cannot.
 */
package com.obbetro.znwg.model;

import java.io.Serializable;
import java.util.List;

public class InspectHistoryListBean {

    private int code;
    /**
     * No list is created here: datas is null until setDatas is called, and callers must handle
     * both a null list and an empty one.
     */
    private List<ItemInspect> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemInspect> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemInspect> datas) {
        this.datas = datas;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
     * removing or retyping a field changes it and makes bytes written before the change fail to
     * deserialize.
     */
    public static class ItemInspect implements Serializable {

        private String patrolImgs;
        private String portalTime;
        private String patrolId;

        public String getPatrolImgs() {
            return patrolImgs;
        }

        public void setPatrolImgs(String patrolImgs) {
            this.patrolImgs = patrolImgs;
        }

        /**
         * These fields sit between methods but behave like the ones above; declaration order
         * affects neither the accessors nor the derived serialVersionUID, which sorts fields by
         * name.
         */
        private String patrolType;
        private String patrolName;
        private String portalUser;
        private String patrolRecord;
        private String photoUrl;

        public String getPatrolId() {
            return patrolId;
        }

        public void setPatrolId(String patrolId) {
            this.patrolId = patrolId;
        }

        public String getPatrolType() {
            return patrolType;
        }

        public void setPatrolType(String patrolType) {
            this.patrolType = patrolType;
        }

        public String getPatrolName() {
            return patrolName;
        }

        public void setPatrolName(String patrolName) {
            this.patrolName = patrolName;
        }

        public String getPortalTime() {
            return portalTime;
        }

        public void setPortalTime(String portalTime) {
            this.portalTime = portalTime;
        }

        public String getPortalUser() {
            return portalUser;
        }

        public void setPortalUser(String portalUser) {
            this.portalUser = portalUser;
        }

        public String getPatrolRecord() {
            return patrolRecord;
        }

        public void setPatrolRecord(String patrolRecord) {
            this.patrolRecord = patrolRecord;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }
    }
}
