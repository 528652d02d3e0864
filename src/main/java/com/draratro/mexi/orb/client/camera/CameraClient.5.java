package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetAvailableBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetAvailableCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetAvailableColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetAvailableContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetAvailableContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetAvailableExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetAvailableFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetAvailableFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetAvailableFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetAvailableHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetAvailableIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetAvailableIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetAvailableIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetAvailableInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetAvailableIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetAvailableLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetAvailableLoopRecTimeCallback;

import org.json.JSONArray;

/**
 * Client for the camera service's "getAvailable..." methods. Every method here follows one
 * pattern. It rejects a null callback, then sends the method name with an empty parameter array
 * and version "1.0" through the inherited call. The reply goes to the callback through returnCb
 * when the result array has exactly the expected length, or through handleStatus with
 * Status.ILLEGAL_RESPONSE otherwise. The Status each method returns comes from call itself; the
 * parsed result arrives later through the callback.
 */
public class CameraClient extends OrbClient {

    /**
     * Gets Bluetooth Remote Power Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableBluetoothRemotePowerMode(GetAvailableBluetoothRemotePowerModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // A null callback is rejected before any request is built, so no request is ever sent
            // whose reply would have nowhere to go.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // The parameter is copied into a final local so the anonymous CallbackProxy below can
        // capture it. The same local is also handed to the CallbackProxy constructor.
        final GetAvailableBluetoothRemotePowerModeCallback getAvailableBluetoothRemotePowerModeCallback = callback;
        // Version string sent alongside the method name; every method in this class sends "1.0".
        String methodVersion = "1.0";
        // These getters take no arguments, so the request always carries an empty array.
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableBluetoothRemotePowerMode", params, methodVersion, new CallbackProxy(getAvailableBluetoothRemotePowerModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // The reply must hold exactly one element, an object decoded by the converter. A
                // null result, an empty array, or an array with any extra element is treated as
                // malformed.
                if (result != null && result.length() == 1) {
                    // Only reached with a length-1 result, so index 0 is always present here.
                    getAvailableBluetoothRemotePowerModeCallback.returnCb(
                        BluetoothRemotePowerModeAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    // For each result handled here, exactly one of returnCb or handleStatus runs.
                    // A malformed reply reaches the caller as the ILLEGAL_RESPONSE status code,
                    // not as an exception.
                    getAvailableBluetoothRemotePowerModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        // This is the status of issuing the call. It does not reflect whether the reply later
        // passes the length check.
        return status;
    }

    /**
     * Gets Camera Function parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableCameraFunction(GetAvailableCameraFunctionCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // Same precondition as the other getters: the callback is required before anything is
            // sent.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableCameraFunctionCallback getAvailableCameraFunctionCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableCameraFunction", params, methodVersion, new CallbackProxy(getAvailableCameraFunctionCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Expects exactly two elements: a string at index 0 and a string array at index 1.
                // A reply carrying only the string is rejected as a whole rather than delivered
                // with a missing array.
                if (result != null && result.length() == 2) {
                    getAvailableCameraFunctionCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    // A wrong-length or null reply never reaches returnCb, so returnCb never sees
                    // a partial pair.
                    getAvailableCameraFunctionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Color Setting parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableColorSetting(GetAvailableColorSettingCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // Rejected before the request is built, as in every getter here.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableColorSettingCallback getAvailableColorSettingCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableColorSetting", params, methodVersion, new CallbackProxy(getAvailableColorSettingCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply; any other length, including zero, is reported as
                // ILLEGAL_RESPONSE.
                if (result != null && result.length() == 1) {
                    getAvailableColorSettingCallback.returnCb(
                        ColorSettingAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableColorSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Continuous Shooting Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableContShootingMode(GetAvailableContShootingModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableContShootingModeCallback getAvailableContShootingModeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableContShootingMode", params, methodVersion, new CallbackProxy(getAvailableContShootingModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is accepted, the object at index 0 that the converter
                // decodes.
                if (result != null && result.length() == 1) {
                    getAvailableContShootingModeCallback.returnCb(
                        ContShootingModeAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableContShootingModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Continuous Shooting Speed parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableContShootingSpeed(GetAvailableContShootingSpeedCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableContShootingSpeedCallback getAvailableContShootingSpeedCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableContShootingSpeed", params, methodVersion, new CallbackProxy(getAvailableContShootingSpeedCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is accepted; extra elements cause the whole reply to be
                // rejected.
                if (result != null && result.length() == 1) {
                    getAvailableContShootingSpeedCallback.returnCb(
                        ContShootingSpeedAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableContShootingSpeedCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Exposure Compensation parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableExposureCompensation(GetAvailableExposureCompensationCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableExposureCompensationCallback getAvailableExposureCompensationCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableExposureCompensation", params, methodVersion, new CallbackProxy(getAvailableExposureCompensationCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Unlike the other getters, this reply must hold exactly four ints, read from
                // indexes 0 to 3 and passed to returnCb in the same order. All four share one
                // type, so reordering the arguments would silently swap values with no compile
                // error.
                if (result != null && result.length() == 4) {
                    getAvailableExposureCompensationCallback.returnCb(
                        JsonUtil.getInt(result, 0)
                        , JsonUtil.getInt(result, 1)
                        , JsonUtil.getInt(result, 2)
                        , JsonUtil.getInt(result, 3)
                    );
                } else {
                    // Three or five elements are rejected just like null; a reply is never padded
                    // or truncated to four.
                    getAvailableExposureCompensationCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Exposure Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableExposureMode(GetAvailableExposureModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableExposureModeCallback getAvailableExposureModeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableExposureMode", params, methodVersion, new CallbackProxy(getAvailableExposureModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Same two-element shape as the camera function getter: a string at index 0, a
                // string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableExposureModeCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableExposureModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets F Number parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableFNumber(GetAvailableFNumberCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableFNumberCallback getAvailableFNumberCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableFNumber", params, methodVersion, new CallbackProxy(getAvailableFNumberCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Two-element reply: a string at index 0, a string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableFNumberCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableFNumberCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Flash Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableFlashMode(GetAvailableFlashModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableFlashModeCallback getAvailableFlashModeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableFlashMode", params, methodVersion, new CallbackProxy(getAvailableFlashModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Two-element reply: a string at index 0, a string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableFlashModeCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableFlashModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Flip Setting parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableFlipSetting(GetAvailableFlipSettingCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableFlipSettingCallback getAvailableFlipSettingCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableFlipSetting", params, methodVersion, new CallbackProxy(getAvailableFlipSettingCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the flip setting converter.
                if (result != null && result.length() == 1) {
                    getAvailableFlipSettingCallback.returnCb(
                        FlipSettingAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableFlipSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Focus Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableFocusMode(GetAvailableFocusModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableFocusModeCallback getAvailableFocusModeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableFocusMode", params, methodVersion, new CallbackProxy(getAvailableFocusModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Two-element reply: a string at index 0, a string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableFocusModeCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableFocusModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Highlight Scene Face Setting parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableHighlightSceneFaceSetting(GetAvailableHighlightSceneFaceSettingCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableHighlightSceneFaceSettingCallback getAvailableHighlightSceneFaceSettingCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableHighlightSceneFaceSetting", params, methodVersion, new CallbackProxy(getAvailableHighlightSceneFaceSettingCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the highlight scene face converter.
                if (result != null && result.length() == 1) {
                    getAvailableHighlightSceneFaceSettingCallback.returnCb(
                        HighlightSceneFaceSettingAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableHighlightSceneFaceSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Infrared Remote Control parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableInfraredRemoteControl(GetAvailableInfraredRemoteControlCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableInfraredRemoteControlCallback getAvailableInfraredRemoteControlCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableInfraredRemoteControl", params, methodVersion, new CallbackProxy(getAvailableInfraredRemoteControlCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the infrared remote control converter.
                if (result != null && result.length() == 1) {
                    getAvailableInfraredRemoteControlCallback.returnCb(
                        InfraredRemoteControlAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableInfraredRemoteControlCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Interval Auto Exposure parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableIntervalAutoExposure(GetAvailableIntervalAutoExposureCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableIntervalAutoExposureCallback getAvailableIntervalAutoExposureCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableIntervalAutoExposure", params, methodVersion, new CallbackProxy(getAvailableIntervalAutoExposureCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the interval auto exposure converter.
                if (result != null && result.length() == 1) {
                    getAvailableIntervalAutoExposureCallback.returnCb(
                        IntervalAutoExposureAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableIntervalAutoExposureCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Interval Shots parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableIntervalShots(GetAvailableIntervalShotsCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableIntervalShotsCallback getAvailableIntervalShotsCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableIntervalShots", params, methodVersion, new CallbackProxy(getAvailableIntervalShotsCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the interval shots converter.
                if (result != null && result.length() == 1) {
                    getAvailableIntervalShotsCallback.returnCb(
                        IntervalShotsAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableIntervalShotsCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Interval Time parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableIntervalTime(GetAvailableIntervalTimeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableIntervalTimeCallback getAvailableIntervalTimeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableIntervalTime", params, methodVersion, new CallbackProxy(getAvailableIntervalTimeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the interval time converter.
                if (result != null && result.length() == 1) {
                    getAvailableIntervalTimeCallback.returnCb(
                        IntervalTimeAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableIntervalTimeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets ISO Speed Rate parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableIsoSpeedRate(GetAvailableIsoSpeedRateCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableIsoSpeedRateCallback getAvailableIsoSpeedRateCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableIsoSpeedRate", params, methodVersion, new CallbackProxy(getAvailableIsoSpeedRateCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Two-element reply: a string at index 0, a string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableIsoSpeedRateCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableIsoSpeedRateCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Lamp Mode parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableLampMode(GetAvailableLampModeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableLampModeCallback getAvailableLampModeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableLampMode", params, methodVersion, new CallbackProxy(getAvailableLampModeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the lamp mode converter.
                if (result != null && result.length() == 1) {
                    getAvailableLampModeCallback.returnCb(
                        LampModeAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableLampModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Liveview Size parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableLiveviewSize(GetAvailableLiveviewSizeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableLiveviewSizeCallback getAvailableLiveviewSizeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableLiveviewSize", params, methodVersion, new CallbackProxy(getAvailableLiveviewSizeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Two-element reply: a string at index 0, a string array at index 1.
                if (result != null && result.length() == 2) {
                    getAvailableLiveviewSizeCallback.returnCb(
                        JsonUtil.getString(result, 0)
                        , JsonUtil.getStringArray(result, 1)
                    );
                } else {
                    getAvailableLiveviewSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        return status;
    }

    /**
     * Gets Loop Rec Time parameters available to the user.
     *
     * @param callback A callback to receive result or acquired error.
     * @param id value passed on to the remote call
     */
    public Status getAvailableLoopRecTime(GetAvailableLoopRecTimeCallback callback, final int id) {
        // Builds request parameters.
        if (callback == null) {
            // The callback is required; passing null throws instead of sending a request.
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final GetAvailableLoopRecTimeCallback getAvailableLoopRecTimeCallback = callback;
        String methodVersion = "1.0";
        JSONArray params = new JSONArray();

        // Sends the request as an asynchronous call.
        Status status = call("getAvailableLoopRecTime", params, methodVersion, new CallbackProxy(getAvailableLoopRecTimeCallback) {
            // Parses 'result' and calls 'returnCb' callback.
            @Override
            public void handleResult(JSONArray result) {
                // Single-object reply decoded by the loop rec time converter.
                if (result != null && result.length() == 1) {
                    getAvailableLoopRecTimeCallback.returnCb(
                        LoopRecTimeAvailableParams.Converter.REF
                            .fromJson(JsonUtil.getObject(result, 0))
                    );
                } else {
                    getAvailableLoopRecTimeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
        // This reports only the outcome of issuing the call; the reply's validity is reported
        // later through the callback.
        return status;
    }

}
