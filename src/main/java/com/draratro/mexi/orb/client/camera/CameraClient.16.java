package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTakePictureParams;
import java.util.List;

import org.json.JSONArray;

/**
 * Client for the camera service's getEvent method. The callback type picks the API version, and
 * each two-argument form forwards to a three-argument form with Integer.MIN_VALUE as the timeout.
 */
public class CameraClient extends OrbClient {
    /**
     * Invokes getEvent API with version 1.4
     *
     * @param longPollingFlag
     *            If true use Long Polling. If false not use Long Polling.
     * @param callback
     *            callback
     * @return Status
     */
    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback callback,
            final int timeout) {
        // The callback is checked before any request is built, so a null callback throws
        // IllegalArgumentException and nothing is sent.
        if (callback == null) {
            throw new IllegalArgumentException(
                    "required parameter is not set.");
        }
        // A v1.4 reply must hold exactly 66 elements. This count belongs with the "1.4" version
        // string passed to call, so changing one without the other makes every reply fail the
        // length check.
        final int _RESULT_NUM = 66;
        JSONArray params = new JSONArray();
        // The request carries a single parameter, the long-polling flag, at position 0.
        JsonUtil.put(params, longPollingFlag);
        // call gets the method name, the parameters, the version string and the timeout. The
        // proxy's handleResult is where the reply is checked and parsed.
        return call("getEvent", params, "1.4", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray resultJson) {
                // Any length other than exactly 66, shorter or longer, is handled like a null
                // reply. The callback gets ILLEGAL_RESPONSE through handleStatus and no field is
                // read. Passing this check also keeps indices 5, 6 and 10 in range.
                if (resultJson == null || resultJson.length() != _RESULT_NUM) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                    return;
                }
                // Positions are zero-based within the result array: 5 holds takePicture, 6 holds
                // continuousError and 10 holds storageInformation.
                final int _INDEX_5 = 5;
                // The entry at index 5 is read as a JSON array and each element is turned into a
                // struct by the given converter.
                List out_takePicture = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_5),
                                GetEventTakePictureParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[] takePicture = null;
                // A null list from the conversion leaves the array null, while an empty list gives
                // a zero-length array, so these two cases stay distinct.
                if (out_takePicture != null) {
                    takePicture = (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[]) out_takePicture
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[out_takePicture
                                    .size()]);
                }
                final int _INDEX_6 = 6;
                List out_continuousError = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_6),
                                GetEventContinuousErrorParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[] continuousError = null;
                if (out_continuousError != null) {
                    continuousError = (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[]) out_continuousError
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[out_continuousError
                                    .size()]);
                }
                final int _INDEX_10 = 10;
                List out_storageInformation = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_10),
                                GetEventStorageInformationParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[] storageInformation = null;
                if (out_storageInformation != null) {
                    storageInformation = (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[]) out_storageInformation
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[out_storageInformation
                                    .size()]);
                }
                return;
            }
        }, timeout);
    }

    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback callback) {
        // Integer.MIN_VALUE is the timeout used when none is given. The three-argument overload
        // hands it to call unchanged.
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }

    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback callback,
            final int timeout) {
        // The same null check as the other versions applies, and it runs before any request is
        // built.
        if (callback == null) {
            throw new IllegalArgumentException(
                    "required parameter is not set.");
        }
        // A v1.5 reply must hold exactly 77 elements, 11 more than v1.4 (77 - 66 = 11). The three
        // fields read here stay at indices 5, 6 and 10.
        final int _RESULT_NUM = 77;
        JSONArray params = new JSONArray();
        JsonUtil.put(params, longPollingFlag);
        return call("getEvent", params, "1.5", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray resultJson) {
                // Same rule as v1.4, with 77 as the required count.
                if (resultJson == null || resultJson.length() != _RESULT_NUM) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                    return;
                }
                // Same layout as v1.4: takePicture at 5, continuousError at 6, storageInformation
                // at 10.
                final int _INDEX_5 = 5;
                List out_takePicture = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_5),
                                GetEventTakePictureParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams[] takePicture = null;
                if (out_takePicture != null) {
                    takePicture = (com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams[]) out_takePicture
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams[out_takePicture
                                    .size()]);
                }
                final int _INDEX_6 = 6;
                List out_continuousError = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_6),
                                GetEventContinuousErrorParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams[] continuousError = null;
                if (out_continuousError != null) {
                    continuousError = (com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams[]) out_continuousError
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams[out_continuousError
                                    .size()]);
                }
                final int _INDEX_10 = 10;
                List out_storageInformation = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_10),
                                GetEventStorageInformationParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams[] storageInformation = null;
                if (out_storageInformation != null) {
                    storageInformation = (com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams[]) out_storageInformation
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams[out_storageInformation
                                    .size()]);
                }
                return;
            }
        }, timeout);
    }

    /**
     * Invokes getEvent API with version 1.6
     *
     * @param longPollingFlag
     *            If true use Long Polling. If false not use Long Polling.
     * @param callback
     *            callback
     * @return Status
     */
    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback callback) {
        // The v1.6 callback type selects the v1.6 overload, with Integer.MIN_VALUE as the timeout.
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }

    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback callback,
            final int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException(
                    "required parameter is not set.");
        }
        // A v1.6 reply must hold exactly 81 elements, 4 more than v1.5 (81 - 77 = 4). The fields
        // read keep their positions.
        final int _RESULT_NUM = 81;
        JSONArray params = new JSONArray();
        JsonUtil.put(params, longPollingFlag);
        return call("getEvent", params, "1.6", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray resultJson) {
                // Same rule as v1.4, with 81 as the required count.
                if (resultJson == null || resultJson.length() != _RESULT_NUM) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                    return;
                }
                // Same layout as earlier versions: takePicture at 5, continuousError at 6,
                // storageInformation at 10.
                final int _INDEX_5 = 5;
                List out_takePicture = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_5),
                                GetEventTakePictureParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams[] takePicture = null;
                if (out_takePicture != null) {
                    takePicture = (com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams[]) out_takePicture
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams[out_takePicture
                                    .size()]);
                }
                final int _INDEX_6 = 6;
                List out_continuousError = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_6),
                                GetEventContinuousErrorParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams[] continuousError = null;
                if (out_continuousError != null) {
                    continuousError = (com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams[]) out_continuousError
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams[out_continuousError
                                    .size()]);
                }
                final int _INDEX_10 = 10;
                List out_storageInformation = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_10),
                                GetEventStorageInformationParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams[] storageInformation = null;
                if (out_storageInformation != null) {
                    storageInformation = (com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams[]) out_storageInformation
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams[out_storageInformation
                                    .size()]);
                }
                return;
            }
        }, timeout);
    }

    /**
     * Invokes getEvent API with version 1.7
     *
     * @param longPollingFlag
     *            If true use Long Polling. If false not use Long Polling.
     * @param callback
     *            callback
     * @return Status
     */
    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback callback) {
        // The v1.7 callback type selects the v1.7 overload, with Integer.MIN_VALUE as the timeout.
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }

    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback callback,
            final int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException(
                    "required parameter is not set.");
        }
        // A v1.7 reply must hold exactly 82 elements, one more than v1.6. The fields read keep
        // their positions.
        final int _RESULT_NUM = 82;
        JSONArray params = new JSONArray();
        JsonUtil.put(params, longPollingFlag);
        return call("getEvent", params, "1.7", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray resultJson) {
                // Same rule as v1.4, with 82 as the required count.
                if (resultJson == null || resultJson.length() != _RESULT_NUM) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                    return;
                }
                // Same layout as earlier versions: takePicture at 5, continuousError at 6,
                // storageInformation at 10.
                final int _INDEX_5 = 5;
                List out_takePicture = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_5),
                                GetEventTakePictureParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[] takePicture = null;
                if (out_takePicture != null) {
                    takePicture = (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[]) out_takePicture
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[out_takePicture
                                    .size()]);
                }
                final int _INDEX_6 = 6;
                List out_continuousError = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_6),
                                GetEventContinuousErrorParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[] continuousError = null;
                if (out_continuousError != null) {
                    continuousError = (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[]) out_continuousError
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[out_continuousError
                                    .size()]);
                }
                final int _INDEX_10 = 10;
                List out_storageInformation = JsonUtil
                        .fromJsonArray(JsonUtil.getArray(resultJson, _INDEX_10),
                                GetEventStorageInformationParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[] storageInformation = null;
                if (out_storageInformation != null) {
                    storageInformation = (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[]) out_storageInformation
                            .toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[out_storageInformation
                                    .size()]);
                }
                return;
            }
        }, timeout);
    }

    /**
     * Invokes getEvent API with version 1.8
     *
     * @param longPollingFlag
     *            If true use Long Polling. If false not use Long Polling.
     * @param callback
     *            callback
     * @return Status
     */
    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback callback) {
        // The v1.8 callback type selects a v1.8 overload, again with Integer.MIN_VALUE as the
        // timeout.
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }

}
