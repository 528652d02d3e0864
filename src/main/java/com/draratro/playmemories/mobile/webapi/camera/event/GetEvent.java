/*
 * Runs a loop of getEvent requests against a camera's web API and turns each response into change
 * notifications on a shared WebApiEvent. start binds the WebApiEvent and may seed it from the
 * device description's cached getEvent values through parse. It then either issues the
 * StartRecMode one-shot operation or reports setup success and sends a first short,
 * non-long-polling request through invoke. Each response reaches ConcreteGetEventCallback:
 * returnCb feeds parse and polls again with long polling, and handleStatus polls again on Timeout
 * or passes other errors to the UI thread. operationExecuted and executionFailed complete the
 * StartRecMode step, and each setup report is guarded by the WebApiEvent's mStarted flag, so setup
 * success or failure is reported at most once.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.gallenor.android.gms.internal.clearcut.ClassNameUtil;
import com.gallenor.android.gms.internal.vision.Assertions2;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.IsoSpeedRate;
import com.draratro.playmemories.mobile.webapi.camera.event.param.PostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode.ExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.SteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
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
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Holds the polling state for one WebApiEvent. The inner callback reaches back into this instance
 * through GetEvent.this, so every response updates the same mEvent and the same two flags.
 */
public final class GetEvent extends AbstractEventMethod {
    /**
     * Every invoke call sets this to true. operationExecuted passes it on as the long-polling
     * flag, so after StartRecMode the next request is short if no getEvent has been sent yet and
     * long otherwise. Example: start with cached data and startRecMode available runs StartRecMode
     * before any invoke. The flag is then still false, and the follow-up request uses
     * longPolling=false.
     */
    public boolean mGetEventFalseCalled;
    /**
     * The WebApiEvent being fed, assigned by start. The callbacks and operationExecuted return
     * early while it is null. parse writes state into its fields (API list, camera status, zoom,
     * storage maps, shoot mode and others) before notifying it.
     */
    public WebApiEvent mEvent;
    /**
     * One callback instance is passed with every getEvent request, so all responses for this
     * object run through the same two handlers.
     */
    public final ConcreteGetEventCallback mGetEventCallback = new ConcreteGetEventCallback();
    /**
     * Keeps StartRecMode to a single run. start and returnCb both set this before executing the
     * operation, and returnCb checks it, so later responses that still list startRecMode only poll
     * again.
     */
    public boolean mStartRecModeCalled;

