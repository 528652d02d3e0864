/*
 * Runs the web API 1.3 getEvent polling loop for a camera and turns each response into change
 * notifications on a WebApiEvent. start binds the WebApiEvent, can replay cached event data from
 * the device description, and may run the StartRecMode operation before the first poll. invoke
 * issues each getEvent call, and the inner callback issues the next one after every successful or
 * timed-out response. Each response is wrapped in GetEventV13Data and passed to parse, which
 * updates fields on the shared mEvent and collects changed values in an ordered map before
 * notifying. mEvent must be bound before invoke or parse run, because both dereference it.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlipSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.InfraredRemoteControl;
import com.draratro.playmemories.mobile.webapi.camera.event.param.IsoSpeedRate;
import com.draratro.playmemories.mobile.webapi.camera.event.param.LoopRecTime;
import com.draratro.playmemories.mobile.webapi.camera.event.param.PostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.TvColorSystem;
import com.draratro.playmemories.mobile.webapi.camera.event.param.WindNoiseReduction;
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
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Objects;

public final class GetEventV13 extends AbstractEventMethod {
    /**
     * Notifier bound by start and shared by every callback and by parse. parse writes camera state
     * into its fields (camera status, zoom position, storage maps, focus and others) and reads its
     * mLongPolling flag to decide whether one-shot items are reported.
     */
    public WebApiEvent mEvent;
    /**
     * Set to true by every invoke, and nothing in this class clears it. operationExecuted passes
     * it as the long-polling argument. A StartRecMode finishing before any getEvent was sent (the
     * cached-description path in start) therefore leads to getEvent(false), while one started from
     * returnCb leads to getEvent(true).
     */
    public boolean mGetEventFalseCalled;
    /**
     * Set just before StartRecMode is executed, from start or from returnCb. returnCb checks it,
     * so these two paths run the operation at most once per instance.
     */
    public boolean mStartRecModeCalled;
    /**
     * One callback instance is reused for every getEvent call, so all responses arrive through the
     * same handleStatus and returnCb pair and act on this instance's state.
     */
    public ConcreteGetEventCallback mGetEventV13Callback = new ConcreteGetEventCallback();

    /**
     * Receives getEvent results and keeps polling alive. Each path ends by calling invoke again,
     * by handing off to StartRecMode, or by posting an error to the UI thread.
     */
    public class ConcreteGetEventCallback implements GetEventCallback {
        @Override
        public final void handleStatus(int status, String message) {
            // A null mEvent means no notifier is bound yet. The status is dropped and no poll is
            // issued.
            if (GetEventV13.this.mEvent == null) {
                return;
            }
            GetEventV13.this.mEvent.mErrorCode = EnumErrorCode.valueOf(status);
            if (GetEventV13.this.mEvent.mErrorCode == EnumErrorCode.Timeout) {
                ClassNameUtil.trimTag("WEBAPI");
                // A timed-out long poll simply starts the next poll.
                if (GetEventV13.this.mEvent != null) {
                    // When mRestart is set, it is cleared and the next call uses longPolling
                    // false. Later polls go back to true. Because the flag is cleared before
                    // invoke, it affects exactly one call. Example: with mRestart set, a timeout
                    // gives getEvent(false), and the timeout after that gives getEvent(true).
                    if (GetEventV13.this.mEvent.mRestart) {
                        GetEventV13.this.mEvent.mRestart = false;
                        GetEventV13.this.invoke(false);
                        return;
                    }
                    GetEventV13.this.invoke(true);
                }
                return;
            }
            GetEventV13.this.mEvent.mErrorCode.toString();
            // Captured in a final local so the posted Runnable reports this call's code, even if a
            // later response overwrites mEvent.mErrorCode before the UI thread runs the Runnable.
            final EnumErrorCode errorCode = GetEventV13.this.mEvent.mErrorCode;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Checked again on the UI thread because the Runnable runs after the post.
                    // mStarted is set before errorOccurred, so a later StartRecMode result or
                    // response finds setup already marked and does not call setupSucceeded or
                    // setupFailed.
                    if (GetEventV13.this.mEvent != null) {
                        GetEventV13.this.mEvent.mStarted = true;
                        GetEventV13.this.mEvent.errorOccurred(errorCode);
                    }
                }
            });
        }

        @Override
        public final void returnCb(GetEventAvailableApiListParams availableApiList, GetEventCameraStatusParams cameraStatus, GetEventZoomInformationParams zoomInformation, GetEventLiveviewStatusParams liveviewStatus, GetEventLiveviewOrientationParams liveviewOrientation, GetEventTakePictureParams[] takePicture, GetEventContinuousErrorParams[] continuousError, GetEventTriggeredErrorParams triggeredError, GetEventSceneRecognitionParams sceneRecognition, GetEventFormatStatusParams formatStatus, GetEventStorageInformationParams[] storageInformation, GetEventBeepModeParams beepMode, GetEventCameraFunctionParams cameraFunction, GetEventMovieQualityParams movieQuality, GetEventStillSizeParams stillSize, GetEventCameraFunctionResultParams cameraFunctionResult, GetEventSteadyModeParams steadyMode, GetEventViewAngleParams viewAngle, GetEventExposureModeParams exposureMode, GetEventPostviewImageSizeParams postviewImageSize, GetEventSelfTimerParams selfTimer, GetEventShootModeParams shootMode, GetEventAELockParams aeLock, GetEventBracketShootModeParams bracketShootMode, GetEventCreativeStyleParams creativeStyle, GetEventExposureCompensationParams exposureCompensation, GetEventFlashModeParams flashMode, GetEventFNumberParams fNumber, GetEventFocusModeParams focusMode, GetEventIsoSpeedRateParams isoSpeedRate, GetEventPictureEffectParams pictureEffect, GetEventProgramShiftParams programShift, GetEventShutterSpeedParams shutterSpeed, GetEventWhiteBalanceParams whiteBalance, GetEventTouchAFPositionParams touchAFPosition, GetEventFocusStatusParams focusStatus, GetEventZoomSettingParams zoomSetting, GetEventStillQualityParams stillQuality, GetEventContShootingModeParams contShootingMode, GetEventContShootingSpeedParams contShootingSpeed, GetEventContShootingParams contShooting, GetEventFlipSettingParams flipSetting, GetEventSceneSelectionParams sceneSelection, GetEventIntervalTimeParams intervalTime, GetEventColorSettingParams colorSetting, GetEventMovieFileFormatParams movieFileFormat, GetEventTimeCodePresetParams timeCodePreset, GetEventUserBitPresetParams userBitPreset, GetEventTimeCodeFormatParams timeCodeFormat, GetEventTimeCodeRunModeParams timeCodeRunMode, GetEventTimeCodeMakeModeParams timeCodeMakeMode, GetEventUserBitTimeRecParams userBitTimeRec, GetEventInfraredRemoteControlParams infraredRemoteControl, GetEventTvColorSystemParams tvColorSystem, GetEventTrackingFocusStatusParams trackingFocusStatus, GetEventTrackingFocusParams trackingFocus, GetEventBatteryInfoParams batteryInfo, GetEventRecordingTimeParams recordingTime, GetEventNumberOfShotsParams numberOfShots, GetEventAutoPowerOffParams autoPowerOff, GetEventLoopRecTimeParams loopRecTime, GetEventAudioRecordingParams audioRecording, GetEventWindNoiseReductionParams windNoiseReduction) {
            if (GetEventV13.this.mEvent != null) {
                ClassNameUtil.trimTag("WEBAPI");
                // Reset to OK so that a code left by an earlier timeout or error does not remain
                // after a good response.
                GetEventV13.this.mEvent.mErrorCode = EnumErrorCode.OK;
                GetEventV13.this.parse(new GetEventV13Data(availableApiList, cameraStatus, zoomInformation, liveviewStatus, liveviewOrientation, takePicture, continuousError, triggeredError, sceneRecognition, formatStatus, storageInformation, beepMode, cameraFunction, movieQuality, stillSize, cameraFunctionResult, steadyMode, viewAngle, exposureMode, postviewImageSize, selfTimer, shootMode, aeLock, bracketShootMode, creativeStyle, exposureCompensation, flashMode, fNumber, focusMode, isoSpeedRate, pictureEffect, programShift, shutterSpeed, whiteBalance, touchAFPosition, focusStatus, zoomSetting, stillQuality, contShootingMode, contShootingSpeed, contShooting, flipSetting, sceneSelection, intervalTime, colorSetting, movieFileFormat, timeCodePreset, userBitPreset, timeCodeFormat, timeCodeRunMode, timeCodeMakeMode, userBitTimeRec, infraredRemoteControl, tvColorSystem, trackingFocusStatus, trackingFocus, batteryInfo, recordingTime, numberOfShots, autoPowerOff, loopRecTime, audioRecording, windNoiseReduction));
                // Chooses between polling and StartRecMode. If mAvailableApiList (just refreshed
                // by parse) lists startRecMode and the operation has not run yet, polling pauses
                // and StartRecMode executes with this class as its callback. Otherwise setup is
                // completed here and the next getEvent is issued.
                if (!GetEventV13.this.mEvent.isAvailable(EnumWebApi.startRecMode) || GetEventV13.this.mStartRecModeCalled) {
                    // mStarted makes setupSucceeded fire once, on the first response that reaches
                    // this point, unless start or operationExecuted already fired it.
                    if (!GetEventV13.this.mEvent.mStarted) {
                        GetEventV13.this.mEvent.mStarted = true;
                        GetEventV13.this.mEvent.setupSucceeded();
                    }
                    if (GetEventV13.this.mEvent != null) {
                        // Same one-shot restart rule as the timeout path: a non-long-polling call
                        // when mRestart is set, long polling otherwise.
                        if (GetEventV13.this.mEvent.mRestart) {
                            GetEventV13.this.mEvent.mRestart = false;
                            GetEventV13.this.invoke(false);
                            return;
                        }
                        GetEventV13.this.invoke(true);
                        return;
                    }
                    return;
                }
                // Set before execute so this branch is not taken again. Polling resumes from
                // operationExecuted, not from here.
                GetEventV13.this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(GetEventV13.this);
            }
        }
    }

    public GetEventV13(BaseCamera camera) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    @Override
    public final String getVersion() {
        // Web API service version this handler answers for, matching the v1_3 structures it
        // parses.
        return "1.3";
    }

    @Override
    public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode) {
        Assertions2.notImplemented();
    }

    @Override
    public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue currentValue, IPropertyValue[] valueCandidate) {
        Assertions2.notImplemented();
    }

    /**
     * Sends the zoom position as an Integer. It reads the mZoomPosition stored by parse, not the
     * response itself, so it reports the last value parse wrote.
     */
    public final void notifyZoomInformation() {
        this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, Integer.valueOf(this.mEvent.mZoomPosition));
    }

    @Override
    public final void operationExecuted(BaseCamera camera, EnumCameraOneShotOperation operation, Object result) {
        if (this.mEvent != null) {
            if (!this.mEvent.mStarted) {
                this.mEvent.mStarted = true;
                this.mEvent.setupSucceeded();
            }
            invoke(this.mGetEventFalseCalled);
        }
    }

    /**
     * Issues one getEvent call. mLongPolling is written to mEvent before the call because parse of
     * the resulting response reads it. The picture URL, triggered error and continuous-shooting
     * URLs are reported only when it is true. The response comes back through
     * mGetEventV13Callback.
     */
    public final void invoke(boolean longPollingParam) {
        this.mGetEventFalseCalled = true;
        this.mEvent.mLongPolling = longPollingParam;
        this.mEvent.mExecuter.getEvent(longPollingParam, this.mGetEventV13Callback);
    }

    @Override
    public final void executionFailed(BaseCamera camera, EnumCameraOneShotOperation operation, EnumErrorCode errorCode) {
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupFailed(errorCode);
        }
    }

    /**
     * Applies one response to mEvent and notifies listeners. Most fields go into the LinkedHashMap
     * changed, whose iteration order follows the order of the blocks below, and are sent as one
     * batch at the end. Available APIs, zoom, camera status and shoot mode are flagged with
     * booleans and sent on their own after the batch. A null params object leaves both mEvent and
     * the map untouched for that field. Several blocks read mEvent without checking it, so it must
     * be non-null.
     */
    public final void parse(GetEventV13Data data) {
        LinkedHashMap<EnumWebApiEvent, Object> changed = new LinkedHashMap<>();
        GetEventAvailableApiListParams availableApiList = data.mAvailableApiList;
        boolean AvailableApi;
        // AvailableApi becomes true whenever the response carries a name list, even if the set is
        // unchanged, so the list is sent again on every such response.
        if (availableApiList != null && Assertions2.isNotNull(availableApiList.names) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            // First fill: each name is converted with EnumWebApi.valueOf. A name with no matching
            // constant raises IllegalArgumentException, which is caught, so that name is skipped
            // and the rest still load. Once the set is non-empty, later responses take the else
            // branch.
            if (this.mEvent.mAvailableApiList.isEmpty()) {
                this.mEvent.mAvailableApiList.clear();
                for (int i = 0; i < availableApiList.names.length; i++) {
                    String item = availableApiList.names[i];
                    try {
                        ClassNameUtil.trimTag("EVENT");
                        this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(item));
                    } catch (IllegalArgumentException e) {
                        Assertions2.shouldNeverReachHere();
                    }
                }
            } else {
                // Later lists are converted with WebApiEvent.getEnumSet and compared both ways,
                // first APIs gained and then APIs lost. The new set then replaces the reference
                // held on mEvent.
                EnumSet<EnumWebApi> getEvent = WebApiEvent.getEnumSet(availableApiList.names);
                for (EnumWebApi api : getEvent) {
                    if (!this.mEvent.mAvailableApiList.contains(api)) {
                        Objects.toString(api);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                for (EnumWebApi api : this.mEvent.mAvailableApiList) {
                    if (!getEvent.contains(api)) {
                        Objects.toString(api);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                this.mEvent.mAvailableApiList = getEvent;
            }
            AvailableApi = true;
        } else {
            AvailableApi = false;
        }
        GetEventCameraStatusParams cameraStatus = data.mCameraStatus;
        boolean CameraStatus;
        // Camera status counts as changed only when the string is non-null, passes the
        // empty-string check, and parses to a different EnumCameraStatus than the stored one. The
        // old value is saved in mPreviousCameraStatus before the overwrite. Example: stored A and
        // incoming B notify CameraStatus(B, A), and a second B in the next response notifies
        // nothing.
        if (cameraStatus != null && Assertions2.isNotNull(cameraStatus.cameraStatus) && Assertions2.isFalseThrow(cameraStatus.cameraStatus.equals("")) && this.mEvent.mCameraStatus != EnumCameraStatus.parse(cameraStatus.cameraStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
            this.mEvent.mCameraStatus = EnumCameraStatus.parse(cameraStatus.cameraStatus);
            CameraStatus = true;
        } else {
            CameraStatus = false;
        }
        GetEventZoomInformationParams zoomInformation = data.mZoomInformation;
        boolean isZoomInformationChanged;
        // Unlike camera status, any zoom information present overwrites mZoomPosition and is
        // reported, even when the position has not moved.
        if (zoomInformation == null) {
            isZoomInformationChanged = false;
        } else {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mZoomPosition = zoomInformation.zoomPosition;
            isZoomInformationChanged = true;
        }
        GetEventLiveviewStatusParams liveviewStatus = data.mLiveviewStatus;
        // Stored and placed in the batch on every response that carries it, without comparing it
        // to the previous value.
        if (liveviewStatus != null && Assertions2.isNotNull(liveviewStatus.liveviewStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mLiveviewStatus = liveviewStatus.liveviewStatus;
            changed.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }
        GetEventLiveviewOrientationParams liveviewOrientation = data.mLiveviewOrientation;
        // Orientation arrives as a decimal string. Example: "2" stores 2 through
        // mLiveviewOrientation.set and reports Integer 2. A string that Integer.parseInt rejects
        // is caught, so neither the stored orientation nor the batch changes.
        if (liveviewOrientation != null && Assertions2.isNotNull(liveviewOrientation.liveviewOrientation) && Assertions2.isFalse(liveviewOrientation.liveviewOrientation.equals(""))) {
            ClassNameUtil.trimTag("EVENT");
            try {
                int index = Integer.parseInt(liveviewOrientation.liveviewOrientation);
                this.mEvent.mLiveviewOrientation.set(index);
                changed.put(EnumWebApiEvent.LiveviewOrientation, Integer.valueOf(index));
            } catch (NumberFormatException e) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }
        GetEventTakePictureParams[] takePicture = data.mTakePicture;
        // Picture URLs are checked before anything is reported. Every entry needs a non-null,
        // non-empty URL array, and every URL in it must be non-null. The first failure leaves both
        // loops, the inner break and then the outer one, and nothing is reported.
        if (Assertions2.isNotNull(takePicture) && takePicture.length != 0 && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            takePictureLoop:
            while (true) {
                if (index < takePicture.length) {
                    String[] urls = takePicture[index].takePictureUrl;
                    if (Assertions2.isNotNull(urls) && urls.length != 0) {
                        int urlIndex = 0;
                        while (true) {
                            if (urlIndex >= urls.length) {
                                index++;
                                continue takePictureLoop;
                            }
                            if (!Assertions2.isNotNull(urls[urlIndex])) {
                                break;
                            }
                            String url = urls[urlIndex];
                            ClassNameUtil.trimTag("EVENT");
                            urlIndex++;
                        }
                    }
                    break;
                }
                // Only the last URL of the last entry is reported, and only for a long-polling
                // response. Example: entries [[u1], [u2, u3]] report u3. The same data from a
                // non-long-polling call reports nothing.
                if (this.mEvent.mLongPolling) {
                    String[] lastUrls = takePicture[takePicture.length - 1].takePictureUrl;
                    if (Assertions2.isTrueThrow(lastUrls.length > 0)) {
                        changed.put(EnumWebApiEvent.PictureUrl, lastUrls[lastUrls.length - 1]);
                    }
                }
                break;
            }
        }
        GetEventContinuousErrorParams[] continuousErrors = data.mContinuousError;
        continuousErrorBlock:
        {
            // A null array leaves the stored error as it is. An empty array clears it and reports
            // null.
            if (Assertions2.isNotNull(continuousErrors)) {
                if (continuousErrors.length != 0) {
                    EnumTriggeredContinuousError continuousError = null;
                    // The first entry with isContinued set wins, and later continued entries are
                    // ignored. An entry whose continuousError string is null abandons the whole
                    // block through the labelled break. The stored error then stays unchanged even
                    // if an earlier entry matched. Example: [(A,false),(B,true),(C,true)] stores
                    // and reports the parsed B.
                    for (int i = 0; i < continuousErrors.length; i++) {
                        GetEventContinuousErrorParams errorParams = continuousErrors[i];
                        if (!Assertions2.isNotNull(errorParams.continuousError)) {
                            break continuousErrorBlock;
                        }
                        if (continuousError == null && errorParams.isContinued) {
                            ClassNameUtil.trimTag("EVENT");
                            continuousError = EnumTriggeredContinuousError.parse(errorParams.continuousError);
                        }
                    }
                    ClassNameUtil.trimTag("EVENT");
                    // Stored and reported even when null. A response in which no entry is
                    // continued therefore clears an earlier continuous error.
                    this.mEvent.mContinuousError = continuousError;
                    changed.put(EnumWebApiEvent.ContinuousError, continuousError);
                } else {
                    this.mEvent.mContinuousError = null;
                    changed.put(EnumWebApiEvent.ContinuousError, null);
                }
            }
        }
        GetEventTriggeredErrorParams triggeredError = data.mTriggeredError;
        // Every error string must be non-null. A null one breaks the loop and nothing is reported.
        // When all pass, the first string is parsed and reported, not the last as for picture
        // URLs, and only for a long-polling response.
        if (triggeredError != null && Assertions2.isNotNull(triggeredError.triggeredError)) {
            int count = 0;
            while (true) {
                if (count < triggeredError.triggeredError.length) {
                    if (!Assertions2.isNotNull(triggeredError.triggeredError[count])) {
                        break;
                    }
                    String error = triggeredError.triggeredError[count];
                    ClassNameUtil.trimTag("EVENT");
                    count++;
                } else {
                    ClassNameUtil.trimTag("EVENT");
                    if (this.mEvent.mLongPolling) {
                        String[] errors = triggeredError.triggeredError;
                        if (Assertions2.isTrueThrow(errors.length > 0)) {
                            changed.put(EnumWebApiEvent.TriggeredError, EnumTriggeredContinuousError.parse(errors[0]));
                        }
                    }
                    break;
                }
            }
        }
        GetEventSceneRecognitionParams sceneRecognition = data.mSceneRecognition;
        // All three recognition strings must be present and non-empty. A single empty one drops
        // the whole update, and mEvent.mSceneRecognition keeps its previous value.
        if (sceneRecognition != null && Assertions2.isNotNull(sceneRecognition.motionRecognition) && Assertions2.isNotNull(sceneRecognition.sceneRecognition) && Assertions2.isNotNull(sceneRecognition.steadyRecognition)) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (!(sceneRecognition.motionRecognition.equals("") || sceneRecognition.sceneRecognition.equals("") || sceneRecognition.steadyRecognition.equals(""))) {
                this.mEvent.mSceneRecognition = new SceneRecognition(sceneRecognition.motionRecognition, sceneRecognition.sceneRecognition, sceneRecognition.steadyRecognition);
                changed.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
            }
        }
        GetEventFormatStatusParams formatStatus = data.mFormatStatus;
        // Format status is reported but not stored on mEvent, so it appears only in the batch for
        // the response that carried it.
        if (formatStatus != null && Assertions2.isNotNull(formatStatus.formatResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!formatStatus.formatResult.equals("")) {
                changed.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(formatStatus.formatResult));
            }
        }
        GetEventStorageInformationParams[] storageInformation = data.mStorageInformation;
        // The first loop only validates: every entry needs a non-null storageDescription and
        // storageID. Otherwise the outer loop breaks and storage state stays as it was. Only a
        // fully valid array reaches the rebuild below.
        if (Assertions2.isNotNull(storageInformation) && storageInformation.length != 0) {
            int length = storageInformation.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    GetEventStorageInformationParams info = storageInformation[index];
                    if (Assertions2.isNotNull(info.storageDescription) && Assertions2.isNotNull(info.storageID)) {
                        index++;
                        continue;
                    }
                    break;
                }
                if (Assertions2.isNotNull(this.mEvent)) {
                    ClassNameUtil.trimTag("EVENT");
                    // Both maps are cleared before refilling, so a medium missing from this
                    // response disappears from mEvent.
                    this.mEvent.mStorageInformations.clear();
                    this.mEvent.mRecordableStorageInformations.clear();
                    // -1 marks that no record-target medium has given a non-negative count yet.
                    // The first such count resets the sum to 0 before adding. Example: two targets
                    // with images 100 and -1 and times 600 and 300 give ImageNumber 100 and
                    // RecordableTime 900. If every count is -1, both totals stay -1.
                    int imageNumber = -1;
                    int totalTime = -1;
                    for (int i = 0; i < storageInformation.length; i++) {
                        GetEventStorageInformationParams info = storageInformation[i];
                        Boolean recordTarget = info.recordTarget;
                        ClassNameUtil.trimTag("EVENT");
                        // For an ID already present, isTrueThrow receives false, and the entry is
                        // added only when that call returns true. The "No Media" entry is never
                        // put in the map, so it never counts as a repeat.
                        if (Assertions2.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(info.storageID))) {
                            // The "No Media" placeholder reports NoMedium with a null value and
                            // sets mNoMedia. Any other entry clears mNoMedia, so it reflects the
                            // last entry processed. Example: ["No Media", card] ends with mNoMedia
                            // false.
                            if (info.storageID.equals("No Media")) {
                                changed.put(EnumWebApiEvent.NoMedium, null);
                                this.mEvent.mNoMedia = true;
                            } else {
                                this.mEvent.mNoMedia = false;
                                // Each real medium is recorded under its storageID. Record targets
                                // also get a second StorageInformation in
                                // mRecordableStorageInformations, built from the same fields.
                                this.mEvent.mStorageInformations.put(info.storageID, new StorageInformation(info.numberOfRecordableImages, info.recordableTime, info.storageDescription, info.recordTarget));
                                // recordTarget is unboxed here, so it must be non-null. For record
                                // targets, numberOfRecordableImages and recordableTime are unboxed
                                // too. Only record targets contribute to the sums.
                                if (info.recordTarget) {
                                    if (info.numberOfRecordableImages.intValue() >= 0) {
                                        if (imageNumber == -1) {
                                            imageNumber = 0;
                                        }
                                        imageNumber += info.numberOfRecordableImages.intValue();
                                    }
                                    if (info.recordableTime.intValue() >= 0) {
                                        if (totalTime == -1) {
                                            totalTime = 0;
                                        }
                                        totalTime += info.recordableTime.intValue();
                                    }
                                    this.mEvent.mRecordableStorageInformations.put(info.storageID, new StorageInformation(info.numberOfRecordableImages, info.recordableTime, info.storageDescription, info.recordTarget));
                                }
                            }
                        }
                    }
                    // The three totals are reported on every valid storage response, including -1
                    // totals and a recordable count of 0.
                    changed.put(EnumWebApiEvent.ImageNumber, Integer.valueOf(imageNumber));
                    changed.put(EnumWebApiEvent.RecordableTime, Integer.valueOf(totalTime));
                    changed.put(EnumWebApiEvent.RecordableStorageNumber, Integer.valueOf(this.mEvent.mRecordableStorageInformations.size()));
                }
                break;
            }
        }
        GetEventBeepModeParams beepMode = data.mBeepMode;
        // Pattern shared by most setting blocks below. The current value and candidate list must
        // both be present, AdbLogDebug walks the candidates, and an empty current value puts
        // nothing in the batch. The value object is placed in the batch but not stored on mEvent.
        if (beepMode != null && Assertions2.isNotNull(beepMode.currentBeepMode) && Assertions2.isNotNull(beepMode.beepModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(beepMode.currentBeepMode, beepMode.beepModeCandidates);
            if (!beepMode.currentBeepMode.equals("")) {
                changed.put(EnumWebApiEvent.BeepMode, new BeepMode(beepMode.currentBeepMode, beepMode.beepModeCandidates));
            }
        }
        GetEventCameraFunctionParams cameraFunction = data.mCameraFunction;
        // Camera function, movie quality, steady mode, exposure mode and postview image size below
        // follow the beep-mode pattern, each with its own value class.
        if (cameraFunction != null && Assertions2.isNotNull(cameraFunction.currentCameraFunction) && Assertions2.isNotNull(cameraFunction.cameraFunctionCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(cameraFunction.currentCameraFunction, cameraFunction.cameraFunctionCandidates);
            if (!cameraFunction.currentCameraFunction.equals("")) {
                changed.put(EnumWebApiEvent.CameraFunction, new CameraFunction(cameraFunction.currentCameraFunction, cameraFunction.cameraFunctionCandidates));
            }
        }
        GetEventMovieQualityParams movieQuality = data.mMovieQuality;
        if (movieQuality != null && Assertions2.isNotNull(movieQuality.currentMovieQuality) && Assertions2.isNotNull(movieQuality.movieQualityCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates);
            if (!movieQuality.currentMovieQuality.equals("")) {
                changed.put(EnumWebApiEvent.MovieQuality, new MovieQuality(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates));
            }
        }
        GetEventStillSizeParams stillSize = data.mStillSize;
        // Still size needs both aspect and size to be non-empty. If either is empty, the update is
        // dropped, including the availability refresh.
        if (stillSize != null && Assertions2.isNotNull(stillSize.currentAspect) && Assertions2.isNotNull(stillSize.currentSize) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            if (!(stillSize.currentAspect.equals("") || stillSize.currentSize.equals(""))) {
                changed.put(EnumWebApiEvent.StillSize, new StillSize(stillSize.currentAspect, stillSize.currentSize));
                // A true checkAvailability from the camera triggers a refresh of the StillSize
                // property through updateValue.
                if (stillSize.checkAvailability) {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.StillSize.updateValue(new IPropertyKeyCallback() {
                        @Override
                        public final void getValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {
                        }

                        @Override
                        public final void getValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue currentValue, IPropertyValue[] valueCandidate) {
                        }

                        @Override
                        public final void setValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {
                        }

                        @Override
                        public final void setValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue value) {
                        }
                    });
                }
            }
        }
        GetEventSteadyModeParams steadyMode = data.mSteadyMode;
        if (steadyMode != null && Assertions2.isNotNull(steadyMode.currentSteadyMode) && Assertions2.isNotNull(steadyMode.steadyModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates);
            if (!steadyMode.currentSteadyMode.equals("")) {
                changed.put(EnumWebApiEvent.SteadyMode, new SteadyMode(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates));
            }
        }
        GetEventViewAngleParams viewAngle = data.mViewAngle;
        // A current value of -1 puts nothing in the batch, so a previously reported angle is not
        // replaced. Compare the self timer, where -1 reports null.
        if (viewAngle != null && Assertions2.isNotNull(viewAngle.currentViewAngle) && Assertions2.isNotNull(viewAngle.viewAngleCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            viewAngle.currentViewAngle.intValue();
            for (int candidate : viewAngle.viewAngleCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            if (viewAngle.currentViewAngle.intValue() != -1) {
                changed.put(EnumWebApiEvent.ViewAngle, new ViewAngle(viewAngle.currentViewAngle.intValue(), viewAngle.viewAngleCandidates));
            }
        }
        GetEventExposureModeParams exposureMode = data.mExposureMode;
        if (exposureMode != null && Assertions2.isNotNull(exposureMode.currentExposureMode) && Assertions2.isNotNull(exposureMode.exposureModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(exposureMode.currentExposureMode, exposureMode.exposureModeCandidates);
            if (!exposureMode.currentExposureMode.equals("")) {
                changed.put(EnumWebApiEvent.ExposureMode, new ExposureMode(exposureMode.currentExposureMode, exposureMode.exposureModeCandidates));
            }
        }
        GetEventPostviewImageSizeParams postviewImageSize = data.mPostviewImageSize;
        if (postviewImageSize != null && Assertions2.isNotNull(postviewImageSize.currentPostviewImageSize) && Assertions2.isNotNull(postviewImageSize.postviewImageSizeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(postviewImageSize.currentPostviewImageSize, postviewImageSize.postviewImageSizeCandidates);
            if (!postviewImageSize.currentPostviewImageSize.equals("")) {
                changed.put(EnumWebApiEvent.PostviewImageSize, new PostviewImageSize(postviewImageSize.currentPostviewImageSize, postviewImageSize.postviewImageSizeCandidates));
            }
        }
        GetEventSelfTimerParams selfTimer = data.mSelfTimer;
        // Only the candidate list is null-checked. currentSelfTimer is unboxed, so it must be
        // present. -1 reports SelfTimer with a null value. Example: 10 reports SelfTimer(10,
        // candidates).
        if (selfTimer != null && Assertions2.isNotNull(selfTimer.selfTimerCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            selfTimer.currentSelfTimer.intValue();
            for (int candidate : selfTimer.selfTimerCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            if (selfTimer.currentSelfTimer.intValue() == -1) {
                changed.put(EnumWebApiEvent.SelfTimer, null);
            } else {
                changed.put(EnumWebApiEvent.SelfTimer, new SelfTimer(selfTimer.currentSelfTimer.intValue(), selfTimer.selfTimerCandidates));
            }
        }
        GetEventShootModeParams shootMode = data.mShootMode;
        boolean shouldNotify;
        // Shoot mode is stored on mEvent and flagged for its own notification after the batch.
        // There is no empty-string check, so an empty current mode is stored and notified like any
        // other.
        if (shootMode != null && Assertions2.isNotNull(shootMode.currentShootMode) && Assertions2.isNotNull(shootMode.shootModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(shootMode.currentShootMode, shootMode.shootModeCandidates);
            this.mEvent.mShootMode = new ShootMode(shootMode.currentShootMode, shootMode.shootModeCandidates);
            shouldNotify = true;
        } else {
            shouldNotify = false;
        }
        GetEventAELockParams aeLock = data.mAeLock;
        if (aeLock != null && Assertions2.isNotNull(aeLock.currentAELock) && Assertions2.isNotNull(aeLock.aeLockCandidates)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventBracketShootModeParams bracketShootMode = data.mBracketShootMode;
        if (bracketShootMode != null && Assertions2.isNotNull(bracketShootMode.currentBracketShootMode) && Assertions2.isNotNull(bracketShootMode.currentBracketShootModeOption)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventCreativeStyleParams creativeStyle = data.mCreativeStyle;
        if (creativeStyle != null && Assertions2.isNotNull(creativeStyle.currentCreativeStyle)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventExposureCompensationParams exposureCompensation = data.mExposureCompensation;
        if (exposureCompensation != null) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            // By Java precedence the test reads (max == 0 && min == 0) || step == 0, and either
            // case reports null instead of a value. Example: max 6, min -6, step 1 gives an
            // ExposureCompensation. Max 0, min 0, step 1 or max 6, min -6, step 0 both give null.
            // All three values are unboxed, so they must be non-null.
            if (exposureCompensation.maxExposureCompensation.intValue() == 0 && exposureCompensation.minExposureCompensation.intValue() == 0 || exposureCompensation.stepIndexOfExposureCompensation.intValue() == 0) {
                changed.put(EnumWebApiEvent.ExposureCompensasion, null);
            } else {
                changed.put(EnumWebApiEvent.ExposureCompensasion, new ExposureCompensation(exposureCompensation.currentExposureCompensation, exposureCompensation.maxExposureCompensation, exposureCompensation.minExposureCompensation, exposureCompensation.stepIndexOfExposureCompensation));
            }
        }
        GetEventFlashModeParams flashMode = data.mFlashMode;
        // Flash mode, F-number, focus mode, ISO and shutter speed follow the beep-mode pattern,
        // each reported as its own value object.
        if (flashMode != null && Assertions2.isNotNull(flashMode.currentFlashMode) && Assertions2.isNotNull(flashMode.flashModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(flashMode.currentFlashMode, flashMode.flashModeCandidates);
            if (!flashMode.currentFlashMode.equals("")) {
                changed.put(EnumWebApiEvent.FlashMode, new FlashMode(flashMode.currentFlashMode, flashMode.flashModeCandidates));
            }
        }
        GetEventFNumberParams fNumber = data.mFNumber;
        if (fNumber != null && Assertions2.isNotNull(fNumber.currentFNumber) && Assertions2.isNotNull(fNumber.fNumberCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(fNumber.currentFNumber, fNumber.fNumberCandidates);
            if (!fNumber.currentFNumber.equals("")) {
                changed.put(EnumWebApiEvent.FNumber, new FNumber(fNumber.currentFNumber, fNumber.fNumberCandidates));
            }
        }
        GetEventFocusModeParams focusMode = data.mFocusMode;
        if (focusMode != null && Assertions2.isNotNull(focusMode.currentFocusMode) && Assertions2.isNotNull(focusMode.focusModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(focusMode.currentFocusMode, focusMode.focusModeCandidates);
            if (!focusMode.currentFocusMode.equals("")) {
                changed.put(EnumWebApiEvent.FocusMode, new FocusMode(focusMode.currentFocusMode, focusMode.focusModeCandidates));
            }
        }
        GetEventIsoSpeedRateParams isoSpeedRate = data.mIsoSpeedRate;
        if (isoSpeedRate != null && Assertions2.isNotNull(isoSpeedRate.currentIsoSpeedRate) && Assertions2.isNotNull(isoSpeedRate.isoSpeedRateCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(isoSpeedRate.currentIsoSpeedRate, isoSpeedRate.isoSpeedRateCandidates);
            if (!isoSpeedRate.currentIsoSpeedRate.equals("")) {
                changed.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(isoSpeedRate.currentIsoSpeedRate, isoSpeedRate.isoSpeedRateCandidates));
            }
        }
        GetEventPictureEffectParams pictureEffect = data.mPictureEffect;
        if (pictureEffect != null && Assertions2.isNotNull(pictureEffect.currentPictureEffect) && Assertions2.isNotNull(pictureEffect.currentPictureEffectOption)) {
            ClassNameUtil.trimTag("EVENT");
        }
        GetEventProgramShiftParams programShift = data.mProgramShift;
        // Stored on mEvent and reported whenever present, with no comparison to the previous
        // value.
        if (programShift != null) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mIsProgramShifted = programShift.isShifted;
            changed.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }
        GetEventShutterSpeedParams shutterSpeed = data.mShutterSpeed;
        if (shutterSpeed != null && Assertions2.isNotNull(shutterSpeed.currentShutterSpeed) && Assertions2.isNotNull(shutterSpeed.shutterSpeedCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(shutterSpeed.currentShutterSpeed, shutterSpeed.shutterSpeedCandidates);
            if (!shutterSpeed.currentShutterSpeed.equals("")) {
                changed.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(shutterSpeed.currentShutterSpeed, shutterSpeed.shutterSpeedCandidates));
            }
        }
        GetEventWhiteBalanceParams whiteBalance = data.mWhiteBalance;
        if (whiteBalance != null && Assertions2.isNotNull(whiteBalance.currentWhiteBalanceMode) && Assertions2.isNotNull(whiteBalance.currentColorTemperature)) {
            ClassNameUtil.trimTag("EVENT");
            // An empty white-balance mode drops both the mode and the colour-temperature reports.
            // Otherwise the mode is parsed and reported, and a ColorTemperature is built from the
            // mode string and the current temperature, with -1 for its last three arguments. The
            // temperature is unboxed, which the null check above covers.
            if (!whiteBalance.currentWhiteBalanceMode.equals("")) {
                changed.put(EnumWebApiEvent.WhiteBalanceMode, EnumWhiteBalanceMode.parse(whiteBalance.currentWhiteBalanceMode));
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                IPropertyValue[] valueCandidate = EnumCameraProperty.ColorTemperature.getValueCandidate();
                if (valueCandidate != null && valueCandidate instanceof ColorTemperature[]) {
                    ColorTemperature[] whiteBalanceTemperatureList = (ColorTemperature[]) valueCandidate;
                    int temperatureCount = whiteBalanceTemperatureList.length;
                    for (int i = 0; i < temperatureCount && !whiteBalanceTemperatureList[i].mWhiteBalanceMode.mString.equals(whiteBalance.currentWhiteBalanceMode); i++) {
                    }
                }
                changed.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(whiteBalance.currentWhiteBalanceMode, whiteBalance.currentColorTemperature.intValue(), -1, -1, -1));
                // A true checkAvailability triggers a refresh of the WhiteBalance property through
                // updateValue.
                if (whiteBalance.checkAvailability) {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.WhiteBalance.updateValue(new IPropertyKeyCallback() {
                        @Override
                        public final void getValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {
                        }

                        @Override
                        public final void getValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue currentValue, IPropertyValue[] valueCandidate) {
                        }

                        @Override
                        public final void setValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {
                        }

                        @Override
                        public final void setValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue value) {
                        }
                    });
                }
            }
        }
        GetEventCameraFunctionResultParams cameraFunctionResult = data.mCameraFunctionResult;
        // Parsed with EnumChangeCameraFunctionResult.parse and reported only. Empty strings are
        // skipped.
        if (cameraFunctionResult != null && Assertions2.isNotNull(cameraFunctionResult.cameraFunctionResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!cameraFunctionResult.cameraFunctionResult.equals("")) {
                changed.put(EnumWebApiEvent.CameraFunctionResult, EnumChangeCameraFunctionResult.parse(cameraFunctionResult.cameraFunctionResult));
            }
        }
        GetEventTouchAFPositionParams touchAFPosition = data.mTouchAFPosition;
        // The block runs when no point is set, or when a point is set and coordinates are present.
        // A set point without coordinates is ignored. The stored result carries currentSet; the
        // coordinates are walked but not copied into it.
        if (touchAFPosition != null && (!touchAFPosition.currentSet || Assertions2.isNotNull(touchAFPosition.currentTouchCoordinates))) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (touchAFPosition.currentTouchCoordinates != null) {
                for (int i = 0; i < touchAFPosition.currentTouchCoordinates.length; i++) {
                    double d = touchAFPosition.currentTouchCoordinates[i];
                    ClassNameUtil.trimTag("EVENT");
                }
            }
            this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(touchAFPosition.currentSet, 1);
            changed.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }
        GetEventFocusStatusParams focusStatus = data.mFocusStatus;
        // Parsed, stored on mEvent and reported on every response that carries it, with no
        // empty-string check.
        if (focusStatus != null && Assertions2.isNotNull(focusStatus.focusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mFocusStatus = EnumFocusStatus.parse(focusStatus.focusStatus);
            changed.put(EnumWebApiEvent.FocusStatus, this.mEvent.mFocusStatus);
        }
        GetEventZoomSettingParams zoomSetting = data.mZoomSetting;
        // Zoom setting and still quality follow the beep-mode pattern, using fields named zoom or
        // stillQuality plus candidate.
        if (zoomSetting != null && Assertions2.isNotNull(zoomSetting.zoom) && Assertions2.isNotNull(zoomSetting.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(zoomSetting.zoom, zoomSetting.candidate);
            if (!zoomSetting.zoom.equals("")) {
                changed.put(EnumWebApiEvent.ZoomSetting, new ZoomSetting(zoomSetting.zoom, zoomSetting.candidate));
            }
        }
        GetEventStillQualityParams stillQuality = data.mStillQuality;
        if (stillQuality != null && Assertions2.isNotNull(stillQuality.stillQuality) && Assertions2.isNotNull(stillQuality.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(stillQuality.stillQuality, stillQuality.candidate);
            if (!stillQuality.stillQuality.equals("")) {
                changed.put(EnumWebApiEvent.StillQuality, new StillQuality(stillQuality.stillQuality, stillQuality.candidate));
            }
        }
        GetEventContShootingModeParams contShootingMode = data.mContShootingMode;
        // Only the current mode is null-checked. candidate goes straight to AdbLogDebug, which
        // reads its length, so it must be non-null. The same precondition holds for the flip and
        // scene blocks and for the helpers that check only the current value.
        if (contShootingMode != null && Assertions2.isNotNull(contShootingMode.contShootingMode)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(contShootingMode.contShootingMode, contShootingMode.candidate);
            if (!contShootingMode.contShootingMode.equals("")) {
                changed.put(EnumWebApiEvent.ContShootingMode, new ContShootingMode(contShootingMode.contShootingMode, contShootingMode.candidate));
            }
        }
        GetEventContShootingSpeedParams contShootingSpeed = data.mContShootingSpeed;
        if (contShootingSpeed != null && Assertions2.isNotNull(contShootingSpeed.contShootingSpeed)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(contShootingSpeed.contShootingSpeed, contShootingSpeed.candidate);
            if (!contShootingSpeed.contShootingSpeed.equals("")) {
                changed.put(EnumWebApiEvent.ContShootingSpeed, new ContShootingSpeed(contShootingSpeed.contShootingSpeed, contShootingSpeed.candidate));
            }
        }
        GetEventContShootingParams contShooting = data.mContShooting;
        // One ContShootingImage is built per entry, in order. A null entry breaks the loop and
        // nothing is reported. The array is reported only for a long-polling response. Example:
        // two non-null entries report a two-element array of thumbnail and postview pairs.
        if (contShooting != null && Assertions2.isNotNull(contShooting.contShootingUrl)) {
            ContShootingImage[] images = new ContShootingImage[contShooting.contShootingUrl.length];
            int i = 0;
            while (true) {
                ContShootingUrlParams[] contShootingUrl = contShooting.contShootingUrl;
                if (i < contShootingUrl.length) {
                    ContShootingUrlParams urlParams = contShootingUrl[i];
                    if (!Assertions2.isNotNull(urlParams)) {
                        break;
                    }
                    String thumbnailUrl = urlParams.thumbnailUrl;
                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");
                    images[i] = new ContShootingImage(urlParams.thumbnailUrl, urlParams.postviewUrl);
                    i++;
                } else {
                    ClassNameUtil.trimTag("EVENT");
                    if (this.mEvent.mLongPolling) {
                        changed.put(EnumWebApiEvent.ContShootingUrl, images);
                    }
                    break;
                }
            }
        }
        GetEventFlipSettingParams flipSetting = data.mFlipSetting;
        if (flipSetting != null && Assertions2.isNotNull(flipSetting.flip)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(flipSetting.flip, flipSetting.candidate);
            if (!flipSetting.flip.equals("")) {
                changed.put(EnumWebApiEvent.FlipSetting, new FlipSetting(flipSetting.flip, flipSetting.candidate));
            }
        }
        GetEventSceneSelectionParams sceneSelection = data.mSceneSelection;
        if (sceneSelection != null && Assertions2.isNotNull(sceneSelection.scene)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(sceneSelection.scene, sceneSelection.candidate);
            if (!sceneSelection.scene.equals("")) {
                changed.put(EnumWebApiEvent.SceneSelection, new SceneSelection(sceneSelection.scene, sceneSelection.candidate));
            }
        }
        // The remaining fields go through helper methods. Those given the map add to the same
        // batch. The time-code and user-bit helpers take only their params and add nothing to it.
        parseIntervalTime(data.mIntervalTime, changed);
        parseColorSetting(data.mColorSetting, changed);
        parseMovieFileFormat(data.mMovieFileFormat, changed);
        GetEventTimeCodePresetParams timeCodePreset = data.mTimeCodePreset;
        if (timeCodePreset != null && Assertions2.isNotNull(timeCodePreset.timeCodePreset) && Assertions2.isNotNull(timeCodePreset.timeCodePreset)) {
            ClassNameUtil.trimTag("EVENT");
        }
        parseUserBitPreset(data.getUserBitPreset());
        parseTimeCodeFormat(data.getTimeCodeFormat());
        parseTimeCodeRunMode(data.getTimeCodeRunMode());
        parseTimeCodeMakeMode(data.getTimeCodeMakeMode());
        parseUserBitTimeRec(data.getUserBitTimeRec());
        parseInfraredRemoteControl(data.getInfraredRemoteControl(), changed);
        parseTvColorSystem(data.getTvColorSystem(), changed);
        parseTrackingFocusStatus(data.getTrackingFocusStatus(), changed);
        parseTrackingFocus(data.getTrackingFocus(), changed);
        parseBatteryInfo(data.getBatteryInfo(), changed);
        parseRecordingTime(data.getRecordingTime(), changed);
        parseNumberOfShots(data.getNumberOfShots(), changed);
        parseAutoPowerOff(data.getAutoPowerOff(), changed);
        parseLoopRecTime(data.getLoopRecTime(), changed);
        parseAudioRecording(data.getAudioRecording(), changed);
        parseWindNoiseReduction(data.getWindNoiseReduction(), changed);
        // The batch goes out first as one notification. Then available APIs, zoom, camera status
        // and shoot mode follow as separate events, in that order. The API set is copied to an
        // array at send time, so it reflects the set after this response.
        if (this.mEvent != null) {
            this.mEvent.notifyWebApiEvent(changed);
            if (AvailableApi) {
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, this.mEvent.mAvailableApiList.toArray(new EnumWebApi[this.mEvent.mAvailableApiList.size()]));
            }
            if (isZoomInformationChanged) {
                notifyZoomInformation();
            }
            if (CameraStatus) {
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(this.mEvent.mCameraStatus, this.mEvent.mPreviousCameraStatus));
            }
            if (shouldNotify) {
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, this.mEvent.mShootMode);
            }
        }
    }

    /**
     * Reports the loop recording time with its candidates. There is no empty-string check, so an
     * empty value is still reported.
     */
    public final void parseLoopRecTime(GetEventLoopRecTimeParams loopRecTime, LinkedHashMap map) {
        if (loopRecTime != null && Assertions2.isNotNull(loopRecTime.loopRecTime)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(loopRecTime.loopRecTime, loopRecTime.candidate);
            map.put(EnumWebApiEvent.LoopRecTime, new LoopRecTime(loopRecTime.loopRecTime, loopRecTime.candidate));
        }
    }

    /**
     * Touches only its arguments. The raw numberOfShots value goes into the batch as it is, with
     * no wrapper object and no change to mEvent.
     */
    public static void parseNumberOfShots(GetEventNumberOfShotsParams numberOfShots, LinkedHashMap map) {
        if (numberOfShots != null && Assertions2.isNotNull(numberOfShots.numberOfShots)) {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.NumberOfShots, numberOfShots.numberOfShots);
        }
    }

    /**
     * Touches only its arguments. The raw recordingTime value goes into the batch unwrapped, and
     * mEvent is not updated.
     */
    public static void parseRecordingTime(GetEventRecordingTimeParams recordingTime, LinkedHashMap map) {
        if (recordingTime != null && Assertions2.isNotNull(recordingTime.recordingTime)) {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.RecordingTime, recordingTime.recordingTime);
        }
    }

    public static void parseTimeCodeFormat(GetEventTimeCodeFormatParams timeCodeFormat) {
        if (timeCodeFormat != null && Assertions2.isNotNull(timeCodeFormat.timeCodeFormat) && Assertions2.isNotNull(timeCodeFormat.timeCodeFormat)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeMakeMode(GetEventTimeCodeMakeModeParams timeCodeMakeMode) {
        if (timeCodeMakeMode != null && Assertions2.isNotNull(timeCodeMakeMode.timeCodeMakeMode) && Assertions2.isNotNull(timeCodeMakeMode.timeCodeMakeMode)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeRunMode(GetEventTimeCodeRunModeParams timeCodeRunMode) {
        if (timeCodeRunMode != null && Assertions2.isNotNull(timeCodeRunMode.timeCodeRunMode) && Assertions2.isNotNull(timeCodeRunMode.timeCodeRunMode)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseUserBitPreset(GetEventUserBitPresetParams userBitPreset) {
        if (userBitPreset != null && Assertions2.isNotNull(userBitPreset.userBitPreset) && Assertions2.isNotNull(userBitPreset.userBitPreset)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseUserBitTimeRec(GetEventUserBitTimeRecParams userBitTimeRec) {
        if (userBitTimeRec != null && Assertions2.isNotNull(userBitTimeRec.userBitTimeRec) && Assertions2.isNotNull(userBitTimeRec.userBitTimeRec)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Reports a TrackingFocusSetting built from the current value and candidates. An empty value
     * reports nothing.
     */
    public final void parseTrackingFocus(GetEventTrackingFocusParams trackingFocus, LinkedHashMap map) {
        if (trackingFocus != null && Assertions2.isNotNull(trackingFocus.trackingFocus)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(trackingFocus.trackingFocus, trackingFocus.candidate);
            if (!trackingFocus.trackingFocus.equals("")) {
                map.put(EnumWebApiEvent.TrackingFocus, new TrackingFocusSetting(trackingFocus.trackingFocus, trackingFocus.candidate));
            }
        }
    }

    /**
     * Unlike tracking focus, the status is stored on mEvent as well as reported, and there is no
     * empty-string check before EnumTrackingFocusStatus.parse.
     */
    public final void parseTrackingFocusStatus(GetEventTrackingFocusStatusParams trackingFocusStatus, LinkedHashMap map) {
        if (trackingFocusStatus != null && Assertions2.isNotNull(trackingFocusStatus.trackingFocusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(trackingFocusStatus.trackingFocusStatus);
            map.put(EnumWebApiEvent.TrackingFocusStatus, this.mEvent.mTrackingFocusStatus);
        }
    }

    /**
     * Beep-mode pattern applied to the TV colour system: an empty value is skipped, otherwise a
     * TvColorSystem goes into the batch.
     */
    public final void parseTvColorSystem(GetEventTvColorSystemParams tvColorSystem, LinkedHashMap map) {
        if (tvColorSystem != null && Assertions2.isNotNull(tvColorSystem.tvColorSystem)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(tvColorSystem.tvColorSystem, tvColorSystem.candidate);
            if (!tvColorSystem.tvColorSystem.equals("")) {
                map.put(EnumWebApiEvent.TvColorSystem, new TvColorSystem(tvColorSystem.tvColorSystem, tvColorSystem.candidate));
            }
        }
    }

    /**
     * Same shape as the TV colour system, producing an InfraredRemoteControl value.
     */
    public final void parseInfraredRemoteControl(GetEventInfraredRemoteControlParams infraredRemoteControl, LinkedHashMap map) {
        if (infraredRemoteControl != null && Assertions2.isNotNull(infraredRemoteControl.infraredRemoteControl)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(infraredRemoteControl.infraredRemoteControl, infraredRemoteControl.candidate);
            if (!infraredRemoteControl.infraredRemoteControl.equals("")) {
                map.put(EnumWebApiEvent.InfraredRemoteControl, new InfraredRemoteControl(infraredRemoteControl.infraredRemoteControl, infraredRemoteControl.candidate));
            }
        }
    }

    /**
     * Same shape, producing a MovieFileFormat value. An empty format string reports nothing.
     */
    public final void parseMovieFileFormat(GetEventMovieFileFormatParams movieFileFormat, LinkedHashMap map) {
        if (movieFileFormat != null && Assertions2.isNotNull(movieFileFormat.movieFileFormat)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(movieFileFormat.movieFileFormat, movieFileFormat.candidate);
            if (!movieFileFormat.movieFileFormat.equals("")) {
                map.put(EnumWebApiEvent.MovieFileFormat, new MovieFileFormat(movieFileFormat.movieFileFormat, movieFileFormat.candidate));
            }
        }
    }

    /**
     * Same shape, producing a ColorSetting value. An empty string reports nothing.
     */
    public final void parseColorSetting(GetEventColorSettingParams colorSetting, LinkedHashMap map) {
        if (colorSetting != null && Assertions2.isNotNull(colorSetting.colorSetting)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(colorSetting.colorSetting, colorSetting.candidate);
            if (!colorSetting.colorSetting.equals("")) {
                map.put(EnumWebApiEvent.ColorSetting, new ColorSetting(colorSetting.colorSetting, colorSetting.candidate));
            }
        }
    }

    /**
     * Uses intervalTimeSec as the current value and passes the string to IntervalTime as given. An
     * empty string reports nothing.
     */
    public final void parseIntervalTime(GetEventIntervalTimeParams intervalTime, LinkedHashMap map) {
        if (intervalTime != null && Assertions2.isNotNull(intervalTime.intervalTimeSec)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(intervalTime.intervalTimeSec, intervalTime.candidate);
            if (!intervalTime.intervalTimeSec.equals("")) {
                map.put(EnumWebApiEvent.IntervalTime, new IntervalTime(intervalTime.intervalTimeSec, intervalTime.candidate));
            }
        }
    }

    /**
     * There is no empty-string check, so an empty audio-recording value is still reported.
     */
    public final void parseAudioRecording(GetEventAudioRecordingParams audioRecording, LinkedHashMap map) {
        if (audioRecording != null && Assertions2.isNotNull(audioRecording.audioRecording)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(audioRecording.audioRecording, audioRecording.candidate);
            map.put(EnumWebApiEvent.AudioRecording, new AudioRecording(audioRecording.audioRecording, audioRecording.candidate));
        }
    }

    /**
     * Only the current value is null-checked. The candidate array is iterated and must be
     * non-null. The current value is unboxed to int before AutoPowerOff is built.
     */
    public final void parseAutoPowerOff(GetEventAutoPowerOffParams autoPowerOff, LinkedHashMap map) {
        if (autoPowerOff != null && Assertions2.isNotNull(autoPowerOff.autoPowerOff)) {
            ClassNameUtil.trimTag("EVENT");
            autoPowerOff.autoPowerOff.intValue();
            for (int candidate : autoPowerOff.candidate) {
                ClassNameUtil.trimTag("EVENT");
            }
            map.put(EnumWebApiEvent.AutoPowerOff, new AutoPowerOff(autoPowerOff.autoPowerOff.intValue(), autoPowerOff.candidate));
        }
    }

    /**
     * Reported under the EnumWebApiEvent.WindowNoiseReduction key, with no empty-string check.
     */
    public final void parseWindNoiseReduction(GetEventWindNoiseReductionParams windNoiseReduction, LinkedHashMap map) {
        if (windNoiseReduction != null && Assertions2.isNotNull(windNoiseReduction.windNoiseReduction)) {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(windNoiseReduction.windNoiseReduction, windNoiseReduction.candidate);
            map.put(EnumWebApiEvent.WindowNoiseReduction, new WindNoiseReduction(windNoiseReduction.windNoiseReduction, windNoiseReduction.candidate));
        }
    }

    /**
     * Runs only for a non-empty array and a bound mEvent. One BatteryInfo is built per entry, in
     * order, copying the ID, status, additional status and level numerator and denominator as
     * given. Each entry is dereferenced, so entries must be non-null.
     */
    public final void parseBatteryInfo(GetEventBatteryInfoParams batteryInfo, LinkedHashMap map) {
        if (batteryInfo != null && Assertions2.isNotNull(batteryInfo.batteryInfo) && batteryInfo.batteryInfo.length != 0 && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            BatteryInfo[] batteryInfos = new BatteryInfo[batteryInfo.batteryInfo.length];
            for (int i = 0; i < batteryInfo.batteryInfo.length; i++) {
                BatteryInfoParams data = batteryInfo.batteryInfo[i];
                String batteryID = data.batteryID;
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                batteryInfos[i] = new BatteryInfo(data.batteryID, data.status, data.additionalStatus, data.levelNumer, data.levelDenom);
            }
            // The array is assigned under this instance's monitor. Readers that synchronize on the
            // same GetEventV13 see the new array once this block exits.
            synchronized (this) {
                this.mEvent.mBatteryInfos = batteryInfos;
            }
            map.put(EnumWebApiEvent.BatteryInfo, batteryInfos);
        }
    }

    @Override
    public final void setValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {
        Assertions2.notImplemented();
    }

    @Override
    public final void setValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue value) {
        Assertions2.notImplemented();
    }

    /**
     * Walks every candidate together with the current value. valueCandidate.length is read, so the
     * array must be non-null, and an empty array runs no iterations. currentValue must be non-null
     * whenever there is at least one candidate.
     */
    public final void AdbLogDebug(String currentValue, String[] valueCandidate) {
        for (int i = 0; i < valueCandidate.length; i++) {
            currentValue.equals(valueCandidate[i]);
            String candidate = valueCandidate[i];
            ClassNameUtil.trimTag("EVENT");
        }
    }

    @Override
    public final void start(WebApiEvent notifier, DeviceDescription deviceDescription) {
        // The body runs only when Assertions2.isNullThrow returns true for the current mEvent.
        // Otherwise start returns and the existing binding is kept.
        if (!Assertions2.isNullThrow(this.mEvent)) {
            return;
        }
        this.mEvent = notifier;
        com.draratro.playmemories.mobile.webapi.cache.GetEvent conventionalGetEvent = deviceDescription.mDidXml.mGetEvent;
        if (conventionalGetEvent != null) {
            // The cached data is rewrapped into 1.3 param objects. Shoot mode gets a one-element
            // candidate list holding the current mode, and liveview status is set to TRUE.
            GetEventAvailableApiListParams getEventAvailableApiListOfThirteen = new GetEventAvailableApiListParams();
            getEventAvailableApiListOfThirteen.names = conventionalGetEvent.mAvailableApiList;
            GetEventCameraStatusParams getEventCameraStatusOfThirteen = new GetEventCameraStatusParams();
            getEventCameraStatusOfThirteen.cameraStatus = conventionalGetEvent.mCameraStatus;
            GetEventShootModeParams getEventShootModeOfThirteen = new GetEventShootModeParams();
            getEventShootModeOfThirteen.currentShootMode = conventionalGetEvent.mShootMode;
            getEventShootModeOfThirteen.shootModeCandidates = new String[]{conventionalGetEvent.mShootMode};
            GetEventLiveviewStatusParams getEventLiveviewStatusOfThirteen = new GetEventLiveviewStatusParams();
            getEventLiveviewStatusOfThirteen.liveviewStatus = Boolean.TRUE;
            // Empty arrays are passed for picture, continuous-error and storage data. The picture
            // and storage blocks skip on length 0. The continuous-error block, however, treats an
            // empty array as a clear and reports ContinuousError as null.
            parse(new GetEventV13Data(getEventAvailableApiListOfThirteen, getEventCameraStatusOfThirteen, null, getEventLiveviewStatusOfThirteen, null, new GetEventTakePictureParams[0],
                    new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0],
                    null, null, null, null, null, null, null, null, null, null, getEventShootModeOfThirteen, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null));
            // startRecMode availability is known only after parse has filled mAvailableApiList.
            // When it is listed, setup waits for the operation's result. Polling then starts from
            // operationExecuted with invoke(false), because no getEvent has been issued yet.
            if (this.mEvent.isAvailable(EnumWebApi.startRecMode)) {
                this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
                return;
            }
            // Without startRecMode, setup is reported here before the first getEvent, so returnCb
            // later finds mStarted set and does not report it again.
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
            invoke(false);
            return;
        }
        // No cached event: polling starts with a non-long-polling call, and setupSucceeded comes
        // from returnCb on the first good response.
        invoke(false);
    }

    @Override
    public final void stop() {
    }
}
