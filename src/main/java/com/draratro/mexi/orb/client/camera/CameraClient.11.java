package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.SetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.ReceiveEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TemporarilyUnavailableApiList;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFCurrentPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetTemporarilyUnavailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.GetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetSupportedTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetSupportedTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetSupportedViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetSupportedViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetSupportedWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetSupportedWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetSupportedWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetSupportedZoomSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetZoomSettingCallback;
import java.util.List;

import org.json.JSONArray;

// Client for the camera service's JSON-RPC methods.
public class CameraClient extends OrbClient {

    // JSON-RPC Method : getSupportedTrackingFocus
    public Status getSupportedTrackingFocus(
        final GetSupportedTrackingFocusCallback getSupportedTrackingFocusCallback,
        int timeToWait)
    {
        // The callback is checked before anything is built or sent. A null callback throws
        // IllegalArgumentException and no request goes out.
        if (getSupportedTrackingFocusCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        // The method takes no arguments, so an empty params array is sent.
        final JSONArray params = new JSONArray();
        // The returned Status comes from call itself, while the decoded result arrives separately
        // through handleResult on this proxy. Callers need to look at both. The version string
        // "1.0" matches the v1_0 package of the callback types.
        Status status = call("getSupportedTrackingFocus", params, "1.0", new CallbackProxy(getSupportedTrackingFocusCallback) {
            @Override public void handleResult(JSONArray result) {
                // Exactly one result entry is required. A null or wrongly sized reply is reported
                // as ILLEGAL_RESPONSE, and returnCb is not called.
                if (result == null || result.length() != 1) {
                    getSupportedTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The object at index 0 is turned into the typed result by its Converter.REF
                // before it is handed to the callback.
                TrackingFocusSupportedParams tempreturn = TrackingFocusSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedTrackingFocusCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedTvColorSystem
    public Status getSupportedTvColorSystem(
        final GetSupportedTvColorSystemCallback getSupportedTvColorSystemCallback,
        int timeToWait)
    {
        // Same contract as getSupportedTrackingFocus: no arguments, and exactly one result entry
        // decoded into TvColorSystemSupportedParams.
        if (getSupportedTvColorSystemCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedTvColorSystem", params, "1.0", new CallbackProxy(getSupportedTvColorSystemCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedTvColorSystemCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                TvColorSystemSupportedParams tempreturn = TvColorSystemSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedTvColorSystemCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedViewAngle
    public Status getSupportedViewAngle(
        final GetSupportedViewAngleCallback getSupportedViewAngleCallback,
        int timeToWait)
    {
        // Same contract: no arguments and one result entry, which here is an int array.
        if (getSupportedViewAngleCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedViewAngle", params, "1.0", new CallbackProxy(getSupportedViewAngleCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedViewAngleCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The first entry is read directly as an int array, with no converter involved.
                int[] tempreturn = JsonUtil.getIntArray(result, 0);
                getSupportedViewAngleCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedViewAngleMode
    public Status getSupportedViewAngleMode(
        final GetSupportedViewAngleModeCallback getSupportedViewAngleModeCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into ViewAngleModeSupportedParams.
        if (getSupportedViewAngleModeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedViewAngleMode", params, "1.0", new CallbackProxy(getSupportedViewAngleModeCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedViewAngleModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                ViewAngleModeSupportedParams tempreturn = ViewAngleModeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedViewAngleModeCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedWhiteBalance
    public Status getSupportedWhiteBalance(
        final GetSupportedWhiteBalanceCallback getSupportedWhiteBalanceCallback,
        int timeToWait)
    {
        // Same contract for the call itself, but the single entry is an array of candidates.
        if (getSupportedWhiteBalanceCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedWhiteBalance", params, "1.0", new CallbackProxy(getSupportedWhiteBalanceCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedWhiteBalanceCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Unlike the other getters, this result is an array of candidates decoded item by
                // item, not one object.
                WhiteBalanceParamCandidate[] tempreturn = null;
                JSONArray returnArray = JsonUtil.getArray(result, 0);
                // A null list is passed on as a null array, not an empty one, so the callback must
                // accept null. A list with no items still becomes a zero-length array.
                List list0 = JsonUtil.fromJsonArray(returnArray, WhiteBalanceParamCandidate.Converter.REF);
                if (list0 == null) {
                    tempreturn = null;
                } else {
                    // The target array is sized to the list, so toArray fills it in place. For
                    // example, three candidates give an array of length 3.
                    tempreturn = (WhiteBalanceParamCandidate[]) list0.toArray(new WhiteBalanceParamCandidate[list0.size()]);
                }
                getSupportedWhiteBalanceCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedWindNoiseReduction
    public Status getSupportedWindNoiseReduction(
        final GetSupportedWindNoiseReductionCallback getSupportedWindNoiseReductionCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into
        // WindNoiseReductionSupportedParams.
        if (getSupportedWindNoiseReductionCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedWindNoiseReduction", params, "1.0", new CallbackProxy(getSupportedWindNoiseReductionCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedWindNoiseReductionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                WindNoiseReductionSupportedParams tempreturn = WindNoiseReductionSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedWindNoiseReductionCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedWirelessFlashSetting
    public Status getSupportedWirelessFlashSetting(
        final GetSupportedWirelessFlashSettingCallback getSupportedWirelessFlashSettingCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into
        // WirelessFlashSettingSupportedParams.
        if (getSupportedWirelessFlashSettingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedWirelessFlashSetting", params, "1.0", new CallbackProxy(getSupportedWirelessFlashSettingCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedWirelessFlashSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                WirelessFlashSettingSupportedParams tempreturn = WirelessFlashSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedWirelessFlashSettingCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getSupportedZoomSetting
    public Status getSupportedZoomSetting(
        final GetSupportedZoomSettingCallback getSupportedZoomSettingCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into ZoomSettingSupportedParams.
        if (getSupportedZoomSettingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getSupportedZoomSetting", params, "1.0", new CallbackProxy(getSupportedZoomSettingCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getSupportedZoomSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                ZoomSettingSupportedParams tempreturn = ZoomSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getSupportedZoomSettingCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getTemporarilyUnavailableApiList
    public Status getTemporarilyUnavailableApiList(
        final GetTemporarilyUnavailableApiListCallback getTemporarilyUnavailableApiListCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into TemporarilyUnavailableApiList.
        if (getTemporarilyUnavailableApiListCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getTemporarilyUnavailableApiList", params, "1.0", new CallbackProxy(getTemporarilyUnavailableApiListCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getTemporarilyUnavailableApiListCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                TemporarilyUnavailableApiList tempreturn = TemporarilyUnavailableApiList.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getTemporarilyUnavailableApiListCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getTouchAFPosition
    public Status getTouchAFPosition(
        final GetTouchAFPositionCallback getTouchAFPositionCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into TouchAFCurrentPositionParams.
        if (getTouchAFPositionCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getTouchAFPosition", params, "1.0", new CallbackProxy(getTouchAFPositionCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getTouchAFPositionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                TouchAFCurrentPositionParams tempreturn = TouchAFCurrentPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getTouchAFPositionCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getTrackingFocus
    public Status getTrackingFocus(
        final GetTrackingFocusCallback getTrackingFocusCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into TrackingFocusParams.
        if (getTrackingFocusCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getTrackingFocus", params, "1.0", new CallbackProxy(getTrackingFocusCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                TrackingFocusParams tempreturn = TrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getTrackingFocusCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getTvColorSystem
    public Status getTvColorSystem(
        final GetTvColorSystemCallback getTvColorSystemCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into TvColorSystemParams.
        if (getTvColorSystemCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getTvColorSystem", params, "1.0", new CallbackProxy(getTvColorSystemCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getTvColorSystemCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                TvColorSystemParams tempreturn = TvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getTvColorSystemCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getViewAngle
    public Status getViewAngle(
        final GetViewAngleCallback getViewAngleCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry read as a plain int.
        if (getViewAngleCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getViewAngle", params, "1.0", new CallbackProxy(getViewAngleCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getViewAngleCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The current view angle arrives as a bare int at index 0, not as a wrapped
                // object.
                int tempreturn = JsonUtil.getInt(result, 0);
                getViewAngleCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getViewAngleMode
    public Status getViewAngleMode(
        final GetViewAngleModeCallback getViewAngleModeCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into ViewAngleModeParams.
        if (getViewAngleModeCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getViewAngleMode", params, "1.0", new CallbackProxy(getViewAngleModeCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getViewAngleModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                ViewAngleModeParams tempreturn = ViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getViewAngleModeCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getWhiteBalance
    public Status getWhiteBalance(
        final GetWhiteBalanceCallback getWhiteBalanceCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into WhiteBalanceParams.
        if (getWhiteBalanceCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getWhiteBalance", params, "1.0", new CallbackProxy(getWhiteBalanceCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getWhiteBalanceCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                WhiteBalanceParams tempreturn = WhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getWhiteBalanceCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getWindNoiseReduction
    public Status getWindNoiseReduction(
        final GetWindNoiseReductionCallback getWindNoiseReductionCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into WindNoiseReductionParams.
        if (getWindNoiseReductionCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getWindNoiseReduction", params, "1.0", new CallbackProxy(getWindNoiseReductionCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getWindNoiseReductionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                WindNoiseReductionParams tempreturn = WindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getWindNoiseReductionCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getWirelessFlashSetting
    public Status getWirelessFlashSetting(
        final GetWirelessFlashSettingCallback getWirelessFlashSettingCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into WirelessFlashSettingParams.
        if (getWirelessFlashSettingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getWirelessFlashSetting", params, "1.0", new CallbackProxy(getWirelessFlashSettingCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getWirelessFlashSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                WirelessFlashSettingParams tempreturn = WirelessFlashSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getWirelessFlashSettingCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : getZoomSetting
    public Status getZoomSetting(
        final GetZoomSettingCallback getZoomSettingCallback,
        int timeToWait)
    {
        // Same contract: no arguments, and one entry decoded into ZoomSettingParams.
        if (getZoomSettingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        Status status = call("getZoomSetting", params, "1.0", new CallbackProxy(getZoomSettingCallback) {
            @Override public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    getZoomSettingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                ZoomSettingParams tempreturn = ZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                getZoomSettingCallback.returnCb(tempreturn);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : receiveEvent
    public Status receiveEvent(
        boolean longPollingTimeoutSec,
        final ReceiveEventCallback receiveEventCallback,
        int timeToWait)
    {
        // Only the callback is required. The boolean argument cannot be null, so no other check is
        // possible here.
        if (receiveEventCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        // The boolean is the only request argument, so params holds exactly one element for this
        // method.
        JsonUtil.put(params, longPollingTimeoutSec);
        Status status = call("receiveEvent", params, "1.0", new CallbackProxy(receiveEventCallback) {
            @Override public void handleResult(JSONArray result) {
                // The event reply must hold exactly eleven positional entries. Any other count, or
                // a null array, is reported as ILLEGAL_RESPONSE through handleStatus, and returnCb
                // is never called.
                if (result == null || result.length() != 11) {
                    receiveEventCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Each entry is read by a fixed index from 0 to 10, and the values go to returnCb
                // in the same order. Inserting or moving one read shifts every value after it into
                // the wrong argument.
                String availableApiList = JsonUtil.getString(result, 0);
                boolean tvColorSystem = JsonUtil.getBoolean(result, 1);
                int touchAFPosition = JsonUtil.getInt(result, 2);
                int storageInformation = JsonUtil.getInt(result, 3);
                int cameraFunction = JsonUtil.getInt(result, 4);
                int liveviewStatus = JsonUtil.getInt(result, 5);
                String[] availableShootMode = JsonUtil.getStringArray(result, 6);
                String[] currentShootMode = JsonUtil.getStringArray(result, 7);
                // Unlike its neighbours, index 8 is read as a boolean array, so the reply must
                // carry booleans in that slot.
                boolean[] shootMode = JsonUtil.getBooleanArray(result, 8);
                String[] availableSelfTimer = JsonUtil.getStringArray(result, 9);
                String[] currentSelfTimer = JsonUtil.getStringArray(result, 10);
                receiveEventCallback.returnCb(availableApiList, tvColorSystem, touchAFPosition, storageInformation, cameraFunction, liveviewStatus, availableShootMode, currentShootMode, shootMode, availableSelfTimer, currentSelfTimer);
            }
        } , timeToWait);
        return status;
    }

    // JSON-RPC Method : setAudioRecording
    public Status setAudioRecording(
        AudioRecordingParams audioRecordingParams,
        final SetAudioRecordingCallback setAudioRecordingCallback,
        int timeToWait)
    {
        // Only the callback is checked here. audioRecordingParams goes to the converter exactly as
        // given.
        if (setAudioRecordingCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");

        final JSONArray params = new JSONArray();
        // The converted parameter object becomes the single request argument.
        JsonUtil.put(params, AudioRecordingParams.Converter.REF.toJson(audioRecordingParams));
        Status status = call("setAudioRecording", params, "1.0", new CallbackProxy(setAudioRecordingCallback) {
            @Override public void handleResult(JSONArray result) {
                // This method expects an empty result array. A reply that carries any element is
                // treated as ILLEGAL_RESPONSE rather than ignored.
                if (result == null || result.length() != 0) {
                    setAudioRecordingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // returnCb takes no arguments, so reaching this call is the only success signal.
                setAudioRecordingCallback.returnCb();
            }
        } , timeToWait);
        return status;
    }

}
