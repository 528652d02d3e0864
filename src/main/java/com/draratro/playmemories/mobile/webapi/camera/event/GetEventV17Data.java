/*
 * Holds one camera-state snapshot from a version 1.7 getEvent callback as a bundle of 82 parameter
 * objects, one per result slot. The single constructor takes every slot by position and stores
 * each reference unchanged, with no validation, copying or defaulting, so a slot passed as null
 * stays null. The first 48 slots are public final fields that callers read directly. The remaining
 * 34 are private and reachable only through matching getters, each returning the stored reference.
 * The class never writes a field after construction, but final fixes only the references: the
 * three array slots, and any state inside the parameter objects, can still change through other
 * holders.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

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

/**
 * One getEvent (version 1.7) response, slot by slot in the order of the callback's arguments.
 */
public final class GetEventV17Data {
    /**
     * Public slots start here. Each is final, so it keeps the reference set by the constructor for
     * the object's whole lifetime, and outside code can read it but never reassign it. Field order
     * matches the constructor's parameter order one to one, which keeps the assignment block easy
     * to check against these declarations.
     */
    public final GetEventAvailableApiListParams mAvailableApiList;
    public final GetEventCameraStatusParams mCameraStatus;
    public final GetEventZoomInformationParams mZoomInformation;
    /**
     * Read directly like every public slot. Nothing here guarantees it is non-null, so code that
     * dereferences it needs its own check or must rely on whoever built the instance.
     */
    public final GetEventLiveviewStatusParams mLiveviewStatus;
    public final GetEventLiveviewOrientationParams mLiveviewOrientation;
    /**
     * First of three array-typed slots. The array reference is final but its elements are not.
     * Because the constructor stores the caller's array as it is, later writes to that array by
     * the caller show up here. Null and empty arrays both pass through, and this class does not
     * tell them apart.
     */
    public final GetEventTakePictureParams[] mTakePicture;
    /**
     * Also an array slot, so readers must check for null before taking its length or iterating it.
     * The class does nothing to turn null into an empty array.
     */
    public final GetEventContinuousErrorParams[] mContinuousError;
    /**
     * Single-object slot beside the array-typed one above. The two have separate types, so a
     * mix-up between them in the constructor call fails to compile rather than storing the wrong
     * kind of value.
     */
    public final GetEventTriggeredErrorParams mTriggeredError;
    public final GetEventSceneRecognitionParams mSceneRecognition;
    public final GetEventFormatStatusParams mFormatStatus;
    /**
     * Third and last array slot. Like the other two, it shares its array with whoever built this
     * object, so copy it before modifying if the snapshot must stay as received.
     */
    public final GetEventStorageInformationParams[] mStorageInformation;
    public final GetEventBeepModeParams mBeepMode;
    public final GetEventCameraFunctionParams mCameraFunction;
    public final GetEventMovieQualityParams mMovieQuality;
    public final GetEventStillSizeParams mStillSize;
    /**
     * A separate slot from the camera-function slot above, with its own parameter type. The class
     * never relates or cross-checks the two, so any consistency between them depends on what the
     * callback delivered.
     */
    public final GetEventCameraFunctionResultParams mCameraFunctionResult;
    public final GetEventSteadyModeParams mSteadyMode;
    public final GetEventViewAngleParams mViewAngle;
    public final GetEventExposureModeParams mExposureMode;
    public final GetEventPostviewImageSizeParams mPostviewImageSize;
    public final GetEventSelfTimerParams mSelfTimer;
    public final GetEventShootModeParams mShootMode;
    /**
     * The field is spelled mAeLock while the type spells AELock. The constructor fills it from
     * getEventAELockParams, so search by type rather than by field name when tracing this slot.
     */
    public final GetEventAELockParams mAeLock;
    public final GetEventBracketShootModeParams mBracketShootMode;
    public final GetEventCreativeStyleParams mCreativeStyle;
    public final GetEventExposureCompensationParams mExposureCompensation;
    public final GetEventFlashModeParams mFlashMode;
    public final GetEventFNumberParams mFNumber;
    public final GetEventFocusModeParams mFocusMode;
    public final GetEventIsoSpeedRateParams mIsoSpeedRate;
    public final GetEventPictureEffectParams mPictureEffect;
    public final GetEventProgramShiftParams mProgramShift;
    public final GetEventShutterSpeedParams mShutterSpeed;
    public final GetEventWhiteBalanceParams mWhiteBalance;
    public final GetEventTouchAFPositionParams mTouchAFPosition;
    public final GetEventFocusStatusParams mFocusStatus;
    public final GetEventZoomSettingParams mZoomSetting;
    public final GetEventStillQualityParams mStillQuality;
    public final GetEventContShootingModeParams mContShootingMode;
    public final GetEventContShootingSpeedParams mContShootingSpeed;
    public final GetEventContShootingParams mContShooting;
    public final GetEventFlipSettingParams mFlipSetting;
    public final GetEventSceneSelectionParams mSceneSelection;
    public final GetEventIntervalTimeParams mIntervalTime;
    public final GetEventColorSettingParams mColorSetting;
    public final GetEventMovieFileFormatParams mMovieFileFormat;
    public final GetEventTimeCodePresetParams mTimeCodePreset;
    /**
     * Last public slot. Every field after it is private and must be read through its getter, so
     * moving a field across this boundary changes which callers compile.
     */
    public final GetEventUserBitPresetParams mUserBitPreset;
    /**
     * First private slot. The private slots hold the same kind of per-slot parameter object as the
     * public ones. The only difference is access, which goes through a getter that returns the
     * reference unchanged.
     */
    private final GetEventTimeCodeFormatParams mTimeCodeFormat;
    private final GetEventTimeCodeRunModeParams mTimeCodeRunMode;
    private final GetEventTimeCodeMakeModeParams mTimeCodeMakeMode;
    private final GetEventUserBitTimeRecParams mUserBitTimeRec;
    private final GetEventInfraredRemoteControlParams mInfraredRemoteControl;
    private final GetEventTvColorSystemParams mTvColorSystem;
    private final GetEventTrackingFocusStatusParams mTrackingFocusStatus;
    private final GetEventTrackingFocusParams mTrackingFocus;
    private final GetEventBatteryInfoParams mBatteryInfo;
    private final GetEventRecordingTimeParams mRecordingTime;
    private final GetEventNumberOfShotsParams mNumberOfShots;
    private final GetEventAutoPowerOffParams mAutoPowerOff;
    private final GetEventLoopRecTimeParams mLoopRecTime;
    private final GetEventAudioRecordingParams mAudioRecording;
    private final GetEventWindNoiseReductionParams mWindNoiseReduction;
    /**
     * Exposed by getSilentShooting, whose name drops the Setting suffix that this field and its
     * type carry. A search for the field name alone will not find that getter.
     */
    private final GetEventSilentShootingSettingParams mSilentShootingSetting;
    private final GetEventBulbCapturingTimeParams mBulbCapturingTime;
    private final GetEventBulbShootingParams mBulbShooting;
    private final GetEventHighlightSceneFaceSettingParams mHighlightSceneFaceSetting;
    private final GetEventIntervalShotsParams mIntervalShots;
    private final GetEventIntervalAutoExposureParams mIntervalAutoExposure;
    private final GetEventViewAngleModeParams mViewAngleMode;
    private final GetEventBluetoothRemotePowerModeParams mBluetoothRemotePowerMode;
    private final GetEventShootingFromPowerOffParams mShootingFromPowerOff;
    private final GetEventZoomScaleParams mZoomScale;
    /**
     * Kept as an independent slot from mAvailableApiList. The class neither merges nor compares
     * the two lists, so a reader that needs both must combine them itself.
     */
    private final GetEventTemporarilyUnavailableApiListParams mTemporarilyUnavailableApiList;
    private final GetEventBeepVolumeParams mBeepVolume;
    private final GetEventLampModeParams mLampMode;
    private final GetEventGpsStatusParams mGpsStatus;
    private final GetEventSuperSlowRecTimingParams mSuperSlowRecTiming;
    private final GetEventSuperSlowRecInfoParams mSuperSlowRecInfo;
    private final GetEventFocalPositionParams mFocalPosition;
    private final GetEventFocalPositionMarkerInfoParams mFocalPositionMarkerInfo;
    /**
     * Final slot of the response and last constructor parameter. Appending a slot needs four
     * matching changes: a field, a parameter at the same position, an assignment and, for a
     * private field, a getter.
     */
    private final GetEventNearModeInPFParams mNearModeInPF;

