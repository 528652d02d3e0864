package com.draratro.playmemories.mobile.common.device;

/**
 * One camera app installed on the camera, as its device description lists it.
 */
public final class InstalledPlayMemoriesCameraApps {
    private final String mNum;
    private final String mAppName;
    private final String mAppVersion;

    public InstalledPlayMemoriesCameraApps(String num, String appName, String appVersion) {
        mNum = num;
        mAppName = appName;
        mAppVersion = appVersion;
    }

    public String getNum() {
        return mNum;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getAppVersion() {
        return mAppVersion;
    }
}
