package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.GetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSteadyModeCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Client for the camera getters. Every method follows one pattern: reject a null callback, call
 * the remote method of the same name with an empty parameter array and version "1.0", then hand
 * the single element of the reply to the callback. The Status each method returns comes from
 * call(...). The setting itself reaches the caller only through the callback. The id is passed
 * through unchanged so the reply can be linked to this request.
 */
public class CameraClient extends OrbClient {

    /**
     * Get flip setting.
     *
     * @param getFlipSettingCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getFlipSetting(GetFlipSettingCallback getFlipSettingCallback, int id) {
        // The callback is checked before call(...) runs, so a missing callback fails here with
        // IllegalArgumentException. Without this check, the failure would surface later inside
        // handleResult, which dereferences the captured callback.
        if (getFlipSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // None of these getters take arguments, so the parameter array is always empty. The proxy
        // wraps the same callback that handleResult later reports to.
        return call("getFlipSetting", new JSONArray(), "1.0", new CallbackProxy(getFlipSettingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply must hold exactly one element. A null array, an empty one, or one with
                // two or more elements is reported through handleStatus as ILLEGAL_RESPONSE, and
                // returnCb is not called for that reply. Only the count is checked here; the
                // element's type is left to JsonUtil.
                if (result == null || result.length() != 1) {
                    getFlipSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                FlipSettingParams returnCb = null;
                JSONObject buf;
                // The one element is expected to be a JSON object. FlipSettingParams' converter
                // turns it into the struct handed to returnCb.
                buf = JsonUtil.getObject(result, 0);
                returnCb = FlipSettingParams.Converter.REF.fromJson(buf);
                getFlipSettingCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the focus mode.
     *
     * @param getFocusModeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getFocusMode(GetFocusModeCallback getFocusModeCallback, int id) {
        if (getFocusModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getFocusMode", new JSONArray(), "1.0", new CallbackProxy(getFocusModeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule as getFlipSetting; any other shape goes to handleStatus as
                // ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getFocusModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The focus mode arrives as a plain string, so no converter is involved.
                returnCb = JsonUtil.getString(result, 0);
                getFocusModeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Get highlight scene face setting.
     *
     * @param getHighlightSceneFaceSettingCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getHighlightSceneFaceSetting(GetHighlightSceneFaceSettingCallback getHighlightSceneFaceSettingCallback, int id) {
        if (getHighlightSceneFaceSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getHighlightSceneFaceSetting", new JSONArray(), "1.0", new CallbackProxy(getHighlightSceneFaceSettingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getHighlightSceneFaceSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                HighlightSceneFaceSettingParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by
                // HighlightSceneFaceSettingParams' converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = HighlightSceneFaceSettingParams.Converter.REF.fromJson(buf);
                getHighlightSceneFaceSettingCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the infrared remote control setting.
     *
     * @param getInfraredRemoteControlCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getInfraredRemoteControl(GetInfraredRemoteControlCallback getInfraredRemoteControlCallback, int id) {
        if (getInfraredRemoteControlCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getInfraredRemoteControl", new JSONArray(), "1.0", new CallbackProxy(getInfraredRemoteControlCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getInfraredRemoteControlCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                InfraredRemoteControlParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by InfraredRemoteControlParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = InfraredRemoteControlParams.Converter.REF.fromJson(buf);
                getInfraredRemoteControlCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the interval auto exposure setting.
     *
     * @param getIntervalAutoExposureCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getIntervalAutoExposure(GetIntervalAutoExposureCallback getIntervalAutoExposureCallback, int id) {
        if (getIntervalAutoExposureCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getIntervalAutoExposure", new JSONArray(), "1.0", new CallbackProxy(getIntervalAutoExposureCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getIntervalAutoExposureCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                IntervalAutoExposureParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by IntervalAutoExposureParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = IntervalAutoExposureParams.Converter.REF.fromJson(buf);
                getIntervalAutoExposureCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the interval shots setting.
     *
     * @param getIntervalShotsCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getIntervalShots(GetIntervalShotsCallback getIntervalShotsCallback, int id) {
        if (getIntervalShotsCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getIntervalShots", new JSONArray(), "1.0", new CallbackProxy(getIntervalShotsCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getIntervalShotsCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                IntervalShotsParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by IntervalShotsParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = IntervalShotsParams.Converter.REF.fromJson(buf);
                getIntervalShotsCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of interval time.
     *
     * @param getIntervalTimeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getIntervalTime(GetIntervalTimeCallback getIntervalTimeCallback, int id) {
        if (getIntervalTimeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getIntervalTime", new JSONArray(), "1.0", new CallbackProxy(getIntervalTimeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getIntervalTimeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                IntervalTimeParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by IntervalTimeParams' converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = IntervalTimeParams.Converter.REF.fromJson(buf);
                getIntervalTimeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of ISO sensitivity.
     *
     * @param getIsoSpeedRateCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getIsoSpeedRate(GetIsoSpeedRateCallback getIsoSpeedRateCallback, int id) {
        if (getIsoSpeedRateCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getIsoSpeedRate", new JSONArray(), "1.0", new CallbackProxy(getIsoSpeedRateCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getIsoSpeedRateCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The ISO setting arrives as a string, not a number, so it is passed on without
                // conversion.
                returnCb = JsonUtil.getString(result, 0);
                getIsoSpeedRateCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Get lamp mode.
     *
     * @param getLampModeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getLampMode(GetLampModeCallback getLampModeCallback, int id) {
        if (getLampModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getLampMode", new JSONArray(), "1.0", new CallbackProxy(getLampModeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getLampModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                LampModeParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by LampModeParams' converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = LampModeParams.Converter.REF.fromJson(buf);
                getLampModeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the liveview frame info setting.
     *
     * @param getLiveviewFrameInfoCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getLiveviewFrameInfo(GetLiveviewFrameInfoCallback getLiveviewFrameInfoCallback, int id) {
        if (getLiveviewFrameInfoCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getLiveviewFrameInfo", new JSONArray(), "1.0", new CallbackProxy(getLiveviewFrameInfoCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getLiveviewFrameInfoCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                LiveviewFrameInfoParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by LiveviewFrameInfoParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = LiveviewFrameInfoParams.Converter.REF.fromJson(buf);
                getLiveviewFrameInfoCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the size of liveview image.
     *
     * @param getLiveviewSizeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getLiveviewSize(GetLiveviewSizeCallback getLiveviewSizeCallback, int id) {
        if (getLiveviewSizeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getLiveviewSize", new JSONArray(), "1.0", new CallbackProxy(getLiveviewSizeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getLiveviewSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The liveview size arrives as a string and is passed on without conversion.
                returnCb = JsonUtil.getString(result, 0);
                getLiveviewSizeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets loop recording time.
     *
     * @param getLoopRecTimeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getLoopRecTime(GetLoopRecTimeCallback getLoopRecTimeCallback, int id) {
        if (getLoopRecTimeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getLoopRecTime", new JSONArray(), "1.0", new CallbackProxy(getLoopRecTimeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getLoopRecTimeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                LoopRecTimeParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by LoopRecTimeParams' converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = LoopRecTimeParams.Converter.REF.fromJson(buf);
                getLoopRecTimeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets file format type information of movie.
     *
     * @param getMovieFileFormatCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getMovieFileFormat(GetMovieFileFormatCallback getMovieFileFormatCallback, int id) {
        if (getMovieFileFormatCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getMovieFileFormat", new JSONArray(), "1.0", new CallbackProxy(getMovieFileFormatCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getMovieFileFormatCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                MovieFileFormatParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by MovieFileFormatParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = MovieFileFormatParams.Converter.REF.fromJson(buf);
                getMovieFileFormatCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets movie quality setting.
     *
     * @param getMovieQualityCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getMovieQuality(GetMovieQualityCallback getMovieQualityCallback, int id) {
        if (getMovieQualityCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getMovieQuality", new JSONArray(), "1.0", new CallbackProxy(getMovieQualityCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getMovieQualityCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The movie quality arrives as a string and is passed on without conversion.
                returnCb = JsonUtil.getString(result, 0);
                getMovieQualityCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the NearModeInPF setting.
     *
     * @param getNearModeInPFCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getNearModeInPF(GetNearModeInPFCallback getNearModeInPFCallback, int id) {
        if (getNearModeInPFCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getNearModeInPF", new JSONArray(), "1.0", new CallbackProxy(getNearModeInPFCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getNearModeInPFCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                NearModeInPFParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by NearModeInPFParams' converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = NearModeInPFParams.Converter.REF.fromJson(buf);
                getNearModeInPFCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the size of postview image.
     *
     * @param getPostviewImageSizeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getPostviewImageSize(GetPostviewImageSizeCallback getPostviewImageSizeCallback, int id) {
        if (getPostviewImageSizeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getPostviewImageSize", new JSONArray(), "1.0", new CallbackProxy(getPostviewImageSizeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getPostviewImageSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The postview size arrives as a string and is passed on without conversion.
                returnCb = JsonUtil.getString(result, 0);
                getPostviewImageSizeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the scene selection setting.
     *
     * @param getSceneSelectionCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getSceneSelection(GetSceneSelectionCallback getSceneSelectionCallback, int id) {
        if (getSceneSelectionCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getSceneSelection", new JSONArray(), "1.0", new CallbackProxy(getSceneSelectionCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getSceneSelectionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                SceneSelectionParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by SceneSelectionParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = SceneSelectionParams.Converter.REF.fromJson(buf);
                getSceneSelectionCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of self-timer.
     *
     * @param getSelfTimerCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getSelfTimer(GetSelfTimerCallback getSelfTimerCallback, int id) {
        if (getSelfTimerCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getSelfTimer", new JSONArray(), "1.0", new CallbackProxy(getSelfTimerCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getSelfTimerCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                int returnCb = 0;
                // This is the only getter here whose result is read as an int rather than a string
                // or an object.
                returnCb = JsonUtil.getInt(result, 0);
                getSelfTimerCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the shooting mode.
     *
     * @param getShootModeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getShootMode(GetShootModeCallback getShootModeCallback, int id) {
        if (getShootModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getShootMode", new JSONArray(), "1.0", new CallbackProxy(getShootModeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getShootModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The shooting mode arrives as a string and is passed on without conversion.
                returnCb = JsonUtil.getString(result, 0);
                getShootModeCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of shooting from power off.
     *
     * @param getShootingFromPowerOffCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getShootingFromPowerOff(GetShootingFromPowerOffCallback getShootingFromPowerOffCallback, int id) {
        if (getShootingFromPowerOffCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getShootingFromPowerOff", new JSONArray(), "1.0", new CallbackProxy(getShootingFromPowerOffCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getShootingFromPowerOffCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ShootingFromPowerOffParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by ShootingFromPowerOffParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = ShootingFromPowerOffParams.Converter.REF.fromJson(buf);
                getShootingFromPowerOffCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of shutter speed.
     *
     * @param getShutterSpeedCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getShutterSpeed(GetShutterSpeedCallback getShutterSpeedCallback, int id) {
        if (getShutterSpeedCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getShutterSpeed", new JSONArray(), "1.0", new CallbackProxy(getShutterSpeedCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getShutterSpeedCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The shutter speed arrives as a string, not a number, so it is passed on without
                // conversion.
                returnCb = JsonUtil.getString(result, 0);
                getShutterSpeedCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the setting of SilentShooting.
     *
     * @param getSilentShootingSettingCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getSilentShootingSetting(GetSilentShootingSettingCallback getSilentShootingSettingCallback, int id) {
        if (getSilentShootingSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getSilentShootingSetting", new JSONArray(), "1.0", new CallbackProxy(getSilentShootingSettingCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getSilentShootingSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                SilentShootingSettingParams returnCb = null;
                JSONObject buf;
                // The element is read as an object and converted by SilentShootingSettingParams'
                // converter.
                buf = JsonUtil.getObject(result, 0);
                returnCb = SilentShootingSettingParams.Converter.REF.fromJson(buf);
                getSilentShootingSettingCallback.returnCb(returnCb);
            }
        }, id);
    }

    /**
     * Gets the steady mode.
     *
     * @param getSteadyModeCallback This is callback.
     * @param id This is ID used to link with the request like JSONRPC.
     */
    public Status getSteadyMode(GetSteadyModeCallback getSteadyModeCallback, int id) {
        if (getSteadyModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        return call("getSteadyMode", new JSONArray(), "1.0", new CallbackProxy(getSteadyModeCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Same one-element rule; any other shape goes to handleStatus as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    getSteadyModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String returnCb = null;
                // The steady mode arrives as a string and is passed on without conversion.
                returnCb = JsonUtil.getString(result, 0);
                getSteadyModeCallback.returnCb(returnCb);
            }
        }, id);
    }

}
