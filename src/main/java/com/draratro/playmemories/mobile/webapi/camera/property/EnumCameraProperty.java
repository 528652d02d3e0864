/*
 * Names each camera property and lets the constant itself act as the property. Every call is
 * forwarded to the matching property object of the primary camera, which is looked up afresh
 * through getProperty each time. When there is no camera manager or no CameraProperty, calls go to
 * a NullCameraProperty instead.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;

/**
 * Each constant is its own IPropertyKey, so EnumCameraProperty.ContShootingSpeed.getValue(cb)
 * reaches whatever CameraProperty.getProperty returns for ContShootingSpeed.
 */
public enum EnumCameraProperty implements IPropertyKey {
    AvailableApiList,
    ExposureCompensation,
    SelfTimer,
    FlashMode,
    SteadyMode,
    ViewAngle,
    MovieQuality,
    BeepMode,
    StillSize,
    PostviewImageSize,
    CameraFunction,
    Format,
    ExposureMode,
    ShootMode,
    FNumber,
    WhiteBalance,
    ColorTemperature,
    ShutterSpeed,
    IsoSpeedRate,
    LiveviewSize,
    FocusMode,
    ZoomSetting,
    StillQuality,
    ContShootingMode,
    ContShootingSpeed,
    FlipSetting,
    SceneSelection,
    IntervalTime,
    ColorSetting,
    MovieFileFormat,
    InfraredRemoteControl,
    TvColorSystem,
    TrackingFocusSetting,
    LiveviewFrameInfo,
    AutoPowerOff,
    CameraInformation,
    CameraApplication,
    ShutdownOperationAdapter,
    WindNoiseReduction,
    LoopRecTime,
    AudioRecording,
    AccessPointInfoAdapter,
    SilentShutter,
    HighlightSceneFaceSetting,
    IntervalShots,
    IntervalAutoExposure,
    ViewAngleMode,
    BluetoothRemotePowerMode,
    ShootingFromPowerOff,
    BeepVolume,
    LampMode,
    NearModeInPF,
    WirelessFlashSetting;

    /**
     * Two fallbacks apply: a null ICameraManager or a null CameraProperty each yield a new
     * NullCameraProperty, so the forwarding methods still have an object to call in those cases.
     */
    public static IPropertyKey getProperty(EnumCameraProperty key) {
        ICameraManager manager = CameraManagerUtil.getInstance();
        if (manager == null) {
            return new NullCameraProperty();
        }
        CameraProperty cameraProperty = manager.getPrimaryCamera().getCameraProperty();
        if (cameraProperty == null) {
            return new NullCameraProperty();
        }
        return cameraProperty.getProperty(key);
    }

    /**
     * Each forwarder repeats the lookup instead of keeping a property, so it reaches whatever
     * property the primary camera holds at the moment of the call.
     */
    public final boolean canGetValue() {
        return getProperty(this).canGetValue();
    }

    public final boolean canSetValue() {
        return getProperty(this).canSetValue();
    }

    public final void addListener(IPropertyStateListener listener) {
        getProperty(this).addListener(listener);
    }

    public final void getValue(IPropertyKeyCallback callback) {
        getProperty(this).getValue(callback);
    }

    public final IPropertyValue getCurrentValue() {
        return getProperty(this).getCurrentValue();
    }

    public final IPropertyValue[] getValueCandidate() {
        return getProperty(this).getValueCandidate();
    }

    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        getProperty(this).setValue(callback, value);
    }

    public final void updateValue(IPropertyKeyCallback callback) {
        getProperty(this).updateValue(callback);
    }

    public final void removeListener(IPropertyStateListener listener) {
        getProperty(this).removeListener(listener);
    }
}
