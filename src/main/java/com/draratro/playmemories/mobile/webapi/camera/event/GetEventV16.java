/*
 * Drives the camera's version 1.6 event polling and turns each response into state on a shared
 * WebApiEvent plus notifications. start seeds that state from the cached device description, may
 * run StartRecMode once, and then calls invoke, which asks mEvent.mExecuter.getEvent to poll and
 * report back through ConcreteGetEventCallback. A successful response reaches parse as a
 * GetEventV16Data: parse updates fields on mEvent, gathers changed values in insertion order into
 * a LinkedHashMap keyed by EnumWebApiEvent, and passes that map on before four separately
 * announced changes. After each response or StartRecMode completion the next poll is issued,
 * normally with long polling on, while status codes other than the two timeouts end the loop
 * through an error report on the UI thread. start has to run first, because the callbacks return
 * early while mEvent is null and most parse steps read it.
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
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.FocalPositionMarkerInfoCandidateParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

/**
 * Event method reported as version "1.6" by getVersion. It polls for camera events, parses the
 * results, and uses itself as the callback for the StartRecMode one-shot operation.
 */
public final class GetEventV16 extends AbstractEventMethod
{
    /**
     * The event whose state this poller writes and through which it notifies listeners. It stays
     * null until start assigns it, and both callbacks and operationExecuted return early while it
     * is null.
     */
    public WebApiEvent mEvent;

    /**
     * Set to true by every call to invoke, whatever its argument. operationExecuted passes it as
     * the long-polling flag, so a StartRecMode started from start before any poll resumes with a
     * plain call, while one started from returnCb resumes with long polling.
     */
    public boolean mGetEventFalseCalled;

    /**
     * Keeps StartRecMode to one run per instance. Both start and returnCb set it before executing
     * the operation, and returnCb tests it.
     */
    public boolean mStartRecModeCalled;

    /**
     * A single callback instance shared by every getEvent call, so one handler receives all
     * responses and status reports.
     */
    public ConcreteGetEventCallback mGetEventV16Callback = new ConcreteGetEventCallback();

