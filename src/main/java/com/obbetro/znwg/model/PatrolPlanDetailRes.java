/*
 * Holds a code and one InspectionTaskDetail carrying a route, the personnel, a time and a list of
 * AddresState entries, one per point. All values pass through plain accessors unchanged.
 */
package com.obbetro.znwg.model;

import java.util.List;

/**
 * One patrol task and the state of each of its points.
 */
public class PatrolPlanDetailRes {

    private int code;
    private InspectionTaskDetail data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public InspectionTaskDetail getData() {
        return data;
    }

    public void setData(InspectionTaskDetail data) {
        this.data = data;
    }

    public static class InspectionTaskDetail {

        private String route;
        /**
         * Text as given; it is not split into individual names here.
         */
        private String personnel;
        private String time;
        /**
         * The element type AddresState belongs to the same package; the list reference is stored
         * and returned as is, so it may be null or empty.
         */
        private List<AddresState> addressInfos;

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

        public List<AddresState> getAddressInfos() {
            return addressInfos;
        }

        public void setAddressInfos(List<AddresState> addressInfos) {
            this.addressInfos = addressInfos;
        }
    }
}
