package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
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
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingVideoFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomScaleParams;
import java.util.List;

import org.json.JSONArray;

/**
 * Client for the camera service built on OrbClient's call mechanism. The method shown issues the
 * version 1.8 getEvent request and decodes each slot of the reply into the v1_8 struct type for
 * that position.
 */
public class CameraClient extends OrbClient {

    /**
     * Sends a version 1.8 getEvent request and unpacks the returned 84-element
     * event array into typed parameter objects for the callback.
     */
    public Status getEvent(final boolean longPollingFlag,
            final com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback cb, final int timeout) {
        // A missing callback is rejected by throwing before any request is built or sent, so no
        // call is made without a place to deliver the result. This failure is not reported through
        // a returned Status.
        if (cb == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Request parameters are positional, so this array's order is the order the service reads
        // them in.
        final JSONArray params = new JSONArray();
        // The only request parameter is the long-polling flag, passed as a JSON boolean at
        // position 0.
        JsonUtil.put(params, longPollingFlag);

        // The method name "getEvent" and the version string "1.8" together pick the signature the
        // 84-element result below is decoded against. Changing the version without changing the
        // decoding would misread the response. The timeout is passed through unchanged. The Status
        // returned here is the one call gives back, while the event data itself reaches the caller
        // only through the proxy's handleResult.
        return call("getEvent", params, "1.8", new CallbackProxy(cb) {
            // This runs with the raw result array of the getEvent response. All decoding and the
            // choice between returnCb and handleStatus happen here.
            @Override
            public void handleResult(JSONArray result) {
                // The response is accepted only when it has exactly 84 elements, one for each
                // argument passed to returnCb below. A shorter array would leave later indexes
                // with nothing to read. A longer one is rejected too, because any extra elements
                // would otherwise be dropped silently. A null result takes the same rejection
                // path, so the callback never receives a partly filled event.
                if (result != null && result.length() == 84) {
                    // Positions 5, 6 and 10 hold JSON arrays of structs, not single objects, so
                    // they are converted to typed arrays before the call below. They are built
                    // first because a multi-statement conversion cannot be written inline in the
                    // argument list.
                    com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams[] p5;
                    // The element at position 5 is read as an array and each entry is converted
                    // with the struct's converter.
                    List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams> f5 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams.Converter.REF);
                    // When the conversion yields null, null is passed on rather than an empty
                    // array, so the callback has to handle a missing array as well as an empty
                    // one. The target array is sized from the list, so toArray fills it without
                    // allocating another. For example, a list of 2 entries produces an array of
                    // length 2.
                    p5 = f5 == null ? null : f5.toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams[f5.size()]);
                    com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams[] p6;
                    // Same conversion as position 5, applied to position 6. A null list is again
                    // passed on as null.
                    List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams> f6 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams.Converter.REF);
                    p6 = f6 == null ? null : f6.toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams[f6.size()]);
                    com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams[] p10;
                    // Same conversion as position 5, applied to position 10. A null list is again
                    // passed on as null.
                    List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams> f10 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams.Converter.REF);
                    p10 = f10 == null ? null : f10.toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams[f10.size()]);
                    // Argument order here must match the result positions 0 through 83 exactly,
                    // because returnCb takes them positionally and nothing checks that a given
                    // slot holds the expected kind of object. Inserting, removing or swapping one
                    // entry shifts every later field into the wrong parameter, or fails to compile
                    // where the types differ. Positions 0 to 62 spell out the full v1_8 class
                    // names because this file imports classes with the same simple names from the
                    // v1_0 and v1_3 packages. A short name there would resolve to the older type
                    // and not match the v1_8 callback signature. Positions 63 to 83 use short
                    // names because their simple names are imported only from v1_8.
                    cb.returnCb(
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4)),
                            p5,
                            p6,
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9)),
                            p10,
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 35)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 36)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 37)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 38)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 39)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 40)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 41)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 42)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 43)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 44)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 45)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 46)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 47)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 48)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 49)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 50)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(result, 51)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 52)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 53)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 54)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 55)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 56)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 57)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 58)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 59)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 60)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 61)),
                            com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 62)),
                            GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 63)),
                            GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 64)),
                            GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 65)),
                            GetEventHighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 66)),
                            GetEventIntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 67)),
                            GetEventIntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(result, 68)),
                            GetEventViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 69)),
                            GetEventBluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 70)),
                            GetEventShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 71)),
                            GetEventZoomScaleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 72)),
                            GetEventTemporarilyUnavailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 73)),
                            GetEventBeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 74)),
                            GetEventLampModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 75)),
                            GetEventGpsStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 76)),
                            GetEventSuperSlowRecTimingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 77)),
                            GetEventSuperSlowRecInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 78)),
                            GetEventFocalPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 79)),
                            GetEventFocalPositionMarkerInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 80)),
                            GetEventNearModeInPFParams.Converter.REF.fromJson(JsonUtil.getObject(result, 81)),
                            GetEventWirelessFlashSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 82)),
                            GetEventRecordingVideoFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 83)));
                } else {
                    // Every response that fails the length or null check is reported through
                    // handleStatus with the ILLEGAL_RESPONSE code, and returnCb is not called. A
                    // caller therefore gets exactly one of the two callbacks for each handled
                    // result.
                    cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
}