    /**
     * Takes all 82 slots by position in field order and assigns each to its field once. Every
     * parameter type is distinct, so two typed arguments given in swapped positions fail to
     * compile. A null literal, however, fits any position and would land in the wrong slot without
     * any error. There are no checks, copies or defaults: each field ends up holding exactly the
     * reference passed in, null included.
     */
    public GetEventV17Data(GetEventAvailableApiListParams getEventAvailableApiListParams, GetEventCameraStatusParams getEventCameraStatusParams, GetEventZoomInformationParams getEventZoomInformationParams, GetEventLiveviewStatusParams getEventLiveviewStatusParams, GetEventLiveviewOrientationParams getEventLiveviewOrientationParams, GetEventTakePictureParams[] getEventTakePictureParamsArr, GetEventContinuousErrorParams[] getEventContinuousErrorParamsArr, GetEventTriggeredErrorParams getEventTriggeredErrorParams, GetEventSceneRecognitionParams getEventSceneRecognitionParams, GetEventFormatStatusParams getEventFormatStatusParams, GetEventStorageInformationParams[] getEventStorageInformationParamsArr, GetEventBeepModeParams getEventBeepModeParams, GetEventCameraFunctionParams getEventCameraFunctionParams, GetEventMovieQualityParams getEventMovieQualityParams, GetEventStillSizeParams getEventStillSizeParams, GetEventCameraFunctionResultParams getEventCameraFunctionResultParams, GetEventSteadyModeParams getEventSteadyModeParams, GetEventViewAngleParams getEventViewAngleParams, GetEventExposureModeParams getEventExposureModeParams, GetEventPostviewImageSizeParams getEventPostviewImageSizeParams, GetEventSelfTimerParams getEventSelfTimerParams, GetEventShootModeParams getEventShootModeParams, GetEventAELockParams getEventAELockParams, GetEventBracketShootModeParams getEventBracketShootModeParams, GetEventCreativeStyleParams getEventCreativeStyleParams, GetEventExposureCompensationParams getEventExposureCompensationParams, GetEventFlashModeParams getEventFlashModeParams, GetEventFNumberParams getEventFNumberParams, GetEventFocusModeParams getEventFocusModeParams, GetEventIsoSpeedRateParams getEventIsoSpeedRateParams, GetEventPictureEffectParams getEventPictureEffectParams, GetEventProgramShiftParams getEventProgramShiftParams, GetEventShutterSpeedParams getEventShutterSpeedParams, GetEventWhiteBalanceParams getEventWhiteBalanceParams, GetEventTouchAFPositionParams getEventTouchAFPositionParams, GetEventFocusStatusParams getEventFocusStatusParams, GetEventZoomSettingParams getEventZoomSettingParams, GetEventStillQualityParams getEventStillQualityParams, GetEventContShootingModeParams getEventContShootingModeParams, GetEventContShootingSpeedParams getEventContShootingSpeedParams, GetEventContShootingParams getEventContShootingParams, GetEventFlipSettingParams getEventFlipSettingParams, GetEventSceneSelectionParams getEventSceneSelectionParams, GetEventIntervalTimeParams getEventIntervalTimeParams, GetEventColorSettingParams getEventColorSettingParams, GetEventMovieFileFormatParams getEventMovieFileFormatParams, GetEventTimeCodePresetParams getEventTimeCodePresetParams, GetEventUserBitPresetParams getEventUserBitPresetParams, GetEventTimeCodeFormatParams getEventTimeCodeFormatParams, GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams, GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams, GetEventUserBitTimeRecParams getEventUserBitTimeRecParams, GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, GetEventTvColorSystemParams getEventTvColorSystemParams, GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, GetEventTrackingFocusParams getEventTrackingFocusParams, GetEventBatteryInfoParams getEventBatteryInfoParams, GetEventRecordingTimeParams getEventRecordingTimeParams, GetEventNumberOfShotsParams getEventNumberOfShotsParams, GetEventAutoPowerOffParams getEventAutoPowerOffParams, GetEventLoopRecTimeParams getEventLoopRecTimeParams, GetEventAudioRecordingParams getEventAudioRecordingParams, GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, GetEventBulbShootingParams getEventBulbShootingParams, GetEventHighlightSceneFaceSettingParams getEventHighlightSceneFaceSettingParams, GetEventIntervalShotsParams getEventIntervalShotsParams, GetEventIntervalAutoExposureParams getEventIntervalAutoExposureParams, GetEventViewAngleModeParams getEventViewAngleModeParams, GetEventBluetoothRemotePowerModeParams getEventBluetoothRemotePowerModeParams, GetEventShootingFromPowerOffParams getEventShootingFromPowerOffParams, GetEventZoomScaleParams getEventZoomScaleParams, GetEventTemporarilyUnavailableApiListParams getEventTemporarilyUnavailableApiListParams, GetEventBeepVolumeParams getEventBeepVolumeParams, GetEventLampModeParams getEventLampModeParams, GetEventGpsStatusParams getEventGpsStatusParams, GetEventSuperSlowRecTimingParams getEventSuperSlowRecTimingParams, GetEventSuperSlowRecInfoParams getEventSuperSlowRecInfoParams, GetEventFocalPositionParams getEventFocalPositionParams, GetEventFocalPositionMarkerInfoParams getEventFocalPositionMarkerInfoParams, GetEventNearModeInPFParams getEventNearModeInPFParams) {
        // Assignments follow the declaration order. Java requires every final field to be
        // definitely assigned exactly once in the constructor, so leaving out or doubling any of
        // these lines stops the class compiling. That rule is what ensures no slot is forgotten.
        this.mAvailableApiList = getEventAvailableApiListParams;
        this.mCameraStatus = getEventCameraStatusParams;
        this.mZoomInformation = getEventZoomInformationParams;
        this.mLiveviewStatus = getEventLiveviewStatusParams;
        this.mLiveviewOrientation = getEventLiveviewOrientationParams;
        // Stores the caller's array itself rather than a copy, so the caller and this object share
        // one array from this point on.
        this.mTakePicture = getEventTakePictureParamsArr;
        this.mContinuousError = getEventContinuousErrorParamsArr;
        this.mTriggeredError = getEventTriggeredErrorParams;
        this.mSceneRecognition = getEventSceneRecognitionParams;
        this.mFormatStatus = getEventFormatStatusParams;
        // Same sharing as the other two array slots. An array built fresh for each callback and
        // then dropped by the caller leaves this object as its only holder.
        this.mStorageInformation = getEventStorageInformationParamsArr;
        this.mBeepMode = getEventBeepModeParams;
        this.mCameraFunction = getEventCameraFunctionParams;
        this.mMovieQuality = getEventMovieQualityParams;
        this.mStillSize = getEventStillSizeParams;
        this.mCameraFunctionResult = getEventCameraFunctionResultParams;
        this.mSteadyMode = getEventSteadyModeParams;
        this.mViewAngle = getEventViewAngleParams;
        this.mExposureMode = getEventExposureModeParams;
        this.mPostviewImageSize = getEventPostviewImageSizeParams;
        this.mSelfTimer = getEventSelfTimerParams;
        this.mShootMode = getEventShootModeParams;
        this.mAeLock = getEventAELockParams;
        this.mBracketShootMode = getEventBracketShootModeParams;
        this.mCreativeStyle = getEventCreativeStyleParams;
        this.mExposureCompensation = getEventExposureCompensationParams;
        this.mFlashMode = getEventFlashModeParams;
        this.mFNumber = getEventFNumberParams;
        this.mFocusMode = getEventFocusModeParams;
        this.mIsoSpeedRate = getEventIsoSpeedRateParams;
        this.mPictureEffect = getEventPictureEffectParams;
        this.mProgramShift = getEventProgramShiftParams;
        this.mShutterSpeed = getEventShutterSpeedParams;
        this.mWhiteBalance = getEventWhiteBalanceParams;
        this.mTouchAFPosition = getEventTouchAFPositionParams;
        this.mFocusStatus = getEventFocusStatusParams;
        this.mZoomSetting = getEventZoomSettingParams;
        this.mStillQuality = getEventStillQualityParams;
        this.mContShootingMode = getEventContShootingModeParams;
        this.mContShootingSpeed = getEventContShootingSpeedParams;
        this.mContShooting = getEventContShootingParams;
        this.mFlipSetting = getEventFlipSettingParams;
        this.mSceneSelection = getEventSceneSelectionParams;
        this.mIntervalTime = getEventIntervalTimeParams;
        this.mColorSetting = getEventColorSettingParams;
        this.mMovieFileFormat = getEventMovieFileFormatParams;
        this.mTimeCodePreset = getEventTimeCodePresetParams;
        this.mUserBitPreset = getEventUserBitPresetParams;
        // From here on the assignments fill the private slots, which only the getters below
        // expose. They follow the same one-to-one positional pairing as the public slots above.
        this.mTimeCodeFormat = getEventTimeCodeFormatParams;
        this.mTimeCodeRunMode = getEventTimeCodeRunModeParams;
        this.mTimeCodeMakeMode = getEventTimeCodeMakeModeParams;
        this.mUserBitTimeRec = getEventUserBitTimeRecParams;
        this.mInfraredRemoteControl = getEventInfraredRemoteControlParams;
        this.mTvColorSystem = getEventTvColorSystemParams;
        this.mTrackingFocusStatus = getEventTrackingFocusStatusParams;
        this.mTrackingFocus = getEventTrackingFocusParams;
        this.mBatteryInfo = getEventBatteryInfoParams;
        this.mRecordingTime = getEventRecordingTimeParams;
        this.mNumberOfShots = getEventNumberOfShotsParams;
        this.mAutoPowerOff = getEventAutoPowerOffParams;
        this.mLoopRecTime = getEventLoopRecTimeParams;
        this.mAudioRecording = getEventAudioRecordingParams;
        this.mWindNoiseReduction = getEventWindNoiseReductionParams;
        this.mSilentShootingSetting = getEventSilentShootingSettingParams;
        this.mBulbCapturingTime = getEventBulbCapturingTimeParams;
        this.mBulbShooting = getEventBulbShootingParams;
        this.mHighlightSceneFaceSetting = getEventHighlightSceneFaceSettingParams;
        this.mIntervalShots = getEventIntervalShotsParams;
        this.mIntervalAutoExposure = getEventIntervalAutoExposureParams;
        this.mViewAngleMode = getEventViewAngleModeParams;
        this.mBluetoothRemotePowerMode = getEventBluetoothRemotePowerModeParams;
        this.mShootingFromPowerOff = getEventShootingFromPowerOffParams;
        this.mZoomScale = getEventZoomScaleParams;
        this.mTemporarilyUnavailableApiList = getEventTemporarilyUnavailableApiListParams;
        this.mBeepVolume = getEventBeepVolumeParams;
        this.mLampMode = getEventLampModeParams;
        this.mGpsStatus = getEventGpsStatusParams;
        this.mSuperSlowRecTiming = getEventSuperSlowRecTimingParams;
        this.mSuperSlowRecInfo = getEventSuperSlowRecInfoParams;
        this.mFocalPosition = getEventFocalPositionParams;
        this.mFocalPositionMarkerInfo = getEventFocalPositionMarkerInfoParams;
        // Last assignment. The constructor does not publish this before it returns. Under the Java
        // memory model's final-field rule, any thread that later obtains the reference therefore
        // sees every slot as assigned here, without extra synchronization. That visibility covers
        // the references and what was reachable through them at this point, not later writes into
        // the arrays.
        this.mNearModeInPF = getEventNearModeInPFParams;
    }

