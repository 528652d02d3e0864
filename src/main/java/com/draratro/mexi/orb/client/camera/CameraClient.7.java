package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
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
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetAvailableWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetAvailableZoomSettingCallback;
import java.util.List;

import org.json.JSONArray;

/**
 * Client for the camera service, with every method sent at version "1.0". Each method follows the
 * same pattern: reject a null callback at once, send the method name with a positional params
 * array through call, then unpack the reply array in handleResult. The caller's id is passed to
 * call unchanged.
 */
public class CameraClient extends OrbClient {

    public Status getAvailableWirelessFlashSetting(GetAvailableWirelessFlashSettingCallback callback, final int id) {
        // A null callback is rejected before anything is sent, because both the success path and
        // the error path of the reply handler invoke it.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Empty because this method takes no arguments. An empty array is still sent, so every
        // request has the same params shape.
        final JSONArray params = new JSONArray();

        return call("getAvailableWirelessFlashSetting", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                // Exactly one element is required. A null reply or any other length is reported
                // through handleStatus with ILLEGAL_RESPONSE instead of throwing, so errors reach
                // the caller through the callback.
                if (results != null && results.length() == 1) {
                    // The single element must be a JSON object, which is converted into
                    // WirelessFlashSettingAvailableParams.
                    callback.returnCb(WirelessFlashSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Same pattern as getAvailableWirelessFlashSetting: no parameters, and one object in the
     * reply, decoded as ZoomSettingAvailableParams.
     */
    public Status getAvailableZoomSetting(GetAvailableZoomSettingCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getAvailableZoomSetting", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(ZoomSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is read as a string and passed to the callback as
     * is.
     */
    public Status getBeepMode(GetBeepModeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getBeepMode", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getString(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is decoded as a BeepVolumeParams object.
     */
    public Status getBeepVolume(GetBeepVolumeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getBeepVolume", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(BeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is decoded as a BluetoothRemotePowerModeParams
     * object.
     */
    public Status getBluetoothRemotePowerMode(GetBluetoothRemotePowerModeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getBluetoothRemotePowerMode", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(BluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is read as a string, not converted into a struct.
     */
    public Status getCameraFunction(GetCameraFunctionCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getCameraFunction", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getString(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is decoded as a ColorSettingParams object.
     */
    public Status getColorSetting(GetColorSettingCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getColorSetting", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(ColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is decoded as a ContShootingModeParams object.
     */
    public Status getContShootingMode(GetContShootingModeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getContShootingMode", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(ContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is decoded as a ContShootingSpeedParams object.
     */
    public Status getContShootingSpeed(GetContShootingSpeedCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getContShootingSpeed", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(ContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Fetches the camera's event state in one request. The reply must be a 35-element array whose
     * positions map one-to-one, in order, onto the arguments of returnCb.
     */
    public Status getEvent(boolean longPollingFlg, final GetEventCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();
        // The flag is the only positional parameter sent with getEvent.
        JsonUtil.put(params, longPollingFlg);

        return call("getEvent", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                // Any reply whose length is not exactly 35, including a null reply, goes to
                // handleStatus with ILLEGAL_RESPONSE and nothing is parsed. Adding or removing a
                // field in the reply means changing this count and the returnCb argument list
                // together.
                if (results != null && results.length() == 35) {
                    // Positions 5, 6 and 10 hold JSON arrays rather than single objects. They are
                    // decoded into lists first and then copied into typed arrays before the
                    // callback runs.
                    List<GetEventTakePictureParams> temp_5_list = JsonUtil.fromJsonArray(JsonUtil.getArray(results, 5), GetEventTakePictureParams.Converter.REF);
                    // A null list stays null rather than becoming an empty array, so the callback
                    // must accept null at positions 5, 6 and 10.
                    GetEventTakePictureParams[] temp_5 = (temp_5_list == null) ? null : temp_5_list.toArray(new GetEventTakePictureParams[temp_5_list.size()]);
                    List<GetEventContinuousErrorParams> temp_6_list = JsonUtil.fromJsonArray(JsonUtil.getArray(results, 6), GetEventContinuousErrorParams.Converter.REF);
                    GetEventContinuousErrorParams[] temp_6 = (temp_6_list == null) ? null : temp_6_list.toArray(new GetEventContinuousErrorParams[temp_6_list.size()]);
                    List<GetEventStorageInformationParams> temp_10_list = JsonUtil.fromJsonArray(JsonUtil.getArray(results, 10), GetEventStorageInformationParams.Converter.REF);
                    GetEventStorageInformationParams[] temp_10 = (temp_10_list == null) ? null : temp_10_list.toArray(new GetEventStorageInformationParams[temp_10_list.size()]);
                    // Arguments are passed strictly by result index, 0 through 34, with the three
                    // pre-built arrays placed at 5, 6 and 10. Reordering a line here hands a value
                    // to the wrong parameter without any compile error, since many parameters
                    // share the same shape.
                    callback.returnCb(
                            GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0)),
                            GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(results, 1)),
                            GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(results, 2)),
                            GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(results, 3)),
                            GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(results, 4)),
                            temp_5, temp_6,
                            GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(results, 7)),
                            GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(results, 8)),
                            GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(results, 9)),
                            temp_10,
                            GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 11)),
                            GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(results, 12)),
                            GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(results, 13)),
                            GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 14)),
                            GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(results, 15)),
                            GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 16)),
                            GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(results, 17)),
                            GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 18)),
                            GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 19)),
                            GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(results, 20)),
                            GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 21)),
                            GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(results, 22)),
                            GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 23)),
                            GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(results, 24)),
                            GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(results, 25)),
                            GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 26)),
                            GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(results, 27)),
                            GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 28)),
                            GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(results, 29)),
                            GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(results, 30)),
                            GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(results, 31)),
                            GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 32)),
                            GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(results, 33)),
                            GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(results, 34)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is read as an int, unlike the other scalar getters
     * here, which read strings.
     */
    public Status getExposureCompensation(GetExposureCompensationCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getExposureCompensation", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getInt(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is read as a string.
     */
    public Status getExposureMode(GetExposureModeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getExposureMode", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getString(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The F-number comes back as a string, not as a number, so the callback
     * receives the text as sent.
     */
    public Status getFNumber(GetFNumberCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getFNumber", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getString(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The reply's single element is read as a string.
     */
    public Status getFlashMode(GetFlashModeCallback callback, final int id) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        final JSONArray params = new JSONArray();

        return call("getFlashMode", params, "1.0", new CallbackProxy(callback) {
            public void handleResult(JSONArray results) {
                if (results != null && results.length() == 1) {
                    callback.returnCb(JsonUtil.getString(results, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

}
