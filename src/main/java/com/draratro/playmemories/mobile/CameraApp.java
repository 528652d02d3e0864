package com.draratro.playmemories.mobile;

import com.dalbelia.basemodule.BaseApplication;

/**
 * The application base of the camera SDK: the SDK reaches the application through mInstance.
 */
public class CameraApp extends BaseApplication {
    public static CameraApp mInstance;
    /** Set while AuthUtil refreshes the access token, so only one refresh runs at a time. */
    public boolean mIsAccessTokenUpdating;

    @Override
    public void onCreate() {
        mInstance = this;
        super.onCreate();
    }
}
