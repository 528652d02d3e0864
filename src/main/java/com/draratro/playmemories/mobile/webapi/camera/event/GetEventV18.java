/*
 * Runs the version 1.8 camera event polling loop and turns each reply into state on a shared
 * WebApiEvent plus listener notifications. start attaches the event, seeds it from cached getEvent
 * data in the device description when present, and begins polling through invoke, which sends one
 * getEvent request at a time to ConcreteGetEventCallback. A successful reply is wrapped in
 * GetEventV18Data and passed to parse, which stores some values on the event, collects changed
 * values in an ordered map, and then notifies the map followed by separate available-API, zoom,
 * camera-status and shoot-mode events. The first time startRecMode appears as available, the
 * StartRecMode operation runs before polling resumes in operationExecuted. Timeouts simply poll
 * again, while other error codes are posted to the UI thread.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.WirelessFlashSetting;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.BulbShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.FocalPositionMarkerInfoCandidateParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingVideoFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.TemporarilyUnavailableApiParams;
import com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback;
import com.dalbelia.basemodule.utils.LogUtils;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Serves as the event method and as the callback target for the StartRecMode one-shot operation:
 * operationExecuted and executionFailed receive its outcome. The four property callbacks call
 * Assertions2.notImplemented, because the property refreshes started in parse pass their own
 * anonymous callbacks instead of this instance.
 */
public final class GetEventV18 extends AbstractEventMethod {
    /**
     * Event state shared by start, parse, invoke and both poll callbacks. It stays null until
     * start assigns it. The poll callbacks and operationExecuted return early while it is null, so
     * a null value stops the loop at the next reply instead of issuing another request.
     */
    public WebApiEvent mEvent;
    /**
     * Set by every invoke call and never reset. operationExecuted reuses it as the long-polling
     * flag. When start requests StartRecMode before any poll has run, it is still false and the
     * next poll is short. When a reply triggered StartRecMode, a poll had already run, so polling
     * resumes in long mode.
     */
    public boolean mGetEventFalseCalled;
    /**
     * Keeps StartRecMode to at most one request per instance. start and returnCb both set it
     * before executing the operation, and nothing here clears it.
     */
    public boolean mStartRecModeCalled;
    /**
     * Camera whose property table parse consults for the StillSize, WhiteBalance and
     * ColorTemperature properties.
     */
    public BaseCamera mCamera;
    /**
     * One callback object shared by every getEvent request issued from invoke. It holds no state
     * of its own and reads everything through the outer instance.
     */
    public ConcreteGetEventCallback mGetEventV18Callback = new ConcreteGetEventCallback();

    /**
     * Receives each getEvent reply: returnCb handles a successful response and handleStatus
     * handles an error status. Both schedule the next poll through invoke, except when the event
     * is null, when StartRecMode is being requested, when AlreadyRunningPollingApi is reported, or
     * when a non-timeout error is posted to the UI thread.
     */
    public class ConcreteGetEventCallback implements GetEventCallback {
        public ConcreteGetEventCallback() {
        }

        /**
         * Takes one parameter per event field of the reply, in the order GetEventV18Data's
         * constructor expects. The steps run in a fixed order: reset the error code, parse and
         * notify, possibly divert to StartRecMode, report setup once, then poll again.
         */
        @Override
        public final void returnCb(GetEventAvailableApiListParams getEventAvailableApiListParams, GetEventCameraStatusParams getEventCameraStatusParams, GetEventZoomInformationParams getEventZoomInformationParams, GetEventLiveviewStatusParams getEventLiveviewStatusParams, GetEventLiveviewOrientationParams getEventLiveviewOrientationParams, GetEventTakePictureParams[] getEventTakePictureParamsArr, GetEventContinuousErrorParams[] getEventContinuousErrorParamsArr, GetEventTriggeredErrorParams getEventTriggeredErrorParams, GetEventSceneRecognitionParams getEventSceneRecognitionParams, GetEventFormatStatusParams getEventFormatStatusParams, GetEventStorageInformationParams[] getEventStorageInformationParamsArr, GetEventBeepModeParams getEventBeepModeParams, GetEventCameraFunctionParams getEventCameraFunctionParams, GetEventMovieQualityParams getEventMovieQualityParams, GetEventStillSizeParams getEventStillSizeParams, GetEventCameraFunctionResultParams getEventCameraFunctionResultParams, GetEventSteadyModeParams getEventSteadyModeParams, GetEventViewAngleParams getEventViewAngleParams, GetEventExposureModeParams getEventExposureModeParams, GetEventPostviewImageSizeParams getEventPostviewImageSizeParams, GetEventSelfTimerParams getEventSelfTimerParams, GetEventShootModeParams getEventShootModeParams, GetEventAELockParams getEventAELockParams, GetEventBracketShootModeParams getEventBracketShootModeParams, GetEventCreativeStyleParams getEventCreativeStyleParams, GetEventExposureCompensationParams getEventExposureCompensationParams, GetEventFlashModeParams getEventFlashModeParams, GetEventFNumberParams getEventFNumberParams, GetEventFocusModeParams getEventFocusModeParams, GetEventIsoSpeedRateParams getEventIsoSpeedRateParams, GetEventPictureEffectParams getEventPictureEffectParams, GetEventProgramShiftParams getEventProgramShiftParams, GetEventShutterSpeedParams getEventShutterSpeedParams, GetEventWhiteBalanceParams getEventWhiteBalanceParams, GetEventTouchAFPositionParams getEventTouchAFPositionParams, GetEventFocusStatusParams getEventFocusStatusParams, GetEventZoomSettingParams getEventZoomSettingParams, GetEventStillQualityParams getEventStillQualityParams, GetEventContShootingModeParams getEventContShootingModeParams, GetEventContShootingSpeedParams getEventContShootingSpeedParams, GetEventContShootingParams getEventContShootingParams, GetEventFlipSettingParams getEventFlipSettingParams, GetEventSceneSelectionParams getEventSceneSelectionParams, GetEventIntervalTimeParams getEventIntervalTimeParams, GetEventColorSettingParams getEventColorSettingParams, GetEventMovieFileFormatParams getEventMovieFileFormatParams, GetEventTimeCodePresetParams getEventTimeCodePresetParams, GetEventUserBitPresetParams getEventUserBitPresetParams, GetEventTimeCodeFormatParams getEventTimeCodeFormatParams, GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams, GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams, GetEventUserBitTimeRecParams getEventUserBitTimeRecParams, GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, GetEventTvColorSystemParams getEventTvColorSystemParams, GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, GetEventTrackingFocusParams getEventTrackingFocusParams, GetEventBatteryInfoParams getEventBatteryInfoParams, GetEventRecordingTimeParams getEventRecordingTimeParams, GetEventNumberOfShotsParams getEventNumberOfShotsParams, GetEventAutoPowerOffParams getEventAutoPowerOffParams, GetEventLoopRecTimeParams getEventLoopRecTimeParams, GetEventAudioRecordingParams getEventAudioRecordingParams, GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, GetEventBulbShootingParams getEventBulbShootingParams, GetEventHighlightSceneFaceSettingParams getEventHighlightSceneFaceSettingParams, GetEventIntervalShotsParams getEventIntervalShotsParams, GetEventIntervalAutoExposureParams getEventIntervalAutoExposureParams, GetEventViewAngleModeParams getEventViewAngleModeParams, GetEventBluetoothRemotePowerModeParams getEventBluetoothRemotePowerModeParams, GetEventShootingFromPowerOffParams getEventShootingFromPowerOffParams, GetEventZoomScaleParams getEventZoomScaleParams, GetEventTemporarilyUnavailableApiListParams getEventTemporarilyUnavailableApiListParams, GetEventBeepVolumeParams getEventBeepVolumeParams, GetEventLampModeParams getEventLampModeParams, GetEventGpsStatusParams getEventGpsStatusParams, GetEventSuperSlowRecTimingParams getEventSuperSlowRecTimingParams, GetEventSuperSlowRecInfoParams getEventSuperSlowRecInfoParams, GetEventFocalPositionParams getEventFocalPositionParams, GetEventFocalPositionMarkerInfoParams getEventFocalPositionMarkerInfoParams, GetEventNearModeInPFParams getEventNearModeInPFParams, GetEventWirelessFlashSettingParams getEventWirelessFlashSettingParams, GetEventRecordingVideoFormatParams getEventRecordingVideoFormatParams) {
            // A reply that arrives while no event is attached is dropped, and no further poll is
            // issued from it.
            if (GetEventV18.this.mEvent == null) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // Reset to OK before parsing, so an error code stored by an earlier handleStatus does
            // not stay on the event once a normal reply comes back.
            GetEventV18.this.mEvent.mErrorCode = EnumErrorCode.OK;
            // All fields go through parse in one pass, so listeners receive this reply's changes
            // before the setup-succeeded notification further down.
            GetEventV18.this.parse(new GetEventV18Data(getEventAvailableApiListParams, getEventCameraStatusParams, getEventZoomInformationParams, getEventLiveviewStatusParams, getEventLiveviewOrientationParams, getEventTakePictureParamsArr, getEventContinuousErrorParamsArr, getEventTriggeredErrorParams, getEventSceneRecognitionParams, getEventFormatStatusParams, getEventStorageInformationParamsArr, getEventBeepModeParams, getEventCameraFunctionParams, getEventMovieQualityParams, getEventStillSizeParams, getEventCameraFunctionResultParams, getEventSteadyModeParams, getEventViewAngleParams, getEventExposureModeParams, getEventPostviewImageSizeParams, getEventSelfTimerParams, getEventShootModeParams, getEventAELockParams, getEventBracketShootModeParams, getEventCreativeStyleParams, getEventExposureCompensationParams, getEventFlashModeParams, getEventFNumberParams, getEventFocusModeParams, getEventIsoSpeedRateParams, getEventPictureEffectParams, getEventProgramShiftParams, getEventShutterSpeedParams, getEventWhiteBalanceParams, getEventTouchAFPositionParams, getEventFocusStatusParams, getEventZoomSettingParams, getEventStillQualityParams, getEventContShootingModeParams, getEventContShootingSpeedParams, getEventContShootingParams, getEventFlipSettingParams, getEventSceneSelectionParams, getEventIntervalTimeParams, getEventColorSettingParams, getEventMovieFileFormatParams, getEventTimeCodePresetParams, getEventUserBitPresetParams, getEventTimeCodeFormatParams, getEventTimeCodeRunModeParams, getEventTimeCodeMakeModeParams, getEventUserBitTimeRecParams, getEventInfraredRemoteControlParams, getEventTvColorSystemParams, getEventTrackingFocusStatusParams, getEventTrackingFocusParams, getEventBatteryInfoParams, getEventRecordingTimeParams, getEventNumberOfShotsParams, getEventAutoPowerOffParams, getEventLoopRecTimeParams, getEventAudioRecordingParams, getEventWindNoiseReductionParams, getEventSilentShootingSettingParams, getEventBulbCapturingTimeParams, getEventBulbShootingParams, getEventHighlightSceneFaceSettingParams, getEventIntervalShotsParams, getEventIntervalAutoExposureParams, getEventViewAngleModeParams, getEventBluetoothRemotePowerModeParams, getEventShootingFromPowerOffParams, getEventZoomScaleParams, getEventTemporarilyUnavailableApiListParams, getEventBeepVolumeParams, getEventLampModeParams, getEventGpsStatusParams, getEventSuperSlowRecTimingParams, getEventSuperSlowRecInfoParams, getEventFocalPositionParams, getEventFocalPositionMarkerInfoParams, getEventNearModeInPFParams, getEventWirelessFlashSettingParams));
            // The available API list just parsed decides this branch. The first reply that lists
            // startRecMode triggers the operation, and later replies skip it because the flag
            // stays true.
            if (GetEventV18.this.mEvent.isAvailable(EnumWebApi.startRecMode) && !GetEventV18.this.mStartRecModeCalled) {
                GetEventV18 getEventV18 = GetEventV18.this;
                getEventV18.mStartRecModeCalled = true;
                // No poll is issued here. operationExecuted sends the next poll when the operation
                // completes, while executionFailed only reports the setup failure.
                EnumCameraOneShotOperation.StartRecMode.execute(getEventV18);
                return;
            }
            WebApiEvent webApiEvent = GetEventV18.this.mEvent;
            // mStarted makes setupSucceeded fire only once. The first reply that does not divert
            // to StartRecMode sets it, and later replies find it already true.
            if (!webApiEvent.mStarted) {
                webApiEvent.mStarted = true;
                webApiEvent.setupSucceeded();
            }
            GetEventV18 getEventV18 = GetEventV18.this;
            // Read again after the notifications above instead of reusing the earlier local, and
            // null-checked before the next poll is sent.
            WebApiEvent currentEvent = getEventV18.mEvent;
            if (currentEvent == null) {
                return;
            }
            // A pending restart is consumed here: the flag is cleared and one short poll,
            // invoke(false), is sent. The reply to that poll finds the flag false and goes back to
            // long polling with invoke(true).
            if (currentEvent.mRestart) {
                currentEvent.mRestart = false;
                getEventV18.invoke(false);
                return;
            }
            getEventV18.invoke(true);
        }

