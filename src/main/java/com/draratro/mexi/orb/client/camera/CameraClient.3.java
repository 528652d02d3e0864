package com.draratro.mexi.orb.client.camera;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StartAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StopAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.SetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.SetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.SetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.SetBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.SetBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StartBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StopBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.SetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.SetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.ReceiveEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StartContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StopContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.SetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.SetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.SetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.SetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.SetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.SetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.SetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StopIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.SetLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.SetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.SetNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StartRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.SetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.SetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.SetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.SetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StartSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.SetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.SetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.SetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.SetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetZoomSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;

// Camera command overloads that forward to the versions taking a trailing int argument,
// passing Integer.MIN_VALUE as its default.
public class CameraClient extends OrbClient {

    /**
     * The Status comes straight back from the full form. Nothing is checked, retried or changed
     * here, so a failure it reports reaches the caller as is.
     */
    public Status setExposureMode(String exposureMode, SetExposureModeCallback callback) {
        return setExposureMode(exposureMode, callback, Integer.MIN_VALUE);
    }

    public Status setFocusMode(String focusMode, SetFocusModeCallback callback) {
        return setFocusMode(focusMode, callback, Integer.MIN_VALUE);
    }

    /**
     * The params object is forwarded untouched. It is not copied or validated here.
     */
    public Status setIntervalTime(IntervalTimeParams intervalTimeParams, SetIntervalTimeCallback callback) {
        return setIntervalTime(intervalTimeParams, callback, Integer.MIN_VALUE);
    }

    public Status setIntervalShots(IntervalShotsParams intervalShotsParams, SetIntervalShotsCallback callback) {
        return setIntervalShots(intervalShotsParams, callback, Integer.MIN_VALUE);
    }

    public Status setIntervalAutoExposure(IntervalAutoExposureParams autoExposureParams, SetIntervalAutoExposureCallback callback) {
        return setIntervalAutoExposure(autoExposureParams, callback, Integer.MIN_VALUE);
    }

    public Status setLoopRecTime(LoopRecTimeParams loopRecTimeParams, SetLoopRecTimeCallback callback) {
        return setLoopRecTime(loopRecTimeParams, callback, Integer.MIN_VALUE);
    }

    public Status setStillQuality(StillQualityParams stillQualityParams, SetStillQualityCallback callback) {
        return setStillQuality(stillQualityParams, callback, Integer.MIN_VALUE);
    }

    public Status setMovieQuality(String movieQuality, SetMovieQualityCallback callback) {
        return setMovieQuality(movieQuality, callback, Integer.MIN_VALUE);
    }

    public Status setAudioRecording(AudioRecordingParams audioRecordingParams, SetAudioRecordingCallback callback) {
        return setAudioRecording(audioRecordingParams, callback, Integer.MIN_VALUE);
    }

    /**
     * aspectRatio and size are both Strings, so swapping them still compiles. The full form
     * receives them in exactly this order, aspect ratio first.
     */
    public Status setStillSize(String aspectRatio, String size, SetStillSizeCallback callback) {
        return setStillSize(aspectRatio, size, callback, Integer.MIN_VALUE);
    }

    public Status setPostviewImageSize(String postviewImageSize, SetPostviewImageSizeCallback callback) {
        return setPostviewImageSize(postviewImageSize, callback, Integer.MIN_VALUE);
    }

    public Status setTvColorSystem(TvColorSystemParams tvColorSystemParams, SetTvColorSystemCallback callback) {
        return setTvColorSystem(tvColorSystemParams, callback, Integer.MIN_VALUE);
    }

    /**
     * Getters take only the callback. The same trailing default is added, so they follow the same
     * pattern as the setters.
     */
    public Status getZoomSetting(GetZoomSettingCallback callback) {
        return getZoomSetting(callback, Integer.MIN_VALUE);
    }

    public Status setZoomSetting(ZoomSettingParams zoomSettingParams, SetZoomSettingCallback callback) {
        return setZoomSetting(zoomSettingParams, callback, Integer.MIN_VALUE);
    }

    public Status getWhiteBalance(GetWhiteBalanceCallback callback) {
        return getWhiteBalance(callback, Integer.MIN_VALUE);
    }

