/*
 * Delivers many results in a single call: returnCb takes thirty-five arguments, and each has its
 * own struct type from the common.struct package, named GetEvent followed by the item. The
 * interface extends CallbackHandler like the per-setting callbacks in the sibling packages.
 * Settings such as exposure mode, flash mode, F-number, focus mode and exposure compensation
 * arrive here wrapped in those structs, not as the bare String or int values the dedicated
 * callbacks pass. No two parameters share a type, so an argument moved to the wrong position at a
 * call site fails to compile instead of going through silently.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.getevent;

import com.draratro.mexi.webapi.CallbackHandler;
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

/**
 * Any implementor is handed every item at once, so a handler that needs only one of them, for
 * example shutterSpeed, must still declare all thirty-five parameters and leave the others unused.
 * Each struct type is imported one by one above rather than by wildcard, so adding a parameter
 * also means adding its import, and removing one leaves an unused import behind until it is
 * deleted. Parameter names and struct names share the same item words, as in whiteBalance and
 * GetEventWhiteBalanceParams, which makes it easy to check that a new parameter matches its type.
 */
public interface GetEventCallback extends CallbackHandler {
    
    /**
     * The parameters are positional, running from availableApiList first to touchAFPosition last.
     * Adding, removing or reordering any of them changes the signature, and every implementor must
     * change with it. Only takePicture, continuousError and storageInformation are arrays; each
     * of the other parameters is a single struct.
     */
    public void returnCb(GetEventAvailableApiListParams availableApiList, GetEventCameraStatusParams cameraStatus, GetEventZoomInformationParams zoomInformation, GetEventLiveviewStatusParams liveviewStatus, GetEventLiveviewOrientationParams liveviewOrientation, GetEventTakePictureParams[] takePicture, GetEventContinuousErrorParams[] continuousError, GetEventTriggeredErrorParams triggeredError, GetEventSceneRecognitionParams sceneRecognition, GetEventFormatStatusParams formatStatus, GetEventStorageInformationParams[] storageInformation, GetEventBeepModeParams beepMode, GetEventCameraFunctionParams cameraFunction, GetEventMovieQualityParams movieQuality, GetEventStillSizeParams stillSize, GetEventCameraFunctionResultParams cameraFunctionResult, GetEventSteadyModeParams steadyMode, GetEventViewAngleParams viewAngle, GetEventExposureModeParams exposureMode, GetEventPostviewImageSizeParams postviewImageSize, GetEventSelfTimerParams selfTimer, GetEventShootModeParams shootMode, GetEventAELockParams aeLock, GetEventBracketShootModeParams bracketShootMode, GetEventCreativeStyleParams creativeStyle, GetEventExposureCompensationParams exposureCompensation, GetEventFlashModeParams flashMode, GetEventFNumberParams fNumber, GetEventFocusModeParams focusMode, GetEventIsoSpeedRateParams isoSpeedRate, GetEventPictureEffectParams pictureEffect, GetEventProgramShiftParams programShift, GetEventShutterSpeedParams shutterSpeed, GetEventWhiteBalanceParams whiteBalance, GetEventTouchAFPositionParams touchAFPosition);
}
