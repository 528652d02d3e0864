package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetAvailableMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetAvailableNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetAvailablePostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetAvailableSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetAvailableShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetAvailableShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetAvailableShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetAvailableSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetAvailableStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetAvailableTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetAvailableTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetAvailableViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetAvailableWindNoiseReductionCallback;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// Client methods that query which camera settings and values are available,
// each sending a request and passing the parsed reply to a callback.
public class CameraClient extends OrbClient {

    public Status getAvailableMovieFileFormat(final GetAvailableMovieFileFormatCallback getAvailableMovieFileFormatCallback, int timeout_msec) {
        // The check runs before any request is built, so a call with a null callback fails at once
        // and nothing is sent that has nowhere to report back.
        if (getAvailableMovieFileFormatCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableMovieFileFormat";
        // The query takes no arguments, so the request carries an empty params array.
        JSONArray params = new JSONArray();
        // Every method in this class sends version "1.0"; a method moved to another version would
        // need its reply layout checked against this parser.
        String version = "1.0";
        // The returned Status is only the outcome of sending the request. The parsed reply reaches
        // the caller solely through handleResult, which feeds the same callback passed to
        // CallbackProxy.
        return this.call(methodName, params, version, new CallbackProxy(getAvailableMovieFileFormatCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The reply must hold exactly one element: an object describing the setting. A
                // null reply or any other length, such as 0 or 2, goes to handleStatus as
                // ILLEGAL_RESPONSE, and returnCb is not called.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableMovieFileFormatCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                // The whole object goes to the converter as one value; this method does not split
                // it into current and candidate parts.
                getAvailableMovieFileFormatCallback.returnCb(MovieFileFormatAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableMovieQuality(final GetAvailableMovieQualityCallback getAvailableMovieQualityCallback, int timeout_msec) {
        if (getAvailableMovieQualityCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableMovieQuality";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableMovieQualityCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // This reply must be a pair: index 0 is the current value and index 1 is the
                // candidate list. A one-element reply is rejected as ILLEGAL_RESPONSE rather than
                // half-parsed.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableMovieQualityCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Both entries are read as strings here, so the callback receives the current
                // value and the candidate list unchanged in form.
                String current = JsonUtil.getString(resultJsonArray, 0);
                String[] candidate = JsonUtil.getStringArray(resultJsonArray, 1);
                getAvailableMovieQualityCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableNearModeInPF(final GetAvailableNearModeInPFCallback getAvailableNearModeInPFCallback, int timeout_msec) {
        if (getAvailableNearModeInPFCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableNearModeInPF";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableNearModeInPFCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // A single object is expected, as in the other one-element replies; a wrong length
                // or null is reported and the callback's returnCb is skipped.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableNearModeInPFCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableNearModeInPFCallback.returnCb(NearModeInPFAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailablePostviewImageSize(final GetAvailablePostviewImageSizeCallback getAvailablePostviewImageSizeCallback, int timeout_msec) {
        if (getAvailablePostviewImageSizeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailablePostviewImageSize";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailablePostviewImageSizeCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The reply is checked as a two-element pair of current value and candidates
                // before either index is read.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailablePostviewImageSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String current = JsonUtil.getString(resultJsonArray, 0);
                String[] candidate = JsonUtil.getStringArray(resultJsonArray, 1);
                getAvailablePostviewImageSizeCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableSceneSelection(final GetAvailableSceneSelectionCallback getAvailableSceneSelectionCallback, int timeout_msec) {
        if (getAvailableSceneSelectionCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableSceneSelection";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableSceneSelectionCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only a one-element reply is accepted; the object at index 0 is passed whole to
                // the converter.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableSceneSelectionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableSceneSelectionCallback.returnCb(SceneSelectionAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableSelfTimer(final GetAvailableSelfTimerCallback getAvailableSelfTimerCallback, int timeout_msec) {
        if (getAvailableSelfTimerCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableSelfTimer";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableSelfTimerCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The check requires a pair; unlike the string pairs, this one is read as numbers.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableSelfTimerCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Index 0 is read as an int and index 1 as an int array, so the callback gets the
                // current number and the list of allowed numbers.
                int current = JsonUtil.getInt(resultJsonArray, 0);
                int[] candidate = JsonUtil.getIntArray(resultJsonArray, 1);
                getAvailableSelfTimerCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableShootMode(final GetAvailableShootModeCallback getAvailableShootModeCallback, int timeout_msec) {
        if (getAvailableShootModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableShootMode";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableShootModeCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The reply must be a two-element pair of current string and candidate strings.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableShootModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String current = JsonUtil.getString(resultJsonArray, 0);
                String[] candidate = JsonUtil.getStringArray(resultJsonArray, 1);
                getAvailableShootModeCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableShootingFromPowerOff(final GetAvailableShootingFromPowerOffCallback getAvailableShootingFromPowerOffCallback, int timeout_msec) {
        if (getAvailableShootingFromPowerOffCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableShootingFromPowerOff";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableShootingFromPowerOffCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only a one-element reply is accepted, with its object handed to the converter.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableShootingFromPowerOffCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableShootingFromPowerOffCallback.returnCb(ShootingFromPowerOffAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableShutterSpeed(final GetAvailableShutterSpeedCallback getAvailableShutterSpeedCallback, int timeout_msec) {
        if (getAvailableShutterSpeedCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableShutterSpeed";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableShutterSpeedCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The reply is read as a pair of strings: the current value at index 0 and the
                // candidates at index 1.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableShutterSpeedCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String current = JsonUtil.getString(resultJsonArray, 0);
                String[] candidate = JsonUtil.getStringArray(resultJsonArray, 1);
                getAvailableShutterSpeedCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableSilentShootingSetting(final GetAvailableSilentShootingSettingCallback getAvailableSilentShootingSettingCallback, int timeout_msec) {
        if (getAvailableSilentShootingSettingCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableSilentShootingSetting";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableSilentShootingSettingCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // A single object is required; any other length or a null reply ends in
                // handleStatus instead of returnCb.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableSilentShootingSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableSilentShootingSettingCallback.returnCb(SilentShootingSettingAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableSteadyMode(final GetAvailableSteadyModeCallback getAvailableSteadyModeCallback, int timeout_msec) {
        if (getAvailableSteadyModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableSteadyMode";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableSteadyModeCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // A two-element reply is required before the current value and candidates are
                // taken from it.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableSteadyModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String current = JsonUtil.getString(resultJsonArray, 0);
                String[] candidate = JsonUtil.getStringArray(resultJsonArray, 1);
                getAvailableSteadyModeCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableStillQuality(final GetAvailableStillQualityCallback getAvailableStillQualityCallback, int timeout_msec) {
        if (getAvailableStillQualityCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableStillQuality";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableStillQualityCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only one element is accepted, and the converter builds the callback's argument
                // from it.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableStillQualityCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableStillQualityCallback.returnCb(StillQualityAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableStillSize(final GetAvailableStillSizeCallback getAvailableStillSizeCallback, int timeout_msec) {
        if (getAvailableStillSizeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableStillSize";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableStillSizeCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // This reply is a pair of objects: index 0 is the current size and index 1 is the
                // array of candidate sizes.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableStillSizeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The candidates at index 1 are parsed before the current value at index 0. The
                // callback still receives them in the order (current, candidate).
                JSONArray tmp2 = JsonUtil.getArray(resultJsonArray, 1);
                // candidate stays null unless the list conversion returns a list, so returnCb can
                // receive a null array. An empty list gives a zero-length array instead.
                StillSizeParams[] candidate = null;
                List<StillSizeParams> list_candidate = JsonUtil.fromJsonArray(tmp2, StillSizeParams.Converter.REF);
                if (list_candidate != null) {
                    // The array is sized to the list so toArray fills this array in place. For
                    // example, a list of 3 sizes gives an array of length 3.
                    candidate = new StillSizeParams[list_candidate.size()];
                    list_candidate.toArray(candidate);
                }
                // The current size is converted with the same converter as each candidate, so both
                // sides of the pair share one structure.
                JSONObject tmp1 = JsonUtil.getObject(resultJsonArray, 0);
                StillSizeParams current = StillSizeParams.Converter.REF.fromJson(tmp1);
                getAvailableStillSizeCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableTrackingFocus(final GetAvailableTrackingFocusCallback getAvailableTrackingFocusCallback, int timeout_msec) {
        if (getAvailableTrackingFocusCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableTrackingFocus";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableTrackingFocusCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only a one-element reply is accepted; its object goes whole to the converter.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableTrackingFocusCallback.returnCb(TrackingFocusAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableTvColorSystem(final GetAvailableTvColorSystemCallback getAvailableTvColorSystemCallback, int timeout_msec) {
        if (getAvailableTvColorSystemCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableTvColorSystem";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableTvColorSystemCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // A single object is required; a null reply or a wrong length is reported as
                // ILLEGAL_RESPONSE.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableTvColorSystemCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableTvColorSystemCallback.returnCb(TvColorSystemAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableViewAngle(final GetAvailableViewAngleCallback getAvailableViewAngleCallback, int timeout_msec) {
        if (getAvailableViewAngleCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableViewAngle";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableViewAngleCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // The reply must be a pair; like the self-timer reply, it is read as numbers
                // rather than strings.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableViewAngleCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The current value is read as an int at index 0, and the allowed values as an int
                // array at index 1.
                int current = JsonUtil.getInt(resultJsonArray, 0);
                int[] candidate = JsonUtil.getIntArray(resultJsonArray, 1);
                getAvailableViewAngleCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableViewAngleMode(final GetAvailableViewAngleModeCallback getAvailableViewAngleModeCallback, int timeout_msec) {
        if (getAvailableViewAngleModeCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableViewAngleMode";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableViewAngleModeCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only one element is accepted, and the converter turns its object into the
                // callback's argument.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableViewAngleModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableViewAngleModeCallback.returnCb(ViewAngleModeAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

    public Status getAvailableWhiteBalance(final GetAvailableWhiteBalanceCallback getAvailableWhiteBalanceCallback, int timeout_msec) {
        if (getAvailableWhiteBalanceCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableWhiteBalance";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableWhiteBalanceCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // This reply is a pair whose two sides use different types. Index 0 holds the
                // current white balance and index 1 holds a list of candidate entries.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 2)) {
                    getAvailableWhiteBalanceCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The candidates are parsed first, as in the still-size reply. Each entry goes
                // through the candidate converter, not the one used for the current value.
                JSONArray tmp2 = JsonUtil.getArray(resultJsonArray, 1);
                // This stays null unless the list conversion returns a list, so returnCb may
                // receive a null candidate array. An empty list gives a zero-length array.
                WhiteBalanceParamCandidate[] candidate = null;
                List<WhiteBalanceParamCandidate> list_candidate = JsonUtil.fromJsonArray(tmp2, WhiteBalanceParamCandidate.Converter.REF);
                if (list_candidate != null) {
                    // The array is sized to the list so toArray copies into it; for example, 5
                    // entries give an array of length 5.
                    candidate = new WhiteBalanceParamCandidate[list_candidate.size()];
                    list_candidate.toArray(candidate);
                }
                // The current value uses WhiteBalanceParams, a different type from the candidate
                // entries, so the two converters must not be swapped.
                JSONObject tmp1 = JsonUtil.getObject(resultJsonArray, 0);
                WhiteBalanceParams current = WhiteBalanceParams.Converter.REF.fromJson(tmp1);
                getAvailableWhiteBalanceCallback.returnCb(current, candidate);
            }
        }, timeout_msec);
    }

    public Status getAvailableWindNoiseReduction(final GetAvailableWindNoiseReductionCallback getAvailableWindNoiseReductionCallback, int timeout_msec) {
        if (getAvailableWindNoiseReductionCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String methodName = "getAvailableWindNoiseReduction";
        JSONArray params = new JSONArray();
        String version = "1.0";
        return this.call(methodName, params, version, new CallbackProxy(getAvailableWindNoiseReductionCallback) {
            @Override
            public void handleResult(JSONArray resultJsonArray) {
                // Only a one-element reply is accepted; any other shape ends in handleStatus, and
                // returnCb is not called.
                if ((resultJsonArray == null) || (resultJsonArray.length() != 1)) {
                    getAvailableWindNoiseReductionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                JSONObject value = JsonUtil.getObject(resultJsonArray, 0);
                getAvailableWindNoiseReductionCallback.returnCb(WindNoiseReductionAvailableParams.Converter.REF.fromJson(value));
            }
        }, timeout_msec);
    }

}
