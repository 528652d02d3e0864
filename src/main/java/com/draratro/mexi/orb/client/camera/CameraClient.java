package com.draratro.mexi.orb.client.camera;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAvailableAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAvailableAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetAvailableBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetAvailableBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetAvailableBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetAvailableCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetAvailableColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FocalDirectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.PositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetAvailableContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetAvailableContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetAvailableExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetAvailableFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetAvailableFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActChangeFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActShiftFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetAvailableFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetAvailableHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetAvailableIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetAvailableIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetAvailableIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetAvailableInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetAvailableIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetAvailableLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetAvailableLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetAvailableMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetAvailableNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetAvailablePostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetAvailableSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetAvailableShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetAvailableShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetAvailableShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetAvailableSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetAvailableStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecBufferingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.CancelSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.CancelTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetAvailableTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetAvailableTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetAvailableViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetAvailableWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetAvailableWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetAvailableZoomSettingCallback;

import java.net.URI;

/**
 * Convenience forwarders for the camera service: each public method here takes only the API's own
 * arguments plus a callback, and hands them to an overload that also takes a trailing int. Every
 * forwarder in this class supplies the same trailing value, Integer.MIN_VALUE (-2147483648), so a
 * new forwarder added here should pass that same constant to stay consistent with the rest.
 */
public class CameraClient extends OrbClient {

    /**
     * The URI is handed to OrbClient unchanged; no null or format check is made at this level, so
     * a bad URI surfaces from the superclass, not from here.
     */
    public CameraClient(URI cameraDevice) {
        // Must stay the first statement, as Java requires the super call before anything else in a
        // constructor.
        super(cameraDevice);
    }

