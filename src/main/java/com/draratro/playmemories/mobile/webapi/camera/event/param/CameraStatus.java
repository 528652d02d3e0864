package com.draratro.playmemories.mobile.webapi.camera.event.param;

/**
 * The camera status a getEvent response reports, with the one it replaced.
 */
public final class CameraStatus {
    public final EnumCameraStatus mCurrentStatus;
    public final EnumCameraStatus mPreviousStatus;

    public CameraStatus(EnumCameraStatus current, EnumCameraStatus previous) {
        this.mCurrentStatus = current;
        this.mPreviousStatus = previous;
    }
}
