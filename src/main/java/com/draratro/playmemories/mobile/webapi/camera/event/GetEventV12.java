/*
 * Keeps a camera's state in step with a polling loop over the 1.2 getEvent interface. start binds
 * a WebApiEvent and may replay a cached snapshot from the device description. It then sends the
 * first request through invoke; each response comes back to the inner callback, which hands it to
 * parse and calls invoke again, so the two form a loop. parse writes lasting values onto the
 * shared WebApiEvent and gathers changes in an ordered map, then sends API list, zoom, camera
 * status and shoot mode separately. If the camera lists startRecMode, StartRecMode runs once
 * before setup is reported, and operationExecuted or executionFailed finishes setup.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.AutoPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlipSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.InfraredRemoteControl;
import com.draratro.playmemories.mobile.webapi.camera.event.param.IsoSpeedRate;
import com.draratro.playmemories.mobile.webapi.camera.event.param.PostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.TvColorSystem;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ZoomSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.battery.BatteryInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode.ExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.EnumFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalTime;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieFileFormat;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneSelection;
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.SteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.EnumTrackingFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.TrackingFocusSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngle;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback;

import java.util.EnumSet;
import java.util.LinkedHashMap;

/**
 * An instance drives one polling session. mEvent is bound once in start and stays the target for
 * every later response, one-shot result and notification, so all methods below share its state.
 */
public final class GetEventV12 extends AbstractEventMethod {
    /**
     * The event sink that every parsed value is written into and every notification goes through.
     * It is null until start binds it. Both callback methods and operationExecuted return early
     * while it is null, so a response arriving before start is dropped and sends no new request.
     */
    public WebApiEvent mEvent;
    /**
     * A single callback object serves every poll. As an inner class it reads and writes this
     * instance's fields, so each response updates the same session.
     */
    public ConcreteGetEventCallback mGetEventV12Callback = new ConcreteGetEventCallback();
    /**
     * Becomes true at the first invoke and is never reset in this class. operationExecuted passes
     * it on as the long-polling flag: if no request has been sent yet the next one is short,
     * otherwise it is long.
     */
    public boolean mGetEventFalseCalled = false;
    /**
     * Makes StartRecMode run at most once per instance, whether it is first reached from the
     * cached snapshot in start or from a live response in returnCb.
     */
    public boolean mStartRecModeCalled = false;

