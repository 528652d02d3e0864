/*
 * Gathers the sixty-six parameter objects of a version 1.4 getEvent result into one object that is
 * filled by a single constructor call. The constructor stores every argument reference exactly as
 * passed, with no checks, copies or defaults, and nothing in the class assigns a field afterwards.
 * Readers take the first fifty-one slots straight from public final fields and the other fifteen
 * through getters that return the private field unchanged. The three array slots and every struct
 * object are shared by reference with whoever built the instance, so any later change the builder
 * makes to them shows through here.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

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

/**
 * One getEvent (version 1.4) response, slot by slot in the order of the callback's arguments.
 */
public final class GetEventV14Data {
    /**
     * The slots from here down to mTimeCodeMakeMode are public final and are read directly, with
     * no getter. Final stops reassignment of the field only: a reader gets the very object the
     * constructor received. Every slot is typed by a struct from the v1_4 package, so a value of
     * the same-named v1_5 type cannot be stored here without a conversion written elsewhere.
     */
    public final GetEventAvailableApiListParams mAvailableApiList;
    public final GetEventCameraStatusParams mCameraStatus;
    public final GetEventZoomInformationParams mZoomInformation;
    public final GetEventLiveviewStatusParams mLiveviewStatus;
    public final GetEventLiveviewOrientationParams mLiveviewOrientation;
    /**
     * The first of the class's three array-typed slots. The constructor keeps the caller's array
     * itself, so its elements can be overwritten through this public field or through the caller's
     * own reference, and a write by either side is seen by both. Null, empty and multi-element
     * arrays are all stored as given, so a reader may meet any of them.
     */
    public final GetEventTakePictureParams[] mTakePicture;
    /**
     * Stored by reference like mTakePicture. Its length is whatever the caller built, and nothing
     * here checks it against the other arrays.
     */
    public final GetEventContinuousErrorParams[] mContinuousError;
    /**
     * A single object rather than an array, unlike mContinuousError just above, so a reader takes
     * at most one value from this slot.
     */
    public final GetEventTriggeredErrorParams mTriggeredError;
    public final GetEventSceneRecognitionParams mSceneRecognition;
    public final GetEventFormatStatusParams mFormatStatus;
    /**
     * The third and last array slot, handled the same way as the other two: no copy is made and no
     * length is enforced, and a null is kept as null.
     */
    public final GetEventStorageInformationParams[] mStorageInformation;
    public final GetEventBeepModeParams mBeepMode;
    public final GetEventCameraFunctionParams mCameraFunction;
    public final GetEventMovieQualityParams mMovieQuality;
    public final GetEventStillSizeParams mStillSize;
    public final GetEventCameraFunctionResultParams mCameraFunctionResult;
    public final GetEventSteadyModeParams mSteadyMode;
    public final GetEventViewAngleParams mViewAngle;
    public final GetEventExposureModeParams mExposureMode;
    public final GetEventPostviewImageSizeParams mPostviewImageSize;
    public final GetEventSelfTimerParams mSelfTimer;
    public final GetEventShootModeParams mShootMode;
    /**
     * The field is spelled mAeLock while its type and constructor parameter use AELock, so a text
     * search for the type's spelling does not find this field name.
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
    public final GetEventUserBitPresetParams mUserBitPreset;
    public final GetEventTimeCodeFormatParams mTimeCodeFormat;
    /**
     * mTimeCodeRunMode and the next field are public in this 1.4 holder, but the 1.5 holder makes
     * the same two slots private behind getTimeCodeRunMode and getTimeCodeMakeMode. Code that
     * reads both versions therefore needs field access here and a method call there.
     */
    public final GetEventTimeCodeRunModeParams mTimeCodeRunMode;
    public final GetEventTimeCodeMakeModeParams mTimeCodeMakeMode;
    /**
     * Every slot from here on is private and can be read only through its matching getter further
     * down. Those getters add no logic, so the split between public and private changes how
     * callers spell the access, not what they receive.
     */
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
    private final GetEventSilentShootingSettingParams mSilentShootingSetting;
    private final GetEventBulbCapturingTimeParams mBulbCapturingTime;
    /**
     * The last slot. Its position matches the last constructor parameter and the last assignment,
     * so adding a slot means extending all three lists, and keeping the same order makes them easy
     * to compare.
     */
    private final GetEventBulbShootingParams mBulbShooting;

