package com.draratro.playmemories.mobile.webapi.cache;

/**
 * The application name and version the device description gives, in place of asking the camera.
 */
public final class GetApplicationInfo {
    public final String mApplicationName;
    public final String mApplicationVersion;

    public GetApplicationInfo(String applicationName, String applicationVersion) {
        this.mApplicationName = applicationName;
        this.mApplicationVersion = applicationVersion;
    }
}
