package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualitySupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetSupportedIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetSupportedIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetSupportedIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetSupportedIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetSupportedLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetSupportedLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetSupportedLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetSupportedMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetSupportedMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetSupportedNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetSupportedPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.GetSupportedProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSupportedSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSupportedSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetSupportedShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetSupportedShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetSupportedShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetSupportedSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSupportedSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetSupportedStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetSupportedStillSizeCallback;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the camera service's getSupported* methods. Every method follows one pattern: reject
 * a null callback, send the method name with empty params and version "1.0", and unwrap the
 * one-element reply into the type its callback expects.
 */
public class CameraClient extends OrbClient {

    //>>>><editor-fold desc="getSupported">
    /**
     * Gets information of supported values for the Interval AutoExposure function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedIntervalAutoExposure(
            final GetSupportedIntervalAutoExposureCallback callback,
            int requestId) {
        // Checked before call so that no request is sent without a place to deliver its result;
        // the proxy below dereferences callback without a null check of its own.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // These getters take no arguments, so the params array is always empty; "1.0" is the API
        // version sent with the method name, and requestId is passed through unchanged.
        return call("getSupportedIntervalAutoExposure",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    // The anonymous proxy captures callback, which is why the parameter is
                    // declared final.
                    @Override
                    public void handleResult(JSONArray result) {
                        // A well-formed reply is an array holding exactly one element. A null,
                        // empty or longer array goes to handleStatus instead, so each result
                        // handled here reaches either returnCb or handleStatus, never both.
                        if (result != null && result.length() == 1) {
                            // Element 0 must be a JSON object; it is turned into the typed result
                            // by the type's shared Converter.REF instance.
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            IntervalAutoExposureSupportedParams out = IntervalAutoExposureSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            // The error path reports Status.ILLEGAL_RESPONSE as its int code with
                            // a fixed message; the rejected payload is not passed on or inspected
                            // further.
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Interval Shots function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedIntervalShots(
            final GetSupportedIntervalShotsCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to IntervalShotsSupportedParams.
        return call("getSupportedIntervalShots",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            IntervalShotsSupportedParams out = IntervalShotsSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Interval Time function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedIntervalTime(
            final GetSupportedIntervalTimeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to IntervalTimeSupportedParams.
        return call("getSupportedIntervalTime",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            IntervalTimeSupportedParams out = IntervalTimeSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the ISO Speed Rate function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedIsoSpeedRate(
            final GetSupportedIsoSpeedRateCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedIsoSpeedRate",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            // Element 0 must be an array; its entries are read as strings.
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Lamp Mode function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedLampMode(
            final GetSupportedLampModeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to LampModeSupportedParams.
        return call("getSupportedLampMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            LampModeSupportedParams out = LampModeSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported liveview image sizes.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedLiveviewSize(
            final GetSupportedLiveviewSizeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedLiveviewSize",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Loop Recording Time function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedLoopRecTime(
            final GetSupportedLoopRecTimeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to LoopRecTimeSupportedParams.
        return call("getSupportedLoopRecTime",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            LoopRecTimeSupportedParams out = LoopRecTimeSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Movie File Format function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedMovieFileFormat(
            final GetSupportedMovieFileFormatCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to MovieFileFormatSupportedParams.
        return call("getSupportedMovieFileFormat",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            MovieFileFormatSupportedParams out = MovieFileFormatSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported movie qualities.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedMovieQuality(
            final GetSupportedMovieQualityCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedMovieQuality",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Near Mode In PF function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedNearModeInPF(
            final GetSupportedNearModeInPFCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to NearModeInPFSupportedParams.
        return call("getSupportedNearModeInPF",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            NearModeInPFSupportedParams out = NearModeInPFSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported postview image sizes.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedPostviewImageSize(
            final GetSupportedPostviewImageSizeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedPostviewImageSize",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Program Shift function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedProgramShift(
            final GetSupportedProgramShiftCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array read as int[], not as strings like the size and mode
        // getters.
        return call("getSupportedProgramShift",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            // Element 0 must be an array whose entries are read as ints.
                            int[] out = JsonUtil.getIntArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Scene Selection function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedSceneSelection(
            final GetSupportedSceneSelectionCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to SceneSelectionSupportedParams.
        return call("getSupportedSceneSelection",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            SceneSelectionSupportedParams out = SceneSelectionSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported values for the Self Timer function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedSelfTimer(
            final GetSupportedSelfTimerCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array read as int[], like getSupportedProgramShift.
        return call("getSupportedSelfTimer",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            // Element 0 must be an array whose entries are read as ints.
                            int[] out = JsonUtil.getIntArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported shoot mode values.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedShootMode(
            final GetSupportedShootModeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedShootMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Shooting From Power Off function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedShootingFromPowerOff(
            final GetSupportedShootingFromPowerOffCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to ShootingFromPowerOffSupportedParams.
        return call("getSupportedShootingFromPowerOff",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            ShootingFromPowerOffSupportedParams out = ShootingFromPowerOffSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported values of the shutter speed.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedShutterSpeed(
            final GetSupportedShutterSpeedCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[], not as
        // numbers.
        return call("getSupportedShutterSpeed",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Silent Shooting Setting function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedSilentShootingSetting(
            final GetSupportedSilentShootingSettingCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to SilentShootingSettingSupportedParams.
        return call("getSupportedSilentShootingSetting",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            SilentShootingSettingSupportedParams out = SilentShootingSettingSupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Steady Mode function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedSteadyMode(
            final GetSupportedSteadyModeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one JSON array of strings, handed to the callback as String[].
        return call("getSupportedSteadyMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            String[] out = JsonUtil.getStringArray(result, 0);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets information of supported values for the Still Quality function.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedStillQuality(
            final GetSupportedStillQualityCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one object converted to StillQualitySupportedParams.
        return call("getSupportedStillQuality",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            JSONObject resObj = JsonUtil.getObject(result, 0);
                            StillQualitySupportedParams out = StillQualitySupportedParams.Converter.REF.fromJson(resObj);
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }

    /**
     * Gets a list of supported still image sizes.
     *
     * @param callback    Callback to receive the response.
     * @param requestId   Request ID passed with the call.
     *
     * @version 1.0
     */
    public Status getSupportedStillSize(
            final GetSupportedStillSizeCallback callback,
            int requestId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Reply payload is one array of objects, delivered as StillSizeParams[] rather than as a
        // single struct.
        return call("getSupportedStillSize",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        if (result != null && result.length() == 1) {
                            // Unlike the other getters here, the single result element is itself a
                            // JSON array, and each of its entries is converted to one
                            // StillSizeParams by the shared converter.
                            JSONArray arr = JsonUtil.getArray(result, 0);
                            List<StillSizeParams> list = JsonUtil.fromJsonArray(arr, StillSizeParams.Converter.REF);
                            // Stays null when the converter yields no list, so returnCb can
                            // receive null rather than an empty array;
                            // GetSupportedStillSizeCallback implementations must accept a null
                            // argument.
                            StillSizeParams[] out = null;
                            if (list != null) {
                                // Presizing to the list size lets toArray fill this same array and
                                // return it; a list of 3 entries gives a 3-element array in list
                                // order.
                                out = new StillSizeParams[list.size()];
                                out = list.toArray(out);
                            }

                            // Reached for every one-element result, including the case where the
                            // list was null and out is still null.
                            callback.returnCb(out);
                        } else {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                },
                requestId);
    }
    //<<<<</editor-fold>


}