    /**
     * Takes every slot positionally, in the same order as the field declarations. No two
     * parameters share a declared type, so passing two arguments in swapped order fails to compile
     * instead of quietly filling the wrong field. Adding or removing a slot changes this
     * signature, and every existing call must then change with it.
     */
    public GetEventV14Data(GetEventAvailableApiListParams getEventAvailableApiListParams, GetEventCameraStatusParams getEventCameraStatusParams, GetEventZoomInformationParams getEventZoomInformationParams, GetEventLiveviewStatusParams getEventLiveviewStatusParams, GetEventLiveviewOrientationParams getEventLiveviewOrientationParams, GetEventTakePictureParams[] getEventTakePictureParamsArr, GetEventContinuousErrorParams[] getEventContinuousErrorParamsArr, GetEventTriggeredErrorParams getEventTriggeredErrorParams, GetEventSceneRecognitionParams getEventSceneRecognitionParams, GetEventFormatStatusParams getEventFormatStatusParams, GetEventStorageInformationParams[] getEventStorageInformationParamsArr, GetEventBeepModeParams getEventBeepModeParams, GetEventCameraFunctionParams getEventCameraFunctionParams, GetEventMovieQualityParams getEventMovieQualityParams, GetEventStillSizeParams getEventStillSizeParams, GetEventCameraFunctionResultParams getEventCameraFunctionResultParams, GetEventSteadyModeParams getEventSteadyModeParams, GetEventViewAngleParams getEventViewAngleParams, GetEventExposureModeParams getEventExposureModeParams, GetEventPostviewImageSizeParams getEventPostviewImageSizeParams, GetEventSelfTimerParams getEventSelfTimerParams, GetEventShootModeParams getEventShootModeParams, GetEventAELockParams getEventAELockParams, GetEventBracketShootModeParams getEventBracketShootModeParams, GetEventCreativeStyleParams getEventCreativeStyleParams, GetEventExposureCompensationParams getEventExposureCompensationParams, GetEventFlashModeParams getEventFlashModeParams, GetEventFNumberParams getEventFNumberParams, GetEventFocusModeParams getEventFocusModeParams, GetEventIsoSpeedRateParams getEventIsoSpeedRateParams, GetEventPictureEffectParams getEventPictureEffectParams, GetEventProgramShiftParams getEventProgramShiftParams, GetEventShutterSpeedParams getEventShutterSpeedParams, GetEventWhiteBalanceParams getEventWhiteBalanceParams, GetEventTouchAFPositionParams getEventTouchAFPositionParams, GetEventFocusStatusParams getEventFocusStatusParams, GetEventZoomSettingParams getEventZoomSettingParams, GetEventStillQualityParams getEventStillQualityParams, GetEventContShootingModeParams getEventContShootingModeParams, GetEventContShootingSpeedParams getEventContShootingSpeedParams, GetEventContShootingParams getEventContShootingParams, GetEventFlipSettingParams getEventFlipSettingParams, GetEventSceneSelectionParams getEventSceneSelectionParams, GetEventIntervalTimeParams getEventIntervalTimeParams, GetEventColorSettingParams getEventColorSettingParams, GetEventMovieFileFormatParams getEventMovieFileFormatParams, GetEventTimeCodePresetParams getEventTimeCodePresetParams, GetEventUserBitPresetParams getEventUserBitPresetParams, GetEventTimeCodeFormatParams getEventTimeCodeFormatParams, GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams, GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams, GetEventUserBitTimeRecParams getEventUserBitTimeRecParams, GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, GetEventTvColorSystemParams getEventTvColorSystemParams, GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, GetEventTrackingFocusParams getEventTrackingFocusParams, GetEventBatteryInfoParams getEventBatteryInfoParams, GetEventRecordingTimeParams getEventRecordingTimeParams, GetEventNumberOfShotsParams getEventNumberOfShotsParams, GetEventAutoPowerOffParams getEventAutoPowerOffParams, GetEventLoopRecTimeParams getEventLoopRecTimeParams, GetEventAudioRecordingParams getEventAudioRecordingParams, GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, GetEventBulbShootingParams getEventBulbShootingParams) {
        // No argument is validated. A null for any slot is stored as null, and because nothing in
        // this class reads the values, a bad argument only surfaces when some reader dereferences
        // that slot.
        this.mAvailableApiList = getEventAvailableApiListParams;
        this.mCameraStatus = getEventCameraStatusParams;
        this.mZoomInformation = getEventZoomInformationParams;
        this.mLiveviewStatus = getEventLiveviewStatusParams;
        this.mLiveviewOrientation = getEventLiveviewOrientationParams;
        // The array arguments are assigned without cloning. If the caller refills or reuses an
        // array after this call, this instance shows the new contents.
        this.mTakePicture = getEventTakePictureParamsArr;
        this.mContinuousError = getEventContinuousErrorParamsArr;
        this.mTriggeredError = getEventTriggeredErrorParams;
        this.mSceneRecognition = getEventSceneRecognitionParams;
        this.mFormatStatus = getEventFormatStatusParams;
        // The storage array is also assigned by reference, just like the two arrays above.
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
        this.mTimeCodeFormat = getEventTimeCodeFormatParams;
        this.mTimeCodeRunMode = getEventTimeCodeRunModeParams;
        this.mTimeCodeMakeMode = getEventTimeCodeMakeModeParams;
        // The assignments from here to the end fill the private fields that are exposed only
        // through getters. They follow the declaration order, so each line sits opposite its field
        // in the list above.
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
        // This is the last assignment, and no other work follows. The constructor never lets this
        // escape before it returns, so Java's final-field rules let another thread that later
        // receives the instance see every reference assigned here.
        this.mBulbShooting = getEventBulbShootingParams;
    }