    /**
     * Getter for the first private slot. Like every getter below, it returns the stored reference
     * with no copy or null check, so a null slot comes back as null.
     */
    public final GetEventTimeCodeFormatParams getTimeCodeFormat() {
        return this.mTimeCodeFormat;
    }

    /**
     * Returns null whenever the constructor received null for this slot. Callers decide how to
     * treat an absent value, since the class supplies no default.
     */
    public final GetEventTimeCodeRunModeParams getTimeCodeRunMode() {
        return this.mTimeCodeRunMode;
    }

    public final GetEventTimeCodeMakeModeParams getTimeCodeMakeMode() {
        return this.mTimeCodeMakeMode;
    }

    /**
     * Each call reads a final field, so repeated calls on one instance always yield the same
     * object. Callers can hold on to the result instead of calling again.
     */
    public final GetEventUserBitTimeRecParams getUserBitTimeRec() {
        return this.mUserBitTimeRec;
    }

    public final GetEventInfraredRemoteControlParams getInfraredRemoteControl() {
        return this.mInfraredRemoteControl;
    }

    public final GetEventTvColorSystemParams getTvColorSystem() {
        return this.mTvColorSystem;
    }

    public final GetEventTrackingFocusStatusParams getTrackingFocusStatus() {
        return this.mTrackingFocusStatus;
    }