    /**
     * colorTemperature is the caller's own value and goes in the third slot. Only the trailing
     * fifth int gets Integer.MIN_VALUE, so keep the two ints apart when reordering arguments.
     */
    public Status setWhiteBalance(String whiteBalance, boolean enabled, int colorTemperature, SetWhiteBalanceCallback callback) {
        return setWhiteBalance(whiteBalance, enabled, colorTemperature, callback, Integer.MIN_VALUE);
    }

    public Status setContShootingMode(ContShootingModeParams contShootingModeParams, SetContShootingModeCallback callback) {
        return setContShootingMode(contShootingModeParams, callback, Integer.MIN_VALUE);
    }

    public Status setContShootingSpeed(ContShootingSpeedParams contShootingSpeedParams, SetContShootingSpeedCallback callback) {
        return setContShootingSpeed(contShootingSpeedParams, callback, Integer.MIN_VALUE);
    }

    public Status setFlipSetting(FlipSettingParams flipSettingParams, SetFlipSettingCallback callback) {
        return setFlipSetting(flipSettingParams, callback, Integer.MIN_VALUE);
    }

    /**
     * x and y are handed on as given, with no clamping, rounding or range check at this level.
     */
    public Status setTouchAFPosition(double x, double y, SetTouchAFPositionCallback callback) {
        return setTouchAFPosition(x, y, callback, Integer.MIN_VALUE);
    }

    public Status getViewAngle(GetViewAngleCallback callback) {
        return getViewAngle(callback, Integer.MIN_VALUE);
    }

    /**
     * Java picks between the two setViewAngle forms by argument count. A call with two arguments
     * lands here, and a call with three goes straight to the full form with the caller's own
     * trailing int. viewAngle is forwarded without any range check.
     */
    public Status setViewAngle(int viewAngle, SetViewAngleCallback callback) {
        return setViewAngle(viewAngle, callback, Integer.MIN_VALUE);
    }

    public Status getViewAngleMode(GetViewAngleModeCallback callback) {
        return getViewAngleMode(callback, Integer.MIN_VALUE);
    }

    public Status setViewAngleMode(ViewAngleModeParams viewAngleModeParams, SetViewAngleModeCallback callback) {
        return setViewAngleMode(viewAngleModeParams, callback, Integer.MIN_VALUE);
    }

    public Status setLiveviewFrameInfo(LiveviewFrameInfoParams liveviewFrameInfoParams, SetLiveviewFrameInfoCallback callback) {
        return setLiveviewFrameInfo(liveviewFrameInfoParams, callback, Integer.MIN_VALUE);
    }

    public Status setCameraFunction(String cameraFunction, SetCameraFunctionCallback callback) {
        return setCameraFunction(cameraFunction, callback, Integer.MIN_VALUE);
    }

    public Status setColorSetting(ColorSettingParams colorSettingParams, SetColorSettingCallback callback) {
        return setColorSetting(colorSettingParams, callback, Integer.MIN_VALUE);
    }

    public Status getWirelessFlashSetting(GetWirelessFlashSettingCallback callback) {
        return getWirelessFlashSetting(callback, Integer.MIN_VALUE);
    }

    public Status setWirelessFlashSetting(WirelessFlashSettingParams wirelessFlashSettingParams, SetWirelessFlashSettingCallback callback) {
        return setWirelessFlashSetting(wirelessFlashSettingParams, callback, Integer.MIN_VALUE);
    }

    public Status setTrackingFocus(TrackingFocusParams trackingFocusParams, SetTrackingFocusCallback callback) {
        return setTrackingFocus(trackingFocusParams, callback, Integer.MIN_VALUE);
    }

    public Status setShootingFromPowerOff(ShootingFromPowerOffParams shootingFromPowerOffParams, SetShootingFromPowerOffCallback callback) {
        return setShootingFromPowerOff(shootingFromPowerOffParams, callback, Integer.MIN_VALUE);
    }

    public Status setSceneSelection(SceneSelectionParams sceneSelectionParams, SetSceneSelectionCallback callback) {
        return setSceneSelection(sceneSelectionParams, callback, Integer.MIN_VALUE);
    }