    /**
     * The camera argument is not stored. mEvent stays null until start supplies it, so a new
     * instance cannot poll or parse before start.
     */
    public GetEventV16(final BaseCamera camera)
    {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    /**
     * Copies the raw bulb capturing time into the map unconverted and leaves mEvent untouched. It
     * is static and needs no instance state.
     */
    public static void parseBulbCapturingTime(final GetEventBulbCapturingTimeParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.bulbCapturingTime))) {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.BulbCapturingTime, params.bulbCapturingTime);
        }
    }

    /**
     * Converts the GPS status string with EnumGpsStatus.parse before it is reported, so listeners
     * receive the enum value rather than the raw text.
     */
    public static void parseGpsStatus(final GetEventGpsStatusParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.gpsStatus))) {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.GpsStatus, EnumGpsStatus.parse(params.gpsStatus));
        }
    }

    /**
     * Puts the number of shots into the map as received, without touching mEvent.
     */
    public static void parseNumberOfShots(final GetEventNumberOfShotsParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.numberOfShots))) {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.NumberOfShots, params.numberOfShots);
        }
    }

    /**
     * Puts the recording time into the map as received, without touching mEvent.
     */
    public static void parseRecordingTime(final GetEventRecordingTimeParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.recordingTime))) {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.RecordingTime, params.recordingTime);
        }
    }

    /**
     * Builds a SuperSlowRecInfo from the progress fraction's numerator and denominator and reports
     * it only when info.isValid() accepts the pair. Otherwise no SuperSlowRecInfo entry appears in
     * this round's map.
     */
    public static void parseSuperSlowRecInfo(final GetEventSuperSlowRecInfoParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.progress))) {
            Integer numer = params.progress.numer;
            ClassNameUtil.trimTag("EVENT");
            SuperSlowRecInfo info = new SuperSlowRecInfo(params.progress.numer, params.progress.denom);
            if (!info.isValid()) {
                return;
            }

            map.put(EnumWebApiEvent.SuperSlowRecInfo, info);
        }
    }

    /**
     * Walks the temporarily unavailable API entries and stops at the first one that fails the
     * isNotNull check. The method takes no map and sets no field, so nothing it reads reaches
     * listeners or mEvent.
     */
    public static void parseTemporarilyUnavailableApiList(final GetEventTemporarilyUnavailableApiListParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.temporarilyUnavailableApiList)) && (params.temporarilyUnavailableApiList.length != 0)) {
            ClassNameUtil.trimTag("EVENT");
            int i;
            for (i = 0; i < params.temporarilyUnavailableApiList.length; ++i) {
                if (!Assertions2.isNotNull(params.temporarilyUnavailableApiList[i])) {
                    return;
                }

                String name = params.temporarilyUnavailableApiList[i].name;
                ClassNameUtil.trimTag("EVENT");
                String reason = params.temporarilyUnavailableApiList[i].reason;
                ClassNameUtil.trimTag("EVENT");
            }
        }
    }

    /**
     * Takes no map and sets no field, so the time code format never becomes an event or stored
     * state.
     */
    public static void parseTimeCodeFormat(final GetEventTimeCodeFormatParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.timeCodeFormat))) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Takes no map and sets no field, so the time code make mode produces no event.
     */
    public static void parseTimeCodeMakeMode(final GetEventTimeCodeMakeModeParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.timeCodeMakeMode))) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Takes no map and sets no field, so the time code run mode produces no event.
     */
    public static void parseTimeCodeRunMode(final GetEventTimeCodeRunModeParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.timeCodeRunMode))) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Takes no map and sets no field, so the user bit preset produces no event.
     */
    public static void parseUserBitPreset(final GetEventUserBitPresetParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.userBitPreset))) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Takes no map and sets no field, so the user bit time-rec value produces no event.
     */
    public static void parseUserBitTimeRec(final GetEventUserBitTimeRecParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.userBitTimeRec))) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Takes no map and sets no field, so the zoom scale produces no event.
     */
    public static void parseZoomScale(final GetEventZoomScaleParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.zoomScale))) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Walks the candidate list against the current value and changes no state. The candidates
     * array must be non-null because its length is read, and current must be non-null whenever
     * there is at least one candidate, since equals is called on it.
     */
    public final void AdbLogDebug(final String current, final String[] candidates)
    {
        for (int i = 0, length = candidates.length; i < length; ++i) {
            if (current.equals(candidates[i])) {}
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Reached when StartRecMode fails. The mStarted flag makes sure that only one of
     * setupSucceeded and setupFailed is ever reported. This method issues no further getEvent, so
     * unlike operationExecuted it does not resume polling.
     */
    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode code)
    {
        if (!this.mEvent.mStarted)
        {
            this.mEvent.mStarted = true;
            this.mEvent.setupFailed(code);
        }
    }

    /**
     * Property reads are not expected to arrive through this object, so the method only calls
     * Assertions2.notImplemented.
     */
    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code)
    {
        Assertions2.notImplemented();
    }

    /**
     * Property reads are not expected to arrive through this object, so the method only calls
     * Assertions2.notImplemented.
     */
    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] values)
    {
        Assertions2.notImplemented();
    }

    /**
     * Issues one getEvent poll. mLongPolling is written before the request so that parse, running
     * on the response, can see which mode produced it; that flag decides whether picture URLs,
     * continuous-shooting images and triggered errors are reported. The answer comes back through
     * returnCb on success or handleStatus otherwise.
     */
    public final void invoke(final boolean longPolling)
    {
        this.mGetEventFalseCalled = true;
        this.mEvent.mLongPolling = longPolling;
        this.mEvent.mExecuter.getEvent(longPolling, this.mGetEventV16Callback);
    }

    /**
     * Announces the zoom position that parse last stored in mEvent.mZoomPosition, boxed as an
     * Integer.
     */
    public final void notifyZoomInformation()
    {
        this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, Integer.valueOf(this.mEvent.mZoomPosition));
    }

    /**
     * Completion of StartRecMode. The first completion reports setup success, and polling then
     * resumes. Example: if start ran StartRecMode straight from the cached description, no invoke
     * has happened yet, so mGetEventFalseCalled is false and the next poll is a plain one. If
     * returnCb ran it, the flag is already true and the poll uses long polling.
     */
    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result)
    {
        WebApiEvent event = this.mEvent;
        if (event == null) {
            return;
        }

        if (!event.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
        }

        this.invoke(this.mGetEventFalseCalled);
    }

    /**
     * Applies one event response. Each block reads one item of data, updates mEvent where that
     * item is stateful, and puts a value into map; a null value means the item was cleared.
     * Because LinkedHashMap keeps insertion order, listeners see entries in block order. Available
     * APIs, zoom, camera status and shoot mode are kept out of the map and announced one by one
     * after it.
     */
    public final void parse(final GetEventV16Data data)
    {
        // Held in a local so the three paths of the continuous-error block put their value under
        // the same key.
        EnumWebApiEvent continuousErrorEvent = EnumWebApiEvent.ContinuousError;
        // Collects this round's reports. A key put twice keeps its first position but takes the
        // later value.
        LinkedHashMap map = new LinkedHashMap<>();

        // Available API list. On the first call the stored set is empty and is filled name by
        // name. On later calls it is replaced by the set built from the new names, after the added
        // and removed APIs have been walked.
        GetEventAvailableApiListParams availableApiList = data.mAvailableApiList;
        boolean availableApiListChanged;
        // The flag is set whenever a list arrives, even one equal to the stored set, so
        // AvailableApiList is re-announced after every response that carries it.
        if (availableApiList != null && Assertions2.isNotNull(availableApiList.names) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            // The first fill converts names one at a time. Any name EnumWebApi.valueOf rejects
            // goes to Assertions2.shouldNeverReachHere in the catch and is not added, so the
            // remaining names still load.
            if (this.mEvent.mAvailableApiList.isEmpty()) {
                this.mEvent.mAvailableApiList.clear();
                for (int i = 0; i < availableApiList.names.length; i++) {
                    String name = availableApiList.names[i];
                    try {
                        ClassNameUtil.trimTag("EVENT");
                        this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(name));
                    } catch (IllegalArgumentException e) {
                        Assertions2.shouldNeverReachHere();
                    }
                }
            } else {
                // WebApiEvent.getEnumSet converts the whole name array. The two loops below
                // compare the old and new sets in each direction only to walk the differences. The
                // stored set is swapped out in a single assignment at the end.
                EnumSet enumSet = WebApiEvent.getEnumSet(availableApiList.names);
                for (EnumWebApi api : (Iterable<EnumWebApi>) enumSet) {
                    if (!this.mEvent.mAvailableApiList.contains(api)) {
                        Objects.toString(api);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                for (EnumWebApi api : this.mEvent.mAvailableApiList) {
                    if (!enumSet.contains(api)) {
                        Objects.toString(api);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                // mAvailableApiList now holds the new set object, so after this line the old
                // contents are no longer reachable through mEvent.
                this.mEvent.mAvailableApiList = enumSet;
            }
            availableApiListChanged = true;
        } else {
            availableApiListChanged = false;
        }

        // Camera status is taken only when the string is present, non-empty and parses to a value
        // different from the stored one. A repeated status therefore produces no CameraStatus
        // event.
        GetEventCameraStatusParams cameraStatus = data.mCameraStatus;
        boolean cameraStatusChanged;
        if (cameraStatus != null && Assertions2.isNotNull(cameraStatus.cameraStatus)
                && Assertions2.isFalseThrow(cameraStatus.cameraStatus.equals(""))
                && this.mEvent.mCameraStatus != EnumCameraStatus.parse(cameraStatus.cameraStatus)) {
            ClassNameUtil.trimTag("EVENT");
            // The old value is saved before overwriting. Example: a change from status A to status
            // B leaves A in mPreviousCameraStatus and B in mCameraStatus, and the CameraStatus
            // event later carries both.
            this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
            this.mEvent.mCameraStatus = EnumCameraStatus.parse(cameraStatus.cameraStatus);
            cameraStatusChanged = true;
        } else {
            cameraStatusChanged = false;
        }

        // Any zoom information marks a change, even if the position is the same as before. The
        // position is stored now and announced after the map by notifyZoomInformation.
        GetEventZoomInformationParams zoomInformation = data.mZoomInformation;
        boolean zoomInformationChanged;
        if (zoomInformation == null) {
            zoomInformationChanged = false;
        } else {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mZoomPosition = zoomInformation.zoomPosition;
            zoomInformationChanged = true;
        }

        // Liveview status is stored on mEvent first, and the map then reports the stored value.
        GetEventLiveviewStatusParams liveviewStatus = data.mLiveviewStatus;
        if (liveviewStatus != null && Assertions2.isNotNull(liveviewStatus.liveviewStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mLiveviewStatus = liveviewStatus.liveviewStatus;
            map.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }

        // Orientation arrives as a string and must be non-empty. Example: "90" parses to 90, which
        // is written to mLiveviewOrientation and reported. A non-numeric string is caught by the
        // NumberFormatException handler, leaving both the stored value and the map untouched.
        GetEventLiveviewOrientationParams liveviewOrientation = data.mLiveviewOrientation;
        if (liveviewOrientation != null && Assertions2.isNotNull(liveviewOrientation.liveviewOrientation)
                && Assertions2.isFalse(liveviewOrientation.liveviewOrientation.equals(""))) {
            ClassNameUtil.trimTag("EVENT");
            try {
                int orientation = Integer.parseInt(liveviewOrientation.liveviewOrientation);
                this.mEvent.mLiveviewOrientation.set(orientation);
                map.put(EnumWebApiEvent.LiveviewOrientation, orientation);
            } catch (NumberFormatException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }

        // Take-picture URLs. Every URL in every entry must pass the check before anything is
        // reported. Example: in long polling, entries [[a],[b,c]] all pass, so PictureUrl becomes
        // c, the last URL of the last entry. An entry with a null or empty URL array, or any null
        // URL, ends the block with no report.
        GetEventTakePictureParams[] takePicture = data.mTakePicture;
        if (Assertions2.isNotNull(takePicture) && takePicture.length != 0 && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            int pictureIndex = 0;
            pictures:
            while (true) {
                // While entries remain, each one's URL array is validated in the inner loop.
                // Running past the last entry means every entry passed, and control falls through
                // to the reporting step.
                if (pictureIndex < takePicture.length) {
                    String[] takePictureUrl = takePicture[pictureIndex].takePictureUrl;
                    if (Assertions2.isNotNull(takePictureUrl) && takePictureUrl.length != 0) {
                        int urlIndex = 0;
                        while (true) {
                            // The inner loop has finished this entry's URLs, so control moves to
                            // the next entry by continuing the labelled outer loop.
                            if (urlIndex >= takePictureUrl.length) {
                                pictureIndex++;
                                continue pictures;
                            }
                            // A failing URL only leaves the inner loop, and the break that follows
                            // it then leaves the outer loop as well, skipping the report.
                            if (!Assertions2.isNotNull(takePictureUrl[urlIndex])) {
                                break;
                            }
                            String url = takePictureUrl[urlIndex];
                            ClassNameUtil.trimTag("EVENT");
                            urlIndex++;
                        }
                    }
                    // Reached when an entry's URL array is null or empty, or after a failing URL.
                    // In both cases nothing is reported for take-picture.
                    break;
                }
                // The picture URL is reported only for long-polling responses. A plain poll's
                // take-picture list is validated but not reported.
                if (this.mEvent.mLongPolling) {
                    String[] takePictureUrl = takePicture[takePicture.length - 1].takePictureUrl;
                    // The validation loop has already required a non-empty array for every entry,
                    // including the last one.
                    if (Assertions2.isTrueThrow(takePictureUrl.length > 0)) {
                        map.put(EnumWebApiEvent.PictureUrl, takePictureUrl[takePictureUrl.length - 1]);
                    }
                }
                break;
            }
        }

        // Continuous error. A null array leaves the stored value alone, and an empty array clears
        // it and reports null. Otherwise the first entry flagged isContinued supplies the error.
        // Example: entries (X, false) and (Y, true) store Y. If no entry is flagged, null is
        // stored and reported.
        GetEventContinuousErrorParams[] continuousErrors = data.mContinuousError;
        continuousErrorBlock:
        {
            if (Assertions2.isNotNull(continuousErrors)) {
                if (continuousErrors.length != 0) {
                    EnumTriggeredContinuousError error = null;
                    for (int i = 0; i < continuousErrors.length; i++) {
                        GetEventContinuousErrorParams params = continuousErrors[i];
                        // Every entry is checked, including those after the chosen one. One
                        // failing entry abandons the whole block through the label, leaving
                        // mContinuousError and the map unchanged.
                        if (!Assertions2.isNotNull(params.continuousError)) {
                            break continuousErrorBlock;
                        }
                        // Because of the error == null guard, a later flagged entry cannot replace
                        // the first one.
                        if (error == null && params.isContinued) {
                            ClassNameUtil.trimTag("EVENT");
                            error = EnumTriggeredContinuousError.parse(params.continuousError);
                        }
                    }
                    ClassNameUtil.trimTag("EVENT");
                    this.mEvent.mContinuousError = error;
                    map.put(continuousErrorEvent, error);
                } else {
                    // An empty array is taken as "no continuous error": the stored value is
                    // cleared and a null entry is reported.
                    this.mEvent.mContinuousError = null;
                    map.put(continuousErrorEvent, null);
                }
            }
        }

        // Triggered errors. Every string must pass the check, and a failing one ends the block
        // with no report. After a full pass, long polling reports the error parsed from the first
        // element, index 0, not the last.
        GetEventTriggeredErrorParams triggeredError = data.mTriggeredError;
        if (triggeredError != null && Assertions2.isNotNull(triggeredError.triggeredError)) {
            int index = 0;
            while (true) {
                String[] errors = triggeredError.triggeredError;
                if (index < errors.length) {
                    if (!Assertions2.isNotNull(errors[index])) {
                        break;
                    }
                    String error = triggeredError.triggeredError[index];
                    ClassNameUtil.trimTag("EVENT");
                    index++;
                } else {
                    // Reached only after every element has passed the check.
                    ClassNameUtil.trimTag("EVENT");
                    if (this.mEvent.mLongPolling) {
                        String[] lastErrors = triggeredError.triggeredError;
                        // An empty array gets through the loop at once. The entry is then added
                        // only if Assertions2.isTrueThrow accepts the length test.
                        if (Assertions2.isTrueThrow(lastErrors.length > 0)) {
                            map.put(EnumWebApiEvent.TriggeredError,
                                    EnumTriggeredContinuousError.parse(lastErrors[0]));
                        }
                    }
                    break;
                }
            }
        }

        // Scene recognition needs all three parts to pass the null checks here and to be non-empty
        // below. Only then is a new SceneRecognition stored on mEvent and reported, so a partial
        // update keeps the previous object.
        GetEventSceneRecognitionParams sceneRecognition = data.mSceneRecognition;
        if (sceneRecognition != null && Assertions2.isNotNull(sceneRecognition.motionRecognition)
                && Assertions2.isNotNull(sceneRecognition.sceneRecognition)
                && Assertions2.isNotNull(sceneRecognition.steadyRecognition)) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (!sceneRecognition.motionRecognition.equals("") && !sceneRecognition.sceneRecognition.equals("")
                    && !sceneRecognition.steadyRecognition.equals("")) {
                this.mEvent.mSceneRecognition = new SceneRecognition(sceneRecognition.motionRecognition,
                        sceneRecognition.sceneRecognition, sceneRecognition.steadyRecognition);
                map.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
            }
        }

        // An empty format result gives no entry. A non-empty one is converted by
        // EnumFormatStatus.parse.
        GetEventFormatStatusParams formatStatus = data.mFormatStatus;
        if (formatStatus != null && Assertions2.isNotNull(formatStatus.formatResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!formatStatus.formatResult.equals("")) {
                map.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(formatStatus.formatResult));
            }
        }

        // Storage information. Every entry must have both a description and an ID, and one
        // incomplete entry abandons the block before any stored map is cleared. After a full pass,
        // both storage maps are rebuilt from scratch and three totals are reported.
        GetEventStorageInformationParams[] storageInformation = data.mStorageInformation;
        if (Assertions2.isNotNull(storageInformation) && storageInformation.length != 0) {
            int length = storageInformation.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    GetEventStorageInformationParams params = storageInformation[index];
                    // An entry that passes moves the scan on. The first failing entry breaks out,
                    // and the break skips the whole rebuild.
                    if (Assertions2.isNotNull(params.storageDescription) && Assertions2.isNotNull(params.storageID)) {
                        index++;
                        continue;
                    }
                    break;
                }
                if (Assertions2.isNotNull(this.mEvent)) {
                    ClassNameUtil.trimTag("EVENT");
                    // Both maps are rebuilt from this response alone. A storage missing from it
                    // therefore disappears from mEvent.
                    this.mEvent.mStorageInformations.clear();
                    this.mEvent.mRecordableStorageInformations.clear();
                    // -1 means no recordable storage reported a value
                    int imageNumber = -1;
                    // recordableTime uses the same -1 sentinel as imageNumber.
                    int recordableTime = -1;
                    for (int i = 0; i < storageInformation.length; i++) {
                        GetEventStorageInformationParams storage = storageInformation[i];
                        Boolean recordTarget = storage.recordTarget;
                        ClassNameUtil.trimTag("EVENT");
                        // A duplicate storage ID inside one response is not processed again,
                        // because the ID is already a key in mStorageInformations.
                        if (Assertions2.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(storage.storageID))) {
                            // The "No Media" ID is reported as NoMedium with a null value and is
                            // not added to either map. Every other ID sets mNoMedia back to false,
                            // so the entry processed last decides the flag.
                            if (storage.storageID.equals("No Media")) {
                                map.put(EnumWebApiEvent.NoMedium, null);
                                this.mEvent.mNoMedia = true;
                            } else {
                                this.mEvent.mNoMedia = false;
                                this.mEvent.mStorageInformations.put(storage.storageID,
                                        new StorageInformation(storage.numberOfRecordableImages, storage.recordableTime,
                                        storage.storageDescription, storage.recordTarget));
                                // Only record targets count toward the totals and the recordable
                                // map. recordTarget is unboxed here, so it must be non-null for
                                // any ID other than "No Media".
                                if (storage.recordTarget) {
                                    // A negative image count is skipped. The first non-negative
                                    // count replaces the -1 sentinel with 0 before it is added.
                                    // Example: counts 100 and -1 give 100; two negatives leave -1.
                                    if (storage.numberOfRecordableImages.intValue() >= 0) {
                                        if (imageNumber == -1) {
                                            imageNumber = 0;
                                        }
                                        imageNumber += storage.numberOfRecordableImages.intValue();
                                    }
                                    if (storage.recordableTime.intValue() >= 0) {
                                        // Same rule as for images. Example: times 30 and 20 give
                                        // 50, and with no record target the total stays -1.
                                        int previousTime = recordableTime == -1 ? 0 : recordableTime;
                                        recordableTime = storage.recordableTime.intValue() + previousTime;
                                    }
                                    this.mEvent.mRecordableStorageInformations.put(storage.storageID,
                                            new StorageInformation(storage.numberOfRecordableImages,
                                            storage.recordableTime, storage.storageDescription, storage.recordTarget));
                                }
                            }
                        }
                    }
                    // The totals are reported even when they stay -1, so listeners always receive
                    // ImageNumber and RecordableTime once the storage block passes.
                    map.put(EnumWebApiEvent.ImageNumber, imageNumber);
                    map.put(EnumWebApiEvent.RecordableTime, recordableTime);
                    // The count is the number of distinct record-target IDs, excluding "No Media".
                    map.put(EnumWebApiEvent.RecordableStorageNumber, this.mEvent.mRecordableStorageInformations.size());
                }
                break;
            }
        }

        // This pattern repeats for the settings below. Both the current value and the candidate
        // list must pass the null checks, and an empty current string produces no entry. The value
        // is reported through the map but not stored on mEvent.
        GetEventBeepModeParams beepMode = data.mBeepMode;
        if (beepMode != null && Assertions2.isNotNull(beepMode.currentBeepMode) && Assertions2.isNotNull(beepMode.beepModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(beepMode.currentBeepMode, beepMode.beepModeCandidates);
            if (!beepMode.currentBeepMode.equals("")) {
                map.put(EnumWebApiEvent.BeepMode, new BeepMode(beepMode.currentBeepMode, beepMode.beepModeCandidates));
            }
        }

        // Same pattern as beep mode: the current camera function and its candidates are reported
        // only when the current value is non-empty.
        GetEventCameraFunctionParams cameraFunction = data.mCameraFunction;
        if (cameraFunction != null && Assertions2.isNotNull(cameraFunction.currentCameraFunction)
                && Assertions2.isNotNull(cameraFunction.cameraFunctionCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(cameraFunction.currentCameraFunction, cameraFunction.cameraFunctionCandidates);
            if (!cameraFunction.currentCameraFunction.equals("")) {
                map.put(EnumWebApiEvent.CameraFunction,
                        new CameraFunction(cameraFunction.currentCameraFunction,
                        cameraFunction.cameraFunctionCandidates));
            }
        }

        // Same pattern: the movie quality is reported with its candidates unless the current value
        // is empty.
        GetEventMovieQualityParams movieQuality = data.mMovieQuality;
        if (movieQuality != null && Assertions2.isNotNull(movieQuality.currentMovieQuality)
                && Assertions2.isNotNull(movieQuality.movieQualityCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates);
            if (!movieQuality.currentMovieQuality.equals("")) {
                map.put(EnumWebApiEvent.MovieQuality,
                        new MovieQuality(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates));
            }
        }

        // Still size needs both aspect and size to be non-empty before it is reported. The
        // availability refresh below runs independently of that emptiness check.
        GetEventStillSizeParams stillSize = data.mStillSize;
        if (stillSize != null && Assertions2.isNotNull(stillSize.currentAspect) && Assertions2.isNotNull(stillSize.currentSize)
                && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            if (!stillSize.currentAspect.equals("") && !stillSize.currentSize.equals("")) {
                map.put(EnumWebApiEvent.StillSize, new StillSize(stillSize.currentAspect, stillSize.currentSize));
            }
            // When the camera asks for a recheck, the StillSize property is refreshed. Every
            // method of the callback is empty, so this block ignores whatever the refresh reports.
            if (stillSize.checkAvailability) {
                ClassNameUtil.trimTag("EVENT");
                EnumCameraProperty.StillSize.updateValue(new IPropertyKeyCallback() {
                    @Override
                    public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {}

                    @Override
                    public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value,
                            IPropertyValue[] values) {}

                    @Override
                    public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {}

                    @Override
                    public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value) {}
                });
            }
        }

        // Same pattern: steady mode is reported with its candidates unless the current value is
        // empty.
        GetEventSteadyModeParams steadyMode = data.mSteadyMode;
        if (steadyMode != null && Assertions2.isNotNull(steadyMode.currentSteadyMode)
                && Assertions2.isNotNull(steadyMode.steadyModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates);
            if (!steadyMode.currentSteadyMode.equals("")) {
                map.put(EnumWebApiEvent.SteadyMode,
                        new SteadyMode(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates));
            }
        }

        // View angle is an integer, and -1 takes the place of the empty string: a current value of
        // -1 gives no entry. currentViewAngle is unboxed, so it must pass the null check, which
        // the condition requires.
        GetEventViewAngleParams viewAngle = data.mViewAngle;
        if (viewAngle != null && Assertions2.isNotNull(viewAngle.currentViewAngle)
                && Assertions2.isNotNull(viewAngle.viewAngleCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            viewAngle.currentViewAngle.intValue();
            for (int candidate : viewAngle.viewAngleCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            if (viewAngle.currentViewAngle.intValue() != -1) {
                map.put(EnumWebApiEvent.ViewAngle,
                        new ViewAngle(viewAngle.currentViewAngle.intValue(), viewAngle.viewAngleCandidates));
            }
        }

        // Same pattern: exposure mode is reported with its candidates unless the current value is
        // empty.
        GetEventExposureModeParams exposureMode = data.mExposureMode;
        if (exposureMode != null && Assertions2.isNotNull(exposureMode.currentExposureMode)
                && Assertions2.isNotNull(exposureMode.exposureModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(exposureMode.currentExposureMode, exposureMode.exposureModeCandidates);
            if (!exposureMode.currentExposureMode.equals("")) {
                map.put(EnumWebApiEvent.ExposureMode,
                        new ExposureMode(exposureMode.currentExposureMode, exposureMode.exposureModeCandidates));
            }
        }

        // Same pattern: postview image size is reported with its candidates unless the current
        // value is empty.
        GetEventPostviewImageSizeParams postviewImageSize = data.mPostviewImageSize;
        if (postviewImageSize != null && Assertions2.isNotNull(postviewImageSize.currentPostviewImageSize)
                && Assertions2.isNotNull(postviewImageSize.postviewImageSizeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(postviewImageSize.currentPostviewImageSize, postviewImageSize.postviewImageSizeCandidates);
            if (!postviewImageSize.currentPostviewImageSize.equals("")) {
                map.put(EnumWebApiEvent.PostviewImageSize,
                        new PostviewImageSize(postviewImageSize.currentPostviewImageSize,
                        postviewImageSize.postviewImageSizeCandidates));
            }
        }

        // Self timer. Only the candidate list is checked for null, while currentSelfTimer is
        // unboxed, so it must be present. A value of -1 is reported as a null entry; any other
        // value is wrapped with its candidates. Example: 2 gives SelfTimer(2, candidates).
        GetEventSelfTimerParams selfTimer = data.mSelfTimer;
        EnumWebApiEvent selfTimerEvent = EnumWebApiEvent.SelfTimer;
        if (selfTimer != null && Assertions2.isNotNull(selfTimer.selfTimerCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            selfTimer.currentSelfTimer.intValue();
            for (int candidate : selfTimer.selfTimerCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            if (selfTimer.currentSelfTimer.intValue() == -1) {
                map.put(selfTimerEvent, null);
            } else {
                map.put(selfTimerEvent, new SelfTimer(selfTimer.currentSelfTimer.intValue(), selfTimer.selfTimerCandidates));
            }
        }

        // Shoot mode is stored on mEvent and announced after the map through shootModeChanged
        // rather than through the map. There is no empty-string check, so an empty mode is stored
        // too.
        GetEventShootModeParams shootMode = data.mShootMode;
        boolean shootModeChanged;
        if (shootMode != null && Assertions2.isNotNull(shootMode.currentShootMode)
                && Assertions2.isNotNull(shootMode.shootModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(shootMode.currentShootMode, shootMode.shootModeCandidates);
            this.mEvent.mShootMode = new ShootMode(shootMode.currentShootMode, shootMode.shootModeCandidates);
            shootModeChanged = true;
        } else {
            shootModeChanged = false;
        }

        // Checked but neither stored nor reported.
        GetEventAELockParams aeLock = data.mAeLock;
        if (aeLock != null && Assertions2.isNotNull(aeLock.currentAELock) && Assertions2.isNotNull(aeLock.aeLockCandidates)) {
            ClassNameUtil.trimTag("EVENT");
        }

        // Checked but neither stored nor reported.
        GetEventBracketShootModeParams bracketShootMode = data.mBracketShootMode;
        if (bracketShootMode != null && Assertions2.isNotNull(bracketShootMode.currentBracketShootMode)
                && Assertions2.isNotNull(bracketShootMode.currentBracketShootModeOption)) {
            ClassNameUtil.trimTag("EVENT");
        }

        // Checked but neither stored nor reported.
        GetEventCreativeStyleParams creativeStyle = data.mCreativeStyle;
        if (creativeStyle != null && Assertions2.isNotNull(creativeStyle.currentCreativeStyle)) {
            ClassNameUtil.trimTag("EVENT");
        }

        // Exposure compensation. All four boxed fields are unboxed, so each must be present.
        // Example: max 15, min -15, step 1 gives an ExposureCompensation object; max 0, min 0,
        // step 1 gives null; max 9, min -9, step 0 also gives null.
        GetEventExposureCompensationParams exposureCompensation = data.mExposureCompensation;
        EnumWebApiEvent exposureCompensationEvent = EnumWebApiEvent.ExposureCompensasion;
        if (exposureCompensation != null) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            // Because && binds tighter than ||, this reads (max == 0 and min == 0) or step == 0.
            // Either case reports null.
            if (exposureCompensation.maxExposureCompensation.intValue() == 0
                    && exposureCompensation.minExposureCompensation.intValue() == 0
                    || exposureCompensation.stepIndexOfExposureCompensation.intValue() == 0) {
                map.put(exposureCompensationEvent, null);
            } else {
                map.put(exposureCompensationEvent,
                        new ExposureCompensation(exposureCompensation.currentExposureCompensation,
                        exposureCompensation.maxExposureCompensation, exposureCompensation.minExposureCompensation,
                        exposureCompensation.stepIndexOfExposureCompensation));
            }
        }

        // Same pattern: flash mode is reported with its candidates unless the current value is
        // empty.
        GetEventFlashModeParams flashMode = data.mFlashMode;
        if (flashMode != null && Assertions2.isNotNull(flashMode.currentFlashMode)
                && Assertions2.isNotNull(flashMode.flashModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(flashMode.currentFlashMode, flashMode.flashModeCandidates);
            if (!flashMode.currentFlashMode.equals("")) {
                map.put(EnumWebApiEvent.FlashMode,
                        new FlashMode(flashMode.currentFlashMode, flashMode.flashModeCandidates));
            }
        }

        // Same pattern: the F-number is reported with its candidates unless the current value is
        // empty.
        GetEventFNumberParams fNumber = data.mFNumber;
        if (fNumber != null && Assertions2.isNotNull(fNumber.currentFNumber) && Assertions2.isNotNull(fNumber.fNumberCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(fNumber.currentFNumber, fNumber.fNumberCandidates);
            if (!fNumber.currentFNumber.equals("")) {
                map.put(EnumWebApiEvent.FNumber, new FNumber(fNumber.currentFNumber, fNumber.fNumberCandidates));
            }
        }

        // Same pattern: focus mode is reported with its candidates unless the current value is
        // empty.
        GetEventFocusModeParams focusMode = data.mFocusMode;
        if (focusMode != null && Assertions2.isNotNull(focusMode.currentFocusMode)
                && Assertions2.isNotNull(focusMode.focusModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(focusMode.currentFocusMode, focusMode.focusModeCandidates);
            if (!focusMode.currentFocusMode.equals("")) {
                map.put(EnumWebApiEvent.FocusMode,
                        new FocusMode(focusMode.currentFocusMode, focusMode.focusModeCandidates));
            }
        }

        // Same pattern: ISO speed rate is reported with its candidates unless the current value is
        // empty.
        GetEventIsoSpeedRateParams isoSpeedRate = data.mIsoSpeedRate;
        if (isoSpeedRate != null && Assertions2.isNotNull(isoSpeedRate.currentIsoSpeedRate)
                && Assertions2.isNotNull(isoSpeedRate.isoSpeedRateCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(isoSpeedRate.currentIsoSpeedRate, isoSpeedRate.isoSpeedRateCandidates);
            if (!isoSpeedRate.currentIsoSpeedRate.equals("")) {
                map.put(EnumWebApiEvent.IsoSpeedRate,
                        new IsoSpeedRate(isoSpeedRate.currentIsoSpeedRate, isoSpeedRate.isoSpeedRateCandidates));
            }
        }

        // Checked but neither stored nor reported.
        GetEventPictureEffectParams pictureEffect = data.mPictureEffect;
        if (pictureEffect != null && Assertions2.isNotNull(pictureEffect.currentPictureEffect)
                && Assertions2.isNotNull(pictureEffect.currentPictureEffectOption)) {
            ClassNameUtil.trimTag("EVENT");
        }

        // isShifted is stored on mEvent and then reported from the stored value.
        GetEventProgramShiftParams programShift = data.mProgramShift;
        if (programShift != null) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mIsProgramShifted = programShift.isShifted;
            map.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }

        // Same pattern: shutter speed is reported with its candidates unless the current value is
        // empty.
        GetEventShutterSpeedParams shutterSpeed = data.mShutterSpeed;
        if (shutterSpeed != null && Assertions2.isNotNull(shutterSpeed.currentShutterSpeed)
                && Assertions2.isNotNull(shutterSpeed.shutterSpeedCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(shutterSpeed.currentShutterSpeed, shutterSpeed.shutterSpeedCandidates);
            if (!shutterSpeed.currentShutterSpeed.equals("")) {
                map.put(EnumWebApiEvent.ShutterSpeed,
                        new ShutterSpeed(shutterSpeed.currentShutterSpeed, shutterSpeed.shutterSpeedCandidates));
            }
        }

        // White balance. The mode and the colour temperature must both be present, and a non-empty
        // mode yields two entries, WhiteBalanceMode and ColorTemperature. The availability refresh
        // below runs even when the mode is empty.
        GetEventWhiteBalanceParams whiteBalance = data.mWhiteBalance;
        if (whiteBalance != null && Assertions2.isNotNull(whiteBalance.currentWhiteBalanceMode)
                && Assertions2.isNotNull(whiteBalance.currentColorTemperature)) {
            ClassNameUtil.trimTag("EVENT");
            if (!whiteBalance.currentWhiteBalanceMode.equals("")) {
                map.put(EnumWebApiEvent.WhiteBalanceMode,
                        EnumWhiteBalanceMode.parse(whiteBalance.currentWhiteBalanceMode));
                EnumWebApiEvent colorTemperatureEvent = EnumWebApiEvent.ColorTemperature;
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                IPropertyValue[] valueCandidate = EnumCameraProperty.ColorTemperature.getValueCandidate();
                if (valueCandidate != null && valueCandidate instanceof ColorTemperature[]) {
                    ColorTemperature[] temperatures = (ColorTemperature[]) valueCandidate;
                    int length = temperatures.length;
                    for (int i = 0; i < length
                            && !temperatures[i].mWhiteBalanceMode.mString.equals(whiteBalance.currentWhiteBalanceMode); i++) {}
                }
                // The ColorTemperature entry pairs the mode string with the unboxed current
                // temperature. currentColorTemperature must therefore be non-null, which the block
                // condition already requires.
                map.put(colorTemperatureEvent,
                        new ColorTemperature(whiteBalance.currentWhiteBalanceMode,
                        whiteBalance.currentColorTemperature.intValue(), -1, -1, -1));
            }
            // As with still size, a requested recheck refreshes the WhiteBalance property, and the
            // empty callback ignores the result.
            if (whiteBalance.checkAvailability) {
                ClassNameUtil.trimTag("EVENT");
                EnumCameraProperty.WhiteBalance.updateValue(new IPropertyKeyCallback() {
                    @Override
                    public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {}

                    @Override
                    public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value,
                            IPropertyValue[] values) {}

                    @Override
                    public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {}

                    @Override
                    public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value) {}
                });
            }
        }

        // An empty function result gives no entry. A non-empty one is converted by
        // EnumChangeCameraFunctionResult.parse.
        GetEventCameraFunctionResultParams cameraFunctionResult = data.mCameraFunctionResult;
        if (cameraFunctionResult != null && Assertions2.isNotNull(cameraFunctionResult.cameraFunctionResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!cameraFunctionResult.cameraFunctionResult.equals("")) {
                map.put(EnumWebApiEvent.CameraFunctionResult,
                        EnumChangeCameraFunctionResult.parse(cameraFunctionResult.cameraFunctionResult));
            }
        }

        // Touch AF is accepted when nothing is set, or when coordinates accompany a set position.
        // Example: currentSet false with null coordinates still passes, while currentSet true with
        // null coordinates fails.
        GetEventTouchAFPositionParams touchAFPosition = data.mTouchAFPosition;
        if (touchAFPosition != null
                && (!touchAFPosition.currentSet || Assertions2.isNotNull(touchAFPosition.currentTouchCoordinates))) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            // Coordinates are only walked. They do not go into the result, which is built from
            // currentSet alone.
            if (touchAFPosition.currentTouchCoordinates != null) {
                for (int i = 0; i < touchAFPosition.currentTouchCoordinates.length; i++) {
                    double coordinate = touchAFPosition.currentTouchCoordinates[i];
                    ClassNameUtil.trimTag("EVENT");
                }
            }
            // The result is kept on mEvent and the same object is reported.
            this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(touchAFPosition.currentSet, 1);
            map.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }

        // The focus status string is parsed with EnumFocusStatus.parse, stored, and then reported.
        GetEventFocusStatusParams focusStatus = data.mFocusStatus;
        if (focusStatus != null && Assertions2.isNotNull(focusStatus.focusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mFocusStatus = EnumFocusStatus.parse(focusStatus.focusStatus);
            map.put(EnumWebApiEvent.FocusStatus, this.mEvent.mFocusStatus);
        }

        // Same pattern: the zoom setting is reported with its candidates unless the current value
        // is empty.
        GetEventZoomSettingParams zoomSetting = data.mZoomSetting;
        if (zoomSetting != null && Assertions2.isNotNull(zoomSetting.zoom) && Assertions2.isNotNull(zoomSetting.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(zoomSetting.zoom, zoomSetting.candidate);
            if (!zoomSetting.zoom.equals("")) {
                map.put(EnumWebApiEvent.ZoomSetting, new ZoomSetting(zoomSetting.zoom, zoomSetting.candidate));
            }
        }

        // Same pattern: still quality is reported with its candidates unless the current value is
        // empty.
        GetEventStillQualityParams stillQuality = data.mStillQuality;
        if (stillQuality != null && Assertions2.isNotNull(stillQuality.stillQuality) && Assertions2.isNotNull(stillQuality.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(stillQuality.stillQuality, stillQuality.candidate);
            if (!stillQuality.stillQuality.equals("")) {
                map.put(EnumWebApiEvent.StillQuality,
                        new StillQuality(stillQuality.stillQuality, stillQuality.candidate));
            }
        }

        // Only the current continuous-shooting mode is checked. The candidate array goes unchecked
        // to AdbLogDebug and into ContShootingMode.
        GetEventContShootingModeParams contShootingMode = data.mContShootingMode;
        if (contShootingMode != null && Assertions2.isNotNull(contShootingMode.contShootingMode)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(contShootingMode.contShootingMode, contShootingMode.candidate);
            if (!contShootingMode.contShootingMode.equals("")) {
                map.put(EnumWebApiEvent.ContShootingMode,
                        new ContShootingMode(contShootingMode.contShootingMode, contShootingMode.candidate));
            }
        }

        // As with the mode, only the current continuous-shooting speed is checked before it and
        // its candidates are used.
        GetEventContShootingSpeedParams contShootingSpeed = data.mContShootingSpeed;
        if (contShootingSpeed != null && Assertions2.isNotNull(contShootingSpeed.contShootingSpeed)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(contShootingSpeed.contShootingSpeed, contShootingSpeed.candidate);
            if (!contShootingSpeed.contShootingSpeed.equals("")) {
                map.put(EnumWebApiEvent.ContShootingSpeed,
                        new ContShootingSpeed(contShootingSpeed.contShootingSpeed, contShootingSpeed.candidate));
            }
        }

        // Continuous-shooting images. The array is sized to the URL list and filled in order. A
        // null URL entry ends the block with nothing reported. After a full pass, long polling
        // reports the whole array, and an empty URL list yields an empty array.
        GetEventContShootingParams contShooting = data.mContShooting;
        if (contShooting != null && Assertions2.isNotNull(contShooting.contShootingUrl)) {
            ContShootingImage[] images = new ContShootingImage[contShooting.contShootingUrl.length];
            int index = 0;
            while (true) {
                ContShootingUrlParams[] contShootingUrl = contShooting.contShootingUrl;
                if (index < contShootingUrl.length) {
                    ContShootingUrlParams url = contShootingUrl[index];
                    if (!Assertions2.isNotNull(url)) {
                        break;
                    }
                    String thumbnailUrl = url.thumbnailUrl;
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    images[index] = new ContShootingImage(url.thumbnailUrl, url.postviewUrl);
                    index++;
                } else {
                    // Reached only after every URL entry has been wrapped, so no slot in images is
                    // left null.
                    ClassNameUtil.trimTag("EVENT");
                    if (this.mEvent.mLongPolling) {
                        map.put(EnumWebApiEvent.ContShootingUrl, images);
                    }
                    break;
                }
            }
        }

        // The remaining items are handled by helper methods that all write into the same map.
        // Their call order sets the order of their entries. Helpers called without the map add
        // nothing to it.
        this.parseFlipSetting(data.mFlipSetting, map);
        this.parseSceneSelection(data.mSceneSelection, map);
        this.parseIntervalTime(data.mIntervalTime, map);
        this.parseColorSetting(data.mColorSetting, map);
        this.parseMovieFileFormat(data.mMovieFileFormat, map);
        // Checked but neither stored nor reported.
        GetEventTimeCodePresetParams timeCodePreset = data.mTimeCodePreset;
        if (timeCodePreset != null && Assertions2.isNotNull(timeCodePreset.timeCodePreset)) {
            ClassNameUtil.trimTag("EVENT");
        }
        parseUserBitPreset(data.mUserBitPreset);
        parseTimeCodeFormat(data.mTimeCodeFormat);
        parseTimeCodeRunMode(data.mTimeCodeRunMode);
        parseTimeCodeMakeMode(data.mTimeCodeMakeMode);
        parseUserBitTimeRec(data.mUserBitTimeRec);
        this.parseInfraredRemoteControl(data.getInfraredRemoteControl(), map);
        this.parseTvColorSystem(data.getTvColorSystem(), map);
        this.parseTrackingFocusStatus(data.getTrackingFocusStatus(), map);
        this.parseTrackingFocus(data.getTrackingFocus(), map);
        this.parseBatteryInfo(data.getBatteryInfo(), map);
        parseRecordingTime(data.getRecordingTime(), map);
        parseNumberOfShots(data.getNumberOfShots(), map);
        this.parseAutoPowerOff(data.getAutoPowerOff(), map);
        this.parseLoopRecTime(data.getLoopRecTime(), map);
        this.parseAudioRecording(data.getAudioRecording(), map);
        this.parseWindNoiseReduction(data.getWindNoiseReduction(), map);
        this.parseSilentShooting(data.getSilentShooting(), map);
        parseBulbCapturingTime(data.getBulbCapturingTime(), map);
        this.parseBulbShooting(data.getBulbShooting(), map);
        this.parseHighlightSceneFaceSetting(data.getHighlightSceneFaceSetting(), map);
        parseGpsStatus(data.getGpsStatus(), map);
        this.parseLampMode(data.getLampMode(), map);
        this.parseBeepVolume(data.getBeepVolume(), map);
        // Takes only the params, so this list never reaches the map.
        parseTemporarilyUnavailableApiList(data.getTemporarilyUnavailableApiList());
        parseZoomScale(data.getZoomScale());
        this.parseShootingFromPowerOff(data.getShootingFromPowerOff(), map);
        this.parseBluetoothRemotePowerMode(data.getBluetoothRemotePowerMode(), map);
        this.parseViewAngleMode(data.getViewAngleMode(), map);
        this.parseIntervalAutoExposure(data.getIntervalAutoExposure(), map);
        this.parseIntervalShots(data.getIntervalShots(), map);
        this.parseSuperSlowRecTiming(data.getSuperSlowRecTiming(), map);
        parseSuperSlowRecInfo(data.getSuperSlowRecInfo(), map);
        this.parseFocalPosition(data.getFocalPosition(), map);
        this.parseFocalPositionMarkerInfo(data.getFocalPositionMarkerInfo(), map);

        // Without an event there is nobody to notify, and the collected map is dropped.
        if (this.mEvent == null) {
            return;
        }

        // The bulk map goes out first. The four changes below follow in a fixed order: available
        // APIs, zoom, camera status, then shoot mode.
        this.mEvent.notifyWebApiEvent(map);
        // The API set is copied into an array sized to the set, so listeners receive a snapshot
        // rather than the live EnumSet.
        if (availableApiListChanged) {
            EnumSet<EnumWebApi> apis = this.mEvent.mAvailableApiList;
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, apis.toArray(new EnumWebApi[apis.size()]));
        }
        if (zoomInformationChanged) {
            this.notifyZoomInformation();
        }
        // The CameraStatus object carries both the new status and the one saved before it was
        // overwritten.
        if (cameraStatusChanged) {
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus,
                    new CameraStatus(this.mEvent.mCameraStatus, this.mEvent.mPreviousCameraStatus));
        }
        if (shootModeChanged) {
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, this.mEvent.mShootMode);
        }
    }

    /**
     * Unlike the helpers that return on an empty string, this one reports the audio-recording
     * value even when it is empty.
     */
    public final void parseAudioRecording(final GetEventAudioRecordingParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.audioRecording))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.audioRecording, params.candidate);
            map.put(EnumWebApiEvent.AudioRecording, new AudioRecording(params.audioRecording, params.candidate));
        }
    }

    /**
     * The candidate array is read without a check, so it must be present whenever autoPowerOff is.
     * The integer value is unboxed and wrapped with its candidates.
     */
    public final void parseAutoPowerOff(final GetEventAutoPowerOffParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.autoPowerOff))) {
            ClassNameUtil.trimTag("EVENT");
            params.autoPowerOff.intValue();
            int[] candidates = params.candidate;
            int length = candidates.length;
            int i;
            for (i = 0; i < length; ++i) {
                ClassNameUtil.trimTag("EVENT");
            }

            map.put(EnumWebApiEvent.AutoPowerOff, new AutoPowerOff(params.autoPowerOff.intValue(), params.candidate));
        }
    }

    /**
     * Battery information. An empty list, or an event that fails the check, gives no entry.
     * Otherwise one BatteryInfo is built per entry in the same order, and the array is published
     * to mEvent while holding this object's monitor before it is reported.
     */
    public final void parseBatteryInfo(final GetEventBatteryInfoParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.batteryInfo))) {
            if ((params.batteryInfo.length != 0) && (Assertions2.isNotNull(this.mEvent))) {
                ClassNameUtil.trimTag("EVENT");
                BatteryInfo[] infos = new BatteryInfo[params.batteryInfo.length];
                int i;
                for (i = 0; i < params.batteryInfo.length; ++i) {
                    String batteryID = params.batteryInfo[i].batteryID;
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    infos[i] = new BatteryInfo(params.batteryInfo[i].batteryID, params.batteryInfo[i].status, params.batteryInfo[i].additionalStatus, params.batteryInfo[i].levelNumer, params.batteryInfo[i].levelDenom);
                }

                // The write happens inside synchronized(this), so it uses the same lock as any
                // code that synchronizes on this GetEventV16 instance.
                synchronized (this) {
                    this.mEvent.mBatteryInfos = infos;
                }

                map.put(EnumWebApiEvent.BatteryInfo, infos);
            }
        }
    }

    /**
     * Reports the beep volume with its candidates, with no empty-string check.
     */
    public final void parseBeepVolume(final GetEventBeepVolumeParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.beepVolume))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.beepVolume, params.candidate);
            map.put(EnumWebApiEvent.BeepVolume, new BeepVolume(params.beepVolume, params.candidate));
        }
    }

    /**
     * Reports the Bluetooth remote power mode with its candidates, with no empty-string check.
     */
    public final void parseBluetoothRemotePowerMode(final GetEventBluetoothRemotePowerModeParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.bluetoothRemotePowerMode))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.bluetoothRemotePowerMode, params.candidate);
            map.put(EnumWebApiEvent.BluetoothRemotePowerMode, new BluetoothRemotePowerMode(params.bluetoothRemotePowerMode, params.candidate));
        }
    }

    /**
     * Bulb shooting URLs. Every entry must pass the check or the method returns with no report. In
     * long polling, the last entry's postviewUrl is put under PictureUrl. That is the key the
     * take-picture block uses, and this helper runs later, so when both are present the bulb URL
     * replaces the earlier value.
     */
    public final void parseBulbShooting(final GetEventBulbShootingParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.bulbShootingUrl)) && (params.bulbShootingUrl.length != 0)) {
            ClassNameUtil.trimTag("EVENT");
            int i = 0;
            while (i < params.bulbShootingUrl.length) {
                if (Assertions2.isNotNull(params.bulbShootingUrl[i])) {
                    Objects.toString(params.bulbShootingUrl[i]);
                    ClassNameUtil.trimTag("EVENT");
                    ++i;
                    continue;
                }

                return;
            }

            if (!this.mEvent.mLongPolling) {
                return;
            }

            map.put(EnumWebApiEvent.PictureUrl, params.bulbShootingUrl[params.bulbShootingUrl.length - 1].postviewUrl);
        }
    }

    /**
     * An empty colour setting is dropped after the candidate walk. Any other value is reported
     * with its candidates.
     */
    public final void parseColorSetting(final GetEventColorSettingParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.colorSetting))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.colorSetting, params.candidate);
            if (params.colorSetting.equals("")) {
                return;
            }

            map.put(EnumWebApiEvent.ColorSetting, new ColorSetting(params.colorSetting, params.candidate));
        }
    }

    /**
     * An empty flip value is dropped. Any other value is reported with its candidates.
     */
    public final void parseFlipSetting(final GetEventFlipSettingParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.flip))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.flip, params.candidate);
            if (params.flip.equals("")) {
                return;
            }

            map.put(EnumWebApiEvent.FlipSetting, new FlipSetting(params.flip, params.candidate));
        }
    }

    /**
     * Only the candidate object is checked, yet currentFocalPosition and the candidate's min and
     * max are all unboxed, so all three must be present. The FocalPosition is stored on mEvent and
     * that same object is reported.
     */
    public final void parseFocalPosition(final GetEventFocalPositionParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.candidate))) {
            this.mEvent.mFocalPosition = new FocalPosition(params.currentFocalPosition.intValue(), params.candidate.min.intValue(), params.candidate.max.intValue());
            Objects.toString(this.mEvent.mFocalPosition);
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.FocalPosition, this.mEvent.mFocalPosition);
        }
    }

    /**
     * Each response replaces mEvent.mMarkerInfos with a fresh list. Only markers whose isValid()
     * accepts them are kept. Example: three candidates with one rejected give a list of two. The
     * map receives that same list object.
     */
    public final void parseFocalPositionMarkerInfo(final GetEventFocalPositionMarkerInfoParams params, final LinkedHashMap<EnumWebApiEvent, List<FocalPositionMarkerInfo>> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.unit)) && (Assertions2.isNotNull(params.candidate))) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mMarkerInfos = new ArrayList<>();
            for (FocalPositionMarkerInfoCandidateParams candidate : params.candidate) {
                FocalPositionMarkerInfo info = new FocalPositionMarkerInfo(candidate.positionNumer, candidate.positionDenom, params.unit, candidate.label);
                if (info.isValid()) {
                    this.mEvent.mMarkerInfos.add(info);
                }
            }

            map.put(EnumWebApiEvent.FocalPositionMarkerInfo, this.mEvent.mMarkerInfos);
        }
    }

    /**
     * Reports the highlight-scene face setting with its candidates, with no empty-string check.
     */
    public final void parseHighlightSceneFaceSetting(final GetEventHighlightSceneFaceSettingParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.highlightSceneFaceSetting))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.highlightSceneFaceSetting, params.candidate);
            map.put(EnumWebApiEvent.HighlightSceneFaceSetting, new HighlightSceneFaceSetting(params.highlightSceneFaceSetting, params.candidate));
        }
    }

    /**
     * An empty infrared remote value is dropped. Any other value is reported with its candidates.
     */
    public final void parseInfraredRemoteControl(final GetEventInfraredRemoteControlParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.infraredRemoteControl))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.infraredRemoteControl, params.candidate);
            if (params.infraredRemoteControl.equals("")) {
                return;
            }

            map.put(EnumWebApiEvent.InfraredRemoteControl, new InfraredRemoteControl(params.infraredRemoteControl, params.candidate));
        }
    }

    /**
     * Reports interval auto exposure with its candidates, with no empty-string check.
     */
    public final void parseIntervalAutoExposure(final GetEventIntervalAutoExposureParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.intervalAutoExposure))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.intervalAutoExposure, params.candidate);
            map.put(EnumWebApiEvent.IntervalAutoExposure, new IntervalAutoExposure(params.intervalAutoExposure, params.candidate));
        }
    }

    /**
     * Reports the interval shot count with its candidates, with no empty-string check.
     */
    public final void parseIntervalShots(final GetEventIntervalShotsParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.intervalShots))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.intervalShots, params.candidate);
            map.put(EnumWebApiEvent.IntervalShots, new IntervalShots(params.intervalShots, params.candidate));
        }
    }

    /**
     * An empty interval time is dropped. Any other value is reported with its candidates.
     */
    public final void parseIntervalTime(final GetEventIntervalTimeParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.intervalTimeSec))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.intervalTimeSec, params.candidate);
            if (params.intervalTimeSec.equals("")) {
                return;
            }

            map.put(EnumWebApiEvent.IntervalTime, new IntervalTime(params.intervalTimeSec, params.candidate));
        }
    }

    /**
     * Reports the lamp mode with its candidates, with no empty-string check.
     */
    public final void parseLampMode(final GetEventLampModeParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.lampMode))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.lampMode, params.candidate);
            map.put(EnumWebApiEvent.LampMode, new LampMode(params.lampMode, params.candidate));
        }
    }

    /**
     * Reports the loop recording time with its candidates, with no empty-string check.
     */
    public final void parseLoopRecTime(final GetEventLoopRecTimeParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.loopRecTime))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.loopRecTime, params.candidate);
            map.put(EnumWebApiEvent.LoopRecTime, new LoopRecTime(params.loopRecTime, params.candidate));
        }
    }

    /**
     * An empty movie file format is dropped. Any other value is reported with its candidates.
     */
    public final void parseMovieFileFormat(final GetEventMovieFileFormatParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.movieFileFormat))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.movieFileFormat, params.candidate);
            if (params.movieFileFormat.equals("")) {
                return;
            }

            map.put(EnumWebApiEvent.MovieFileFormat, new MovieFileFormat(params.movieFileFormat, params.candidate));
        }
    }

    /**
     * An empty scene selection is dropped. Any other value is reported with its candidates.
     */
    public final void parseSceneSelection(final GetEventSceneSelectionParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.scene))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.scene, params.candidate);
            if (params.scene.equals("")) {
                return;
            }

            map.put(EnumWebApiEvent.SceneSelection, new SceneSelection(params.scene, params.candidate));
        }
    }

    /**
     * Reports shooting-from-power-off with its candidates, with no empty-string check.
     */
    public final void parseShootingFromPowerOff(final GetEventShootingFromPowerOffParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.shootingFromPowerOff))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.shootingFromPowerOff, params.candidate);
            map.put(EnumWebApiEvent.ShootingFromPowerOff, new ShootingFromPowerOff(params.shootingFromPowerOff, params.candidate));
        }
    }

    /**
     * This helper also requires the candidate list to pass the null check before AdbLogDebug sees
     * it. An empty value is then dropped.
     */
    public final void parseSilentShooting(final GetEventSilentShootingSettingParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.silentShooting)) && (Assertions2.isNotNull(params.candidate))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.silentShooting, params.candidate);
            if (params.silentShooting.equals("")) {
                return;
            }

            map.put(EnumWebApiEvent.SilentShooting, new SilentShooting(params.silentShooting, params.candidate));
        }
    }

    /**
     * Only params itself is checked. The timing string is parsed into mEvent.mSuperSlowRecTiming,
     * and the raw string is reported together with its candidates.
     */
    public final void parseSuperSlowRecTiming(final GetEventSuperSlowRecTimingParams params, final LinkedHashMap map)
    {
        if (params == null) {
            return;
        }

        ClassNameUtil.trimTag("EVENT");
        this.AdbLogDebug(params.superSlowRecTiming, params.candidate);
        this.mEvent.mSuperSlowRecTiming = EnumSuperSlowRecTiming.parse(params.superSlowRecTiming);
        map.put(EnumWebApiEvent.SuperSlowRecTiming, new SuperSlowRecTiming(params.superSlowRecTiming, params.candidate));
    }

    /**
     * An empty tracking focus value is dropped. Any other value is reported as a
     * TrackingFocusSetting.
     */
    public final void parseTrackingFocus(final GetEventTrackingFocusParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.trackingFocus))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.trackingFocus, params.candidate);
            if (params.trackingFocus.equals("")) {
                return;
            }

            map.put(EnumWebApiEvent.TrackingFocus, new TrackingFocusSetting(params.trackingFocus, params.candidate));
        }
    }

    /**
     * The status is parsed with EnumTrackingFocusStatus.parse, stored on mEvent, and reported from
     * the stored value.
     */
    public final void parseTrackingFocusStatus(final GetEventTrackingFocusStatusParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.trackingFocusStatus))) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(params.trackingFocusStatus);
            map.put(EnumWebApiEvent.TrackingFocusStatus, this.mEvent.mTrackingFocusStatus);
        }
    }

    /**
     * An empty TV colour system is dropped. Any other value is reported with its candidates.
     */
    public final void parseTvColorSystem(final GetEventTvColorSystemParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.tvColorSystem))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.tvColorSystem, params.candidate);
            if (params.tvColorSystem.equals("")) {
                return;
            }

            map.put(EnumWebApiEvent.TvColorSystem, new TvColorSystem(params.tvColorSystem, params.candidate));
        }
    }

    /**
     * Reports the view angle mode with its candidates, with no empty-string check.
     */
    public final void parseViewAngleMode(final GetEventViewAngleModeParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.viewAngleMode))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.viewAngleMode, params.candidate);
            map.put(EnumWebApiEvent.ViewAngleMode, new ViewAngleMode(params.viewAngleMode, params.candidate));
        }
    }

    /**
     * The entry is put under the key WindowNoiseReduction.
     */
    public final void parseWindNoiseReduction(final GetEventWindNoiseReductionParams params, final LinkedHashMap map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.windNoiseReduction))) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(params.windNoiseReduction, params.candidate);
            map.put(EnumWebApiEvent.WindowNoiseReduction, new WindNoiseReduction(params.windNoiseReduction, params.candidate));
        }
    }

    /**
     * Property writes are not expected to arrive through this object, so the method only calls
     * Assertions2.notImplemented.
     */
    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode code)
    {
        Assertions2.notImplemented();
    }

    /**
     * Property writes are not expected to arrive through this object, so the method only calls
     * Assertions2.notImplemented.
     */
    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value)
    {
        Assertions2.notImplemented();
    }

    /**
     * Starts polling for one event. It proceeds only while mEvent is unset, so a second start call
     * returns at once. With a cached description, the cached state is parsed first, then either
     * StartRecMode runs or setup succeeds and a plain poll begins. Without a cache, a plain poll
     * begins and setup is reported from returnCb after the first response.
     */
    @Override
    public final void start(final WebApiEvent event, final DeviceDescription description)
    {
        if (!Assertions2.isNullThrow(this.mEvent)) {
            return;
        }

        this.mEvent = event;
        // The cached getEvent result taken from the device description.
        com.draratro.playmemories.mobile.webapi.cache.GetEvent cachedEvent = description.mDidXml.mGetEvent;
        if (cachedEvent != null) {
            // Seed the state from the device description before the first poll
            GetEventAvailableApiListParams availableApiList = new GetEventAvailableApiListParams();
            availableApiList.names = cachedEvent.mAvailableApiList;
            GetEventCameraStatusParams cameraStatus = new GetEventCameraStatusParams();
            cameraStatus.cameraStatus = cachedEvent.mCameraStatus;
            GetEventShootModeParams shootMode = new GetEventShootModeParams();
            shootMode.currentShootMode = cachedEvent.mShootMode;
            // The single-element candidate array repeats the cached mode, so parse gets the
            // non-null candidate list that its shoot-mode block requires.
            shootMode.shootModeCandidates = new String[]{shootMode.currentShootMode};
            GetEventLiveviewStatusParams liveviewStatus = new GetEventLiveviewStatusParams();
            // The seed always reports liveview as active, whatever the cache holds.
            liveviewStatus.liveviewStatus = Boolean.valueOf(true);
            // The empty arrays have effects: the empty continuous-error array clears
            // mContinuousError and reports null, while the empty take-picture and storage arrays
            // fail their length checks and change nothing. Because parse runs here, listeners get
            // the seeded values before the first poll.
            this.parse(new GetEventV16Data(availableApiList, cameraStatus, null, liveviewStatus, null, new GetEventTakePictureParams[0],
                    new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0],
                    null, null, null, null, null, null, null, null, null, null, shootMode, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null));
            // This test reads the API set seeded just above. If StartRecMode runs,
            // operationExecuted or executionFailed reports setup and operationExecuted starts
            // polling.
            if (this.mEvent.isAvailable(EnumWebApi.startRecMode)) {
                this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
            }
            else {
                // No StartRecMode is needed, so setup is reported now. mStarted is set first so
                // that later responses do not report it again.
                this.mEvent.mStarted = true;
                this.mEvent.setupSucceeded();
                this.invoke(false);
            }

            return;
        }

        this.invoke(false);
    }

    /**
     * Identifies the API version this poller speaks.
     */
    @Override
    public final String getVersion()
    {
        return "1.6";
    }

    /**
     * Has no body, so it neither clears mEvent nor cancels any getEvent issued by this class.
     */
    @Override
    public final void stop()
    {
    }

    /**
     * Inner class, so it reads and writes the outer poller's fields and calls invoke on it
     * directly.
     */
    public class ConcreteGetEventCallback implements GetEventCallback
    {
        /**
         * Non-OK status. The code is stored on mEvent. Timeout and ResponseTimeout simply lead to
         * another poll. Any other code is reported once on the UI thread as an error and issues no
         * further poll.
         */
        @Override
        public final void handleStatus(final int status, final String message)
        {
            if (GetEventV16.this.mEvent == null) {
                return;
            }

            GetEventV16.this.mEvent.mErrorCode = EnumErrorCode.valueOf(status);
            if (GetEventV16.this.mEvent.mErrorCode != EnumErrorCode.Timeout && GetEventV16.this.mEvent.mErrorCode != EnumErrorCode.ResponseTimeout) {
                GetEventV16.this.mEvent.mErrorCode.toString();
                // The code is captured at failure time, so the UI-thread task reports this failure
                // even if a later callback overwrites mErrorCode first.
                final EnumErrorCode errorCode = GetEventV16.this.mEvent.mErrorCode;
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // The task runs later on the UI thread, so mEvent is checked again at that
                        // point.
                        if (GetEventV16.this.mEvent == null) {
                            return;
                        }

                        GetEventV16.this.mEvent.mStarted = true;
                        GetEventV16.this.mEvent.errorOccurred(errorCode);
                    }
                });
                return;
            }

            ClassNameUtil.trimTag("WEBAPI");
            if (GetEventV16.this.mEvent != null) {
                // After a timeout the loop continues with long polling. A pending mRestart request
                // is consumed once and turns the next poll into a plain one.
                if (!GetEventV16.this.mEvent.mRestart) {
                    GetEventV16.this.invoke(true);
                    return;
                }

                GetEventV16.this.mEvent.mRestart = false;
                GetEventV16.this.invoke(false);
            }
        }

        /**
         * Successful response. The positional GetEventV16Data constructor call must keep the same
         * parameter order as the one in start, or fields would be parsed as the wrong items.
         */
        @Override
        public final void returnCb(final GetEventAvailableApiListParams availableApiList, final GetEventCameraStatusParams cameraStatus, final GetEventZoomInformationParams zoomInformation, final GetEventLiveviewStatusParams liveviewStatus, final GetEventLiveviewOrientationParams liveviewOrientation, final GetEventTakePictureParams[] takePicture, final GetEventContinuousErrorParams[] continuousError, final GetEventTriggeredErrorParams triggeredError, final GetEventSceneRecognitionParams sceneRecognition, final GetEventFormatStatusParams formatStatus, final GetEventStorageInformationParams[] storageInformation, final GetEventBeepModeParams beepMode, final GetEventCameraFunctionParams cameraFunction, final GetEventMovieQualityParams movieQuality, final GetEventStillSizeParams stillSize, final GetEventCameraFunctionResultParams cameraFunctionResult, final GetEventSteadyModeParams steadyMode, final GetEventViewAngleParams viewAngle, final GetEventExposureModeParams exposureMode, final GetEventPostviewImageSizeParams postviewImageSize, final GetEventSelfTimerParams selfTimer, final GetEventShootModeParams shootMode, final GetEventAELockParams aeLock, final GetEventBracketShootModeParams bracketShootMode, final GetEventCreativeStyleParams creativeStyle, final GetEventExposureCompensationParams exposureCompensation, final GetEventFlashModeParams flashMode, final GetEventFNumberParams fNumber, final GetEventFocusModeParams focusMode, final GetEventIsoSpeedRateParams isoSpeedRate, final GetEventPictureEffectParams pictureEffect, final GetEventProgramShiftParams programShift, final GetEventShutterSpeedParams shutterSpeed, final GetEventWhiteBalanceParams whiteBalance, final GetEventTouchAFPositionParams touchAFPosition, final GetEventFocusStatusParams focusStatus, final GetEventZoomSettingParams zoomSetting, final GetEventStillQualityParams stillQuality, final GetEventContShootingModeParams contShootingMode, final GetEventContShootingSpeedParams contShootingSpeed, final GetEventContShootingParams contShooting, final GetEventFlipSettingParams flipSetting, final GetEventSceneSelectionParams sceneSelection, final GetEventIntervalTimeParams intervalTime, final GetEventColorSettingParams colorSetting, final GetEventMovieFileFormatParams movieFileFormat, final GetEventTimeCodePresetParams timeCodePreset, final GetEventUserBitPresetParams userBitPreset, final GetEventTimeCodeFormatParams timeCodeFormat, final GetEventTimeCodeRunModeParams timeCodeRunMode, final GetEventTimeCodeMakeModeParams timeCodeMakeMode, final GetEventUserBitTimeRecParams userBitTimeRec, final GetEventInfraredRemoteControlParams infraredRemoteControl, final GetEventTvColorSystemParams tvColorSystem, final GetEventTrackingFocusStatusParams trackingFocusStatus, final GetEventTrackingFocusParams trackingFocus, final GetEventBatteryInfoParams batteryInfo, final GetEventRecordingTimeParams recordingTime, final GetEventNumberOfShotsParams numberOfShots, final GetEventAutoPowerOffParams autoPowerOff, final GetEventLoopRecTimeParams loopRecTime, final GetEventAudioRecordingParams audioRecording, final GetEventWindNoiseReductionParams windNoiseReduction, final GetEventSilentShootingSettingParams silentShooting, final GetEventBulbCapturingTimeParams bulbCapturingTime, final GetEventBulbShootingParams bulbShooting, final GetEventHighlightSceneFaceSettingParams highlightSceneFaceSetting, final GetEventIntervalShotsParams intervalShots, final GetEventIntervalAutoExposureParams intervalAutoExposure, final GetEventViewAngleModeParams viewAngleMode, final GetEventBluetoothRemotePowerModeParams bluetoothRemotePowerMode, final GetEventShootingFromPowerOffParams shootingFromPowerOff, final GetEventZoomScaleParams zoomScale, final GetEventTemporarilyUnavailableApiListParams temporarilyUnavailableApiList, final GetEventBeepVolumeParams beepVolume, final GetEventLampModeParams lampMode, final GetEventGpsStatusParams gpsStatus, final GetEventSuperSlowRecTimingParams superSlowRecTiming, final GetEventSuperSlowRecInfoParams superSlowRecInfo, final GetEventFocalPositionParams focalPosition, final GetEventFocalPositionMarkerInfoParams focalPositionMarkerInfo)
        {
            if (GetEventV16.this.mEvent == null) {
                return;
            }

            ClassNameUtil.trimTag("WEBAPI");
            // The status is set to OK before parse, so any listener notified during parse sees a
            // successful state.
            GetEventV16.this.mEvent.mErrorCode = EnumErrorCode.OK;
            GetEventV16.this.parse(new GetEventV16Data(availableApiList, cameraStatus, zoomInformation, liveviewStatus, liveviewOrientation, takePicture, continuousError, triggeredError, sceneRecognition, formatStatus, storageInformation, beepMode, cameraFunction, movieQuality, stillSize, cameraFunctionResult, steadyMode, viewAngle, exposureMode, postviewImageSize, selfTimer, shootMode, aeLock, bracketShootMode, creativeStyle, exposureCompensation, flashMode, fNumber, focusMode, isoSpeedRate, pictureEffect, programShift, shutterSpeed, whiteBalance, touchAFPosition, focusStatus, zoomSetting, stillQuality, contShootingMode, contShootingSpeed, contShooting, flipSetting, sceneSelection, intervalTime, colorSetting, movieFileFormat, timeCodePreset, userBitPreset, timeCodeFormat, timeCodeRunMode, timeCodeMakeMode, userBitTimeRec, infraredRemoteControl, tvColorSystem, trackingFocusStatus, trackingFocus, batteryInfo, recordingTime, numberOfShots, autoPowerOff, loopRecTime, audioRecording, windNoiseReduction, silentShooting, bulbCapturingTime, bulbShooting, highlightSceneFaceSetting, intervalShots, intervalAutoExposure, viewAngleMode, bluetoothRemotePowerMode, shootingFromPowerOff, zoomScale, temporarilyUnavailableApiList, beepVolume, lampMode, gpsStatus, superSlowRecTiming, superSlowRecInfo, focalPosition, focalPositionMarkerInfo));
            // Checked after parse, so availability reflects this response. The first time
            // startRecMode becomes available, StartRecMode runs and this callback issues no poll;
            // operationExecuted resumes polling instead.
            if ((GetEventV16.this.mEvent.isAvailable(EnumWebApi.startRecMode)) && !GetEventV16.this.mStartRecModeCalled) {
                GetEventV16.this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(GetEventV16.this);
            }
            else {
                // Setup success is reported once, on the first response that does not trigger
                // StartRecMode.
                if (!GetEventV16.this.mEvent.mStarted) {
                    GetEventV16.this.mEvent.mStarted = true;
                    GetEventV16.this.mEvent.setupSucceeded();
                }

                // Guards the restart logic below in case mEvent has been cleared during
                // setupSucceeded or parse.
                if (GetEventV16.this.mEvent == null) {
                    return;
                }

                // By default the loop continues with long polling. A pending mRestart is cleared
                // and turns the next poll into a plain one, as in handleStatus.
                if (!GetEventV16.this.mEvent.mRestart) {
                    GetEventV16.this.invoke(true);
                    return;
                }

                GetEventV16.this.mEvent.mRestart = false;
                GetEventV16.this.invoke(false);
            }
        }
    }
}
