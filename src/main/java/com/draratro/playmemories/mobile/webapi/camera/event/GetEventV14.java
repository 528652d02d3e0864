/*
 * Keeps a camera's event channel running and turns each reply into change notifications. The
 * channel is a repeated getEvent request at web API version 1.4. start attaches a WebApiEvent, can
 * seed it from the cached getEvent block of the device description, may run StartRecMode first,
 * and then calls invoke. The inner callback parses each reply and sends the next request,
 * long-polling once the first has gone out. parse reads every parameter group, updates state
 * fields on the shared WebApiEvent and collects values in a LinkedHashMap that it sends as one
 * batch. After the batch it sends separate notices for the API list, zoom, camera status and shoot
 * mode. The mStarted flag on the event keeps setup success or failure from being reported more
 * than once on the start, operation and reply paths.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.SilentShooting;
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
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback;

import java.util.EnumSet;
import java.util.LinkedHashMap;

/**
 * Per-session driver for the event channel. All its state sits on the attached WebApiEvent and in
 * two flags: one says whether a request has gone out, the other whether StartRecMode has been
 * issued. Because mEvent is dereferenced throughout, start has to run before invoke, parse or the
 * callback paths do anything useful.
 */
public final class GetEventV14 extends AbstractEventMethod {
    /**
     * One callback instance serves every request that invoke sends, so each reply and status comes
     * back into this object and works on whatever mEvent holds when it arrives.
     */
    public ConcreteGetEventCallback mGetEventV14Callback = new ConcreteGetEventCallback();
    /**
     * Every invoke sets this to true and nothing clears it. operationExecuted passes it on as the
     * long-polling argument. The resumed request is therefore a plain one when StartRecMode ran
     * before any request went out, and a long poll when a request had already been sent.
     */
    public boolean mGetEventFalseCalled;
    /**
     * Shared event state and notification sink. It is null until start assigns it.
     * operationExecuted, the callback methods and the end of parse return early when it is null,
     * but many parse branches and invoke dereference it directly, so they need start to have run.
     */
    public WebApiEvent mEvent;
    /**
     * Makes sure StartRecMode is issued at most once per instance. start sets it just before
     * executing the operation, and returnCb checks and sets it before doing the same. A later
     * reply that still lists startRecMode therefore only continues polling.
     */
    public boolean mStartRecModeCalled;

