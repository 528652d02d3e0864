package com.draratro.playmemories.mobile.camera;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumFunctionMode;

import java.util.LinkedHashMap;

/**
 * Keeps the connected cameras, by group, with one primary camera, and tells listeners of cameras
 * found, added and removed.
 */
public interface ICameraManager {
    /**
     * Why a camera left the manager. AbstractCameraManager.destroyCamera maps these by ordinal to
     * the error the camera is disconnected with (6 is a cancelled camera function).
     */
    enum EnumRemovalReason {
        Shutdown,
        SsdpByeBye,
        TransportError,
        ApplicationSwtiched,
        WifiDisconnection,
        AuthenticationFailed,
        CameraFunctionCanceled,
        UnsupportedVersion,
        UnsupportedMagicWord,
        UnknownError
    }

    interface ICameraManagerListener {
        void cameraFound(DeviceDescription deviceDescription);

        void cameraFailedToConnect();

        void cameraAdded(BaseCamera camera);

        void cameraRemoved(BaseCamera camera, EnumRemovalReason reason);

        void primaryCameraChanged(BaseCamera primaryCamera);

        /** The manager is being replaced; the result is told the new one. */
        ITopologySwitchResult topologySwitchStarted(ICameraManager cameraManager);
    }

    interface ITopologySwitchResult {
        void completed(ICameraManager cameraManager);
    }

    void addCamera(DeviceDescription description);

    void addCamera(DeviceDescription description, EnumFunctionMode functionMode);

    void addCameraWithoutOneTimeConnect(DeviceDescription description);

    void addListener(EnumCameraGroup group, ICameraManagerListener listener);

    void removeListener(EnumCameraGroup group, ICameraManagerListener listener);

    int getCameraNumber(BaseCamera camera);

    LinkedHashMap<String, BaseCamera> getCameras(EnumCameraGroup group);

    BaseCamera getPrimaryCamera();

    void setPrimaryCamera(BaseCamera camera);

    void swtichCameras(EnumCameraGroup group, String fromCameraId, String toCameraId);
}