    /**
     * The params object is passed straight through, and only the trailing int is supplied.
     */
    public Status setNearModeInPF(NearModeInPFParams nearModeInPFParams, SetNearModeInPFCallback callback) {
        return setNearModeInPF(nearModeInPFParams, callback, Integer.MIN_VALUE);
    }

    public Status getWindNoiseReduction(GetWindNoiseReductionCallback callback) {
        return getWindNoiseReduction(callback, Integer.MIN_VALUE);
    }

    public Status setWindNoiseReduction(WindNoiseReductionParams windNoiseReductionParams, SetWindNoiseReductionCallback callback) {
        return setWindNoiseReduction(windNoiseReductionParams, callback, Integer.MIN_VALUE);
    }

    public Status setInfraredRemoteControl(InfraredRemoteControlParams infraredRemoteControlParams, SetInfraredRemoteControlCallback callback) {
        return setInfraredRemoteControl(infraredRemoteControlParams, callback, Integer.MIN_VALUE);
    }

    public Status setBluetoothRemotePowerMode(BluetoothRemotePowerModeParams bluetoothRemotePowerModeParams, SetBluetoothRemotePowerModeCallback callback) {
        return setBluetoothRemotePowerMode(bluetoothRemotePowerModeParams, callback, Integer.MIN_VALUE);
    }

    public Status setAutoPowerOff(AutoPowerOffParams autoPowerOffParams, SetAutoPowerOffCallback callback) {
        return setAutoPowerOff(autoPowerOffParams, callback, Integer.MIN_VALUE);
    }

    public Status setBeepMode(String beepMode, SetBeepModeCallback callback) {
        return setBeepMode(beepMode, callback, Integer.MIN_VALUE);
    }

    public Status setBeepVolume(BeepVolumeParams beepVolumeParams, SetBeepVolumeCallback callback) {
        return setBeepVolume(beepVolumeParams, callback, Integer.MIN_VALUE);
    }

    public Status setSilentShootingSetting(SilentShootingSettingParams silentShootingSettingParams, SetSilentShootingSettingCallback callback) {
        return setSilentShootingSetting(silentShootingSettingParams, callback, Integer.MIN_VALUE);
    }

    public Status setHighlightSceneFaceSetting(HighlightSceneFaceSettingParams highlightSceneFaceSettingParams, SetHighlightSceneFaceSettingCallback callback) {
        return setHighlightSceneFaceSetting(highlightSceneFaceSettingParams, callback, Integer.MIN_VALUE);
    }

    public Status setShootMode(String shootMode, SetShootModeCallback callback) {
        return setShootMode(shootMode, callback, Integer.MIN_VALUE);
    }

    public Status setShutterSpeed(String shutterSpeed, SetShutterSpeedCallback callback) {
        return setShutterSpeed(shutterSpeed, callback, Integer.MIN_VALUE);
    }

    public Status setFNumber(String fNumber, SetFNumberCallback callback) {
        return setFNumber(fNumber, callback, Integer.MIN_VALUE);
    }

    public Status setIsoSpeedRate(String isoSpeedRate, SetIsoSpeedRateCallback callback) {
        return setIsoSpeedRate(isoSpeedRate, callback, Integer.MIN_VALUE);
    }

    /**
     * exposureCompensation is a separate leading int and is passed unchanged. Only the int after
     * the callback is defaulted.
     */
    public Status setExposureCompensation(int exposureCompensation, SetExposureCompensationCallback callback) {
        return setExposureCompensation(exposureCompensation, callback, Integer.MIN_VALUE);
    }

    public Status setFlashMode(String flashMode, SetFlashModeCallback callback) {
        return setFlashMode(flashMode, callback, Integer.MIN_VALUE);
    }

    public Status setLampMode(LampModeParams lampModeParams, SetLampModeCallback callback) {
        return setLampMode(lampModeParams, callback, Integer.MIN_VALUE);
    }

    /**
     * selfTimer is forwarded as given, with no range check, and it keeps its place before the
     * callback.
     */
    public Status setSelfTimer(int selfTimer, SetSelfTimerCallback callback) {
        return setSelfTimer(selfTimer, callback, Integer.MIN_VALUE);
    }

