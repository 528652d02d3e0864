package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.SetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.SetNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.SetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.SetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.SetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.SetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.SetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.SetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;

import org.json.JSONArray;

/**
 * Client for camera setters. Each method sends its arguments as a positional JSON array under a
 * method name with version "1.0", then checks the length of the reply array before invoking the
 * caller's callback. For any one reply, the proxy calls either returnCb or handleStatus with
 * ILLEGAL_RESPONSE, never both.
 */
public class CameraClient extends OrbClient {

    /**
     * Sends a LiveviewFrameInfoParams struct. Success takes no value.
     */
    public Status setLiveviewFrameInfo(LiveviewFrameInfoParams data, final SetLiveviewFrameInfoCallback setLiveviewFrameInfoCallback, int id) {

        // The callback is checked before any request is built. A null callback therefore throws
        // and no call is issued. The data argument is not checked here.
        if (setLiveviewFrameInfoCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        // The struct is converted to JSON and sent as the only element of the request array.
        JsonUtil.put(params, LiveviewFrameInfoParams.Converter.REF.toJson(data));

        // The method name string and "1.0" are passed to call unchanged, and id is forwarded as
        // given. The proxy captures the final callback so the reply can reach it later.
        return call("setLiveviewFrameInfo", params, "1.0", new CallbackProxy(setLiveviewFrameInfoCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // For struct setters the only accepted reply is an empty array. A null reply or
                // any element at all goes to handleStatus instead of returnCb.
                if (params != null && params.length() == 0) {
                    setLiveviewFrameInfoCallback.returnCb();
                } else {
                    // The caller sees the failure only through handleStatus, with ILLEGAL_RESPONSE
                    // as the code. The Status returned by call is not changed by this.
                    setLiveviewFrameInfoCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a LoopRecTimeParams struct. Success takes no value.
     */
    public Status setLoopRecTime(LoopRecTimeParams data, final SetLoopRecTimeCallback setLoopRecTimeCallback, int id) {

        if (setLoopRecTimeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, LoopRecTimeParams.Converter.REF.toJson(data));

        return call("setLoopRecTime", params, "1.0", new CallbackProxy(setLoopRecTimeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setLoopRecTimeCallback.returnCb();
                } else {
                    setLoopRecTimeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a MovieFileFormatParams struct. Success takes no value.
     */
    public Status setMovieFileFormat(MovieFileFormatParams data, final SetMovieFileFormatCallback setMovieFileFormatCallback, int id) {

        if (setMovieFileFormatCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, MovieFileFormatParams.Converter.REF.toJson(data));

        return call("setMovieFileFormat", params, "1.0", new CallbackProxy(setMovieFileFormatCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setMovieFileFormatCallback.returnCb();
                } else {
                    setMovieFileFormatCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a single string. Success delivers one int.
     */
    public Status setMovieQuality(String movieQuality, final SetMovieQualityCallback setMovieQualityCallback, int id) {

        if (setMovieQualityCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, movieQuality);

        return call("setMovieQuality", params, "1.0", new CallbackProxy(setMovieQualityCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // Exactly one reply element is accepted, and it is read as an int even though the
                // request carries a string.
                if (params != null && params.length() == 1) {
                    setMovieQualityCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setMovieQualityCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a NearModeInPFParams struct. Success takes no value.
     */
    public Status setNearModeInPF(NearModeInPFParams data, final SetNearModeInPFCallback setNearModeInPFCallback, int id) {

        if (setNearModeInPFCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, NearModeInPFParams.Converter.REF.toJson(data));

        return call("setNearModeInPF", params, "1.0", new CallbackProxy(setNearModeInPFCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setNearModeInPFCallback.returnCb();
                } else {
                    setNearModeInPFCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a single string. Success delivers one int.
     */
    public Status setPostviewImageSize(String postviewImageSize, final SetPostviewImageSizeCallback setPostviewImageSizeCallback, int id) {

        if (setPostviewImageSizeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, postviewImageSize);

        return call("setPostviewImageSize", params, "1.0", new CallbackProxy(setPostviewImageSizeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setPostviewImageSizeCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setPostviewImageSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends one int. Success delivers one int read from reply element 0.
     */
    public Status setProgramShift(int shift, final SetProgramShiftCallback setProgramShiftCallback, int id) {

        if (setProgramShiftCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, shift);

        return call("setProgramShift", params, "1.0", new CallbackProxy(setProgramShiftCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setProgramShiftCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setProgramShiftCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a SceneSelectionParams struct. Success takes no value.
     */
    public Status setSceneSelection(SceneSelectionParams data, final SetSceneSelectionCallback setSceneSelectionCallback, int id) {

        if (setSceneSelectionCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, SceneSelectionParams.Converter.REF.toJson(data));

        return call("setSceneSelection", params, "1.0", new CallbackProxy(setSceneSelectionCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setSceneSelectionCallback.returnCb();
                } else {
                    setSceneSelectionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends one int. Success delivers one int read from reply element 0.
     */
    public Status setSelfTimer(int selftimer, final SetSelfTimerCallback setSelfTimerCallback, int id) {

        if (setSelfTimerCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, selftimer);

        return call("setSelfTimer", params, "1.0", new CallbackProxy(setSelfTimerCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setSelfTimerCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setSelfTimerCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a single string. Success delivers one int.
     */
    public Status setShootMode(String shootMode, final SetShootModeCallback setShootModeCallback, int id) {

        if (setShootModeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, shootMode);

        return call("setShootMode", params, "1.0", new CallbackProxy(setShootModeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setShootModeCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setShootModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a ShootingFromPowerOffParams struct. Success takes no value.
     */
    public Status setShootingFromPowerOff(ShootingFromPowerOffParams data, final SetShootingFromPowerOffCallback setShootingFromPowerOffCallback, int id) {

        if (setShootingFromPowerOffCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, ShootingFromPowerOffParams.Converter.REF.toJson(data));

        return call("setShootingFromPowerOff", params, "1.0", new CallbackProxy(setShootingFromPowerOffCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setShootingFromPowerOffCallback.returnCb();
                } else {
                    setShootingFromPowerOffCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a single string. Success delivers one int.
     */
    public Status setShutterSpeed(String shutterSpeed, final SetShutterSpeedCallback setShutterSpeedCallback, int id) {

        if (setShutterSpeedCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, shutterSpeed);

        return call("setShutterSpeed", params, "1.0", new CallbackProxy(setShutterSpeedCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setShutterSpeedCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setShutterSpeedCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a SilentShootingSettingParams struct. Success takes no value.
     */
    public Status setSilentShootingSetting(SilentShootingSettingParams data, final SetSilentShootingSettingCallback setSilentShootingSettingCallback, int id) {

        if (setSilentShootingSettingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, SilentShootingSettingParams.Converter.REF.toJson(data));

        return call("setSilentShootingSetting", params, "1.0", new CallbackProxy(setSilentShootingSettingCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setSilentShootingSettingCallback.returnCb();
                } else {
                    setSilentShootingSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a single string. Success delivers one int.
     */
    public Status setSteadyMode(String steadyMode, final SetSteadyModeCallback setSteadyModeCallback, int id) {

        if (setSteadyModeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, steadyMode);

        return call("setSteadyMode", params, "1.0", new CallbackProxy(setSteadyModeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setSteadyModeCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setSteadyModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a StillQualityParams struct. Success takes no value.
     */
    public Status setStillQuality(StillQualityParams data, final SetStillQualityCallback setStillQualityCallback, int id) {

        if (setStillQualityCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, StillQualityParams.Converter.REF.toJson(data));

        return call("setStillQuality", params, "1.0", new CallbackProxy(setStillQualityCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setStillQualityCallback.returnCb();
                } else {
                    setStillQualityCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends two strings. Success delivers one int.
     */
    public Status setStillSize(String aspectRatio, String size, final SetStillSizeCallback setStillSizeCallback, int id) {

        if (setStillSizeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        // Aspect ratio goes first and size second, because the request array is read by position.
        JsonUtil.put(params, aspectRatio);
        JsonUtil.put(params, size);

        return call("setStillSize", params, "1.0", new CallbackProxy(setStillSizeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setStillSizeCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setStillSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a touch position as two doubles. Success delivers an int plus a TouchAFPositionParams.
     */
    public Status setTouchAFPosition(double xPosition, double yPosition, final SetTouchAFPositionCallback setTouchAFPositionCallback, int id) {

        if (setTouchAFPositionCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        // The coordinates are positional, so x must be added before y. Swapping these two lines
        // would silently swap the axes on the receiving side.
        JsonUtil.put(params, xPosition);
        JsonUtil.put(params, yPosition);

        return call("setTouchAFPosition", params, "1.0", new CallbackProxy(setTouchAFPositionCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // This is the only setter here that expects two reply elements. A null reply, or
                // any length other than 2, is reported as ILLEGAL_RESPONSE and nothing is parsed.
                if (params != null && params.length() == 2) {
                    // Element 0 is read as an int, and element 1 as a JSON object that the
                    // TouchAFPositionParams converter turns into the struct. The length check
                    // above guarantees both indexes exist.
                    setTouchAFPositionCallback.returnCb(JsonUtil.getInt(params, 0), TouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(params, 1)));
                } else {
                    setTouchAFPositionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a TrackingFocusParams struct. Success takes no value.
     */
    public Status setTrackingFocus(TrackingFocusParams data, final SetTrackingFocusCallback setTrackingFocusCallback, int id) {

        if (setTrackingFocusCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, TrackingFocusParams.Converter.REF.toJson(data));

        return call("setTrackingFocus", params, "1.0", new CallbackProxy(setTrackingFocusCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setTrackingFocusCallback.returnCb();
                } else {
                    setTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a TvColorSystemParams struct. Success takes no value.
     */
    public Status setTvColorSystem(TvColorSystemParams data, final SetTvColorSystemCallback setTvColorSystemCallback, int id) {

        if (setTvColorSystemCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, TvColorSystemParams.Converter.REF.toJson(data));

        return call("setTvColorSystem", params, "1.0", new CallbackProxy(setTvColorSystemCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setTvColorSystemCallback.returnCb();
                } else {
                    setTvColorSystemCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends one int. Success delivers one int read from reply element 0.
     */
    public Status setViewAngle(int viewAngle, final SetViewAngleCallback setViewAngleCallback, int id) {

        if (setViewAngleCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, viewAngle);

        return call("setViewAngle", params, "1.0", new CallbackProxy(setViewAngleCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 1) {
                    setViewAngleCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setViewAngleCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends a ViewAngleModeParams struct. Success takes no value.
     */
    public Status setViewAngleMode(ViewAngleModeParams data, final SetViewAngleModeCallback setViewAngleModeCallback, int id) {

        if (setViewAngleModeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        JsonUtil.put(params, ViewAngleModeParams.Converter.REF.toJson(data));

        return call("setViewAngleMode", params, "1.0", new CallbackProxy(setViewAngleModeCallback) {
            @Override
            public void handleResult(JSONArray params) {
                if (params != null && params.length() == 0) {
                    setViewAngleModeCallback.returnCb();
                } else {
                    setViewAngleModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


    /**
     * Sends the white balance mode, tune flag and colour temperature as three separate elements.
     * Success delivers one int.
     */
    public Status setWhiteBalance(String currentWhiteBalanceMode, boolean currentTuneAvailable, int currentColorTemp, final SetWhiteBalanceCallback setWhiteBalanceCallback, int id) {

        if (setWhiteBalanceCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        JSONArray params = new JSONArray();
        // The three values are positional: mode first, then the tune flag, then the colour
        // temperature. Reordering these puts changes their meaning at the receiver.
        JsonUtil.put(params, currentWhiteBalanceMode);
        JsonUtil.put(params, currentTuneAvailable);
        JsonUtil.put(params, currentColorTemp);

        return call("setWhiteBalance", params, "1.0", new CallbackProxy(setWhiteBalanceCallback) {
            @Override
            public void handleResult(JSONArray params) {
                // One reply element is required, whatever the number of arguments sent. Three
                // request values still yield a single int.
                if (params != null && params.length() == 1) {
                    setWhiteBalanceCallback.returnCb(JsonUtil.getInt(params, 0));
                } else {
                    setWhiteBalanceCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }


}
