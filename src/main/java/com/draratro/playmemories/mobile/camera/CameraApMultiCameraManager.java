package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.camera.postview.CameraNumberManager;

/**
 * Multi-camera manager used when the app switches from one camera to the cameras joined through
 * that camera's access point (camera AP multi). Cameras are numbered as they join.
 */
public final class CameraApMultiCameraManager extends AbstractMultiCameraManager {
    public CameraNumberManager mNumberManager = new CameraNumberManager();

    @Override
    public final void addCamera(final BaseCamera camera, final String macAddress) {
        mNumberManager.register(camera);
        super.addCamera(camera, macAddress);
    }

    @Override
    public final int getCameraNumber(final BaseCamera camera) {
        return mNumberManager.getNumber(camera);
    }

    @Override
    public final int getMaxCameraCount() {
        return 5;
    }
}