    /**
     * programShift is forwarded as given, with no range check. Negative values pass through
     * untouched, and only the trailing int is fixed.
     */
    public Status setProgramShift(int programShift, SetProgramShiftCallback callback) {
        return setProgramShift(programShift, callback, Integer.MIN_VALUE);
    }

    public Status setSteadyMode(String steadyMode, SetSteadyModeCallback callback) {
        return setSteadyMode(steadyMode, callback, Integer.MIN_VALUE);
    }

    /**
     * No state is kept here. A stopBulbShooting without a prior start, or two starts in a row, are
     * all forwarded as-is.
     */
    public Status startBulbShooting(StartBulbShootingCallback callback) {
        return startBulbShooting(callback, Integer.MIN_VALUE);
    }

    public Status stopBulbShooting(StopBulbShootingCallback callback) {
        return stopBulbShooting(callback, Integer.MIN_VALUE);
    }

    public Status setMovieFileFormat(MovieFileFormatParams movieFileFormatParams, SetMovieFileFormatCallback callback) {
        return setMovieFileFormat(movieFileFormatParams, callback, Integer.MIN_VALUE);
    }

    /**
     * This shares StartLiveviewCallback with startLiveview. The only difference at this level is
     * the liveviewSize string passed ahead of the callback.
     */
    public Status startLiveviewWithSize(String liveviewSize, StartLiveviewCallback callback) {
        return startLiveviewWithSize(liveviewSize, callback, Integer.MIN_VALUE);
    }

    /**
     * This takes no size argument, unlike startLiveviewWithSize, even though both use the same
     * callback type.
     */
    public Status startLiveview(StartLiveviewCallback callback) {
        return startLiveview(callback, Integer.MIN_VALUE);
    }

    public Status startRecMode(StartRecModeCallback callback) {
        return startRecMode(callback, Integer.MIN_VALUE);
    }

    public Status startMovieRec(StartMovieRecCallback callback) {
        return startMovieRec(callback, Integer.MIN_VALUE);
    }

    /**
     * No recording state is held here. startAudioRec and stopAudioRec are forwarded one by one.
     */
    public Status startAudioRec(StartAudioRecCallback callback) {
        return startAudioRec(callback, Integer.MIN_VALUE);
    }

    public Status stopAudioRec(StopAudioRecCallback callback) {
        return stopAudioRec(callback, Integer.MIN_VALUE);
    }

    public Status startLoopRec(StartLoopRecCallback callback) {
        return startLoopRec(callback, Integer.MIN_VALUE);
    }

    /**
     * Start and stop are forwarded independently. Nothing here tracks whether continuous shooting
     * is running.
     */
    public Status startContShooting(StartContShootingCallback callback) {
        return startContShooting(callback, Integer.MIN_VALUE);
    }

    public Status stopContShooting(StopContShootingCallback callback) {
        return stopContShooting(callback, Integer.MIN_VALUE);
    }

    /**
     * Like the other start/stop pairs, this records nothing, so pairing with stopIntervalStillRec
     * is left to the caller.
     */
    public Status startIntervalStillRec(StartIntervalStillRecCallback callback) {
        return startIntervalStillRec(callback, Integer.MIN_VALUE);
    }

    public Status stopIntervalStillRec(StopIntervalStillRecCallback callback) {
        return stopIntervalStillRec(callback, Integer.MIN_VALUE);
    }

    /**
     * Like every method here, this forwards with the trailing int fixed and adds no behaviour of
     * its own.
     */
    public Status startSuperSlowRecStandby(StartSuperSlowRecStandbyCallback callback) {
        return startSuperSlowRecStandby(callback, Integer.MIN_VALUE);
    }

    /**
     * longPolling is forwarded unchanged. This form only adds the trailing default, so polling
     * behaviour is entirely up to the full form.
     */
    public Status receiveEvent(boolean longPolling, ReceiveEventCallback callback) {
        return receiveEvent(longPolling, callback, Integer.MIN_VALUE);
    }

}
