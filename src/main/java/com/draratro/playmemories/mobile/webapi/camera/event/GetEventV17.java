/*
 * Turns the replies of a camera's version 1.7 event-polling call into updated fields on a shared
 * WebApiEvent and into one batch of change notifications per reply. start seeds the event from a
 * cached event snapshot in the device description. It then either runs the StartRecMode one-shot
 * operation or begins polling through invoke. Each reply arrives in
 * ConcreteGetEventCallback.returnCb, which runs parse and then sends the next poll, so polling
 * continues as a chain in which each callback starts the next request. handleStatus keeps the
 * chain going on timeouts and ends it on any other error, which it reports on the UI thread. The
 * fields mEvent, mStartRecModeCalled and mGetEventFalseCalled carry the state that start, the poll
 * callbacks and the operation callbacks share.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.AudioRecording;
import com.draratro.playmemories.mobile.webapi.camera.event.param.AutoPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumGpsStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlipSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FocalPosition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.InfraredRemoteControl;
import com.draratro.playmemories.mobile.webapi.camera.event.param.IsoSpeedRate;
import com.draratro.playmemories.mobile.webapi.camera.event.param.LoopRecTime;
import com.draratro.playmemories.mobile.webapi.camera.event.param.PostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SilentShooting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.TvColorSystem;
import com.draratro.playmemories.mobile.webapi.camera.event.param.WindNoiseReduction;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ZoomSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.battery.BatteryInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepVolume;
import com.draratro.playmemories.mobile.webapi.camera.event.param.bt.BluetoothRemotePowerMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode.ExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.EnumFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.highlight.HighlightSceneFaceSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalAutoExposure;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalShots;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalTime;
import com.draratro.playmemories.mobile.webapi.camera.event.param.lamp.LampMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieFileFormat;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode.NearModeInPF;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneSelection;
import com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff.ShootingFromPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.SteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.EnumSuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.SuperSlowRecInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.SuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.EnumTrackingFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.TrackingFocusSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.FocalPositionMarkerInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngle;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngleMode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.BulbShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.FocalPositionMarkerInfoCandidateParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.TemporarilyUnavailableApiParams;
import com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Drives one WebApiEvent through setup and continuous polling. Of the camera-operation callbacks
 * it inherits, operationExecuted and executionFailed handle the StartRecMode result. The four
 * property-value callbacks play no part in the polling flow.
 */
public final class GetEventV17 extends AbstractEventMethod {
    /**
     * Camera given to the constructor; parse uses it to reach the StillSize, WhiteBalance and
     * ColorTemperature camera properties while handling a reply.
     */
    public BaseCamera mCamera;
    /**
     * Target of every parsed value and notification, assigned once by start. Each callback returns
     * early or skips its work while this is null, so replies or results that arrive before start
     * have no effect.
     */
    public WebApiEvent mEvent;
    /**
     * Single callback instance handed to every getEvent request, so all replies for this object
     * land in the same returnCb and handleStatus methods.
     */
    public ConcreteGetEventCallback mGetEventV17Callback;
    /**
     * Set to true by every invoke and never cleared. operationExecuted passes it as the
     * long-polling flag. If StartRecMode finishes before any poll was sent (the start path), the
     * first poll is a short one. If it finishes after a reply triggered it, the poll that follows
     * is a long one.
     */
    public boolean mGetEventFalseCalled;
    /**
     * Set just before StartRecMode is executed, by start or by returnCb. returnCb checks it so
     * that a reply listing startRecMode triggers the operation only while no earlier path has set
     * it; after that, replies go straight back to polling.
     */
    public boolean mStartRecModeCalled;

    /**
     * Receives the outcome of each getEvent request: returnCb gets the decoded reply fields in a
     * fixed positional order, and handleStatus gets a numeric status when the request fails.
     */
    public class ConcreteGetEventCallback implements GetEventCallback {
        /**
         * Parses the reply into mEvent and then decides how to continue. If the API list lacks
         * startRecMode, or StartRecMode was already requested, it completes setup once and polls
         * again. Otherwise it runs StartRecMode and sends no poll, leaving operationExecuted to
         * resume the chain.
         */
        @Override
        public final void returnCb(GetEventAvailableApiListParams getEventAvailableApiListParams, GetEventCameraStatusParams getEventCameraStatusParams, GetEventZoomInformationParams getEventZoomInformationParams, GetEventLiveviewStatusParams getEventLiveviewStatusParams, GetEventLiveviewOrientationParams getEventLiveviewOrientationParams, GetEventTakePictureParams[] getEventTakePictureParamsArr, GetEventContinuousErrorParams[] getEventContinuousErrorParamsArr, GetEventTriggeredErrorParams getEventTriggeredErrorParams, GetEventSceneRecognitionParams getEventSceneRecognitionParams, GetEventFormatStatusParams getEventFormatStatusParams, GetEventStorageInformationParams[] getEventStorageInformationParamsArr, GetEventBeepModeParams getEventBeepModeParams, GetEventCameraFunctionParams getEventCameraFunctionParams, GetEventMovieQualityParams getEventMovieQualityParams, GetEventStillSizeParams getEventStillSizeParams, GetEventCameraFunctionResultParams getEventCameraFunctionResultParams, GetEventSteadyModeParams getEventSteadyModeParams, GetEventViewAngleParams getEventViewAngleParams, GetEventExposureModeParams getEventExposureModeParams, GetEventPostviewImageSizeParams getEventPostviewImageSizeParams, GetEventSelfTimerParams getEventSelfTimerParams, GetEventShootModeParams getEventShootModeParams, GetEventAELockParams getEventAELockParams, GetEventBracketShootModeParams getEventBracketShootModeParams, GetEventCreativeStyleParams getEventCreativeStyleParams, GetEventExposureCompensationParams getEventExposureCompensationParams, GetEventFlashModeParams getEventFlashModeParams, GetEventFNumberParams getEventFNumberParams, GetEventFocusModeParams getEventFocusModeParams, GetEventIsoSpeedRateParams getEventIsoSpeedRateParams, GetEventPictureEffectParams getEventPictureEffectParams, GetEventProgramShiftParams getEventProgramShiftParams, GetEventShutterSpeedParams getEventShutterSpeedParams, GetEventWhiteBalanceParams getEventWhiteBalanceParams, GetEventTouchAFPositionParams getEventTouchAFPositionParams, GetEventFocusStatusParams getEventFocusStatusParams, GetEventZoomSettingParams getEventZoomSettingParams, GetEventStillQualityParams getEventStillQualityParams, GetEventContShootingModeParams getEventContShootingModeParams, GetEventContShootingSpeedParams getEventContShootingSpeedParams, GetEventContShootingParams getEventContShootingParams, GetEventFlipSettingParams getEventFlipSettingParams, GetEventSceneSelectionParams getEventSceneSelectionParams, GetEventIntervalTimeParams getEventIntervalTimeParams, GetEventColorSettingParams getEventColorSettingParams, GetEventMovieFileFormatParams getEventMovieFileFormatParams, GetEventTimeCodePresetParams getEventTimeCodePresetParams, GetEventUserBitPresetParams getEventUserBitPresetParams, GetEventTimeCodeFormatParams getEventTimeCodeFormatParams, GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams, GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams, GetEventUserBitTimeRecParams getEventUserBitTimeRecParams, GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, GetEventTvColorSystemParams getEventTvColorSystemParams, GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, GetEventTrackingFocusParams getEventTrackingFocusParams, GetEventBatteryInfoParams getEventBatteryInfoParams, GetEventRecordingTimeParams getEventRecordingTimeParams, GetEventNumberOfShotsParams getEventNumberOfShotsParams, GetEventAutoPowerOffParams getEventAutoPowerOffParams, GetEventLoopRecTimeParams getEventLoopRecTimeParams, GetEventAudioRecordingParams getEventAudioRecordingParams, GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, GetEventBulbShootingParams getEventBulbShootingParams, GetEventHighlightSceneFaceSettingParams getEventHighlightSceneFaceSettingParams, GetEventIntervalShotsParams getEventIntervalShotsParams, GetEventIntervalAutoExposureParams getEventIntervalAutoExposureParams, GetEventViewAngleModeParams getEventViewAngleModeParams, GetEventBluetoothRemotePowerModeParams getEventBluetoothRemotePowerModeParams, GetEventShootingFromPowerOffParams getEventShootingFromPowerOffParams, GetEventZoomScaleParams getEventZoomScaleParams, GetEventTemporarilyUnavailableApiListParams getEventTemporarilyUnavailableApiListParams, GetEventBeepVolumeParams getEventBeepVolumeParams, GetEventLampModeParams getEventLampModeParams, GetEventGpsStatusParams getEventGpsStatusParams, GetEventSuperSlowRecTimingParams getEventSuperSlowRecTimingParams, GetEventSuperSlowRecInfoParams getEventSuperSlowRecInfoParams, GetEventFocalPositionParams getEventFocalPositionParams, GetEventFocalPositionMarkerInfoParams getEventFocalPositionMarkerInfoParams, GetEventNearModeInPFParams getEventNearModeInPFParams) {
            // A reply that arrives with no event attached is dropped, and no further poll is sent
            // from here.
            if (GetEventV17.this.mEvent == null) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // Resets the error code on every successful reply, so a status recorded by an earlier
            // failed or timed-out request does not outlive this reply.
            GetEventV17.this.mEvent.mErrorCode = EnumErrorCode.OK;
            // The argument order must match the GetEventV17Data constructor exactly, since all
            // fields are positional. parse has to run before the isAvailable check below, because
            // parse replaces mAvailableApiList with the list carried in this reply.
            GetEventV17.this.parse(new GetEventV17Data(getEventAvailableApiListParams, getEventCameraStatusParams, getEventZoomInformationParams, getEventLiveviewStatusParams, getEventLiveviewOrientationParams, getEventTakePictureParamsArr, getEventContinuousErrorParamsArr, getEventTriggeredErrorParams, getEventSceneRecognitionParams, getEventFormatStatusParams, getEventStorageInformationParamsArr, getEventBeepModeParams, getEventCameraFunctionParams, getEventMovieQualityParams, getEventStillSizeParams, getEventCameraFunctionResultParams, getEventSteadyModeParams, getEventViewAngleParams, getEventExposureModeParams, getEventPostviewImageSizeParams, getEventSelfTimerParams, getEventShootModeParams, getEventAELockParams, getEventBracketShootModeParams, getEventCreativeStyleParams, getEventExposureCompensationParams, getEventFlashModeParams, getEventFNumberParams, getEventFocusModeParams, getEventIsoSpeedRateParams, getEventPictureEffectParams, getEventProgramShiftParams, getEventShutterSpeedParams, getEventWhiteBalanceParams, getEventTouchAFPositionParams, getEventFocusStatusParams, getEventZoomSettingParams, getEventStillQualityParams, getEventContShootingModeParams, getEventContShootingSpeedParams, getEventContShootingParams, getEventFlipSettingParams, getEventSceneSelectionParams, getEventIntervalTimeParams, getEventColorSettingParams, getEventMovieFileFormatParams, getEventTimeCodePresetParams, getEventUserBitPresetParams, getEventTimeCodeFormatParams, getEventTimeCodeRunModeParams, getEventTimeCodeMakeModeParams, getEventUserBitTimeRecParams, getEventInfraredRemoteControlParams, getEventTvColorSystemParams, getEventTrackingFocusStatusParams, getEventTrackingFocusParams, getEventBatteryInfoParams, getEventRecordingTimeParams, getEventNumberOfShotsParams, getEventAutoPowerOffParams, getEventLoopRecTimeParams, getEventAudioRecordingParams, getEventWindNoiseReductionParams, getEventSilentShootingSettingParams, getEventBulbCapturingTimeParams, getEventBulbShootingParams, getEventHighlightSceneFaceSettingParams, getEventIntervalShotsParams, getEventIntervalAutoExposureParams, getEventViewAngleModeParams, getEventBluetoothRemotePowerModeParams, getEventShootingFromPowerOffParams, getEventZoomScaleParams, getEventTemporarilyUnavailableApiListParams, getEventBeepVolumeParams, getEventLampModeParams, getEventGpsStatusParams, getEventSuperSlowRecTimingParams, getEventSuperSlowRecInfoParams, getEventFocalPositionParams, getEventFocalPositionMarkerInfoParams, getEventNearModeInPFParams));
            // startRecMode is not offered in the current list, so recording mode is not entered
            // and the reply simply continues the poll chain.
            if (!GetEventV17.this.mEvent.isAvailable(EnumWebApi.startRecMode)) {
                // mStarted makes setupSucceeded fire only for the first reply that reaches this
                // point; later replies skip straight to polling.
                if (!GetEventV17.this.mEvent.mStarted) {
                    GetEventV17.this.mEvent.mStarted = true;
                    GetEventV17.this.mEvent.setupSucceeded();
                }
                // mEvent is read again after setupSucceeded returns; if it is null at that point,
                // the chain ends without another poll.
                if (GetEventV17.this.mEvent == null) {
                    return;
                }
                // mRestart is a one-shot request for a short poll. It is cleared before invoke so
                // that only the next request is affected and the chain then returns to long polls.
                if (GetEventV17.this.mEvent.mRestart) {
                    GetEventV17.this.mEvent.mRestart = false;
                    GetEventV17.this.invoke(false);
                    return;
                }
                // Normal continuation: each reply immediately requests the next event as a long
                // poll.
                GetEventV17.this.invoke(true);
            } else if (GetEventV17.this.mStartRecModeCalled) {
                if (!GetEventV17.this.mEvent.mStarted) {
                    GetEventV17.this.mEvent.mStarted = true;
                    GetEventV17.this.mEvent.setupSucceeded();
                }
                if (GetEventV17.this.mEvent == null) {
                    return;
                }
                if (GetEventV17.this.mEvent.mRestart) {
                    GetEventV17.this.mEvent.mRestart = false;
                    GetEventV17.this.invoke(false);
                    return;
                }
                GetEventV17.this.invoke(true);
            } else {
                GetEventV17.this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(GetEventV17.this);
            }
        }