        /**
         * Maps the numeric status to EnumErrorCode and stores it on the event. Timeout and
         * ResponseTimeout count as an empty round and re-poll with the same restart rule as
         * returnCb. AlreadyRunningPollingApi returns with nothing further. Any other code is
         * reported on the UI thread, and this callback sends no further poll.
         */
        @Override
        public final void handleStatus(int code, String message) {
            // Without an attached event, the status is ignored and no poll follows.
            if (GetEventV18.this.mEvent == null) {
                return;
            }
            // The stored code stays on the event until the next successful reply resets it to OK
            // in returnCb.
            GetEventV18.this.mEvent.mErrorCode = EnumErrorCode.valueOf(code);
            EnumErrorCode errorCode = GetEventV18.this.mEvent.mErrorCode;
            if (errorCode != EnumErrorCode.Timeout && errorCode != EnumErrorCode.ResponseTimeout) {
                // This code returns without posting an error or issuing a poll.
                if (errorCode == EnumErrorCode.AlreadyRunningPollingApi) {
                    return;
                }
                GetEventV18.this.mEvent.mErrorCode.toString();
                // Captured in a final local so the Runnable reports the code from this status,
                // even if a later reply changes mErrorCode before the UI thread runs it.
                final EnumErrorCode occurredErrorCode = GetEventV18.this.mEvent.mErrorCode;
                // errorOccurred is delivered on the UI thread. The Runnable checks mEvent again
                // because the event may be detached between posting and running.
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        WebApiEvent webApiEvent = GetEventV18.this.mEvent;
                        if (webApiEvent == null) {
                            return;
                        }
                        // Marking the event started before reporting the error means a later
                        // successful reply will not call setupSucceeded for this event.
                        webApiEvent.mStarted = true;
                        webApiEvent.errorOccurred(occurredErrorCode);
                    }
                });
                return;
            }
            // Timeout path: the poll timed out with nothing to report, so polling continues as it
            // would after a successful reply, including the one-off short poll when mRestart is
            // set.
            ClassNameUtil.trimTag("WEBAPI");
            GetEventV18 getEventV18 = GetEventV18.this;
            WebApiEvent webApiEvent = getEventV18.mEvent;
            if (webApiEvent == null) {
                return;
            }
            // Same restart handling as in returnCb: clear the flag, then send one short poll
            // before long polling resumes.
            if (webApiEvent.mRestart) {
                webApiEvent.mRestart = false;
                getEventV18.invoke(false);
                return;
            }
            getEventV18.invoke(true);
        }
    }

    /**
     * Keeps the camera used for property lookups in parse. mEvent stays null until start is
     * called, so no polling happens before then.
     */
    public GetEventV18(BaseCamera baseCamera) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
        this.mCamera = baseCamera;
    }

    /**
     * Walks the candidate list of a setting and compares each entry with the current value. It
     * changes no state, and parse does not depend on its outcome. The candidates array must be
     * non-null, because the for-each loop dereferences it.
     */
    public final void AdbLogDebug(String current, String[] candidates) {
        for (String candidate : candidates) {
            current.equals(candidate);
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Puts the raw bulbCapturingTime value into the map unchanged when both the params object and
     * the value are present; otherwise the map is left as it is.
     */
    public static void parseBulbCapturingTime(GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, LinkedHashMap linkedHashMap) {
        if (getEventBulbCapturingTimeParams != null && Assertions2.isNotNull(getEventBulbCapturingTimeParams.bulbCapturingTime)) {
            ClassNameUtil.trimTag("EVENT");
            linkedHashMap.put(EnumWebApiEvent.BulbCapturingTime, getEventBulbCapturingTimeParams.bulbCapturingTime);
        }
    }

    /**
     * Converts the GPS status string with EnumGpsStatus.parse before storing it under GpsStatus. A
     * missing params object or value leaves the map untouched.
     */
    public static void parseGpsStatus(GetEventGpsStatusParams getEventGpsStatusParams, LinkedHashMap linkedHashMap) {
        if (getEventGpsStatusParams == null || !Assertions2.isNotNull(getEventGpsStatusParams.gpsStatus)) {
            return;
        }
        ClassNameUtil.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.GpsStatus, EnumGpsStatus.parse(getEventGpsStatusParams.gpsStatus));
    }

    /**
     * Stores the numberOfShots value as received under NumberOfShots, and only when it is present.
     */
    public static void parseNumberOfShots(GetEventNumberOfShotsParams getEventNumberOfShotsParams, LinkedHashMap linkedHashMap) {
        if (getEventNumberOfShotsParams != null && Assertions2.isNotNull(getEventNumberOfShotsParams.numberOfShots)) {
            ClassNameUtil.trimTag("EVENT");
            linkedHashMap.put(EnumWebApiEvent.NumberOfShots, getEventNumberOfShotsParams.numberOfShots);
        }
    }

    /**
     * Stores the recordingTime value as received under RecordingTime, and only when it is present.
     */
    public static void parseRecordingTime(GetEventRecordingTimeParams getEventRecordingTimeParams, LinkedHashMap linkedHashMap) {
        if (getEventRecordingTimeParams != null && Assertions2.isNotNull(getEventRecordingTimeParams.recordingTime)) {
            ClassNameUtil.trimTag("EVENT");
            linkedHashMap.put(EnumWebApiEvent.RecordingTime, getEventRecordingTimeParams.recordingTime);
        }
    }

    /**
     * Builds a SuperSlowRecInfo from the progress numerator and denominator, and adds it only when
     * its isValid check accepts the pair. A rejected pair or a missing progress object adds no
     * SuperSlowRecInfo entry to the map.
     */
    public static void parseSuperSlowRecInfo(GetEventSuperSlowRecInfoParams getEventSuperSlowRecInfoParams, LinkedHashMap linkedHashMap) {
        if (getEventSuperSlowRecInfoParams == null || !Assertions2.isNotNull(getEventSuperSlowRecInfoParams.progress)) {
            return;
        }
        Integer numer = getEventSuperSlowRecInfoParams.progress.numer;
        ClassNameUtil.trimTag("EVENT");
        SuperSlowRecInfo superSlowRecInfo = new SuperSlowRecInfo(getEventSuperSlowRecInfoParams.progress.numer, getEventSuperSlowRecInfoParams.progress.denom);
        if (!superSlowRecInfo.isValid()) {
            return;
        }
        linkedHashMap.put(EnumWebApiEvent.SuperSlowRecInfo, superSlowRecInfo);
    }

    /**
     * Walks the temporarily unavailable API entries and reads each entry's name and reason. A
     * null, missing or empty list returns at once, and the walk stops at the first null entry. No
     * map is passed in, so nothing from this list reaches the listeners.
     */
    public static void parseTemporarilyUnavailableApiList(GetEventTemporarilyUnavailableApiListParams getEventTemporarilyUnavailableApiListParams) {
        int i = 0;
        if (getEventTemporarilyUnavailableApiListParams == null || !Assertions2.isNotNull(getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList) || getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList.length == 0) {
            return;
        }
        ClassNameUtil.trimTag("EVENT");
        while (true) {
            TemporarilyUnavailableApiParams[] temporarilyUnavailableApiList = getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList;
            if (i < temporarilyUnavailableApiList.length) {
                if (!Assertions2.isNotNull(temporarilyUnavailableApiList[i])) {
                    return;
                }
                String name = getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList[i].name;
                ClassNameUtil.trimTag("EVENT");
                String reason = getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList[i].reason;
                ClassNameUtil.trimTag("EVENT");
                i++;
            } else {
                return;
            }
        }
    }

    /**
     * Checks that a time code format value is present. It receives no map, so it reports nothing
     * to listeners. The time code and user bit methods that follow have the same shape for their
     * own fields.
     */
    public static void parseTimeCodeFormat(GetEventTimeCodeFormatParams getEventTimeCodeFormatParams) {
        if (getEventTimeCodeFormatParams == null || !Assertions2.isNotNull(getEventTimeCodeFormatParams.timeCodeFormat)) {
            return;
        }
        ClassNameUtil.trimTag("EVENT");
    }

    public static void parseTimeCodeMakeMode(GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams) {
        if (getEventTimeCodeMakeModeParams == null || !Assertions2.isNotNull(getEventTimeCodeMakeModeParams.timeCodeMakeMode)) {
            return;
        }
        ClassNameUtil.trimTag("EVENT");
    }

    public static void parseTimeCodePreset(GetEventTimeCodePresetParams getEventTimeCodePresetParams) {
        if (getEventTimeCodePresetParams == null || !Assertions2.isNotNull(getEventTimeCodePresetParams.timeCodePreset)) {
            return;
        }
        ClassNameUtil.trimTag("EVENT");
    }

    public static void parseTimeCodeRunMode(GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams) {
        if (getEventTimeCodeRunModeParams == null || !Assertions2.isNotNull(getEventTimeCodeRunModeParams.timeCodeRunMode)) {
            return;
        }
        ClassNameUtil.trimTag("EVENT");
    }

    public static void parseUserBitPreset(GetEventUserBitPresetParams getEventUserBitPresetParams) {
        if (getEventUserBitPresetParams == null || !Assertions2.isNotNull(getEventUserBitPresetParams.userBitPreset)) {
            return;
        }
        ClassNameUtil.trimTag("EVENT");
    }

    public static void parseUserBitTimeRec(GetEventUserBitTimeRecParams getEventUserBitTimeRecParams) {
        if (getEventUserBitTimeRecParams == null || !Assertions2.isNotNull(getEventUserBitTimeRecParams.userBitTimeRec)) {
            return;
        }
        ClassNameUtil.trimTag("EVENT");
    }

    /**
     * Checks for a zoom scale value. Like the time code methods, it takes no map, so the value is
     * not reported.
     */
    public static void parseZoomScale(GetEventZoomScaleParams getEventZoomScaleParams) {
        if (getEventZoomScaleParams == null || !Assertions2.isNotNull(getEventZoomScaleParams.zoomScale)) {
            return;
        }
        ClassNameUtil.trimTag("EVENT");
    }

    /**
     * Called when StartRecMode fails. If setup has not been reported yet, the event is marked
     * started and setupFailed carries the error code. Unlike operationExecuted, this method issues
     * no further poll, so the loop stops here.
     */
    @Override
    public final void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, EnumErrorCode enumErrorCode) {
        WebApiEvent webApiEvent = this.mEvent;
        if (!webApiEvent.mStarted) {
            webApiEvent.mStarted = true;
            webApiEvent.setupFailed(enumErrorCode);
        }
    }

    /**
     * Property reads are not expected to report to this instance. The StillSize and WhiteBalance
     * refreshes in parse use their own anonymous callbacks.
     */
    @Override
    public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
        Assertions2.notImplemented();
    }

    @Override
    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
        Assertions2.notImplemented();
    }

    /**
     * Issues one getEvent request and routes its reply to mGetEventV18Callback. longPolling is
     * saved on the event before the request is sent. When parse handles the matching reply, it
     * reads mLongPolling to decide whether picture, triggered-error, continuous-shooting and bulb
     * URLs are reported. mEvent must already be attached.
     */
    public final void invoke(boolean longPolling) {
        // Recorded so operationExecuted can tell whether any poll has run yet.
        this.mGetEventFalseCalled = true;
        WebApiEvent webApiEvent = this.mEvent;
        webApiEvent.mLongPolling = longPolling;
        webApiEvent.mExecuter.getEvent(longPolling, this.mGetEventV18Callback);
    }

    /**
     * Sends the zoom position last stored by parse, boxed as an Integer, under ZoomInformation.
     */
    public final void notifyZoomInformation() {
        WebApiEvent webApiEvent = this.mEvent;
        webApiEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, Integer.valueOf(webApiEvent.mZoomPosition));
    }

    /**
     * Called when StartRecMode completes. Reports setup once if no earlier reply did, then resumes
     * polling. mGetEventFalseCalled picks the mode: a request made from start leads to a short
     * poll, and a request made from a reply leads to a long one.
     */
    @Override
    public final void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, Object obj) {
        WebApiEvent webApiEvent = this.mEvent;
        if (webApiEvent == null) {
            return;
        }
        if (!webApiEvent.mStarted) {
            webApiEvent.mStarted = true;
            webApiEvent.setupSucceeded();
        }
        invoke(this.mGetEventFalseCalled);
    }

    /**
     * Turns one GetEventV18Data into state on mEvent plus an ordered map of event keys to values,
     * then notifies. A field is skipped when its params object or required values are null, and
     * many string settings are also skipped when the current value is empty. Some fields are
     * stored on mEvent, some only go into the map, and four (available APIs, zoom, camera status,
     * shoot mode) are sent separately after the map.
     */
    public final void parse(GetEventV18Data getEventV18Data) {
        // One flag for each value that is notified separately after the map. Each flag is set only
        // by its own block below.
        boolean availableApiListChanged;
        boolean cameraStatusChanged;
        boolean zoomInformationChanged;
        boolean shootModeChanged;
        EnumWebApiEvent continuousErrorEvent = EnumWebApiEvent.ContinuousError;
        // Insertion order is kept, so listeners receive entries in the order the blocks below run.
        // Putting an existing key again (PictureUrl can come from both take-picture and bulb
        // shooting) keeps the key's first position but stores the later value.
        LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap = new LinkedHashMap<>();
        GetEventAvailableApiListParams getEventAvailableApiListParams = getEventV18Data.mAvailableApiList;
        // The list is handled only when names are present and an event is attached.
        if (getEventAvailableApiListParams != null && Assertions2.isNotNull(getEventAvailableApiListParams.names) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            // For the first list, the names are added one by one. A name with no EnumWebApi
            // constant makes valueOf throw IllegalArgumentException, which is caught;
            // Assertions2.shouldNeverReachHere runs and the name is dropped, so the rest of the
            // list still loads.
            if (this.mEvent.mAvailableApiList.isEmpty()) {
                this.mEvent.mAvailableApiList.clear();
                String[] names = getEventAvailableApiListParams.names;
                int length = names.length;
                for (int i = 0; i < length; i++) {
                    String name = names[i];
                    try {
                        ClassNameUtil.trimTag("EVENT");
                        this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(name));
                    } catch (IllegalArgumentException e) {
                        Assertions2.shouldNeverReachHere();
                    }
                }
            } else {
                // For later lists, the names are converted with WebApiEvent.getEnumSet, and the
                // result replaces the stored set. Before the swap, the two loops visit names added
                // since the previous list and names that dropped out of it.
                String[] names = getEventAvailableApiListParams.names;
                EnumSet enumSet = WebApiEvent.getEnumSet(names);
                for (EnumWebApi enumWebApi : (Iterable<EnumWebApi>) enumSet) {
                    if (!this.mEvent.mAvailableApiList.contains(enumWebApi)) {
                        Objects.toString(enumWebApi);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                for (EnumWebApi enumWebApi : this.mEvent.mAvailableApiList) {
                    if (!enumSet.contains(enumWebApi)) {
                        Objects.toString(enumWebApi);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                this.mEvent.mAvailableApiList = enumSet;
            }
            // Set whenever a names array arrived, whether or not its contents differ. As a result,
            // AvailableApiList is sent again for every reply that carries the list.
            availableApiListChanged = true;
        } else {
            availableApiListChanged = false;
        }
        GetEventCameraStatusParams getEventCameraStatusParams = getEventV18Data.mCameraStatus;
        // Camera status changes only when the parsed value differs from the stored one. Example:
        // stored A and reply B give previous A, current B, and one CameraStatus notification. A
        // second reply with B changes nothing and sends nothing. The empty-string test goes
        // through Assertions2.isFalseThrow, whose result gates the block.
        if (getEventCameraStatusParams != null && Assertions2.isNotNull(getEventCameraStatusParams.cameraStatus) && Assertions2.isFalseThrow(getEventCameraStatusParams.cameraStatus.equals("")) && this.mEvent.mCameraStatus != EnumCameraStatus.parse(getEventCameraStatusParams.cameraStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
            this.mEvent.mCameraStatus = EnumCameraStatus.parse(getEventCameraStatusParams.cameraStatus);
            cameraStatusChanged = true;
        } else {
            cameraStatusChanged = false;
        }
        GetEventZoomInformationParams getEventZoomInformationParams = getEventV18Data.mZoomInformation;
        // Any zoom information object counts as a change, even with an unchanged position, so
        // ZoomInformation is sent again whenever it is present.
        if (getEventZoomInformationParams != null) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mZoomPosition = getEventZoomInformationParams.zoomPosition;
            zoomInformationChanged = true;
        } else {
            zoomInformationChanged = false;
        }
        GetEventLiveviewStatusParams getEventLiveviewStatusParams = getEventV18Data.mLiveviewStatus;
        // Liveview status is stored on the event and the same value goes into the map, so
        // mLiveviewStatus matches what listeners received.
        if (getEventLiveviewStatusParams != null && Assertions2.isNotNull(getEventLiveviewStatusParams.liveviewStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mLiveviewStatus = getEventLiveviewStatusParams.liveviewStatus;
            linkedHashMap.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }
        GetEventLiveviewOrientationParams getEventLiveviewOrientationParams = getEventV18Data.mLiveviewOrientation;
        // Orientation arrives as a string. Integer.parseInt turns "90" into 90, which is stored
        // and reported. A non-numeric string ends in the catch, leaving the stored orientation and
        // the map unchanged.
        if (getEventLiveviewOrientationParams != null && Assertions2.isNotNull(getEventLiveviewOrientationParams.liveviewOrientation) && Assertions2.isFalse(getEventLiveviewOrientationParams.liveviewOrientation.equals(""))) {
            ClassNameUtil.trimTag("EVENT");
            try {
                int orientation = Integer.parseInt(getEventLiveviewOrientationParams.liveviewOrientation);
                this.mEvent.mLiveviewOrientation.set(orientation);
                linkedHashMap.put(EnumWebApiEvent.LiveviewOrientation, Integer.valueOf(orientation));
            } catch (NumberFormatException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }
        // Every entry, and every URL inside it, must be non-null before anything is reported; the
        // first null breaks out and the block adds nothing. When all pass and the reply answers a
        // long poll, only the last URL of the last entry is reported: entries [a, b] and [c] give
        // PictureUrl c.
        GetEventTakePictureParams[] getEventTakePictureParamsArr = getEventV18Data.mTakePicture;
        if (Assertions2.isNotNull(getEventTakePictureParamsArr) && getEventTakePictureParamsArr.length != 0 && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            int pictureIndex = 0;
            while (true) {
                if (pictureIndex < getEventTakePictureParamsArr.length) {
                    String[] takePictureUrls = getEventTakePictureParamsArr[pictureIndex].takePictureUrl;
                    if (!Assertions2.isNotNull(takePictureUrls) || takePictureUrls.length == 0) {
                        break;
                    }
                    int urlCount = takePictureUrls.length;
                    int urlIndex = 0;
                    boolean allUrlsValid;
                    while (true) {
                        // Reset on each pass and set true only when the index runs past the last
                        // URL. That is how the inner loop signals that it met no null.
                        allUrlsValid = false;
                        if (urlIndex < urlCount) {
                            if (!Assertions2.isNotNull(takePictureUrls[urlIndex])) {
                                break;
                            }
                            String url = takePictureUrls[urlIndex];
                            ClassNameUtil.trimTag("EVENT");
                            urlIndex++;
                        } else {
                            allUrlsValid = true;
                            break;
                        }
                    }
                    if (!allUrlsValid) {
                        break;
                    }
                    pictureIndex++;
                } else {
                    // Replies to short polls (invoke(false)) leave PictureUrl out of the map, even
                    // though all URLs were checked.
                    if (this.mEvent.mLongPolling) {
                        String[] lastUrls = getEventTakePictureParamsArr[getEventTakePictureParamsArr.length - 1].takePictureUrl;
                        if (Assertions2.isTrueThrow(lastUrls.length > 0)) {
                            linkedHashMap.put(EnumWebApiEvent.PictureUrl, lastUrls[lastUrls.length - 1]);
                        }
                    }
                    break;
                }
            }
        }
        // A null array leaves the stored error untouched. An empty array clears it and reports
        // ContinuousError with a null value.
        GetEventContinuousErrorParams[] getEventContinuousErrorParamsArr = getEventV18Data.mContinuousError;
        // Labelled so that a null continuousError string in any entry leaves the whole block,
        // skipping both the store and the report.
        continuousError:
        if (Assertions2.isNotNull(getEventContinuousErrorParamsArr)) {
            if (getEventContinuousErrorParamsArr.length != 0) {
                EnumTriggeredContinuousError enumTriggeredContinuousError = null;
                // The first entry with isContinued set decides the error. Later continued entries
                // are still checked for null but do not replace it. If no entry is continued, null
                // is stored and reported, as with an empty array. Example: entries (X, false), (Y,
                // true), (Z, true) give Y.
                for (int i = 0; i < getEventContinuousErrorParamsArr.length; i++) {
                    GetEventContinuousErrorParams getEventContinuousErrorParams = getEventContinuousErrorParamsArr[i];
                    if (!Assertions2.isNotNull(getEventContinuousErrorParams.continuousError)) {
                        break continuousError;
                    }
                    if (enumTriggeredContinuousError == null && getEventContinuousErrorParams.isContinued) {
                        ClassNameUtil.trimTag("EVENT");
                        enumTriggeredContinuousError = EnumTriggeredContinuousError.parse(getEventContinuousErrorParams.continuousError);
                    }
                }
                ClassNameUtil.trimTag("EVENT");
                this.mEvent.mContinuousError = enumTriggeredContinuousError;
                linkedHashMap.put(continuousErrorEvent, enumTriggeredContinuousError);
            } else {
                this.mEvent.mContinuousError = null;
                linkedHashMap.put(continuousErrorEvent, null);
            }
        }
        GetEventTriggeredErrorParams getEventTriggeredErrorParams = getEventV18Data.mTriggeredError;
        // Each triggered error string must be non-null; a null one abandons the block. After a
        // full pass, a long-poll reply reports only the first string, parsed with
        // EnumTriggeredContinuousError.parse. Short-poll replies and empty arrays report nothing.
        if (getEventTriggeredErrorParams != null && Assertions2.isNotNull(getEventTriggeredErrorParams.triggeredError)) {
            int i = 0;
            while (true) {
                String[] triggeredErrors = getEventTriggeredErrorParams.triggeredError;
                if (i < triggeredErrors.length) {
                    if (!Assertions2.isNotNull(triggeredErrors[i])) {
                        break;
                    }
                    String triggeredError = getEventTriggeredErrorParams.triggeredError[i];
                    ClassNameUtil.trimTag("EVENT");
                    i++;
                } else {
                    ClassNameUtil.trimTag("EVENT");
                    if (this.mEvent.mLongPolling) {
                        String[] errors = getEventTriggeredErrorParams.triggeredError;
                        if (Assertions2.isTrueThrow(errors.length > 0)) {
                            linkedHashMap.put(EnumWebApiEvent.TriggeredError, EnumTriggeredContinuousError.parse(errors[0]));
                        }
                    }
                    break;
                }
            }
        }
        GetEventSceneRecognitionParams getEventSceneRecognitionParams = getEventV18Data.mSceneRecognition;
        if (getEventSceneRecognitionParams != null && Assertions2.isNotNull(getEventSceneRecognitionParams.motionRecognition) && Assertions2.isNotNull(getEventSceneRecognitionParams.sceneRecognition) && Assertions2.isNotNull(getEventSceneRecognitionParams.steadyRecognition)) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            // An empty motion, scene or steady value suppresses the event and keeps the stored
            // scene recognition.
            if (!getEventSceneRecognitionParams.motionRecognition.equals("") && !getEventSceneRecognitionParams.sceneRecognition.equals("") && !getEventSceneRecognitionParams.steadyRecognition.equals("")) {
                // The new SceneRecognition replaces the stored one, and the same object goes into
                // the map.
                this.mEvent.mSceneRecognition = new SceneRecognition(getEventSceneRecognitionParams.motionRecognition, getEventSceneRecognitionParams.sceneRecognition, getEventSceneRecognitionParams.steadyRecognition);
                linkedHashMap.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
            }
        }
        GetEventFormatStatusParams getEventFormatStatusParams = getEventV18Data.mFormatStatus;
        // The format result is converted with EnumFormatStatus.parse. An empty string adds
        // nothing.
        if (getEventFormatStatusParams != null && Assertions2.isNotNull(getEventFormatStatusParams.formatResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!getEventFormatStatusParams.formatResult.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(getEventFormatStatusParams.formatResult));
            }
        }
        GetEventStorageInformationParams[] getEventStorageInformationParamsArr = getEventV18Data.mStorageInformation;
        // Checked first: every storage entry needs a description and an ID. A single missing value
        // makes the break skip the whole block, so the stored storage maps keep their previous
        // contents.
        if (Assertions2.isNotNull(getEventStorageInformationParamsArr) && getEventStorageInformationParamsArr.length != 0) {
            int storageCount = getEventStorageInformationParamsArr.length;
            int i = 0;
            while (true) {
                if (i < storageCount) {
                    GetEventStorageInformationParams getEventStorageInformationParams = getEventStorageInformationParamsArr[i];
                    if (!Assertions2.isNotNull(getEventStorageInformationParams.storageDescription) || !Assertions2.isNotNull(getEventStorageInformationParams.storageID)) {
                        break;
                    }
                    i++;
                } else {
                    if (Assertions2.isNotNull(this.mEvent)) {
                        ClassNameUtil.trimTag("EVENT");
                        // Both maps are rebuilt from scratch, so a storage missing from this reply
                        // disappears from the event.
                        this.mEvent.mStorageInformations.clear();
                        this.mEvent.mRecordableStorageInformations.clear();
                        // Totals over the record target storages; -1 when no storage reports a value
                        int imageNumber = -1;
                        int recordableTime = -1;
                        // Example with three entries: A is a target with 100 images and time 30; B
                        // is a target with -1 images and time 20; C is not a target, with 500 and
                        // 90. A adds 100 and 30, B adds only 20 because its negative image count
                        // is skipped, and C adds nothing. The result is ImageNumber 100,
                        // RecordableTime 50 and RecordableStorageNumber 2.
                        for (int j = 0; j < getEventStorageInformationParamsArr.length; j++) {
                            GetEventStorageInformationParams storageParams = getEventStorageInformationParamsArr[j];
                            Boolean recordTarget = storageParams.recordTarget;
                            ClassNameUtil.trimTag("EVENT");
                            // The entry is used only when Assertions2.isTrueThrow confirms that
                            // the ID is not yet in mStorageInformations. With a repeated ID, the
                            // first entry is the one kept.
                            if (Assertions2.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(storageParams.storageID))) {
                                // The ID "No Media" is reported as NoMedium with a null value and
                                // sets mNoMedia. Any other entry sets mNoMedia false, so the flag
                                // follows the last entry processed: entries ["No Media", X] end
                                // with mNoMedia false.
                                if (storageParams.storageID.equals("No Media")) {
                                    linkedHashMap.put(EnumWebApiEvent.NoMedium, null);
                                    this.mEvent.mNoMedia = true;
                                } else {
                                    this.mEvent.mNoMedia = false;
                                    this.mEvent.mStorageInformations.put(storageParams.storageID, new StorageInformation(storageParams.numberOfRecordableImages, storageParams.recordableTime, storageParams.storageDescription, storageParams.recordTarget));
                                    if (storageParams.recordTarget) {
                                        if (storageParams.numberOfRecordableImages.intValue() >= 0) {
                                            if (imageNumber == -1) {
                                                imageNumber = 0;
                                            }
                                            imageNumber += storageParams.numberOfRecordableImages.intValue();
                                        }
                                        if (storageParams.recordableTime.intValue() >= 0) {
                                            int previousTime = recordableTime == -1 ? 0 : recordableTime;
                                            recordableTime = storageParams.recordableTime.intValue() + previousTime;
                                        }
                                        this.mEvent.mRecordableStorageInformations.put(storageParams.storageID, new StorageInformation(storageParams.numberOfRecordableImages, storageParams.recordableTime, storageParams.storageDescription, storageParams.recordTarget));
                                    }
                                }
                            }
                        }
                        // These three values are reported for every list that passes the check.
                        // When only "No Media" was listed, they are -1, -1 and 0.
                        linkedHashMap.put(EnumWebApiEvent.ImageNumber, Integer.valueOf(imageNumber));
                        linkedHashMap.put(EnumWebApiEvent.RecordableTime, Integer.valueOf(recordableTime));
                        linkedHashMap.put(EnumWebApiEvent.RecordableStorageNumber, Integer.valueOf(this.mEvent.mRecordableStorageInformations.size()));
                    }
                    break;
                }
            }
        }
        GetEventBeepModeParams getEventBeepModeParams = getEventV18Data.mBeepMode;
        // Pattern shared by many settings below: the current value and the candidates must both be
        // non-null, AdbLogDebug walks the candidates, and an empty current value keeps the setting
        // out of the map. A non-empty value is wrapped together with its candidates.
        if (getEventBeepModeParams != null && Assertions2.isNotNull(getEventBeepModeParams.currentBeepMode) && Assertions2.isNotNull(getEventBeepModeParams.beepModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventBeepModeParams.currentBeepMode, getEventBeepModeParams.beepModeCandidates);
            if (!getEventBeepModeParams.currentBeepMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.BeepMode, new BeepMode(getEventBeepModeParams.currentBeepMode, getEventBeepModeParams.beepModeCandidates));
            }
        }
        GetEventCameraFunctionParams getEventCameraFunctionParams = getEventV18Data.mCameraFunction;
        if (getEventCameraFunctionParams != null && Assertions2.isNotNull(getEventCameraFunctionParams.currentCameraFunction) && Assertions2.isNotNull(getEventCameraFunctionParams.cameraFunctionCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventCameraFunctionParams.currentCameraFunction, getEventCameraFunctionParams.cameraFunctionCandidates);
            if (!getEventCameraFunctionParams.currentCameraFunction.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.CameraFunction, new CameraFunction(getEventCameraFunctionParams.currentCameraFunction, getEventCameraFunctionParams.cameraFunctionCandidates));
            }
        }
        GetEventMovieQualityParams getEventMovieQualityParams = getEventV18Data.mMovieQuality;
        if (getEventMovieQualityParams != null && Assertions2.isNotNull(getEventMovieQualityParams.currentMovieQuality) && Assertions2.isNotNull(getEventMovieQualityParams.movieQualityCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventMovieQualityParams.currentMovieQuality, getEventMovieQualityParams.movieQualityCandidates);
            if (!getEventMovieQualityParams.currentMovieQuality.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.MovieQuality, new MovieQuality(getEventMovieQualityParams.currentMovieQuality, getEventMovieQualityParams.movieQualityCandidates));
            }
        }
        GetEventStillSizeParams getEventStillSizeParams = getEventV18Data.mStillSize;
        // Still size needs both aspect and size. If either is empty, StillSize stays out of the
        // map, but checkAvailability is still honoured below.
        if (getEventStillSizeParams != null && Assertions2.isNotNull(getEventStillSizeParams.currentAspect) && Assertions2.isNotNull(getEventStillSizeParams.currentSize) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            if (!getEventStillSizeParams.currentAspect.equals("") && !getEventStillSizeParams.currentSize.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.StillSize, new StillSize(getEventStillSizeParams.currentAspect, getEventStillSizeParams.currentSize));
            }
            // checkAvailability asks the camera to refresh its StillSize property. The callback
            // passed in ignores every outcome, so the refresh does not feed back into this map.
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
        GetEventSteadyModeParams getEventSteadyModeParams = getEventV18Data.mSteadyMode;
        if (getEventSteadyModeParams != null && Assertions2.isNotNull(getEventSteadyModeParams.currentSteadyMode) && Assertions2.isNotNull(getEventSteadyModeParams.steadyModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventSteadyModeParams.currentSteadyMode, getEventSteadyModeParams.steadyModeCandidates);
            if (!getEventSteadyModeParams.currentSteadyMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.SteadyMode, new SteadyMode(getEventSteadyModeParams.currentSteadyMode, getEventSteadyModeParams.steadyModeCandidates));
            }
        }
        GetEventViewAngleParams getEventViewAngleParams = getEventV18Data.mViewAngle;
        // View angle is numeric. A current value of -1 keeps ViewAngle out of the map; any other
        // value is reported with its candidate list.
        if (getEventViewAngleParams != null && Assertions2.isNotNull(getEventViewAngleParams.currentViewAngle) && Assertions2.isNotNull(getEventViewAngleParams.viewAngleCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            getEventViewAngleParams.currentViewAngle.intValue();
            for (int candidate : getEventViewAngleParams.viewAngleCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            if (getEventViewAngleParams.currentViewAngle.intValue() != -1) {
                linkedHashMap.put(EnumWebApiEvent.ViewAngle, new ViewAngle(getEventViewAngleParams.currentViewAngle.intValue(), getEventViewAngleParams.viewAngleCandidates));
            }
        }
        GetEventExposureModeParams getEventExposureModeParams = getEventV18Data.mExposureMode;
        if (getEventExposureModeParams != null && Assertions2.isNotNull(getEventExposureModeParams.currentExposureMode) && Assertions2.isNotNull(getEventExposureModeParams.exposureModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventExposureModeParams.currentExposureMode, getEventExposureModeParams.exposureModeCandidates);
            if (!getEventExposureModeParams.currentExposureMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ExposureMode, new ExposureMode(getEventExposureModeParams.currentExposureMode, getEventExposureModeParams.exposureModeCandidates));
            }
        }
        GetEventPostviewImageSizeParams getEventPostviewImageSizeParams = getEventV18Data.mPostviewImageSize;
        if (getEventPostviewImageSizeParams != null && Assertions2.isNotNull(getEventPostviewImageSizeParams.currentPostviewImageSize) && Assertions2.isNotNull(getEventPostviewImageSizeParams.postviewImageSizeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventPostviewImageSizeParams.currentPostviewImageSize, getEventPostviewImageSizeParams.postviewImageSizeCandidates);
            if (!getEventPostviewImageSizeParams.currentPostviewImageSize.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.PostviewImageSize, new PostviewImageSize(getEventPostviewImageSizeParams.currentPostviewImageSize, getEventPostviewImageSizeParams.postviewImageSizeCandidates));
            }
        }
        GetEventSelfTimerParams getEventSelfTimerParams = getEventV18Data.mSelfTimer;
        EnumWebApiEvent selfTimerEvent = EnumWebApiEvent.SelfTimer;
        // Unlike view angle, a current self timer of -1 is still reported, but as a null value
        // under SelfTimer. For example, -1 gives null and 2 gives a SelfTimer built from 2 and the
        // candidates.
        if (getEventSelfTimerParams != null && Assertions2.isNotNull(getEventSelfTimerParams.selfTimerCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            getEventSelfTimerParams.currentSelfTimer.intValue();
            for (int candidate : getEventSelfTimerParams.selfTimerCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            if (getEventSelfTimerParams.currentSelfTimer.intValue() == -1) {
                linkedHashMap.put(selfTimerEvent, null);
            } else {
                linkedHashMap.put(selfTimerEvent, new SelfTimer(getEventSelfTimerParams.currentSelfTimer.intValue(), getEventSelfTimerParams.selfTimerCandidates));
            }
        }
        GetEventShootModeParams getEventShootModeParams = getEventV18Data.mShootMode;
        // Shoot mode skips the empty-value check. It is stored on the event and sent after the map
        // through its own ShootMode notification, not placed in the map.
        if (getEventShootModeParams != null && Assertions2.isNotNull(getEventShootModeParams.currentShootMode) && Assertions2.isNotNull(getEventShootModeParams.shootModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventShootModeParams.currentShootMode, getEventShootModeParams.shootModeCandidates);
            this.mEvent.mShootMode = new ShootMode(getEventShootModeParams.currentShootMode, getEventShootModeParams.shootModeCandidates);
            shootModeChanged = true;
        } else {
            shootModeChanged = false;
        }
        // AE lock, bracket shoot mode and creative style are only checked for presence. None of
        // them is stored or put into the map.
        GetEventAELockParams getEventAELockParams = getEventV18Data.mAeLock;
        if (getEventAELockParams != null && Assertions2.isNotNull(getEventAELockParams.currentAELock) && Assertions2.isNotNull(getEventAELockParams.aeLockCandidates)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventBracketShootModeParams getEventBracketShootModeParams = getEventV18Data.mBracketShootMode;
        if (getEventBracketShootModeParams != null && Assertions2.isNotNull(getEventBracketShootModeParams.currentBracketShootMode) && Assertions2.isNotNull(getEventBracketShootModeParams.currentBracketShootModeOption)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventCreativeStyleParams getEventCreativeStyleParams = getEventV18Data.mCreativeStyle;
        if (getEventCreativeStyleParams != null && Assertions2.isNotNull(getEventCreativeStyleParams.currentCreativeStyle)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventExposureCompensationParams getEventExposureCompensationParams = getEventV18Data.mExposureCompensation;
        EnumWebApiEvent exposureCompensationEvent = EnumWebApiEvent.ExposureCompensasion;
        // Exposure compensation is reported as null when both ends of the range are zero or when
        // the step index is 0; otherwise it is reported as an ExposureCompensation. Example: max
        // 15, min -15 and step 1 report the object, while max 0 and min 0 report null whatever the
        // step.
        if (getEventExposureCompensationParams != null) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (getEventExposureCompensationParams.maxExposureCompensation.intValue() == 0 && getEventExposureCompensationParams.minExposureCompensation.intValue() == 0) {
                linkedHashMap.put(exposureCompensationEvent, null);
            } else if (getEventExposureCompensationParams.stepIndexOfExposureCompensation.intValue() == 0) {
                linkedHashMap.put(exposureCompensationEvent, null);
            } else {
                linkedHashMap.put(exposureCompensationEvent, new ExposureCompensation(getEventExposureCompensationParams.currentExposureCompensation, getEventExposureCompensationParams.maxExposureCompensation, getEventExposureCompensationParams.minExposureCompensation, getEventExposureCompensationParams.stepIndexOfExposureCompensation));
            }
        }
        GetEventFlashModeParams getEventFlashModeParams = getEventV18Data.mFlashMode;
        if (getEventFlashModeParams != null && Assertions2.isNotNull(getEventFlashModeParams.currentFlashMode) && Assertions2.isNotNull(getEventFlashModeParams.flashModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventFlashModeParams.currentFlashMode, getEventFlashModeParams.flashModeCandidates);
            if (!getEventFlashModeParams.currentFlashMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FlashMode, new FlashMode(getEventFlashModeParams.currentFlashMode, getEventFlashModeParams.flashModeCandidates));
            }
        }
        GetEventFNumberParams getEventFNumberParams = getEventV18Data.mFNumber;
        if (getEventFNumberParams != null && Assertions2.isNotNull(getEventFNumberParams.currentFNumber) && Assertions2.isNotNull(getEventFNumberParams.fNumberCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventFNumberParams.currentFNumber, getEventFNumberParams.fNumberCandidates);
            if (!getEventFNumberParams.currentFNumber.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FNumber, new FNumber(getEventFNumberParams.currentFNumber, getEventFNumberParams.fNumberCandidates));
            }
        }
        GetEventFocusModeParams getEventFocusModeParams = getEventV18Data.mFocusMode;
        if (getEventFocusModeParams != null && Assertions2.isNotNull(getEventFocusModeParams.currentFocusMode) && Assertions2.isNotNull(getEventFocusModeParams.focusModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventFocusModeParams.currentFocusMode, getEventFocusModeParams.focusModeCandidates);
            if (!getEventFocusModeParams.currentFocusMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FocusMode, new FocusMode(getEventFocusModeParams.currentFocusMode, getEventFocusModeParams.focusModeCandidates));
            }
        }
        GetEventIsoSpeedRateParams getEventIsoSpeedRateParams = getEventV18Data.mIsoSpeedRate;
        if (getEventIsoSpeedRateParams != null && Assertions2.isNotNull(getEventIsoSpeedRateParams.currentIsoSpeedRate) && Assertions2.isNotNull(getEventIsoSpeedRateParams.isoSpeedRateCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventIsoSpeedRateParams.currentIsoSpeedRate, getEventIsoSpeedRateParams.isoSpeedRateCandidates);
            if (!getEventIsoSpeedRateParams.currentIsoSpeedRate.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(getEventIsoSpeedRateParams.currentIsoSpeedRate, getEventIsoSpeedRateParams.isoSpeedRateCandidates));
            }
        }
        // Picture effect is only checked for presence and adds nothing to the map.
        GetEventPictureEffectParams getEventPictureEffectParams = getEventV18Data.mPictureEffect;
        if (getEventPictureEffectParams != null && Assertions2.isNotNull(getEventPictureEffectParams.currentPictureEffect) && Assertions2.isNotNull(getEventPictureEffectParams.currentPictureEffectOption)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventProgramShiftParams getEventProgramShiftParams = getEventV18Data.mProgramShift;
        // Program shift needs only the params object. isShifted is stored on the event and
        // reported unchanged.
        if (getEventProgramShiftParams != null) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mIsProgramShifted = getEventProgramShiftParams.isShifted;
            linkedHashMap.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }
        GetEventShutterSpeedParams getEventShutterSpeedParams = getEventV18Data.mShutterSpeed;
        if (getEventShutterSpeedParams != null && Assertions2.isNotNull(getEventShutterSpeedParams.currentShutterSpeed) && Assertions2.isNotNull(getEventShutterSpeedParams.shutterSpeedCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventShutterSpeedParams.currentShutterSpeed, getEventShutterSpeedParams.shutterSpeedCandidates);
            if (!getEventShutterSpeedParams.currentShutterSpeed.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(getEventShutterSpeedParams.currentShutterSpeed, getEventShutterSpeedParams.shutterSpeedCandidates));
            }
        }
        GetEventWhiteBalanceParams getEventWhiteBalanceParams = getEventV18Data.mWhiteBalance;
        // White balance needs both the mode and the colour temperature. An empty mode keeps
        // WhiteBalanceMode and ColorTemperature out of the map. A non-empty mode reports the
        // parsed mode plus a ColorTemperature built from the mode string and the current
        // temperature, with -1 for its last three arguments.
        if (getEventWhiteBalanceParams != null && Assertions2.isNotNull(getEventWhiteBalanceParams.currentWhiteBalanceMode) && Assertions2.isNotNull(getEventWhiteBalanceParams.currentColorTemperature)) {
            ClassNameUtil.trimTag("EVENT");
            if (!getEventWhiteBalanceParams.currentWhiteBalanceMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.WhiteBalanceMode, EnumWhiteBalanceMode.parse(getEventWhiteBalanceParams.currentWhiteBalanceMode));
                EnumWebApiEvent colorTemperatureEvent = EnumWebApiEvent.ColorTemperature;
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                IPropertyValue[] valueCandidate = this.mCamera.getCameraProperty().getProperty(EnumCameraProperty.ColorTemperature).getValueCandidate();
                // The ColorTemperature candidates are read from the camera property and searched
                // for the first one whose white balance mode string equals the current mode. The
                // search stops at the match or at the end of the array.
                if (valueCandidate != null && (valueCandidate instanceof ColorTemperature[])) {
                    ColorTemperature[] colorTemperatures = (ColorTemperature[]) valueCandidate;
                    int count = colorTemperatures.length;
                    int index = 0;
                    while (true) {
                        if (index >= count) {
                            break;
                        } else if (colorTemperatures[index].mWhiteBalanceMode.mString.equals(getEventWhiteBalanceParams.currentWhiteBalanceMode)) {
                            break;
                        } else {
                            index++;
                        }
                    }
                }
                linkedHashMap.put(colorTemperatureEvent, new ColorTemperature(getEventWhiteBalanceParams.currentWhiteBalanceMode, getEventWhiteBalanceParams.currentColorTemperature.intValue(), -1, -1, -1));
            }
            // As with still size, checkAvailability triggers a WhiteBalance property refresh whose
            // callback ignores every outcome. It runs whether or not the mode was empty.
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
        GetEventCameraFunctionResultParams getEventCameraFunctionResultParams = getEventV18Data.mCameraFunctionResult;
        // The camera function result is converted with EnumChangeCameraFunctionResult.parse. An
        // empty string adds nothing.
        if (getEventCameraFunctionResultParams != null && Assertions2.isNotNull(getEventCameraFunctionResultParams.cameraFunctionResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!getEventCameraFunctionResultParams.cameraFunctionResult.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.CameraFunctionResult, EnumChangeCameraFunctionResult.parse(getEventCameraFunctionResultParams.cameraFunctionResult));
            }
        }
        GetEventTouchAFPositionParams getEventTouchAFPositionParams = getEventV18Data.mTouchAFPosition;
        // Coordinates are required only when currentSet is true. currentSet false with no
        // coordinates is still accepted, while currentSet true with null coordinates skips the
        // block. The stored result carries currentSet and the value 1; the coordinates are only
        // walked, not stored.
        if (getEventTouchAFPositionParams != null && (!getEventTouchAFPositionParams.currentSet || Assertions2.isNotNull(getEventTouchAFPositionParams.currentTouchCoordinates))) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            int i = 0;
            if (getEventTouchAFPositionParams.currentTouchCoordinates != null) {
                while (true) {
                    double[] coordinates = getEventTouchAFPositionParams.currentTouchCoordinates;
                    if (i >= coordinates.length) {
                        break;
                    }
                    double coordinate = coordinates[i];
                    ClassNameUtil.trimTag("EVENT");
                    i++;
                }
            }
            this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(getEventTouchAFPositionParams.currentSet, 1);
            linkedHashMap.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }
        GetEventFocusStatusParams getEventFocusStatusParams = getEventV18Data.mFocusStatus;
        // Focus status is parsed once and stored on the event, and the same value goes into the
        // map.
        if (getEventFocusStatusParams != null && Assertions2.isNotNull(getEventFocusStatusParams.focusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mFocusStatus = EnumFocusStatus.parse(getEventFocusStatusParams.focusStatus);
            linkedHashMap.put(EnumWebApiEvent.FocusStatus, this.mEvent.mFocusStatus);
        }
        GetEventZoomSettingParams getEventZoomSettingParams = getEventV18Data.mZoomSetting;
        // Zoom setting and still quality follow the shared pattern of a current value plus
        // candidates, including the empty-value rule.
        if (getEventZoomSettingParams != null && Assertions2.isNotNull(getEventZoomSettingParams.zoom) && Assertions2.isNotNull(getEventZoomSettingParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventZoomSettingParams.zoom, getEventZoomSettingParams.candidate);
            if (!getEventZoomSettingParams.zoom.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ZoomSetting, new ZoomSetting(getEventZoomSettingParams.zoom, getEventZoomSettingParams.candidate));
            }
        }
        GetEventStillQualityParams getEventStillQualityParams = getEventV18Data.mStillQuality;
        if (getEventStillQualityParams != null && Assertions2.isNotNull(getEventStillQualityParams.stillQuality) && Assertions2.isNotNull(getEventStillQualityParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventStillQualityParams.stillQuality, getEventStillQualityParams.candidate);
            if (!getEventStillQualityParams.stillQuality.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.StillQuality, new StillQuality(getEventStillQualityParams.stillQuality, getEventStillQualityParams.candidate));
            }
        }
        GetEventContShootingModeParams getEventContShootingModeParams = getEventV18Data.mContShootingMode;
        // Continuous shooting mode and speed need only a non-null current value before AdbLogDebug
        // and the empty-value rule apply.
        if (getEventContShootingModeParams != null && Assertions2.isNotNull(getEventContShootingModeParams.contShootingMode)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventContShootingModeParams.contShootingMode, getEventContShootingModeParams.candidate);
            if (!getEventContShootingModeParams.contShootingMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ContShootingMode, new ContShootingMode(getEventContShootingModeParams.contShootingMode, getEventContShootingModeParams.candidate));
            }
        }
        GetEventContShootingSpeedParams getEventContShootingSpeedParams = getEventV18Data.mContShootingSpeed;
        if (getEventContShootingSpeedParams != null && Assertions2.isNotNull(getEventContShootingSpeedParams.contShootingSpeed)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventContShootingSpeedParams.contShootingSpeed, getEventContShootingSpeedParams.candidate);
            if (!getEventContShootingSpeedParams.contShootingSpeed.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ContShootingSpeed, new ContShootingSpeed(getEventContShootingSpeedParams.contShootingSpeed, getEventContShootingSpeedParams.candidate));
            }
        }
        GetEventContShootingParams getEventContShootingParams = getEventV18Data.mContShooting;
        // The image array is sized to the URL list and filled in order; a null entry breaks out
        // and nothing is reported. After a full pass, only long-poll replies report
        // ContShootingUrl, and an empty URL list then reports an empty array.
        if (getEventContShootingParams != null && Assertions2.isNotNull(getEventContShootingParams.contShootingUrl)) {
            ContShootingImage[] contShootingImages = new ContShootingImage[getEventContShootingParams.contShootingUrl.length];
            int i = 0;
            while (true) {
                ContShootingUrlParams[] contShootingUrls = getEventContShootingParams.contShootingUrl;
                if (i < contShootingUrls.length) {
                    ContShootingUrlParams contShootingUrlParams = contShootingUrls[i];
                    if (!Assertions2.isNotNull(contShootingUrlParams)) {
                        break;
                    }
                    String thumbnailUrl = contShootingUrlParams.thumbnailUrl;
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    contShootingImages[i] = new ContShootingImage(contShootingUrlParams.thumbnailUrl, contShootingUrlParams.postviewUrl);
                    i++;
                } else {
                    ClassNameUtil.trimTag("EVENT");
                    if (this.mEvent.mLongPolling) {
                        linkedHashMap.put(EnumWebApiEvent.ContShootingUrl, contShootingImages);
                    }
                    break;
                }
            }
        }
        // The remaining fields go through helper methods in a fixed order, which is also their
        // order in the map. Helpers called without the map, such as the time code, user bit, zoom
        // scale and temporarily unavailable API ones, report nothing.
        parseFlipSetting(getEventV18Data.mFlipSetting, linkedHashMap);
        parseSceneSelection(getEventV18Data.mSceneSelection, linkedHashMap);
        parseIntervalTime(getEventV18Data.mIntervalTime, linkedHashMap);
        parseColorSetting(getEventV18Data.mColorSetting, linkedHashMap);
        parseMovieFileFormat(getEventV18Data.mMovieFileFormat, linkedHashMap);
        parseTimeCodePreset(getEventV18Data.getTimeCodePreset());
        parseUserBitPreset(getEventV18Data.getUserBitPreset());
        parseTimeCodeFormat(getEventV18Data.getTimeCodeFormat());
        parseTimeCodeRunMode(getEventV18Data.getTimeCodeRunMode());
        parseTimeCodeMakeMode(getEventV18Data.getTimeCodeMakeMode());
        parseUserBitTimeRec(getEventV18Data.getUserBitTimeRec());
        parseInfraredRemoteControl(getEventV18Data.getInfraredRemoteControl(), linkedHashMap);
        parseTvColorSystem(getEventV18Data.getTvColorSystem(), linkedHashMap);
        parseTrackingFocusStatus(getEventV18Data.getTrackingFocusStatus(), linkedHashMap);
        parseTrackingFocus(getEventV18Data.getTrackingFocus(), linkedHashMap);
        parseBatteryInfo(getEventV18Data.getBatteryInfo(), linkedHashMap);
        parseRecordingTime(getEventV18Data.getRecordingTime(), linkedHashMap);
        parseNumberOfShots(getEventV18Data.getNumberOfShots(), linkedHashMap);
        parseAutoPowerOff(getEventV18Data.getAutoPowerOff(), linkedHashMap);
        parseLoopRecTime(getEventV18Data.getLoopRecTime(), linkedHashMap);
        parseAudioRecording(getEventV18Data.getAudioRecording(), linkedHashMap);
        parseWindNoiseReduction(getEventV18Data.getWindNoiseReduction(), linkedHashMap);
        parseSilentShooting(getEventV18Data.getSilentShooting(), linkedHashMap);
        parseBulbCapturingTime(getEventV18Data.getBulbCapturingTime(), linkedHashMap);
        parseBulbShooting(getEventV18Data.getBulbShooting(), linkedHashMap);
        parseHighlightSceneFaceSetting(getEventV18Data.getHighlightSceneFaceSetting(), linkedHashMap);
        parseGpsStatus(getEventV18Data.getGpsStatus(), linkedHashMap);
        parseLampMode(getEventV18Data.getLampMode(), linkedHashMap);
        parseBeepVolume(getEventV18Data.getBeepVolume(), linkedHashMap);
        parseTemporarilyUnavailableApiList(getEventV18Data.getTemporarilyUnavailableApiList());
        parseZoomScale(getEventV18Data.getZoomScale());
        parseShootingFromPowerOff(getEventV18Data.getShootingFromPowerOff(), linkedHashMap);
        parseBluetoothRemotePowerMode(getEventV18Data.getBluetoothRemotePowerMode(), linkedHashMap);
        parseViewAngleMode(getEventV18Data.getViewAngleMode(), linkedHashMap);
        parseIntervalAutoExposure(getEventV18Data.getIntervalAutoExposure(), linkedHashMap);
        parseIntervalShots(getEventV18Data.getIntervalShots(), linkedHashMap);
        parseSuperSlowRecTiming(getEventV18Data.getSuperSlowRecTiming(), linkedHashMap);
        parseSuperSlowRecInfo(getEventV18Data.getSuperSlowRecInfo(), linkedHashMap);
        parseFocalPosition(getEventV18Data.getFocalPosition(), linkedHashMap);
        parseFocalPositionMarkerInfo(getEventV18Data.getFocalPositionMarkerInfo(), linkedHashMap);
        parseNearModeInPF(getEventV18Data.getNearModeInPF(), linkedHashMap);
        parseWirelessFlashSetting(getEventV18Data.getWirelessFlashSetting(), linkedHashMap);
        // Checked before notifying, so a detached event receives no notifications from this reply.
        WebApiEvent webApiEvent = this.mEvent;
        if (webApiEvent == null) {
            return;
        }
        // The map is sent first, followed by the separate notifications in a fixed order:
        // available APIs, zoom, camera status, shoot mode. Listeners therefore see the map values
        // of a reply before its camera status change.
        webApiEvent.notifyWebApiEvent(linkedHashMap);
        if (availableApiListChanged) {
            WebApiEvent event = this.mEvent;
            EnumSet<EnumWebApi> availableApiList = event.mAvailableApiList;
            // The set is copied into an array, so listeners get a snapshot rather than the live
            // EnumSet that later replies replace.
            event.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, availableApiList.toArray(new EnumWebApi[availableApiList.size()]));
        }
        if (zoomInformationChanged) {
            notifyZoomInformation();
        }
        if (cameraStatusChanged) {
            WebApiEvent event = this.mEvent;
            // CameraStatus carries both the current and the previous status, so listeners can see
            // the transition and not just the new state.
            event.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(event.mCameraStatus, event.mPreviousCameraStatus));
        }
        if (shootModeChanged) {
            WebApiEvent event = this.mEvent;
            event.notifyWebApiEvent(EnumWebApiEvent.ShootMode, event.mShootMode);
        }
    }

    /**
     * Audio recording has no empty-string check. Any non-null current value, including an empty
     * one, produces an AudioRecording entry.
     */
    public final void parseAudioRecording(GetEventAudioRecordingParams getEventAudioRecordingParams, LinkedHashMap linkedHashMap) {
        if (getEventAudioRecordingParams != null && Assertions2.isNotNull(getEventAudioRecordingParams.audioRecording)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.AudioRecording, new AudioRecording(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate));
        }
    }

    /**
     * Auto power off is numeric. The current value and its integer candidates go into AutoPowerOff
     * unchanged.
     */
    public final void parseAutoPowerOff(GetEventAutoPowerOffParams getEventAutoPowerOffParams, LinkedHashMap linkedHashMap) {
        if (getEventAutoPowerOffParams != null && Assertions2.isNotNull(getEventAutoPowerOffParams.autoPowerOff)) {
            ClassNameUtil.trimTag("EVENT");
            getEventAutoPowerOffParams.autoPowerOff.intValue();
            for (int candidate : getEventAutoPowerOffParams.candidate) {
                ClassNameUtil.trimTag("EVENT");
            }
            linkedHashMap.put(EnumWebApiEvent.AutoPowerOff, new AutoPowerOff(getEventAutoPowerOffParams.autoPowerOff.intValue(), getEventAutoPowerOffParams.candidate));
        }
    }

    /**
     * Builds one BatteryInfo per params entry in the same index order, keeping the ID, status,
     * additional status, and level numerator and denominator. A missing or empty list adds
     * nothing, and the same array goes both to the event and to the map.
     */
    public final void parseBatteryInfo(GetEventBatteryInfoParams getEventBatteryInfoParams, LinkedHashMap linkedHashMap) {
        if (getEventBatteryInfoParams != null && Assertions2.isNotNull(getEventBatteryInfoParams.batteryInfo) && getEventBatteryInfoParams.batteryInfo.length != 0 && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            BatteryInfo[] batteryInfos = new BatteryInfo[getEventBatteryInfoParams.batteryInfo.length];
            int i = 0;
            while (true) {
                BatteryInfoParams[] batteryInfoParamsArr = getEventBatteryInfoParams.batteryInfo;
                if (i < batteryInfoParamsArr.length) {
                    BatteryInfoParams batteryInfoParams = batteryInfoParamsArr[i];
                    String batteryID = batteryInfoParams.batteryID;
                    LogUtils.showLog("BatteryInfo:::===>" + batteryInfoParams.levelNumer);
                    batteryInfos[i] = new BatteryInfo(batteryInfoParams.batteryID, batteryInfoParams.status, batteryInfoParams.additionalStatus, batteryInfoParams.levelNumer, batteryInfoParams.levelDenom);
                    i++;
                } else {
                    // The assignment happens under this instance's monitor, so it does not
                    // interleave with other code that synchronizes on the same object.
                    synchronized (this) {
                        this.mEvent.mBatteryInfos = batteryInfos;
                    }
                    linkedHashMap.put(EnumWebApiEvent.BatteryInfo, batteryInfos);
                    return;
                }
            }
        }
    }

    /**
     * Beep volume has no empty-value check: any non-null value is wrapped together with its
     * candidates.
     */
    public final void parseBeepVolume(GetEventBeepVolumeParams getEventBeepVolumeParams, LinkedHashMap linkedHashMap) {
        if (getEventBeepVolumeParams != null && Assertions2.isNotNull(getEventBeepVolumeParams.beepVolume)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventBeepVolumeParams.beepVolume, getEventBeepVolumeParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.BeepVolume, new BeepVolume(getEventBeepVolumeParams.beepVolume, getEventBeepVolumeParams.candidate));
        }
    }

    /**
     * Bluetooth remote power mode is reported the same way as beep volume, without an empty-value
     * check.
     */
    public final void parseBluetoothRemotePowerMode(GetEventBluetoothRemotePowerModeParams getEventBluetoothRemotePowerModeParams, LinkedHashMap linkedHashMap) {
        if (getEventBluetoothRemotePowerModeParams != null && Assertions2.isNotNull(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode, getEventBluetoothRemotePowerModeParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.BluetoothRemotePowerMode, new BluetoothRemotePowerMode(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode, getEventBluetoothRemotePowerModeParams.candidate));
        }
    }

    /**
     * Every bulb shooting URL entry must be non-null; a null one returns before anything is
     * reported. Long-poll replies then put the last entry's postview URL under PictureUrl, the key
     * also used by take-picture. A bulb URL in the same reply therefore overwrites the
     * take-picture URL while keeping its map position.
     */
    public final void parseBulbShooting(GetEventBulbShootingParams getEventBulbShootingParams, LinkedHashMap linkedHashMap) {
        if (getEventBulbShootingParams != null && Assertions2.isNotNull(getEventBulbShootingParams.bulbShootingUrl) && getEventBulbShootingParams.bulbShootingUrl.length != 0) {
            ClassNameUtil.trimTag("EVENT");
            BulbShootingUrlParams[] bulbShootingUrls = getEventBulbShootingParams.bulbShootingUrl;
            for (int i = 0; i < getEventBulbShootingParams.bulbShootingUrl.length; i++) {
                if (!Assertions2.isNotNull(bulbShootingUrls[i])) {
                    return;
                }
                getEventBulbShootingParams.bulbShootingUrl[i].toString();
                ClassNameUtil.trimTag("EVENT");
            }
            if (!this.mEvent.mLongPolling) {
                return;
            }
            linkedHashMap.put(EnumWebApiEvent.PictureUrl, bulbShootingUrls[bulbShootingUrls.length - 1].postviewUrl);
        }
    }

    /**
     * An empty colour setting returns before the map is touched. This is the same rule as the
     * inline empty checks in parse, written as an early return.
     */
    public final void parseColorSetting(GetEventColorSettingParams getEventColorSettingParams, LinkedHashMap linkedHashMap) {
        if (getEventColorSettingParams != null && Assertions2.isNotNull(getEventColorSettingParams.colorSetting)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate);
            if (getEventColorSettingParams.colorSetting.equals("")) {
                return;
            }
            linkedHashMap.put(EnumWebApiEvent.ColorSetting, new ColorSetting(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate));
        }
    }

    /**
     * Flip setting applies the same early return for an empty value.
     */
    public final void parseFlipSetting(GetEventFlipSettingParams getEventFlipSettingParams, LinkedHashMap linkedHashMap) {
        if (getEventFlipSettingParams != null && Assertions2.isNotNull(getEventFlipSettingParams.flip)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventFlipSettingParams.flip, getEventFlipSettingParams.candidate);
            if (getEventFlipSettingParams.flip.equals("")) {
                return;
            }
            linkedHashMap.put(EnumWebApiEvent.FlipSetting, new FlipSetting(getEventFlipSettingParams.flip, getEventFlipSettingParams.candidate));
        }
    }

    /**
     * Focal position combines the current value with the candidate's min and max, stores the
     * FocalPosition on the event and reports the same object. Only the candidate object is
     * null-checked before use.
     */
    public final void parseFocalPosition(GetEventFocalPositionParams getEventFocalPositionParams, LinkedHashMap linkedHashMap) {
        if (getEventFocalPositionParams != null && Assertions2.isNotNull(getEventFocalPositionParams.candidate)) {
            this.mEvent.mFocalPosition = new FocalPosition(getEventFocalPositionParams.currentFocalPosition.intValue(), getEventFocalPositionParams.candidate.min.intValue(), getEventFocalPositionParams.candidate.max.intValue());
            this.mEvent.mFocalPosition.toString();
            ClassNameUtil.trimTag("EVENT");
            linkedHashMap.put(EnumWebApiEvent.FocalPosition, this.mEvent.mFocalPosition);
        }
    }

    /**
     * Each marker candidate becomes a FocalPositionMarkerInfo that shares the common unit, and
     * invalid ones are dropped. A fresh list replaces the event's list on every call. It is
     * reported even when every candidate was dropped, in which case the list is empty.
     */
    public final void parseFocalPositionMarkerInfo(GetEventFocalPositionMarkerInfoParams getEventFocalPositionMarkerInfoParams, LinkedHashMap linkedHashMap) {
        if (getEventFocalPositionMarkerInfoParams != null && Assertions2.isNotNull(getEventFocalPositionMarkerInfoParams.unit) && Assertions2.isNotNull(getEventFocalPositionMarkerInfoParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mMarkerInfos = new ArrayList<>();
            for (FocalPositionMarkerInfoCandidateParams focalPositionMarkerInfoCandidateParams : getEventFocalPositionMarkerInfoParams.candidate) {
                FocalPositionMarkerInfo focalPositionMarkerInfo = new FocalPositionMarkerInfo(focalPositionMarkerInfoCandidateParams.positionNumer, focalPositionMarkerInfoCandidateParams.positionDenom, getEventFocalPositionMarkerInfoParams.unit, focalPositionMarkerInfoCandidateParams.label);
                if (focalPositionMarkerInfo.isValid()) {
                    this.mEvent.mMarkerInfos.add(focalPositionMarkerInfo);
                }
            }
            linkedHashMap.put(EnumWebApiEvent.FocalPositionMarkerInfo, this.mEvent.mMarkerInfos);
        }
    }

    /**
     * Highlight scene face setting has no empty-value check.
     */
    public final void parseHighlightSceneFaceSetting(GetEventHighlightSceneFaceSettingParams getEventHighlightSceneFaceSettingParams, LinkedHashMap linkedHashMap) {
        if (getEventHighlightSceneFaceSettingParams != null && Assertions2.isNotNull(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting, getEventHighlightSceneFaceSettingParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.HighlightSceneFaceSetting, new HighlightSceneFaceSetting(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting, getEventHighlightSceneFaceSettingParams.candidate));
        }
    }

    /**
     * Infrared remote control drops an empty value before the map is touched.
     */
    public final void parseInfraredRemoteControl(GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, LinkedHashMap linkedHashMap) {
        if (getEventInfraredRemoteControlParams != null && Assertions2.isNotNull(getEventInfraredRemoteControlParams.infraredRemoteControl)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate);
            if (getEventInfraredRemoteControlParams.infraredRemoteControl.equals("")) {
                return;
            }
            linkedHashMap.put(EnumWebApiEvent.InfraredRemoteControl, new InfraredRemoteControl(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate));
        }
    }

    /**
     * Interval auto exposure and interval shots have no empty-value check: any non-null value is
     * reported.
     */
    public final void parseIntervalAutoExposure(GetEventIntervalAutoExposureParams getEventIntervalAutoExposureParams, LinkedHashMap linkedHashMap) {
        if (getEventIntervalAutoExposureParams != null && Assertions2.isNotNull(getEventIntervalAutoExposureParams.intervalAutoExposure)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventIntervalAutoExposureParams.intervalAutoExposure, getEventIntervalAutoExposureParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.IntervalAutoExposure, new IntervalAutoExposure(getEventIntervalAutoExposureParams.intervalAutoExposure, getEventIntervalAutoExposureParams.candidate));
        }
    }

    public final void parseIntervalShots(GetEventIntervalShotsParams getEventIntervalShotsParams, LinkedHashMap linkedHashMap) {
        if (getEventIntervalShotsParams != null && Assertions2.isNotNull(getEventIntervalShotsParams.intervalShots)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventIntervalShotsParams.intervalShots, getEventIntervalShotsParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.IntervalShots, new IntervalShots(getEventIntervalShotsParams.intervalShots, getEventIntervalShotsParams.candidate));
        }
    }

    /**
     * The interval arrives as the string field intervalTimeSec. An empty string adds nothing.
     */
    public final void parseIntervalTime(GetEventIntervalTimeParams getEventIntervalTimeParams, LinkedHashMap linkedHashMap) {
        if (getEventIntervalTimeParams != null && Assertions2.isNotNull(getEventIntervalTimeParams.intervalTimeSec)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventIntervalTimeParams.intervalTimeSec, getEventIntervalTimeParams.candidate);
            if (getEventIntervalTimeParams.intervalTimeSec.equals("")) {
                return;
            }
            linkedHashMap.put(EnumWebApiEvent.IntervalTime, new IntervalTime(getEventIntervalTimeParams.intervalTimeSec, getEventIntervalTimeParams.candidate));
        }
    }

    /**
     * Lamp mode and loop recording time have no empty-value check.
     */
    public final void parseLampMode(GetEventLampModeParams getEventLampModeParams, LinkedHashMap linkedHashMap) {
        if (getEventLampModeParams != null && Assertions2.isNotNull(getEventLampModeParams.lampMode)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventLampModeParams.lampMode, getEventLampModeParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.LampMode, new LampMode(getEventLampModeParams.lampMode, getEventLampModeParams.candidate));
        }
    }

    public final void parseLoopRecTime(GetEventLoopRecTimeParams getEventLoopRecTimeParams, LinkedHashMap linkedHashMap) {
        if (getEventLoopRecTimeParams != null && Assertions2.isNotNull(getEventLoopRecTimeParams.loopRecTime)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.LoopRecTime, new LoopRecTime(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate));
        }
    }

    /**
     * Movie file format drops an empty value before the map is touched.
     */
    public final void parseMovieFileFormat(GetEventMovieFileFormatParams getEventMovieFileFormatParams, LinkedHashMap linkedHashMap) {
        if (getEventMovieFileFormatParams != null && Assertions2.isNotNull(getEventMovieFileFormatParams.movieFileFormat)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate);
            if (getEventMovieFileFormatParams.movieFileFormat.equals("")) {
                return;
            }
            linkedHashMap.put(EnumWebApiEvent.MovieFileFormat, new MovieFileFormat(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate));
        }
    }

    /**
     * Near mode needs a non-null candidates array as well as a current value, and has no
     * empty-value check.
     */
    public final void parseNearModeInPF(GetEventNearModeInPFParams getEventNearModeInPFParams, LinkedHashMap linkedHashMap) {
        if (getEventNearModeInPFParams != null && Assertions2.isNotNull(getEventNearModeInPFParams.nearModeInPF) && Assertions2.isNotNull(getEventNearModeInPFParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventNearModeInPFParams.nearModeInPF, getEventNearModeInPFParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.NearModeInPF, new NearModeInPF(getEventNearModeInPFParams.nearModeInPF, getEventNearModeInPFParams.candidate));
        }
    }

    /**
     * Scene selection drops an empty value before the map is touched.
     */
    public final void parseSceneSelection(GetEventSceneSelectionParams getEventSceneSelectionParams, LinkedHashMap linkedHashMap) {
        if (getEventSceneSelectionParams != null && Assertions2.isNotNull(getEventSceneSelectionParams.scene)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventSceneSelectionParams.scene, getEventSceneSelectionParams.candidate);
            if (getEventSceneSelectionParams.scene.equals("")) {
                return;
            }
            linkedHashMap.put(EnumWebApiEvent.SceneSelection, new SceneSelection(getEventSceneSelectionParams.scene, getEventSceneSelectionParams.candidate));
        }
    }

    /**
     * Shooting from power off has no empty-value check.
     */
    public final void parseShootingFromPowerOff(GetEventShootingFromPowerOffParams getEventShootingFromPowerOffParams, LinkedHashMap linkedHashMap) {
        if (getEventShootingFromPowerOffParams != null && Assertions2.isNotNull(getEventShootingFromPowerOffParams.shootingFromPowerOff)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventShootingFromPowerOffParams.shootingFromPowerOff, getEventShootingFromPowerOffParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.ShootingFromPowerOff, new ShootingFromPowerOff(getEventShootingFromPowerOffParams.shootingFromPowerOff, getEventShootingFromPowerOffParams.candidate));
        }
    }

    /**
     * Silent shooting needs non-null candidates and a non-empty current value.
     */
    public final void parseSilentShooting(GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, LinkedHashMap linkedHashMap) {
        if (getEventSilentShootingSettingParams != null && Assertions2.isNotNull(getEventSilentShootingSettingParams.silentShooting) && Assertions2.isNotNull(getEventSilentShootingSettingParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate);
            if (getEventSilentShootingSettingParams.silentShooting.equals("")) {
                return;
            }
            linkedHashMap.put(EnumWebApiEvent.SilentShooting, new SilentShooting(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate));
        }
    }

    /**
     * Only the params object is checked. The timing is parsed into EnumSuperSlowRecTiming and
     * stored on the event, while the raw string and its candidates go into the map.
     */
    public final void parseSuperSlowRecTiming(GetEventSuperSlowRecTimingParams getEventSuperSlowRecTimingParams, LinkedHashMap linkedHashMap) {
        if (getEventSuperSlowRecTimingParams == null) {
            return;
        }
        ClassNameUtil.trimTag("EVENT");
        AdbLogDebug(getEventSuperSlowRecTimingParams.superSlowRecTiming, getEventSuperSlowRecTimingParams.candidate);
        this.mEvent.mSuperSlowRecTiming = EnumSuperSlowRecTiming.parse(getEventSuperSlowRecTimingParams.superSlowRecTiming);
        linkedHashMap.put(EnumWebApiEvent.SuperSlowRecTiming, new SuperSlowRecTiming(getEventSuperSlowRecTimingParams.superSlowRecTiming, getEventSuperSlowRecTimingParams.candidate));
    }

    /**
     * Tracking focus drops an empty value before the map is touched.
     */
    public final void parseTrackingFocus(GetEventTrackingFocusParams getEventTrackingFocusParams, LinkedHashMap linkedHashMap) {
        if (getEventTrackingFocusParams != null && Assertions2.isNotNull(getEventTrackingFocusParams.trackingFocus)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate);
            if (getEventTrackingFocusParams.trackingFocus.equals("")) {
                return;
            }
            linkedHashMap.put(EnumWebApiEvent.TrackingFocus, new TrackingFocusSetting(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate));
        }
    }

    /**
     * Tracking focus status is parsed once and stored on the event, and the same value goes into
     * the map.
     */
    public final void parseTrackingFocusStatus(GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, LinkedHashMap linkedHashMap) {
        if (getEventTrackingFocusStatusParams != null && Assertions2.isNotNull(getEventTrackingFocusStatusParams.trackingFocusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(getEventTrackingFocusStatusParams.trackingFocusStatus);
            linkedHashMap.put(EnumWebApiEvent.TrackingFocusStatus, this.mEvent.mTrackingFocusStatus);
        }
    }

    /**
     * TV colour system drops an empty value before the map is touched.
     */
    public final void parseTvColorSystem(GetEventTvColorSystemParams getEventTvColorSystemParams, LinkedHashMap linkedHashMap) {
        if (getEventTvColorSystemParams != null && Assertions2.isNotNull(getEventTvColorSystemParams.tvColorSystem)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate);
            if (getEventTvColorSystemParams.tvColorSystem.equals("")) {
                return;
            }
            linkedHashMap.put(EnumWebApiEvent.TvColorSystem, new TvColorSystem(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate));
        }
    }

    /**
     * View angle mode has no empty-value check.
     */
    public final void parseViewAngleMode(GetEventViewAngleModeParams getEventViewAngleModeParams, LinkedHashMap linkedHashMap) {
        if (getEventViewAngleModeParams != null && Assertions2.isNotNull(getEventViewAngleModeParams.viewAngleMode)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventViewAngleModeParams.viewAngleMode, getEventViewAngleModeParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.ViewAngleMode, new ViewAngleMode(getEventViewAngleModeParams.viewAngleMode, getEventViewAngleModeParams.candidate));
        }
    }

    /**
     * Reported under the key WindowNoiseReduction, without an empty-value check.
     */
    public final void parseWindNoiseReduction(GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, LinkedHashMap linkedHashMap) {
        if (getEventWindNoiseReductionParams != null && Assertions2.isNotNull(getEventWindNoiseReductionParams.windNoiseReduction)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.WindowNoiseReduction, new WindNoiseReduction(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate));
        }
    }

    /**
     * Wireless flash setting needs non-null candidates and has no empty-value check.
     */
    public final void parseWirelessFlashSetting(GetEventWirelessFlashSettingParams getEventWirelessFlashSettingParams, LinkedHashMap linkedHashMap) {
        if (getEventWirelessFlashSettingParams != null && Assertions2.isNotNull(getEventWirelessFlashSettingParams.wirelessFlashSetting) && Assertions2.isNotNull(getEventWirelessFlashSettingParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(getEventWirelessFlashSettingParams.wirelessFlashSetting, getEventWirelessFlashSettingParams.candidate);
            linkedHashMap.put(EnumWebApiEvent.WirelessFlashSetting, new WirelessFlashSetting(getEventWirelessFlashSettingParams.wirelessFlashSetting, getEventWirelessFlashSettingParams.candidate));
        }
    }

    /**
     * Property writes are not expected to report to this instance either; the refreshes in parse
     * use their own callbacks.
     */
    @Override
    public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
        Assertions2.notImplemented();
    }

    @Override
    public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
        Assertions2.notImplemented();
    }

    /**
     * Attaches the event and, when the device description holds cached getEvent data, seeds it so
     * listeners get APIs, camera status, shoot mode and liveview status before the first reply. If
     * startRecMode is available, that operation runs first; otherwise setup is reported at once
     * and a short poll starts. Without cached data, a short poll starts and setup is reported by
     * the first reply.
     */
    @Override
    public final void start(WebApiEvent webApiEvent, DeviceDescription deviceDescription) {
        // The attach is gated on Assertions2.isNullThrow(mEvent). When that check does not return
        // true, start returns and the event already attached stays in place.
        if (!Assertions2.isNullThrow(this.mEvent)) {
            return;
        }
        this.mEvent = webApiEvent;
        com.draratro.playmemories.mobile.webapi.cache.GetEvent getEvent = deviceDescription.mDidXml.mGetEvent;
        if (getEvent != null) {
            GetEventAvailableApiListParams getEventAvailableApiListParams = new GetEventAvailableApiListParams();
            getEventAvailableApiListParams.names = getEvent.mAvailableApiList;
            GetEventCameraStatusParams getEventCameraStatusParams = new GetEventCameraStatusParams();
            getEventCameraStatusParams.cameraStatus = getEvent.mCameraStatus;
            GetEventShootModeParams getEventShootModeParams = new GetEventShootModeParams();
            // The candidate list is a one-element array holding the cached current shoot mode,
            // which is assigned in the same expression.
            getEventShootModeParams.shootModeCandidates = new String[]{getEventShootModeParams.currentShootMode = getEvent.mShootMode};
            GetEventLiveviewStatusParams getEventLiveviewStatusParams = new GetEventLiveviewStatusParams();
            // Liveview status is seeded as true, since the cached data supplies no value for it.
            getEventLiveviewStatusParams.liveviewStatus = Boolean.TRUE;
            // Positional call: apart from the seeded params, the take-picture, continuous-error
            // and storage arrays are empty rather than null. For continuous errors this clears the
            // stored error and reports a null ContinuousError; the empty take-picture and storage
            // arrays are skipped.
            parse(new GetEventV18Data(getEventAvailableApiListParams, getEventCameraStatusParams, null, getEventLiveviewStatusParams, null, new GetEventTakePictureParams[0], new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0], null, null, null, null, null, null, null, null, null, null, getEventShootModeParams, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
            // Depends on the cached list that parse has just stored in mAvailableApiList.
            if (this.mEvent.isAvailable(EnumWebApi.startRecMode)) {
                this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
                return;
            }
            // Setup counts as done from the cache alone, and mStarted keeps returnCb from
            // reporting it again.
            WebApiEvent startedEvent = this.mEvent;
            startedEvent.mStarted = true;
            startedEvent.setupSucceeded();
            // The first request is a short poll; later replies switch to long polls through
            // returnCb.
            invoke(false);
            return;
        }
        // No cached data: polling starts straight away, and setupSucceeded comes from the first
        // reply in returnCb or after StartRecMode completes.
        invoke(false);
    }

    @Override
    public final void stop() {
    }

    @Override
    public final String getVersion() {
        return "1.8";
    }
}
