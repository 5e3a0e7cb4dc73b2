package com.obbetro.znwg.model;

/**
 * A camera offered for selection: its name and cover picture address.
 */
public class EZDeviceInfo1 {

    private String deviceName;
    private String deviceCover;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceCover() {
        return deviceCover;
    }

    public void setDeviceCover(String deviceCover) {
        this.deviceCover = deviceCover;
    }
}