    /**
     * Execute the actChangeFocalPosition API
     *
     * @param params
     *            Parameter object for the API.
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actChangeFocalPosition(FocalDirectionParams params,
            ActChangeFocalPositionCallback callback) {
        // The params object and callback are forwarded as given, with no null check here; the
        // Status returned is exactly what the three-argument overload returns.
        return actChangeFocalPosition(params, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actFormatStorage API
     *
     * @param target
     *            Target slot
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actFormatStorage(String target,
            ActFormatStorageCallback callback) {
        // The target string is passed through untouched, so an empty or unexpected slot name
        // reaches the overload as is rather than being rejected here.
        return actFormatStorage(target, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actHalfPressShutter API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actHalfPressShutter(ActHalfPressShutterCallback callback) {
        // Same trailing Integer.MIN_VALUE as every other forwarder in this class; changing it in
        // one place would make this call behave unlike its siblings.
        return actHalfPressShutter(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actShiftFocalPosition API
     *
     * @param params
     *            Parameter object for the API.
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actShiftFocalPosition(FocalDirectionParams params,
            ActShiftFocalPositionCallback callback) {
        // Shares the FocalDirectionParams type with actChangeFocalPosition, but the two go to
        // different overloads, so swapping the method names would not be caught by the compiler.
        return actShiftFocalPosition(params, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actSuperSlowRecBuffering API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actSuperSlowRecBuffering(
            ActSuperSlowRecBufferingCallback callback) {
        // Forwards only the callback; no buffering state is checked or tracked in this class
        // before the call.
        return actSuperSlowRecBuffering(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actSuperSlowRecRecording API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actSuperSlowRecRecording(
            ActSuperSlowRecRecordingCallback callback) {
        // Forwards only the callback; this method does not check whether actSuperSlowRecBuffering
        // was called first, so any ordering between the two is left to the overload and the
        // device.
        return actSuperSlowRecRecording(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actTakePicture API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actTakePicture(ActTakePictureCallback callback) {
        // The returned Status is passed back unchanged, so callers see the overload's result
        // directly.
        return actTakePicture(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actTrackingFocus API
     *
     * @param params
     *            Parameter object for the API.
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actTrackingFocus(PositionParams params,
            ActTrackingFocusCallback callback) {
        // PositionParams is forwarded as given; no range check on the position happens in this
        // method.
        return actTrackingFocus(params, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the actZoom API
     *
     * @param direction
     *            Direction of zooming
     * @param movement
     *            Movement of Zooming
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status actZoom(String direction, String movement,
            ActZoomCallback callback) {
        // Direction and movement are plain strings forwarded in this order, direction first;
        // swapping them compiles fine because both are String, so the argument order must be kept
        // by hand.
        return actZoom(direction, movement, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the awaitTakePicture API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status awaitTakePicture(AwaitTakePictureCallback callback) {
        // Forwards only the callback and adds no waiting or retry of its own.
        return awaitTakePicture(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the cancelHalfPressShutter API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status cancelHalfPressShutter(
            CancelHalfPressShutterCallback callback) {
        // Forwards only the callback; this method does not track whether actHalfPressShutter was
        // called before it.
        return cancelHalfPressShutter(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the cancelSuperSlowRecRecording API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status cancelSuperSlowRecRecording(
            CancelSuperSlowRecRecordingCallback callback) {
        // Forwards only the callback; no recording state is tracked in this class.
        return cancelSuperSlowRecRecording(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the cancelTouchAFPosition API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status cancelTouchAFPosition(CancelTouchAFPositionCallback callback) {
        // Forwards only the callback; no touch position is held in this class.
        return cancelTouchAFPosition(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the cancelTrackingFocus API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status cancelTrackingFocus(CancelTrackingFocusCallback callback) {
        // Forwards only the callback; this method does not track whether actTrackingFocus was
        // called before it.
        return cancelTrackingFocus(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getApplicationInfo API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getApplicationInfo(GetApplicationInfoCallback callback) {
        return getApplicationInfo(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAudioRecording API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAudioRecording(GetAudioRecordingCallback callback) {
        return getAudioRecording(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAutoPowerOff API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAutoPowerOff(GetAutoPowerOffCallback callback) {
        return getAutoPowerOff(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableApiList API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableApiList(GetAvailableApiListCallback callback) {
        // Forwarded like every other getter here; the list it asks for is not cached, so each call
        // goes through to the overload.
        return getAvailableApiList(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableAudioRecording API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableAudioRecording(
            GetAvailableAudioRecordingCallback callback) {
        // From here down, the getAvailable* and get* methods differ only in their callback type,
        // which is what picks the overload; a callback of the wrong type will not compile rather
        // than reach the wrong API.
        return getAvailableAudioRecording(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableAutoPowerOff API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableAutoPowerOff(
            GetAvailableAutoPowerOffCallback callback) {
        return getAvailableAutoPowerOff(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableBeepMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableBeepMode(GetAvailableBeepModeCallback callback) {
        return getAvailableBeepMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableBeepVolume API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableBeepVolume(
            GetAvailableBeepVolumeCallback callback) {
        return getAvailableBeepVolume(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableBluetoothRemotePowerMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableBluetoothRemotePowerMode(
            GetAvailableBluetoothRemotePowerModeCallback callback) {
        return getAvailableBluetoothRemotePowerMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableCameraFunction API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableCameraFunction(
            GetAvailableCameraFunctionCallback callback) {
        return getAvailableCameraFunction(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableColorSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableColorSetting(
            GetAvailableColorSettingCallback callback) {
        return getAvailableColorSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableContShootingMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableContShootingMode(
            GetAvailableContShootingModeCallback callback) {
        return getAvailableContShootingMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableContShootingSpeed API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableContShootingSpeed(
            GetAvailableContShootingSpeedCallback callback) {
        return getAvailableContShootingSpeed(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableExposureCompensation API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableExposureCompensation(
            GetAvailableExposureCompensationCallback callback) {
        return getAvailableExposureCompensation(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableExposureMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableExposureMode(
            GetAvailableExposureModeCallback callback) {
        return getAvailableExposureMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableFNumber API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableFNumber(GetAvailableFNumberCallback callback) {
        return getAvailableFNumber(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableFlashMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableFlashMode(GetAvailableFlashModeCallback callback) {
        return getAvailableFlashMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableFlipSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableFlipSetting(
            GetAvailableFlipSettingCallback callback) {
        return getAvailableFlipSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableFocusMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableFocusMode(GetAvailableFocusModeCallback callback) {
        return getAvailableFocusMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableHighlightSceneFaceSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableHighlightSceneFaceSetting(
            GetAvailableHighlightSceneFaceSettingCallback callback) {
        return getAvailableHighlightSceneFaceSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableInfraredRemoteControl API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableInfraredRemoteControl(
            GetAvailableInfraredRemoteControlCallback callback) {
        return getAvailableInfraredRemoteControl(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableIntervalAutoExposure API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableIntervalAutoExposure(
            GetAvailableIntervalAutoExposureCallback callback) {
        return getAvailableIntervalAutoExposure(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableIntervalShots API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableIntervalShots(
            GetAvailableIntervalShotsCallback callback) {
        return getAvailableIntervalShots(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableIntervalTime API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableIntervalTime(
            GetAvailableIntervalTimeCallback callback) {
        return getAvailableIntervalTime(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableIsoSpeedRate API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableIsoSpeedRate(
            GetAvailableIsoSpeedRateCallback callback) {
        return getAvailableIsoSpeedRate(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableLampMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableLampMode(GetAvailableLampModeCallback callback) {
        return getAvailableLampMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableLiveviewSize API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableLiveviewSize(
            GetAvailableLiveviewSizeCallback callback) {
        return getAvailableLiveviewSize(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableLoopRecTime API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableLoopRecTime(
            GetAvailableLoopRecTimeCallback callback) {
        return getAvailableLoopRecTime(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableMovieFileFormat API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableMovieFileFormat(
            GetAvailableMovieFileFormatCallback callback) {
        return getAvailableMovieFileFormat(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableMovieQuality API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableMovieQuality(
            GetAvailableMovieQualityCallback callback) {
        return getAvailableMovieQuality(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableNearModeInPF API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableNearModeInPF(
            GetAvailableNearModeInPFCallback callback) {
        return getAvailableNearModeInPF(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailablePostviewImageSize API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailablePostviewImageSize(
            GetAvailablePostviewImageSizeCallback callback) {
        return getAvailablePostviewImageSize(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableSceneSelection API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableSceneSelection(
            GetAvailableSceneSelectionCallback callback) {
        return getAvailableSceneSelection(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableSelfTimer API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableSelfTimer(GetAvailableSelfTimerCallback callback) {
        return getAvailableSelfTimer(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableShootMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableShootMode(GetAvailableShootModeCallback callback) {
        return getAvailableShootMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableShootingFromPowerOff API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableShootingFromPowerOff(
            GetAvailableShootingFromPowerOffCallback callback) {
        return getAvailableShootingFromPowerOff(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableShutterSpeed API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableShutterSpeed(
            GetAvailableShutterSpeedCallback callback) {
        return getAvailableShutterSpeed(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableSilentShootingSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableSilentShootingSetting(
            GetAvailableSilentShootingSettingCallback callback) {
        return getAvailableSilentShootingSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableSteadyMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableSteadyMode(GetAvailableSteadyModeCallback callback) {
        return getAvailableSteadyMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableStillQuality API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableStillQuality(
            GetAvailableStillQualityCallback callback) {
        return getAvailableStillQuality(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableStillSize API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableStillSize(GetAvailableStillSizeCallback callback) {
        return getAvailableStillSize(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableTrackingFocus API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableTrackingFocus(
            GetAvailableTrackingFocusCallback callback) {
        return getAvailableTrackingFocus(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableTvColorSystem API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableTvColorSystem(
            GetAvailableTvColorSystemCallback callback) {
        return getAvailableTvColorSystem(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableViewAngle API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableViewAngle(GetAvailableViewAngleCallback callback) {
        return getAvailableViewAngle(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableViewAngleMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableViewAngleMode(
            GetAvailableViewAngleModeCallback callback) {
        return getAvailableViewAngleMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableWhiteBalance API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableWhiteBalance(
            GetAvailableWhiteBalanceCallback callback) {
        return getAvailableWhiteBalance(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableWindNoiseReduction API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableWindNoiseReduction(
            GetAvailableWindNoiseReductionCallback callback) {
        return getAvailableWindNoiseReduction(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableWirelessFlashSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableWirelessFlashSetting(
            GetAvailableWirelessFlashSettingCallback callback) {
        return getAvailableWirelessFlashSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getAvailableZoomSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getAvailableZoomSetting(
            GetAvailableZoomSettingCallback callback) {
        return getAvailableZoomSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getBeepMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getBeepMode(GetBeepModeCallback callback) {
        return getBeepMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getBeepVolume API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getBeepVolume(GetBeepVolumeCallback callback) {
        return getBeepVolume(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getBluetoothRemotePowerMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getBluetoothRemotePowerMode(
            GetBluetoothRemotePowerModeCallback callback) {
        return getBluetoothRemotePowerMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getCameraFunction API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getCameraFunction(GetCameraFunctionCallback callback) {
        return getCameraFunction(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getColorSetting API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getColorSetting(GetColorSettingCallback callback) {
        return getColorSetting(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getContShootingMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getContShootingMode(GetContShootingModeCallback callback) {
        return getContShootingMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getContShootingSpeed API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getContShootingSpeed(GetContShootingSpeedCallback callback) {
        return getContShootingSpeed(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getEvent API
     *
     * @param longPollingFlag
     *            Flag of LongPolling
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getEvent(boolean longPollingFlag, GetEventCallback callback) {
        // The boolean is forwarded unchanged ahead of the callback; this class adds no looping,
        // timeout or repeat calls around it, so any repeated polling is up to the caller.
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getExposureCompensation API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getExposureCompensation(
            GetExposureCompensationCallback callback) {
        return getExposureCompensation(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getExposureMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getExposureMode(GetExposureModeCallback callback) {
        return getExposureMode(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getFNumber API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getFNumber(GetFNumberCallback callback) {
        return getFNumber(callback, Integer.MIN_VALUE);
    }

    /**
     * Execute the getFlashMode API
     *
     * @param callback
     *            Callback function which is called when API is executed.
     * @return Returns the status of the API.
     */
    public Status getFlashMode(GetFlashModeCallback callback) {
        // Like the rest, this returns the overload's Status unchanged and keeps no state in
        // CameraClient, so these forwarders can be reordered or added to without affecting one
        // another.
        return getFlashMode(callback, Integer.MIN_VALUE);
    }

}
