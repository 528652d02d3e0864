/*
 * Runs a polling loop against a camera's getEvent web API and turns each response into state on a
 * WebApiEvent plus change notifications. start binds the event, may seed it from getEvent values
 * cached in the device description, and then either runs the StartRecMode one-shot operation or
 * calls invoke, which passes the shared inner callback to mEvent.mExecuter.getEvent. A successful
 * reply goes through parse, finishes setup once and issues the next poll. Timeouts re-poll without
 * parsing, and other errors are reported on the UI thread with no further poll. parse gathers most
 * values into one ordered map for a single notification, then sends the API list, zoom, camera
 * status and shoot mode separately.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.EnumTrackingFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.TrackingFocusSetting;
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
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback;

import java.util.EnumSet;
import java.util.LinkedHashMap;

/**
 * Event method for API version 1.5. Besides polling, it acts as the callback for one-shot
 * operations and property keys, which is why start and returnCb can pass this instance straight to
 * StartRecMode.execute and receive the result in operationExecuted or executionFailed.
 */
public final class GetEventV15 extends AbstractEventMethod
{
    /**
     * Created once in the constructor and handed to every getEvent request, so every poll reports
     * back to the same returnCb and handleStatus pair, which is bound to this outer instance.
     */
    public ConcreteGetEventCallback mGetEventV15Callback;
    /**
     * Bound once by start and null before that. Most callback paths return early while it is null,
     * and invoke dereferences it, so no poll can be issued before start has run.
     */
    public WebApiEvent mEvent;
    /**
     * invoke sets this to true on each call, and nothing in this class clears it.
     * operationExecuted passes it as the longPolling flag, so the poll after StartRecMode is long
     * if any poll was made before and short otherwise. For example, start with cached data that
     * lists startRecMode makes no poll first, so it gives false, while the returnCb path has
     * already polled, so it gives true.
     */
    public boolean mGetEventFalseCalled;
    /**
     * Ensures this class issues StartRecMode at most once per instance, whether it is triggered by
     * the cached API list in start or by the first live response that lists startRecMode.
     */
    public boolean mStartRecModeCalled;

    /**
     * Non-static inner class, so both callbacks reach the outer state through GetEventV15.this.
     * The executer calls one of them for each getEvent request.
     */
    public class ConcreteGetEventCallback
    implements GetEventCallback
    {
        /**
         * Each argument is one parameter group of the response, and a null group means the camera
         * did not report it. The order matters. Drop the reply if no event is bound, mark success,
         * parse, run StartRecMode once if it is now available (polling then resumes in
         * operationExecuted), finish setup once, and finally request the next poll.
         */
        @Override
        public final void returnCb(GetEventAvailableApiListParams availableApiList, GetEventCameraStatusParams cameraStatus, GetEventZoomInformationParams zoomInformation, GetEventLiveviewStatusParams liveviewStatus, GetEventLiveviewOrientationParams liveviewOrientation, GetEventTakePictureParams[] takePicture, GetEventContinuousErrorParams[] continuousError, GetEventTriggeredErrorParams triggeredError, GetEventSceneRecognitionParams sceneRecognition, GetEventFormatStatusParams formatStatus, GetEventStorageInformationParams[] storageInformation, GetEventBeepModeParams beepMode, GetEventCameraFunctionParams cameraFunction, GetEventMovieQualityParams movieQuality, GetEventStillSizeParams stillSize, GetEventCameraFunctionResultParams cameraFunctionResult, GetEventSteadyModeParams steadyMode, GetEventViewAngleParams viewAngle, GetEventExposureModeParams exposureMode, GetEventPostviewImageSizeParams postviewImageSize, GetEventSelfTimerParams selfTimer, GetEventShootModeParams shootMode, GetEventAELockParams aeLock, GetEventBracketShootModeParams bracketShootMode, GetEventCreativeStyleParams creativeStyle, GetEventExposureCompensationParams exposureCompensation, GetEventFlashModeParams flashMode, GetEventFNumberParams fNumber, GetEventFocusModeParams focusMode, GetEventIsoSpeedRateParams isoSpeedRate, GetEventPictureEffectParams pictureEffect, GetEventProgramShiftParams programShift, GetEventShutterSpeedParams shutterSpeed, GetEventWhiteBalanceParams whiteBalance, GetEventTouchAFPositionParams touchAFPosition, GetEventFocusStatusParams focusStatus, GetEventZoomSettingParams zoomSetting, GetEventStillQualityParams stillQuality, GetEventContShootingModeParams contShootingMode, GetEventContShootingSpeedParams contShootingSpeed, GetEventContShootingParams contShooting, GetEventFlipSettingParams flipSetting, GetEventSceneSelectionParams sceneSelection, GetEventIntervalTimeParams intervalTime, GetEventColorSettingParams colorSetting, GetEventMovieFileFormatParams movieFileFormat, GetEventTimeCodePresetParams timeCodePreset, GetEventUserBitPresetParams userBitPreset, GetEventTimeCodeFormatParams timeCodeFormat, GetEventTimeCodeRunModeParams timeCodeRunMode, GetEventTimeCodeMakeModeParams timeCodeMakeMode, GetEventUserBitTimeRecParams userBitTimeRec, GetEventInfraredRemoteControlParams infraredRemoteControl, GetEventTvColorSystemParams tvColorSystem, GetEventTrackingFocusStatusParams trackingFocusStatus, GetEventTrackingFocusParams trackingFocus, GetEventBatteryInfoParams batteryInfo, GetEventRecordingTimeParams recordingTime, GetEventNumberOfShotsParams numberOfShots, GetEventAutoPowerOffParams autoPowerOff, GetEventLoopRecTimeParams loopRecTime, GetEventAudioRecordingParams audioRecording, GetEventWindNoiseReductionParams windNoiseReduction, GetEventSilentShootingSettingParams silentShooting, GetEventBulbCapturingTimeParams bulbCapturingTime, GetEventBulbShootingParams bulbShooting, GetEventHighlightSceneFaceSettingParams highlightSceneFaceSetting, GetEventIntervalShotsParams intervalShots, GetEventIntervalAutoExposureParams intervalAutoExposure, GetEventViewAngleModeParams viewAngleMode, GetEventBluetoothRemotePowerModeParams bluetoothRemotePowerMode, GetEventShootingFromPowerOffParams shootingFromPowerOff, GetEventZoomScaleParams zoomScale, GetEventTemporarilyUnavailableApiListParams temporarilyUnavailableApiList, GetEventBeepVolumeParams beepVolume, GetEventLampModeParams lampMode, GetEventGpsStatusParams gpsStatus)
        {
            // With no bound event, the reply is dropped and no new request is made, so the polling
            // chain stops at this point.
            if (GetEventV15.this.mEvent == null)
            {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // Each successful reply resets the code to OK, so a code left over from an earlier
            // failed or timed-out request does not stay on the event.
            GetEventV15.this.mEvent.mErrorCode = EnumErrorCode.OK;

            // The groups are wrapped in GetEventV15Data so that the same parse routine serves both
            // live replies and the seed data that start builds from the device description.
            GetEventV15.this.parse(new GetEventV15Data(availableApiList, cameraStatus, zoomInformation, liveviewStatus,
                    liveviewOrientation, takePicture, continuousError, triggeredError, sceneRecognition, formatStatus,
                    storageInformation, beepMode, cameraFunction, movieQuality, stillSize, cameraFunctionResult,
                    steadyMode, viewAngle, exposureMode, postviewImageSize, selfTimer, shootMode, aeLock,
                    bracketShootMode, creativeStyle, exposureCompensation, flashMode, fNumber, focusMode, isoSpeedRate,
                    pictureEffect, programShift, shutterSpeed, whiteBalance, touchAFPosition, focusStatus, zoomSetting,
                    stillQuality, contShootingMode, contShootingSpeed, contShooting, flipSetting, sceneSelection,
                    intervalTime, colorSetting, movieFileFormat, timeCodePreset, userBitPreset, timeCodeFormat,
                    timeCodeRunMode, timeCodeMakeMode, userBitTimeRec, infraredRemoteControl, tvColorSystem,
                    trackingFocusStatus, trackingFocus, batteryInfo, recordingTime, numberOfShots, autoPowerOff,
                    loopRecTime, audioRecording, windNoiseReduction, silentShooting, bulbCapturingTime, bulbShooting,
                    highlightSceneFaceSetting, intervalShots, intervalAutoExposure, viewAngleMode,
                    bluetoothRemotePowerMode, shootingFromPowerOff, zoomScale, temporarilyUnavailableApiList,
                    beepVolume, lampMode, gpsStatus));
            // Example: the first reply lists startRecMode and the flag is still false, so the flag
            // is set, the operation starts and this method returns without polling. A later reply
            // sees the flag set and falls through to the setup and poll steps.
            if (GetEventV15.this.mEvent.isAvailable(EnumWebApi.startRecMode) && !GetEventV15.this.mStartRecModeCalled)
            {
                GetEventV15.this.mStartRecModeCalled = true;
                // Returning here leaves the next poll to operationExecuted on success. On failure,
                // executionFailed runs instead, and it never polls again.
                EnumCameraOneShotOperation.StartRecMode.execute(GetEventV15.this);
                return;
            }
            // mStarted makes sure setupSucceeded runs once. start, operationExecuted,
            // executionFailed and the error Runnable also set it, so whichever path finishes setup
            // first wins and the others skip it.
            if (!GetEventV15.this.mEvent.mStarted)
            {
                GetEventV15.this.mEvent.mStarted = true;
                GetEventV15.this.mEvent.setupSucceeded();
            }
            // The next poll is only requested while an event is still bound, because invoke
            // dereferences mEvent.
            if (GetEventV15.this.mEvent != null)
            {
                // When mRestart is set, exactly one request goes out with longPolling false and
                // the flag is cleared. Every later reply then continues with long polling.
                if (GetEventV15.this.mEvent.mRestart)
                {
                    GetEventV15.this.mEvent.mRestart = false;
                    GetEventV15.this.invoke(false);
                }
                else
                {
                    GetEventV15.this.invoke(true);
                }
            }
        }

        /**
         * status is mapped with EnumErrorCode.valueOf and stored on the event before anything
         * else, so the event reflects the most recent failure.
         */
        @Override
        public final void handleStatus(int status, String message)
        {
            if (GetEventV15.this.mEvent == null)
            {
                return;
            }

            // This overwrites the OK set by the last successful reply, so the event's error code
            // tracks the most recent request.
            GetEventV15.this.mEvent.mErrorCode = EnumErrorCode.valueOf(status);

            // Timeout and ResponseTimeout are treated as a normal end of a poll that brought no
            // data. The loop continues with the same restart logic as a successful reply, but
            // nothing is parsed and setup is not completed.
            if ((GetEventV15.this.mEvent.mErrorCode == EnumErrorCode.Timeout) || (GetEventV15.this.mEvent.mErrorCode == EnumErrorCode.ResponseTimeout))
            {
                ClassNameUtil.trimTag("WEBAPI");

                // Infinite-Poling完了: Time out
                if (GetEventV15.this.mEvent != null)
                {
                    if (GetEventV15.this.mEvent.mRestart)
                    {
                        GetEventV15.this.mEvent.mRestart = false;
                        //invoke false
                        GetEventV15.this.invoke(false);
                    }
                    else
                    {
                        //invoke true
                        GetEventV15.this.invoke(true);
                    }
                }
                // Returning here skips the error report below, so a timeout is never passed to
                // errorOccurred.
                return;
            }
            else
            {
                GetEventV15.this.mEvent.mErrorCode.toString();
                // The code is copied into a final local because the Runnable runs later on the UI
                // thread. By then, a newer request could have replaced mEvent.mErrorCode.
                final EnumErrorCode mErrorCodeTmp = GetEventV15.this.mEvent.mErrorCode;

                // No new poll is requested on this path, so any status other than the two timeouts
                // ends the polling loop after reporting errorOccurred on the UI thread.
                ThreadUtil.postToUiThread(new Runnable()
                {
                    @Override
                    public void run ()
                    {
                        // The event can be detached between posting and running, so the Runnable
                        // checks again before it touches it.
                        if (GetEventV15.this.mEvent == null)
                        {
                            return;
                        }
                        // Setting mStarted before reporting means a setup-success path that runs
                        // later will not call setupSucceeded after an error has been raised.
                        GetEventV15.this.mEvent.mStarted = true;
                        GetEventV15.this.mEvent.errorOccurred(mErrorCodeTmp);
                    }

                });
                return;
            }
        }
    }

    /**
     * The camera argument is not stored. Only the callback instance is prepared, and polling
     * starts later in start.
     */
    public GetEventV15(BaseCamera camera)
    {
        mGetEventV15Callback = new ConcreteGetEventCallback();
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    /**
     * This is the only place that issues a getEvent request. It needs a bound mEvent. The mode is
     * recorded on the event first because parse reads mLongPolling to decide whether picture URLs,
     * triggered errors and continuous-shooting URLs are forwarded.
     */
    public final void invoke(boolean longPolling)
    {
        this.mGetEventFalseCalled = true;
        // Stored before the request goes out, so the reply to this request is parsed against the
        // mode it was sent with.
        this.mEvent.mLongPolling = longPolling;
        this.mEvent.mExecuter.getEvent(longPolling, this.mGetEventV15Callback);
    }

    /**
     * Called when StartRecMode fails. If setup is still pending, the failure becomes setupFailed.
     * If setup had already completed, nothing happens. In both cases no further poll is issued
     * from here.
     */
    @Override
    public final void executionFailed (BaseCamera camera, EnumCameraOneShotOperation operation, EnumErrorCode errorCode)
    {
        // mStarted is set before setupFailed, so a success path that runs later cannot also report
        // setup as succeeded.
        if (!mEvent.mStarted)
        {
            mEvent.mStarted = true;// failed
            mEvent.setupFailed(errorCode);
        }
    }

    /**
     * Property get and set results are not part of event polling. This interface method, like the
     * other three property callbacks below, only calls Assertions2.notImplemented.
     */
    @Override
    public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode)
    {
        Assertions2.notImplemented();
    }

    @Override
    public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue[] values)
    {
        Assertions2.notImplemented();
    }