    /**
     * Returns the stored reference itself. A null passed to the constructor comes back as null,
     * and repeated calls return the same object because the field is final.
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

    /**
     * A plain read of the private field. The separate getTrackingFocus below returns a different
     * slot with its own struct type.
     */
    public final GetEventTrackingFocusStatusParams getTrackingFocusStatus() {
        return this.mTrackingFocusStatus;
    }

    public final GetEventTrackingFocusParams getTrackingFocus() {
        return this.mTrackingFocus;
    }

    /**
     * Returns the battery slot exactly as the constructor received it. No default object is
     * substituted when that slot is null.
     */
    public final GetEventBatteryInfoParams getBatteryInfo() {
        return this.mBatteryInfo;
    }

    public final GetEventRecordingTimeParams getRecordingTime() {
        return this.mRecordingTime;
    }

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
     * The method name drops "Setting" from the field and type names. It still returns
     * mSilentShootingSetting, the slot filled from the constructor's
     * getEventSilentShootingSettingParams argument.
     */
    public final GetEventSilentShootingSettingParams getSilentShooting() {
        return this.mSilentShootingSetting;
    }

    public final GetEventBulbCapturingTimeParams getBulbCapturingTime() {
        return this.mBulbCapturingTime;
    }

    /**
     * The last getter. Each of the fifteen private fields declared above has exactly one getter in
     * this class, so none of them is unreachable from outside.
     */
    public final GetEventBulbShootingParams getBulbShooting() {
        return this.mBulbShooting;
    }
}
