package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetSupportedAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetSupportedAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetSupportedBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetSupportedBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetSupportedBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetSupportedCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetSupportedColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetSupportedContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetSupportedContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetSupportedExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetSupportedExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetSupportedFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetSupportedFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetSupportedFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetSupportedFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetSupportedHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetSupportedInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.storageinformation.GetStorageInformationCallback;
import java.util.List;

import org.json.JSONArray;

/**
 * Client for camera getters. Each method validates its callback, sends one parameterless request,
 * checks the result length, and hands the decoded value to a typed callback.
 */
public class CameraClient extends OrbClient {

    /*
     * ORB APIs.
     */

    public Status getStillQuality(final GetStillQualityCallback callback, final int orbId) {
        // A null callback is rejected before call is made, so no request is sent for it. The
        // anonymous proxy below also dereferences callback when the result arrives.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // The string names the remote method and is sent as-is, with an empty parameter array and
        // version "1.0". The same orbId given by the caller is passed through.
        Status status = call("getStillQuality",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                // The response must hold exactly one element. Null or any other length is reported
                // as ILLEGAL_RESPONSE through handleStatus, and the method returns without calling
                // returnCb, so this path never reaches both callbacks.
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Element 0 is taken as a JSON object and turned into StillQualityParams by its
                // converter.
                StillQualityParams returnCb = StillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        // The Status returned is whatever call reports for issuing the request. The decoded value
        // reaches the caller only through callback.returnCb.
        return status;
    }

    /**
     * Same request pattern as getStillQuality. The single element is an object decoded to
     * StillSizeParams.
     */
    public Status getStillSize(final GetStillSizeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getStillSize",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                StillSizeParams returnCb = StillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }

    /**
     * Same request pattern as getStillQuality. The single element is a list, delivered to the
     * callback as an array.
     */
    public Status getStorageInformation(final GetStorageInformationCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getStorageInformation",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Element 0 is read as a JSON array, and each entry is converted with
                // StorageInformationParams.Converter.REF, so one response can describe several
                // storage entries.
                List<StorageInformationParams> tmp =
                        JsonUtil.fromJsonArray(JsonUtil.getArray(results, 0),
                        StorageInformationParams.Converter.REF);
                // A null list from fromJsonArray is forwarded as null, not as an empty array, so
                // callers must tell "no list" apart from a list with no entries. An empty list
                // becomes a zero-length array.
                StorageInformationParams[] returnCb = (tmp == null) ? null : tmp.toArray(new StorageInformationParams[tmp.size()]);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }

    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * AudioRecordingSupportedParams.
     */
    public Status getSupportedAudioRecording(final GetSupportedAudioRecordingCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedAudioRecording",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                AudioRecordingSupportedParams returnCb = AudioRecordingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * AutoPowerOffSupportedParams.
     */
    public Status getSupportedAutoPowerOff(final GetSupportedAutoPowerOffCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedAutoPowerOff",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                AutoPowerOffSupportedParams returnCb = AutoPowerOffSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array, passed on as
     * read.
     */
    public Status getSupportedBeepMode(final GetSupportedBeepModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedBeepMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Element 0 is read as a string array and handed over with no further conversion.
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * BeepVolumeSupportedParams.
     */
    public Status getSupportedBeepVolume(final GetSupportedBeepVolumeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedBeepVolume",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                BeepVolumeSupportedParams returnCb = BeepVolumeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * BluetoothRemotePowerModeSupportedParams.
     */
    public Status getSupportedBluetoothRemotePowerMode(final GetSupportedBluetoothRemotePowerModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedBluetoothRemotePowerMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                BluetoothRemotePowerModeSupportedParams returnCb = BluetoothRemotePowerModeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array.
     */
    public Status getSupportedCameraFunction(final GetSupportedCameraFunctionCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedCameraFunction",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * ColorSettingSupportedParams.
     */
    public Status getSupportedColorSetting(final GetSupportedColorSettingCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedColorSetting",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ColorSettingSupportedParams returnCb = ColorSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * ContShootingModeSupportedParams.
     */
    public Status getSupportedContShootingMode(final GetSupportedContShootingModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedContShootingMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ContShootingModeSupportedParams returnCb = ContShootingModeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * ContShootingSpeedSupportedParams.
     */
    public Status getSupportedContShootingSpeed(final GetSupportedContShootingSpeedCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedContShootingSpeed",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ContShootingSpeedSupportedParams returnCb = ContShootingSpeedSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }

    /**
     * Same request pattern as getStillQuality, but the callback receives three separate int arrays
     * instead of one decoded value.
     */
    public Status getSupportedExposureCompensation(final GetSupportedExposureCompensationCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedExposureCompensation",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                // Unlike every other getter in this class, this response must carry exactly three
                // elements. One, two or four elements are rejected as ILLEGAL_RESPONSE, just like
                // null.
                if (results == null || results.length() != 3) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The three int arrays are passed in wire order, index 0, 1, then 2. All three
                // have the same type, so swapping arguments here would compile and silently
                // mislabel the values.
                callback.returnCb(
                        JsonUtil.getIntArray(results, 0),
                        JsonUtil.getIntArray(results, 1),
                        JsonUtil.getIntArray(results, 2));
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array.
     */
    public Status getSupportedExposureMode(final GetSupportedExposureModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedExposureMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array, so values
     * reach the callback as strings rather than numbers.
     */
    public Status getSupportedFNumber(final GetSupportedFNumberCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedFNumber",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array.
     */
    public Status getSupportedFlashMode(final GetSupportedFlashModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedFlashMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * FlipSettingSupportedParams.
     */
    public Status getSupportedFlipSetting(final GetSupportedFlipSettingCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedFlipSetting",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                FlipSettingSupportedParams returnCb = FlipSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is a string array.
     */
    public Status getSupportedFocusMode(final GetSupportedFocusModeCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedFocusMode",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                String[] returnCb = JsonUtil.getStringArray(results, 0);
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * HighlightSceneFaceSettingSupportedParams.
     */
    public Status getSupportedHighlightSceneFaceSetting(final GetSupportedHighlightSceneFaceSettingCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedHighlightSceneFaceSetting",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                HighlightSceneFaceSettingSupportedParams  returnCb = HighlightSceneFaceSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }


    /**
     * Same request pattern as getStillQuality. The single element is decoded to
     * InfraredRemoteControlSupportedParams.
     */
    public Status getSupportedInfraredRemoteControl(final GetSupportedInfraredRemoteControlCallback callback, final int orbId) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        Status status = call("getSupportedInfraredRemoteControl",
                new JSONArray(),
                "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray results) {
                if (results == null || results.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                InfraredRemoteControlSupportedParams returnCb = InfraredRemoteControlSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(results, 0));
                callback.returnCb(returnCb);
            }
        }, orbId);
        return status;
    }
}
