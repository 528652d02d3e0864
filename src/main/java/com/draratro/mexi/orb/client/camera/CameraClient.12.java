package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.SetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.SetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.SetBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.SetBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.SetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.SetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.SetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.SetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.SetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.SetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.SetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.SetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.SetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.SetLampModeCallback;

import org.json.JSONArray;

/**
 * Client for the camera service. Every setter follows one pattern: reject a null callback, wrap
 * its single argument in a JSON array, and pass the method name, that array, the version "1.0", a
 * result proxy and the timeout to call. Setters taking a params struct expect an empty result
 * array. Setters taking a String or int expect a one-element array holding an int. Keep each
 * setter's length check matched to the shape the service returns, or every success ends up in
 * handleStatus.
 */
public class CameraClient extends OrbClient {

    /**
     * Applies the auto power off setting. The callback must be non-null. The timeout goes to call
     * unchanged. The params object is not checked here and is passed straight to its converter.
     */
    public Status setAutoPowerOff(AutoPowerOffParams autoPowerOffParams, final SetAutoPowerOffCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            // The throw comes before any array is built or call is made, so a null callback never
            // reaches the service and no Status is returned.
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Parameters are positional, so the struct goes in as the only element of an array rather
        // than as a bare object.
        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, AutoPowerOffParams.Converter.REF.toJson(autoPowerOffParams));
        // Every setter in this class passes "1.0" as the version. A method called under another
        // version needs its own string here.
        return call("setAutoPowerOff", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                // Success for this setter is an empty result array. A null result, or one with any
                // elements, is reported as ILLEGAL_RESPONSE through handleStatus, and returnCb is
                // then not called.
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    // Null and wrong length share this one message, so the caller cannot tell them
                    // apart from the text.
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the beep mode from a string value. Unlike the struct setters, the reply carries one
     * int, which is handed to returnCb.
     */
    public Status setBeepMode(String value, final SetBeepModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        // The string is the single positional argument. A null value is handed to JsonUtil.put as
        // is, with no check here.
        JsonUtil.put(arg, value);
        return call("setBeepMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                // Exactly one element is required. A reply with extra elements is rejected rather
                // than read from index 0. For example, [0] gives returnCb(0), while [] or [0, 1]
                // goes to handleStatus.
                if (json != null && json.length() == 1) {
                    // Index of the only result element.
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. As in setAutoPowerOff, success is an empty reply and returnCb takes no value.
     */
    public Status setBeepVolume(BeepVolumeParams beepVolumeParams, final SetBeepVolumeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, BeepVolumeParams.Converter.REF.toJson(beepVolumeParams));
        return call("setBeepVolume", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply, and anything else is ILLEGAL_RESPONSE.
     */
    public Status setBluetoothRemotePowerMode(BluetoothRemotePowerModeParams bluetoothRemotePowerModeParams, final SetBluetoothRemotePowerModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, BluetoothRemotePowerModeParams.Converter.REF.toJson(bluetoothRemotePowerModeParams));
        return call("setBluetoothRemotePowerMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Same shape as setBeepMode: one string in, one int back through returnCb.
     */
    public Status setCameraFunction(String value, final SetCameraFunctionCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setCameraFunction", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setColorSetting(ColorSettingParams colorSettingParams, final SetColorSettingCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, ColorSettingParams.Converter.REF.toJson(colorSettingParams));
        return call("setColorSetting", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setContShootingMode(ContShootingModeParams contShootingModeParams, final SetContShootingModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, ContShootingModeParams.Converter.REF.toJson(contShootingModeParams));
        return call("setContShootingMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply, the same rule as setContShootingMode.
     */
    public Status setContShootingSpeed(ContShootingSpeedParams contShootingSpeedParams, final SetContShootingSpeedCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, ContShootingSpeedParams.Converter.REF.toJson(contShootingSpeedParams));
        return call("setContShootingSpeed", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * The only setter here whose argument is an int. It is put into the array as a JSON number,
     * not a string. The reply rule matches the string setters: exactly one int element.
     */
    public Status setExposureCompensation(int value, final SetExposureCompensationCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setExposureCompensation", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * String setter. Success is a one-element reply whose int goes to returnCb.
     */
    public Status setExposureMode(String value, final SetExposureModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setExposureMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * The f-number travels as a string, not a number. The reply is one int, as for the other
     * string setters.
     */
    public Status setFNumber(String value, final SetFNumberCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setFNumber", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * String setter. Success is a one-element reply whose int goes to returnCb.
     */
    public Status setFlashMode(String value, final SetFlashModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setFlashMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setFlipSetting(FlipSettingParams flipSettingParams, final SetFlipSettingCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, FlipSettingParams.Converter.REF.toJson(flipSettingParams));
        return call("setFlipSetting", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * String setter. Success is a one-element reply whose int goes to returnCb.
     */
    public Status setFocusMode(String value, final SetFocusModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setFocusMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setHighlightSceneFaceSetting(HighlightSceneFaceSettingParams highlightSceneFaceSettingParams, final SetHighlightSceneFaceSettingCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, HighlightSceneFaceSettingParams.Converter.REF.toJson(highlightSceneFaceSettingParams));
        return call("setHighlightSceneFaceSetting", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setInfraredRemoteControl(InfraredRemoteControlParams infraredRemoteControlParams, final SetInfraredRemoteControlCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, InfraredRemoteControlParams.Converter.REF.toJson(infraredRemoteControlParams));
        return call("setInfraredRemoteControl", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setIntervalAutoExposure(IntervalAutoExposureParams intervalAutoExposureParams, final SetIntervalAutoExposureCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, IntervalAutoExposureParams.Converter.REF.toJson(intervalAutoExposureParams));
        return call("setIntervalAutoExposure", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setIntervalShots(IntervalShotsParams intervalShotsParams, final SetIntervalShotsCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, IntervalShotsParams.Converter.REF.toJson(intervalShotsParams));
        return call("setIntervalShots", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply.
     */
    public Status setIntervalTime(IntervalTimeParams intervalTimeParams, final SetIntervalTimeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, IntervalTimeParams.Converter.REF.toJson(intervalTimeParams));
        return call("setIntervalTime", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * The ISO value travels as a string. Success is a one-element reply whose int goes to
     * returnCb.
     */
    public Status setIsoSpeedRate(String value, final SetIsoSpeedRateCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, value);
        return call("setIsoSpeedRate", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 1) {
                    int i = 0;
                    int result = JsonUtil.getInt(json, i);
                    callback.returnCb(result);
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Struct setter. Success is an empty reply, and any other length or a null result is
     * ILLEGAL_RESPONSE.
     */
    public Status setLampMode(LampModeParams lampModeParams, final SetLampModeCallback callback, int timeout) {
        // Required parameter check
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray arg = new JSONArray();
        JsonUtil.put(arg, LampModeParams.Converter.REF.toJson(lampModeParams));
        return call("setLampMode", arg, "1.0",
                new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray json) {
                if (json != null && json.length() == 0) {
                    callback.returnCb();
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

}
