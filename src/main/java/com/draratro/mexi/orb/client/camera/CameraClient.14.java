package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StartAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StopAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StartBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StopBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StartContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StopContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StopIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StopLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StartRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StopRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StartSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StopSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.SetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.SetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;
import java.util.List;

import org.json.JSONArray;

/**
 * Client for the camera service. Every method follows one pattern. A null callback is rejected
 * with IllegalArgumentException before anything is sent. The method then builds the positional
 * parameter array and hands the method name, that array, the API version string and a
 * CallbackProxy to call(). The proxy accepts a result only when it is non-null and has exactly the
 * length the method expects. Any other result goes to handleStatus with ILLEGAL_RESPONSE and the
 * text "Invalid length or null". The Status returned is whatever call() returns.
 */
public class CameraClient extends OrbClient {
    public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback getEventCallback) {
        // The overload without an id forwards Integer.MIN_VALUE as the id.
        return getEvent(longPollingFlag, getEventCallback, Integer.MIN_VALUE);
    }

    /**
     * Version "1.1" of getEvent, unlike the "1.0" used by every other method here. longPollingFlag
     * is the only parameter, and only the callback is checked for null.
     */
    public Status getEvent(boolean longPollingFlag, final com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback getEventCallback, int id) {
        if (getEventCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        JsonUtil.put($param0, longPollingFlag);
        return call("getEvent", $param0, "1.1", new CallbackProxy(getEventCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                // Only a result of exactly 36 entries is accepted. A shorter, longer or null
                // result is reported as ILLEGAL_RESPONSE. Entries 5, 6 and 10 are read as lists
                // through the v1_0 converters.
                if (($result != null) && ($result.length() == 36)) {
                    // The converted entries are not passed on to the callback.
                    List list = JsonUtil.fromJsonArray(JsonUtil.getArray($result, 5), GetEventTakePictureParams.Converter.REF);
                    // A null list is skipped, so toArray is never called on null. The same guard
                    // follows for entries 6 and 10.
                    if (list != null) {
                        // Sizing the array to the list lets toArray fill and return that same
                        // array.
                        com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[] takePictureParams = (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[]) list.toArray(new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[list.size()]);
                    }
                    List list1 = JsonUtil.fromJsonArray(JsonUtil.getArray($result, 6), GetEventContinuousErrorParams.Converter.REF);
                    if (list1 != null) {
                        com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[] continuousErrorParams = (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[]) list1.toArray(new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[list1.size()]);
                    }
                    List list2 = JsonUtil.fromJsonArray(JsonUtil.getArray($result, 10), GetEventStorageInformationParams.Converter.REF);
                    if (list2 != null) {
                        com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[] storageInformationParams = (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[]) list2.toArray(new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[list2.size()]);
                    }
                    // Returning here keeps an accepted result from falling through to the
                    // ILLEGAL_RESPONSE report below.
                    return;
                }
                getEventCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
        }, id);
    }

    /**
     * The v1_2 callback type selects a different getEvent overload. This form forwards
     * Integer.MIN_VALUE as the id, as the v1_1 form does.
     */
    public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback getEventCallback) {
        return getEvent(longPollingFlag, getEventCallback, Integer.MIN_VALUE);
    }

    /**
     * Sends no parameters. A valid result is a single entry, read as an int and passed to
     * returnCb.
     */
    public Status startAudioRec(final StartAudioRecCallback startAudioRecCallback, int id) {
        if (startAudioRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // The parameter array is sent empty, not omitted, for every method here that takes no
        // arguments.
        JSONArray $param0 = new JSONArray();
        return call("startAudioRec", $param0, "1.0", new CallbackProxy(startAudioRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startAudioRecCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    startAudioRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Sends no parameters. A valid result is empty and returnCb takes no value, so a result with
     * any entry is rejected as ILLEGAL_RESPONSE.
     */
    public Status startBulbShooting(final StartBulbShootingCallback startBulbShootingCallback, int id) {
        if (startBulbShootingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startBulbShooting", $param0, "1.0", new CallbackProxy(startBulbShootingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    startBulbShootingCallback.returnCb();
                } else {
                    startBulbShootingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Same shape as startBulbShooting: no parameters and an empty result.
     */
    public Status startContShooting(final StartContShootingCallback startContShootingCallback, int id) {
        if (startContShootingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startContShooting", $param0, "1.0", new CallbackProxy(startContShootingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    startContShootingCallback.returnCb();
                } else {
                    startContShootingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The result must be one entry, read as an int.
     */
    public Status startIntervalStillRec(final StartIntervalStillRecCallback startIntervalStillRecCallback, int id) {
        if (startIntervalStillRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startIntervalStillRec", $param0, "1.0", new CallbackProxy(startIntervalStillRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startIntervalStillRecCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    startIntervalStillRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. The single result entry is read as a string, not an int.
     */
    public Status startLiveview(final StartLiveviewCallback startLiveviewCallback, int id) {
        if (startLiveviewCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startLiveview", $param0, "1.0", new CallbackProxy(startLiveviewCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startLiveviewCallback.returnCb(JsonUtil.getString($result, 0));
                } else {
                    startLiveviewCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Like startLiveview, but sends liveviewSize as the one parameter and shares the same callback
     * type. liveviewSize is not checked here; only the callback is.
     */
    public Status startLiveviewWithSize(String liveviewSize, final StartLiveviewCallback startLiveviewCallback, int id) {
        if (startLiveviewCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        JsonUtil.put($param0, liveviewSize);
        return call("startLiveviewWithSize", $param0, "1.0", new CallbackProxy(startLiveviewCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startLiveviewCallback.returnCb(JsonUtil.getString($result, 0));
                } else {
                    startLiveviewCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is empty.
     */
    public Status startLoopRec(final StartLoopRecCallback startLoopRecCallback, int id) {
        if (startLoopRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startLoopRec", $param0, "1.0", new CallbackProxy(startLoopRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    startLoopRecCallback.returnCb();
                } else {
                    startLoopRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is one entry, read as an int.
     */
    public Status startMovieRec(final StartMovieRecCallback startMovieRecCallback, int id) {
        if (startMovieRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startMovieRec", $param0, "1.0", new CallbackProxy(startMovieRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startMovieRecCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    startMovieRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is one entry, read as an int.
     */
    public Status startRecMode(final StartRecModeCallback startRecModeCallback, int id) {
        if (startRecModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startRecMode", $param0, "1.0", new CallbackProxy(startRecModeCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    startRecModeCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    startRecModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is empty.
     */
    public Status startSuperSlowRecStandby(final StartSuperSlowRecStandbyCallback startSuperSlowRecStandbyCallback, int id) {
        if (startSuperSlowRecStandbyCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("startSuperSlowRecStandby", $param0, "1.0", new CallbackProxy(startSuperSlowRecStandbyCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    startSuperSlowRecStandbyCallback.returnCb();
                } else {
                    startSuperSlowRecStandbyCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is one int entry, matching startAudioRec.
     */
    public Status stopAudioRec(final StopAudioRecCallback stopAudioRecCallback, int id) {
        if (stopAudioRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopAudioRec", $param0, "1.0", new CallbackProxy(stopAudioRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    stopAudioRecCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    stopAudioRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is empty, matching startBulbShooting.
     */
    public Status stopBulbShooting(final StopBulbShootingCallback stopBulbShootingCallback, int id) {
        if (stopBulbShootingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopBulbShooting", $param0, "1.0", new CallbackProxy(stopBulbShootingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    stopBulbShootingCallback.returnCb();
                } else {
                    stopBulbShootingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is empty, matching startContShooting.
     */
    public Status stopContShooting(final StopContShootingCallback stopContShootingCallback, int id) {
        if (stopContShootingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopContShooting", $param0, "1.0", new CallbackProxy(stopContShootingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    stopContShootingCallback.returnCb();
                } else {
                    stopContShootingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is one int entry, matching startIntervalStillRec.
     */
    public Status stopIntervalStillRec(final StopIntervalStillRecCallback stopIntervalStillRecCallback, int id) {
        if (stopIntervalStillRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopIntervalStillRec", $param0, "1.0", new CallbackProxy(stopIntervalStillRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    stopIntervalStillRecCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    stopIntervalStillRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is one entry, read as an int.
     */
    public Status stopLiveview(final StopLiveviewCallback stopLiveviewCallback, int id) {
        if (stopLiveviewCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopLiveview", $param0, "1.0", new CallbackProxy(stopLiveviewCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    // The single entry is read as an int, while startLiveview reads its entry as a
                    // string.
                    stopLiveviewCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    stopLiveviewCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is empty, matching startLoopRec.
     */
    public Status stopLoopRec(final StopLoopRecCallback stopLoopRecCallback, int id) {
        if (stopLoopRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopLoopRec", $param0, "1.0", new CallbackProxy(stopLoopRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    stopLoopRecCallback.returnCb();
                } else {
                    stopLoopRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * No parameters. A valid result is one entry, read as a string.
     */
    public Status stopMovieRec(final StopMovieRecCallback stopMovieRecCallback, int id) {
        if (stopMovieRecCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopMovieRec", $param0, "1.0", new CallbackProxy(stopMovieRecCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    // The single entry is read as a string, while startMovieRec reads its entry as
                    // an int.
                    stopMovieRecCallback.returnCb(JsonUtil.getString($result, 0));
                } else {
                    stopMovieRecCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is one int entry, matching startRecMode.
     */
    public Status stopRecMode(final StopRecModeCallback stopRecModeCallback, int id) {
        if (stopRecModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopRecMode", $param0, "1.0", new CallbackProxy(stopRecModeCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 1)) {
                    stopRecModeCallback.returnCb(JsonUtil.getInt($result, 0));
                } else {
                    stopRecModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * A valid result is empty, matching startSuperSlowRecStandby.
     */
    public Status stopSuperSlowRecStandby(final StopSuperSlowRecStandbyCallback stopSuperSlowRecStandbyCallback, int id) {
        if (stopSuperSlowRecStandbyCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        return call("stopSuperSlowRecStandby", $param0, "1.0", new CallbackProxy(stopSuperSlowRecStandbyCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    stopSuperSlowRecStandbyCallback.returnCb();
                } else {
                    stopSuperSlowRecStandbyCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * The settings object is converted to JSON and sent as the single parameter, and a successful
     * result is empty. param0 is not checked for null here.
     */
    public Status setWindNoiseReduction(WindNoiseReductionParams param0, final SetWindNoiseReductionCallback setWindNoiseReductionCallback, int id) {
        if (setWindNoiseReductionCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        // The converted object goes in as one element of the array, not spread into separate
        // parameters.
        JsonUtil.put($param0, WindNoiseReductionParams.Converter.REF.toJson(param0));
        return call("setWindNoiseReduction", $param0, "1.0", new CallbackProxy(setWindNoiseReductionCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    setWindNoiseReductionCallback.returnCb();
                } else {
                    setWindNoiseReductionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Same pattern as setWindNoiseReduction, using the wireless flash converter and an empty
     * result on success.
     */
    public Status setWirelessFlashSetting(WirelessFlashSettingParams param0, final SetWirelessFlashSettingCallback setWirelessFlashSettingCallback, int id) {
        if (setWirelessFlashSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        JsonUtil.put($param0, WirelessFlashSettingParams.Converter.REF.toJson(param0));
        return call("setWirelessFlashSetting", $param0, "1.0", new CallbackProxy(setWirelessFlashSettingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    setWirelessFlashSettingCallback.returnCb();
                } else {
                    setWirelessFlashSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Same pattern as setWindNoiseReduction, using the zoom converter and an empty result on
     * success.
     */
    public Status setZoomSetting(ZoomSettingParams param0, final SetZoomSettingCallback setZoomSettingCallback, int id) {
        if (setZoomSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray $param0 = new JSONArray();
        JsonUtil.put($param0, ZoomSettingParams.Converter.REF.toJson(param0));
        return call("setZoomSetting", $param0, "1.0", new CallbackProxy(setZoomSettingCallback) {
            @Override
            public void handleResult(JSONArray $result) {
                if (($result != null) && ($result.length() == 0)) {
                    setZoomSettingCallback.returnCb();
                } else {
                    setZoomSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }
}