    /**
     * The camera argument is not stored. The instance does nothing until start attaches a
     * WebApiEvent, and until then the callback entry points return at their null checks.
     */
    public GetEventV14(final BaseCamera camera) {
        ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public final void AdbLogDebug(final String current, final String[] candidates) {
        for (int i = 0; i < candidates.length; ++i) {
            current.equals(candidates[i]);
            final String candidate = candidates[i];
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Sends one getEvent request through the event's executer, with the shared callback receiving
     * the result. Setting mGetEventFalseCalled first records that polling has begun, which decides
     * the long-polling argument operationExecuted uses later. mEvent must already be set, or the
     * field access throws a NullPointerException.
     */
    public final void invoke(final boolean longPolling) {
        this.mGetEventFalseCalled = true;
        final WebApiEvent mEvent = this.mEvent;
        // The flag is stored on the event before the request goes out so that parse, handling the
        // matching reply, can tell whether this was a long poll. Picture URLs, triggered errors,
        // continuous-shooting URLs and bulb-shooting URLs are only reported when it is true.
        mEvent.mLongPolling = longPolling;
        mEvent.mExecuter.getEvent(longPolling, this.mGetEventV14Callback);
    }

    /**
     * Handles failure of the StartRecMode operation that start or returnCb launched. Setup failure
     * is reported only if setup has not been reported yet, and mStarted is set first so no later
     * path reports it again. No further getEvent request is sent from here, so polling does not
     * resume after this failure.
     */
    @Override
    public final void executionFailed(final BaseCamera baseCamera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode enumErrorCode) {
        final WebApiEvent mEvent = this.mEvent;
        if (!mEvent.mStarted) {
            mEvent.mStarted = true;
            mEvent.setupFailed(enumErrorCode);
        }
    }

    /**
     * This object only serves as a one-shot operation callback here. The property get and set
     * callbacks delegate to Assertions2.notImplemented and have no other effect.
     */
    @Override
    public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
        Assertions2.notImplemented();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue, final IPropertyValue[] values) {
        Assertions2.notImplemented();
    }

    /**
     * Reported version string. It matches the v1_4 request and reply structures that parse and the
     * callback consume.
     */
    @Override
    public final String getVersion() {
        return "1.4";
    }

    /**
     * Sends the stored zoom position on its own, outside the batched map. parse calls it after the
     * batch whenever a zoom group was present, even if the position did not change.
     */
    public final void notifyZoomInformation() {
        this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, this.mEvent.mZoomPosition);
    }

    /**
     * Runs after StartRecMode completes, whether start or returnCb launched it. It reports setup
     * success only if nothing has reported setup yet, then resumes polling. Example: on the
     * cached-description path no request has been sent, so invoke(false) follows. When a reply
     * triggered the operation, invoke(true) follows instead.
     */
    @Override
    public final void operationExecuted(final BaseCamera baseCamera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final Object o) {
        if (this.mEvent == null) {
            return;
        }
        final WebApiEvent mEvent = this.mEvent;
        if (!mEvent.mStarted) {
            mEvent.mStarted = true;
            mEvent.setupSucceeded();
        }
        this.invoke(this.mGetEventFalseCalled);
    }

    /**
     * Turns one getEvent reply, or the seeded data from start, into state changes on mEvent and
     * one batched notification. Each group is handled on its own: null or malformed groups are
     * skipped, and valid ones update mEvent fields and/or add a map entry. Four kinds of change
     * are held back as flags and sent after the batch, so listeners see the batch first. Only the
     * final notification step checks mEvent for null; the earlier branches need it set.
     */
    public final void parse(final GetEventV14Data getEventV14Data) {
        final EnumWebApiEvent continuousErrorEvent = EnumWebApiEvent.ContinuousError;
        // Insertion order is kept so listeners receive entries in the order the groups are
        // handled. Putting an existing key again keeps its first position but replaces the value.
        // Example: if both a takePicture group and a bulb-shooting group supply PictureUrl, the
        // entry stays where takePicture put it but carries the bulb postview URL.
        final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap = new LinkedHashMap<EnumWebApiEvent, Object>();
        // Set whenever a well-formed API list group is processed, even if the resulting set is
        // unchanged, so an AvailableApiList notice follows every reply that carries the group.
        boolean availableApiListChanged = false;
        final GetEventAvailableApiListParams mAvailableApiList = getEventV14Data.mAvailableApiList;
        // The group is used only if its names array and the attached event both pass
        // Assertions2.isNotNull. Otherwise the stored API set is left as it was and no notice is
        // sent.
        if (mAvailableApiList != null && Assertions2.isNotNull(mAvailableApiList.names) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            // First fill: each name is converted with Enum.valueOf. An unknown name throws
            // IllegalArgumentException, which lands in Assertions2.shouldNeverReachHere. The loop
            // then goes on to the next name, so only the recognised names end up in the set.
            if (this.mEvent.mAvailableApiList.isEmpty()) {
                this.mEvent.mAvailableApiList.clear();
                for (int i = 0; i < mAvailableApiList.names.length; ++i) {
                    final String s = mAvailableApiList.names[i];
                    try {
                        ClassNameUtil.trimTag("EVENT");
                        this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(s));
                    }
                    catch (IllegalArgumentException ex) {
                        Assertions2.shouldNeverReachHere();
                    }
                }
            }
            else {
                final String[] names = mAvailableApiList.names;
                // Later replies are converted to a set as a whole by WebApiEvent.getEnumSet, then
                // compared with the stored set in both directions: added names in the first loop,
                // removed names in the second. The comparison only feeds trimTag calls; the state
                // change is the replacement that follows.
                final EnumSet<EnumWebApi> enumSet = WebApiEvent.getEnumSet(names);
                for (final EnumWebApi enumWebApi : enumSet) {
                    if (!this.mEvent.mAvailableApiList.contains(enumWebApi)) {
                        enumWebApi.toString();
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                for (final EnumWebApi enumWebApi2 : this.mEvent.mAvailableApiList) {
                    if (!enumSet.contains(enumWebApi2)) {
                        enumWebApi2.toString();
                        ClassNameUtil.trimTag("EVENT");
                    }
                }
                // The stored set is replaced, not merged, so any API the camera stops listing
                // disappears. Example: stored {a, b}, reply {b, c} gives {b, c}.
                this.mEvent.mAvailableApiList = enumSet;
            }
            availableApiListChanged = true;
        }
        boolean cameraStatusChanged = false;
        final GetEventCameraStatusParams mCameraStatus = getEventV14Data.mCameraStatus;
        // A status change needs a non-null, non-empty string that parses to a value different from
        // the current one. An identical status sets no flag and sends no notice, while an empty
        // string is checked through Assertions2.isFalseThrow. The string is parsed twice, once for
        // the comparison and once for storing.
        if (mCameraStatus != null && Assertions2.isNotNull(mCameraStatus.cameraStatus) && Assertions2.isFalseThrow(mCameraStatus.cameraStatus.equals("")) && this.mEvent.mCameraStatus != EnumCameraStatus.parse(mCameraStatus.cameraStatus)) {
            ClassNameUtil.trimTag("EVENT");
            // The old status is saved before it is overwritten so the deferred CameraStatus notice
            // can carry both the new and the previous status.
            this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
            this.mEvent.mCameraStatus = EnumCameraStatus.parse(mCameraStatus.cameraStatus);
            cameraStatusChanged = true;
        }
        final GetEventZoomInformationParams mZoomInformation = getEventV14Data.mZoomInformation;
        boolean zoomInformationChanged;
        // Any zoom group present overwrites the stored position and marks a change, even if the
        // position equals the stored one, so ZoomInformation is sent for every reply that contains
        // the group.
        if (mZoomInformation == null) {
            zoomInformationChanged = false;
        }
        else {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mZoomPosition = mZoomInformation.zoomPosition;
            zoomInformationChanged = true;
        }
        final GetEventLiveviewStatusParams mLiveviewStatus = getEventV14Data.mLiveviewStatus;
        // Liveview status is stored on the event and batched each time the group carries a
        // non-null value, with no comparison against the previous value.
        if (mLiveviewStatus != null && Assertions2.isNotNull(mLiveviewStatus.liveviewStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mLiveviewStatus = mLiveviewStatus.liveviewStatus;
            linkedHashMap.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }
        final GetEventLiveviewOrientationParams mLiveviewOrientation = getEventV14Data.mLiveviewOrientation;
        // Orientation arrives as text and must be non-null and non-empty. It is parsed as a
        // decimal integer, and on NumberFormatException nothing is stored or batched, so the
        // previous orientation stays. Example: "90" is stored and batched as 90, while "abc" is
        // dropped.
        if (mLiveviewOrientation != null && Assertions2.isNotNull(mLiveviewOrientation.liveviewOrientation) && Assertions2.isFalse(mLiveviewOrientation.liveviewOrientation.equals(""))) {
            ClassNameUtil.trimTag("EVENT");
            try {
                final int orientation = Integer.parseInt(mLiveviewOrientation.liveviewOrientation);
                this.mEvent.mLiveviewOrientation.set(orientation);
                linkedHashMap.put(EnumWebApiEvent.LiveviewOrientation, orientation);
            }
            catch (NumberFormatException ex2) {
                ClassNameUtil.trimTag(ClassNameUtil.getClassName());
            }
        }
        final GetEventTakePictureParams[] mTakePicture = getEventV14Data.mTakePicture;
        takePictureBlock:
        if (Assertions2.isNotNull(mTakePicture) && mTakePicture.length != 0 && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            // every picture must carry a non-empty list of non-null URLs, otherwise the event is ignored
            for (int j = 0; j < mTakePicture.length; ++j) {
                final String[] takePictureUrl = mTakePicture[j].takePictureUrl;
                if (!Assertions2.isNotNull(takePictureUrl) || takePictureUrl.length == 0) {
                    break takePictureBlock;
                }
                for (int k = 0; k < takePictureUrl.length; ++k) {
                    if (!Assertions2.isNotNull(takePictureUrl[k])) {
                        break takePictureBlock;
                    }
                    final String url = takePictureUrl[k];
                    ClassNameUtil.trimTag("EVENT");
                }
            }
            // URLs are reported only on long-poll replies, and only the last URL of the last
            // entry. Example: entries [[u1, u2], [u3]] batch PictureUrl as u3. Validation has
            // already ensured the last entry has at least one URL, so the length check passes for
            // validated data.
            if (this.mEvent.mLongPolling) {
                final String[] lastUrls = mTakePicture[mTakePicture.length - 1].takePictureUrl;
                if (Assertions2.isTrueThrow(lastUrls.length > 0)) {
                    linkedHashMap.put(EnumWebApiEvent.PictureUrl, lastUrls[lastUrls.length - 1]);
                }
            }
        }
        // A null array leaves the continuous error untouched. An empty array clears the stored
        // error and batches ContinuousError with a null value, which is how the seeded data from
        // start resets it.
        final GetEventContinuousErrorParams[] mContinuousError = getEventV14Data.mContinuousError;
        continuousErrorBlock:
        if (Assertions2.isNotNull(mContinuousError)) {
            if (mContinuousError.length == 0) {
                this.mEvent.mContinuousError = null;
                linkedHashMap.put(continuousErrorEvent, null);
                break continuousErrorBlock;
            }
            // The first entry flagged isContinued supplies the error, and later entries are only
            // validated. If no entry is flagged, null is stored and batched. Example: [(E1,
            // false), (E2, true), (E3, true)] stores E2. An entry with a null error string aborts
            // the block and keeps the earlier value.
            EnumTriggeredContinuousError continuousError = null;
            for (int l = 0; l < mContinuousError.length; ++l) {
                final GetEventContinuousErrorParams getEventContinuousErrorParams = mContinuousError[l];
                if (!Assertions2.isNotNull(getEventContinuousErrorParams.continuousError)) {
                    break continuousErrorBlock;
                }
                if (continuousError == null && getEventContinuousErrorParams.isContinued) {
                    ClassNameUtil.trimTag("EVENT");
                    continuousError = EnumTriggeredContinuousError.parse(getEventContinuousErrorParams.continuousError);
                }
            }
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mContinuousError = continuousError;
            linkedHashMap.put(continuousErrorEvent, continuousError);
        }
        final GetEventTriggeredErrorParams mTriggeredError = getEventV14Data.mTriggeredError;
        triggeredErrorBlock:
        if (mTriggeredError != null && Assertions2.isNotNull(mTriggeredError.triggeredError)) {
            // Every error string must be non-null, or the labelled block is left without batching
            // anything. Triggered errors are not stored on the event.
            for (int index = 0; index < mTriggeredError.triggeredError.length; ++index) {
                if (!Assertions2.isNotNull(mTriggeredError.triggeredError[index])) {
                    break triggeredErrorBlock;
                }
                final String error = mTriggeredError.triggeredError[index];
                ClassNameUtil.trimTag("EVENT");
            }
            ClassNameUtil.trimTag("EVENT");
            // Batched only on long-poll replies, and only the first string, parsed into an
            // EnumTriggeredContinuousError. An empty array fails the length check and batches
            // nothing.
            if (this.mEvent.mLongPolling) {
                final String[] triggeredError = mTriggeredError.triggeredError;
                if (Assertions2.isTrueThrow(triggeredError.length > 0)) {
                    linkedHashMap.put(EnumWebApiEvent.TriggeredError, EnumTriggeredContinuousError.parse(triggeredError[0]));
                }
            }
        }
        final GetEventSceneRecognitionParams mSceneRecognition = getEventV14Data.mSceneRecognition;
        // All three recognition strings must be non-null to enter the block and non-empty to be
        // used. If any is empty, the stored SceneRecognition keeps its old value and nothing is
        // batched.
        if (mSceneRecognition != null && Assertions2.isNotNull(mSceneRecognition.motionRecognition) && Assertions2.isNotNull(mSceneRecognition.sceneRecognition) && Assertions2.isNotNull(mSceneRecognition.steadyRecognition)) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (!mSceneRecognition.motionRecognition.equals("") && !mSceneRecognition.sceneRecognition.equals("") && !mSceneRecognition.steadyRecognition.equals("")) {
                this.mEvent.mSceneRecognition = new SceneRecognition(mSceneRecognition.motionRecognition, mSceneRecognition.sceneRecognition, mSceneRecognition.steadyRecognition);
                linkedHashMap.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
            }
        }
        final GetEventFormatStatusParams mFormatStatus = getEventV14Data.mFormatStatus;
        // Format status is parsed and batched for a non-empty result but not stored on the event,
        // so only listeners of this batch see it.
        if (mFormatStatus != null && Assertions2.isNotNull(mFormatStatus.formatResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!mFormatStatus.formatResult.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(mFormatStatus.formatResult));
            }
        }
        final GetEventStorageInformationParams[] mStorageInformation = getEventV14Data.mStorageInformation;
        storageInformationBlock:
        if (Assertions2.isNotNull(mStorageInformation) && mStorageInformation.length != 0) {
            for (final GetEventStorageInformationParams getEventStorageInformationParams : mStorageInformation) {
                if (!Assertions2.isNotNull(getEventStorageInformationParams.storageDescription) || !Assertions2.isNotNull(getEventStorageInformationParams.storageID)) {
                    break storageInformationBlock;
                }
            }
            if (Assertions2.isNotNull(this.mEvent)) {
                ClassNameUtil.trimTag("EVENT");
                // Both maps are rebuilt from scratch on each valid reply. A storage missing from
                // the reply is therefore dropped from both the full map and the recordable map.
                this.mEvent.mStorageInformations.clear();
                this.mEvent.mRecordableStorageInformations.clear();
                // -1 means that no recordable storage reported a value
                int imageNumber = -1;
                int recordableTime = -1;
                // Totals add up only recordTarget entries with non-negative values. Example: A
                // (target, 100 images, 30 time), B (target, -1 images, 20 time), C (not target,
                // 500, 60) give imageNumber 100, recordableTime 50 and two recordable storages. B
                // still counts as recordable although its image count is skipped.
                for (int index = 0; index < mStorageInformation.length; ++index) {
                    final GetEventStorageInformationParams getEventStorageInformationParams = mStorageInformation[index];
                    final Boolean recordTarget = getEventStorageInformationParams.recordTarget;
                    ClassNameUtil.trimTag("EVENT");
                    // An ID already in the map is skipped through Assertions2.isTrueThrow, so only
                    // the first entry per ID counts. The "No Media" ID is never put into the map,
                    // so repeats of it are not caught here.
                    if (Assertions2.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(getEventStorageInformationParams.storageID))) {
                        // The "No Media" placeholder batches NoMedium with a null value and sets
                        // mNoMedia. Any later real storage clears the flag again, so the flag
                        // follows the last entry handled. Example: ["No Media", "card"] ends with
                        // mNoMedia false, yet NoMedium stays in the batch.
                        if (getEventStorageInformationParams.storageID.equals("No Media")) {
                            linkedHashMap.put(EnumWebApiEvent.NoMedium, null);
                            this.mEvent.mNoMedia = true;
                        }
                        else {
                            this.mEvent.mNoMedia = false;
                            this.mEvent.mStorageInformations.put(getEventStorageInformationParams.storageID, new StorageInformation(getEventStorageInformationParams.numberOfRecordableImages, getEventStorageInformationParams.recordableTime, getEventStorageInformationParams.storageDescription, getEventStorageInformationParams.recordTarget));
                            // recordTarget is unboxed here, and for target entries so are both
                            // counts, so a real storage entry has to carry non-null values for
                            // them. A null throws NullPointerException partway through the
                            // rebuild.
                            if (getEventStorageInformationParams.recordTarget) {
                                if (getEventStorageInformationParams.numberOfRecordableImages.intValue() >= 0) {
                                    if (imageNumber == -1) {
                                        imageNumber = 0;
                                    }
                                    imageNumber += getEventStorageInformationParams.numberOfRecordableImages.intValue();
                                }
                                if (getEventStorageInformationParams.recordableTime.intValue() >= 0) {
                                    final int previousTime = recordableTime == -1 ? 0 : recordableTime;
                                    recordableTime = getEventStorageInformationParams.recordableTime.intValue() + previousTime;
                                }
                                this.mEvent.mRecordableStorageInformations.put(getEventStorageInformationParams.storageID, new StorageInformation(getEventStorageInformationParams.numberOfRecordableImages, getEventStorageInformationParams.recordableTime, getEventStorageInformationParams.storageDescription, getEventStorageInformationParams.recordTarget));
                            }
                        }
                    }
                }
                // All three totals are batched even when no storage is a record target. In that
                // case ImageNumber and RecordableTime are -1 and RecordableStorageNumber is 0.
                linkedHashMap.put(EnumWebApiEvent.ImageNumber, imageNumber);
                linkedHashMap.put(EnumWebApiEvent.RecordableTime, recordableTime);
                linkedHashMap.put(EnumWebApiEvent.RecordableStorageNumber, this.mEvent.mRecordableStorageInformations.size());
            }
        }
        final GetEventBeepModeParams mBeepMode = getEventV14Data.mBeepMode;
        // Same pattern as most setting groups: the current value and the candidate array must both
        // be non-null, and an empty current value batches nothing. The value is only batched,
        // never stored on the event, so listeners keep their own copy.
        if (mBeepMode != null && Assertions2.isNotNull(mBeepMode.currentBeepMode) && Assertions2.isNotNull(mBeepMode.beepModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mBeepMode.currentBeepMode, mBeepMode.beepModeCandidates);
            if (!mBeepMode.currentBeepMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.BeepMode, new BeepMode(mBeepMode.currentBeepMode, mBeepMode.beepModeCandidates));
            }
        }
        final GetEventCameraFunctionParams mCameraFunction = getEventV14Data.mCameraFunction;
        if (mCameraFunction != null && Assertions2.isNotNull(mCameraFunction.currentCameraFunction) && Assertions2.isNotNull(mCameraFunction.cameraFunctionCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mCameraFunction.currentCameraFunction, mCameraFunction.cameraFunctionCandidates);
            if (!mCameraFunction.currentCameraFunction.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.CameraFunction, new CameraFunction(mCameraFunction.currentCameraFunction, mCameraFunction.cameraFunctionCandidates));
            }
        }
        final GetEventMovieQualityParams mMovieQuality = getEventV14Data.mMovieQuality;
        if (mMovieQuality != null && Assertions2.isNotNull(mMovieQuality.currentMovieQuality) && Assertions2.isNotNull(mMovieQuality.movieQualityCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mMovieQuality.currentMovieQuality, mMovieQuality.movieQualityCandidates);
            if (!mMovieQuality.currentMovieQuality.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.MovieQuality, new MovieQuality(mMovieQuality.currentMovieQuality, mMovieQuality.movieQualityCandidates));
            }
        }
        final GetEventStillSizeParams mStillSize = getEventV14Data.mStillSize;
        // Still size also needs an event attached, and both aspect and size non-empty. Unlike most
        // groups it has no candidate array; only the current pair is batched.
        if (mStillSize != null && Assertions2.isNotNull(mStillSize.currentAspect) && Assertions2.isNotNull(mStillSize.currentSize) && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            if (!mStillSize.currentAspect.equals("") && !mStillSize.currentSize.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.StillSize, new StillSize(mStillSize.currentAspect, mStillSize.currentSize));
                // When the camera asks for an availability check, the StillSize property is told
                // to refresh. Every method of the callback passed in is empty, so this class
                // ignores the outcome.
                if (mStillSize.checkAvailability) {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.StillSize.updateValue(new IPropertyKeyCallback() {
                        @Override
                        public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
                        }

                        @Override
                        public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue, final IPropertyValue[] values) {
                        }

                        @Override
                        public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
                        }

                        @Override
                        public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
                        }
                    });
                }
            }
        }
        final GetEventSteadyModeParams mSteadyMode = getEventV14Data.mSteadyMode;
        if (mSteadyMode != null && Assertions2.isNotNull(mSteadyMode.currentSteadyMode) && Assertions2.isNotNull(mSteadyMode.steadyModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mSteadyMode.currentSteadyMode, mSteadyMode.steadyModeCandidates);
            if (!mSteadyMode.currentSteadyMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.SteadyMode, new SteadyMode(mSteadyMode.currentSteadyMode, mSteadyMode.steadyModeCandidates));
            }
        }
        final GetEventViewAngleParams mViewAngle = getEventV14Data.mViewAngle;
        // View angle is numeric. The current value is unboxed, so it must be non-null, which the
        // condition checks. A current value of -1 batches nothing, leaving listeners with their
        // previous view angle.
        if (mViewAngle != null && Assertions2.isNotNull(mViewAngle.currentViewAngle) && Assertions2.isNotNull(mViewAngle.viewAngleCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            mViewAngle.currentViewAngle.intValue();
            for (final int candidate : mViewAngle.viewAngleCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            if (mViewAngle.currentViewAngle.intValue() != -1) {
                linkedHashMap.put(EnumWebApiEvent.ViewAngle, new ViewAngle(mViewAngle.currentViewAngle.intValue(), mViewAngle.viewAngleCandidates));
            }
        }
        final GetEventExposureModeParams mExposureMode = getEventV14Data.mExposureMode;
        if (mExposureMode != null && Assertions2.isNotNull(mExposureMode.currentExposureMode) && Assertions2.isNotNull(mExposureMode.exposureModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mExposureMode.currentExposureMode, mExposureMode.exposureModeCandidates);
            if (!mExposureMode.currentExposureMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ExposureMode, new ExposureMode(mExposureMode.currentExposureMode, mExposureMode.exposureModeCandidates));
            }
        }
        final GetEventPostviewImageSizeParams mPostviewImageSize = getEventV14Data.mPostviewImageSize;
        if (mPostviewImageSize != null && Assertions2.isNotNull(mPostviewImageSize.currentPostviewImageSize) && Assertions2.isNotNull(mPostviewImageSize.postviewImageSizeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mPostviewImageSize.currentPostviewImageSize, mPostviewImageSize.postviewImageSizeCandidates);
            if (!mPostviewImageSize.currentPostviewImageSize.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.PostviewImageSize, new PostviewImageSize(mPostviewImageSize.currentPostviewImageSize, mPostviewImageSize.postviewImageSizeCandidates));
            }
        }
        final GetEventSelfTimerParams mSelfTimer = getEventV14Data.mSelfTimer;
        final EnumWebApiEvent selfTimer = EnumWebApiEvent.SelfTimer;
        // Only the candidate array is checked. currentSelfTimer is unboxed straight away, so it
        // must be non-null as well. Unlike view angle, -1 batches SelfTimer with a null value
        // rather than skipping it. Example: current 2 batches SelfTimer(2, candidates), while -1
        // batches null.
        if (mSelfTimer != null && Assertions2.isNotNull(mSelfTimer.selfTimerCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            mSelfTimer.currentSelfTimer.intValue();
            for (final int candidate : mSelfTimer.selfTimerCandidates) {
                ClassNameUtil.trimTag("EVENT");
            }
            if (mSelfTimer.currentSelfTimer.intValue() == -1) {
                linkedHashMap.put(selfTimer, null);
            }
            else {
                linkedHashMap.put(selfTimer, new SelfTimer(mSelfTimer.currentSelfTimer.intValue(), mSelfTimer.selfTimerCandidates));
            }
        }
        final GetEventShootModeParams mShootMode = getEventV14Data.mShootMode;
        boolean shootModeChanged;
        // Shoot mode is stored on the event and sent through its own notice after the batch, not
        // through the map. There is no empty-string check, so an empty current mode is stored and
        // announced as it is.
        if (mShootMode != null && Assertions2.isNotNull(mShootMode.currentShootMode) && Assertions2.isNotNull(mShootMode.shootModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mShootMode.currentShootMode, mShootMode.shootModeCandidates);
            this.mEvent.mShootMode = new ShootMode(mShootMode.currentShootMode, mShootMode.shootModeCandidates);
            shootModeChanged = true;
        }
        else {
            shootModeChanged = false;
        }
        final GetEventAELockParams mAeLock = getEventV14Data.mAeLock;
        if (mAeLock != null && Assertions2.isNotNull(mAeLock.currentAELock) && Assertions2.isNotNull(mAeLock.aeLockCandidates)) {
            ClassNameUtil.trimTag("EVENT");
        }
        final GetEventBracketShootModeParams mBracketShootMode = getEventV14Data.mBracketShootMode;
        if (mBracketShootMode != null && Assertions2.isNotNull(mBracketShootMode.currentBracketShootMode) && Assertions2.isNotNull(mBracketShootMode.currentBracketShootModeOption)) {
            ClassNameUtil.trimTag("EVENT");
        }
        final GetEventCreativeStyleParams mCreativeStyle = getEventV14Data.mCreativeStyle;
        if (mCreativeStyle != null && Assertions2.isNotNull(mCreativeStyle.currentCreativeStyle)) {
            ClassNameUtil.trimTag("EVENT");
        }
        final GetEventExposureCompensationParams mExposureCompensation = getEventV14Data.mExposureCompensation;
        final EnumWebApiEvent exposureCompensation = EnumWebApiEvent.ExposureCompensasion;
        // Maximum, minimum and step index are unboxed, so a present group must carry all three. A
        // range of 0 to 0, or a step index of 0, batches a null value. Example: max 9, min -9,
        // step 1 batches the object, while max 0, min 0 batches null.
        if (mExposureCompensation != null) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if ((mExposureCompensation.maxExposureCompensation.intValue() == 0 && mExposureCompensation.minExposureCompensation.intValue() == 0) || mExposureCompensation.stepIndexOfExposureCompensation.intValue() == 0) {
                linkedHashMap.put(exposureCompensation, null);
            }
            else {
                linkedHashMap.put(exposureCompensation, new ExposureCompensation(mExposureCompensation.currentExposureCompensation, mExposureCompensation.maxExposureCompensation, mExposureCompensation.minExposureCompensation, mExposureCompensation.stepIndexOfExposureCompensation));
            }
        }
        final GetEventFlashModeParams mFlashMode = getEventV14Data.mFlashMode;
        if (mFlashMode != null && Assertions2.isNotNull(mFlashMode.currentFlashMode) && Assertions2.isNotNull(mFlashMode.flashModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mFlashMode.currentFlashMode, mFlashMode.flashModeCandidates);
            if (!mFlashMode.currentFlashMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FlashMode, new FlashMode(mFlashMode.currentFlashMode, mFlashMode.flashModeCandidates));
            }
        }
        final GetEventFNumberParams mFNumber = getEventV14Data.mFNumber;
        if (mFNumber != null && Assertions2.isNotNull(mFNumber.currentFNumber) && Assertions2.isNotNull(mFNumber.fNumberCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mFNumber.currentFNumber, mFNumber.fNumberCandidates);
            if (!mFNumber.currentFNumber.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FNumber, new FNumber(mFNumber.currentFNumber, mFNumber.fNumberCandidates));
            }
        }
        final GetEventFocusModeParams mFocusMode = getEventV14Data.mFocusMode;
        if (mFocusMode != null && Assertions2.isNotNull(mFocusMode.currentFocusMode) && Assertions2.isNotNull(mFocusMode.focusModeCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mFocusMode.currentFocusMode, mFocusMode.focusModeCandidates);
            if (!mFocusMode.currentFocusMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FocusMode, new FocusMode(mFocusMode.currentFocusMode, mFocusMode.focusModeCandidates));
            }
        }
        final GetEventIsoSpeedRateParams mIsoSpeedRate = getEventV14Data.mIsoSpeedRate;
        if (mIsoSpeedRate != null && Assertions2.isNotNull(mIsoSpeedRate.currentIsoSpeedRate) && Assertions2.isNotNull(mIsoSpeedRate.isoSpeedRateCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mIsoSpeedRate.currentIsoSpeedRate, mIsoSpeedRate.isoSpeedRateCandidates);
            if (!mIsoSpeedRate.currentIsoSpeedRate.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(mIsoSpeedRate.currentIsoSpeedRate, mIsoSpeedRate.isoSpeedRateCandidates));
            }
        }
        final GetEventPictureEffectParams mPictureEffect = getEventV14Data.mPictureEffect;
        if (mPictureEffect != null && Assertions2.isNotNull(mPictureEffect.currentPictureEffect) && Assertions2.isNotNull(mPictureEffect.currentPictureEffectOption)) {
            ClassNameUtil.trimTag("EVENT");
        }
        final GetEventProgramShiftParams mProgramShift = getEventV14Data.mProgramShift;
        if (mProgramShift != null) {
            ClassNameUtil.trimTag("EVENT");
            // The shift flag is stored and batched every time the group is present, whether or not
            // it changed.
            this.mEvent.mIsProgramShifted = mProgramShift.isShifted;
            linkedHashMap.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }
        final GetEventShutterSpeedParams mShutterSpeed = getEventV14Data.mShutterSpeed;
        if (mShutterSpeed != null && Assertions2.isNotNull(mShutterSpeed.currentShutterSpeed) && Assertions2.isNotNull(mShutterSpeed.shutterSpeedCandidates)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mShutterSpeed.currentShutterSpeed, mShutterSpeed.shutterSpeedCandidates);
            if (!mShutterSpeed.currentShutterSpeed.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(mShutterSpeed.currentShutterSpeed, mShutterSpeed.shutterSpeedCandidates));
            }
        }
        final GetEventWhiteBalanceParams mWhiteBalance = getEventV14Data.mWhiteBalance;
        // Needs a non-null mode and temperature, and the mode must be non-empty. The mode is
        // batched as a parsed EnumWhiteBalanceMode and the pair again as a ColorTemperature, so a
        // present group adds two entries.
        if (mWhiteBalance != null && Assertions2.isNotNull(mWhiteBalance.currentWhiteBalanceMode) && Assertions2.isNotNull(mWhiteBalance.currentColorTemperature)) {
            ClassNameUtil.trimTag("EVENT");
            if (!mWhiteBalance.currentWhiteBalanceMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.WhiteBalanceMode, EnumWhiteBalanceMode.parse(mWhiteBalance.currentWhiteBalanceMode));
                final EnumWebApiEvent colorTemperature = EnumWebApiEvent.ColorTemperature;
                ClassNameUtil.trimTag(ClassNameUtil.getClassName(Thread.currentThread().getStackTrace()[3]));
                final IPropertyValue[] valueCandidate = EnumCameraProperty.ColorTemperature.getValueCandidate();
                if (valueCandidate != null && valueCandidate instanceof ColorTemperature[]) {
                    final ColorTemperature[] temperatures = (ColorTemperature[]) valueCandidate;
                    final int length = temperatures.length;
                    for (int index = 0; index < length && !temperatures[index].mWhiteBalanceMode.mString.equals(mWhiteBalance.currentWhiteBalanceMode); ++index) {
                    }
                }
                // The reported ColorTemperature carries the raw mode string and the current
                // temperature. Its remaining three constructor arguments are fixed at -1 rather
                // than taken from the candidate list.
                linkedHashMap.put(colorTemperature, new ColorTemperature(mWhiteBalance.currentWhiteBalanceMode, mWhiteBalance.currentColorTemperature.intValue(), -1, -1, -1));
                // As with still size, an availability request makes the WhiteBalance property
                // refresh through a callback whose methods are all empty.
                if (mWhiteBalance.checkAvailability) {
                    ClassNameUtil.trimTag("EVENT");
                    EnumCameraProperty.WhiteBalance.updateValue(new IPropertyKeyCallback() {
                        @Override
                        public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
                        }

                        @Override
                        public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue, final IPropertyValue[] values) {
                        }

                        @Override
                        public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
                        }

                        @Override
                        public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
                        }
                    });
                }
            }
        }
        final GetEventCameraFunctionResultParams mCameraFunctionResult = getEventV14Data.mCameraFunctionResult;
        // The result string is parsed and batched when non-empty but not stored on the event.
        if (mCameraFunctionResult != null && Assertions2.isNotNull(mCameraFunctionResult.cameraFunctionResult)) {
            ClassNameUtil.trimTag("EVENT");
            if (!mCameraFunctionResult.cameraFunctionResult.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.CameraFunctionResult, EnumChangeCameraFunctionResult.parse(mCameraFunctionResult.cameraFunctionResult));
            }
        }
        final GetEventTouchAFPositionParams mTouchAFPosition = getEventV14Data.mTouchAFPosition;
        // Accepted when no touch position is set, or when one is set and coordinates are present.
        // The coordinates are read but not stored. The result keeps only the set flag, with a
        // fixed second argument of 1.
        if (mTouchAFPosition != null && (!mTouchAFPosition.currentSet || Assertions2.isNotNull(mTouchAFPosition.currentTouchCoordinates))) {
            ClassNameUtil.trimTag("EVENT");
            ClassNameUtil.trimTag("EVENT");
            if (mTouchAFPosition.currentTouchCoordinates != null) {
                for (int index = 0; index < mTouchAFPosition.currentTouchCoordinates.length; ++index) {
                    final double touchCoordinate = mTouchAFPosition.currentTouchCoordinates[index];
                    ClassNameUtil.trimTag("EVENT");
                }
            }
            this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(mTouchAFPosition.currentSet, 1);
            linkedHashMap.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }
        final GetEventFocusStatusParams mFocusStatus = getEventV14Data.mFocusStatus;
        // Focus status is parsed from any non-null string, with no empty-string check, then stored
        // on the event and batched.
        if (mFocusStatus != null && Assertions2.isNotNull(mFocusStatus.focusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mFocusStatus = EnumFocusStatus.parse(mFocusStatus.focusStatus);
            linkedHashMap.put(EnumWebApiEvent.FocusStatus, this.mEvent.mFocusStatus);
        }
        final GetEventZoomSettingParams mZoomSetting = getEventV14Data.mZoomSetting;
        if (mZoomSetting != null && Assertions2.isNotNull(mZoomSetting.zoom) && Assertions2.isNotNull(mZoomSetting.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mZoomSetting.zoom, mZoomSetting.candidate);
            if (!mZoomSetting.zoom.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ZoomSetting, new ZoomSetting(mZoomSetting.zoom, mZoomSetting.candidate));
            }
        }
        final GetEventStillQualityParams mStillQuality = getEventV14Data.mStillQuality;
        if (mStillQuality != null && Assertions2.isNotNull(mStillQuality.stillQuality) && Assertions2.isNotNull(mStillQuality.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mStillQuality.stillQuality, mStillQuality.candidate);
            if (!mStillQuality.stillQuality.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.StillQuality, new StillQuality(mStillQuality.stillQuality, mStillQuality.candidate));
            }
        }
        final GetEventContShootingModeParams mContShootingMode = getEventV14Data.mContShootingMode;
        // For continuous-shooting mode and speed, only the current value is checked; a null
        // candidate array is passed on unchanged to the batched object.
        if (mContShootingMode != null && Assertions2.isNotNull(mContShootingMode.contShootingMode)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mContShootingMode.contShootingMode, mContShootingMode.candidate);
            if (!mContShootingMode.contShootingMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ContShootingMode, new ContShootingMode(mContShootingMode.contShootingMode, mContShootingMode.candidate));
            }
        }
        final GetEventContShootingSpeedParams mContShootingSpeed = getEventV14Data.mContShootingSpeed;
        if (mContShootingSpeed != null && Assertions2.isNotNull(mContShootingSpeed.contShootingSpeed)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mContShootingSpeed.contShootingSpeed, mContShootingSpeed.candidate);
            if (!mContShootingSpeed.contShootingSpeed.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ContShootingSpeed, new ContShootingSpeed(mContShootingSpeed.contShootingSpeed, mContShootingSpeed.candidate));
            }
        }
        final GetEventContShootingParams mContShooting = getEventV14Data.mContShooting;
        contShootingBlock:
        if (mContShooting != null && Assertions2.isNotNull(mContShooting.contShootingUrl)) {
            final ContShootingImage[] images = new ContShootingImage[mContShooting.contShootingUrl.length];
            for (int index = 0; index < mContShooting.contShootingUrl.length; ++index) {
                final ContShootingUrlParams contShootingUrlParams = mContShooting.contShootingUrl[index];
                if (!Assertions2.isNotNull(contShootingUrlParams)) {
                    break contShootingBlock;
                }
                final String thumbnailUrl = contShootingUrlParams.thumbnailUrl;
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                images[index] = new ContShootingImage(contShootingUrlParams.thumbnailUrl, contShootingUrlParams.postviewUrl);
            }
            ClassNameUtil.trimTag("EVENT");
            if (this.mEvent.mLongPolling) {
                linkedHashMap.put(EnumWebApiEvent.ContShootingUrl, images);
            }
        }
        final GetEventFlipSettingParams mFlipSetting = getEventV14Data.mFlipSetting;
        if (mFlipSetting != null && Assertions2.isNotNull(mFlipSetting.flip)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mFlipSetting.flip, mFlipSetting.candidate);
            if (!mFlipSetting.flip.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FlipSetting, new FlipSetting(mFlipSetting.flip, mFlipSetting.candidate));
            }
        }
        final GetEventSceneSelectionParams mSceneSelection = getEventV14Data.mSceneSelection;
        if (mSceneSelection != null && Assertions2.isNotNull(mSceneSelection.scene)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(mSceneSelection.scene, mSceneSelection.candidate);
            if (!mSceneSelection.scene.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.SceneSelection, new SceneSelection(mSceneSelection.scene, mSceneSelection.candidate));
            }
        }
        // The remaining groups go to helpers in a fixed order, which sets where their entries sit
        // in the batch. Helpers given the map add entries; the time-code and user-bit helpers take
        // no map and add nothing to the batch.
        this.parseIntervalTime(getEventV14Data.mIntervalTime, linkedHashMap);
        this.parseColorSetting(getEventV14Data.mColorSetting, linkedHashMap);
        this.parseMovieFileFormat(getEventV14Data.mMovieFileFormat, linkedHashMap);
        parseTimeCodePreset(getEventV14Data.mTimeCodePreset);
        parseUserBitPreset(getEventV14Data.mUserBitPreset);
        parseTimeCodeFormat(getEventV14Data.mTimeCodeFormat);
        parseTimeCodeRunMode(getEventV14Data.mTimeCodeRunMode);
        parseTimeCodeMakeMode(getEventV14Data.mTimeCodeMakeMode);
        parseUserBitTimeRec(getEventV14Data.getUserBitTimeRec());
        this.parseInfraredRemoteControl(getEventV14Data.getInfraredRemoteControl(), linkedHashMap);
        this.parseTvColorSystem(getEventV14Data.getTvColorSystem(), linkedHashMap);
        this.parseTrackingFocusStatus(getEventV14Data.getTrackingFocusStatus(), linkedHashMap);
        this.parseTrackingFocus(getEventV14Data.getTrackingFocus(), linkedHashMap);
        this.parseBatteryInfo(getEventV14Data.getBatteryInfo(), linkedHashMap);
        parseRecordingTime(getEventV14Data.getRecordingTime(), linkedHashMap);
        parseNumberOfShots(getEventV14Data.getNumberOfShots(), linkedHashMap);
        this.parseAutoPowerOff(getEventV14Data.getAutoPowerOff(), linkedHashMap);
        this.parseLoopRecTime(getEventV14Data.getLoopRecTime(), linkedHashMap);
        this.parseAudioRecording(getEventV14Data.getAudioRecording(), linkedHashMap);
        this.parseWindNoiseReduction(getEventV14Data.getWindNoiseReduction(), linkedHashMap);
        this.parseSilentShooting(getEventV14Data.getSilentShooting(), linkedHashMap);
        parseBulbCapturingTime(getEventV14Data.getBulbCapturingTime(), linkedHashMap);
        this.parseBulbShooting(getEventV14Data.getBulbShooting(), linkedHashMap);
        // Notification needs an attached event; without one, the state changes made so far remain
        // but nothing is sent.
        if (this.mEvent == null) {
            return;
        }
        // The batch goes out first, followed by the deferred notices in a fixed order: available
        // API list, zoom, camera status, then shoot mode. Listeners handling those notices
        // therefore already have the batched values.
        this.mEvent.notifyWebApiEvent(linkedHashMap);
        if (availableApiListChanged) {
            final WebApiEvent event = this.mEvent;
            final EnumWebApiEvent availableApiList = EnumWebApiEvent.AvailableApiList;
            final EnumSet<EnumWebApi> availableApis = event.mAvailableApiList;
            // EnumSet iterates in enum declaration order, so the array lists APIs in that order,
            // not in the order the camera reported them.
            event.notifyWebApiEvent(availableApiList, availableApis.toArray(new EnumWebApi[availableApis.size()]));
        }
        if (zoomInformationChanged) {
            this.notifyZoomInformation();
        }
        if (cameraStatusChanged) {
            final WebApiEvent event = this.mEvent;
            event.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(event.mCameraStatus, event.mPreviousCameraStatus));
        }
        if (shootModeChanged) {
            final WebApiEvent event = this.mEvent;
            event.notifyWebApiEvent(EnumWebApiEvent.ShootMode, event.mShootMode);
        }
    }

    /**
     * Audio recording has no empty-string check, and the candidate array may be null; both are
     * passed on unchanged.
     */
    public final void parseAudioRecording(final GetEventAudioRecordingParams getEventAudioRecordingParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventAudioRecordingParams != null && Assertions2.isNotNull(getEventAudioRecordingParams.audioRecording)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate);
            map.put(EnumWebApiEvent.AudioRecording, new AudioRecording(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate));
        }
    }

    /**
     * The current value is unboxed, and the for-each loop walks the candidate array. A present
     * group therefore needs both non-null, or a NullPointerException is thrown.
     */
    public final void parseAutoPowerOff(final GetEventAutoPowerOffParams getEventAutoPowerOffParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventAutoPowerOffParams != null && Assertions2.isNotNull(getEventAutoPowerOffParams.autoPowerOff)) {
            ClassNameUtil.trimTag("EVENT");
            getEventAutoPowerOffParams.autoPowerOff.intValue();
            for (final int candidate : getEventAutoPowerOffParams.candidate) {
                ClassNameUtil.trimTag("EVENT");
            }
            map.put(EnumWebApiEvent.AutoPowerOff, new AutoPowerOff(getEventAutoPowerOffParams.autoPowerOff.intValue(), getEventAutoPowerOffParams.candidate));
        }
    }

    /**
     * Needs a non-empty array and an attached event. Each entry must be non-null and becomes one
     * BatteryInfo in the same position. The event's array is replaced as a whole, so batteries
     * missing from the reply disappear.
     */
    public final void parseBatteryInfo(final GetEventBatteryInfoParams getEventBatteryInfoParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventBatteryInfoParams != null && Assertions2.isNotNull(getEventBatteryInfoParams.batteryInfo) && getEventBatteryInfoParams.batteryInfo.length != 0 && Assertions2.isNotNull(this.mEvent)) {
            ClassNameUtil.trimTag("EVENT");
            final BatteryInfo[] infos = new BatteryInfo[getEventBatteryInfoParams.batteryInfo.length];
            for (int i = 0; i < getEventBatteryInfoParams.batteryInfo.length; ++i) {
                final BatteryInfoParams batteryInfoParams = getEventBatteryInfoParams.batteryInfo[i];
                final String batteryID = batteryInfoParams.batteryID;
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                ClassNameUtil.trimTag("EVENT");
                infos[i] = new BatteryInfo(batteryInfoParams.batteryID, batteryInfoParams.status, batteryInfoParams.additionalStatus, batteryInfoParams.levelNumer, batteryInfoParams.levelDenom);
            }
            // The reference assignment holds this instance's monitor. The batched map then gets
            // the same array instance that was stored on the event.
            synchronized (this) {
                this.mEvent.mBatteryInfos = infos;
            }
            map.put(EnumWebApiEvent.BatteryInfo, infos);
        }
    }

    /**
     * The raw capturing time is batched unchanged and not stored on the event.
     */
    public static void parseBulbCapturingTime(final GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventBulbCapturingTimeParams != null && Assertions2.isNotNull(getEventBulbCapturingTimeParams.bulbCapturingTime)) {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.BulbCapturingTime, getEventBulbCapturingTimeParams.bulbCapturingTime);
        }
    }

    /**
     * Bulb-shooting URLs follow the takePicture rules: any null entry drops the group, and only
     * long-poll replies report anything. The postview URL of the last entry goes under the
     * PictureUrl key, replacing any value from the takePicture block in this same batch.
     */
    public final void parseBulbShooting(final GetEventBulbShootingParams getEventBulbShootingParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventBulbShootingParams == null || !Assertions2.isNotNull(getEventBulbShootingParams.bulbShootingUrl) || getEventBulbShootingParams.bulbShootingUrl.length == 0) {
            return;
        }
        ClassNameUtil.trimTag("EVENT");
        for (int i = 0; i < getEventBulbShootingParams.bulbShootingUrl.length; ++i) {
            if (!Assertions2.isNotNull(getEventBulbShootingParams.bulbShootingUrl[i])) {
                return;
            }
            getEventBulbShootingParams.bulbShootingUrl[i].toString();
            ClassNameUtil.trimTag("EVENT");
        }
        if (!this.mEvent.mLongPolling) {
            return;
        }
        map.put(EnumWebApiEvent.PictureUrl, getEventBulbShootingParams.bulbShootingUrl[getEventBulbShootingParams.bulbShootingUrl.length - 1].postviewUrl);
    }

    /**
     * Setting helpers of this shape need a non-null current value, skip an empty one, and pass the
     * candidate array through without checking it.
     */
    public final void parseColorSetting(final GetEventColorSettingParams getEventColorSettingParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventColorSettingParams != null && Assertions2.isNotNull(getEventColorSettingParams.colorSetting)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate);
            if (getEventColorSettingParams.colorSetting.equals("")) {
                return;
            }
            map.put(EnumWebApiEvent.ColorSetting, new ColorSetting(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate));
        }
    }

    public final void parseInfraredRemoteControl(final GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventInfraredRemoteControlParams != null && Assertions2.isNotNull(getEventInfraredRemoteControlParams.infraredRemoteControl)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate);
            if (getEventInfraredRemoteControlParams.infraredRemoteControl.equals("")) {
                return;
            }
            map.put(EnumWebApiEvent.InfraredRemoteControl, new InfraredRemoteControl(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate));
        }
    }

    public final void parseIntervalTime(final GetEventIntervalTimeParams getEventIntervalTimeParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventIntervalTimeParams != null && Assertions2.isNotNull(getEventIntervalTimeParams.intervalTimeSec)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(getEventIntervalTimeParams.intervalTimeSec, getEventIntervalTimeParams.candidate);
            if (getEventIntervalTimeParams.intervalTimeSec.equals("")) {
                return;
            }
            map.put(EnumWebApiEvent.IntervalTime, new IntervalTime(getEventIntervalTimeParams.intervalTimeSec, getEventIntervalTimeParams.candidate));
        }
    }

    /**
     * Loop recording time has no empty-string check, so even an empty value is batched with its
     * candidates.
     */
    public final void parseLoopRecTime(final GetEventLoopRecTimeParams getEventLoopRecTimeParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventLoopRecTimeParams != null && Assertions2.isNotNull(getEventLoopRecTimeParams.loopRecTime)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate);
            map.put(EnumWebApiEvent.LoopRecTime, new LoopRecTime(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate));
        }
    }

    public final void parseMovieFileFormat(final GetEventMovieFileFormatParams getEventMovieFileFormatParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventMovieFileFormatParams != null && Assertions2.isNotNull(getEventMovieFileFormatParams.movieFileFormat)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate);
            if (getEventMovieFileFormatParams.movieFileFormat.equals("")) {
                return;
            }
            map.put(EnumWebApiEvent.MovieFileFormat, new MovieFileFormat(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate));
        }
    }

    /**
     * The shot count is batched as received and not kept on the event.
     */
    public static void parseNumberOfShots(final GetEventNumberOfShotsParams getEventNumberOfShotsParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventNumberOfShotsParams != null && Assertions2.isNotNull(getEventNumberOfShotsParams.numberOfShots)) {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.NumberOfShots, getEventNumberOfShotsParams.numberOfShots);
        }
    }

    public static void parseRecordingTime(final GetEventRecordingTimeParams getEventRecordingTimeParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventRecordingTimeParams != null && Assertions2.isNotNull(getEventRecordingTimeParams.recordingTime)) {
            ClassNameUtil.trimTag("EVENT");
            map.put(EnumWebApiEvent.RecordingTime, getEventRecordingTimeParams.recordingTime);
        }
    }

    /**
     * Silent shooting also requires a non-null candidate array, unlike the other helpers of this
     * shape.
     */
    public final void parseSilentShooting(final GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventSilentShootingSettingParams != null && Assertions2.isNotNull(getEventSilentShootingSettingParams.silentShooting) && Assertions2.isNotNull(getEventSilentShootingSettingParams.candidate)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate);
            if (getEventSilentShootingSettingParams.silentShooting.equals("")) {
                return;
            }
            map.put(EnumWebApiEvent.SilentShooting, new SilentShooting(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate));
        }
    }

    public static void parseTimeCodeFormat(final GetEventTimeCodeFormatParams getEventTimeCodeFormatParams) {
        if (getEventTimeCodeFormatParams != null && Assertions2.isNotNull(getEventTimeCodeFormatParams.timeCodeFormat) && Assertions2.isNotNull(getEventTimeCodeFormatParams.timeCodeFormat)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeMakeMode(final GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams) {
        if (getEventTimeCodeMakeModeParams != null && Assertions2.isNotNull(getEventTimeCodeMakeModeParams.timeCodeMakeMode) && Assertions2.isNotNull(getEventTimeCodeMakeModeParams.timeCodeMakeMode)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodePreset(final GetEventTimeCodePresetParams getEventTimeCodePresetParams) {
        if (getEventTimeCodePresetParams != null && Assertions2.isNotNull(getEventTimeCodePresetParams.timeCodePreset) && Assertions2.isNotNull(getEventTimeCodePresetParams.timeCodePreset)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeRunMode(final GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams) {
        if (getEventTimeCodeRunModeParams != null && Assertions2.isNotNull(getEventTimeCodeRunModeParams.timeCodeRunMode) && Assertions2.isNotNull(getEventTimeCodeRunModeParams.timeCodeRunMode)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public final void parseTrackingFocus(final GetEventTrackingFocusParams getEventTrackingFocusParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventTrackingFocusParams != null && Assertions2.isNotNull(getEventTrackingFocusParams.trackingFocus)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate);
            if (getEventTrackingFocusParams.trackingFocus.equals("")) {
                return;
            }
            map.put(EnumWebApiEvent.TrackingFocus, new TrackingFocusSetting(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate));
        }
    }

    /**
     * Tracking focus status is parsed from any non-null string, stored on the event and batched.
     * It is one of the few helper results kept as event state.
     */
    public final void parseTrackingFocusStatus(final GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventTrackingFocusStatusParams != null && Assertions2.isNotNull(getEventTrackingFocusStatusParams.trackingFocusStatus)) {
            ClassNameUtil.trimTag("EVENT");
            this.mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(getEventTrackingFocusStatusParams.trackingFocusStatus);
            map.put(EnumWebApiEvent.TrackingFocusStatus, this.mEvent.mTrackingFocusStatus);
        }
    }

    public final void parseTvColorSystem(final GetEventTvColorSystemParams getEventTvColorSystemParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventTvColorSystemParams != null && Assertions2.isNotNull(getEventTvColorSystemParams.tvColorSystem)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate);
            if (getEventTvColorSystemParams.tvColorSystem.equals("")) {
                return;
            }
            map.put(EnumWebApiEvent.TvColorSystem, new TvColorSystem(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate));
        }
    }

    public static void parseUserBitPreset(final GetEventUserBitPresetParams getEventUserBitPresetParams) {
        if (getEventUserBitPresetParams != null && Assertions2.isNotNull(getEventUserBitPresetParams.userBitPreset) && Assertions2.isNotNull(getEventUserBitPresetParams.userBitPreset)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    public static void parseUserBitTimeRec(final GetEventUserBitTimeRecParams getEventUserBitTimeRecParams) {
        if (getEventUserBitTimeRecParams != null && Assertions2.isNotNull(getEventUserBitTimeRecParams.userBitTimeRec) && Assertions2.isNotNull(getEventUserBitTimeRecParams.userBitTimeRec)) {
            ClassNameUtil.trimTag("EVENT");
        }
    }

    /**
     * Wind noise reduction has no empty-string check; the value and candidates are batched as
     * received.
     */
    public final void parseWindNoiseReduction(final GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (getEventWindNoiseReductionParams != null && Assertions2.isNotNull(getEventWindNoiseReductionParams.windNoiseReduction)) {
            ClassNameUtil.trimTag("EVENT");
            this.AdbLogDebug(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate);
            map.put(EnumWebApiEvent.WindowNoiseReduction, new WindNoiseReduction(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate));
        }
    }

    @Override
    public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode) {
        Assertions2.notImplemented();
    }

    @Override
    public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue) {
        Assertions2.notImplemented();
    }

    /**
     * Attaches the event and starts the session. With a cached getEvent block in the device
     * description, it seeds the available APIs, camera status, shoot mode and a live liveview
     * status through parse. Then it either runs StartRecMode or reports setup at once. Without the
     * cache, setup is reported once the first reply or error arrives.
     */
    @Override
    public final void start(final WebApiEvent mEvent, final DeviceDescription deviceDescription) {
        // Proceeds only while no event is attached, as checked by Assertions2.isNullThrow. A second call
        // with an event already set returns at once.
        if (!Assertions2.isNullThrow(this.mEvent)) {
            return;
        }
        this.mEvent = mEvent;
        final com.draratro.playmemories.mobile.webapi.cache.GetEvent mGetEvent = deviceDescription.mDidXml.mGetEvent;
        if (mGetEvent != null) {
            final GetEventAvailableApiListParams getEventAvailableApiListParams = new GetEventAvailableApiListParams();
            getEventAvailableApiListParams.names = mGetEvent.mAvailableApiList;
            final GetEventCameraStatusParams getEventCameraStatusParams = new GetEventCameraStatusParams();
            getEventCameraStatusParams.cameraStatus = mGetEvent.mCameraStatus;
            final GetEventShootModeParams getEventShootModeParams = new GetEventShootModeParams();
            // The assignment expression sets the current mode and uses the same string as the only
            // candidate. Example: a cached mode "x" yields current "x" and candidates ["x"].
            getEventShootModeParams.shootModeCandidates = new String[] { getEventShootModeParams.currentShootMode = mGetEvent.mShootMode };
            final GetEventLiveviewStatusParams getEventLiveviewStatusParams = new GetEventLiveviewStatusParams();
            getEventLiveviewStatusParams.liveviewStatus = Boolean.TRUE;
            // Arguments follow returnCb's parameter order. The empty takePicture and storage
            // arrays make parse skip those groups, but the empty continuous-error array clears any
            // stored error and batches a null ContinuousError.
            this.parse(new GetEventV14Data(getEventAvailableApiListParams, getEventCameraStatusParams, null, getEventLiveviewStatusParams, null, new GetEventTakePictureParams[0],
                    new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0],
                    null, null, null, null, null, null, null, null, null, null, getEventShootModeParams, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null));
            // The seeded API list decides this. When StartRecMode runs, operationExecuted or
            // executionFailed completes setup. Since invoke has not run yet, operationExecuted's
            // first request is a plain one.
            if (this.mEvent.isAvailable(EnumWebApi.startRecMode)) {
                this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
                return;
            }
            // No StartRecMode is needed, so setup is reported here without checking mStarted, and
            // the first request is a plain one rather than a long poll.
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
            this.invoke(false);
            return;
        }
        else {
            // Without cached data nothing is seeded, and setup is reported by returnCb after the
            // first reply, or through the error path in handleStatus.
            this.invoke(false);
        }
    }

    @Override
    public final void stop() {
    }

    /**
     * Receives every getEvent outcome. Status codes either restart the poll or end it with an
     * error; replies are parsed and followed by the next request.
     */
    public class ConcreteGetEventCallback implements GetEventCallback
    {
        /**
         * Converts the status code with EnumErrorCode.valueOf and stores it on the event. A
         * timeout sends another request. With mRestart set, the flag is cleared and a plain
         * request goes out; otherwise a long poll does. Any other code ends polling and reports
         * the error.
         */
        @Override
        public final void handleStatus(final int statusCode, final String message) {
            if (GetEventV14.this.mEvent == null) {
                return;
            }
            GetEventV14.this.mEvent.mErrorCode = EnumErrorCode.valueOf(statusCode);
            if (GetEventV14.this.mEvent.mErrorCode == EnumErrorCode.Timeout) {
                ClassNameUtil.trimTag("WEBAPI");
                if (GetEventV14.this.mEvent != null) {
                    if (GetEventV14.this.mEvent.mRestart) {
                        GetEventV14.this.mEvent.mRestart = false;
                        GetEventV14.this.invoke(false);
                        return;
                    }
                    GetEventV14.this.invoke(true);
                }
                return;
            }
            GetEventV14.this.mEvent.mErrorCode.toString();
            // The code is copied into a local so the posted task reports this failure even if a
            // later reply changes mErrorCode before the task runs.
            final EnumErrorCode mErrorCode = GetEventV14.this.mEvent.mErrorCode;
            // The error is reported on the UI thread. The task checks for an attached event again
            // when it runs, and it sets mStarted so the pending setup paths do not also report
            // success or failure.
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (GetEventV14.this.mEvent == null) {
                        return;
                    }
                    GetEventV14.this.mEvent.mStarted = true;
                    GetEventV14.this.mEvent.errorOccurred(mErrorCode);
                }
            });
        }

        /**
         * Packs the reply groups into GetEventV14Data in the same order and parses them, after
         * marking the error code OK. It may then launch StartRecMode once, report setup once, and
         * send the next request.
         */
        @Override
        public final void returnCb(final GetEventAvailableApiListParams getEventAvailableApiListParams, final GetEventCameraStatusParams getEventCameraStatusParams, final GetEventZoomInformationParams getEventZoomInformationParams, final GetEventLiveviewStatusParams getEventLiveviewStatusParams, final GetEventLiveviewOrientationParams getEventLiveviewOrientationParams, final GetEventTakePictureParams[] takePictureParams, final GetEventContinuousErrorParams[] continuousErrorParams, final GetEventTriggeredErrorParams getEventTriggeredErrorParams, final GetEventSceneRecognitionParams getEventSceneRecognitionParams, final GetEventFormatStatusParams getEventFormatStatusParams, final GetEventStorageInformationParams[] storageInformationParams, final GetEventBeepModeParams getEventBeepModeParams, final GetEventCameraFunctionParams getEventCameraFunctionParams, final GetEventMovieQualityParams getEventMovieQualityParams, final GetEventStillSizeParams getEventStillSizeParams, final GetEventCameraFunctionResultParams getEventCameraFunctionResultParams, final GetEventSteadyModeParams getEventSteadyModeParams, final GetEventViewAngleParams getEventViewAngleParams, final GetEventExposureModeParams getEventExposureModeParams, final GetEventPostviewImageSizeParams getEventPostviewImageSizeParams, final GetEventSelfTimerParams getEventSelfTimerParams, final GetEventShootModeParams getEventShootModeParams, final GetEventAELockParams getEventAELockParams, final GetEventBracketShootModeParams getEventBracketShootModeParams, final GetEventCreativeStyleParams getEventCreativeStyleParams, final GetEventExposureCompensationParams getEventExposureCompensationParams, final GetEventFlashModeParams getEventFlashModeParams, final GetEventFNumberParams getEventFNumberParams, final GetEventFocusModeParams getEventFocusModeParams, final GetEventIsoSpeedRateParams getEventIsoSpeedRateParams, final GetEventPictureEffectParams getEventPictureEffectParams, final GetEventProgramShiftParams getEventProgramShiftParams, final GetEventShutterSpeedParams getEventShutterSpeedParams, final GetEventWhiteBalanceParams getEventWhiteBalanceParams, final GetEventTouchAFPositionParams getEventTouchAFPositionParams, final GetEventFocusStatusParams getEventFocusStatusParams, final GetEventZoomSettingParams getEventZoomSettingParams, final GetEventStillQualityParams getEventStillQualityParams, final GetEventContShootingModeParams getEventContShootingModeParams, final GetEventContShootingSpeedParams getEventContShootingSpeedParams, final GetEventContShootingParams getEventContShootingParams, final GetEventFlipSettingParams getEventFlipSettingParams, final GetEventSceneSelectionParams getEventSceneSelectionParams, final GetEventIntervalTimeParams getEventIntervalTimeParams, final GetEventColorSettingParams getEventColorSettingParams, final GetEventMovieFileFormatParams getEventMovieFileFormatParams, final GetEventTimeCodePresetParams getEventTimeCodePresetParams, final GetEventUserBitPresetParams getEventUserBitPresetParams, final GetEventTimeCodeFormatParams getEventTimeCodeFormatParams, final GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams, final GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams, final GetEventUserBitTimeRecParams getEventUserBitTimeRecParams, final GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, final GetEventTvColorSystemParams getEventTvColorSystemParams, final GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, final GetEventTrackingFocusParams getEventTrackingFocusParams, final GetEventBatteryInfoParams getEventBatteryInfoParams, final GetEventRecordingTimeParams getEventRecordingTimeParams, final GetEventNumberOfShotsParams getEventNumberOfShotsParams, final GetEventAutoPowerOffParams getEventAutoPowerOffParams, final GetEventLoopRecTimeParams getEventLoopRecTimeParams, final GetEventAudioRecordingParams getEventAudioRecordingParams, final GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, final GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, final GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, final GetEventBulbShootingParams getEventBulbShootingParams) {
            if (GetEventV14.this.mEvent == null) {
                return;
            }
            ClassNameUtil.trimTag("WEBAPI");
            GetEventV14.this.mEvent.mErrorCode = EnumErrorCode.OK;
            GetEventV14.this.parse(new GetEventV14Data(getEventAvailableApiListParams, getEventCameraStatusParams, getEventZoomInformationParams, getEventLiveviewStatusParams, getEventLiveviewOrientationParams, takePictureParams, continuousErrorParams, getEventTriggeredErrorParams, getEventSceneRecognitionParams, getEventFormatStatusParams, storageInformationParams, getEventBeepModeParams, getEventCameraFunctionParams, getEventMovieQualityParams, getEventStillSizeParams, getEventCameraFunctionResultParams, getEventSteadyModeParams, getEventViewAngleParams, getEventExposureModeParams, getEventPostviewImageSizeParams, getEventSelfTimerParams, getEventShootModeParams, getEventAELockParams, getEventBracketShootModeParams, getEventCreativeStyleParams, getEventExposureCompensationParams, getEventFlashModeParams, getEventFNumberParams, getEventFocusModeParams, getEventIsoSpeedRateParams, getEventPictureEffectParams, getEventProgramShiftParams, getEventShutterSpeedParams, getEventWhiteBalanceParams, getEventTouchAFPositionParams, getEventFocusStatusParams, getEventZoomSettingParams, getEventStillQualityParams, getEventContShootingModeParams, getEventContShootingSpeedParams, getEventContShootingParams, getEventFlipSettingParams, getEventSceneSelectionParams, getEventIntervalTimeParams, getEventColorSettingParams, getEventMovieFileFormatParams, getEventTimeCodePresetParams, getEventUserBitPresetParams, getEventTimeCodeFormatParams, getEventTimeCodeRunModeParams, getEventTimeCodeMakeModeParams, getEventUserBitTimeRecParams, getEventInfraredRemoteControlParams, getEventTvColorSystemParams, getEventTrackingFocusStatusParams, getEventTrackingFocusParams, getEventBatteryInfoParams, getEventRecordingTimeParams, getEventNumberOfShotsParams, getEventAutoPowerOffParams, getEventLoopRecTimeParams, getEventAudioRecordingParams, getEventWindNoiseReductionParams, getEventSilentShootingSettingParams, getEventBulbCapturingTimeParams, getEventBulbShootingParams));
            // Once StartRecMode is launched, this method stops. operationExecuted then reports
            // setup and resumes polling with a long poll, since a request has already been sent.
            if (GetEventV14.this.mEvent.isAvailable(EnumWebApi.startRecMode) && !GetEventV14.this.mStartRecModeCalled) {
                GetEventV14.this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(GetEventV14.this);
                return;
            }
            if (!GetEventV14.this.mEvent.mStarted) {
                GetEventV14.this.mEvent.mStarted = true;
                GetEventV14.this.mEvent.setupSucceeded();
            }
            if (GetEventV14.this.mEvent != null) {
                // A pending restart is used up by sending one plain request. Otherwise the next
                // request is a long poll, which keeps the channel waiting for changes after the
                // first reply.
                if (GetEventV14.this.mEvent.mRestart) {
                    GetEventV14.this.mEvent.mRestart = false;
                    GetEventV14.this.invoke(false);
                    return;
                }
                GetEventV14.this.invoke(true);
            }
        }
    }
}
