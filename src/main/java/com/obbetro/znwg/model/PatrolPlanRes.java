/*
 * Carries a code and a list of ItemPatrolPlan rows, each with a task id, route, time, list of
 * address strings and two int counters. The counters are primitives, so an unset one reads 0
 * rather than null, which differs from the -1 marker.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * The user's patrol tasks with how many of their points have been visited.
 */
public class PatrolPlanRes {

    private int code;
    private List<ItemPatrolPlan> datas;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ItemPatrolPlan> getDatas() {
        return datas;
    }

    public void setDatas(List<ItemPatrolPlan> datas) {
        this.datas = datas;
    }

    /**
     * total and visited are -1 for a task built from the local task file.
     */
    public static class ItemPatrolPlan {

        private String taskId;
        private String route;
        private String time;
        /**
         * Address strings for the task's points; the list is shared with the caller rather than
         * copied.
         */
        private List<String> address;
        /**
         * Visited against total gives progress, e.g. 3 of 8 points; with both at -1 the integer
         * ratio comes out 1, so the marker must be checked before dividing.
         */
        private int total;
        private int visited;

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

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public List<String> getAddress() {
            return address;
        }

        public void setAddress(List<String> address) {
            this.address = address;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getVisited() {
            return visited;
        }

        public void setVisited(int visited) {
            this.visited = visited;
        }
    }
}