    public final GetEventTrackingFocusParams getTrackingFocus() {
        return this.mTrackingFocus;
    }

    /**
     * Identity comparisons across calls hold: two calls on the same instance return the very same
     * object, because the field cannot be reassigned.
     */
    public final GetEventBatteryInfoParams getBatteryInfo() {
        return this.mBatteryInfo;
    }

    public final GetEventRecordingTimeParams getRecordingTime() {
        return this.mRecordingTime;
    }

    /**
     * Plain read of a final field, with no computation, so calling it in a loop costs nothing
     * beyond the call.
     */
    public final GetEventNumberOfShotsParams getNumberOfShots() {
        return this.mNumberOfShots;
    }

    public final GetEventAutoPowerOffParams getAutoPowerOff() {
        return this.mAutoPowerOff;
    }

    public final GetEventLoopRecTimeParams getLoopRecTime() {
        return this.mLoopRecTime;
    }

    public final GetEventAudioRecordingParams getAudioRecording() {
        return this.mAudioRecording;
    }

    public final GetEventWindNoiseReductionParams getWindNoiseReduction() {
        return this.mWindNoiseReduction;
    }

    /**
     * Reads mSilentShootingSetting. The getter name omits the word Setting, so match by return
     * type when looking for this slot.
     */
    public final GetEventSilentShootingSettingParams getSilentShooting() {
        return this.mSilentShootingSetting;
    }

