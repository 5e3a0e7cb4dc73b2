/*
 * Nests a status code, a list of TodayPatrol tasks and, per task, a list of InspectionLayout
 * entries for its points. Reading and writing go through plain accessors, so whatever list is set
 * is the very one returned, shared rather than copied.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * Today's patrol tasks of the user, each with its points and their forms. Also the content of
 * the local task file.
 */
public class MyTodayPatrolsRes {

    private int code;
    private List<TodayPatrol> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<TodayPatrol> getDatas() {
        return datas;
    }

    public void setDatas(List<TodayPatrol> datas) {
        this.datas = datas;
    }

    public static class TodayPatrol {

        private String taskId;
        private String route;
        private String personnel;
        /**
         * Kept as text; no parsing or format check happens here.
         */
        private String time;
        /**
         * The element type InspectionLayout belongs to the same package; this class only holds the
         * list and never inspects it, so it may be null or empty.
         */
        private List<InspectionLayout> addressInfo;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getRoute() {
            return route;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public String getPersonnel() {
            return personnel;
        }

        public void setPersonnel(String personnel) {
            this.personnel = personnel;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<InspectionLayout> getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(List<InspectionLayout> addressInfo) {
            this.addressInfo = addressInfo;
        }
    }
}
