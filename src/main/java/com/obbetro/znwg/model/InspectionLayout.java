package com.obbetro.znwg.model;

import java.util.List;

/**
 * One patrol point of a task and the form to fill in there. Also what the client submits,
 * inside an InspectionLayoutRes, and what it keeps in its local task file.
 */
public class InspectionLayout {

    private String taskId;
    private String route;
    private String address;
    private String addressId;
    private List<InspectionLayoutItem> enent;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public List<InspectionLayoutItem> getEnent() {
        return enent;
    }

    public void setEnent(List<InspectionLayoutItem> enent) {
        this.enent = enent;
    }
}