    public final GetEventBulbCapturingTimeParams getBulbCapturingTime() {
        return this.mBulbCapturingTime;
    }

    public final GetEventBulbShootingParams getBulbShooting() {
        return this.mBulbShooting;
    }

    public final GetEventHighlightSceneFaceSettingParams getHighlightSceneFaceSetting() {
        return this.mHighlightSceneFaceSetting;
    }

    /**
     * Returns the slot exactly as the callback delivered it. Any interpretation of the interval
     * values belongs to the code that reads the parameter object, not to this holder.
     */
    public final GetEventIntervalShotsParams getIntervalShots() {
        return this.mIntervalShots;
    }

    public final GetEventIntervalAutoExposureParams getIntervalAutoExposure() {
        return this.mIntervalAutoExposure;
    }

    public final GetEventViewAngleModeParams getViewAngleMode() {
        return this.mViewAngleMode;
    }

    public final GetEventBluetoothRemotePowerModeParams getBluetoothRemotePowerMode() {
        return this.mBluetoothRemotePowerMode;
    }

    public final GetEventShootingFromPowerOffParams getShootingFromPowerOff() {
        return this.mShootingFromPowerOff;
    }

    public final GetEventZoomScaleParams getZoomScale() {
        return this.mZoomScale;
    }

    /**
     * Returned as stored, with no filtering or merging against mAvailableApiList. The two slots
     * are independent fields and are not checked against each other.
     */
    public final GetEventTemporarilyUnavailableApiListParams getTemporarilyUnavailableApiList() {
        return this.mTemporarilyUnavailableApiList;
    }