        /**
         * Maps the numeric status through EnumErrorCode.valueOf and stores it on mEvent. For
         * Timeout or ResponseTimeout it polls again straight away, short if mRestart was set and
         * long otherwise. For any other code it stops the chain and posts errorOccurred to the UI
         * thread.
         */
        @Override
        public final void handleStatus(int status, String message) {
            final EnumErrorCode enumErrorCode;
            if (GetEventV17.this.mEvent == null) {
                return;
            }
            // The stored code stays on mEvent even for timeouts; it is replaced with OK by the
            // next successful reply in returnCb.
            GetEventV17.this.mEvent.mErrorCode = EnumErrorCode.valueOf(status);
            // Timeouts count as a normal end to a poll rather than a failure. setupSucceeded is
            // not called on this path, so a camera that only times out never completes setup here.
            if (GetEventV17.this.mEvent.mErrorCode == EnumErrorCode.Timeout || GetEventV17.this.mEvent.mErrorCode == EnumErrorCode.ResponseTimeout) {
                ClassNameUtil.trimTag("WEBAPI");
                if (GetEventV17.this.mEvent != null) {
                    if (GetEventV17.this.mEvent.mRestart) {
                        GetEventV17.this.mEvent.mRestart = false;
                        GetEventV17.this.invoke(false);
                        return;
                    }
                    GetEventV17.this.invoke(true);
                    return;
                }
                return;
            }
            GetEventV17.this.mEvent.mErrorCode.toString();
            // Copied into a final local so that the Runnable reports this failure's code even if
            // mEvent.mErrorCode is overwritten before the UI thread runs it.
            enumErrorCode = GetEventV17.this.mEvent.mErrorCode;
            // No invoke follows on this path, so polling ends once a non-timeout error is
            // reported.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Checked again on the UI thread, because mEvent is read there at a later time
                    // than in this callback.
                    if (GetEventV17.this.mEvent != null) {
                        // Marking the event as started before reporting the error means that any
                        // later reply or operation result will not call setupSucceeded or
                        // setupFailed for this event.
                        GetEventV17.this.mEvent.mStarted = true;
                        GetEventV17.this.mEvent.errorOccurred(enumErrorCode);
                    }
                }
            });
        }
    }

    /**
     * Creates the one callback reused for every poll and keeps the camera for property access. The
     * event itself is attached later by start.
     */
    public GetEventV17(BaseCamera baseCamera) {
        this.mGetEventV17Callback = new ConcreteGetEventCallback();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mCamera = baseCamera;
    }

    /**
     * Called when StartRecMode completes. It finishes setup if no reply or start path has done so,
     * then resumes polling with mGetEventFalseCalled as the mode. Example: after start ran the
     * operation with no poll sent yet, the flag is false and the first poll is short.
     */
    @Override
    public final void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, Object obj) {
        // Without an attached event there is nothing to notify and no poll is issued.
        if (this.mEvent == null) {
            return;
        }
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
        }
        invoke(this.mGetEventFalseCalled);
    }

    /**
     * Called when StartRecMode fails. It reports setupFailed only while setup has not yet
     * completed. No poll is issued, so the chain does not continue from here.
     */
    @Override
    public final void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, EnumErrorCode enumErrorCode) {
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupFailed(enumErrorCode);
        }
    }

    @Override
    public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
        Assertions2.notImplemented();
    }

    @Override
    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
        Assertions2.notImplemented();
    }

    @Override
    public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
        Assertions2.notImplemented();
    }

    @Override
    public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
        Assertions2.notImplemented();
    }

    /**
     * Reports the protocol version this class parses, matching the v1_7 structures it consumes.
     */
    @Override
    public final String getVersion() {
        return "1.7";
    }

    /**
     * Attaches the event and applies the cached snapshot from the device description, if there is
     * one, so that listeners see the API list, camera status, shoot mode and liveview state before
     * the first reply. It then either runs StartRecMode or completes setup and sends a short poll.
     * Without a cache it only sends a short poll, and setup completes on the first reply in
     * returnCb.
     */
    @Override
    public final void start(WebApiEvent webApiEvent, DeviceDescription deviceDescription) {
        // The body runs only when Assertions2.isNullThrow reports mEvent as null, so only the
        // first start call attaches an event and starts polling.
        if (Assertions2.isNullThrow(this.mEvent)) {
            this.mEvent = webApiEvent;
            // Cached event data read from the description; when it is null, the snapshot and
            // StartRecMode decision are skipped and polling starts directly.
            com.draratro.playmemories.mobile.webapi.cache.GetEvent getEvent = deviceDescription.mDidXml.mGetEvent;
            if (getEvent != null) {
                GetEventAvailableApiListParams getEventAvailableApiListParams = new GetEventAvailableApiListParams();
                getEventAvailableApiListParams.names = getEvent.mAvailableApiList;
                GetEventCameraStatusParams getEventCameraStatusParams = new GetEventCameraStatusParams();
                getEventCameraStatusParams.cameraStatus = getEvent.mCameraStatus;
                GetEventShootModeParams getEventShootModeParams = new GetEventShootModeParams();
                String shootMode = getEvent.mShootMode;
                getEventShootModeParams.currentShootMode = shootMode;
                // The cache holds only the current shoot mode, so it becomes the sole candidate.
                // parse ignores shoot-mode data whose candidate array is null, so a one-element
                // array is needed for the mode to be applied.
                getEventShootModeParams.shootModeCandidates = new String[]{shootMode};
                GetEventLiveviewStatusParams getEventLiveviewStatusParams = new GetEventLiveviewStatusParams();
                // Liveview is reported as active for the cached snapshot, so parse stores true and
                // adds a LiveviewStatus entry.
                getEventLiveviewStatusParams.liveviewStatus = Boolean.valueOf(true);
                // Empty arrays are passed for take-picture, continuous-error and storage data.
                // parse skips empty take-picture and storage arrays, but an empty continuous-error
                // array clears mContinuousError and publishes ContinuousError with a null value.
                // The null arguments fill the remaining fields in constructor order.
                parse(new GetEventV17Data(getEventAvailableApiListParams, getEventCameraStatusParams, null, getEventLiveviewStatusParams, null, new GetEventTakePictureParams[0], new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0], null, null, null, null, null, null, null, null, null, null, getEventShootModeParams,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null));
                // The API list applied just above decides the path: with startRecMode the
                // operation runs now and operationExecuted sends the first poll; without it, setup
                // completes here.
                if (this.mEvent.isAvailable(EnumWebApi.startRecMode)) {
                    this.mStartRecModeCalled = true;
                    EnumCameraOneShotOperation.StartRecMode.execute(this);
                    return;
                }
                // Setup completes directly from the cached data, so the first poll is short rather
                // than long.
                this.mEvent.mStarted = true;
                this.mEvent.setupSucceeded();
                invoke(false);
                return;
            }
            // No cached data: the first poll is short, and its reply completes setup through
            // returnCb.
            invoke(false);
        }
    }

    /**
     * Leaves mEvent and the poll chain untouched; polling ends only when a callback returns
     * without calling invoke.
     */
    @Override
    public final void stop() {
    }

    /**
     * Sends one event request. mLongPolling is written to the event before the request is sent, so
     * parse reads the mode of the poll it is answering. It uses that flag to decide whether
     * picture URLs, triggered errors and continuous-shooting URLs are published.
     */
    public final void invoke(boolean longPolling) {
        this.mGetEventFalseCalled = true;
        this.mEvent.mLongPolling = longPolling;
        // The shared callback receives both the reply and any failure status for this request.
        this.mEvent.mExecuter.getEvent(longPolling, this.mGetEventV17Callback);
    }

    /**
     * Applies every non-null field of a reply to mEvent and collects entries to publish into one
     * map. It then sends the map followed by up to four separate notifications. Each field is
     * checked on its own, so a missing or malformed field affects only its own entry. A field that
     * is null or fails its checks adds nothing.
     */
    public final void parse(GetEventV17Data getEventV17Data) {
        boolean availableApiListChanged;
        boolean cameraStatusChanged;
        boolean zoomInformationChanged = false;
        boolean shootModeChanged;
        // Cached in a local because the continuous-error step puts this key on two paths, one with
        // null and one with the chosen error.
        EnumWebApiEvent continuousErrorEvent = EnumWebApiEvent.ContinuousError;
        // Insertion order is kept, so listeners see entries in parse order. A key put twice keeps
        // its first position but takes the later value. For example, a take-picture URL and a
        // bulb-shooting URL in one long-poll reply both use PictureUrl, and the bulb URL is the
        // one delivered.
        LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap = new LinkedHashMap<>();
        GetEventAvailableApiListParams getEventAvailableApiListParams = getEventV17Data.mAvailableApiList;
        // The list is processed only when names and mEvent are present; otherwise
        // availableApiListChanged stays false and no AvailableApiList notification is sent.
        if (getEventAvailableApiListParams == null || !Assertions2.isNotNull(getEventAvailableApiListParams.names) || !Assertions2.isNotNull(this.mEvent)) {
            availableApiListChanged = false;
        } else {
            ClassNameUtil.trimTag("EVENT");
            // First fill: each name goes through EnumWebApi.valueOf. An unknown name throws
            // IllegalArgumentException, which is caught, so that name is dropped and the rest are
            // still added.
            if (this.mEvent.mAvailableApiList.isEmpty()) {
                this.mEvent.mAvailableApiList.clear();
                int index = 0;
                while (index < getEventAvailableApiListParams.names.length) {
                    String apiName = getEventAvailableApiListParams.names[index];
                    try {
                        ClassNameUtil.trimTag("EVENT");
                        this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(apiName));
                    } catch (IllegalArgumentException e) {
                        Assertions2.shouldNeverReachHere();
                    }
                    index++;
                }
            } else {
                // Later replies rebuild the whole set through WebApiEvent.getEnumSet. The two
                // loops below compare the new set with the old one before the old set is replaced.
                EnumSet<EnumWebApi> enumSet = WebApiEvent.getEnumSet(getEventAvailableApiListParams.names);
                for (EnumWebApi addedApi : enumSet) {
                    if (!this.mEvent.mAvailableApiList.contains(addedApi)) {
                        Objects.toString(addedApi);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                for (EnumWebApi removedApi : this.mEvent.mAvailableApiList) {
                    if (!enumSet.contains(removedApi)) {
                        Objects.toString(removedApi);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                // The stored set is replaced as a whole, so an API missing from this reply is no
                // longer available, even if it was listed before.
                this.mEvent.mAvailableApiList = enumSet;
            }
            // Marked changed whenever a list arrives, even if it matches the stored one, so
            // AvailableApiList is sent for every reply that carries a list.
            availableApiListChanged = true;
        }
        GetEventCameraStatusParams getEventCameraStatusParams = getEventV17Data.mCameraStatus;
        // A status is applied only when it is non-null, non-empty and parses to a value different
        // from the stored one. Receiving the same status twice therefore produces one CameraStatus
        // notification, not two.
        if (getEventCameraStatusParams == null || !Assertions2.isNotNull(getEventCameraStatusParams.cameraStatus) || !Assertions2.isFalseThrow(getEventCameraStatusParams.cameraStatus.equals("")) || this.mEvent.mCameraStatus == EnumCameraStatus.parse(getEventCameraStatusParams.cameraStatus)) {
            cameraStatusChanged = false;
        } else {
            ClassNameUtil.trimTag("EVENT");
            WebApiEvent webApiEvent = this.mEvent;
            // The old status is kept before being overwritten, so the later CameraStatus
            // notification can carry both the new and the previous value.
            webApiEvent.mPreviousCameraStatus = webApiEvent.mCameraStatus;
            this.mEvent.mCameraStatus = EnumCameraStatus.parse(getEventCameraStatusParams.cameraStatus);
            cameraStatusChanged = true;
        }
        GetEventZoomInformationParams getEventZoomInformationParams = getEventV17Data.mZoomInformation;
        // Any zoom-information block counts as a change; the position is stored now, and its
        // notification is sent separately after the map.
        if (getEventZoomInformationParams != null) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mZoomPosition = getEventZoomInformationParams.zoomPosition;
            zoomInformationChanged = true;
        }
        GetEventLiveviewStatusParams getEventLiveviewStatusParams = getEventV17Data.mLiveviewStatus;
        // The stored value and the map entry are the same Boolean, so listeners and later readers
        // of mEvent agree.
        if (getEventLiveviewStatusParams != null && Assertions2.isNotNull(getEventLiveviewStatusParams.liveviewStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mLiveviewStatus = getEventLiveviewStatusParams.liveviewStatus;
            linkedHashMap.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }
        GetEventLiveviewOrientationParams getEventLiveviewOrientationParams = getEventV17Data.mLiveviewOrientation;
        // Accepts only a non-null, non-empty orientation string, then parses it as a decimal
        // integer.
        if (!(getEventLiveviewOrientationParams == null || !Assertions2.isNotNull(getEventLiveviewOrientationParams.liveviewOrientation) || !Assertions2.isFalse(getEventLiveviewOrientationParams.liveviewOrientation.equals("")))) {
            ClassNameUtil.trimTag("EVENT");
            try {
                // A non-numeric orientation such as "abc" throws NumberFormatException. The
                // handler below catches it, so neither the stored orientation nor the map changes.
                int parseInt = Integer.parseInt(getEventLiveviewOrientationParams.liveviewOrientation);
                this.mEvent.mLiveviewOrientation.set(parseInt);
                linkedHashMap.put(EnumWebApiEvent.LiveviewOrientation, Integer.valueOf(parseInt));
            } catch (NumberFormatException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }
        GetEventTakePictureParams[] getEventTakePictureParamsArr = getEventV17Data.mTakePicture;
        // Every entry's URL array and each URL in it are checked first. A null or empty array, or
        // any null URL, ends the scan without publishing. Only a fully valid reply on a long poll
        // publishes a URL.
        if (Assertions2.isNotNull(getEventTakePictureParamsArr) && getEventTakePictureParamsArr.length != 0 && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            int pictureIndex = 0;
            loop4:
            while (true) {
                // Reached only after every entry passed. Example: entries [a, b] and [c] publish
                // c, the last URL of the last entry. Short-poll replies never publish a picture
                // URL.
                if (pictureIndex >= getEventTakePictureParamsArr.length) {
                    if (this.mEvent.mLongPolling) {
                        String[] lastUrls = getEventTakePictureParamsArr[getEventTakePictureParamsArr.length - 1].takePictureUrl;
                        // The per-entry check above has already rejected empty URL arrays, so this
                        // length test holds whenever the loop finishes normally.
                        if (Assertions2.isTrueThrow(lastUrls.length > 0)) {
                            linkedHashMap.put(EnumWebApiEvent.PictureUrl, lastUrls[lastUrls.length - 1]);
                        }
                    }
                    break;
                }
                String[] takePictureUrls = getEventTakePictureParamsArr[pictureIndex].takePictureUrl;
                if (!Assertions2.isNotNull(takePictureUrls) || takePictureUrls.length == 0) {
                    break;
                }
                for (int urlIndex = 0; urlIndex < takePictureUrls.length; urlIndex++) {
                    if (!Assertions2.isNotNull(takePictureUrls[urlIndex])) {
                        break loop4;
                    }
                    String takePictureUrl = takePictureUrls[urlIndex];
                    ClassNameUtil.trimTag("EVENT");
                }
                pictureIndex++;
            }
        }
        // A null array leaves the stored error untouched. An empty array clears it and publishes
        // ContinuousError with null. A non-empty array selects the first entry marked as
        // continued.
        GetEventContinuousErrorParams[] getEventContinuousErrorParamsArr = getEventV17Data.mContinuousError;
        if (Assertions2.isNotNull(getEventContinuousErrorParamsArr)) {
            if (getEventContinuousErrorParamsArr.length == 0) {
                this.mEvent.mContinuousError = null;
                linkedHashMap.put(continuousErrorEvent, null);
            } else {
                // Stays null when no entry is marked as continued, so a non-empty list with no
                // continued entries still clears the stored error and publishes null.
                EnumTriggeredContinuousError continuousError = null;
                int index = 0;
                while (true) {
                    if (index < getEventContinuousErrorParamsArr.length) {
                        GetEventContinuousErrorParams getEventContinuousErrorParams = getEventContinuousErrorParamsArr[index];
                        // A null error string in any entry stops the scan with no store and no
                        // publish, even if an earlier entry was already selected.
                        if (!Assertions2.isNotNull(getEventContinuousErrorParams.continuousError)) {
                            break;
                        }
                        // The first continued entry wins. Example: [{x, false}, {y, true}, {z,
                        // true}] selects y.
                        if (continuousError == null && getEventContinuousErrorParams.isContinued) {
                            ClassNameUtil.trimTag("EVENT");
                            continuousError = EnumTriggeredContinuousError.parse(getEventContinuousErrorParams.continuousError);
                        }
                        index++;
                    } else {
                        ClassNameUtil.trimTag("EVENT");
                        this.mEvent.mContinuousError = continuousError;
                        linkedHashMap.put(continuousErrorEvent, continuousError);
                        break;
                    }
                }
            }
        }
        // Every entry must be non-null before anything is published. Only on a long poll is the
        // first error string parsed and published under TriggeredError.
        GetEventTriggeredErrorParams getEventTriggeredErrorParams = getEventV17Data.mTriggeredError;
        if (getEventTriggeredErrorParams != null && Assertions2.isNotNull(getEventTriggeredErrorParams.triggeredError)) {
            int index = 0;
            while (true) {
                String[] triggeredErrors = getEventTriggeredErrorParams.triggeredError;
                if (index >= triggeredErrors.length) {
                    ClassNameUtil.trimTag("EVENT");
                    // The length test guards index 0, so an empty triggered-error array publishes
                    // nothing.
                    if (this.mEvent.mLongPolling && Assertions2.isTrueThrow(getEventTriggeredErrorParams.triggeredError.length > 0)) {
                        linkedHashMap.put(EnumWebApiEvent.TriggeredError, EnumTriggeredContinuousError.parse(getEventTriggeredErrorParams.triggeredError[0]));
                    }
                    break;
                } else if (Assertions2.isNotNull(triggeredErrors[index])) {
                    String triggeredError = getEventTriggeredErrorParams.triggeredError[index];
                    ClassNameUtil.trimTag("EVENT");
                    index++;
                } else {
                    break;
                }
            }
        }
        GetEventSceneRecognitionParams getEventSceneRecognitionParams = getEventV17Data.mSceneRecognition;
        // All three recognition strings must be non-null for the block to run at all;
        // SceneRecognition is then both stored on mEvent and published.
        if (getEventSceneRecognitionParams != null && Assertions2.isNotNull(getEventSceneRecognitionParams.motionRecognition) && Assertions2.isNotNull(getEventSceneRecognitionParams.sceneRecognition) && Assertions2.isNotNull(getEventSceneRecognitionParams.steadyRecognition)) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            // Published only when all three values are non-empty.
            if (!getEventSceneRecognitionParams.motionRecognition.equals("") && !getEventSceneRecognitionParams.sceneRecognition.equals("") && !getEventSceneRecognitionParams.steadyRecognition.equals("")) {
                this.mEvent.mSceneRecognition = new SceneRecognition(getEventSceneRecognitionParams.motionRecognition, getEventSceneRecognitionParams.sceneRecognition, getEventSceneRecognitionParams.steadyRecognition);
                linkedHashMap.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
            }
        }
        GetEventFormatStatusParams getEventFormatStatusParams = getEventV17Data.mFormatStatus;
        // An empty format result is ignored; any other string is converted through
        // EnumFormatStatus.parse and published without being stored on mEvent.
        if (getEventFormatStatusParams != null && Assertions2.isNotNull(getEventFormatStatusParams.formatResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!getEventFormatStatusParams.formatResult.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(getEventFormatStatusParams.formatResult));
            }
        }
        GetEventStorageInformationParams[] getEventStorageInformationParamsArr = getEventV17Data.mStorageInformation;
        // Every entry must carry both a description and an ID, or the whole storage block is
        // skipped and the previously stored maps are kept unchanged.
        if (Assertions2.isNotNull(getEventStorageInformationParamsArr) && getEventStorageInformationParamsArr.length != 0) {
            boolean storagesValid = true;
            for (GetEventStorageInformationParams getEventStorageInformationParams : getEventStorageInformationParamsArr) {
                if (!Assertions2.isNotNull(getEventStorageInformationParams.storageDescription) || !Assertions2.isNotNull(getEventStorageInformationParams.storageID)) {
                    storagesValid = false;
                    break;
                }
            }
            if (storagesValid && Assertions2.isNotNull(this.mEvent)) {
                ClassNameUtil.trimTag("EVENT");
                // Both maps are cleared before the rebuild, so they reflect only this reply, up to
                // the point where the loop stops.
                this.mEvent.mStorageInformations.clear();
                this.mEvent.mRecordableStorageInformations.clear();
                // -1 means no record-target storage reported a non-negative value. The first
                // usable value switches the total to 0 before it is added. Example: record targets
                // with images 100 and -1 and times 30 and 20 give ImageNumber 100 and
                // RecordableTime 50. With no usable value, both stay -1.
                int recordableTime = -1;
                int imageNumber = -1;
                int index = 0;
                // Stops at the first storage that was already listed or that reports no media.
                while (index < getEventStorageInformationParamsArr.length) {
                    GetEventStorageInformationParams getEventStorageInformationParams = getEventStorageInformationParamsArr[index];
                    Boolean recordTarget = getEventStorageInformationParams.recordTarget;
                    ClassNameUtil.trimTag("EVENT");
                    // When the loop stops on a repeated ID, the totals and maps built so far are
                    // still published below.
                    if (!Assertions2.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(getEventStorageInformationParams.storageID))) {
                        break;
                    }
                    // The no-media marker sets mNoMedia and publishes NoMedium with a null value.
                    // If it comes first, both maps stay empty, both totals stay -1 and
                    // RecordableStorageNumber is 0.
                    if (getEventStorageInformationParams.storageID.equals("No Media")) {
                        linkedHashMap.put(EnumWebApiEvent.NoMedium, null);
                        this.mEvent.mNoMedia = true;
                        break;
                    }
                    this.mEvent.mNoMedia = false;
                    // Every accepted storage goes into mStorageInformations, whether or not it is
                    // a record target.
                    this.mEvent.mStorageInformations.put(getEventStorageInformationParams.storageID, new StorageInformation(getEventStorageInformationParams.numberOfRecordableImages, getEventStorageInformationParams.recordableTime, getEventStorageInformationParams.storageDescription, getEventStorageInformationParams.recordTarget));
                    // recordTarget is a Boolean that is unboxed here; only record targets add to
                    // the totals and to the recordable map.
                    if (getEventStorageInformationParams.recordTarget) {
                        if (getEventStorageInformationParams.numberOfRecordableImages.intValue() >= 0) {
                            if (imageNumber == -1) {
                                imageNumber = 0;
                            }
                            imageNumber += getEventStorageInformationParams.numberOfRecordableImages.intValue();
                        }
                        if (getEventStorageInformationParams.recordableTime.intValue() >= 0) {
                            if (recordableTime == -1) {
                                recordableTime = 0;
                            }
                            recordableTime += getEventStorageInformationParams.recordableTime.intValue();
                        }
                        this.mEvent.mRecordableStorageInformations.put(getEventStorageInformationParams.storageID, new StorageInformation(getEventStorageInformationParams.numberOfRecordableImages, getEventStorageInformationParams.recordableTime, getEventStorageInformationParams.storageDescription, getEventStorageInformationParams.recordTarget));
                    }
                    index++;
                }
                // These three entries are put whenever the storage block runs, even if the loop
                // stopped at its first entry.
                linkedHashMap.put(EnumWebApiEvent.ImageNumber, Integer.valueOf(imageNumber));
                linkedHashMap.put(EnumWebApiEvent.RecordableTime, Integer.valueOf(recordableTime));
                linkedHashMap.put(EnumWebApiEvent.RecordableStorageNumber, Integer.valueOf(this.mEvent.mRecordableStorageInformations.size()));
            }
        }
        GetEventBeepModeParams getEventBeepModeParams = getEventV17Data.mBeepMode;
        // Same pattern as the settings that follow: current value and candidates must be non-null,
        // AdbLogDebug walks the candidates, and an empty current value means no entry is
        // published.
        if (getEventBeepModeParams != null && Assertions2.isNotNull(getEventBeepModeParams.currentBeepMode) && Assertions2.isNotNull(getEventBeepModeParams.beepModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventBeepModeParams.currentBeepMode, getEventBeepModeParams.beepModeCandidates);
            if (!getEventBeepModeParams.currentBeepMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.BeepMode, new BeepMode(getEventBeepModeParams.currentBeepMode, getEventBeepModeParams.beepModeCandidates));
            }
        }
        GetEventCameraFunctionParams getEventCameraFunctionParams = getEventV17Data.mCameraFunction;
        // Camera function follows the beep-mode pattern; the value is only published, not stored
        // on mEvent.
        if (getEventCameraFunctionParams != null && Assertions2.isNotNull(getEventCameraFunctionParams.currentCameraFunction) && Assertions2.isNotNull(getEventCameraFunctionParams.cameraFunctionCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventCameraFunctionParams.currentCameraFunction, getEventCameraFunctionParams.cameraFunctionCandidates);
            if (!getEventCameraFunctionParams.currentCameraFunction.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.CameraFunction, new CameraFunction(getEventCameraFunctionParams.currentCameraFunction, getEventCameraFunctionParams.cameraFunctionCandidates));
            }
        }
        GetEventMovieQualityParams getEventMovieQualityParams = getEventV17Data.mMovieQuality;
        // Movie quality follows the same pattern: an empty current value is skipped and the
        // candidates travel with the value.
        if (getEventMovieQualityParams != null && Assertions2.isNotNull(getEventMovieQualityParams.currentMovieQuality) && Assertions2.isNotNull(getEventMovieQualityParams.movieQualityCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventMovieQualityParams.currentMovieQuality, getEventMovieQualityParams.movieQualityCandidates);
            if (!getEventMovieQualityParams.currentMovieQuality.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.MovieQuality, new MovieQuality(getEventMovieQualityParams.currentMovieQuality, getEventMovieQualityParams.movieQualityCandidates));
            }
        }
        GetEventStillSizeParams getEventStillSizeParams = getEventV17Data.mStillSize;
        // Still size also needs mEvent, and is published only when both aspect and size are
        // non-empty. The availability refresh below depends only on checkAvailability, so it can
        // run even when no StillSize entry is added.
        if (getEventStillSizeParams != null && Assertions2.isNotNull(getEventStillSizeParams.currentAspect) && Assertions2.isNotNull(getEventStillSizeParams.currentSize) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            if (!getEventStillSizeParams.currentAspect.equals("") && !getEventStillSizeParams.currentSize.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.StillSize, new StillSize(getEventStillSizeParams.currentAspect, getEventStillSizeParams.currentSize));
            }
            // Asks the camera to re-read its StillSize property. All four callback methods are
            // empty, so the outcome of that read is not observed by this class.
            if (getEventStillSizeParams.checkAvailability) {
                ClassNameUtil.trimTag("EVENT");
                this.mCamera.getCameraProperty().getProperty(EnumCameraProperty.StillSize).updateValue(new IPropertyKeyCallback() {
                    @Override
                    public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
                    }

                    @Override
                    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
                    }

                    @Override
                    public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
                    }

                    @Override
                    public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
                    }
                });
            }
        }
        GetEventSteadyModeParams getEventSteadyModeParams = getEventV17Data.mSteadyMode;
        // Steady mode follows the same current-plus-candidates pattern as beep mode.
        if (getEventSteadyModeParams != null && Assertions2.isNotNull(getEventSteadyModeParams.currentSteadyMode) && Assertions2.isNotNull(getEventSteadyModeParams.steadyModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventSteadyModeParams.currentSteadyMode, getEventSteadyModeParams.steadyModeCandidates);
            if (!getEventSteadyModeParams.currentSteadyMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.SteadyMode, new SteadyMode(getEventSteadyModeParams.currentSteadyMode, getEventSteadyModeParams.steadyModeCandidates));
            }
        }
        GetEventViewAngleParams getEventViewAngleParams = getEventV17Data.mViewAngle;
        // The view angle is an Integer that is unboxed. The value -1 adds no entry; any other
        // value is published with its integer candidates.
        if (getEventViewAngleParams != null && Assertions2.isNotNull(getEventViewAngleParams.currentViewAngle) && Assertions2.isNotNull(getEventViewAngleParams.viewAngleCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            getEventViewAngleParams.currentViewAngle.intValue();
            for (int viewAngleCandidate : getEventViewAngleParams.viewAngleCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            if (getEventViewAngleParams.currentViewAngle.intValue() != -1) {
                linkedHashMap.put(EnumWebApiEvent.ViewAngle, new ViewAngle(getEventViewAngleParams.currentViewAngle.intValue(), getEventViewAngleParams.viewAngleCandidates));
            }
        }
        GetEventExposureModeParams getEventExposureModeParams = getEventV17Data.mExposureMode;
        // Exposure mode follows the same current-plus-candidates pattern, with empty current
        // values skipped.
        if (getEventExposureModeParams != null && Assertions2.isNotNull(getEventExposureModeParams.currentExposureMode) && Assertions2.isNotNull(getEventExposureModeParams.exposureModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventExposureModeParams.currentExposureMode, getEventExposureModeParams.exposureModeCandidates);
            if (!getEventExposureModeParams.currentExposureMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ExposureMode, new ExposureMode(getEventExposureModeParams.currentExposureMode, getEventExposureModeParams.exposureModeCandidates));
            }
        }
        GetEventPostviewImageSizeParams getEventPostviewImageSizeParams = getEventV17Data.mPostviewImageSize;
        // Postview image size follows the same pattern; the value goes only into the map.
        if (getEventPostviewImageSizeParams != null && Assertions2.isNotNull(getEventPostviewImageSizeParams.currentPostviewImageSize) && Assertions2.isNotNull(getEventPostviewImageSizeParams.postviewImageSizeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventPostviewImageSizeParams.currentPostviewImageSize, getEventPostviewImageSizeParams.postviewImageSizeCandidates);
            if (!getEventPostviewImageSizeParams.currentPostviewImageSize.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.PostviewImageSize, new PostviewImageSize(getEventPostviewImageSizeParams.currentPostviewImageSize, getEventPostviewImageSizeParams.postviewImageSizeCandidates));
            }
        }
        GetEventSelfTimerParams getEventSelfTimerParams = getEventV17Data.mSelfTimer;
        EnumWebApiEvent selfTimerEvent = EnumWebApiEvent.SelfTimer;
        // Only the candidate array is null-checked; currentSelfTimer is unboxed directly.
        if (getEventSelfTimerParams != null && Assertions2.isNotNull(getEventSelfTimerParams.selfTimerCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            getEventSelfTimerParams.currentSelfTimer.intValue();
            for (int selfTimerCandidate : getEventSelfTimerParams.selfTimerCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            // Unlike view angle, -1 still publishes an entry, with a null value. So 10 publishes a
            // SelfTimer, -1 publishes SelfTimer with null, and a missing block publishes nothing.
            if (getEventSelfTimerParams.currentSelfTimer.intValue() == -1) {
                linkedHashMap.put(selfTimerEvent, null);
            } else {
                linkedHashMap.put(selfTimerEvent, new SelfTimer(getEventSelfTimerParams.currentSelfTimer.intValue(), getEventSelfTimerParams.selfTimerCandidates));
            }
        }
        GetEventShootModeParams getEventShootModeParams = getEventV17Data.mShootMode;
        // The shoot mode is stored on mEvent here, but not put in the map; its ShootMode
        // notification is sent separately after the map.
        if (getEventShootModeParams == null || !Assertions2.isNotNull(getEventShootModeParams.currentShootMode) || !Assertions2.isNotNull(getEventShootModeParams.shootModeCandidates)) {
            shootModeChanged = false;
        } else {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventShootModeParams.currentShootMode, getEventShootModeParams.shootModeCandidates);
            this.mEvent.mShootMode = new ShootMode(getEventShootModeParams.currentShootMode, getEventShootModeParams.shootModeCandidates);
            shootModeChanged = true;
        }
        GetEventAELockParams getEventAELockParams = getEventV17Data.mAeLock;
        if (getEventAELockParams != null && Assertions2.isNotNull(getEventAELockParams.currentAELock) && Assertions2.isNotNull(getEventAELockParams.aeLockCandidates)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventBracketShootModeParams getEventBracketShootModeParams = getEventV17Data.mBracketShootMode;
        if (getEventBracketShootModeParams != null && Assertions2.isNotNull(getEventBracketShootModeParams.currentBracketShootMode) && Assertions2.isNotNull(getEventBracketShootModeParams.currentBracketShootModeOption)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventCreativeStyleParams getEventCreativeStyleParams = getEventV17Data.mCreativeStyle;
        if (getEventCreativeStyleParams != null && Assertions2.isNotNull(getEventCreativeStyleParams.currentCreativeStyle)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventExposureCompensationParams getEventExposureCompensationParams = getEventV17Data.mExposureCompensation;
        // The key name is used exactly as declared in EnumWebApiEvent.
        EnumWebApiEvent exposureCompensationEvent = EnumWebApiEvent.ExposureCompensasion;
        if (getEventExposureCompensationParams != null) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            // Compensation is reported as unavailable, with a null value, when both bounds are 0
            // or the step index is 0. Example: max 0 and min 0 publish null, while max 15, min -15
            // and step 1 publish an ExposureCompensation.
            if ((getEventExposureCompensationParams.maxExposureCompensation.intValue() == 0 && getEventExposureCompensationParams.minExposureCompensation.intValue() == 0) || getEventExposureCompensationParams.stepIndexOfExposureCompensation.intValue() == 0) {
                linkedHashMap.put(exposureCompensationEvent, null);
            } else {
                linkedHashMap.put(exposureCompensationEvent, new ExposureCompensation(getEventExposureCompensationParams.currentExposureCompensation, getEventExposureCompensationParams.maxExposureCompensation, getEventExposureCompensationParams.minExposureCompensation, getEventExposureCompensationParams.stepIndexOfExposureCompensation));
            }
        }
        GetEventFlashModeParams getEventFlashModeParams = getEventV17Data.mFlashMode;
        // Flash mode follows the current-plus-candidates pattern used by beep mode.
        if (getEventFlashModeParams != null && Assertions2.isNotNull(getEventFlashModeParams.currentFlashMode) && Assertions2.isNotNull(getEventFlashModeParams.flashModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventFlashModeParams.currentFlashMode, getEventFlashModeParams.flashModeCandidates);
            if (!getEventFlashModeParams.currentFlashMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FlashMode, new FlashMode(getEventFlashModeParams.currentFlashMode, getEventFlashModeParams.flashModeCandidates));
            }
        }
        GetEventFNumberParams getEventFNumberParams = getEventV17Data.mFNumber;
        // F-number values stay strings; the value and candidates are passed on without conversion.
        if (getEventFNumberParams != null && Assertions2.isNotNull(getEventFNumberParams.currentFNumber) && Assertions2.isNotNull(getEventFNumberParams.fNumberCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventFNumberParams.currentFNumber, getEventFNumberParams.fNumberCandidates);
            if (!getEventFNumberParams.currentFNumber.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FNumber, new FNumber(getEventFNumberParams.currentFNumber, getEventFNumberParams.fNumberCandidates));
            }
        }
        GetEventFocusModeParams getEventFocusModeParams = getEventV17Data.mFocusMode;
        // Focus mode follows the same pattern; an empty current mode adds no entry.
        if (getEventFocusModeParams != null && Assertions2.isNotNull(getEventFocusModeParams.currentFocusMode) && Assertions2.isNotNull(getEventFocusModeParams.focusModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventFocusModeParams.currentFocusMode, getEventFocusModeParams.focusModeCandidates);
            if (!getEventFocusModeParams.currentFocusMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FocusMode, new FocusMode(getEventFocusModeParams.currentFocusMode, getEventFocusModeParams.focusModeCandidates));
            }
        }
        GetEventIsoSpeedRateParams getEventIsoSpeedRateParams = getEventV17Data.mIsoSpeedRate;
        // ISO values stay strings; the value and candidates are passed unchanged into
        // IsoSpeedRate.
        if (getEventIsoSpeedRateParams != null && Assertions2.isNotNull(getEventIsoSpeedRateParams.currentIsoSpeedRate) && Assertions2.isNotNull(getEventIsoSpeedRateParams.isoSpeedRateCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventIsoSpeedRateParams.currentIsoSpeedRate, getEventIsoSpeedRateParams.isoSpeedRateCandidates);
            if (!getEventIsoSpeedRateParams.currentIsoSpeedRate.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(getEventIsoSpeedRateParams.currentIsoSpeedRate, getEventIsoSpeedRateParams.isoSpeedRateCandidates));
            }
        }
        GetEventPictureEffectParams getEventPictureEffectParams = getEventV17Data.mPictureEffect;
        if (getEventPictureEffectParams != null && Assertions2.isNotNull(getEventPictureEffectParams.currentPictureEffect) && Assertions2.isNotNull(getEventPictureEffectParams.currentPictureEffectOption)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventProgramShiftParams getEventProgramShiftParams = getEventV17Data.mProgramShift;
        // The shift flag is stored on mEvent and published without any null or empty checks.
        if (getEventProgramShiftParams != null) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mIsProgramShifted = getEventProgramShiftParams.isShifted;
            linkedHashMap.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }
        GetEventShutterSpeedParams getEventShutterSpeedParams = getEventV17Data.mShutterSpeed;
        // Shutter speeds stay strings; an empty current speed adds no entry.
        if (getEventShutterSpeedParams != null && Assertions2.isNotNull(getEventShutterSpeedParams.currentShutterSpeed) && Assertions2.isNotNull(getEventShutterSpeedParams.shutterSpeedCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventShutterSpeedParams.currentShutterSpeed, getEventShutterSpeedParams.shutterSpeedCandidates);
            if (!getEventShutterSpeedParams.currentShutterSpeed.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(getEventShutterSpeedParams.currentShutterSpeed, getEventShutterSpeedParams.shutterSpeedCandidates));
            }
        }
        GetEventWhiteBalanceParams getEventWhiteBalanceParams = getEventV17Data.mWhiteBalance;
        // Needs both mode and temperature to be non-null. A non-empty mode publishes two entries,
        // WhiteBalanceMode and ColorTemperature. The availability refresh depends only on
        // checkAvailability.
        if (getEventWhiteBalanceParams != null && Assertions2.isNotNull(getEventWhiteBalanceParams.currentWhiteBalanceMode) && Assertions2.isNotNull(getEventWhiteBalanceParams.currentColorTemperature)) {
            ClassNameUtil.trimTag("EVENT");
            if (!getEventWhiteBalanceParams.currentWhiteBalanceMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.WhiteBalanceMode, EnumWhiteBalanceMode.parse(getEventWhiteBalanceParams.currentWhiteBalanceMode));
                EnumWebApiEvent colorTemperatureEvent = EnumWebApiEvent.ColorTemperature;
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // Reads the candidates the ColorTemperature property already holds; the cast is
                // applied only when that array is a ColorTemperature array.
                IPropertyValue[] valueCandidate = this.mCamera.getCameraProperty().getProperty(EnumCameraProperty.ColorTemperature).getValueCandidate();
                if (valueCandidate != null && valueCandidate instanceof ColorTemperature[]) {
                    ColorTemperature[] colorTemperatures = (ColorTemperature[]) valueCandidate;
                    int length = colorTemperatures.length;
                    for (int index = 0; index < length && !colorTemperatures[index].mWhiteBalanceMode.mString.equals(getEventWhiteBalanceParams.currentWhiteBalanceMode); index++) {
                    }
                }
                // Published with the current mode and temperature from the reply; the three
                // remaining integer arguments are passed as -1.
                linkedHashMap.put(colorTemperatureEvent, new ColorTemperature(getEventWhiteBalanceParams.currentWhiteBalanceMode, getEventWhiteBalanceParams.currentColorTemperature.intValue(), -1, -1, -1));
            }
            // Requests a refresh of the WhiteBalance property with a callback whose four methods
            // are all empty, so the refresh result is not handled here.
            if (getEventWhiteBalanceParams.checkAvailability) {
                ClassNameUtil.trimTag("EVENT");
                this.mCamera.getCameraProperty().getProperty(EnumCameraProperty.WhiteBalance).updateValue(new IPropertyKeyCallback() {
                    @Override
                    public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
                    }

                    @Override
                    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
                    }

                    @Override
                    public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
                    }

                    @Override
                    public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
                    }
                });
            }
        }
        GetEventCameraFunctionResultParams getEventCameraFunctionResultParams = getEventV17Data.mCameraFunctionResult;
        // An empty result string is ignored; other strings go through
        // EnumChangeCameraFunctionResult.parse and are published without being stored.
        if (getEventCameraFunctionResultParams != null && Assertions2.isNotNull(getEventCameraFunctionResultParams.cameraFunctionResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!getEventCameraFunctionResultParams.cameraFunctionResult.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.CameraFunctionResult, EnumChangeCameraFunctionResult.parse(getEventCameraFunctionResultParams.cameraFunctionResult));
            }
        }
        GetEventTouchAFPositionParams getEventTouchAFPositionParams = getEventV17Data.mTouchAFPosition;
        // Accepted when no touch position is set, or when it is set and coordinates are present. A
        // set position with null coordinates is ignored.
        if (getEventTouchAFPositionParams != null && (!getEventTouchAFPositionParams.currentSet || Assertions2.isNotNull(getEventTouchAFPositionParams.currentTouchCoordinates))) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (getEventTouchAFPositionParams.currentTouchCoordinates != null) {
                int index = 0;
                while (true) {
                    double[] coordinates = getEventTouchAFPositionParams.currentTouchCoordinates;
                    if (index >= coordinates.length) {
                        break;
                    }
                    double coordinate = coordinates[index];
                    ClassNameUtil.trimTag("EVENT");
                    index++;
                }
            }
            // The result is built from currentSet and the constant 1 only; the coordinates do not
            // reach mEvent or the map.
            this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(getEventTouchAFPositionParams.currentSet, 1);
            linkedHashMap.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }
        GetEventFocusStatusParams getEventFocusStatusParams = getEventV17Data.mFocusStatus;
        // The parsed focus status is stored on mEvent and the same value is published.
        if (getEventFocusStatusParams != null && Assertions2.isNotNull(getEventFocusStatusParams.focusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mFocusStatus = EnumFocusStatus.parse(getEventFocusStatusParams.focusStatus);
            linkedHashMap.put(EnumWebApiEvent.FocusStatus, this.mEvent.mFocusStatus);
        }
        GetEventZoomSettingParams getEventZoomSettingParams = getEventV17Data.mZoomSetting;
        // Zoom setting follows the current-plus-candidates pattern, with empty current values
        // skipped.
        if (getEventZoomSettingParams != null && Assertions2.isNotNull(getEventZoomSettingParams.zoom) && Assertions2.isNotNull(getEventZoomSettingParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventZoomSettingParams.zoom, getEventZoomSettingParams.candidate);
            if (!getEventZoomSettingParams.zoom.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ZoomSetting, new ZoomSetting(getEventZoomSettingParams.zoom, getEventZoomSettingParams.candidate));
            }
        }
        GetEventStillQualityParams getEventStillQualityParams = getEventV17Data.mStillQuality;
        // Still quality follows the same pattern; the value is published, not stored.
        if (getEventStillQualityParams != null && Assertions2.isNotNull(getEventStillQualityParams.stillQuality) && Assertions2.isNotNull(getEventStillQualityParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventStillQualityParams.stillQuality, getEventStillQualityParams.candidate);
            if (!getEventStillQualityParams.stillQuality.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.StillQuality, new StillQuality(getEventStillQualityParams.stillQuality, getEventStillQualityParams.candidate));
            }
        }
        GetEventContShootingModeParams getEventContShootingModeParams = getEventV17Data.mContShootingMode;
        // Only the current mode is null-checked here; the candidate array is passed on as
        // received.
        if (getEventContShootingModeParams != null && Assertions2.isNotNull(getEventContShootingModeParams.contShootingMode)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventContShootingModeParams.contShootingMode, getEventContShootingModeParams.candidate);
            if (!getEventContShootingModeParams.contShootingMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ContShootingMode, new ContShootingMode(getEventContShootingModeParams.contShootingMode, getEventContShootingModeParams.candidate));
            }
        }
        GetEventContShootingSpeedParams getEventContShootingSpeedParams = getEventV17Data.mContShootingSpeed;
        // Continuous-shooting speed is handled like the mode above: only the current value is
        // checked before use.
        if (getEventContShootingSpeedParams != null && Assertions2.isNotNull(getEventContShootingSpeedParams.contShootingSpeed)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventContShootingSpeedParams.contShootingSpeed, getEventContShootingSpeedParams.candidate);
            if (!getEventContShootingSpeedParams.contShootingSpeed.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ContShootingSpeed, new ContShootingSpeed(getEventContShootingSpeedParams.contShootingSpeed, getEventContShootingSpeedParams.candidate));
            }
        }
        GetEventContShootingParams getEventContShootingParams = getEventV17Data.mContShooting;
        // The output array has one slot per entry. A null entry stops the scan with nothing
        // published. Each image pairs a thumbnail URL with a postview URL, and the array is
        // published only on a long poll.
        if (getEventContShootingParams != null && Assertions2.isNotNull(getEventContShootingParams.contShootingUrl)) {
            ContShootingImage[] contShootingImages = new ContShootingImage[getEventContShootingParams.contShootingUrl.length];
            int index = 0;
            while (true) {
                ContShootingUrlParams[] contShootingUrlParamsArr = getEventContShootingParams.contShootingUrl;
                if (index >= contShootingUrlParamsArr.length) {
                    ClassNameUtil.trimTag("EVENT");
                    if (this.mEvent.mLongPolling) {
                        linkedHashMap.put(EnumWebApiEvent.ContShootingUrl, contShootingImages);
                    }
                    break;
                }
                ContShootingUrlParams contShootingUrlParams = contShootingUrlParamsArr[index];
                if (!Assertions2.isNotNull(contShootingUrlParams)) {
                    break;
                }
                String thumbnailUrl = contShootingUrlParams.thumbnailUrl;
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                contShootingImages[index] = new ContShootingImage(contShootingUrlParams.thumbnailUrl, contShootingUrlParams.postviewUrl);
                index++;
            }
        }
        // The remaining fields go through helper methods in a fixed order, which also fixes their
        // order in the map. Helpers called without the map contribute no entries.
        parseFlipSetting(getEventV17Data.mFlipSetting, linkedHashMap);
        parseSceneSelection(getEventV17Data.mSceneSelection, linkedHashMap);
        parseIntervalTime(getEventV17Data.mIntervalTime, linkedHashMap);
        parseColorSetting(getEventV17Data.mColorSetting, linkedHashMap);
        parseMovieFileFormat(getEventV17Data.mMovieFileFormat, linkedHashMap);
        parseTimeCodePreset(getEventV17Data.mTimeCodePreset);
        parseUserBitPreset(getEventV17Data.mUserBitPreset);
        parseTimeCodeFormat(getEventV17Data.getTimeCodeFormat());
        parseTimeCodeRunMode(getEventV17Data.getTimeCodeRunMode());
        parseTimeCodeMakeMode(getEventV17Data.getTimeCodeMakeMode());
        parseUserBitTimeRec(getEventV17Data.getUserBitTimeRec());
        parseInfraredRemoteControl(getEventV17Data.getInfraredRemoteControl(), linkedHashMap);
        parseTvColorSystem(getEventV17Data.getTvColorSystem(), linkedHashMap);
        parseTrackingFocusStatus(getEventV17Data.getTrackingFocusStatus(), linkedHashMap);
        parseTrackingFocus(getEventV17Data.getTrackingFocus(), linkedHashMap);
        parseBatteryInfo(getEventV17Data.getBatteryInfo(), linkedHashMap);
        parseRecordingTime(getEventV17Data.getRecordingTime(), linkedHashMap);
        parseNumberOfShots(getEventV17Data.getNumberOfShots(), linkedHashMap);
        parseAutoPowerOff(getEventV17Data.getAutoPowerOff(), linkedHashMap);
        parseLoopRecTime(getEventV17Data.getLoopRecTime(), linkedHashMap);
        parseAudioRecording(getEventV17Data.getAudioRecording(), linkedHashMap);
        parseWindNoiseReduction(getEventV17Data.getWindNoiseReduction(), linkedHashMap);
        parseSilentShooting(getEventV17Data.getSilentShooting(), linkedHashMap);
        parseBulbCapturingTime(getEventV17Data.getBulbCapturingTime(), linkedHashMap);
        parseBulbShooting(getEventV17Data.getBulbShooting(), linkedHashMap);
        parseHighlightSceneFaceSetting(getEventV17Data.getHighlightSceneFaceSetting(), linkedHashMap);
        parseGpsStatus(getEventV17Data.getGpsStatus(), linkedHashMap);
        parseLampMode(getEventV17Data.getLampMode(), linkedHashMap);
        parseBeepVolume(getEventV17Data.getBeepVolume(), linkedHashMap);
        parseTemporarilyUnavailableApiList(getEventV17Data.getTemporarilyUnavailableApiList());
        parseZoomScale(getEventV17Data.getZoomScale());
        parseShootingFromPowerOff(getEventV17Data.getShootingFromPowerOff(), linkedHashMap);
        parseBluetoothRemotePowerMode(getEventV17Data.getBluetoothRemotePowerMode(), linkedHashMap);
        parseViewAngleMode(getEventV17Data.getViewAngleMode(), linkedHashMap);
        parseIntervalAutoExposure(getEventV17Data.getIntervalAutoExposure(), linkedHashMap);
        parseIntervalShots(getEventV17Data.getIntervalShots(), linkedHashMap);
        parseSuperSlowRecTiming(getEventV17Data.getSuperSlowRecTiming(), linkedHashMap);
        parseSuperSlowRecInfo(getEventV17Data.getSuperSlowRecInfo(), linkedHashMap);
        parseFocalPosition(getEventV17Data.getFocalPosition(), linkedHashMap);
        parseFocalPositionMarkerInfo(getEventV17Data.getFocalPositionMarkerInfo(), linkedHashMap);
        parseNearModeInPF(getEventV17Data.getNearModeInPF(), linkedHashMap);
        // The map is sent first, then AvailableApiList, ZoomInformation, CameraStatus and
        // ShootMode as separate notifications in that order. mEvent is already fully updated, so a
        // map listener can read the new status and shoot mode from it.
        if (this.mEvent != null) {
            this.mEvent.notifyWebApiEvent(linkedHashMap);
            if (availableApiListChanged) {
                WebApiEvent webApiEvent = this.mEvent;
                EnumWebApiEvent availableApiListEvent = EnumWebApiEvent.AvailableApiList;
                EnumSet<EnumWebApi> availableApiList = webApiEvent.mAvailableApiList;
                // The set is copied into an array, so the notification carries a snapshot rather
                // than the set that mEvent keeps.
                webApiEvent.notifyWebApiEvent(availableApiListEvent, availableApiList.toArray(new EnumWebApi[availableApiList.size()]));
            }
            if (zoomInformationChanged) {
                notifyZoomInformation();
            }
            if (cameraStatusChanged) {
                WebApiEvent webApiEvent = this.mEvent;
                // Sent only when the parsed status differed from the stored one, and carries both
                // the new and the previous status.
                webApiEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(webApiEvent.mCameraStatus, webApiEvent.mPreviousCameraStatus));
            }
            if (shootModeChanged) {
                WebApiEvent webApiEvent = this.mEvent;
                webApiEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, webApiEvent.mShootMode);
            }
        }
    }

    /**
     * Only the flip value is null-checked; an empty value adds no entry, and the candidates are
     * passed on as received.
     */
    public final void parseFlipSetting(GetEventFlipSettingParams getEventFlipSettingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventFlipSettingParams != null && Assertions2.isNotNull(getEventFlipSettingParams.flip)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventFlipSettingParams.flip, getEventFlipSettingParams.candidate);
            if (!getEventFlipSettingParams.flip.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FlipSetting, new FlipSetting(getEventFlipSettingParams.flip, getEventFlipSettingParams.candidate));
            }
        }
    }

    /**
     * Scene selection follows the same rule: a non-null, non-empty scene is published with its
     * candidates.
     */
    public final void parseSceneSelection(GetEventSceneSelectionParams getEventSceneSelectionParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventSceneSelectionParams != null && Assertions2.isNotNull(getEventSceneSelectionParams.scene)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventSceneSelectionParams.scene, getEventSceneSelectionParams.candidate);
            if (!getEventSceneSelectionParams.scene.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.SceneSelection, new SceneSelection(getEventSceneSelectionParams.scene, getEventSceneSelectionParams.candidate));
            }
        }
    }

    /**
     * The interval is kept as received, with no numeric conversion; an empty value adds no entry.
     */
    public final void parseIntervalTime(GetEventIntervalTimeParams getEventIntervalTimeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventIntervalTimeParams != null && Assertions2.isNotNull(getEventIntervalTimeParams.intervalTimeSec)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventIntervalTimeParams.intervalTimeSec, getEventIntervalTimeParams.candidate);
            if (!getEventIntervalTimeParams.intervalTimeSec.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.IntervalTime, new IntervalTime(getEventIntervalTimeParams.intervalTimeSec, getEventIntervalTimeParams.candidate));
            }
        }
    }

    /**
     * A non-null, non-empty color setting is published along with its candidate array.
     */
    public final void parseColorSetting(GetEventColorSettingParams getEventColorSettingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventColorSettingParams != null && Assertions2.isNotNull(getEventColorSettingParams.colorSetting)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate);
            if (!getEventColorSettingParams.colorSetting.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ColorSetting, new ColorSetting(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate));
            }
        }
    }

    /**
     * Movie file format follows the flip-setting rule of current value check plus empty-string
     * filter.
     */
    public final void parseMovieFileFormat(GetEventMovieFileFormatParams getEventMovieFileFormatParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventMovieFileFormatParams != null && Assertions2.isNotNull(getEventMovieFileFormatParams.movieFileFormat)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate);
            if (!getEventMovieFileFormatParams.movieFileFormat.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.MovieFileFormat, new MovieFileFormat(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate));
            }
        }
    }

    public static void parseTimeCodePreset(GetEventTimeCodePresetParams getEventTimeCodePresetParams) {
        if (getEventTimeCodePresetParams != null && Assertions2.isNotNull(getEventTimeCodePresetParams.timeCodePreset)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseUserBitPreset(GetEventUserBitPresetParams getEventUserBitPresetParams) {
        if (getEventUserBitPresetParams != null && Assertions2.isNotNull(getEventUserBitPresetParams.userBitPreset)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeFormat(GetEventTimeCodeFormatParams getEventTimeCodeFormatParams) {
        if (getEventTimeCodeFormatParams != null && Assertions2.isNotNull(getEventTimeCodeFormatParams.timeCodeFormat)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeRunMode(GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams) {
        if (getEventTimeCodeRunModeParams != null && Assertions2.isNotNull(getEventTimeCodeRunModeParams.timeCodeRunMode)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeMakeMode(GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams) {
        if (getEventTimeCodeMakeModeParams != null && Assertions2.isNotNull(getEventTimeCodeMakeModeParams.timeCodeMakeMode)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseUserBitTimeRec(GetEventUserBitTimeRecParams getEventUserBitTimeRecParams) {
        if (getEventUserBitTimeRecParams != null && Assertions2.isNotNull(getEventUserBitTimeRecParams.userBitTimeRec)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Infrared remote control follows the same rule as the other single-value settings: non-null,
     * non-empty current value.
     */
    public final void parseInfraredRemoteControl(GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventInfraredRemoteControlParams != null && Assertions2.isNotNull(getEventInfraredRemoteControlParams.infraredRemoteControl)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate);
            if (!getEventInfraredRemoteControlParams.infraredRemoteControl.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.InfraredRemoteControl, new InfraredRemoteControl(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate));
            }
        }
    }

    /**
     * TV color system is published only when non-empty, with its candidates passed unchanged.
     */
    public final void parseTvColorSystem(GetEventTvColorSystemParams getEventTvColorSystemParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventTvColorSystemParams != null && Assertions2.isNotNull(getEventTvColorSystemParams.tvColorSystem)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate);
            if (!getEventTvColorSystemParams.tvColorSystem.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.TvColorSystem, new TvColorSystem(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate));
            }
        }
    }

    /**
     * The parsed tracking-focus status is stored on mEvent before being published, as focus status
     * is in parse.
     */
    public final void parseTrackingFocusStatus(GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventTrackingFocusStatusParams != null && Assertions2.isNotNull(getEventTrackingFocusStatusParams.trackingFocusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(getEventTrackingFocusStatusParams.trackingFocusStatus);
            linkedHashMap.put(EnumWebApiEvent.TrackingFocusStatus, this.mEvent.mTrackingFocusStatus);
        }
    }

    /**
     * Tracking-focus setting is published as a TrackingFocusSetting when its value is non-empty.
     */
    public final void parseTrackingFocus(GetEventTrackingFocusParams getEventTrackingFocusParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventTrackingFocusParams != null && Assertions2.isNotNull(getEventTrackingFocusParams.trackingFocus)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate);
            if (!getEventTrackingFocusParams.trackingFocus.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.TrackingFocus, new TrackingFocusSetting(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate));
            }
        }
    }

    /**
     * Requires a non-empty battery array and an attached event. Each element is converted in order
     * into a new array of the same length, so index i of the output matches index i of the input.
     */
    public final void parseBatteryInfo(GetEventBatteryInfoParams getEventBatteryInfoParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventBatteryInfoParams != null && Assertions2.isNotNull(getEventBatteryInfoParams.batteryInfo) && getEventBatteryInfoParams.batteryInfo.length != 0 && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            BatteryInfo[] batteryInfoArr = new BatteryInfo[getEventBatteryInfoParams.batteryInfo.length];
            for (int i = 0; i < getEventBatteryInfoParams.batteryInfo.length; i++) {
                BatteryInfoParams batteryInfoParams = getEventBatteryInfoParams.batteryInfo[i];
                String batteryID = batteryInfoParams.batteryID;
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                batteryInfoArr[i] = new BatteryInfo(batteryInfoParams.batteryID, batteryInfoParams.status, batteryInfoParams.additionalStatus, batteryInfoParams.levelNumer, batteryInfoParams.levelDenom);
            }
            // The complete new array is assigned under this object's monitor, so any code that
            // reads the field under the same monitor never sees a half-filled array.
            synchronized (this) {
                this.mEvent.mBatteryInfos = batteryInfoArr;
            }
            linkedHashMap.put(EnumWebApiEvent.BatteryInfo, batteryInfoArr);
        }
    }

    /**
     * The recording time is published as the object received, with no range or sign check.
     */
    public static void parseRecordingTime(GetEventRecordingTimeParams getEventRecordingTimeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventRecordingTimeParams != null && Assertions2.isNotNull(getEventRecordingTimeParams.recordingTime)) {
            ClassNameUtil.trimTag("EVENT");
            linkedHashMap.put(EnumWebApiEvent.RecordingTime, getEventRecordingTimeParams.recordingTime);
        }
    }

    /**
     * The shot count is published as received, like the recording time.
     */
    public static void parseNumberOfShots(GetEventNumberOfShotsParams getEventNumberOfShotsParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventNumberOfShotsParams != null && Assertions2.isNotNull(getEventNumberOfShotsParams.numberOfShots)) {
            ClassNameUtil.trimTag("EVENT");
            linkedHashMap.put(EnumWebApiEvent.NumberOfShots, getEventNumberOfShotsParams.numberOfShots);
        }
    }

    /**
     * Published for any value, including -1, unlike the self-timer rule; the current value is
     * unboxed and passed with its candidates.
     */
    public final void parseAutoPowerOff(GetEventAutoPowerOffParams getEventAutoPowerOffParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventAutoPowerOffParams != null && Assertions2.isNotNull(getEventAutoPowerOffParams.autoPowerOff)) {
            ClassNameUtil.trimTag("EVENT");
            getEventAutoPowerOffParams.autoPowerOff.intValue();
            for (int autoPowerOffCandidate : getEventAutoPowerOffParams.candidate) {
                ClassNameUtil.trimTag("EVENT");
            }
            linkedHashMap.put(EnumWebApiEvent.AutoPowerOff, new AutoPowerOff(getEventAutoPowerOffParams.autoPowerOff.intValue(), getEventAutoPowerOffParams.candidate));
        }
    }

    /**
     * From this setting on, an empty current value is still published, since these helpers have no
     * empty-string filter.
     */
    public final void parseLoopRecTime(GetEventLoopRecTimeParams getEventLoopRecTimeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventLoopRecTimeParams != null && Assertions2.isNotNull(getEventLoopRecTimeParams.loopRecTime)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.LoopRecTime, new LoopRecTime(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate));
        }
    }

    /**
     * Audio recording is published whenever its value is non-null, even when that value is empty.
     */
    public final void parseAudioRecording(GetEventAudioRecordingParams getEventAudioRecordingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventAudioRecordingParams != null && Assertions2.isNotNull(getEventAudioRecordingParams.audioRecording)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.AudioRecording, new AudioRecording(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate));
        }
    }

    /**
     * Published under the WindowNoiseReduction key exactly as that constant is named in
     * EnumWebApiEvent.
     */
    public final void parseWindNoiseReduction(GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventWindNoiseReductionParams != null && Assertions2.isNotNull(getEventWindNoiseReductionParams.windNoiseReduction)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.WindowNoiseReduction, new WindNoiseReduction(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate));
        }
    }

    /**
     * Silent shooting requires non-null candidates as well as a non-empty value before an entry is
     * added.
     */
    public final void parseSilentShooting(GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventSilentShootingSettingParams != null && Assertions2.isNotNull(getEventSilentShootingSettingParams.silentShooting) && Assertions2.isNotNull(getEventSilentShootingSettingParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate);
            if (!getEventSilentShootingSettingParams.silentShooting.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.SilentShooting, new SilentShooting(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate));
            }
        }
    }

    /**
     * The bulb capturing time is passed through unchanged to the map.
     */
    public static void parseBulbCapturingTime(GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventBulbCapturingTimeParams != null && Assertions2.isNotNull(getEventBulbCapturingTimeParams.bulbCapturingTime)) {
            ClassNameUtil.trimTag("EVENT");
            linkedHashMap.put(EnumWebApiEvent.BulbCapturingTime, getEventBulbCapturingTimeParams.bulbCapturingTime);
        }
    }

    /**
     * Every URL entry must be non-null, or the method returns with nothing published. On a long
     * poll the last entry's postview URL is put under PictureUrl, replacing any take-picture URL
     * already in the map.
     */
    public final void parseBulbShooting(GetEventBulbShootingParams getEventBulbShootingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventBulbShootingParams != null && Assertions2.isNotNull(getEventBulbShootingParams.bulbShootingUrl) && getEventBulbShootingParams.bulbShootingUrl.length != 0) {
            ClassNameUtil.trimTag("EVENT");
            int i = 0;
            while (i < getEventBulbShootingParams.bulbShootingUrl.length) {
                if (Assertions2.isNotNull(getEventBulbShootingParams.bulbShootingUrl[i])) {
                    Objects.toString(getEventBulbShootingParams.bulbShootingUrl[i]);
                    ClassNameUtil.trimTag("EVENT");
                    i++;
                } else {
                    return;
                }
            }
            // Example: three bulb entries on a long poll publish the third entry's postview URL;
            // on a short poll nothing is published.
            if (this.mEvent.mLongPolling) {
                BulbShootingUrlParams[] bulbShootingUrlParamsArr = getEventBulbShootingParams.bulbShootingUrl;
                linkedHashMap.put(EnumWebApiEvent.PictureUrl, bulbShootingUrlParamsArr[bulbShootingUrlParamsArr.length - 1].postviewUrl);
            }
        }
    }

    /**
     * Highlight scene face setting is published for any non-null value, together with its
     * candidates.
     */
    public final void parseHighlightSceneFaceSetting(GetEventHighlightSceneFaceSettingParams getEventHighlightSceneFaceSettingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventHighlightSceneFaceSettingParams != null && Assertions2.isNotNull(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting, getEventHighlightSceneFaceSettingParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.HighlightSceneFaceSetting, new HighlightSceneFaceSetting(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting, getEventHighlightSceneFaceSettingParams.candidate));
        }
    }

    /**
     * The GPS status string goes through EnumGpsStatus.parse and is published without being stored
     * on mEvent.
     */
    public static void parseGpsStatus(GetEventGpsStatusParams getEventGpsStatusParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventGpsStatusParams != null && Assertions2.isNotNull(getEventGpsStatusParams.gpsStatus)) {
            ClassNameUtil.trimTag("EVENT");
            linkedHashMap.put(EnumWebApiEvent.GpsStatus, EnumGpsStatus.parse(getEventGpsStatusParams.gpsStatus));
        }
    }

    /**
     * Lamp mode is published for any non-null value, including an empty one.
     */
    public final void parseLampMode(GetEventLampModeParams getEventLampModeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventLampModeParams != null && Assertions2.isNotNull(getEventLampModeParams.lampMode)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventLampModeParams.lampMode, getEventLampModeParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.LampMode, new LampMode(getEventLampModeParams.lampMode, getEventLampModeParams.candidate));
        }
    }

    /**
     * Beep volume is published whenever its value is non-null, paired with its candidates.
     */
    public final void parseBeepVolume(GetEventBeepVolumeParams getEventBeepVolumeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventBeepVolumeParams != null && Assertions2.isNotNull(getEventBeepVolumeParams.beepVolume)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventBeepVolumeParams.beepVolume, getEventBeepVolumeParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.BeepVolume, new BeepVolume(getEventBeepVolumeParams.beepVolume, getEventBeepVolumeParams.candidate));
        }
    }

    public static void parseTemporarilyUnavailableApiList(GetEventTemporarilyUnavailableApiListParams getEventTemporarilyUnavailableApiListParams) {
        if (getEventTemporarilyUnavailableApiListParams != null && Assertions2.isNotNull(getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList) && getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList.length != 0) {
            ClassNameUtil.trimTag("EVENT");
            for (int i = 0; i < getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList.length; i++) {
                TemporarilyUnavailableApiParams[] temporarilyUnavailableApiList = getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList;
                if (!Assertions2.isNotNull(temporarilyUnavailableApiList[i])) {
                    return;
                }
                String name = temporarilyUnavailableApiList[i].name;
                ClassNameUtil.trimTag("EVENT");
                String reason = temporarilyUnavailableApiList[i].reason;
                ClassNameUtil.trimTag("EVENT");
            }
        }
    }

    public static void parseZoomScale(GetEventZoomScaleParams getEventZoomScaleParams) {
        if (getEventZoomScaleParams != null && Assertions2.isNotNull(getEventZoomScaleParams.zoomScale)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Shooting from power-off is published for any non-null value, alongside its candidates.
     */
    public final void parseShootingFromPowerOff(GetEventShootingFromPowerOffParams getEventShootingFromPowerOffParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventShootingFromPowerOffParams != null && Assertions2.isNotNull(getEventShootingFromPowerOffParams.shootingFromPowerOff)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventShootingFromPowerOffParams.shootingFromPowerOff, getEventShootingFromPowerOffParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.ShootingFromPowerOff, new ShootingFromPowerOff(getEventShootingFromPowerOffParams.shootingFromPowerOff, getEventShootingFromPowerOffParams.candidate));
        }
    }

    /**
     * Bluetooth remote power mode follows the same non-null-only rule.
     */
    public final void parseBluetoothRemotePowerMode(GetEventBluetoothRemotePowerModeParams getEventBluetoothRemotePowerModeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventBluetoothRemotePowerModeParams != null && Assertions2.isNotNull(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode, getEventBluetoothRemotePowerModeParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.BluetoothRemotePowerMode, new BluetoothRemotePowerMode(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode, getEventBluetoothRemotePowerModeParams.candidate));
        }
    }

    /**
     * View angle mode is published whenever non-null, with no empty-value filter.
     */
    public final void parseViewAngleMode(GetEventViewAngleModeParams getEventViewAngleModeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventViewAngleModeParams != null && Assertions2.isNotNull(getEventViewAngleModeParams.viewAngleMode)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventViewAngleModeParams.viewAngleMode, getEventViewAngleModeParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.ViewAngleMode, new ViewAngleMode(getEventViewAngleModeParams.viewAngleMode, getEventViewAngleModeParams.candidate));
        }
    }

    /**
     * Interval auto exposure is published for any non-null value, together with its candidates.
     */
    public final void parseIntervalAutoExposure(GetEventIntervalAutoExposureParams getEventIntervalAutoExposureParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventIntervalAutoExposureParams != null && Assertions2.isNotNull(getEventIntervalAutoExposureParams.intervalAutoExposure)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventIntervalAutoExposureParams.intervalAutoExposure, getEventIntervalAutoExposureParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.IntervalAutoExposure, new IntervalAutoExposure(getEventIntervalAutoExposureParams.intervalAutoExposure, getEventIntervalAutoExposureParams.candidate));
        }
    }

    /**
     * Interval shots are published whenever non-null, paired with the candidate array.
     */
    public final void parseIntervalShots(GetEventIntervalShotsParams getEventIntervalShotsParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventIntervalShotsParams != null && Assertions2.isNotNull(getEventIntervalShotsParams.intervalShots)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventIntervalShotsParams.intervalShots, getEventIntervalShotsParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.IntervalShots, new IntervalShots(getEventIntervalShotsParams.intervalShots, getEventIntervalShotsParams.candidate));
        }
    }

    /**
     * Only the block itself is null-checked; the parsed timing is stored on mEvent, and a separate
     * wrapper holding the raw value and candidates is published.
     */
    public final void parseSuperSlowRecTiming(GetEventSuperSlowRecTimingParams getEventSuperSlowRecTimingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventSuperSlowRecTimingParams != null) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventSuperSlowRecTimingParams.superSlowRecTiming, getEventSuperSlowRecTimingParams.candidate);
            this.mEvent.mSuperSlowRecTiming = EnumSuperSlowRecTiming.parse(getEventSuperSlowRecTimingParams.superSlowRecTiming);
            linkedHashMap.put(EnumWebApiEvent.SuperSlowRecTiming, new SuperSlowRecTiming(getEventSuperSlowRecTimingParams.superSlowRecTiming, getEventSuperSlowRecTimingParams.candidate));
        }
    }

    /**
     * Progress is published only when the SuperSlowRecInfo built from numerator and denominator
     * reports itself valid through isValid.
     */
    public static void parseSuperSlowRecInfo(GetEventSuperSlowRecInfoParams getEventSuperSlowRecInfoParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventSuperSlowRecInfoParams != null && Assertions2.isNotNull(getEventSuperSlowRecInfoParams.progress)) {
            Integer numer = getEventSuperSlowRecInfoParams.progress.numer;
            ClassNameUtil.trimTag("EVENT");
            SuperSlowRecInfo superSlowRecInfo = new SuperSlowRecInfo(getEventSuperSlowRecInfoParams.progress.numer, getEventSuperSlowRecInfoParams.progress.denom);
            if (superSlowRecInfo.isValid()) {
                linkedHashMap.put(EnumWebApiEvent.SuperSlowRecInfo, superSlowRecInfo);
            }
        }
    }

    /**
     * Requires the candidate range to be non-null; the current position and its min and max bounds
     * are unboxed, stored on mEvent and published.
     */
    public final void parseFocalPosition(GetEventFocalPositionParams getEventFocalPositionParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventFocalPositionParams != null && Assertions2.isNotNull(getEventFocalPositionParams.candidate)) {
            this.mEvent.mFocalPosition = new FocalPosition(getEventFocalPositionParams.currentFocalPosition.intValue(), getEventFocalPositionParams.candidate.min.intValue(), getEventFocalPositionParams.candidate.max.intValue());
            Objects.toString(this.mEvent.mFocalPosition);
            ClassNameUtil.trimTag("EVENT");
            linkedHashMap.put(EnumWebApiEvent.FocalPosition, this.mEvent.mFocalPosition);
        }
    }

    /**
     * The marker list is replaced with a new list on each accepted reply, and markers failing
     * isValid are dropped. Example: three candidates with one invalid give a two-element list. The
     * list is published even when it is empty.
     */
    public final void parseFocalPositionMarkerInfo(GetEventFocalPositionMarkerInfoParams getEventFocalPositionMarkerInfoParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventFocalPositionMarkerInfoParams != null && Assertions2.isNotNull(getEventFocalPositionMarkerInfoParams.unit) && Assertions2.isNotNull(getEventFocalPositionMarkerInfoParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mMarkerInfos = new ArrayList<>();
            for (FocalPositionMarkerInfoCandidateParams focalPositionMarkerInfoCandidateParams : getEventFocalPositionMarkerInfoParams.candidate) {
                FocalPositionMarkerInfo focalPositionMarkerInfo = new FocalPositionMarkerInfo(focalPositionMarkerInfoCandidateParams.positionNumer, focalPositionMarkerInfoCandidateParams.positionDenom, getEventFocalPositionMarkerInfoParams.unit, focalPositionMarkerInfoCandidateParams.label);
                if (focalPositionMarkerInfo.isValid()) {
                    this.mEvent.mMarkerInfos.add(focalPositionMarkerInfo);
                }
            }
            // The map holds the same list object that is stored on mEvent, not a copy.
            linkedHashMap.put(EnumWebApiEvent.FocalPositionMarkerInfo, this.mEvent.mMarkerInfos);
        }
    }

    /**
     * Near mode in PF requires both value and candidates to be non-null, but an empty value is
     * still published.
     */
    public final void parseNearModeInPF(GetEventNearModeInPFParams getEventNearModeInPFParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventNearModeInPFParams != null && Assertions2.isNotNull(getEventNearModeInPFParams.nearModeInPF) && Assertions2.isNotNull(getEventNearModeInPFParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventNearModeInPFParams.nearModeInPF, getEventNearModeInPFParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.NearModeInPF, new NearModeInPF(getEventNearModeInPFParams.nearModeInPF, getEventNearModeInPFParams.candidate));
        }
    }

    /**
     * Visits each candidate in order and compares it with current; it returns nothing and changes
     * no field. The for-each reads candidates directly, so callers must pass a non-null array.
     */
    public final void AdbLogDebug(String current, String[] candidates) {
        for (String candidate : candidates) {
            current.equals(candidate);
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Publishes the zoom position stored by the last reply that carried zoom information, boxed as
     * an Integer; parse calls it only when that information was present.
     */
    public final void notifyZoomInformation() {
        WebApiEvent webApiEvent = this.mEvent;
        webApiEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, Integer.valueOf(webApiEvent.mZoomPosition));
    }
}
