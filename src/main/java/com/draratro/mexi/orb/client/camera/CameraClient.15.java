package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomSettingParams;
import java.util.List;

import org.json.JSONArray;

/**
 * This is a client class of camera service.
 */
public class CameraClient extends OrbClient {

    /**
     * Requests an event notification with API version 1.2.
     * The list entries of the response are converted, but the callback is only notified on an invalid response.
     */
    public Status getEvent(
        boolean longPollingFlag,
        final com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback getEventCallback,
        int timeoutMs) {

        // The callback is checked before any parameters are built, so a null callback throws here
        // and no request is sent.
        if (getEventCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Make parameters
        JSONArray params = new JSONArray();
        // The long-polling flag is the only request parameter, at position 0 of the params array.
        JsonUtil.put(params, longPollingFlag);

        // Call API
        return call(
                "getEvent",
                params,
                "1.2",
                new CallbackProxy(getEventCallback) {

                    // Runs once a response arrives. A null or wrongly sized result is reported
                    // through handleStatus as ILLEGAL_RESPONSE, and the method returns before any
                    // conversion.
                    @Override
                    public void handleResult(JSONArray result) {
                        // Version 1.2 expects exactly 60 entries. Only positions 5, 6 and 10 are
                        // read below, and all of them are below 60.
                        if (result == null || result.length() != 60) {
                            getEventCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                            return;
                        }

                        // var takePicture
                        com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams[] takePictureConverted;
                        {
                            // Position 5 holds an array, not an object, so it is converted element
                            // by element into a List.
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), GetEventTakePictureParams.Converter.REF);
                            // A null list becomes a null array rather than an empty one. An empty
                            // list gives a zero-length array. Otherwise the array is sized to the
                            // list, so toArray fills it in place.
                            takePictureConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams[list.size()]);
                        }

                        // var continuousError
                        com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams[] continuousErrorConverted;
                        {
                            // Position 6 is another array slot and follows the same null and empty
                            // rules as position 5.
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), GetEventContinuousErrorParams.Converter.REF);
                            continuousErrorConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams[list.size()]);
                        }

                        // var storageInformation
                        com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams[] storageInformationConverted;
                        {
                            // Position 10 is the third array slot in this response. The other
                            // positions between 0 and 59 are not read in this version.
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), GetEventStorageInformationParams.Converter.REF);
                            storageInformationConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams[list.size()]);
                        }
                    }
                },
                timeoutMs);
    }

    /**
     * Requests an event notification with API version 1.3 and the default timeout value.
     */
    public Status getEvent(
        boolean longPollingFlag,
        final com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback getEventCallback) {

        // Integer.MIN_VALUE goes in as timeoutMs. The three-argument overload below passes it to
        // call unchanged.
        return getEvent(longPollingFlag, getEventCallback, Integer.MIN_VALUE);
    }

    /**
     * Requests an event notification with API version 1.3 and passes the converted response to the callback.
     */
    public Status getEvent(
        boolean longPollingFlag,
        final com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback getEventCallback,
        int timeoutMs) {

        // This check runs before the request is sent, so a null callback fails at once instead of
        // when the response arrives.
        if (getEventCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Make parameters
        JSONArray params = new JSONArray();
        // The long-polling flag is the only request parameter. The response shape does not depend
        // on its value here.
        JsonUtil.put(params, longPollingFlag);

        // Call API
        return call(
                "getEvent",
                params,
                "1.3",
                new CallbackProxy(getEventCallback) {

                    // A null or wrongly sized result goes to handleStatus as ILLEGAL_RESPONSE, and
                    // returnCb is not called. When the size matches, returnCb is called exactly
                    // once, with all 63 converted values.
                    @Override
                    public void handleResult(JSONArray result) {
                        // 63 entries cover positions 0 to 62, one per returnCb argument. Checking
                        // the exact length first guarantees that every position read below exists.
                        // Adding a field means changing this number, adding a read at the new
                        // position and adding an argument to returnCb.
                        if (result == null || result.length() != 63) {
                            getEventCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                            return;
                        }

                        // var availableApiList
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams availableApiListConverted;
                        {
                            // Each object slot is read by its fixed position in the result. The
                            // position, not the variable name, ties a slot to its returnCb
                            // argument, so reordering these reads or the arguments mixes up the
                            // fields.
                            availableApiListConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                        }

                        // var cameraStatus
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams cameraStatusConverted;
                        {
                            cameraStatusConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1));
                        }

                        // var zoomInformation
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams zoomInformationConverted;
                        {
                            zoomInformationConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2));
                        }

                        // var liveviewStatus
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams liveviewStatusConverted;
                        {
                            liveviewStatusConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3));
                        }

                        // var liveviewOrientation
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams liveviewOrientationConverted;
                        {
                            liveviewOrientationConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4));
                        }

                        // var takePicture
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams[] takePictureConverted;
                        {
                            // Positions 5, 6 and 10 are the only array slots. Every other position
                            // is read as a single object.
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams.Converter.REF);
                            // A null list becomes a null array rather than an empty one, so
                            // receivers must handle null for this argument. An empty list gives a
                            // zero-length array.
                            takePictureConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams[list.size()]);
                        }

                        // var continuousError
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams[] continuousErrorConverted;
                        {
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams.Converter.REF);
                            // This uses the same conversion as position 5. A null list gives a
                            // null array, and a list of n entries gives an array of length n.
                            continuousErrorConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams[list.size()]);
                        }

                        // var triggeredError
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams triggeredErrorConverted;
                        {
                            // Position 7 is read as a single object, unlike the array at position
                            // 6 just before it.
                            triggeredErrorConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7));
                        }

                        // var sceneRecognition
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams sceneRecognitionConverted;
                        {
                            sceneRecognitionConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8));
                        }

                        // var formatStatus
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams formatStatusConverted;
                        {
                            formatStatusConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9));
                        }

                        // var storageInformation
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams[] storageInformationConverted;
                        {
                            // Position 10 is the last array slot. It follows the same null and
                            // empty rules as positions 5 and 6.
                            List list = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), GetEventStorageInformationParams.Converter.REF);
                            storageInformationConverted = (list == null) ? null : (com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams[list.size()]);
                        }

                        // var beepMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams beepModeConverted;
                        {
                            // From position 11 up to 62, every slot is a single object converted
                            // with its own Converter.REF.
                            beepModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11));
                        }

                        // var cameraFunction
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams cameraFunctionConverted;
                        {
                            cameraFunctionConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12));
                        }

                        // var movieQuality
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams movieQualityConverted;
                        {
                            movieQualityConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13));
                        }

                        // var stillSize
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams stillSizeConverted;
                        {
                            stillSizeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14));
                        }

                        // var cameraFunctionResult
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams cameraFunctionResultConverted;
                        {
                            cameraFunctionResultConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15));
                        }

                        // var steadyMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams steadyModeConverted;
                        {
                            steadyModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16));
                        }

                        // var viewAngle
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams viewAngleConverted;
                        {
                            viewAngleConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17));
                        }

                        // var exposureMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams exposureModeConverted;
                        {
                            exposureModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18));
                        }

                        // var postviewImageSize
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams postviewImageSizeConverted;
                        {
                            postviewImageSizeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19));
                        }

                        // var selfTimer
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams selfTimerConverted;
                        {
                            selfTimerConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20));
                        }

                        // var shootMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams shootModeConverted;
                        {
                            shootModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21));
                        }

                        // var aeLock
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams aeLockConverted;
                        {
                            aeLockConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22));
                        }

                        // var bracketShootMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams bracketShootModeConverted;
                        {
                            bracketShootModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23));
                        }

                        // var creativeStyle
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams creativeStyleConverted;
                        {
                            creativeStyleConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24));
                        }

                        // var exposureCompensation
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams exposureCompensationConverted;
                        {
                            exposureCompensationConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25));
                        }

                        // var flashMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams flashModeConverted;
                        {
                            flashModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26));
                        }

                        // var fNumber
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams fNumberConverted;
                        {
                            fNumberConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27));
                        }

                        // var focusMode
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams focusModeConverted;
                        {
                            focusModeConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28));
                        }

                        // var isoSpeedRate
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams isoSpeedRateConverted;
                        {
                            isoSpeedRateConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29));
                        }

                        // var pictureEffect
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams pictureEffectConverted;
                        {
                            pictureEffectConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30));
                        }

                        // var programShift
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams programShiftConverted;
                        {
                            programShiftConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31));
                        }

                        // var shutterSpeed
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams shutterSpeedConverted;
                        {
                            shutterSpeedConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32));
                        }

                        // var whiteBalance
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams whiteBalanceConverted;
                        {
                            whiteBalanceConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33));
                        }

                        // var touchAFPosition
                        com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams touchAFPositionConverted;
                        {
                            touchAFPositionConverted = com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34));
                        }

                        // var focusStatus
                        GetEventFocusStatusParams focusStatusConverted;
                        {
                            // From position 35 on, the types are written by their short names,
                            // which come from the v1_3 imports at the top of the file. They are
                            // the same v1_3 structs the callback expects.
                            focusStatusConverted = GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 35));
                        }

                        // var zoomSetting
                        GetEventZoomSettingParams zoomSettingConverted;
                        {
                            zoomSettingConverted = GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 36));
                        }

                        // var stillQuality
                        GetEventStillQualityParams stillQualityConverted;
                        {
                            stillQualityConverted = GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 37));
                        }

                        // var contShootingMode
                        GetEventContShootingModeParams contShootingModeConverted;
                        {
                            contShootingModeConverted = GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 38));
                        }

                        // var contShootingSpeed
                        GetEventContShootingSpeedParams contShootingSpeedConverted;
                        {
                            contShootingSpeedConverted = GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 39));
                        }

                        // var contShooting
                        GetEventContShootingParams contShootingConverted;
                        {
                            contShootingConverted = GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 40));
                        }

                        // var flipSetting
                        GetEventFlipSettingParams flipSettingConverted;
                        {
                            flipSettingConverted = GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 41));
                        }

                        // var sceneSelection
                        GetEventSceneSelectionParams sceneSelectionConverted;
                        {
                            sceneSelectionConverted = GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 42));
                        }

                        // var intervalTime
                        GetEventIntervalTimeParams intervalTimeConverted;
                        {
                            intervalTimeConverted = GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 43));
                        }

                        // var colorSetting
                        GetEventColorSettingParams colorSettingConverted;
                        {
                            colorSettingConverted = GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 44));
                        }

                        // var movieFileFormat
                        GetEventMovieFileFormatParams movieFileFormatConverted;
                        {
                            movieFileFormatConverted = GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 45));
                        }

                        // var timeCodePreset
                        GetEventTimeCodePresetParams timeCodePresetConverted;
                        {
                            timeCodePresetConverted = GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 46));
                        }

                        // var userBitPreset
                        GetEventUserBitPresetParams userBitPresetConverted;
                        {
                            userBitPresetConverted = GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 47));
                        }

                        // var timeCodeFormat
                        GetEventTimeCodeFormatParams timeCodeFormatConverted;
                        {
                            timeCodeFormatConverted = GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 48));
                        }

                        // var timeCodeRunMode
                        GetEventTimeCodeRunModeParams timeCodeRunModeConverted;
                        {
                            timeCodeRunModeConverted = GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 49));
                        }

                        // var timeCodeMakeMode
                        GetEventTimeCodeMakeModeParams timeCodeMakeModeConverted;
                        {
                            timeCodeMakeModeConverted = GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 50));
                        }

                        // var userBitTimeRec
                        GetEventUserBitTimeRecParams userBitTimeRecConverted;
                        {
                            userBitTimeRecConverted = GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(result, 51));
                        }

                        // var infraredRemoteControl
                        GetEventInfraredRemoteControlParams infraredRemoteControlConverted;
                        {
                            infraredRemoteControlConverted = GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 52));
                        }

                        // var tvColorSystem
                        GetEventTvColorSystemParams tvColorSystemConverted;
                        {
                            tvColorSystemConverted = GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 53));
                        }

                        // var trackingFocusStatus
                        GetEventTrackingFocusStatusParams trackingFocusStatusConverted;
                        {
                            trackingFocusStatusConverted = GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 54));
                        }

                        // var trackingFocus
                        GetEventTrackingFocusParams trackingFocusConverted;
                        {
                            trackingFocusConverted = GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 55));
                        }

                        // var batteryInfo
                        GetEventBatteryInfoParams batteryInfoConverted;
                        {
                            batteryInfoConverted = GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 56));
                        }

                        // var recordingTime
                        GetEventRecordingTimeParams recordingTimeConverted;
                        {
                            recordingTimeConverted = GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 57));
                        }

                        // var numberOfShots
                        GetEventNumberOfShotsParams numberOfShotsConverted;
                        {
                            numberOfShotsConverted = GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 58));
                        }

                        // var autoPowerOff
                        GetEventAutoPowerOffParams autoPowerOffConverted;
                        {
                            autoPowerOffConverted = GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 59));
                        }

                        // var loopRecTime
                        GetEventLoopRecTimeParams loopRecTimeConverted;
                        {
                            // Positions 60, 61 and 62 are readable only because the length check
                            // demands 63 entries. A 60-entry response, as in version 1.2, is
                            // rejected before these reads.
                            loopRecTimeConverted = GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 60));
                        }

                        // var audioRecording
                        GetEventAudioRecordingParams audioRecordingConverted;
                        {
                            audioRecordingConverted = GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 61));
                        }

                        // var windNoiseReduction
                        GetEventWindNoiseReductionParams windNoiseReductionConverted;
                        {
                            // Position 62 is the last entry. It matches the final length check of
                            // 63, where the last index is 63 minus 1.
                            windNoiseReductionConverted = GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 62));
                        }

                        // The argument order must match the read positions: the first argument
                        // comes from position 0 and the last from position 62. A mismatch compiles
                        // whenever neighbouring arguments share a type and would deliver the wrong
                        // field.
                        getEventCallback.returnCb(
                                availableApiListConverted,
                                cameraStatusConverted,
                                zoomInformationConverted,
                                liveviewStatusConverted,
                                liveviewOrientationConverted,
                                takePictureConverted,
                                continuousErrorConverted,
                                triggeredErrorConverted,
                                sceneRecognitionConverted,
                                formatStatusConverted,
                                storageInformationConverted,
                                beepModeConverted,
                                cameraFunctionConverted,
                                movieQualityConverted,
                                stillSizeConverted,
                                cameraFunctionResultConverted,
                                steadyModeConverted,
                                viewAngleConverted,
                                exposureModeConverted,
                                postviewImageSizeConverted,
                                selfTimerConverted,
                                shootModeConverted,
                                aeLockConverted,
                                bracketShootModeConverted,
                                creativeStyleConverted,
                                exposureCompensationConverted,
                                flashModeConverted,
                                fNumberConverted,
                                focusModeConverted,
                                isoSpeedRateConverted,
                                pictureEffectConverted,
                                programShiftConverted,
                                shutterSpeedConverted,
                                whiteBalanceConverted,
                                touchAFPositionConverted,
                                focusStatusConverted,
                                zoomSettingConverted,
                                stillQualityConverted,
                                contShootingModeConverted,
                                contShootingSpeedConverted,
                                contShootingConverted,
                                flipSettingConverted,
                                sceneSelectionConverted,
                                intervalTimeConverted,
                                colorSettingConverted,
                                movieFileFormatConverted,
                                timeCodePresetConverted,
                                userBitPresetConverted,
                                timeCodeFormatConverted,
                                timeCodeRunModeConverted,
                                timeCodeMakeModeConverted,
                                userBitTimeRecConverted,
                                infraredRemoteControlConverted,
                                tvColorSystemConverted,
                                trackingFocusStatusConverted,
                                trackingFocusConverted,
                                batteryInfoConverted,
                                recordingTimeConverted,
                                numberOfShotsConverted,
                                autoPowerOffConverted,
                                loopRecTimeConverted,
                                audioRecordingConverted,
                                windNoiseReductionConverted);
                    }
                },
                timeoutMs);
    }

    /**
     * Requests an event notification with API version 1.4 and the default timeout value.
     */
    public Status getEvent(
        boolean longPollingFlag,
        final com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback getEventCallback) {

        // This passes Integer.MIN_VALUE as the timeout, the same value the version 1.3 default
        // overload uses.
        return getEvent(longPollingFlag, getEventCallback, Integer.MIN_VALUE);
    }

}
