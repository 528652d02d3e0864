package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetSupportedAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetSupportedAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetSupportedBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetSupportedBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetSupportedBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetSupportedCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetSupportedColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetSupportedContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetSupportedContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetSupportedExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetSupportedExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetSupportedFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetSupportedFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetSupportedFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetSupportedFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetSupportedHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetSupportedIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetSupportedIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetSupportedIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetSupportedInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetSupportedIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetSupportedLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetSupportedLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.GetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetSupportedLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetTemporarilyUnavailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetSupportedMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetSupportedMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetSupportedNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetSupportedPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.GetSupportedProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSupportedSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSupportedSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetSupportedShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetSupportedShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetSupportedShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetSupportedSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSupportedSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetSupportedStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetSupportedStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.storageinformation.GetStorageInformationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.GetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetSupportedTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetSupportedTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetSupportedViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetSupportedViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetSupportedWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetSupportedWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetSupportedWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetSupportedZoomSettingCallback;

/**
 * The single-argument methods forward each camera request to its overload
 * taking an explicit int argument, passing Integer.MIN_VALUE.
 */
public class CameraClient extends OrbClient {

    /**
     * This API gets the current flip setting.
     *
     * @param getFlipSettingCallback getFlipSetting() callback receiving the current flip setting.
     * @return Status of the API call.
     */
    public Status getFlipSetting(GetFlipSettingCallback getFlipSettingCallback) {
        // Integer.MIN_VALUE is the compile-time constant -2147483648, so every wrapper in this
        // class passes the identical int onward. Editing it here alone would make the flip setting
        // request differ from getSupportedFlipSetting.
        return getFlipSetting(getFlipSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current focus mode.
     *
     * @param getFocusModeCallback getFocusMode() callback receiving the current focus mode.
     * @return Status of the API call.
     */
    public Status getFocusMode(GetFocusModeCallback getFocusModeCallback) {
        // Uses the same int as getSupportedFocusMode, so the current value and the settable list
        // are requested with matching arguments.
        return getFocusMode(getFocusModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current highlight scene face setting.
     *
     * @param getHighlightSceneFaceSettingCallback getHighlightSceneFaceSetting() callback
     *                                             receiving the current highlight scene face setting.
     * @return Status of the API call.
     */
    public Status getHighlightSceneFaceSetting(GetHighlightSceneFaceSettingCallback getHighlightSceneFaceSettingCallback) {
        // Nothing runs before or after the delegated call. Any exception thrown by the
        // two-argument overload reaches the caller unchanged.
        return getHighlightSceneFaceSetting(getHighlightSceneFaceSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current infrared remote control setting.
     *
     * @param getInfraredRemoteControlCallback getInfraredRemoteControl() callback receiving the setting.
     * @return Status of the API call.
     */
    public Status getInfraredRemoteControl(GetInfraredRemoteControlCallback getInfraredRemoteControlCallback) {
        // Pairs with getSupportedInfraredRemoteControl, which forwards the same constant. Keep
        // both in step if the int ever changes.
        return getInfraredRemoteControl(getInfraredRemoteControlCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current interval auto exposure setting.
     *
     * @param getIntervalAutoExposureCallback getIntervalAutoExposure() callback receiving the
     *                                        current interval auto exposure setting.
     * @return Status of the API call.
     */
    public Status getIntervalAutoExposure(GetIntervalAutoExposureCallback getIntervalAutoExposureCallback) {
        // The Status is returned exactly as the overload produces it; this wrapper neither
        // inspects nor maps it.
        return getIntervalAutoExposure(getIntervalAutoExposureCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current interval shots setting.
     *
     * @param getIntervalShotsCallback getIntervalShots() callback
     * @return Status of the API call.
     */
    public Status getIntervalShots(GetIntervalShotsCallback getIntervalShotsCallback) {
        // A null callback is not rejected at this level; it is passed through to the two-argument
        // overload as given.
        return getIntervalShots(getIntervalShotsCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current interval time.
     *
     * @param getIntervalTimeCallback getIntervalTime() callback receiving the current interval time.
     * @return Status of the API call.
     */
    public Status getIntervalTime(GetIntervalTimeCallback getIntervalTimeCallback) {
        // Shares its constant with getSupportedIntervalTime, so both interval time requests carry
        // the same int argument.
        return getIntervalTime(getIntervalTimeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current ISO speed rate setting.
     *
     * @param getIsoSpeedRateCallback getIsoSpeedRate() callback receiving the current ISO speed rate setting.
     * @return Status of the API call.
     */
    public Status getIsoSpeedRate(GetIsoSpeedRateCallback getIsoSpeedRateCallback) {
        // This method holds no state and takes no lock, so its behaviour under concurrent calls is
        // that of the overload alone.
        return getIsoSpeedRate(getIsoSpeedRateCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current lamp mode.
     *
     * @param getLampModeCallback getLampMode() callback receiving the current lamp mode.
     * @return Status of the API call.
     */
    public Status getLampMode(GetLampModeCallback getLampModeCallback) {
        // Kept matching getSupportedLampMode: both forward -2147483648 as the int argument.
        return getLampMode(getLampModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets information on a Liveview frame.
     *
     * @param getLiveviewFrameInfoCallback getLiveviewFrameInfo() callback receiving information on a Liveview frame.
     * @return Status of the API call.
     */
    public Status getLiveviewFrameInfo(GetLiveviewFrameInfoCallback getLiveviewFrameInfoCallback) {
        // No fixed int other than Integer.MIN_VALUE appears in any wrapper here, so frame info
        // requests go out just like every other single-argument call.
        return getLiveviewFrameInfo(getLiveviewFrameInfoCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current liveview size.
     *
     * @param getLiveviewSizeCallback getLiveviewSize() callback receiving the current liveview size.
     * @return Status of the API call.
     */
    public Status getLiveviewSize(GetLiveviewSizeCallback getLiveviewSizeCallback) {
        // Mirrors getSupportedLiveviewSize, which passes the same constant. Changing only one of
        // the two would split the pair.
        return getLiveviewSize(getLiveviewSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the loop recording time setting.
     *
     * @param getLoopRecTimeCallback getLoopRecTime() callback
     * @return Status of the API call.
     */
    public Status getLoopRecTime(GetLoopRecTimeCallback getLoopRecTimeCallback) {
        // The Status comes back unaltered from the two-argument overload; nothing is retried here
        // if it signals failure.
        return getLoopRecTime(getLoopRecTimeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the movie file format currently selected.
     *
     * @param getMovieFileFormatCallback getMovieFileFormat() callback receiving the currently
     *                                  selected movie file format.
     * @return Status of the API call.
     */
    public Status getMovieFileFormat(GetMovieFileFormatCallback getMovieFileFormatCallback) {
        // Pairs with getSupportedMovieFileFormat, which uses the same int, so both format requests
        // share one argument.
        return getMovieFileFormat(getMovieFileFormatCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current movie quality.
     *
     * @param getMovieQualityCallback getMovieQuality() callback receiving the current movie quality.
     * @return Status of the API call.
     */
    public Status getMovieQuality(GetMovieQualityCallback getMovieQualityCallback) {
        // The callback object is forwarded by reference without wrapping, so the caller's own
        // instance is what the overload receives.
        return getMovieQuality(getMovieQualityCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the NearModeInPF setting.
     *
     * @param getNearModeInPFCallback getNearModeInPF() callback receiving the NearModeInPF setting.
     * @return Status of the API call.
     */
    public Status getNearModeInPF(GetNearModeInPFCallback getNearModeInPFCallback) {
        // Shares Integer.MIN_VALUE with getSupportedNearModeInPF; keep the two matching.
        return getNearModeInPF(getNearModeInPFCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current postview image size.
     *
     * @param getPostviewImageSizeCallback getPostviewImageSize() callback
     *                                     receiving the current postview image size.
     * @return Status of the API call.
     */
    public Status getPostviewImageSize(GetPostviewImageSizeCallback getPostviewImageSizeCallback) {
        // Nothing is checked before delegating, so any argument handling happens only in the
        // two-argument overload.
        return getPostviewImageSize(getPostviewImageSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current scene selection.
     *
     * @param getSceneSelectionCallback getSceneSelection() callback receiving the current scene selection.
     * @return Status of the API call.
     */
    public Status getSceneSelection(GetSceneSelectionCallback getSceneSelectionCallback) {
        // Matches getSupportedSceneSelection, which forwards the same -2147483648.
        return getSceneSelection(getSceneSelectionCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current self-timer setting.
     *
     * @param getSelfTimerCallback getSelfTimer() callback receiving the current self-timer setting.
     * @return Status of the API call.
     */
    public Status getSelfTimer(GetSelfTimerCallback getSelfTimerCallback) {
        // Exceptions from the overload are neither caught nor converted here and reach the caller
        // as thrown.
        return getSelfTimer(getSelfTimerCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current shoot mode.
     *
     * @param getShootModeCallback getShootMode() callback receiving the current shoot mode.
     * @return Status of the API call.
     */
    public Status getShootMode(GetShootModeCallback getShootModeCallback) {
        // Pairs with getSupportedShootMode; both single-argument forms send the same int.
        return getShootMode(getShootModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current settings for Shooting from Power Off.
     *
     * @param getShootingFromPowerOffCallback getShootingFromPowerOff() callback receiving the current settings for Shooting from Power Off.
     * @return Status of the API call.
     */
    public Status getShootingFromPowerOff(GetShootingFromPowerOffCallback getShootingFromPowerOffCallback) {
        // Uses the same constant as getSupportedShootingFromPowerOff, so current and supported
        // requests stay consistent.
        return getShootingFromPowerOff(getShootingFromPowerOffCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current shutter speed value.
     *
     * @param getShutterSpeedCallback getShutterSpeed() callback receiving the current shutter speed value.
     * @return Status of the API call.
     */
    public Status getShutterSpeed(GetShutterSpeedCallback getShutterSpeedCallback) {
        // The Status is returned untouched. A caller that ignores it has no other signal from this
        // wrapper.
        return getShutterSpeed(getShutterSpeedCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the settings for Silent Shooting.
     *
     * @param getSilentShootingSettingCallback getSilentShootingSetting() callback receiving the current settings for Silent Shooting.
     * @return Status of the API call.
     */
    public Status getSilentShootingSetting(GetSilentShootingSettingCallback getSilentShootingSettingCallback) {
        // Shares its int with getSupportedSilentShootingSetting; change both together or neither.
        return getSilentShootingSetting(getSilentShootingSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current steady mode.
     *
     * @param getSteadyModeCallback getSteadyMode() callback
     * @return Status of the API call.
     */
    public Status getSteadyMode(GetSteadyModeCallback getSteadyModeCallback) {
        // No null check on the callback here; a null value goes straight to the two-argument
        // overload.
        return getSteadyMode(getSteadyModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the settings for still image quality.
     *
     * @param getStillQualityCallback getStillQuality() callback receiving the current settings for still image quality.
     * @return Status of the API call.
     */
    public Status getStillQuality(GetStillQualityCallback getStillQualityCallback) {
        // Kept matching getSupportedStillQuality, which passes the same Integer.MIN_VALUE.
        return getStillQuality(getStillQualityCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the settings for still image size.
     *
     * @param getStillSizeCallback getStillSize() callback receiving the current settings for still image size.
     * @return Status of the API call.
     */
    public Status getStillSize(GetStillSizeCallback getStillSizeCallback) {
        // Pairs with getSupportedStillSize; both forward -2147483648 as the int argument.
        return getStillSize(getStillSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets storage information.
     *
     * @param getStorageInformationCallback getStorageInformation() callback receiving storage information.
     * @return Status of the API call.
     */
    public Status getStorageInformation(GetStorageInformationCallback getStorageInformationCallback) {
        // The callback is handed on untouched, with no null check here. A null storage information
        // callback reaches the two-argument overload as given.
        return getStorageInformation(getStorageInformationCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported audio recording settings.
     *
     * @param getSupportedAudioRecordingCallback getSupportedAudioRecording() callback receiving the supported audio recording settings.
     * @return Status of the API call.
     */
    public Status getSupportedAudioRecording(GetSupportedAudioRecordingCallback getSupportedAudioRecordingCallback) {
        // Like every getSupported wrapper, this forwards the same fixed int as the current-value
        // getters, so the two kinds of call are not told apart by this argument.
        return getSupportedAudioRecording(getSupportedAudioRecordingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported auto power-off settings.
     *
     * @param getSupportedAutoPowerOffCallback getSupportedAutoPowerOff() callback
     *                                         receiving the supported auto power-off settings.
     * @return Status of the API call.
     */
    public Status getSupportedAutoPowerOff(GetSupportedAutoPowerOffCallback getSupportedAutoPowerOffCallback) {
        // The Status is passed back as the overload returns it, with no mapping or logging in
        // between.
        return getSupportedAutoPowerOff(getSupportedAutoPowerOffCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported beep modes.
     *
     * @param getSupportedBeepModeCallback getSupportedBeepMode() callback receiving the supported beep modes.
     * @return Status of the API call.
     */
    public Status getSupportedBeepMode(GetSupportedBeepModeCallback getSupportedBeepModeCallback) {
        // Nothing is cached, so each call issues a new request through the overload.
        return getSupportedBeepMode(getSupportedBeepModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported beep volume settings.
     *
     * @param getSupportedBeepVolumeCallback getSupportedBeepVolume() callback receiving supported beep volume settings.
     * @return Status of the API call.
     */
    public Status getSupportedBeepVolume(GetSupportedBeepVolumeCallback getSupportedBeepVolumeCallback) {
        // The callback is forwarded unchanged; any null handling belongs to the two-argument
        // overload.
        return getSupportedBeepVolume(getSupportedBeepVolumeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported power settings for remote control via Bluetooth.
     *
     * @param getSupportedBluetoothRemotePowerModeCallback getSupportedBluetoothRemotePowerMode()
     *                                                     callback receiving the supported power settings for remote control via Bluetooth.
     * @return Status of the API call.
     */
    public Status getSupportedBluetoothRemotePowerMode(GetSupportedBluetoothRemotePowerModeCallback getSupportedBluetoothRemotePowerModeCallback) {
        // Same constant as every other wrapper, so this Bluetooth request is sent with the uniform
        // int argument.
        return getSupportedBluetoothRemotePowerMode(getSupportedBluetoothRemotePowerModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported camera functions.
     *
     * @param getSupportedCameraFunctionCallback getSupportedCameraFunction() callback receiving supported camera functions.
     * @return Status of the API call.
     */
    public Status getSupportedCameraFunction(GetSupportedCameraFunctionCallback getSupportedCameraFunctionCallback) {
        // No lock is taken and no field is touched here, so concurrent calls add no shared state
        // of their own.
        return getSupportedCameraFunction(getSupportedCameraFunctionCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported color setting values.
     *
     * @param getSupportedColorSettingCallback getSupportedColorSetting() callback receiving supported color setting values.
     * @return Status of the API call.
     */
    public Status getSupportedColorSetting(GetSupportedColorSettingCallback getSupportedColorSettingCallback) {
        // Exceptions thrown by the overload pass straight through to the caller.
        return getSupportedColorSetting(getSupportedColorSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported continuous shooting modes.
     *
     * @param getSupportedContShootingModeCallback getSupportedContShootingMode() callback receiving
     *                                             supported continuous shooting modes.
     * @return Status of the API call.
     */
    public Status getSupportedContShootingMode(GetSupportedContShootingModeCallback getSupportedContShootingModeCallback) {
        // Forwards -2147483648 like its siblings; altering it here would make only this request
        // differ.
        return getSupportedContShootingMode(getSupportedContShootingModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported continuous shooting speeds.
     *
     * @param getSupportedContShootingSpeedCallback getSupportedContShootingSpeed() callback receiving supported continuous shooting speeds.
     * @return Status of the API call.
     */
    public Status getSupportedContShootingSpeed(GetSupportedContShootingSpeedCallback getSupportedContShootingSpeedCallback) {
        // The Status is returned verbatim; no retry or fallback happens in this wrapper.
        return getSupportedContShootingSpeed(getSupportedContShootingSpeedCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported exposure compensation values.
     *
     * @param getSupportedExposureCompensationCallback getSupportedExposureCompensation() callback
     *                                                 receiving supported exposure compensation values.
     * @return Status of the API call.
     */
    public Status getSupportedExposureCompensation(GetSupportedExposureCompensationCallback getSupportedExposureCompensationCallback) {
        // A null callback is not caught here and reaches the overload as given.
        return getSupportedExposureCompensation(getSupportedExposureCompensationCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported exposure modes.
     *
     * @param getSupportedExposureModeCallback getSupportedExposureMode() callback receiving supported exposure modes.
     * @return Status of the API call.
     */
    public Status getSupportedExposureMode(GetSupportedExposureModeCallback getSupportedExposureModeCallback) {
        // Each call goes straight to the overload with the same constant and keeps no record of
        // earlier results.
        return getSupportedExposureMode(getSupportedExposureModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported F numbers.
     *
     * @param getSupportedFNumberCallback getSupportedFNumber() callback receiving the supported F numbers.
     * @return Status of the API call.
     */
    public Status getSupportedFNumber(GetSupportedFNumberCallback getSupportedFNumberCallback) {
        // Uses the uniform Integer.MIN_VALUE argument shared by all single-argument methods in
        // this class.
        return getSupportedFNumber(getSupportedFNumberCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported flash modes.
     *
     * @param getSupportedFlashModeCallback getSupportedFlashMode() callback receiving the supported flash modes.
     * @return Status of the API call.
     */
    public Status getSupportedFlashMode(GetSupportedFlashModeCallback getSupportedFlashModeCallback) {
        // No work happens before or after delegation, so this method adds no side effects.
        return getSupportedFlashMode(getSupportedFlashModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported flip settings.
     *
     * @param getSupportedFlipSettingCallback getSupportedFlipSetting() callback receiving
     *                                     the supported flip settings.
     * @return Status of the API call.
     */
    public Status getSupportedFlipSetting(GetSupportedFlipSettingCallback getSupportedFlipSettingCallback) {
        // Pairs with getFlipSetting, which forwards the same int; keep the two consistent.
        return getSupportedFlipSetting(getSupportedFlipSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of settable focus mode values.
     *
     * @param getSupportedFocusModeCallback getSupportedFocusMode() callback receiving settable focus mode values.
     * @return Status of the API call.
     */
    public Status getSupportedFocusMode(GetSupportedFocusModeCallback getSupportedFocusModeCallback) {
        // Pairs with getFocusMode; both send -2147483648 as the int argument.
        return getSupportedFocusMode(getSupportedFocusModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported highlight scene face settings.
     *
     * @param getSupportedHighlightSceneFaceSettingCallback getSupportedHighlightSceneFaceSetting()
     *                                                      callback receiving supported highlight scene face settings.
     * @return Status of the API call.
     */
    public Status getSupportedHighlightSceneFaceSetting(GetSupportedHighlightSceneFaceSettingCallback getSupportedHighlightSceneFaceSettingCallback) {
        // Shares its constant with getHighlightSceneFaceSetting so current and supported lookups
        // match.
        return getSupportedHighlightSceneFaceSetting(getSupportedHighlightSceneFaceSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported infrared remote control settings.
     *
     * @param getSupportedInfraredRemoteControlCallback getSupportedInfraredRemoteControl() callback receiving the settings.
     * @return Status of the API call.
     */
    public Status getSupportedInfraredRemoteControl(GetSupportedInfraredRemoteControlCallback getSupportedInfraredRemoteControlCallback) {
        // Kept in step with getInfraredRemoteControl, which passes the same int.
        return getSupportedInfraredRemoteControl(getSupportedInfraredRemoteControlCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported interval auto exposure settings.
     *
     * @param getSupportedIntervalAutoExposureCallback getSupportedIntervalAutoExposure() callback
     *                                                 receiving the supported interval auto exposure settings.
     * @return Status of the API call.
     */
    public Status getSupportedIntervalAutoExposure(GetSupportedIntervalAutoExposureCallback getSupportedIntervalAutoExposureCallback) {
        // Matches getIntervalAutoExposure; both forward Integer.MIN_VALUE.
        return getSupportedIntervalAutoExposure(getSupportedIntervalAutoExposureCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of the supported interval shots values.
     *
     * @param getSupportedIntervalShotsCallback getSupportedIntervalShots() callback
     * @return Status of the API call.
     */
    public Status getSupportedIntervalShots(GetSupportedIntervalShotsCallback getSupportedIntervalShotsCallback) {
        // Pairs with getIntervalShots, which uses the same fixed int argument.
        return getSupportedIntervalShots(getSupportedIntervalShotsCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of the supported interval times.
     *
     * @param getSupportedIntervalTimeCallback getSupportedIntervalTime() callback
     *                                         receiving a list of the supported interval times.
     * @return Status of the API call.
     */
    public Status getSupportedIntervalTime(GetSupportedIntervalTimeCallback getSupportedIntervalTimeCallback) {
        // Shares the constant with getIntervalTime; change both together.
        return getSupportedIntervalTime(getSupportedIntervalTimeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported ISO speed rate values.
     *
     * @param getSupportedIsoSpeedRateCallback getSupportedIsoSpeedRate() callback
     *                                         receiving supported ISO speed rate values.
     * @return Status of the API call.
     */
    public Status getSupportedIsoSpeedRate(GetSupportedIsoSpeedRateCallback getSupportedIsoSpeedRateCallback) {
        // Matches getIsoSpeedRate, which forwards the same -2147483648.
        return getSupportedIsoSpeedRate(getSupportedIsoSpeedRateCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported lamp modes.
     *
     * @param getSupportedLampModeCallback getSupportedLampMode() callback receiving the supported lamp modes.
     * @return Status of the API call.
     */
    public Status getSupportedLampMode(GetSupportedLampModeCallback getSupportedLampModeCallback) {
        // Pairs with getLampMode; both single-argument forms pass the identical int.
        return getSupportedLampMode(getSupportedLampModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported liveview sizes.
     *
     * @param getSupportedLiveviewSizeCallback getSupportedLiveviewSize() callback
     *                                         receiving the supported liveview sizes.
     * @return Status of the API call.
     */
    public Status getSupportedLiveviewSize(GetSupportedLiveviewSizeCallback getSupportedLiveviewSizeCallback) {
        // Kept matching getLiveviewSize so both size requests carry the same argument.
        return getSupportedLiveviewSize(getSupportedLiveviewSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported loop recording time values.
     *
     * @param getSupportedLoopRecTimeCallback getSupportedLoopRecTime() callback
     * @return Status of the API call.
     */
    public Status getSupportedLoopRecTime(GetSupportedLoopRecTimeCallback getSupportedLoopRecTimeCallback) {
        // Shares Integer.MIN_VALUE with getLoopRecTime.
        return getSupportedLoopRecTime(getSupportedLoopRecTimeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported movie file formats.
     *
     * @param getSupportedMovieFileFormatCallback getSupportedMovieFileFormat() callback
     *                                            receiving a list of supported movie file formats.
     * @return Status of the API call.
     */
    public Status getSupportedMovieFileFormat(GetSupportedMovieFileFormatCallback getSupportedMovieFileFormatCallback) {
        // Pairs with getMovieFileFormat, which forwards the same constant.
        return getSupportedMovieFileFormat(getSupportedMovieFileFormatCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported movie qualities.
     *
     * @param getSupportedMovieQualityCallback getSupportedMovieQuality() callback
     *                                         receiving a list of supported movie qualities.
     * @return Status of the API call.
     */
    public Status getSupportedMovieQuality(GetSupportedMovieQualityCallback getSupportedMovieQualityCallback) {
        // Matches getMovieQuality; both send the same int to their two-argument overloads.
        return getSupportedMovieQuality(getSupportedMovieQualityCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported NearModeInPF settings.
     *
     * @param getSupportedNearModeInPFCallback getSupportedNearModeInPF() callback receiving a list
     *                                         of supported NearModeInPF settings.
     * @return Status of the API call.
     */
    public Status getSupportedNearModeInPF(GetSupportedNearModeInPFCallback getSupportedNearModeInPFCallback) {
        // Kept in step with getNearModeInPF, which uses the same value.
        return getSupportedNearModeInPF(getSupportedNearModeInPFCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported postview image sizes.
     *
     * @param getSupportedPostviewImageSizeCallback getSupportedPostviewImageSize() callback
     *                                              receiving a list of supported postview image sizes.
     * @return Status of the API call.
     */
    public Status getSupportedPostviewImageSize(GetSupportedPostviewImageSizeCallback getSupportedPostviewImageSizeCallback) {
        // Pairs with getPostviewImageSize; both forward -2147483648.
        return getSupportedPostviewImageSize(getSupportedPostviewImageSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported program shift values.
     *
     * @param getSupportedProgramShiftCallback getSupportedProgramShift() callback
     *                                         receiving a list of supported program shift values.
     * @return Status of the API call.
     */
    public Status getSupportedProgramShift(GetSupportedProgramShiftCallback getSupportedProgramShiftCallback) {
        // The Status is returned as the overload produces it, without inspection.
        return getSupportedProgramShift(getSupportedProgramShiftCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported scene selections.
     *
     * @param getSupportedSceneSelectionCallback getSupportedSceneSelection() callback
     *                                           receiving a list of supported scene selections.
     * @return Status of the API call.
     */
    public Status getSupportedSceneSelection(GetSupportedSceneSelectionCallback getSupportedSceneSelectionCallback) {
        // Matches getSceneSelection, which passes the same fixed int.
        return getSupportedSceneSelection(getSupportedSceneSelectionCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported self-timer values.
     *
     * @param getSupportedSelfTimerCallback getSupportedSelfTimer() callback receiving a list of supported self-timer values.
     * @return Status of the API call.
     */
    public Status getSupportedSelfTimer(GetSupportedSelfTimerCallback getSupportedSelfTimerCallback) {
        // Pairs with getSelfTimer; keep the constant identical in both.
        return getSupportedSelfTimer(getSupportedSelfTimerCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported shoot modes.
     *
     * @param getSupportedShootModeCallback getSupportedShootMode() callback receiving supported shoot modes.
     * @return Status of the API call.
     */
    public Status getSupportedShootMode(GetSupportedShootModeCallback getSupportedShootModeCallback) {
        // Shares the int argument with getShootMode.
        return getSupportedShootMode(getSupportedShootModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported settings for Shooting from Power Off.
     *
     * @param getSupportedShootingFromPowerOffCallback getSupportedShootingFromPowerOff() callback receiving a list of supported settings for Shooting from Power Off.
     * @return Status of the API call.
     */
    public Status getSupportedShootingFromPowerOff(GetSupportedShootingFromPowerOffCallback getSupportedShootingFromPowerOffCallback) {
        // Kept matching getShootingFromPowerOff so both requests share one argument.
        return getSupportedShootingFromPowerOff(getSupportedShootingFromPowerOffCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported shutter speed values.
     *
     * @param getSupportedShutterSpeedCallback getSupportedShutterSpeed() callback receiving supported
     *                                         shutter speed values.
     * @return Status of the API call.
     */
    public Status getSupportedShutterSpeed(GetSupportedShutterSpeedCallback getSupportedShutterSpeedCallback) {
        // Pairs with getShutterSpeed, which forwards the same Integer.MIN_VALUE.
        return getSupportedShutterSpeed(getSupportedShutterSpeedCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported settings for Silent Shooting.
     *
     * @param getSupportedSilentShootingSettingCallback getSupportedSilentShootingSetting() callback
     *                                                  receiving a list of supported settings for Silent Shooting.
     * @return Status of the API call.
     */
    public Status getSupportedSilentShootingSetting(GetSupportedSilentShootingSettingCallback getSupportedSilentShootingSettingCallback) {
        // Matches getSilentShootingSetting; both send the same int.
        return getSupportedSilentShootingSetting(getSupportedSilentShootingSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported steady modes.
     *
     * @param getSupportedSteadyModeCallback getSupportedSteadyMode() callback receiving a list of supported steady modes.
     * @return Status of the API call.
     */
    public Status getSupportedSteadyMode(GetSupportedSteadyModeCallback getSupportedSteadyModeCallback) {
        // Pairs with getSteadyMode, which uses the same constant.
        return getSupportedSteadyMode(getSupportedSteadyModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported settings for still image quality.
     *
     * @param getSupportedStillQualityCallback getSupportedStillQuality() callback receiving
     *                                         supported settings for still image quality.
     * @return Status of the API call.
     */
    public Status getSupportedStillQuality(GetSupportedStillQualityCallback getSupportedStillQualityCallback) {
        // Shares -2147483648 with getStillQuality.
        return getSupportedStillQuality(getSupportedStillQualityCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets a list of supported settings for still image size.
     *
     * @param getSupportedStillSizeCallback getSupportedStillSize() callback receiving a list of
     *                                      supported settings for still image size.
     * @return Status of the API call.
     */
    public Status getSupportedStillSize(GetSupportedStillSizeCallback getSupportedStillSizeCallback) {
        // Kept in step with getStillSize, which forwards the same int.
        return getSupportedStillSize(getSupportedStillSizeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported Tracking Focus modes.
     *
     * @param getSupportedTrackingFocusCallback getSupportedTrackingFocus() callback receiving supported Tracking Focus modes.
     * @return Status of the API call.
     */
    public Status getSupportedTrackingFocus(GetSupportedTrackingFocusCallback getSupportedTrackingFocusCallback) {
        // Pairs with getTrackingFocus; both pass Integer.MIN_VALUE.
        return getSupportedTrackingFocus(getSupportedTrackingFocusCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported settings for TvColorSystem.
     *
     * @param getSupportedTvColorSystemCallback getSupportedTvColorSystem() callback receiving the supported settings for TvColorSystem.
     * @return Status of the API call.
     */
    public Status getSupportedTvColorSystem(GetSupportedTvColorSystemCallback getSupportedTvColorSystemCallback) {
        // Matches getTvColorSystem, which forwards the same constant.
        return getSupportedTvColorSystem(getSupportedTvColorSystemCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported angles of view.
     *
     * @param getSupportedViewAngleCallback getSupportedViewAngle() callback receiving the supported angles of view.
     * @return Status of the API call.
     */
    public Status getSupportedViewAngle(GetSupportedViewAngleCallback getSupportedViewAngleCallback) {
        // A null callback is passed through unchecked to the two-argument overload.
        return getSupportedViewAngle(getSupportedViewAngleCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported view angle modes.
     *
     * @param getSupportedViewAngleModeCallback getSupportedViewAngleMode() callback receiving the supported view angle modes.
     * @return Status of the API call.
     */
    public Status getSupportedViewAngleMode(GetSupportedViewAngleModeCallback getSupportedViewAngleModeCallback) {
        // Exceptions from the overload are not caught here and reach the caller unchanged.
        return getSupportedViewAngleMode(getSupportedViewAngleModeCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported white balance modes.
     *
     * @param getSupportedWhiteBalanceCallback getSupportedWhiteBalance() callback receiving supported white balance modes.
     * @return Status of the API call.
     */
    public Status getSupportedWhiteBalance(GetSupportedWhiteBalanceCallback getSupportedWhiteBalanceCallback) {
        // The Status is returned untouched; this wrapper performs no retry.
        return getSupportedWhiteBalance(getSupportedWhiteBalanceCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported settings for wind noise reduction.
     *
     * @param getSupportedWindNoiseReductionCallback getSupportedWindNoiseReduction() callback
     *                                               receiving the supported settings for wind noise reduction.
     * @return Status of the API call.
     */
    public Status getSupportedWindNoiseReduction(GetSupportedWindNoiseReductionCallback getSupportedWindNoiseReductionCallback) {
        // Nothing is cached, so every call issues a fresh request through the overload.
        return getSupportedWindNoiseReduction(getSupportedWindNoiseReductionCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the supported wireless flash settings.
     *
     * @param getSupportedWirelessFlashSettingCallback getSupportedWirelessFlashSetting() callback
     *                                                 receiving the supported wireless flash settings.
     * @return Status of the API call.
     */
    public Status getSupportedWirelessFlashSetting(GetSupportedWirelessFlashSettingCallback getSupportedWirelessFlashSettingCallback) {
        // Forwards the same fixed int as every sibling; changing it here alone breaks that
        // uniformity.
        return getSupportedWirelessFlashSetting(getSupportedWirelessFlashSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets supported zoom settings.
     *
     * @param getSupportedZoomSettingCallback getSupportedZoomSetting() callback receiving supported zoom settings.
     * @return Status of the API call.
     */
    public Status getSupportedZoomSetting(GetSupportedZoomSettingCallback getSupportedZoomSettingCallback) {
        // No state is read or written here, so repeated calls behave identically apart from the
        // overload's own effects.
        return getSupportedZoomSetting(getSupportedZoomSettingCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the list of APIs that are temporarily unavailable.
     *
     * @param getTemporarilyUnavailableApiListCallback getTemporarilyUnavailableApiList() callback
     *                                                 receiving the list of APIs that are temporarily unavailable.
     * @return Status of the API call.
     */
    public Status getTemporarilyUnavailableApiList(GetTemporarilyUnavailableApiListCallback getTemporarilyUnavailableApiListCallback) {
        // This wrapper does no filtering or caching of its own, so each call makes a fresh request
        // through the two-argument overload with the same fixed int.
        return getTemporarilyUnavailableApiList(getTemporarilyUnavailableApiListCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current Touch AF position.
     *
     * @param getTouchAFPositionCallback getTouchAFPosition() callback
     * @return Status of the API call.
     */
    public Status getTouchAFPosition(GetTouchAFPositionCallback getTouchAFPositionCallback) {
        // The callback is handed over by reference with no null check at this level.
        return getTouchAFPosition(getTouchAFPositionCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the settings for Tracking Focus.
     *
     * @param getTrackingFocusCallback getTrackingFocus() callback receiving the current settings for Tracking Focus.
     * @return Status of the API call.
     */
    public Status getTrackingFocus(GetTrackingFocusCallback getTrackingFocusCallback) {
        // Pairs with getSupportedTrackingFocus; both send the same int argument.
        return getTrackingFocus(getTrackingFocusCallback, Integer.MIN_VALUE);
    }


    /**
     * This API gets the current TvColorSystem settings.
     *
     * @param getTvColorSystemCallback getTvColorSystem() callback receiving the current settings for TvColorSystem.
     * @return Status of the API call.
     */
    public Status getTvColorSystem(GetTvColorSystemCallback getTvColorSystemCallback) {
        // Shares Integer.MIN_VALUE with getSupportedTvColorSystem; keep the two matching.
        return getTvColorSystem(getTvColorSystemCallback, Integer.MIN_VALUE);
    }


}