    /**
     * Receives the outcome of each request sent by invoke. Both handlers drop the response while
     * mEvent is null, and in that case they send no new request, so the loop does not continue
     * from here.
     */
    public class ConcreteGetEventCallback implements GetEventCallback {
        @Override
        public final void handleStatus(final int errorCode, final String errorMsg) {
            if (GetEvent.this.mEvent == null) {
                return;
            }
            final EnumErrorCode error = EnumErrorCode.valueOf(errorCode);
            // Any code other than Timeout is treated as an error. It is handed to the UI thread,
            // and no invoke follows in this branch, so polling stops after such an error.
            if (error != EnumErrorCode.Timeout) {
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // mEvent is checked again here because this runnable runs later on the UI
                        // thread, not inside the callback that queued it.
                        if (GetEvent.this.mEvent == null) {
                            return;
                        }
                        // Setting mStarted before errorOccurred means a later executionFailed or
                        // operationExecuted no longer reports setup failure or success for this
                        // event.
                        GetEvent.this.mEvent.mStarted = true;
                        GetEvent.this.mEvent.errorOccurred(EnumErrorCode.valueOf(errorCode));
                    }
                });
                return;
            }
            // A timeout only means no event arrived; poll again.
            ClassNameUtil.trimTag("WEBAPI");
            // The retry always uses longPolling=true, even when the request that timed out was the
            // first short one.
            GetEvent.this.invoke(true);
        }

        @Override
        public final void returnCb(final GetEventAvailableApiListParams availableApiList, final GetEventCameraStatusParams cameraStatus, final GetEventZoomInformationParams zoomInformation, final GetEventLiveviewStatusParams liveviewStatus, final GetEventLiveviewOrientationParams liveviewOrientation, final GetEventTakePictureParams[] takePicture, final GetEventContinuousErrorParams[] continuousError, final GetEventTriggeredErrorParams triggeredError, final GetEventSceneRecognitionParams sceneRecognition, final GetEventFormatStatusParams formatStatus, final GetEventStorageInformationParams[] storageInformation, final GetEventBeepModeParams beepMode, final GetEventCameraFunctionParams cameraFunction, final GetEventMovieQualityParams movieQuality, final GetEventStillSizeParams stillSize, final GetEventCameraFunctionResultParams cameraFunctionResult, final GetEventSteadyModeParams steadyMode, final GetEventViewAngleParams viewAngle, final GetEventExposureModeParams exposureMode, final GetEventPostviewImageSizeParams postviewImageSize, final GetEventSelfTimerParams selfTimer, final GetEventShootModeParams shootMode, final GetEventAELockParams aeLock, final GetEventBracketShootModeParams bracketShootMode, final GetEventCreativeStyleParams creativeStyle, final GetEventExposureCompensationParams exposureCompensation, final GetEventFlashModeParams flashMode, final GetEventFNumberParams fNumber, final GetEventFocusModeParams focusMode, final GetEventIsoSpeedRateParams isoSpeedRate, final GetEventPictureEffectParams pictureEffect, final GetEventProgramShiftParams programShift, final GetEventShutterSpeedParams shutterSpeed, final GetEventWhiteBalanceParams whiteBalance, final GetEventTouchAFPositionParams touchAFPosition) {
            if (GetEvent.this.mEvent == null) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            // parse runs before the startRecMode check, so the API list carried in this very
            // response decides whether StartRecMode is needed.
            GetEvent.this.parse(new GetEventData(availableApiList, cameraStatus, zoomInformation, liveviewStatus, liveviewOrientation, takePicture, continuousError, triggeredError, sceneRecognition, formatStatus, storageInformation, beepMode, cameraFunction, movieQuality, stillSize, cameraFunctionResult, steadyMode, viewAngle, exposureMode, postviewImageSize, selfTimer, shootMode, aeLock, bracketShootMode, creativeStyle, exposureCompensation, flashMode, fNumber, focusMode, isoSpeedRate, pictureEffect, programShift, shutterSpeed, whiteBalance, touchAFPosition));
            // The first response that lists startRecMode triggers StartRecMode. This branch sends
            // no getEvent request: polling resumes from operationExecuted, or ends in
            // executionFailed if the operation fails.
            if (GetEvent.this.mEvent.isAvailable(EnumWebApi.startRecMode) && !GetEvent.this.mStartRecModeCalled) {
                GetEvent.this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(GetEvent.this);
            } else {
                // Setup is reported here only if start or operationExecuted has not already
                // reported it, for example when start had no cached values.
                if (!GetEvent.this.mEvent.mStarted) {
                    GetEvent.this.mEvent.mStarted = true;
                    GetEvent.this.mEvent.setupSucceeded();
                }
                // Every normal response leads to another long-polling request, so after the first
                // short request the camera holds each request until it has events or times out.
                GetEvent.this.invoke(true);
            }
        }
    }

    /**
     * The camera argument is not stored. The only work is a ClassNameUtil call on one entry of the
     * current thread's stack trace.
     */
    public GetEvent(final BaseCamera camera) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode error) {
        // A failed StartRecMode becomes setupFailed only if setup has not been reported yet. No
        // invoke follows, so a failure here ends polling.
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupFailed(error);
        }
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
        Assertions2.notImplemented();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue candidate, final IPropertyValue[] value) {
        Assertions2.notImplemented();
    }

    /**
     * Records the polling mode on mEvent before sending. parse later reads mEvent.mLongPolling to
     * decide whether PictureUrl and TriggeredError entries are reported for that response. mEvent
     * must already be bound.
     */
    public final void invoke(final boolean longPolling) {
        this.mGetEventFalseCalled = true;
        this.mEvent.mLongPolling = longPolling;
        this.mEvent.mExecuter.getEvent(longPolling, this.mGetEventCallback);
    }

    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result) {
        if (this.mEvent == null) {
            return;
        }
        // Completes setup once after StartRecMode, then resumes polling. The polling mode comes
        // from mGetEventFalseCalled, so the path through start yields a short request and the path
        // through returnCb a long one.
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
        }
        invoke(this.mGetEventFalseCalled);
    }

    /**
     * Converts one response into notifications. Each section reads one part of data, may update
     * fields on mEvent, and may add an entry to the changes map; a null or rejected part adds
     * nothing. All map entries go to mEvent in a single notifyWebApiEvent call. Separate
     * notifications then follow for the API list, camera status, zoom and shoot mode when those
     * were updated. start also calls this with data built from cached values.
     */
    public final void parse(final GetEventData data) {
        // LinkedHashMap keeps insertion order, so listeners receive the entries in the order the
        // sections below run. It also accepts the null values used for NoMedium, ViewAngle and
        // ExposureCompensasion.
        final LinkedHashMap<EnumWebApiEvent, Object> changes = new LinkedHashMap<EnumWebApiEvent, Object>();

        // This flag and the three like it below (camera status, zoom, shoot mode) hold back those
        // notifications until after the batched map has been delivered.
        boolean apiListUpdated = false;
        final GetEventAvailableApiListParams availableApiList = data.mAvailableApiList;
        if (availableApiList != null && Assertions2.isNotNull(availableApiList.names) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            // An empty list is filled from the names one by one. A name that EnumWebApi.valueOf
            // rejects throws IllegalArgumentException inside the loop, so that name is skipped and
            // the remaining names are still added.
            if (this.mEvent.mAvailableApiList.isEmpty()) {
                this.mEvent.mAvailableApiList.clear();
                int i = 0;
                while (true) {
                    final String[] names = availableApiList.names;
                    if (i >= names.length) {
                        break;
                    }
                    try {
                        this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(names[i]));
                        ClassNameUtil.trimTag("EVENT");
                    }
                    catch (IllegalArgumentException e) {
                        Assertions2.shouldNeverReachHere();
                    }
                    ++i;
                }
            }
            else {
                // Once a list exists, it is replaced wholesale by the set built from the new
                // names, so APIs missing from this response drop out of mEvent.mAvailableApiList.
                final EnumSet<EnumWebApi> available = WebApiEvent.getEnumSet(availableApiList.names);
                for (final EnumWebApi a : available) {
                    if (!this.mEvent.mAvailableApiList.contains(a)) {
                        Objects.toString(a);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                for (final EnumWebApi a : this.mEvent.mAvailableApiList) {
                    if (!available.contains(a)) {
                        Objects.toString(a);
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                this.mEvent.mAvailableApiList = available;
            }
            // The flag is set whenever a usable names array arrived, even if the resulting set is
            // unchanged, so AvailableApiList is notified for every such response.
            apiListUpdated = true;
        }

        boolean cameraStatusUpdated = false;
        final GetEventCameraStatusParams cameraStatus = data.mCameraStatus;
        // The status string must be present and non-empty before anything changes on mEvent.
        if (cameraStatus != null && Assertions2.isNotNull(cameraStatus.cameraStatus) && Assertions2.isFalseThrow(cameraStatus.cameraStatus.equals(""))) {
                ClassNameUtil.trimTag("EVENT");
                // The old status is saved before the new one is parsed, so the later CameraStatus
                // notification carries both values. If the status goes from A to B, the
                // notification holds B as current and A as previous.
                this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
                this.mEvent.mCameraStatus = EnumCameraStatus.parse(cameraStatus.cameraStatus);
                cameraStatusUpdated = true;
        }

        boolean zoomUpdated = false;
        final GetEventZoomInformationParams zoomInformation = data.mZoomInformation;
        if (zoomInformation != null) {
            ClassNameUtil.trimTag("EVENT");
            // The position is copied as given, and any zoom part in a response triggers a
            // ZoomInformation notification after the batch.
            this.mEvent.mZoomPosition = zoomInformation.zoomPosition;
            zoomUpdated = true;
        }

        final GetEventLiveviewStatusParams liveviewStatus = data.mLiveviewStatus;
        if (liveviewStatus != null && Assertions2.isNotNull(liveviewStatus.liveviewStatus)) {
            ClassNameUtil.trimTag("EVENT");
            // The liveview flag is stored on mEvent and the same value goes into the batch.
            this.mEvent.mLiveviewStatus = liveviewStatus.liveviewStatus;
            changes.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }

        final GetEventLiveviewOrientationParams liveviewOrientation = data.mLiveviewOrientation;
        if (liveviewOrientation != null && Assertions2.isNotNull(liveviewOrientation.liveviewOrientation) && Assertions2.isFalse(liveviewOrientation.liveviewOrientation.equals(""))) {
            ClassNameUtil.trimTag("EVENT");
            try {
                // The orientation arrives as a string. "90" becomes 90, is stored and reported,
                // while a non-numeric string ends in the catch and adds no entry.
                final int value = Integer.parseInt(liveviewOrientation.liveviewOrientation);
                this.mEvent.mLiveviewOrientation.set(value);
                changes.put(EnumWebApiEvent.LiveviewOrientation, value);
            }
            catch (NumberFormatException e2) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }

        final GetEventTakePictureParams[] takePicture = data.mTakePicture;
        if (Assertions2.isNotNull(takePicture) && takePicture.length != 0 && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            // The picture URL is only reported when every entry carries valid URLs.
            boolean urlsValid = true;
            // Walks every entry and every URL in it. An entry with a null or empty URL array
            // clears urlsValid and stops the scan through the break in the else branch. Any null
            // URL clears it too and leaves both loops through the labelled break.
            int j = 0;
            entries:
            while (j < takePicture.length) {
                final String[] takePictureUrl = takePicture[j].takePictureUrl;
                if (Assertions2.isNotNull(takePictureUrl) && takePictureUrl.length != 0) {
                    int k = 0;
                while (k < takePictureUrl.length) {
                    if (!Assertions2.isNotNull(takePictureUrl[k])) {
                        urlsValid = false;
                        break entries;
                    }
                    new StringBuilder().append(takePictureUrl[k]);
                    ClassNameUtil.trimTag("EVENT");
                    ++k;
                }
                ++j;
                }
                else {
                    urlsValid = false;
                    break;
                }
            }
            // A picture is reported only from a long-polling response, and only the last URL of
            // the last entry is used. With entries [[a], [b, c]] the value is c. The first short
            // request after start therefore never yields a PictureUrl.
            if (urlsValid && this.mEvent.mLongPolling) {
                final String[] lastUrls = takePicture[takePicture.length - 1].takePictureUrl;
                if (Assertions2.isTrueThrow(lastUrls.length > 0)) {
                    changes.put(EnumWebApiEvent.PictureUrl, lastUrls[lastUrls.length - 1]);
                }
            }
        }

        final GetEventContinuousErrorParams[] continuousError = data.mContinuousError;
        if (Assertions2.isNotNull(continuousError) && continuousError.length != 0) {
            int l = 0;
            while (l < continuousError.length) {
                if (!Assertions2.isNotNull(continuousError[l].continuousError)) {
                    break;
                }
                new StringBuilder().append(continuousError[l].continuousError);
                ClassNameUtil.trimTag("EVENT");
                ++l;
            }
            if (l >= continuousError.length) {
                ClassNameUtil.trimTag("EVENT");
            }
        }

        final GetEventTriggeredErrorParams triggeredError = data.mTriggeredError;
        if (triggeredError != null && Assertions2.isNotNull(triggeredError.triggeredError)) {
            int errorIndex = 0;
            while (errorIndex < triggeredError.triggeredError.length) {
                if (!Assertions2.isNotNull(triggeredError.triggeredError[errorIndex])) {
                    break;
                }
                new StringBuilder().append(triggeredError.triggeredError[errorIndex]);
                ClassNameUtil.trimTag("EVENT");
                ++errorIndex;
            }
            // A TriggeredError entry needs every element to be non-null and the response to be
            // long-polling. Of ["x", "y"], only "y" is parsed through EnumTriggeredContinuousError
            // and reported.
            if (errorIndex >= triggeredError.triggeredError.length) {
                ClassNameUtil.trimTag("EVENT");
                if (this.mEvent.mLongPolling) {
                    final String[] errors = triggeredError.triggeredError;
                    if (Assertions2.isTrueThrow(errors.length > 0)) {
                        changes.put(EnumWebApiEvent.TriggeredError, EnumTriggeredContinuousError.parse(errors[errors.length - 1]));
                    }
                }
            }
        }

        final GetEventSceneRecognitionParams sceneRecognition = data.mSceneRecognition;
        if (sceneRecognition != null && Assertions2.isNotNull(sceneRecognition.motionRecognition) && Assertions2.isNotNull(sceneRecognition.sceneRecognition) && Assertions2.isNotNull(sceneRecognition.steadyRecognition)) {
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                // All three recognition strings must be non-empty before a SceneRecognition is
                // stored on mEvent and reported. A single empty string drops the whole update.
                if (!sceneRecognition.motionRecognition.equals("") && !sceneRecognition.sceneRecognition.equals("") && !sceneRecognition.steadyRecognition.equals("")) {
                    this.mEvent.mSceneRecognition = new SceneRecognition(sceneRecognition.motionRecognition, sceneRecognition.sceneRecognition, sceneRecognition.steadyRecognition);
                    changes.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
                }
        }

        final GetEventFormatStatusParams formatStatus = data.mFormatStatus;
        if (formatStatus != null && Assertions2.isNotNull(formatStatus.formatResult)) {
            ClassNameUtil.trimTag("EVENT");
            // An empty format result adds no entry; any other value is parsed into
            // EnumFormatStatus.
            if (!formatStatus.formatResult.equals("")) {
                changes.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(formatStatus.formatResult));
            }
        }

        final GetEventStorageInformationParams[] storageInformation = data.mStorageInformation;
        if (Assertions2.isNotNull(storageInformation) && storageInformation.length != 0) {
            int validCount = 0;
            // validCount stops at the first entry missing a description or ID. The block below
            // runs only when the count reaches the array length, so one incomplete entry discards
            // the whole storage update.
            while (validCount < storageInformation.length && Assertions2.isNotNull(storageInformation[validCount].storageDescription) && Assertions2.isNotNull(storageInformation[validCount].storageID)) {
                ++validCount;
            }
            if (validCount >= storageInformation.length && Assertions2.isNotNull(this.mEvent)) {
                ClassNameUtil.trimTag("EVENT");
                // Both maps are rebuilt from scratch on each accepted update, so storages absent
                // from this response disappear from mEvent.
                this.mEvent.mStorageInformations.clear();
                this.mEvent.mRecordableStorageInformations.clear();
                // -1 stays when no recording target reports a value.
                int imageNumber = -1;
                int recordableTime = -1;
                for (int i = 0; i < storageInformation.length; ++i) {
                    final GetEventStorageInformationParams s = storageInformation[i];
                    Integer images = s.numberOfRecordableImages;
                    Integer time = s.recordableTime;
                    Boolean recordTarget = s.recordTarget;
                    new StringBuilder().append(s.storageDescription);
                    ClassNameUtil.trimTag("EVENT");
                    // The Assertions2 check guards against a storageID that is already in the map.
                    // When the check does not pass, the entry is skipped.
                    if (!Assertions2.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(s.storageID))) {
                        continue;
                    }
                    // The "No Media" ID is not stored in either map. It only adds a NoMedium entry
                    // whose value is null.
                    if (s.storageID.equals("No Media")) {
                        changes.put(EnumWebApiEvent.NoMedium, null);
                    }
                    else {
                        this.mEvent.mStorageInformations.put(s.storageID, new StorageInformation(s.numberOfRecordableImages, s.recordableTime, s.storageDescription, s.recordTarget));
                        // Only record-target storages count toward the totals and the recordable
                        // map. Negative counts are left out, and the first non-negative value
                        // lifts a total from -1 to 0 before adding. Example: two targets with
                        // images 100 and -1 and times 30 and 20 give ImageNumber 100,
                        // RecordableTime 50 and RecordableStorageNumber 2.
                        if (s.recordTarget.booleanValue()) {
                            if (images >= 0) {
                                if (imageNumber == -1) {
                                    imageNumber = 0;
                                }
                                imageNumber += images;
                            }
                            if (time >= 0) {
                                if (recordableTime == -1) {
                                    recordableTime = 0;
                                }
                                recordableTime += time;
                            }
                            this.mEvent.mRecordableStorageInformations.put(s.storageID, new StorageInformation(s.numberOfRecordableImages, s.recordableTime, s.storageDescription, s.recordTarget));
                        }
                    }
                }
                // These three entries go out whenever the storage block was accepted. If every
                // entry was "No Media", they are -1, -1 and 0.
                changes.put(EnumWebApiEvent.ImageNumber, imageNumber);
                changes.put(EnumWebApiEvent.RecordableTime, recordableTime);
                changes.put(EnumWebApiEvent.RecordableStorageNumber, this.mEvent.mRecordableStorageInformations.size());
            }
        }

        final GetEventBeepModeParams beepMode = data.mBeepMode;
        // Settings of this candidate-list kind need both the current value and the candidate
        // array. An empty current string adds no entry; otherwise the value and all candidates are
        // wrapped together in one object.
        if (beepMode != null && Assertions2.isNotNull(beepMode.currentBeepMode) && Assertions2.isNotNull(beepMode.beepModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            while (index < beepMode.beepModeCandidates.length) {
                beepMode.currentBeepMode.equals(beepMode.beepModeCandidates[index]);
                new StringBuilder().append(beepMode.beepModeCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
                ++index;
            }
            if (!beepMode.currentBeepMode.equals("")) {
                changes.put(EnumWebApiEvent.BeepMode, new BeepMode(beepMode.currentBeepMode, beepMode.beepModeCandidates));
        }
        }

        final GetEventCameraFunctionParams cameraFunction = data.mCameraFunction;
        if (cameraFunction != null && Assertions2.isNotNull(cameraFunction.currentCameraFunction) && Assertions2.isNotNull(cameraFunction.cameraFunctionCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            while (index < cameraFunction.cameraFunctionCandidates.length) {
                cameraFunction.currentCameraFunction.equals(cameraFunction.cameraFunctionCandidates[index]);
                new StringBuilder().append(cameraFunction.cameraFunctionCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
                ++index;
            }
            // Follows the beep-mode rule: the camera function is reported only for a non-empty
            // current value, together with its candidates.
            if (!cameraFunction.currentCameraFunction.equals("")) {
                changes.put(EnumWebApiEvent.CameraFunction, new CameraFunction(cameraFunction.currentCameraFunction, cameraFunction.cameraFunctionCandidates));
        }
        }

        final GetEventMovieQualityParams movieQuality = data.mMovieQuality;
        if (movieQuality != null && Assertions2.isNotNull(movieQuality.currentMovieQuality) && Assertions2.isNotNull(movieQuality.movieQualityCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            while (index < movieQuality.movieQualityCandidates.length) {
                movieQuality.currentMovieQuality.equals(movieQuality.movieQualityCandidates[index]);
                new StringBuilder().append(movieQuality.movieQualityCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
                ++index;
            }
            // Movie quality uses the same rule; an empty current quality leaves the map without a
            // MovieQuality entry.
            if (!movieQuality.currentMovieQuality.equals("")) {
                changes.put(EnumWebApiEvent.MovieQuality, new MovieQuality(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates));
        }
        }

        final GetEventStillSizeParams stillSize = data.mStillSize;
        if (stillSize != null && Assertions2.isNotNull(stillSize.currentAspect) && Assertions2.isNotNull(stillSize.currentSize) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            // Both the aspect and the size must be non-empty; one empty string drops the entry and
            // also skips the availability refresh.
            if (!stillSize.currentAspect.equals("") && !stillSize.currentSize.equals("")) {
                changes.put(EnumWebApiEvent.StillSize, new StillSize(stillSize.currentAspect, stillSize.currentSize));
                // When the response sets checkAvailability, the StillSize property is refreshed
                // through updateValue, with a callback whose four methods have empty bodies.
                if (stillSize.checkAvailability) {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.StillSize.updateValue(new IPropertyKeyCallback() {
                        @Override
                        public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
                        }

                        @Override
                        public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue candidate, final IPropertyValue[] value) {
                        }

                        @Override
                        public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
                        }

                        @Override
                        public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
                        }
                    });
                }
            }
        }

        final GetEventSteadyModeParams steadyMode = data.mSteadyMode;
        if (steadyMode != null && Assertions2.isNotNull(steadyMode.currentSteadyMode) && Assertions2.isNotNull(steadyMode.steadyModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            while (index < steadyMode.steadyModeCandidates.length) {
                steadyMode.currentSteadyMode.equals(steadyMode.steadyModeCandidates[index]);
                new StringBuilder().append(steadyMode.steadyModeCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
                ++index;
            }
            // Steady mode is reported under the same non-empty rule as the other candidate-list
            // settings.
            if (!steadyMode.currentSteadyMode.equals("")) {
                changes.put(EnumWebApiEvent.SteadyMode, new SteadyMode(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates));
        }
        }

        final GetEventViewAngleParams viewAngle = data.mViewAngle;
        final EnumWebApiEvent viewAngleEvent = EnumWebApiEvent.ViewAngle;
        if (viewAngle != null && Assertions2.isNotNull(viewAngle.currentViewAngle) && Assertions2.isNotNull(viewAngle.viewAngleCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            for (int index = 0; index < viewAngle.viewAngleCandidates.length; ++index) {
                viewAngle.currentViewAngle.intValue();
                new StringBuilder().append(viewAngle.viewAngleCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
            }
            // A current view angle of -1 is sent as a ViewAngle entry with a null value, so
            // listeners get an entry rather than none. Any other value, such as 120, is wrapped
            // together with the candidates.
            if (viewAngle.currentViewAngle.intValue() == -1) {
                changes.put(viewAngleEvent, null);
            }
            else {
                changes.put(viewAngleEvent, new ViewAngle(viewAngle.currentViewAngle.intValue(), viewAngle.viewAngleCandidates));
            }
        }

        final GetEventExposureModeParams exposureMode = data.mExposureMode;
        if (exposureMode != null && Assertions2.isNotNull(exposureMode.currentExposureMode) && Assertions2.isNotNull(exposureMode.exposureModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            while (index < exposureMode.exposureModeCandidates.length) {
                exposureMode.currentExposureMode.equals(exposureMode.exposureModeCandidates[index]);
                new StringBuilder().append(exposureMode.exposureModeCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
                ++index;
            }
            // Exposure mode is reported only for a non-empty current value.
            if (!exposureMode.currentExposureMode.equals("")) {
                changes.put(EnumWebApiEvent.ExposureMode, new ExposureMode(exposureMode.currentExposureMode, exposureMode.exposureModeCandidates));
        }
        }

        final GetEventPostviewImageSizeParams postviewImageSize = data.mPostviewImageSize;
        if (postviewImageSize != null && Assertions2.isNotNull(postviewImageSize.currentPostviewImageSize) && Assertions2.isNotNull(postviewImageSize.postviewImageSizeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            while (index < postviewImageSize.postviewImageSizeCandidates.length) {
                postviewImageSize.currentPostviewImageSize.equals(postviewImageSize.postviewImageSizeCandidates[index]);
                new StringBuilder().append(postviewImageSize.postviewImageSizeCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
                ++index;
            }
            // Postview image size follows the same rule as the other candidate-list settings.
            if (!postviewImageSize.currentPostviewImageSize.equals("")) {
                changes.put(EnumWebApiEvent.PostviewImageSize, new PostviewImageSize(postviewImageSize.currentPostviewImageSize, postviewImageSize.postviewImageSizeCandidates));
        }
        }

        final GetEventSelfTimerParams selfTimer = data.mSelfTimer;
        if (selfTimer != null && Assertions2.isNotNull(selfTimer.selfTimerCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            for (int index = 0; index < selfTimer.selfTimerCandidates.length; ++index) {
                selfTimer.currentSelfTimer.intValue();
                new StringBuilder().append(selfTimer.selfTimerCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
            }
            // Unlike the view angle, a self-timer value of -1 adds no entry at all. Any other
            // value, such as 2, is wrapped with its candidates.
            if (selfTimer.currentSelfTimer.intValue() != -1) {
                changes.put(EnumWebApiEvent.SelfTimer, new SelfTimer(selfTimer.currentSelfTimer.intValue(), selfTimer.selfTimerCandidates));
        }
        }

        boolean shootModeUpdated = false;
        final GetEventShootModeParams shootMode = data.mShootMode;
        // Requires a non-empty current mode. The ShootMode is stored on mEvent and notified on its
        // own after the batch; it is not put into changes.
        if (shootMode != null && Assertions2.isNotNull(shootMode.currentShootMode) && Assertions2.isNotNull(shootMode.shootModeCandidates) && Assertions2.isFalse(shootMode.currentShootMode.equals(""))) {
                ClassNameUtil.trimTag("EVENT");
                int index = 0;
                while (index < shootMode.shootModeCandidates.length) {
                    shootMode.currentShootMode.equals(shootMode.shootModeCandidates[index]);
                    new StringBuilder().append(shootMode.shootModeCandidates[index]);
                    ClassNameUtil.trimTag("EVENT");
                    ++index;
                }
                this.mEvent.mShootMode = new ShootMode(shootMode.currentShootMode, shootMode.shootModeCandidates);
                shootModeUpdated = true;
        }

        final GetEventAELockParams aeLock = data.mAeLock;
        if (aeLock != null && Assertions2.isNotNull(aeLock.currentAELock) && Assertions2.isNotNull(aeLock.aeLockCandidates)) {
            ClassNameUtil.trimTag("EVENT");
        }

        final GetEventBracketShootModeParams bracketShootMode = data.mBracketShootMode;
        if (bracketShootMode != null && Assertions2.isNotNull(bracketShootMode.currentBracketShootMode) && Assertions2.isNotNull(bracketShootMode.currentBracketShootModeOption)) {
            ClassNameUtil.trimTag("EVENT");
        }

        final GetEventCreativeStyleParams creativeStyle = data.mCreativeStyle;
        if (creativeStyle != null && Assertions2.isNotNull(creativeStyle.currentCreativeStyle)) {
            ClassNameUtil.trimTag("EVENT");
        }

        final GetEventExposureCompensationParams exposureCompensation = data.mExposureCompensation;
        final EnumWebApiEvent compensationEvent = EnumWebApiEvent.ExposureCompensasion;
        if (exposureCompensation != null) {
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                // The entry is null when max and min are both 0, or when the step index is 0. Max
                // 0 and min 0 give null. Max 9, min -9 and step 1 give an ExposureCompensation
                // holding the current value, max, min and step.
                if ((exposureCompensation.maxExposureCompensation.intValue() == 0 && exposureCompensation.minExposureCompensation.intValue() == 0) || exposureCompensation.stepIndexOfExposureCompensation.intValue() == 0) {
                    changes.put(compensationEvent, null);
                }
                else {
                    changes.put(compensationEvent, new ExposureCompensation(exposureCompensation.currentExposureCompensation, exposureCompensation.maxExposureCompensation, exposureCompensation.minExposureCompensation, exposureCompensation.stepIndexOfExposureCompensation));
                }
        }

        final GetEventFlashModeParams flashMode = data.mFlashMode;
        if (flashMode != null && Assertions2.isNotNull(flashMode.currentFlashMode) && Assertions2.isNotNull(flashMode.flashModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            while (index < flashMode.flashModeCandidates.length) {
                flashMode.currentFlashMode.equals(flashMode.flashModeCandidates[index]);
                new StringBuilder().append(flashMode.flashModeCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
                ++index;
            }
            // Flash mode, F-number, focus mode, ISO and shutter speed below all use the
            // candidate-list rule: no entry for an empty current string.
            if (!flashMode.currentFlashMode.equals("")) {
                changes.put(EnumWebApiEvent.FlashMode, new FlashMode(flashMode.currentFlashMode, flashMode.flashModeCandidates));
        }
        }

        final GetEventFNumberParams fNumber = data.mFNumber;
        if (fNumber != null && Assertions2.isNotNull(fNumber.currentFNumber) && Assertions2.isNotNull(fNumber.fNumberCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            while (index < fNumber.fNumberCandidates.length) {
                fNumber.currentFNumber.equals(fNumber.fNumberCandidates[index]);
                new StringBuilder().append(fNumber.fNumberCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
                ++index;
            }
            if (!fNumber.currentFNumber.equals("")) {
                changes.put(EnumWebApiEvent.FNumber, new FNumber(fNumber.currentFNumber, fNumber.fNumberCandidates));
        }
        }

        final GetEventFocusModeParams focusMode = data.mFocusMode;
        if (focusMode != null && Assertions2.isNotNull(focusMode.currentFocusMode) && Assertions2.isNotNull(focusMode.focusModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            while (index < focusMode.focusModeCandidates.length) {
                focusMode.currentFocusMode.equals(focusMode.focusModeCandidates[index]);
                new StringBuilder().append(focusMode.focusModeCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
                ++index;
            }
            if (!focusMode.currentFocusMode.equals("")) {
                changes.put(EnumWebApiEvent.FocusMode, new FocusMode(focusMode.currentFocusMode, focusMode.focusModeCandidates));
        }
        }

        final GetEventIsoSpeedRateParams isoSpeedRate = data.mIsoSpeedRate;
        if (isoSpeedRate != null && Assertions2.isNotNull(isoSpeedRate.currentIsoSpeedRate) && Assertions2.isNotNull(isoSpeedRate.isoSpeedRateCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            while (index < isoSpeedRate.isoSpeedRateCandidates.length) {
                isoSpeedRate.currentIsoSpeedRate.equals(isoSpeedRate.isoSpeedRateCandidates[index]);
                new StringBuilder().append(isoSpeedRate.isoSpeedRateCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
                ++index;
            }
            if (!isoSpeedRate.currentIsoSpeedRate.equals("")) {
                changes.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(isoSpeedRate.currentIsoSpeedRate, isoSpeedRate.isoSpeedRateCandidates));
        }
        }

        final GetEventPictureEffectParams pictureEffect = data.mPictureEffect;
        if (pictureEffect != null && Assertions2.isNotNull(pictureEffect.currentPictureEffect) && Assertions2.isNotNull(pictureEffect.currentPictureEffectOption)) {
            ClassNameUtil.trimTag("EVENT");
        }

        final GetEventProgramShiftParams programShift = data.mProgramShift;
        if (programShift != null) {
            ClassNameUtil.trimTag("EVENT");
            // The shift flag is stored on mEvent and reported whenever a programShift part is
            // present.
            this.mEvent.mIsProgramShifted = programShift.isShifted;
            changes.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }

        final GetEventShutterSpeedParams shutterSpeed = data.mShutterSpeed;
        if (shutterSpeed != null && Assertions2.isNotNull(shutterSpeed.currentShutterSpeed) && Assertions2.isNotNull(shutterSpeed.shutterSpeedCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            int index = 0;
            while (index < shutterSpeed.shutterSpeedCandidates.length) {
                shutterSpeed.currentShutterSpeed.equals(shutterSpeed.shutterSpeedCandidates[index]);
                new StringBuilder().append(shutterSpeed.shutterSpeedCandidates[index]);
                ClassNameUtil.trimTag("EVENT");
                ++index;
            }
            if (!shutterSpeed.currentShutterSpeed.equals("")) {
                changes.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(shutterSpeed.currentShutterSpeed, shutterSpeed.shutterSpeedCandidates));
        }
        }

        final GetEventWhiteBalanceParams whiteBalance = data.mWhiteBalance;
        if (whiteBalance != null && Assertions2.isNotNull(whiteBalance.currentWhiteBalanceMode) && Assertions2.isNotNull(whiteBalance.currentColorTemperature)) {
            ClassNameUtil.trimTag("EVENT");
            // A non-empty mode yields two entries: the parsed WhiteBalanceMode, and a
            // ColorTemperature built from the mode and current temperature, with -1 passed for its
            // last three arguments.
            if (!whiteBalance.currentWhiteBalanceMode.equals("")) {
                changes.put(EnumWebApiEvent.WhiteBalanceMode, EnumWhiteBalanceMode.parse(whiteBalance.currentWhiteBalanceMode));
                final EnumWebApiEvent colorTemperatureEvent = EnumWebApiEvent.ColorTemperature;
                final IPropertyValue[] candidate = EnumCameraProperty.ColorTemperature.getValueCandidate();
                if (candidate != null && candidate instanceof ColorTemperature[]) {
                    for (final ColorTemperature temperature : (ColorTemperature[])candidate) {
                        if (temperature.mWhiteBalanceMode.mString.equals(whiteBalance.currentWhiteBalanceMode)) {
                            break;
                        }
                    }
                }
                changes.put(colorTemperatureEvent, new ColorTemperature(whiteBalance.currentWhiteBalanceMode, whiteBalance.currentColorTemperature.intValue(), -1, -1, -1));
                // As with still size, checkAvailability starts a refresh, here of the WhiteBalance
                // property, with a callback whose methods have empty bodies.
                if (whiteBalance.checkAvailability) {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.WhiteBalance.updateValue(new IPropertyKeyCallback() {
                        @Override
                        public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
                        }

                        @Override
                        public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue candidate, final IPropertyValue[] value) {
                        }

                        @Override
                        public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
                        }

                        @Override
                        public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
                        }
                    });
                }
            }
        }

        final GetEventCameraFunctionResultParams cameraFunctionResult = data.mCameraFunctionResult;
        if (cameraFunctionResult != null && Assertions2.isNotNull(cameraFunctionResult.cameraFunctionResult)) {
            ClassNameUtil.trimTag("EVENT");
            // An empty result string adds no entry; any other value is parsed into
            // EnumChangeCameraFunctionResult.
            if (!cameraFunctionResult.cameraFunctionResult.equals("")) {
                changes.put(EnumWebApiEvent.CameraFunctionResult, EnumChangeCameraFunctionResult.parse(cameraFunctionResult.cameraFunctionResult));
            }
        }

        final GetEventTouchAFPositionParams touchAFPosition = data.mTouchAFPosition;
        // The part is accepted when currentSet is false, or when it is true and coordinates are
        // present. A set position without coordinates therefore adds nothing.
        if (touchAFPosition != null && (!touchAFPosition.currentSet || Assertions2.isNotNull(touchAFPosition.currentTouchCoordinates))) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (touchAFPosition.currentTouchCoordinates != null) {
                for (int index = 0; index < touchAFPosition.currentTouchCoordinates.length; ++index) {
                    new StringBuilder().append(touchAFPosition.currentTouchCoordinates[index]);
                    ClassNameUtil.trimTag("EVENT");
                }
            }
            // The stored result is built from currentSet and the constant 1, not from the
            // coordinates.
            this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(touchAFPosition.currentSet, 1);
            changes.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }

        if (this.mEvent == null) {
            return;
        }
        // The batch is delivered first, followed by the separate notifications in the fixed order:
        // API list, camera status, zoom, shoot mode.
        this.mEvent.notifyWebApiEvent(changes);
        if (apiListUpdated) {
            // The set is copied into an array sized to it, so listeners receive an array rather
            // than the live set held on mEvent.
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, this.mEvent.mAvailableApiList.toArray(new EnumWebApi[this.mEvent.mAvailableApiList.size()]));
        }
        if (cameraStatusUpdated) {
            // CameraStatus pairs the status just parsed with the one saved before it.
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(this.mEvent.mCameraStatus, this.mEvent.mPreviousCameraStatus));
        }
        if (zoomUpdated) {
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, this.mEvent.mZoomPosition);
        }
        if (shootModeUpdated) {
            this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, this.mEvent.mShootMode);
        }
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
        Assertions2.notImplemented();
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
        Assertions2.notImplemented();
    }

    @Override
    public final void start(final WebApiEvent event, final DeviceDescription description) {
        // Binding happens only when the Assertions2 check on the current mEvent passes; otherwise
        // start returns without sending any request.
        if (!Assertions2.isNullThrow(this.mEvent)) {
            return;
        }
        this.mEvent = event;
        // The device description may carry cached getEvent values. When it does, they are pushed
        // through parse, so listeners see the API list, camera status, liveview status and shoot
        // mode before the first real response.
        final com.draratro.playmemories.mobile.webapi.cache.GetEvent get = description.mDidXml.mGetEvent;
        if (get != null) {
            final GetEventAvailableApiListParams availableApiList = new GetEventAvailableApiListParams();
            availableApiList.names = get.mAvailableApiList;
            final GetEventCameraStatusParams cameraStatus = new GetEventCameraStatusParams();
            cameraStatus.cameraStatus = get.mCameraStatus;
            final GetEventShootModeParams shootMode = new GetEventShootModeParams();
            // The cached shoot mode becomes both the current mode and its only candidate. Liveview
            // status is set to true, and the empty arrays make the picture, continuous-error and
            // storage sections add nothing.
            shootMode.shootModeCandidates = new String[] { shootMode.currentShootMode = get.mShootMode };
            final GetEventLiveviewStatusParams liveviewStatus = new GetEventLiveviewStatusParams();
            liveviewStatus.liveviewStatus = true;
            this.parse(new GetEventData(availableApiList, cameraStatus, null, liveviewStatus, null, new GetEventTakePictureParams[0], new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0], null, null, null, null, null, null, null, null, null, null, shootMode, null, null, null, null, null, null, null, null, null, null, null, null, null));
            // The cached API list decides the next step. If startRecMode is available,
            // StartRecMode runs first and the first getEvent waits for operationExecuted.
            // Otherwise setup succeeds at once and a short request starts the loop.
            if (this.mEvent.isAvailable(EnumWebApi.startRecMode)) {
                this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
        }
        else {
                this.mEvent.mStarted = true;
                this.mEvent.setupSucceeded();
            this.invoke(false);
        }
        }
        else {
            // Without cached values, polling starts at once with a short request, and setup is
            // reported from the first response in returnCb.
            this.invoke(false);
        }
    }

    @Override
    public final void stop() {
    }
}
