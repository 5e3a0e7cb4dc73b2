/*
 * Holds one repair record as strings plus a list of image addresses, read and written through
 * plain accessors, with nothing computed or checked. reportId is the only field with a Gson
 * @SerializedName: parsing fills it from either a reportId or a repairId key, with the one read
 * last winning if both appear, and writing always uses reportId.
 */
package com.obbetro.znwg.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemRepairDeal {

    /**
     * Null until set; no empty list is created, so callers must check before iterating.
     */
    private List<String> repairImagesAry;
    private String evaluateId;
    private String evaluate;
    private String status;
    private String dispatchContent;
    private String dispatchName;
    private String dispatchTime;
    private String photoUrl;
    private String roomInfo;

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(String evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * The capital first letter is part of the field name and so of the JSON key Gson derives from
     * it by default, so renaming the field would stop that key from being read; the setter omits
     * this. because the parameter and field names differ in case.
     */
    private String EmployeeName;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEmployeeName() {
        return EmployeeName;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public String getDispatchContent() {
        return dispatchContent;
    }

    public void setDispatchContent(String dispatchContent) {
        this.dispatchContent = dispatchContent;
    }

    public String getDispatchName() {
        return dispatchName;
    }

    public void setDispatchName(String dispatchName) {
        this.dispatchName = dispatchName;
    }

    public String getDispatchTime() {
        return dispatchTime;
    }

    public void setDispatchTime(String dispatchTime) {
        this.dispatchTime = dispatchTime;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    //    修理单号
    @SerializedName(value = "reportId", alternate = "repairId")
    private String reportId;

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(String roomInfo) {
        this.roomInfo = roomInfo;
    }

    public List<String> getRepairImagesAry() {
        return repairImagesAry;
    }

    public void setRepairImagesAry(List<String> repairImagesAry) {
        this.repairImagesAry = repairImagesAry;
    }
}