    public final GetEventBeepVolumeParams getBeepVolume() {
        return this.mBeepVolume;
    }

    public final GetEventLampModeParams getLampMode() {
        return this.mLampMode;
    }

    /**
     * May return null like every other slot, because the constructor accepts null for any
     * parameter.
     */
    public final GetEventGpsStatusParams getGpsStatus() {
        return this.mGpsStatus;
    }

    public final GetEventSuperSlowRecTimingParams getSuperSlowRecTiming() {
        return this.mSuperSlowRecTiming;
    }

    public final GetEventSuperSlowRecInfoParams getSuperSlowRecInfo() {
        return this.mSuperSlowRecInfo;
    }

    /**
     * Callers that need both this slot and the marker info below read them with two calls on the
     * same instance. The pair stays consistent between the calls, because neither field can be
     * reassigned.
     */
    public final GetEventFocalPositionParams getFocalPosition() {
        return this.mFocalPosition;
    }

    public final GetEventFocalPositionMarkerInfoParams getFocalPositionMarkerInfo() {
        return this.mFocalPositionMarkerInfo;
    }

    /**
     * Getter for the last slot. Because every field is final, all getters on one instance keep
     * returning the same references for as long as the instance exists.
     */
    public final GetEventNearModeInPFParams getNearModeInPF() {
        return this.mNearModeInPF;
    }
}
