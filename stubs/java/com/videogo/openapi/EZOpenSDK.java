// Stand-in for the EZVIZ Open SDK's com.videogo.openapi.EZOpenSDK. Cameras are devices and the EZVIZ
// cloud cannot be had, so this only keeps what the app gives it: initLib(Application, appKey) once
// at start-up, then the access token that the app's server hands out (setAccessToken).
// getInstance() returns the one SDK object.
package com.videogo.openapi;

import android.app.Application;

public class EZOpenSDK {

    private static final EZOpenSDK INSTANCE = new EZOpenSDK();

    private Application application;
    private String appKey;
    private String accessToken;

    private EZOpenSDK() {
    }

    public static boolean initLib(Application application, String appKey) {
        INSTANCE.application = application;
        INSTANCE.appKey = appKey;
        return true;
    }

    public static EZOpenSDK getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