    /**
     * The camera argument is not stored; the session is bound later, in start.
     */
    public GetEventV12(BaseCamera camera) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    /**
     * Receives the outcome of each getEvent request that invoke sends. Each outcome either leads
     * to the next request, pauses the loop while StartRecMode runs, or hands an error to the
     * event; the loop therefore runs until an error other than a timeout arrives.
     */
    public class ConcreteGetEventCallback implements GetEventCallback {
        @Override
        public final void handleStatus(final int code, String message) {
            // A status that arrives while no event is bound is ignored, and no further request is
            // sent.
            if (GetEventV12.this.mEvent == null) {
                return;
            }
            // A timeout is not treated as a failure; the loop simply asks again. mRestart forces
            // one short request and is cleared, so the request after that goes back to long
            // polling. Trace: mRestart true gives invoke(false); a second timeout then gives
            // invoke(true).
            if (EnumErrorCode.valueOf(code) == EnumErrorCode.Timeout) {
                ClassNameUtil.trimTag("WEBAPI");
                WebApiEvent webApiEvent = GetEventV12.this.mEvent;
                if (webApiEvent.mRestart) {
                    webApiEvent.mRestart = false;
                    GetEventV12.this.invoke(false);
                    return;
                }
                GetEventV12.this.invoke(true);
                return;
            }
            // Other codes go to the event on the UI thread. mStarted is set before errorOccurred,
            // so a failure during setup is not followed by a setupSucceeded from returnCb or
            // operationExecuted, both of which check that flag.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Checked again inside the runnable, because it runs later on another thread
                    // and the field can change in between.
                    if (GetEventV12.this.mEvent == null) {
                        return;
                    }
                    GetEventV12.this.mEvent.mStarted = true;
                    GetEventV12.this.mEvent.errorOccurred(EnumErrorCode.valueOf(code));
                }
            });
        }

        /**
         * A successful response. Any section may be null when the camera left it out; parse skips
         * null sections one by one.
         */
        @Override
        public final void returnCb(GetEventAvailableApiListParams availableApiList, GetEventCameraStatusParams cameraStatus, GetEventZoomInformationParams zoomInformation, GetEventLiveviewStatusParams liveviewStatus, GetEventLiveviewOrientationParams liveviewOrientation, GetEventTakePictureParams[] takePicture, GetEventContinuousErrorParams[] continuousError, GetEventTriggeredErrorParams triggeredError, GetEventSceneRecognitionParams sceneRecognition, GetEventFormatStatusParams formatStatus, GetEventStorageInformationParams[] storageInformation, GetEventBeepModeParams beepMode, GetEventCameraFunctionParams cameraFunction, GetEventMovieQualityParams movieQuality, GetEventStillSizeParams stillSize, GetEventCameraFunctionResultParams cameraFunctionResult, GetEventSteadyModeParams steadyMode, GetEventViewAngleParams viewAngle, GetEventExposureModeParams exposureMode, GetEventPostviewImageSizeParams postviewImageSize, GetEventSelfTimerParams selfTimer, GetEventShootModeParams shootMode, GetEventAELockParams aeLock, GetEventBracketShootModeParams bracketShootMode, GetEventCreativeStyleParams creativeStyle, GetEventExposureCompensationParams exposureCompensation, GetEventFlashModeParams flashMode, GetEventFNumberParams fNumber, GetEventFocusModeParams focusMode, GetEventIsoSpeedRateParams isoSpeedRate, GetEventPictureEffectParams pictureEffect, GetEventProgramShiftParams programShift, GetEventShutterSpeedParams shutterSpeed, GetEventWhiteBalanceParams whiteBalance, GetEventTouchAFPositionParams touchAFPosition, GetEventFocusStatusParams focusStatus, GetEventZoomSettingParams zoomSetting, GetEventStillQualityParams stillQuality, GetEventContShootingModeParams contShootingMode, GetEventContShootingSpeedParams contShootingSpeed, GetEventContShootingParams contShooting, GetEventFlipSettingParams flipSetting, GetEventSceneSelectionParams sceneSelection, GetEventIntervalTimeParams intervalTime, GetEventColorSettingParams colorSetting, GetEventMovieFileFormatParams movieFileFormat, GetEventTimeCodePresetParams timeCodePreset, GetEventUserBitPresetParams userBitPreset, GetEventTimeCodeFormatParams timeCodeFormat, GetEventTimeCodeRunModeParams timeCodeRunMode, GetEventTimeCodeMakeModeParams timeCodeMakeMode, GetEventUserBitTimeRecParams userBitTimeRec, GetEventInfraredRemoteControlParams infraredRemoteControl, GetEventTvColorSystemParams tvColorSystem, GetEventTrackingFocusStatusParams trackingFocusStatus, GetEventTrackingFocusParams trackingFocus, GetEventBatteryInfoParams batteryInfo, GetEventRecordingTimeParams recordingTime, GetEventNumberOfShotsParams numberOfShots, GetEventAutoPowerOffParams autoPowerOff) {
            // A response for an instance with no bound event is dropped without sending another
            // request.
            if (GetEventV12.this.mEvent == null) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // parse runs before any setup decision, so the availability check below sees the API
            // list from this very response.
            GetEventV12.this.parse(new GetEventV12Data(availableApiList, cameraStatus, zoomInformation, liveviewStatus, liveviewOrientation, takePicture, continuousError, triggeredError, sceneRecognition, formatStatus, storageInformation, beepMode, cameraFunction, movieQuality, stillSize, cameraFunctionResult, steadyMode, viewAngle, exposureMode, postviewImageSize, selfTimer, shootMode, aeLock, bracketShootMode, creativeStyle, exposureCompensation, flashMode, fNumber, focusMode, isoSpeedRate, pictureEffect, programShift, shutterSpeed, whiteBalance, touchAFPosition, focusStatus, zoomSetting, stillQuality, contShootingMode, contShootingSpeed, contShooting, flipSetting, sceneSelection, intervalTime, colorSetting, movieFileFormat, timeCodePreset, userBitPreset, timeCodeFormat, timeCodeRunMode, timeCodeMakeMode, userBitTimeRec, infraredRemoteControl, tvColorSystem, trackingFocusStatus, trackingFocus, batteryInfo, recordingTime, numberOfShots, autoPowerOff));
            // On the first response that lists startRecMode the loop pauses: StartRecMode runs
            // with this object as its callback, and polling resumes from operationExecuted or
            // stops in executionFailed. Later responses skip this branch because the flag is
            // already set.
            if (GetEventV12.this.mEvent.isAvailable(EnumWebApi.startRecMode)) {
                GetEventV12 getEventV12 = GetEventV12.this;
                if (!getEventV12.mStartRecModeCalled) {
                    getEventV12.mStartRecModeCalled = true;
                    EnumCameraOneShotOperation.StartRecMode.execute(GetEventV12.this);
                    return;
                }
            }
            // Setup is reported once, on the first response that does not start StartRecMode.
            if (!GetEventV12.this.mEvent.mStarted) {
                GetEventV12.this.mEvent.mStarted = true;
                GetEventV12.this.mEvent.setupSucceeded();
            }
            // Queues the next request: a single short request when a restart was asked for,
            // otherwise a long request.
            WebApiEvent webApiEvent = GetEventV12.this.mEvent;
            if (webApiEvent.mRestart) {
                webApiEvent.mRestart = false;
                GetEventV12.this.invoke(false);
                return;
            }
            GetEventV12.this.invoke(true);
        }
    }

    /**
     * When mEvent is already set, Assertions2.isNullThrow does not pass and start returns, leaving
     * the running session untouched.
     */
    @Override
    public final void start(WebApiEvent event, DeviceDescription description) {
        if (!Assertions2.isNullThrow(this.mEvent)) {
            return;
        }
        this.mEvent = event;
        // The device description may carry a getEvent snapshot from its DID XML. When present it
        // is replayed through parse, so listeners get the API list, camera status, shoot mode and
        // live-view state before the first real response arrives.
        com.draratro.playmemories.mobile.webapi.cache.GetEvent cacheGetEvent = description.mDidXml.mGetEvent;
        if (cacheGetEvent != null) {
            // Only four sections are rebuilt from the cache. The shoot-mode candidates hold just
            // the current mode, and live view is always reported as running.
            GetEventAvailableApiListParams availableApiList = new GetEventAvailableApiListParams();
            availableApiList.names = cacheGetEvent.mAvailableApiList;
            GetEventCameraStatusParams cameraStatus = new GetEventCameraStatusParams();
            cameraStatus.cameraStatus = cacheGetEvent.mCameraStatus;
            GetEventShootModeParams shootMode = new GetEventShootModeParams();
            shootMode.currentShootMode = cacheGetEvent.mShootMode;
            shootMode.shootModeCandidates = new String[]{cacheGetEvent.mShootMode};
            GetEventLiveviewStatusParams liveviewStatus = new GetEventLiveviewStatusParams();
            liveviewStatus.liveviewStatus = Boolean.TRUE;
            // The arguments follow returnCb's order. shootMode is the 22nd argument and
            // lands in the shoot-mode slot. The empty continuous-error array clears any stored
            // continuous error. The empty take-picture and storage arrays fail their length checks
            // and change nothing.
            parse(new GetEventV12Data(availableApiList, cameraStatus, null, liveviewStatus, null, new GetEventTakePictureParams[0], new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0],
                    null, null, null, null, null, null, null, null, null, null, shootMode,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null));
            // Same StartRecMode rule as in returnCb, checked against the cached API list. No
            // request has been sent yet, so mGetEventFalseCalled is still false and
            // operationExecuted will start the loop with a short request.
            if (this.mEvent.isAvailable(EnumWebApi.startRecMode)) {
                this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
                return;
            }
            // Without StartRecMode the cached snapshot is enough to report setup, and the loop
            // starts with a short request.
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
            invoke(false);
            return;
        }
        // No cached snapshot: setup waits for the first real response, which returnCb handles.
        invoke(false);
    }

    /**
     * Result of StartRecMode, the only one-shot operation this class executes. Setup is reported
     * if it was not already, then polling resumes.
     */
    @Override
    public final void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, Object result) {
        if (this.mEvent == null) {
            return;
        }
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
        }
        // Trace: coming from start's cache path no request has been sent, so the flag is false and
        // the next request is short; coming from returnCb a request has already run, so the flag
        // is true and the request is long.
        invoke(this.mGetEventFalseCalled);
    }

    /**
     * A failed StartRecMode ends setup with setupFailed when setup has not been reported yet. No
     * getEvent request is sent from here, so the loop does not resume through this method.
     */
    @Override
    public final void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, EnumErrorCode errorCode) {
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupFailed(errorCode);
        }
    }

    @Override
    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
        Assertions2.notImplemented();
    }

    @Override
    public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode errorCode) {
        Assertions2.notImplemented();
    }

    @Override
    public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
        Assertions2.notImplemented();
    }

    @Override
    public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode errorCode) {
        Assertions2.notImplemented();
    }

    /**
     * Time-code and user-bit sections are only checked and tagged; none of them is stored on the
     * event or put into the notification map, so listeners never see them.
     */
    public static void parseTimeCodePreset(GetEventTimeCodePresetParams param) {
        if (param != null && Assertions2.isNotNull(param.timeCodePreset) && Assertions2.isNotNull(param.timeCodePreset)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeRunMode(GetEventTimeCodeRunModeParams param) {
        if (param != null && Assertions2.isNotNull(param.timeCodeRunMode) && Assertions2.isNotNull(param.timeCodeRunMode)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseUserBitPreset(GetEventUserBitPresetParams param) {
        if (param != null && Assertions2.isNotNull(param.userBitPreset) && Assertions2.isNotNull(param.userBitPreset)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseUserBitTimeRec(GetEventUserBitTimeRecParams param) {
        if (param != null && Assertions2.isNotNull(param.userBitTimeRec) && Assertions2.isNotNull(param.userBitTimeRec)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeFormat(GetEventTimeCodeFormatParams param) {
        if (param != null && Assertions2.isNotNull(param.timeCodeFormat) && Assertions2.isNotNull(param.timeCodeFormat)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeMakeMode(GetEventTimeCodeMakeModeParams param) {
        if (param != null && Assertions2.isNotNull(param.timeCodeMakeMode) && Assertions2.isNotNull(param.timeCodeMakeMode)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Recording time is put into the map unchanged; no copy is kept on the event.
     */
    public static void parseRecordingTime(GetEventRecordingTimeParams param, LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (param != null && Assertions2.isNotNull(param.recordingTime)) {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.RecordingTime, param.recordingTime);
        }
    }

    /**
     * Number of shots is passed through to the map the same way and not stored on the event.
     */
    public static void parseNumberOfShots(GetEventNumberOfShotsParams param, LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (param != null && Assertions2.isNotNull(param.numberOfShots)) {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.NumberOfShots, param.numberOfShots);
        }
    }

    /**
     * Battery data is applied only when the array is non-empty; a missing or empty array leaves
     * the stored battery info and the map as they were.
     */
    public final void parseBatteryInfo(GetEventBatteryInfoParams param, LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (param != null && Assertions2.isNotNull(param.batteryInfo) && param.batteryInfo.length != 0) {
            if (Assertions2.isNotNull(this.mEvent)) {
                ClassNameUtil.trimTag("EVENT");
                // A new array is built on each response, so the array published before is not
                // changed in place while listeners may still hold it.
                BatteryInfo[] batteryInfos = new BatteryInfo[param.batteryInfo.length];
                for (int j = 0; j < param.batteryInfo.length; j++) {
                    BatteryInfoParams info = param.batteryInfo[j];
                    String str = info.batteryID;
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    // Each BatteryInfo takes the ID, status, additional status, level numerator
                    // and level denominator in that order; a level of 3 over 4 stays as the two
                    // numbers 3 and 4.
                    batteryInfos[j] = new BatteryInfo(info.batteryID, info.status, info.additionalStatus, info.levelNumer, info.levelDenom);
                }
                // The new array is published under this object's lock, so code that reads
                // mBatteryInfos while holding the same lock sees the write.
                synchronized (this) {
                    this.mEvent.mBatteryInfos = batteryInfos;
                }
                // The map receives the same array instance that was just stored on the event.
                map.put(EnumWebApiEvent.BatteryInfo, batteryInfos);
            }
        }
    }

    /**
     * Sends the next getEvent request. The mode is recorded on the event before the call because
     * parse reads mLongPolling when the response arrives, to decide whether pictures, triggered
     * errors and continuous-shooting URLs are reported. The response returns through
     * mGetEventV12Callback, which calls invoke again and closes the loop.
     */
    public final void invoke(boolean longPolling) {
        // Marks that at least one request has been sent; operationExecuted uses this to choose
        // between a short and a long request.
        this.mGetEventFalseCalled = true;
        this.mEvent.mLongPolling = longPolling;
        this.mEvent.mExecuter.getEvent(longPolling, this.mGetEventV12Callback);
    }

    /**
     * Applies one response section by section in a fixed order. Values that must persist go onto
     * mEvent, and changes meant for listeners are gathered in notifyMap; LinkedHashMap keeps
     * insertion order, so listeners see entries in the order of the sections below. API list,
     * zoom, camera status and shoot mode are kept out of the map and sent one by one after it.
     */
    public final void parse(GetEventV12Data eventData) {
        // These flags hold back the separate notifications until every section has been applied,
        // so each one reflects the final state of this response.
        boolean availableApiListCallNeeded = false;
        boolean cameraStatusCallNeeded = false;
        boolean zoomInformationCallNeeded = false;
        boolean shootModeCallNeeded = false;
        LinkedHashMap<EnumWebApiEvent, Object> notifyMap = new LinkedHashMap<>();
        GetEventAvailableApiListParams availableApiList = eventData.mAvailableApiList;
        // The API list needs a bound event, because the code below edits mEvent.mAvailableApiList
        // directly.
        if (availableApiList != null && Assertions2.isNotNull(availableApiList.names) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            // On the first list the set is filled name by name. A name with no EnumWebApi constant
            // reaches Assertions2.shouldNeverReachHere and is not added. If the names array is empty the
            // set stays empty, so the next list takes this path again.
            if (this.mEvent.mAvailableApiList.isEmpty()) {
                this.mEvent.mAvailableApiList.clear();
                for (int j = 0; j < availableApiList.names.length; j++) {
                    String name = availableApiList.names[j];
                    try {
                        ClassNameUtil.trimTag("EVENT");
                        this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(name));
                    } catch (IllegalArgumentException e) {
                        Assertions2.shouldNeverReachHere();
                    }
                }
            } else {
                // Later lists replace the stored set whole; the two loops only tag names that were
                // added and names that were dropped. Example: stored {A, B} and new list {B, C}
                // tag C as added and A as dropped, and the set becomes {B, C}.
                EnumSet<EnumWebApi> results = WebApiEvent.getEnumSet(availableApiList.names);
                for (EnumWebApi e2 : results) {
                    if (!this.mEvent.mAvailableApiList.contains(e2)) {
                        e2.toString();
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                for (EnumWebApi e2 : this.mEvent.mAvailableApiList) {
                    if (!results.contains(e2)) {
                        e2.toString();
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                this.mEvent.mAvailableApiList = results;
            }
            // Set whenever a list was present, even if nothing changed, so listeners get the full
            // list with every response that carries one.
            availableApiListCallNeeded = true;
        }
        GetEventCameraStatusParams cameraStatus = eventData.mCameraStatus;
        if (cameraStatus != null && Assertions2.isNotNull(cameraStatus.cameraStatus) && Assertions2.isFalseThrow(cameraStatus.cameraStatus.equals(""))) {
            ClassNameUtil.trimTag("EVENT");
            // The old status is saved before it is overwritten, so the CameraStatus sent at the
            // end carries both: a change from S1 to S2 is sent as CameraStatus(S2, S1).
            this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
            this.mEvent.mCameraStatus = EnumCameraStatus.parse(cameraStatus.cameraStatus);
            cameraStatusCallNeeded = true;
        }
        GetEventZoomInformationParams zoomInformation = eventData.mZoomInformation;
        // Only the zoom position is kept from this section; it is announced after the map through
        // notifyZoomInformation.
        if (zoomInformation != null) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mZoomPosition = zoomInformation.zoomPosition;
            zoomInformationCallNeeded = true;
        }
        GetEventLiveviewStatusParams liveviewStatus = eventData.mLiveviewStatus;
        // Stored on the event and reported in the map; the cached snapshot replayed in start
        // always carries TRUE here.
        if (liveviewStatus != null && Assertions2.isNotNull(liveviewStatus.liveviewStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mLiveviewStatus = liveviewStatus.liveviewStatus;
            notifyMap.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }
        GetEventLiveviewOrientationParams liveviewOrientation = eventData.mLiveviewOrientation;
        if (liveviewOrientation != null && Assertions2.isNotNull(liveviewOrientation.liveviewOrientation) && Assertions2.isFalse(liveviewOrientation.liveviewOrientation.equals(""))) {
            ClassNameUtil.trimTag("EVENT");
            try {
                // The orientation arrives as text and is stored as an int: "270" gives 270, while
                // text that is not a whole number is tagged and skipped, leaving the stored
                // orientation unchanged.
                int Orientation = Integer.parseInt(liveviewOrientation.liveviewOrientation);
                this.mEvent.mLiveviewOrientation.set(Orientation);
                notifyMap.put(EnumWebApiEvent.LiveviewOrientation, Orientation);
            } catch (NumberFormatException e3) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }
        GetEventTakePictureParams[] params = eventData.mTakePicture;
        // An empty or incomplete entry discards the whole take-picture section.
        takePicture:
        if (Assertions2.isNotNull(params) && params.length != 0 && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            for (int j2 = 0; j2 < params.length; j2++) {
                String[] urls = params[j2].takePictureUrl;
                if (!Assertions2.isNotNull(urls) || urls.length == 0) {
                    break takePicture;
                }
                for (int j3 = 0; j3 < urls.length; j3++) {
                    if (!Assertions2.isNotNull(urls[j3])) {
                        break takePicture;
                    }
                    String ignore = urls[j3];
                    ClassNameUtil.trimTag("EVENT");
                }
            }
            // Only a long-poll response reports a picture, and only one: the last URL of the last
            // entry. Entries [[u1], [u2, u3]] put u3 into the map.
            if (this.mEvent.mLongPolling) {
                String[] latestTakePictureUrl = params[params.length - 1].takePictureUrl;
                if (Assertions2.isTrueThrow(latestTakePictureUrl.length > 0)) {
                    notifyMap.put(EnumWebApiEvent.PictureUrl, latestTakePictureUrl[latestTakePictureUrl.length - 1]);
                }
            }
        }
        GetEventContinuousErrorParams[] continuousError = eventData.mContinuousError;
        // A null array leaves the stored error alone, an empty array clears it, and a non-empty
        // one replaces it. Any entry without an error string abandons the section with no change
        // at all.
        continuousError:
        if (Assertions2.isNotNull(continuousError)) {
            if (continuousError.length != 0) {
                EnumTriggeredContinuousError triggered = null;
                for (int j4 = 0; j4 < continuousError.length; j4++) {
                    if (!Assertions2.isNotNull(continuousError[j4].continuousError)) {
                        break continuousError;
                    }
                    ClassNameUtil.trimTag("EVENT");
                    // Only the first entry flagged isContinued counts. Entries (X, false), (Y,
                    // true), (Z, true) give Y; if no entry is flagged the result is null, which
                    // clears the stored error.
                    if (triggered == null && continuousError[j4].isContinued) {
                        triggered = EnumTriggeredContinuousError.parse(continuousError[j4].continuousError);
                    }
                }
                ClassNameUtil.trimTag("EVENT");
                EnumTriggeredContinuousError original = this.mEvent.mContinuousError;
                this.mEvent.mContinuousError = triggered;
                // Reported only when the value differs from the stored one by reference, so two
                // responses in a row with the same parsed value give one notification.
                if (triggered != original) {
                    notifyMap.put(EnumWebApiEvent.ContinuousError, triggered);
                }
            } else {
                EnumTriggeredContinuousError original = this.mEvent.mContinuousError;
                this.mEvent.mContinuousError = null;
                // The empty case sends null only when an error was stored, so repeated empty
                // arrays produce no notifications.
                if (original != null) {
                    notifyMap.put(EnumWebApiEvent.ContinuousError, null);
                }
            }
        }
        GetEventTriggeredErrorParams triggeredError = eventData.mTriggeredError;
        // Any null entry abandons the section. On a long poll the first entry is parsed and
        // reported; later entries are only tagged.
        triggeredError:
        if (triggeredError != null && Assertions2.isNotNull(triggeredError.triggeredError)) {
            for (int j5 = 0; j5 < triggeredError.triggeredError.length; j5++) {
                if (!Assertions2.isNotNull(triggeredError.triggeredError[j5])) {
                    break triggeredError;
                }
                String ignore3 = triggeredError.triggeredError[j5];
                ClassNameUtil.trimTag("EVENT");
            }
            ClassNameUtil.trimTag("EVENT");
            if (this.mEvent.mLongPolling && Assertions2.isTrueThrow(triggeredError.triggeredError.length > 0)) {
                notifyMap.put(EnumWebApiEvent.TriggeredError, EnumTriggeredContinuousError.parse(triggeredError.triggeredError[0]));
            }
        }
        GetEventSceneRecognitionParams sceneRecognition = eventData.mSceneRecognition;
        // All three recognition strings must be present and non-empty; otherwise the stored
        // recognition stays as it was and nothing is reported.
        if (sceneRecognition != null && Assertions2.isNotNull(sceneRecognition.motionRecognition) && Assertions2.isNotNull(sceneRecognition.sceneRecognition) && Assertions2.isNotNull(sceneRecognition.steadyRecognition)) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (!(sceneRecognition.motionRecognition.equals("") || sceneRecognition.sceneRecognition.equals("") || sceneRecognition.steadyRecognition.equals(""))) {
                this.mEvent.mSceneRecognition = new SceneRecognition(sceneRecognition.motionRecognition, sceneRecognition.sceneRecognition, sceneRecognition.steadyRecognition);
                notifyMap.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
            }
        }
        GetEventFormatStatusParams formatStatus = eventData.mFormatStatus;
        // Format results are passed to listeners only; nothing is kept on the event.
        if (formatStatus != null && Assertions2.isNotNull(formatStatus.formatResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!formatStatus.formatResult.equals("")) {
                notifyMap.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(formatStatus.formatResult));
            }
        }
        GetEventStorageInformationParams[] storageInformation = eventData.mStorageInformation;
        // First pass: every entry needs a description and an ID, or the whole section is skipped
        // and both storage maps keep their old content.
        storageInformation:
        if (Assertions2.isNotNull(storageInformation) && storageInformation.length != 0) {
            int length = storageInformation.length;
            int j6 = 0;
            while (j6 < length) {
                GetEventStorageInformationParams info = storageInformation[j6];
                if (Assertions2.isNotNull(info.storageDescription) && Assertions2.isNotNull(info.storageID)) {
                    j6++;
                } else {
                    break storageInformation;
                }
            }
            if (Assertions2.isNotNull(this.mEvent)) {
                ClassNameUtil.trimTag("EVENT");
                // Both maps are rebuilt from scratch, so a storage missing from this response also
                // disappears from them.
                this.mEvent.mStorageInformations.clear();
                this.mEvent.mRecordableStorageInformations.clear();
                // -1 marks that no record target has reported a non-negative value yet; the first
                // such value turns the total into 0 before it is added.
                int imageNumber = -1;
                int recordableTime = -1;
                for (int j7 = 0; j7 < storageInformation.length; j7++) {
                    GetEventStorageInformationParams info = storageInformation[j7];
                    Boolean bool = info.recordTarget;
                    ClassNameUtil.trimTag("EVENT");
                    // A storage ID already seen earlier in this response is skipped, so only its
                    // first entry counts.
                    if (!Assertions2.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(info.storageID))) {
                        continue;
                    } else if (info.storageID.equals("No Media")) {
                        notifyMap.put(EnumWebApiEvent.NoMedium, null);
                    } else {
                        this.mEvent.mStorageInformations.put(info.storageID, new StorageInformation(info.numberOfRecordableImages, info.recordableTime, info.storageDescription, info.recordTarget));
                        // recordTarget, numberOfRecordableImages and recordableTime are unboxed
                        // here, so each stored entry needs all three. Only record targets add to
                        // the totals and to the recordable map.
                        if (info.recordTarget) {
                            if (info.numberOfRecordableImages.intValue() >= 0) {
                                if (imageNumber == -1) {
                                    imageNumber = 0;
                                }
                                // Example: record targets with 120 images and -1 seconds, and with
                                // 30 images and 600 seconds, give imageNumber 150 and
                                // recordableTime 600; negative values are skipped rather than
                                // subtracted.
                                imageNumber += info.numberOfRecordableImages.intValue();
                            }
                            if (info.recordableTime.intValue() >= 0) {
                                if (recordableTime == -1) {
                                    recordableTime = 0;
                                }
                                recordableTime += info.recordableTime.intValue();
                            }
                            this.mEvent.mRecordableStorageInformations.put(info.storageID, new StorageInformation(info.numberOfRecordableImages, info.recordableTime, info.storageDescription, info.recordTarget));
                        }
                    }
                }
                // The totals are sent even when nothing counted, as -1, -1 and a count of 0; a
                // response holding only "No Media" sends NoMedium and then those three values.
                notifyMap.put(EnumWebApiEvent.ImageNumber, imageNumber);
                notifyMap.put(EnumWebApiEvent.RecordableTime, recordableTime);
                notifyMap.put(EnumWebApiEvent.RecordableStorageNumber, this.mEvent.mRecordableStorageInformations.size());
            }
        }
        GetEventBeepModeParams beepMode = eventData.mBeepMode;
        // Most setting sections below share one rule: current value and candidates must be
        // non-null, the candidates are walked by AdbLogDebug, and an empty current value means
        // nothing is reported. Their values go to the map only and are not stored on the event.
        if (beepMode != null && Assertions2.isNotNull(beepMode.currentBeepMode) && Assertions2.isNotNull(beepMode.beepModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(beepMode.currentBeepMode, beepMode.beepModeCandidates);
            if (!beepMode.currentBeepMode.equals("")) {
                notifyMap.put(EnumWebApiEvent.BeepMode, new BeepMode(beepMode.currentBeepMode, beepMode.beepModeCandidates));
            }
        }
        GetEventCameraFunctionParams cameraFunction = eventData.mCameraFunction;
        if (cameraFunction != null && Assertions2.isNotNull(cameraFunction.currentCameraFunction) && Assertions2.isNotNull(cameraFunction.cameraFunctionCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(cameraFunction.currentCameraFunction, cameraFunction.cameraFunctionCandidates);
            if (!cameraFunction.currentCameraFunction.equals("")) {
                notifyMap.put(EnumWebApiEvent.CameraFunction, new CameraFunction(cameraFunction.currentCameraFunction, cameraFunction.cameraFunctionCandidates));
            }
        }
        GetEventMovieQualityParams movieQuality = eventData.mMovieQuality;
        if (movieQuality != null && Assertions2.isNotNull(movieQuality.currentMovieQuality) && Assertions2.isNotNull(movieQuality.movieQualityCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates);
            if (!movieQuality.currentMovieQuality.equals("")) {
                notifyMap.put(EnumWebApiEvent.MovieQuality, new MovieQuality(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates));
            }
        }
        GetEventStillSizeParams stillSize = eventData.mStillSize;
        // Still size carries no candidates; both aspect and size must be non-empty to be reported.
        if (stillSize != null && Assertions2.isNotNull(stillSize.currentAspect) && Assertions2.isNotNull(stillSize.currentSize) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            if (!stillSize.currentAspect.equals("") && !stillSize.currentSize.equals("")) {
                notifyMap.put(EnumWebApiEvent.StillSize, new StillSize(stillSize.currentAspect, stillSize.currentSize));
                // checkAvailability asks EnumCameraProperty.StillSize to refresh its value; the
                // callback does nothing, so the outcome is not acted on here.
                if (stillSize.checkAvailability) {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.StillSize.updateValue(new IPropertyKeyCallback() {
                        @Override
                        public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
                        }

                        @Override
                        public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode errorCode) {
                        }

                        @Override
                        public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
                        }

                        @Override
                        public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode errorCode) {
                        }
                    });
                }
            }
        }
        GetEventSteadyModeParams steadyMode = eventData.mSteadyMode;
        if (steadyMode != null && Assertions2.isNotNull(steadyMode.currentSteadyMode) && Assertions2.isNotNull(steadyMode.steadyModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates);
            if (!steadyMode.currentSteadyMode.equals("")) {
                notifyMap.put(EnumWebApiEvent.SteadyMode, new SteadyMode(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates));
            }
        }
        GetEventViewAngleParams viewAngle = eventData.mViewAngle;
        if (viewAngle != null && Assertions2.isNotNull(viewAngle.currentViewAngle) && Assertions2.isNotNull(viewAngle.viewAngleCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int ignore4 = viewAngle.currentViewAngle.intValue();
            for (int ignore5 : viewAngle.viewAngleCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            // A current view angle of -1 means nothing is reported; the candidates are only
            // tagged.
            if (viewAngle.currentViewAngle.intValue() != -1) {
                notifyMap.put(EnumWebApiEvent.ViewAngle, new ViewAngle(viewAngle.currentViewAngle.intValue(), viewAngle.viewAngleCandidates));
            }
        }
        GetEventExposureModeParams exposureMode = eventData.mExposureMode;
        if (exposureMode != null && Assertions2.isNotNull(exposureMode.currentExposureMode) && Assertions2.isNotNull(exposureMode.exposureModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(exposureMode.currentExposureMode, exposureMode.exposureModeCandidates);
            if (!exposureMode.currentExposureMode.equals("")) {
                notifyMap.put(EnumWebApiEvent.ExposureMode, new ExposureMode(exposureMode.currentExposureMode, exposureMode.exposureModeCandidates));
            }
        }
        GetEventPostviewImageSizeParams postviewImageSize = eventData.mPostviewImageSize;
        if (postviewImageSize != null && Assertions2.isNotNull(postviewImageSize.currentPostviewImageSize) && Assertions2.isNotNull(postviewImageSize.postviewImageSizeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(postviewImageSize.currentPostviewImageSize, postviewImageSize.postviewImageSizeCandidates);
            if (!postviewImageSize.currentPostviewImageSize.equals("")) {
                notifyMap.put(EnumWebApiEvent.PostviewImageSize, new PostviewImageSize(postviewImageSize.currentPostviewImageSize, postviewImageSize.postviewImageSizeCandidates));
            }
        }
        GetEventSelfTimerParams selfTimer = eventData.mSelfTimer;
        if (selfTimer != null && Assertions2.isNotNull(selfTimer.selfTimerCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            // currentSelfTimer is unboxed without a null check, so the section needs it whenever
            // candidates are present. Unlike view angle, -1 sends a null entry, which tells
            // listeners the self-timer has no value.
            int ignore6 = selfTimer.currentSelfTimer.intValue();
            for (int ignore7 : selfTimer.selfTimerCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            if (selfTimer.currentSelfTimer.intValue() == -1) {
                notifyMap.put(EnumWebApiEvent.SelfTimer, null);
            } else {
                notifyMap.put(EnumWebApiEvent.SelfTimer, new SelfTimer(selfTimer.currentSelfTimer.intValue(), selfTimer.selfTimerCandidates));
            }
        }
        GetEventShootModeParams shootMode = eventData.mShootMode;
        if (shootMode != null && Assertions2.isNotNull(shootMode.currentShootMode) && Assertions2.isNotNull(shootMode.shootModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(shootMode.currentShootMode, shootMode.shootModeCandidates);
            // Shoot mode is stored on the event and announced after the map rather than in it, and
            // an empty current mode is not filtered out.
            this.mEvent.mShootMode = new ShootMode(shootMode.currentShootMode, shootMode.shootModeCandidates);
            shootModeCallNeeded = true;
        }
        GetEventAELockParams aeLock = eventData.mAeLock;
        // AE lock, bracket mode, creative style and picture effect are only checked and tagged;
        // they are neither stored nor reported.
        if (aeLock != null && Assertions2.isNotNull(aeLock.currentAELock) && Assertions2.isNotNull(aeLock.aeLockCandidates)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventBracketShootModeParams bracketShootMode = eventData.mBracketShootMode;
        if (bracketShootMode != null && Assertions2.isNotNull(bracketShootMode.currentBracketShootMode) && Assertions2.isNotNull(bracketShootMode.currentBracketShootModeOption)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventCreativeStyleParams creativeStyle = eventData.mCreativeStyle;
        if (creativeStyle != null && Assertions2.isNotNull(creativeStyle.currentCreativeStyle)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventExposureCompensationParams exposureCompensation = eventData.mExposureCompensation;
        if (exposureCompensation != null) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            // Max and min both 0, or a step index of 0, send a null entry; otherwise all four
            // values go out together. Max 9, min -9, step 1 gives an object; max 0 and min 0 give
            // null whatever the step. The three limits are unboxed, so they must be present.
            if ((exposureCompensation.maxExposureCompensation.intValue() == 0 && exposureCompensation.minExposureCompensation.intValue() == 0) || exposureCompensation.stepIndexOfExposureCompensation.intValue() == 0) {
                notifyMap.put(EnumWebApiEvent.ExposureCompensasion, null);
            } else {
                notifyMap.put(EnumWebApiEvent.ExposureCompensasion, new ExposureCompensation(exposureCompensation.currentExposureCompensation, exposureCompensation.maxExposureCompensation, exposureCompensation.minExposureCompensation, exposureCompensation.stepIndexOfExposureCompensation));
            }
        }
        GetEventFlashModeParams flashMode = eventData.mFlashMode;
        if (flashMode != null && Assertions2.isNotNull(flashMode.currentFlashMode) && Assertions2.isNotNull(flashMode.flashModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(flashMode.currentFlashMode, flashMode.flashModeCandidates);
            if (!flashMode.currentFlashMode.equals("")) {
                notifyMap.put(EnumWebApiEvent.FlashMode, new FlashMode(flashMode.currentFlashMode, flashMode.flashModeCandidates));
            }
        }
        GetEventFNumberParams fNumber = eventData.mFNumber;
        if (fNumber != null && Assertions2.isNotNull(fNumber.currentFNumber) && Assertions2.isNotNull(fNumber.fNumberCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(fNumber.currentFNumber, fNumber.fNumberCandidates);
            if (!fNumber.currentFNumber.equals("")) {
                notifyMap.put(EnumWebApiEvent.FNumber, new FNumber(fNumber.currentFNumber, fNumber.fNumberCandidates));
            }
        }
        GetEventFocusModeParams focusMode = eventData.mFocusMode;
        if (focusMode != null && Assertions2.isNotNull(focusMode.currentFocusMode) && Assertions2.isNotNull(focusMode.focusModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(focusMode.currentFocusMode, focusMode.focusModeCandidates);
            if (!focusMode.currentFocusMode.equals("")) {
                notifyMap.put(EnumWebApiEvent.FocusMode, new FocusMode(focusMode.currentFocusMode, focusMode.focusModeCandidates));
            }
        }
        GetEventIsoSpeedRateParams isoSpeedRate = eventData.mIsoSpeedRate;
        if (isoSpeedRate != null && Assertions2.isNotNull(isoSpeedRate.currentIsoSpeedRate) && Assertions2.isNotNull(isoSpeedRate.isoSpeedRateCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(isoSpeedRate.currentIsoSpeedRate, isoSpeedRate.isoSpeedRateCandidates);
            if (!isoSpeedRate.currentIsoSpeedRate.equals("")) {
                notifyMap.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(isoSpeedRate.currentIsoSpeedRate, isoSpeedRate.isoSpeedRateCandidates));
            }
        }
        GetEventPictureEffectParams pictureEffect = eventData.mPictureEffect;
        if (pictureEffect != null && Assertions2.isNotNull(pictureEffect.currentPictureEffect) && Assertions2.isNotNull(pictureEffect.currentPictureEffectOption)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventProgramShiftParams programShift = eventData.mProgramShift;
        if (programShift != null) {
            ClassNameUtil.trimTag("EVENT");
            // The shift flag is kept on the event and reported in the map.
            this.mEvent.mIsProgramShifted = programShift.isShifted;
            notifyMap.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }
        GetEventShutterSpeedParams shutterSpeed = eventData.mShutterSpeed;
        if (shutterSpeed != null && Assertions2.isNotNull(shutterSpeed.currentShutterSpeed) && Assertions2.isNotNull(shutterSpeed.shutterSpeedCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(shutterSpeed.currentShutterSpeed, shutterSpeed.shutterSpeedCandidates);
            if (!shutterSpeed.currentShutterSpeed.equals("")) {
                notifyMap.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(shutterSpeed.currentShutterSpeed, shutterSpeed.shutterSpeedCandidates));
            }
        }
        GetEventWhiteBalanceParams whiteBalance = eventData.mWhiteBalance;
        if (whiteBalance != null && Assertions2.isNotNull(whiteBalance.currentWhiteBalanceMode) && Assertions2.isNotNull(whiteBalance.currentColorTemperature)) {
            ClassNameUtil.trimTag("EVENT");
            // The mode is reported in parsed form; the color-temperature entry reuses the raw mode
            // string with the current temperature and -1 in its other three fields.
            if (!whiteBalance.currentWhiteBalanceMode.equals("")) {
                notifyMap.put(EnumWebApiEvent.WhiteBalanceMode, EnumWhiteBalanceMode.parse(whiteBalance.currentWhiteBalanceMode));
                IPropertyValue[] candidates = EnumCameraProperty.ColorTemperature.getValueCandidate();
                if (candidates != null && (candidates instanceof ColorTemperature[])) {
                    for (ColorTemperature colorTemperature : (ColorTemperature[]) candidates) {
                        if (colorTemperature.mWhiteBalanceMode.mString.equals(whiteBalance.currentWhiteBalanceMode)) {
                            break;
                        }
                    }
                }
                notifyMap.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(whiteBalance.currentWhiteBalanceMode, whiteBalance.currentColorTemperature.intValue(), -1, -1, -1));
                // As with still size, checkAvailability refreshes the WhiteBalance property and
                // leaves the outcome unused.
                if (whiteBalance.checkAvailability) {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.WhiteBalance.updateValue(new IPropertyKeyCallback() {
                        @Override
                        public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
                        }

                        @Override
                        public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode errorCode) {
                        }

                        @Override
                        public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
                        }

                        @Override
                        public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode errorCode) {
                        }
                    });
                }
            }
        }
        GetEventCameraFunctionResultParams cameraFunctionResult = eventData.mCameraFunctionResult;
        if (cameraFunctionResult != null && Assertions2.isNotNull(cameraFunctionResult.cameraFunctionResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!cameraFunctionResult.cameraFunctionResult.equals("")) {
                notifyMap.put(EnumWebApiEvent.CameraFunctionResult, EnumChangeCameraFunctionResult.parse(cameraFunctionResult.cameraFunctionResult));
            }
        }
        GetEventTouchAFPositionParams touchAFPosition = eventData.mTouchAFPosition;
        // Skipped when the section is missing, or when it says a position is set but gives no
        // coordinates. The coordinates are only tagged; the stored and reported result keeps the
        // currentSet flag and the constant 1.
        if (!(touchAFPosition == null || (touchAFPosition.currentSet && !Assertions2.isNotNull(touchAFPosition.currentTouchCoordinates)))) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (touchAFPosition.currentTouchCoordinates != null) {
                for (int j8 = 0; j8 < touchAFPosition.currentTouchCoordinates.length; j8++) {
                    double ignore8 = touchAFPosition.currentTouchCoordinates[j8];
                    ClassNameUtil.trimTag("EVENT");
                }
            }
            this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(touchAFPosition.currentSet, 1);
            notifyMap.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }
        GetEventFocusStatusParams focusStatus = eventData.mFocusStatus;
        if (focusStatus != null && Assertions2.isNotNull(focusStatus.focusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            // Focus status is stored and reported, with no empty-string filter.
            this.mEvent.mFocusStatus = EnumFocusStatus.parse(focusStatus.focusStatus);
            notifyMap.put(EnumWebApiEvent.FocusStatus, this.mEvent.mFocusStatus);
        }
        GetEventZoomSettingParams zoomSetting = eventData.mZoomSetting;
        if (zoomSetting != null && Assertions2.isNotNull(zoomSetting.zoom) && Assertions2.isNotNull(zoomSetting.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(zoomSetting.zoom, zoomSetting.candidate);
            if (!zoomSetting.zoom.equals("")) {
                notifyMap.put(EnumWebApiEvent.ZoomSetting, new ZoomSetting(zoomSetting.zoom, zoomSetting.candidate));
            }
        }
        GetEventStillQualityParams stillQuality = eventData.mStillQuality;
        if (stillQuality != null && Assertions2.isNotNull(stillQuality.stillQuality) && Assertions2.isNotNull(stillQuality.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(stillQuality.stillQuality, stillQuality.candidate);
            if (!stillQuality.stillQuality.equals("")) {
                notifyMap.put(EnumWebApiEvent.StillQuality, new StillQuality(stillQuality.stillQuality, stillQuality.candidate));
            }
        }
        GetEventContShootingModeParams contShootingMode = eventData.mContShootingMode;
        // Continuous-shooting mode and speed, flip, scene and interval check only their current
        // value; their candidate arrays go unchecked to AdbLogDebug and to the constructors.
        if (contShootingMode != null && Assertions2.isNotNull(contShootingMode.contShootingMode)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(contShootingMode.contShootingMode, contShootingMode.candidate);
            if (!contShootingMode.contShootingMode.equals("")) {
                notifyMap.put(EnumWebApiEvent.ContShootingMode, new ContShootingMode(contShootingMode.contShootingMode, contShootingMode.candidate));
            }
        }
        GetEventContShootingSpeedParams contShootingSpeed = eventData.mContShootingSpeed;
        if (contShootingSpeed != null && Assertions2.isNotNull(contShootingSpeed.contShootingSpeed)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(contShootingSpeed.contShootingSpeed, contShootingSpeed.candidate);
            if (!contShootingSpeed.contShootingSpeed.equals("")) {
                notifyMap.put(EnumWebApiEvent.ContShootingSpeed, new ContShootingSpeed(contShootingSpeed.contShootingSpeed, contShootingSpeed.candidate));
            }
        }
        GetEventContShootingParams contShooting = eventData.mContShooting;
        // Any null URL entry abandons the section. Images are reported only on a long poll, and an
        // empty URL list then gives an empty array.
        contShooting:
        if (contShooting != null && Assertions2.isNotNull(contShooting.contShootingUrl)) {
            ContShootingImage[] images = new ContShootingImage[contShooting.contShootingUrl.length];
            for (int j9 = 0; j9 < contShooting.contShootingUrl.length; j9++) {
                ContShootingUrlParams urlParam = contShooting.contShootingUrl[j9];
                if (Assertions2.isNotNull(urlParam)) {
                    String thumbnailUrl = urlParam.thumbnailUrl;
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    images[j9] = new ContShootingImage(urlParam.thumbnailUrl, urlParam.postviewUrl);
                } else {
                    break contShooting;
                }
            }
            ClassNameUtil.trimTag("EVENT");
            if (this.mEvent.mLongPolling) {
                notifyMap.put(EnumWebApiEvent.ContShootingUrl, images);
            }
        }
        GetEventFlipSettingParams flipSetting = eventData.mFlipSetting;
        if (flipSetting != null && Assertions2.isNotNull(flipSetting.flip)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(flipSetting.flip, flipSetting.candidate);
            if (!flipSetting.flip.equals("")) {
                notifyMap.put(EnumWebApiEvent.FlipSetting, new FlipSetting(flipSetting.flip, flipSetting.candidate));
            }
        }
        GetEventSceneSelectionParams sceneSelection = eventData.mSceneSelection;
        if (sceneSelection != null && Assertions2.isNotNull(sceneSelection.scene)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(sceneSelection.scene, sceneSelection.candidate);
            if (!sceneSelection.scene.equals("")) {
                notifyMap.put(EnumWebApiEvent.SceneSelection, new SceneSelection(sceneSelection.scene, sceneSelection.candidate));
            }
        }
        GetEventIntervalTimeParams intervalTime = eventData.mIntervalTime;
        if (intervalTime != null && Assertions2.isNotNull(intervalTime.intervalTimeSec)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(intervalTime.intervalTimeSec, intervalTime.candidate);
            if (!intervalTime.intervalTimeSec.equals("")) {
                notifyMap.put(EnumWebApiEvent.IntervalTime, new IntervalTime(intervalTime.intervalTimeSec, intervalTime.candidate));
            }
        }
        // The remaining sections are applied in this order, which is also their order in
        // notifyMap.
        parseColorSetting(eventData.mColorSetting, notifyMap);
        parseMovieFileFormat(eventData.mMovieFileFormat, notifyMap);
        parseTimeCodePreset(eventData.mTimeCodePreset);
        parseUserBitPreset(eventData.mUserBitPreset);
        parseTimeCodeFormat(eventData.mTimeCodeFormat);
        parseTimeCodeRunMode(eventData.mTimeCodeRunMode);
        parseTimeCodeMakeMode(eventData.mTimeCodeMakeMode);
        parseUserBitTimeRec(eventData.mUserBitTimeRec);
        parseInfraredRemoteControl(eventData.mInfraredRemoteControl, notifyMap);
        parseTvColorSystem(eventData.mTvColorSystem, notifyMap);
        parseTrackingFocusStatus(eventData.mTrackingFocusStatus, notifyMap);
        parseTrackingFocus(eventData.mTrackingFocus, notifyMap);
        // These four sections are reached through accessors of GetEventV12Data rather than its
        // fields.
        parseBatteryInfo(eventData.getBatteryInfo(), notifyMap);
        parseRecordingTime(eventData.getRecordingTime(), notifyMap);
        parseNumberOfShots(eventData.getNumberOfShots(), notifyMap);
        parseAutoPowerOff(eventData.getAutoPowerOff(), notifyMap);
        // The map goes out first in one call, even when it is empty; the values held back by the
        // four flags follow.
        if (this.mEvent != null) {
            this.mEvent.notifyWebApiEvent(notifyMap);
            if (availableApiListCallNeeded) {
                WebApiEvent event = this.mEvent;
                EnumWebApiEvent enumWebApiEvent = EnumWebApiEvent.AvailableApiList;
                EnumSet<EnumWebApi> enumSet = event.mAvailableApiList;
                // The API list is sent as a new array made from the set, in EnumSet order, which
                // follows the order of the EnumWebApi constants.
                event.notifyWebApiEvent(enumWebApiEvent, enumSet.toArray(new EnumWebApi[enumSet.size()]));
            }
            if (zoomInformationCallNeeded) {
                notifyZoomInformation();
            }
            if (cameraStatusCallNeeded) {
                WebApiEvent event = this.mEvent;
                // CameraStatus pairs the new status with the one saved before parse overwrote it.
                event.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(event.mCameraStatus, event.mPreviousCameraStatus));
            }
            if (shootModeCallNeeded) {
                WebApiEvent event = this.mEvent;
                event.notifyWebApiEvent(EnumWebApiEvent.ShootMode, event.mShootMode);
            }
        }
    }

    /**
     * Candidates are walked without a null check, so a section with autoPowerOff set needs a
     * candidate array. The value is reported with no -1 or empty filter.
     */
    public final void parseAutoPowerOff(GetEventAutoPowerOffParams param, LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (param != null && Assertions2.isNotNull(param.autoPowerOff)) {
            ClassNameUtil.trimTag("EVENT");
            int ignore = param.autoPowerOff.intValue();
            for (int ignore2 : param.candidate) {
                ClassNameUtil.trimTag("EVENT");
            }
            map.put(EnumWebApiEvent.AutoPowerOff, new AutoPowerOff(param.autoPowerOff.intValue(), param.candidate));
        }
    }

    /**
     * Color setting, movie format, infrared remote, TV color system and tracking focus follow the
     * shared rule: non-null current value, non-empty to be reported, not stored on the event.
     */
    public final void parseColorSetting(GetEventColorSettingParams param, LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (param != null && Assertions2.isNotNull(param.colorSetting)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(param.colorSetting, param.candidate);
            if (!param.colorSetting.equals("")) {
                map.put(EnumWebApiEvent.ColorSetting, new ColorSetting(param.colorSetting, param.candidate));
            }
        }
    }

    public final void parseMovieFileFormat(GetEventMovieFileFormatParams param, LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (param != null && Assertions2.isNotNull(param.movieFileFormat)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(param.movieFileFormat, param.candidate);
            if (!param.movieFileFormat.equals("")) {
                map.put(EnumWebApiEvent.MovieFileFormat, new MovieFileFormat(param.movieFileFormat, param.candidate));
            }
        }
    }

    public final void parseInfraredRemoteControl(GetEventInfraredRemoteControlParams param, LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (param != null && Assertions2.isNotNull(param.infraredRemoteControl)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(param.infraredRemoteControl, param.candidate);
            if (!param.infraredRemoteControl.equals("")) {
                map.put(EnumWebApiEvent.InfraredRemoteControl, new InfraredRemoteControl(param.infraredRemoteControl, param.candidate));
            }
        }
    }

    public final void parseTvColorSystem(GetEventTvColorSystemParams param, LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (param != null && Assertions2.isNotNull(param.tvColorSystem)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(param.tvColorSystem, param.candidate);
            if (!param.tvColorSystem.equals("")) {
                map.put(EnumWebApiEvent.TvColorSystem, new TvColorSystem(param.tvColorSystem, param.candidate));
            }
        }
    }

    /**
     * Unlike the other helpers, tracking-focus status is stored on the event before it is
     * reported, and no empty filter applies.
     */
    public final void parseTrackingFocusStatus(GetEventTrackingFocusStatusParams param, LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (param != null && Assertions2.isNotNull(param.trackingFocusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(param.trackingFocusStatus);
            map.put(EnumWebApiEvent.TrackingFocusStatus, this.mEvent.mTrackingFocusStatus);
        }
    }

    public final void parseTrackingFocus(GetEventTrackingFocusParams param, LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (param != null && Assertions2.isNotNull(param.trackingFocus)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(param.trackingFocus, param.candidate);
            if (!param.trackingFocus.equals("")) {
                map.put(EnumWebApiEvent.TrackingFocus, new TrackingFocusSetting(param.trackingFocus, param.candidate));
            }
        }
    }

    /**
     * Reads the zoom position stored by parse and boxes it; parse calls this only after the whole
     * response has been applied.
     */
    public final void notifyZoomInformation() {
        WebApiEvent webApiEvent = this.mEvent;
        webApiEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, Integer.valueOf(webApiEvent.mZoomPosition));
    }

    /**
     * Walks every candidate beside the current value and tags each one; it changes no state. It
     * reads candidates.length, so callers must pass a non-null array.
     */
    public final void AdbLogDebug(String current, String[] candidates) {
        for (int j = 0; j < candidates.length; j++) {
            boolean ignore = current.equals(candidates[j]);
            String element = candidates[j];
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Version string of the getEvent interface this event method serves.
     */
    @Override
    public final String getVersion() {
        return "1.2";
    }

    /**
     * Does nothing; mEvent keeps its value.
     */
    @Override
    public final void stop() {
    }
}