    /**
     * Identifies this implementation as the one for event API version 1.5.
     */
    @Override
    public final String getVersion()
    {
        return "1.5";
    }

    /**
     * Called when StartRecMode succeeds. It completes setup if that is still pending and then
     * resumes polling. The mode comes from mGetEventFalseCalled, so it is false when start
     * triggered the operation before any poll and true when a live reply triggered it.
     */
    @Override
    public final void operationExecuted (BaseCamera camera, EnumCameraOneShotOperation operation, Object result)
    {
        if (mEvent == null)
        {
            return;
        }
        // This branch runs when StartRecMode came from start or from the first reply, both of
        // which come before setupSucceeded in their own methods.
        if (!mEvent.mStarted)
        {
            mEvent.mStarted = true;// succeeded
            mEvent.setupSucceeded();
        }

        // Without this call the loop would stop, because returnCb and start both return without
        // polling once they hand off to StartRecMode.
        invoke(mGetEventFalseCalled);
    }

    @Override
    public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode)
    {
        Assertions2.notImplemented();
    }

    @Override
    public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value)
    {
        Assertions2.notImplemented();
    }

    /**
     * Binds the event once and starts the loop. With cached getEvent data, it seeds the event,
     * then either runs StartRecMode or completes setup at once and polls. Without cached data, it
     * only polls, and setup waits for the first reply in returnCb.
     */
    @Override
    public final void start(WebApiEvent event, DeviceDescription description)
    {
        // Execution continues only when the isNullThrow check on mEvent returns true. A second
        // start on an instance that is already bound therefore returns here and keeps the first
        // event.
        if (!Assertions2.isNullThrow(this.mEvent))
        {
            return;
        }
        this.mEvent = event;
        // Values cached from the device description let setup complete before the camera has
        // answered a single poll.
        com.draratro.playmemories.mobile.webapi.cache.GetEvent getEvent = description.mDidXml.mGetEvent;
        if (getEvent != null)
        {
            // seed the event with the values cached from the device description
            GetEventAvailableApiListParams availableApiList = new GetEventAvailableApiListParams();
            availableApiList.names = getEvent.mAvailableApiList;
            GetEventCameraStatusParams cameraStatus = new GetEventCameraStatusParams();
            cameraStatus.cameraStatus = getEvent.mCameraStatus;
            GetEventShootModeParams shootMode = new GetEventShootModeParams();
            shootMode.currentShootMode = getEvent.mShootMode;
            // The candidate list is just the current mode. parse needs a non-null candidate array
            // before it builds ShootMode, and this satisfies it.
            shootMode.shootModeCandidates = new String[]{shootMode.currentShootMode};
            GetEventLiveviewStatusParams liveviewStatus = new GetEventLiveviewStatusParams();
            // The seed reports live view as active, so parse stores true on the event and places a
            // LiveviewStatus entry in the map.
            liveviewStatus.liveviewStatus = Boolean.TRUE;
            // Empty arrays have their own meaning in parse. An empty continuousError array clears
            // mContinuousError and sends a null ContinuousError entry, while empty takePicture and
            // storageInformation arrays are skipped. The null groups produce nothing.
            parse(new GetEventV15Data(availableApiList, cameraStatus, null, liveviewStatus, null, new GetEventTakePictureParams[0],
                    new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0],
                    null, null, null, null, null, null, null, null, null, null, shootMode, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null));
            // Here the API list has just been seeded from the cache by parse. If startRecMode is
            // in it, setup is put off until operationExecuted, which then makes the first poll
            // with longPolling false because invoke has not run yet.
            if (this.mEvent.isAvailable(EnumWebApi.startRecMode))
            {
                mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
                return;
            }
            // With no StartRecMode to wait for, setup is declared successful from the cached
            // values alone.
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
            // This first live request uses longPolling false. Later requests made from returnCb
            // use true unless mRestart is set.
            invoke(false);
            return;
        }
        // Without cached data nothing is seeded and mStarted stays false. returnCb completes setup
        // when the first reply arrives.
        invoke(false);
    }

    @Override
    public final void stop()
    {
    }

    /**
     * candidates must be non-null because its length is read. current must be non-null whenever the
     * array has entries, since equals is called on it.
     */
    public final void AdbLogDebug(String current, String[] candidates)
    {
        for (int k=0; k<candidates.length; k++)
        {
            if(current.equals(candidates[k]))
            {
                ClassNameUtil.trimTag("EVENT");
            }
            else
            {
                ClassNameUtil.trimTag("EVENT");
            }
        }
    }

    /**
     * Sends the stored zoom position as a boxed Integer. parse calls this after the batched map,
     * and only when the reply contained zoom information.
     */
    public final void notifyZoomInformation()
    {
        mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, Integer.valueOf(mEvent.mZoomPosition));
    }

    /**
     * Processes one response in a fixed order. The four has* flags record groups that are sent as
     * separate notifications after the batched map. Every other group adds at most one entry to
     * notifyMap, and the helper parse methods at the end append to the same map.
     */
    public final void parse(GetEventV15Data data)
    {
        // Each flag is set only when its group was accepted in this pass. They gate the individual
        // notifications after the map has been delivered.
        boolean hasAvailableApiList = false;
        boolean hasCameraStatus = false;
        boolean hasZoomPos = false;
        boolean hasShootMode = false;
        // The API list is handled first, so the startRecMode check in returnCb and start sees the
        // list from this response.
        if (data.mAvailableApiList != null)
        {
            // hasAvailableApiList becomes true whenever a list is present, even if it matches the
            // stored set, so the list is notified again on every reply that carries it.
            if ((Assertions2.isNotNull(data.mAvailableApiList.names)) && (Assertions2.isNotNull(this.mEvent)))
            {
                hasAvailableApiList = true;
                ClassNameUtil.trimTag("EVENT");

                // First-time fill: each name is converted with EnumWebApi.valueOf and added to the
                // existing set. Later replies take the other branch, which builds a fresh set and
                // replaces the stored one.
                if (this.mEvent.mAvailableApiList.isEmpty())
                {
                    this.mEvent.mAvailableApiList.clear();
                    int j;
                    for (j = 0; j < data.mAvailableApiList.names.length; ++j)
                    {
                        String mTmpAvalList = data.mAvailableApiList.names[j];
                        try
                        {
                            ClassNameUtil.trimTag("EVENT");
                            // A name that is not an EnumWebApi constant throws
                            // IllegalArgumentException. The catch handles it, and the loop
                            // continues with the remaining names, so one unknown name does not
                            // discard the others.
                            this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(mTmpAvalList));

                        }
                        catch (IllegalArgumentException e)
                        {
                            Assertions2.shouldNeverReachHere();
                        }
                    }
                }
                else
                {
                    // Example: stored {X, Y} and reply {Y, Z}. Z is reported by the first loop, X
                    // by the second, and the stored set becomes {Y, Z}.
                    EnumSet<EnumWebApi> mAvailableApiListNew = WebApiEvent.getEnumSet(data.mAvailableApiList.names);

                    // APIs that became available
                    for (EnumWebApi w: mAvailableApiListNew)
                    {
                        if (!this.mEvent.mAvailableApiList.contains(w))
                        {
                            w.toString();
                            ClassNameUtil.trimTag("EVENT");
                        }
                    }

                    // APIs that are no longer available
                    for (EnumWebApi w: this.mEvent.mAvailableApiList)
                    {
                        if (!mAvailableApiListNew.contains(w))
                        {
                            w.toString();
                            ClassNameUtil.trimTag("EVENT");
                        }
                    }
                    // The set object is replaced rather than changed in place, so the second loop
                    // above finishes reading the old set before the swap.
                    this.mEvent.mAvailableApiList = mAvailableApiListNew;
                }
            }
        }

        // LinkedHashMap keeps insertion order, so listeners receive entries in the order parse
        // adds them. Putting an existing key again replaces the value but keeps the first
        // position. Bulb shooting's PictureUrl therefore overwrites a takePicture PictureUrl while
        // staying in the takePicture slot.
        LinkedHashMap<EnumWebApiEvent, Object> notifyMap = new LinkedHashMap<EnumWebApiEvent,Object>();
        // Accepted only for a non-empty string whose parsed value differs from the stored status.
        // An unchanged status produces no CameraStatus notification.
        if ((data.mCameraStatus != null)
            && (Assertions2.isNotNull(data.mCameraStatus.cameraStatus))
            && (Assertions2.isFalseThrow(data.mCameraStatus.cameraStatus.equals("")))
            && (this.mEvent.mCameraStatus != EnumCameraStatus.parse(data.mCameraStatus.cameraStatus)))
        {
            hasCameraStatus = true;
            // The old value is kept so the later CameraStatus notification can carry both the new
            // and the previous status.
            this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mCameraStatus = EnumCameraStatus.parse(data.mCameraStatus.cameraStatus);
        }

        // Any zoom group counts, even if the position did not change, so zoom is notified on every
        // reply that includes it.
        if (data.mZoomInformation != null)
        {
            hasZoomPos = true;
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mZoomPosition = data.mZoomInformation.zoomPosition;
        }

        // The stored status and the map entry are the same Boolean value from the reply.
        if ((data.mLiveviewStatus != null) && (Assertions2.isNotNull(data.mLiveviewStatus.liveviewStatus)))
        {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mLiveviewStatus = data.mLiveviewStatus.liveviewStatus;
            notifyMap.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }

        // The orientation arrives as a string and must pass the non-empty check before it is
        // parsed.
        if ((data.mLiveviewOrientation != null) && (Assertions2.isNotNull(data.mLiveviewOrientation.liveviewOrientation))
            && (Assertions2.isFalse(data.mLiveviewOrientation.liveviewOrientation.equals(""))))
        {
            ClassNameUtil.trimTag("EVENT");
            try
            {
                // Example: "90" parses to 90, which is stored on the event and put in the map. A
                // non-numeric value goes to the catch below.
                int k = Integer.parseInt(data.mLiveviewOrientation.liveviewOrientation);
                this.mEvent.mLiveviewOrientation.set(k);
                notifyMap.put(EnumWebApiEvent.LiveviewOrientation, k);
            }
            catch (NumberFormatException mProp_NumberFormatException)
            {
                // A malformed orientation adds no map entry and leaves the stored orientation as
                // it was.
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }

        // URLs are checked in every polling mode, but a PictureUrl entry is added only during long
        // polling. Example: entries [[a], [b, c]] pass the check and give "c", the last URL of the
        // last entry.
        GetEventTakePictureParams[] mTakePic = data.mTakePicture;
        if ((Assertions2.isNotNull(mTakePic)) && (mTakePic.length != 0) && (Assertions2.isNotNull(this.mEvent)))
        {
            ClassNameUtil.trimTag("EVENT");
            takePictureCheck:
            {
                for (int j = 0; j < mTakePic.length; ++j)
                {
                    String[] mPictUrl = mTakePic[j].takePictureUrl;

                    // an empty or incomplete entry discards the whole event
                    if ((!Assertions2.isNotNull(mPictUrl)) || (mPictUrl.length == 0))
                    {
                        break takePictureCheck;
                    }

                    for (int c = 0; c < mPictUrl.length; ++c)
                    {
                        if (!Assertions2.isNotNull(mPictUrl[c]))
                            break takePictureCheck;

                        ClassNameUtil.trimTag("EVENT");
                    }
                }

                // Short-poll replies, such as the first reply after start, do not produce a
                // picture notification.
                if (this.mEvent.mLongPolling)
                {
                    String[] mPictUrl = mTakePic[mTakePic.length - 1].takePictureUrl;
                    // After the checks above, the last entry is known to have at least one URL, so
                    // this guard passes.
                    if (Assertions2.isTrueThrow(mPictUrl.length > 0))
                    {
                        notifyMap.put(EnumWebApiEvent.PictureUrl, mPictUrl[(mPictUrl.length - 1)]);// postview array
                    }
                }
            }
        }

        // A null array changes nothing. An empty array clears the stored error and sends a null
        // entry. A non-empty array stores the parsed error of the first entry with isContinued
        // true, or null if no entry has it set.
        GetEventContinuousErrorParams[] mContErrs = data.mContinuousError;
        continuousErrorCheck:
        if (Assertions2.isNotNull(mContErrs))
        {
            if (mContErrs.length != 0)
            {
                EnumTriggeredContinuousError mTempContErrParam = null;
                for (int j = 0; j < mContErrs.length; ++j)
                {
                    GetEventContinuousErrorParams mContErr = mContErrs[j];
                    if (!Assertions2.isNotNull(mContErr.continuousError))
                    {
                        // An entry whose continuousError fails the isNotNull check leaves the
                        // block without touching mContinuousError or the map.
                        break continuousErrorCheck;
                    }
                    // Example: entries [A with isContinued false, B with true, C with true] give
                    // B. Later continued entries are ignored once a value is chosen.
                    if ((mTempContErrParam == null) && (mContErr.isContinued))
                    {
                        ClassNameUtil.trimTag("EVENT");
                        mTempContErrParam = EnumTriggeredContinuousError.parse(mContErr.continuousError);
                    }
                }

                ClassNameUtil.trimTag("EVENT");

                // The stored value and the notification both come from the same chosen entry, so
                // they always match after this block.
                mEvent.mContinuousError = mTempContErrParam;
                notifyMap.put(EnumWebApiEvent.ContinuousError, mTempContErrParam);

            }
            else
            {
                mEvent.mContinuousError = null;
                notifyMap.put(EnumWebApiEvent.ContinuousError, null);
            }

        }

        // Every element must pass isNotNull, or the block ends with no entry. Only long polling
        // notifies, and it uses the first element, parsed with EnumTriggeredContinuousError.parse.
        if ((data.mTriggeredError != null) && (Assertions2.isNotNull(data.mTriggeredError.triggeredError)))
        {
            triggeredErrorCheck:
            {
                for (int j = 0; j < data.mTriggeredError.triggeredError.length; ++j)
                {
                    if (!Assertions2.isNotNull(data.mTriggeredError.triggeredError[j]))
                    {
                        break triggeredErrorCheck;
                    }
                    ClassNameUtil.trimTag("EVENT");
                }

                ClassNameUtil.trimTag("EVENT");

                if (mEvent.mLongPolling)
                {
                    // An empty array makes this guard false, so no TriggeredError entry is added
                    // even during long polling.
                    if (Assertions2.isTrueThrow(data.mTriggeredError.triggeredError.length > 0))
                    {
                        notifyMap.put(EnumWebApiEvent.TriggeredError, EnumTriggeredContinuousError.parse(data.mTriggeredError.triggeredError[0]));
                    }
                }
            }
        }

        // All three recognition strings are required. A SceneRecognition is built only when none
        // of them is empty, and it is stored on the event and put in the map.
        if ((data.mSceneRecognition != null) && (Assertions2.isNotNull(data.mSceneRecognition.motionRecognition)) 
            && (Assertions2.isNotNull(data.mSceneRecognition.sceneRecognition))
            && (Assertions2.isNotNull(data.mSceneRecognition.steadyRecognition)))
        {
            ClassNameUtil.trimTag("EVENT");

            ClassNameUtil.trimTag("EVENT");

            ClassNameUtil.trimTag("EVENT");

            ClassNameUtil.trimTag("EVENT");

            if ((!data.mSceneRecognition.motionRecognition.equals("")) &&
             (!data.mSceneRecognition.sceneRecognition.equals("")) &&
              (!data.mSceneRecognition.steadyRecognition.equals("")))
            {
                this.mEvent.mSceneRecognition = new SceneRecognition(data.mSceneRecognition.motionRecognition,
                        data.mSceneRecognition.sceneRecognition, data.mSceneRecognition.steadyRecognition);
                notifyMap.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
            }
        }

        // An empty formatResult is logged but not notified. Any other value is parsed with
        // EnumFormatStatus.parse.
        if ((data.mFormatStatus != null) && (Assertions2.isNotNull(data.mFormatStatus.formatResult)))
        {
            ClassNameUtil.trimTag("EVENT");

            if (!data.mFormatStatus.formatResult.equals(""))
            {
                notifyMap.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(data.mFormatStatus.formatResult));
            }
        }

        // Rebuilds both storage maps from scratch on each reply that includes storage data. An
        // empty array is skipped and the previous maps stay as they are.
        if ((Assertions2.isNotNull(data.mStorageInformation)) && (data.mStorageInformation.length != 0))
        {
            storageCheck:
            {
                // every entry needs a description and an ID
                for (GetEventStorageInformationParams w: data.mStorageInformation)
                {
                    if ((Assertions2.isNotNull(w.storageDescription)) && (Assertions2.isNotNull(w.storageID)))
                        continue;
                    break storageCheck;
                }

                // Both maps are cleared only after every entry has passed the check above, so a
                // rejected reply keeps the previous storage state.
                if (Assertions2.isNotNull(this.mEvent))
                {
                    ClassNameUtil.trimTag("EVENT");
                    this.mEvent.mStorageInformations.clear();
                    this.mEvent.mRecordableStorageInformations.clear();
                    // -1 means no record-target storage reported a non-negative value. The first
                    // such value switches the total to 0 before adding. Example: target images 100
                    // and -1 give 100, and target times 30 and 40 give 70.
                    int totalImageNumber = -1;
                    int totalRecordableTime = -1;

                    for (int j = 0; j < data.mStorageInformation.length; ++j)
                    {
                        GetEventStorageInformationParams w = data.mStorageInformation[j];
                        ClassNameUtil.trimTag("EVENT");

                        // An entry is processed only when this check returns true. A storageID
                        // already in the map passes false here, so a repeated ID is not counted
                        // twice.
                        if (Assertions2.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(w.storageID)))
                        {
                            // "No Media" adds a NoMedium entry and sets mNoMedia, but every other
                            // entry resets it to false. The final flag depends on order: ["No
                            // Media", "card"] ends with false.
                            if (w.storageID.equals("No Media"))
                            {
                                notifyMap.put(EnumWebApiEvent.NoMedium, null);
                                this.mEvent.mNoMedia = true;
                            }
                            else
                            {

                                this.mEvent.mNoMedia = false;
                                this.mEvent.mStorageInformations.put(w.storageID, new StorageInformation(w.numberOfRecordableImages, w.recordableTime, w.storageDescription, w.recordTarget));
                                // Only record-target storages count toward the totals and appear
                                // in the recordable map. Non-target storages show up only in
                                // mStorageInformations.
                                if (w.recordTarget)
                                {
                                    if (w.numberOfRecordableImages >= 0)
                                    {
                                        if (totalImageNumber == -1)
                                            totalImageNumber = 0;
                                        totalImageNumber += w.numberOfRecordableImages;
                                    }
                                    if (w.recordableTime >= 0)
                                    {
                                        if (totalRecordableTime == -1)
                                            totalRecordableTime = 0;
                                        totalRecordableTime += w.recordableTime;
                                    }
                                    this.mEvent.mRecordableStorageInformations.put(w.storageID, new StorageInformation(w.numberOfRecordableImages, w.recordableTime, w.storageDescription, w.recordTarget));
                                }
                            }
                        }
                    }

                    // The totals are put even when they are still -1, so listeners can tell that
                    // nothing reportable is recordable apart from an absent storage group.
                    notifyMap.put(EnumWebApiEvent.ImageNumber, totalImageNumber);
                    notifyMap.put(EnumWebApiEvent.RecordableTime, totalRecordableTime);
                    // The count comes from the recordable map, so repeated or non-target IDs do
                    // not raise it.
                    notifyMap.put(EnumWebApiEvent.RecordableStorageNumber, this.mEvent.mRecordableStorageInformations.size());
                }
            }
        }

        // Pattern used for most setting groups: the current value and candidates must pass
        // isNotNull, both are handed to AdbLogDebug (which needs candidates non-null), and an
        // empty current value is logged but not notified.
        if ((data.mBeepMode != null) && (Assertions2.isNotNull(data.mBeepMode.currentBeepMode)) 
            && (Assertions2.isNotNull(data.mBeepMode.beepModeCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mBeepMode.currentBeepMode, data.mBeepMode.beepModeCandidates);

            if (!data.mBeepMode.currentBeepMode.equals(""))
                notifyMap.put(EnumWebApiEvent.BeepMode, new BeepMode(data.mBeepMode.currentBeepMode, data.mBeepMode.beepModeCandidates));
        }

        // Same pattern for the camera function. The CameraFunction object is notified but not
        // stored on the event.
        if ((data.mCameraFunction != null) && (Assertions2.isNotNull(data.mCameraFunction.currentCameraFunction)) 
            && (Assertions2.isNotNull(data.mCameraFunction.cameraFunctionCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mCameraFunction.currentCameraFunction, data.mCameraFunction.cameraFunctionCandidates);

            if (!data.mCameraFunction.currentCameraFunction.equals(""))
                notifyMap.put(EnumWebApiEvent.CameraFunction, new CameraFunction(data.mCameraFunction.currentCameraFunction, data.mCameraFunction.cameraFunctionCandidates));
        }

        if ((data.mMovieQuality != null) && (Assertions2.isNotNull(data.mMovieQuality.currentMovieQuality)) 
            && (Assertions2.isNotNull(data.mMovieQuality.movieQualityCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mMovieQuality.currentMovieQuality, data.mMovieQuality.movieQualityCandidates);

            if (!data.mMovieQuality.currentMovieQuality.equals(""))
                notifyMap.put(EnumWebApiEvent.MovieQuality, new MovieQuality(data.mMovieQuality.currentMovieQuality, data.mMovieQuality.movieQualityCandidates));
        }

        // Still size needs an aspect and a size and, unlike the groups around it, has no candidate
        // list.
        if ((data.mStillSize != null) && (Assertions2.isNotNull(data.mStillSize.currentAspect))
            && (Assertions2.isNotNull(data.mStillSize.currentSize)) && (Assertions2.isNotNull(this.mEvent)))
        {
            ClassNameUtil.trimTag("EVENT");

            if ((!data.mStillSize.currentAspect.equals("")) && (!data.mStillSize.currentSize.equals("")))
            {
                notifyMap.put(EnumWebApiEvent.StillSize, new StillSize(data.mStillSize.currentAspect, data.mStillSize.currentSize));
                // checkAvailability asks the StillSize property to refresh its value. The callback
                // passed is empty, so the refresh result does not feed back into this method.
                if (data.mStillSize.checkAvailability)
                {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.StillSize.updateValue(new IPropertyKeyCallback(){
                        public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode)
                        {
                        }

                        public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue values[])
                        {
                        }

                        public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode)
                        {
                        }

                        public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value)
                        {
                        }

                    });
                }
            }
        }

        // Same current-and-candidates pattern for steady mode, with an empty string suppressing
        // the entry.
        if ((data.mSteadyMode != null) && (Assertions2.isNotNull(data.mSteadyMode.currentSteadyMode)) 
            && (Assertions2.isNotNull(data.mSteadyMode.steadyModeCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mSteadyMode.currentSteadyMode, data.mSteadyMode.steadyModeCandidates);

            if (!data.mSteadyMode.currentSteadyMode.equals(""))
                notifyMap.put(EnumWebApiEvent.SteadyMode, new SteadyMode(data.mSteadyMode.currentSteadyMode, data.mSteadyMode.steadyModeCandidates));
        }

        // View angle is numeric. -1 is the no-value marker and suppresses the entry, but the
        // candidate array must still be present and is walked element by element.
        if ((data.mViewAngle != null) && (Assertions2.isNotNull(data.mViewAngle.currentViewAngle)) 
            && (Assertions2.isNotNull(data.mViewAngle.viewAngleCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            data.mViewAngle.currentViewAngle.toString();

            for (int j: data.mViewAngle.viewAngleCandidates)
            {
                ClassNameUtil.trimTag("EVENT");
            }

            if (data.mViewAngle.currentViewAngle != -1)
                notifyMap.put(EnumWebApiEvent.ViewAngle, new ViewAngle(data.mViewAngle.currentViewAngle, data.mViewAngle.viewAngleCandidates));
        }

        if ((data.mExposureMode != null) && (Assertions2.isNotNull(data.mExposureMode.currentExposureMode)) 
            && (Assertions2.isNotNull(data.mExposureMode.exposureModeCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mExposureMode.currentExposureMode, data.mExposureMode.exposureModeCandidates);

            if (!data.mExposureMode.currentExposureMode.equals(""))
                notifyMap.put(EnumWebApiEvent.ExposureMode, new ExposureMode(data.mExposureMode.currentExposureMode, data.mExposureMode.exposureModeCandidates));
        }

        if ((data.mPostviewImageSize != null) && (Assertions2.isNotNull(data.mPostviewImageSize.currentPostviewImageSize)) 
            && (Assertions2.isNotNull(data.mPostviewImageSize.postviewImageSizeCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mPostviewImageSize.currentPostviewImageSize, data.mPostviewImageSize.postviewImageSizeCandidates);

            if (!data.mPostviewImageSize.currentPostviewImageSize.equals(""))
            {
                notifyMap.put(EnumWebApiEvent.PostviewImageSize, new PostviewImageSize(data.mPostviewImageSize.currentPostviewImageSize, data.mPostviewImageSize.postviewImageSizeCandidates));
            }
        }

        // Only the candidates are checked with isNotNull, but currentSelfTimer is dereferenced
        // right below, so it must be non-null too.
        if ((data.mSelfTimer != null) && (Assertions2.isNotNull(data.mSelfTimer.selfTimerCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            data.mSelfTimer.currentSelfTimer.toString();

            for (int j: data.mSelfTimer.selfTimerCandidates)
            {
                ClassNameUtil.trimTag("EVENT");
            }

            // Unlike view angle, -1 adds an explicit null SelfTimer entry, so listeners are told
            // the timer is unset rather than hearing nothing.
            if (data.mSelfTimer.currentSelfTimer == -1)
            {
                notifyMap.put(EnumWebApiEvent.SelfTimer, null);
            }
            else
            {
                notifyMap.put(EnumWebApiEvent.SelfTimer, new SelfTimer(data.mSelfTimer.currentSelfTimer, data.mSelfTimer.selfTimerCandidates));
            }
        }

        // Shoot mode is stored on the event instead of going into the map. It is sent on its own
        // after the batch, and an empty current value is still accepted.
        GetEventShootModeParams mShootModeParam;
        mShootModeParam = data.mShootMode;
        if ((mShootModeParam != null) && (Assertions2.isNotNull(mShootModeParam.currentShootMode)) && (Assertions2.isNotNull(mShootModeParam.shootModeCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(mShootModeParam.currentShootMode, mShootModeParam.shootModeCandidates);
            hasShootMode = true;

            this.mEvent.mShootMode = new ShootMode(mShootModeParam.currentShootMode, mShootModeParam.shootModeCandidates);
        }

        // AE lock, bracket shoot mode, creative style and picture effect are checked and logged
        // but produce no event state or notification.
        if ((data.mAeLock != null) && (Assertions2.isNotNull(data.mAeLock.currentAELock)) && (Assertions2.isNotNull(data.mAeLock.aeLockCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
        }

        if ((data.mBracketShootMode != null) && (Assertions2.isNotNull(data.mBracketShootMode.currentBracketShootMode)) 
             && (Assertions2.isNotNull(data.mBracketShootMode.currentBracketShootModeOption)))
        {
            ClassNameUtil.trimTag("EVENT");
        }

        if ((data.mCreativeStyle != null) && (Assertions2.isNotNull(data.mCreativeStyle.currentCreativeStyle)))
        {
            ClassNameUtil.trimTag("EVENT");
        }

        // All five exposure compensation values are logged before the range is checked, and the
        // group has no isNotNull gate beyond the group itself.
        if (data.mExposureCompensation != null)
        {
            ClassNameUtil.trimTag("EVENT");

            ClassNameUtil.trimTag("EVENT");

            ClassNameUtil.trimTag("EVENT");

            ClassNameUtil.trimTag("EVENT");

            ClassNameUtil.trimTag("EVENT");

            // The && binds tighter than ||, so the entry is null when both limits are 0 or when
            // the step index is 0. Examples: max 0, min 0, step 1 gives null; max 6, min -6, step
            // 0 gives null; max 6, min -6, step 1 gives an ExposureCompensation object.
            if ((data.mExposureCompensation.maxExposureCompensation == 0)
                && (data.mExposureCompensation.minExposureCompensation == 0)
                || (data.mExposureCompensation.stepIndexOfExposureCompensation == 0))
            {
                notifyMap.put(EnumWebApiEvent.ExposureCompensasion, null);
            }
            else
            {
                notifyMap.put(EnumWebApiEvent.ExposureCompensasion, new ExposureCompensation(data.mExposureCompensation.currentExposureCompensation, data.mExposureCompensation.maxExposureCompensation, data.mExposureCompensation.minExposureCompensation, data.mExposureCompensation.stepIndexOfExposureCompensation));
            }
        }

        if ((data.mFlashMode != null) && (Assertions2.isNotNull(data.mFlashMode.currentFlashMode)) && (Assertions2.isNotNull(data.mFlashMode.flashModeCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mFlashMode.currentFlashMode, data.mFlashMode.flashModeCandidates);

            if (!data.mFlashMode.currentFlashMode.equals(""))
                notifyMap.put(EnumWebApiEvent.FlashMode, new FlashMode(data.mFlashMode.currentFlashMode, data.mFlashMode.flashModeCandidates));
        }

        if ((data.mFNumber != null) && (Assertions2.isNotNull(data.mFNumber.currentFNumber)) && (Assertions2.isNotNull(data.mFNumber.fNumberCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mFNumber.currentFNumber, data.mFNumber.fNumberCandidates);

            if (!data.mFNumber.currentFNumber.equals(""))
                notifyMap.put(EnumWebApiEvent.FNumber, new FNumber(data.mFNumber.currentFNumber, data.mFNumber.fNumberCandidates));
        }

        if ((data.mFocusMode != null) && (Assertions2.isNotNull(data.mFocusMode.currentFocusMode)) && (Assertions2.isNotNull(data.mFocusMode.focusModeCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mFocusMode.currentFocusMode, data.mFocusMode.focusModeCandidates);

            if (!data.mFocusMode.currentFocusMode.equals(""))
            {
                notifyMap.put(EnumWebApiEvent.FocusMode, new FocusMode(data.mFocusMode.currentFocusMode, data.mFocusMode.focusModeCandidates));
            }
        }

        if ((data.mIsoSpeedRate != null) && (Assertions2.isNotNull(data.mIsoSpeedRate.currentIsoSpeedRate)) 
            && (Assertions2.isNotNull(data.mIsoSpeedRate.isoSpeedRateCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mIsoSpeedRate.currentIsoSpeedRate, data.mIsoSpeedRate.isoSpeedRateCandidates);

            if (!data.mIsoSpeedRate.currentIsoSpeedRate.equals(""))
                notifyMap.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(data.mIsoSpeedRate.currentIsoSpeedRate, data.mIsoSpeedRate.isoSpeedRateCandidates));
        }

        if ((data.mPictureEffect != null) && (Assertions2.isNotNull(data.mPictureEffect.currentPictureEffect)) 
            && (Assertions2.isNotNull(data.mPictureEffect.currentPictureEffectOption)))
        {
            ClassNameUtil.trimTag("EVENT");
        }

        // The shift flag is stored on the event and notified with the same value every time the
        // group is present.
        if (data.mProgramShift != null)
        {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mIsProgramShifted = data.mProgramShift.isShifted;
            notifyMap.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }

        if ((data.mShutterSpeed != null) && (Assertions2.isNotNull(data.mShutterSpeed.currentShutterSpeed)) 
            && (Assertions2.isNotNull(data.mShutterSpeed.shutterSpeedCandidates)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mShutterSpeed.currentShutterSpeed, data.mShutterSpeed.shutterSpeedCandidates);

            if (!data.mShutterSpeed.currentShutterSpeed.equals(""))
                notifyMap.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(data.mShutterSpeed.currentShutterSpeed, data.mShutterSpeed.shutterSpeedCandidates));
        }

        // A white balance mode and a color temperature are both required. An empty mode suppresses
        // all output from this group, including the property refresh.
        if ((data.mWhiteBalance != null) && (Assertions2.isNotNull(data.mWhiteBalance.currentWhiteBalanceMode))
            && (Assertions2.isNotNull(data.mWhiteBalance.currentColorTemperature)))
        {
            ClassNameUtil.trimTag("EVENT");

            if (!data.mWhiteBalance.currentWhiteBalanceMode.equals(""))
            {
                // The mode string becomes its own WhiteBalanceMode entry, separate from the
                // ColorTemperature entry added below.
                notifyMap.put(EnumWebApiEvent.WhiteBalanceMode, EnumWhiteBalanceMode.parse(data.mWhiteBalance.currentWhiteBalanceMode));
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                // The candidates come from the ColorTemperature property rather than from this
                // reply, and the instanceof check keeps the cast from throwing if another array
                // type is returned.
                IPropertyValue[] iCandidates = EnumCameraProperty.ColorTemperature.getValueCandidate();

                if (iCandidates != null && iCandidates instanceof ColorTemperature[])
                {
                    ColorTemperature[] mCandidates = (ColorTemperature[])iCandidates;
                    for (ColorTemperature val: mCandidates)
                    {
                        if (val.mWhiteBalanceMode.mString.equals(data.mWhiteBalance.currentWhiteBalanceMode))
                        {
                            break;
                        }
                    }
                }

                // The entry pairs the reported mode string with the reported temperature and
                // passes -1 for the three remaining constructor arguments.
                notifyMap.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(data.mWhiteBalance.currentWhiteBalanceMode, 
                        data.mWhiteBalance.currentColorTemperature, -1, -1, -1));

                // As with still size, checkAvailability asks the WhiteBalance property to refresh
                // through an empty callback.
                if (data.mWhiteBalance.checkAvailability)
                {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.WhiteBalance.updateValue(new IPropertyKeyCallback(){
                        public final void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode)
                        {
                        }

                        public final void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value, IPropertyValue values[])
                        {
                        }

                        public final void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode errorCode)
                        {
                        }

                        public final void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value)
                        {
                        }

                    });
                }
            }
        }

        // A non-empty result is converted with EnumChangeCameraFunctionResult.parse. The parsed
        // value is notified but not stored on the event.
        if ((data.mCameraFunctionResult != null) && (Assertions2.isNotNull(data.mCameraFunctionResult.cameraFunctionResult)))
        {
            ClassNameUtil.trimTag("EVENT");

            if (!data.mCameraFunctionResult.cameraFunctionResult.equals(""))
            {
                notifyMap.put(EnumWebApiEvent.CameraFunctionResult, EnumChangeCameraFunctionResult.parse(data.mCameraFunctionResult.cameraFunctionResult));
            }
        }

        // Accepted when the position is not set, or when it is set and the coordinates pass
        // isNotNull. A set position without coordinates is skipped.
        if ((data.mTouchAFPosition != null)
            && ((!data.mTouchAFPosition.currentSet) || (Assertions2.isNotNull(data.mTouchAFPosition.currentTouchCoordinates))))
        {
            ClassNameUtil.trimTag("EVENT");

            ClassNameUtil.trimTag("EVENT");

            if (data.mTouchAFPosition.currentTouchCoordinates != null)
            {
                for (int j = 0; j < data.mTouchAFPosition.currentTouchCoordinates.length; ++j)
                {
                    ClassNameUtil.trimTag("EVENT");
                }

            }

            // Only the currentSet flag from the reply goes into the stored result. The coordinates
            // are logged but not kept.
            this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(data.mTouchAFPosition.currentSet, 1);
            notifyMap.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }

        // The parsed focus status is stored on the event and notified in the same step, so both
        // always match.
        if ((data.mFocusStatus != null) && (Assertions2.isNotNull(data.mFocusStatus.focusStatus)))
        {
            ClassNameUtil.trimTag("EVENT");

            this.mEvent.mFocusStatus = EnumFocusStatus.parse(data.mFocusStatus.focusStatus);
            notifyMap.put(EnumWebApiEvent.FocusStatus, this.mEvent.mFocusStatus);
        }

        // Zoom setting and still quality follow the same current-and-candidate pattern under the
        // shorter field names zoom and stillQuality with candidate.
        if ((data.mZoomSetting != null) && (Assertions2.isNotNull(data.mZoomSetting.zoom)) && (Assertions2.isNotNull(data.mZoomSetting.candidate)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mZoomSetting.zoom, data.mZoomSetting.candidate);

            if (!data.mZoomSetting.zoom.equals(""))
                notifyMap.put(EnumWebApiEvent.ZoomSetting, new ZoomSetting(data.mZoomSetting.zoom, data.mZoomSetting.candidate));
        }

        if ((data.mStillQuality != null) && (Assertions2.isNotNull(data.mStillQuality.stillQuality)) && (Assertions2.isNotNull(data.mStillQuality.candidate)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mStillQuality.stillQuality, data.mStillQuality.candidate);

            if (!data.mStillQuality.stillQuality.equals(""))
                notifyMap.put(EnumWebApiEvent.StillQuality, new StillQuality(data.mStillQuality.stillQuality, data.mStillQuality.candidate));
        }

        // Only the current mode is checked, but AdbLogDebug reads the length of candidate, so
        // continuous shooting mode and speed also need a non-null candidate array.
        if ((data.mContShootingMode != null) && (Assertions2.isNotNull(data.mContShootingMode.contShootingMode)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mContShootingMode.contShootingMode, data.mContShootingMode.candidate);

            if (!data.mContShootingMode.contShootingMode.equals(""))
                notifyMap.put(EnumWebApiEvent.ContShootingMode, new ContShootingMode(data.mContShootingMode.contShootingMode, data.mContShootingMode.candidate));
        }

        if ((data.mContShootingSpeed != null) && (Assertions2.isNotNull(data.mContShootingSpeed.contShootingSpeed)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mContShootingSpeed.contShootingSpeed, data.mContShootingSpeed.candidate);

            if (!data.mContShootingSpeed.contShootingSpeed.equals(""))
                notifyMap.put(EnumWebApiEvent.ContShootingSpeed, new ContShootingSpeed(data.mContShootingSpeed.contShootingSpeed, data.mContShootingSpeed.candidate));
        }

        // Continuous shooting URLs are collected into one array, with a thumbnail and postview URL
        // per slot, and forwarded only during long polling.
        if ((data.mContShooting != null) && (Assertions2.isNotNull(data.mContShooting.contShootingUrl)))
        {
            // The array is sized from the reply before checking, so its length matches the URL
            // list one to one.
            ContShootingImage[] mContShooutingImages = new ContShootingImage[data.mContShooting.contShootingUrl.length];
            contShootingCheck:
            {
                for (int j = 0; j < data.mContShooting.contShootingUrl.length; ++j)
                {
                    ContShootingUrlParams urlParams = data.mContShooting.contShootingUrl[j];
                    // Entries before the failing one have already been converted, but leaving the
                    // labeled block skips the notification, so a partial array is never sent.
                    if (!Assertions2.isNotNull(urlParams))
                    {
                        break contShootingCheck;
                    }

                    ClassNameUtil.trimTag("EVENT");
                    ClassNameUtil.trimTag("EVENT");

                    mContShooutingImages[j] = new ContShootingImage(urlParams.thumbnailUrl, urlParams.postviewUrl);
                }

                ClassNameUtil.trimTag("EVENT");

                // Short-poll replies can carry URLs too, but they are only logged, in line with
                // the picture and bulb URL handling.
                if (mEvent.mLongPolling)
                {
                    notifyMap.put(EnumWebApiEvent.ContShootingUrl, mContShooutingImages);
                }
            }
        }

        // Flip setting checks only the current value. Its candidate array is read by AdbLogDebug
        // and must be non-null.
        if ((data.mFlipSetting != null) && (Assertions2.isNotNull(data.mFlipSetting.flip)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(data.mFlipSetting.flip, data.mFlipSetting.candidate);

            if (!data.mFlipSetting.flip.equals(""))
                notifyMap.put(EnumWebApiEvent.FlipSetting, new FlipSetting(data.mFlipSetting.flip, data.mFlipSetting.candidate));
        }

        // Each helper below handles one group in this order, which is also the order their entries
        // take in the map after the entries added above.
        parseSceneSelection(data.mSceneSelection, notifyMap);
        parseIntervalTime(data.mIntervalTime, notifyMap);
        parseColorSetting(data.mColorSetting, notifyMap);
        parseMovieFileFormat(data.mMovieFileFormat, notifyMap);
        // The time code and user bit helpers take no map and only log, so these groups never
        // produce notifications.
        parseTimeCodePreset(data.mTimeCodePreset);
        parseUserBitPreset(data.mUserBitPreset);
        parseTimeCodeFormat(data.mTimeCodeFormat);
        parseTimeCodeRunMode(data.getTimeCodeRunMode());
        parseTimeCodeMakeMode(data.getTimeCodeMakeMode());
        parseUserBitTimeRec(data.getUserBitTimeRec());
        parseInfraredRemoteControl(data.getInfraredRemoteControl(), notifyMap);
        parseTvColorSystem(data.getTvColorSystem(), notifyMap);
        parseTrackingFocusStatus(data.getTrackingFocusStatus(), notifyMap);
        parseTrackingFocus(data.getTrackingFocus(), notifyMap);
        parseBatteryInfo(data.getBatteryInfo(), notifyMap);
        parseRecordingTime(data.getRecordingTime(), notifyMap);
        parseNumberOfShots(data.getNumberOfShots(), notifyMap);
        parseAutoPowerOff(data.getAutoPowerOff(), notifyMap);
        parseLoopRecTime(data.getLoopRecTime(), notifyMap);
        parseAudioRecording(data.getAudioRecording(), notifyMap);
        parseWindNoiseReduction(data.getWindNoiseReduction(), notifyMap);
        parseSilentShooting(data.getSilentShooting(), notifyMap);
        parseBulbCapturingTime(data.getBulbCapturingTime(), notifyMap);
        parseBulbShooting(data.getBulbShooting(), notifyMap);
        parseHighlightSceneFaceSetting(data.getHighlightSceneFaceSetting(), notifyMap);
        parseGpsStatus(data.getGpsStatus(), notifyMap);
        parseLampMode(data.getLampMode(), notifyMap);
        parseBeepVolume(data.getBeepVolume(), notifyMap);
        // The temporarily-unavailable API list and zoom scale are logged only. They do not change
        // mAvailableApiList or the zoom position.
        parseTemporarilyUnavailableApiList(data.getTemporarilyUnavailableApiList());
        parseZoomScale(data.getZoomScale());
        parseShootingFromPowerOff(data.getShootingFromPowerOff(), notifyMap);
        parseBluetoothRemotePowerMode(data.getBluetoothRemotePowerMode(), notifyMap);
        parseViewAngleMode(data.getViewAngleMode(), notifyMap);
        parseIntervalAutoExposure(data.getIntervalAutoExposure(), notifyMap);
        parseIntervalShots(data.getIntervalShots(), notifyMap);

        // Delivery is skipped when no event is bound. The map built above is then discarded.
        if (this.mEvent == null)
        {
            return;
        }


        // The batched entries go out first, so listeners see settings, storage and errors from
        // this reply before the separate API list, zoom, camera status and shoot mode
        // notifications.
        this.mEvent.notifyWebApiEvent(notifyMap);

        // The set is copied into an array for the notification, so listeners do not get the live
        // set that later replies replace.
        if (hasAvailableApiList)
        {
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, this.mEvent.mAvailableApiList.toArray(new EnumWebApi[this.mEvent.mAvailableApiList.size()]));
        }
        // Zoom goes out after the API list, even when the position has not changed, because
        // hasZoomPos only records that the group was present.
        if (hasZoomPos)
        {
            notifyZoomInformation();
        }
        // Camera status is sent only after a real change, with the previous value captured when
        // the change was applied.
        if (hasCameraStatus)
        {
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(this.mEvent.mCameraStatus, this.mEvent.mPreviousCameraStatus));
        }

        // Shoot mode goes out last, as the object stored on the event in this pass.
        if (hasShootMode)
        {
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, this.mEvent.mShootMode);
        }
        return;

    }

    /**
     * This helper does not check candidate or filter empty values, so an empty audioRecording
     * string is still notified. AdbLogDebug needs candidate non-null.
     */
    public final void parseAudioRecording(GetEventAudioRecordingParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.audioRecording)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.audioRecording, params.candidate);
            map.put(EnumWebApiEvent.AudioRecording, new AudioRecording(params.audioRecording, params.candidate));
        }
    }

    /**
     * Auto power off is numeric. Only the current value is checked, but the candidate array is
     * iterated, so it must be non-null as well.
     */
    public final void parseAutoPowerOff(GetEventAutoPowerOffParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.autoPowerOff)))
        {
            ClassNameUtil.trimTag("EVENT");
            params.autoPowerOff.toString();

            for (int candidate : params.candidate)
            {
                ClassNameUtil.trimTag("EVENT");
            }

            map.put(EnumWebApiEvent.AutoPowerOff, new AutoPowerOff(params.autoPowerOff, params.candidate));
        }
    }

    /**
     * Builds a fresh BatteryInfo array for each reply. Each source entry must be non-null because
     * its fields are read directly, and an empty list is ignored.
     */
    public final void parseBatteryInfo(GetEventBatteryInfoParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.batteryInfo)) 
                && (params.batteryInfo.length != 0) && (Assertions2.isNotNull(this.mEvent)))
        {
            ClassNameUtil.trimTag("EVENT");
            // One BatteryInfo per reported battery, in the camera's order, so index j in the
            // notification matches index j in the reply.
            BatteryInfo[] batteryInfos = new BatteryInfo[params.batteryInfo.length];
            for (int j = 0; j < params.batteryInfo.length; ++j) 
            {
                BatteryInfoParams batteryInfoParam = params.batteryInfo[j];

                ClassNameUtil.trimTag("EVENT");

                ClassNameUtil.trimTag("EVENT");

                ClassNameUtil.trimTag("EVENT");

                ClassNameUtil.trimTag("EVENT");

                ClassNameUtil.trimTag("EVENT");

                ClassNameUtil.trimTag("EVENT");
                batteryInfos[j] = new BatteryInfo(batteryInfoParam.batteryID, batteryInfoParam.status, batteryInfoParam.additionalStatus, batteryInfoParam.levelNumer, batteryInfoParam.levelDenom);
            }

            // Only the reference swap is synchronized on this instance. The array is fully built
            // beforehand, so a reader that synchronizes on the same object sees either the old
            // array or the complete new one.
            synchronized (this)
            {
                this.mEvent.mBatteryInfos = batteryInfos;
            }

            // The map gets the same array instance that is stored on the event.
            map.put(EnumWebApiEvent.BatteryInfo, batteryInfos);
            return;
        }
    }

    /**
     * Recording time, number of shots and bulb capturing time are put in the map as raw reply
     * values, with no conversion or range check.
     */
    public static void parseRecordingTime(GetEventRecordingTimeParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.recordingTime)))
        {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.RecordingTime, params.recordingTime);
        }
    }

    public static void parseNumberOfShots(GetEventNumberOfShotsParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.numberOfShots)))
        {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.NumberOfShots, params.numberOfShots);
        }
    }

    /**
     * Loop recording time follows the audio recording pattern: no empty-string filter, and
     * candidate must be non-null for AdbLogDebug.
     */
    public final void parseLoopRecTime(GetEventLoopRecTimeParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.loopRecTime)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.loopRecTime, params.candidate);
            map.put(EnumWebApiEvent.LoopRecTime, new LoopRecTime(params.loopRecTime, params.candidate));
        }
    }

    /**
     * Silent shooting checks both the value and the candidates, and it drops empty strings like
     * the setting groups in parse.
     */
    public final void parseSilentShooting(GetEventSilentShootingSettingParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.silentShooting)) && (Assertions2.isNotNull(params.candidate)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.silentShooting, params.candidate);

            if (!params.silentShooting.equals(""))
                map.put(EnumWebApiEvent.SilentShooting, new SilentShooting(params.silentShooting, params.candidate));
        }
    }

    public static void parseBulbCapturingTime(GetEventBulbCapturingTimeParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.bulbCapturingTime)))
        {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.BulbCapturingTime, params.bulbCapturingTime);
        }
    }

    /**
     * Every URL entry must pass isNotNull before anything is notified. In long polling, the
     * postview URL of the last entry becomes PictureUrl. Example: three entries give the third
     * entry's postviewUrl.
     */
    public final void parseBulbShooting(GetEventBulbShootingParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.bulbShootingUrl)) 
                && (params.bulbShootingUrl.length != 0))
        {
            ClassNameUtil.trimTag("EVENT");
            // The loop has no upper bound in its header. It ends by returning on a bad entry, or
            // through the checks after index j reaches the array length.
            for (int j = 0;; ++j)
            {
                if (j < params.bulbShootingUrl.length)
                {
                    if (Assertions2.isNotNull(params.bulbShootingUrl[j]))
                    {
                        params.bulbShootingUrl[j].toString();
                        ClassNameUtil.trimTag("EVENT");
                        continue;
                    }
                    // A failing entry returns from the method, which leaves any PictureUrl from
                    // takePicture untouched.
                    return;
                }
                // Short polling ends here without a PictureUrl, so bulb URLs are forwarded only
                // during long polling.
                if (!this.mEvent.mLongPolling)
                    break;
                // The value replaces any takePicture URL under the same key, since both use
                // PictureUrl.
                map.put(EnumWebApiEvent.PictureUrl, params.bulbShootingUrl[(params.bulbShootingUrl.length - 1)].postviewUrl);
                break;
            }
        }
    }

    /**
     * Highlight scene face setting, interval shots, interval auto exposure, lamp mode, beep volume
     * and shooting from power off share this shape: only the value is checked, candidate must be
     * non-null, and empty strings are still notified.
     */
    public final void parseHighlightSceneFaceSetting(GetEventHighlightSceneFaceSettingParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.highlightSceneFaceSetting)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.highlightSceneFaceSetting, params.candidate);
            map.put(EnumWebApiEvent.HighlightSceneFaceSetting, new HighlightSceneFaceSetting(params.highlightSceneFaceSetting, params.candidate));
        }
    }

    /**
     * The raw string is converted with EnumGpsStatus.parse, and the enum is notified without being
     * stored on the event.
     */
    public static void parseGpsStatus(GetEventGpsStatusParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.gpsStatus)))
        {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.GpsStatus, EnumGpsStatus.parse(params.gpsStatus));
        }
    }

    public final void parseIntervalShots(GetEventIntervalShotsParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.intervalShots)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.intervalShots, params.candidate);
            map.put(EnumWebApiEvent.IntervalShots, new IntervalShots(params.intervalShots, params.candidate));
        }
    }

    /**
     * Interval time drops an empty value after logging, unlike interval shots and interval auto
     * exposure, which notify it.
     */
    public final void parseIntervalTime(GetEventIntervalTimeParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.intervalTimeSec)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.intervalTimeSec, params.candidate);

            if (params.intervalTimeSec.equals(""))
                return;
            else
                map.put(EnumWebApiEvent.IntervalTime, new IntervalTime(params.intervalTimeSec, params.candidate));
        }
    }

    public final void parseIntervalAutoExposure(GetEventIntervalAutoExposureParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.intervalAutoExposure)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.intervalAutoExposure, params.candidate);
            map.put(EnumWebApiEvent.IntervalAutoExposure, new IntervalAutoExposure(params.intervalAutoExposure, params.candidate));
        }
    }

    public final void parseLampMode(GetEventLampModeParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.lampMode)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.lampMode, params.candidate);
            map.put(EnumWebApiEvent.LampMode, new LampMode(params.lampMode, params.candidate));
        }
    }

    public final void parseBeepVolume(GetEventBeepVolumeParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.beepVolume)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.beepVolume, params.candidate);
            map.put(EnumWebApiEvent.BeepVolume, new BeepVolume(params.beepVolume, params.candidate));
        }
    }

    public final void parseShootingFromPowerOff(GetEventShootingFromPowerOffParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.shootingFromPowerOff)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.shootingFromPowerOff, params.candidate);
            map.put(EnumWebApiEvent.ShootingFromPowerOff, new ShootingFromPowerOff(params.shootingFromPowerOff, params.candidate));
        }
    }

    /**
     * Walks the list, logging each entry, and stops at the end or at the first entry that fails
     * isNotNull. It changes no event state and adds no map entry.
     */
    public static void parseTemporarilyUnavailableApiList(GetEventTemporarilyUnavailableApiListParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.temporarilyUnavailableApiList)) 
                && (params.temporarilyUnavailableApiList.length != 0))
        {
            ClassNameUtil.trimTag("EVENT");
            for (int j = 0; ; ++j)
            {
                // Both stop conditions return from the method, so a bad entry in the middle
                // silently ends the walk.
                if (j >= params.temporarilyUnavailableApiList.length || Assertions2.isNotNull(params.temporarilyUnavailableApiList[j]) == false)
                    return;

                ClassNameUtil.trimTag("EVENT");

                ClassNameUtil.trimTag("EVENT");
            }
        }
    }

    /**
     * TV color system, tracking focus, scene selection, color setting, movie file format and
     * infrared remote control all drop an empty current value after logging.
     */
    public final void parseTvColorSystem(GetEventTvColorSystemParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.tvColorSystem)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.tvColorSystem, params.candidate);

            if (params.tvColorSystem.equals(""))
                return;
            else
                map.put(EnumWebApiEvent.TvColorSystem, new TvColorSystem(params.tvColorSystem, params.candidate));
        }
    }

    public final void parseTrackingFocus(GetEventTrackingFocusParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.trackingFocus)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.trackingFocus, params.candidate);

            if (params.trackingFocus.equals(""))
                return;
            else
                map.put(EnumWebApiEvent.TrackingFocus, new TrackingFocusSetting(params.trackingFocus, params.candidate));
        }
    }

    /**
     * Tracking focus status is the only helper that stores its parsed value on the event, so the
     * event field and the notification match.
     */
    public final void parseTrackingFocusStatus(GetEventTrackingFocusStatusParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.trackingFocusStatus)))
        {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(params.trackingFocusStatus);
            map.put(EnumWebApiEvent.TrackingFocusStatus, this.mEvent.mTrackingFocusStatus);
        }
    }

    /**
     * Same value-and-candidate shape as audio recording. The entry goes under the
     * WindowNoiseReduction key.
     */
    public final void parseWindNoiseReduction(GetEventWindNoiseReductionParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.windNoiseReduction)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.windNoiseReduction, params.candidate);
            map.put(EnumWebApiEvent.WindowNoiseReduction, new WindNoiseReduction(params.windNoiseReduction, params.candidate));
        }
    }

    /**
     * View angle mode notifies even an empty string. candidate must be non-null for AdbLogDebug.
     */
    public final void parseViewAngleMode(GetEventViewAngleModeParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.viewAngleMode)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.viewAngleMode, params.candidate);
            map.put(EnumWebApiEvent.ViewAngleMode, new ViewAngleMode(params.viewAngleMode, params.candidate));
        }
    }

    /**
     * Zoom scale is only checked and logged. The zoom position used by notifyZoomInformation comes
     * from the zoom information group instead.
     */
    public static void parseZoomScale(GetEventZoomScaleParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.zoomScale)))
        {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * The Bluetooth remote power mode is notified as an object built from the value and
     * candidates, with no empty-string filter.
     */
    public final void parseBluetoothRemotePowerMode(GetEventBluetoothRemotePowerModeParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.bluetoothRemotePowerMode)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.bluetoothRemotePowerMode, params.candidate);
            map.put(EnumWebApiEvent.BluetoothRemotePowerMode, new BluetoothRemotePowerMode(params.bluetoothRemotePowerMode, params.candidate));
        }
    }

    /**
     * An empty scene ends the method after logging, so SceneSelection entries always carry a
     * non-empty scene.
     */
    public final void parseSceneSelection(GetEventSceneSelectionParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.scene)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.scene, params.candidate);

            if (params.scene.equals(""))
                return;

            map.put(EnumWebApiEvent.SceneSelection, new SceneSelection(params.scene, params.candidate));
        }
    }

    public final void parseColorSetting(GetEventColorSettingParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.colorSetting)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.colorSetting, params.candidate);

            if (params.colorSetting.equals(""))
                return;

            map.put(EnumWebApiEvent.ColorSetting, new ColorSetting(params.colorSetting, params.candidate));
        }
    }

    public final void parseMovieFileFormat(GetEventMovieFileFormatParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.movieFileFormat)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.movieFileFormat, params.candidate);

            if (params.movieFileFormat.equals(""))
                return;

            map.put(EnumWebApiEvent.MovieFileFormat, new MovieFileFormat(params.movieFileFormat, params.candidate));
        }
    }

    /**
     * The time code preset, user bit preset, time code format, run mode, make mode and user bit
     * time recording helpers are static and take no map. They only log and have no effect on the
     * event.
     */
    public static void parseTimeCodePreset(GetEventTimeCodePresetParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.timeCodePreset)))
        {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseUserBitPreset(GetEventUserBitPresetParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.userBitPreset)))
        {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeFormat(GetEventTimeCodeFormatParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.timeCodeFormat)))
        {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeRunMode(GetEventTimeCodeRunModeParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.timeCodeRunMode)))
        {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeMakeMode(GetEventTimeCodeMakeModeParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.timeCodeMakeMode)))
        {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseUserBitTimeRec(GetEventUserBitTimeRecParams params)
    {
        if ((params != null) && (Assertions2.isNotNull(params.userBitTimeRec)))
        {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * The infrared remote control setting is notified only when non-empty, and AdbLogDebug is
     * called first, so candidate must be non-null.
     */
    public final void parseInfraredRemoteControl(GetEventInfraredRemoteControlParams params, 
            LinkedHashMap<EnumWebApiEvent, Object> map)
    {
        if ((params != null) && (Assertions2.isNotNull(params.infraredRemoteControl)))
        {
            ClassNameUtil.trimTag("EVENT");
            AdbLogDebug(params.infraredRemoteControl, params.candidate);

            if (params.infraredRemoteControl.equals(""))
                return;

            map.put(EnumWebApiEvent.InfraredRemoteControl, new InfraredRemoteControl(params.infraredRemoteControl, params.candidate));
        }
    }
}
