package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAvailableAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAvailableAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetAvailableBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetAvailableBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FocalDirectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.PositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActChangeFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActShiftFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StopLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StopRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecBufferingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.CancelSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StopSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.CancelTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;

import java.net.URI;

import org.json.JSONArray;

/**
 * Client for the camera service. Each method checks its callback, builds a positional JSONArray of
 * parameters and passes it to call with the method name and the version string "1.0". The reply
 * array must have exactly the length the method expects. A null reply, or one of any other length,
 * reaches the callback through handleStatus as ILLEGAL_RESPONSE instead of returnCb, so each
 * handled reply goes to exactly one of the two.
 */
public class CameraClient extends OrbClient {

  /**
   * @param stopLiveviewCallback The callback.
   * @return The status.
   */
  public Status stopLiveview(StopLiveviewCallback stopLiveviewCallback) {
    // Convenience overload that forwards with Integer.MIN_VALUE in the request id slot. The
    // two-argument overload decides how that value is treated. The other single-argument stop
    // methods below follow the same pattern.
    return stopLiveview(stopLiveviewCallback, Integer.MIN_VALUE);
  }

  /**
   * @param stopLoopRecCallback The callback.
   * @return The status.
   */
  public Status stopLoopRec(StopLoopRecCallback stopLoopRecCallback) {
    // Forwards with Integer.MIN_VALUE as the request id, like stopLiveview.
    return stopLoopRec(stopLoopRecCallback, Integer.MIN_VALUE);
  }

  /**
   * @param stopMovieRecCallback The callback.
   * @return The status.
   */
  public Status stopMovieRec(StopMovieRecCallback stopMovieRecCallback) {
    // Forwards with Integer.MIN_VALUE as the request id, like stopLiveview.
    return stopMovieRec(stopMovieRecCallback, Integer.MIN_VALUE);
  }

  /**
   * @param stopRecModeCallback The callback.
   * @return The status.
   */
  public Status stopRecMode(StopRecModeCallback stopRecModeCallback) {
    // Forwards with Integer.MIN_VALUE as the request id, like stopLiveview.
    return stopRecMode(stopRecModeCallback, Integer.MIN_VALUE);
  }

  /**
   * @param stopSuperSlowRecStandbyCallback The callback.
   * @return The status.
   */
  public Status stopSuperSlowRecStandby(StopSuperSlowRecStandbyCallback stopSuperSlowRecStandbyCallback) {
    // Forwards with Integer.MIN_VALUE as the request id, like stopLiveview.
    return stopSuperSlowRecStandby(stopSuperSlowRecStandbyCallback, Integer.MIN_VALUE);
  }

  /**
   * Constructor
   * @param cameraUri camera API server URI
   * @param sessionContext SessionContext
   */
  public CameraClient(URI cameraUri, SessionContext sessionContext) {
    // The URI and session go to OrbClient unchanged. This class holds no fields of its own, so
    // every request depends only on its arguments and the parent's state.
    super(cameraUri, sessionContext);
  }

  /**
   * @param focalDirection The direction of changing the focal position.
   * @param actChangeFocalPositionCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actChangeFocalPosition(FocalDirectionParams focalDirection, ActChangeFocalPositionCallback actChangeFocalPositionCallback, int requestId) {
    // The callback is checked before anything is built or sent because handleResult calls it
    // directly. Without this check, a null would only fail inside handleResult, after call had
    // already been issued. Every method below repeats this guard.
    if (actChangeFocalPositionCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // focalDirection is not null-checked here. Whatever the converter returns for it becomes the
    // one and only positional parameter.
    JsonUtil.put(params, FocalDirectionParams.Converter.REF.toJson(focalDirection));
    return call("actChangeFocalPosition", params, "1.0", new CallbackProxy(actChangeFocalPositionCallback) {
      public void handleResult(JSONArray resultArray) {
        // This call returns no values, so only an empty array counts as success. A non-empty reply
        // is reported as malformed rather than having its extra elements ignored.
        if (resultArray != null && resultArray.length() == 0) {
          actChangeFocalPositionCallback.returnCb();
        } else {
          actChangeFocalPositionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param storageId The storage id.
   * @param actFormatStorageCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actFormatStorage(String storageId, ActFormatStorageCallback actFormatStorageCallback, int requestId) {
    if (actFormatStorageCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // storageId is sent as given, without any check, as the only parameter.
    JsonUtil.put(params, storageId);
    return call("actFormatStorage", params, "1.0", new CallbackProxy(actFormatStorageCallback) {
      public void handleResult(JSONArray resultArray) {
        // Exactly one element is expected, read as an int. A reply with two or more elements is
        // rejected rather than truncated to the first.
        if (resultArray != null && resultArray.length() == 1) {
          actFormatStorageCallback.returnCb(
            JsonUtil.getInt(resultArray, 0)
          );
        } else {
          actFormatStorageCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param actHalfPressShutterCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actHalfPressShutter(ActHalfPressShutterCallback actHalfPressShutterCallback, int requestId) {
    if (actHalfPressShutterCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    // There are no parameters, but an empty array is still passed to call rather than null.
    JSONArray params = new JSONArray();
    return call("actHalfPressShutter", params, "1.0", new CallbackProxy(actHalfPressShutterCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          actHalfPressShutterCallback.returnCb();
        } else {
          actHalfPressShutterCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param focalDirection The direction of shifting the focal position.
   * @param actShiftFocalPositionCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actShiftFocalPosition(FocalDirectionParams focalDirection, ActShiftFocalPositionCallback actShiftFocalPositionCallback, int requestId) {
    if (actShiftFocalPositionCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // The request has the same shape as actChangeFocalPosition. Only the method name string
    // differs, and that name alone selects the operation.
    JsonUtil.put(params, FocalDirectionParams.Converter.REF.toJson(focalDirection));
    return call("actShiftFocalPosition", params, "1.0", new CallbackProxy(actShiftFocalPositionCallback) {
      public void handleResult(JSONArray resultArray) {
        // Success is again an empty reply. Any element in it is treated as an illegal response.
        if (resultArray != null && resultArray.length() == 0) {
          actShiftFocalPositionCallback.returnCb();
        } else {
          actShiftFocalPositionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param actSuperSlowRecBufferingCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actSuperSlowRecBuffering(ActSuperSlowRecBufferingCallback actSuperSlowRecBufferingCallback, int requestId) {
    if (actSuperSlowRecBufferingCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // This sends no parameters and expects an empty reply. actSuperSlowRecRecording and
    // cancelSuperSlowRecRecording below use the same shape.
    return call("actSuperSlowRecBuffering", params, "1.0", new CallbackProxy(actSuperSlowRecBufferingCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          actSuperSlowRecBufferingCallback.returnCb();
        } else {
          actSuperSlowRecBufferingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param actSuperSlowRecRecordingCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actSuperSlowRecRecording(ActSuperSlowRecRecordingCallback actSuperSlowRecRecordingCallback, int requestId) {
    if (actSuperSlowRecRecordingCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("actSuperSlowRecRecording", params, "1.0", new CallbackProxy(actSuperSlowRecRecordingCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          actSuperSlowRecRecordingCallback.returnCb();
        } else {
          actSuperSlowRecRecordingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param actTakePictureCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actTakePicture(ActTakePictureCallback actTakePictureCallback, int requestId) {
    if (actTakePictureCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("actTakePicture", params, "1.0", new CallbackProxy(actTakePictureCallback) {
      public void handleResult(JSONArray resultArray) {
        // The single element is read as a string array and handed to returnCb whole. An empty
        // string array is still one element and so passes the length check.
        if (resultArray != null && resultArray.length() == 1) {
          actTakePictureCallback.returnCb(
            JsonUtil.getStringArray(resultArray, 0)
          );
        } else {
          actTakePictureCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param trackingFocusPosition The position of tracking frame.
   * @param actTrackingFocusCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actTrackingFocus(PositionParams trackingFocusPosition, ActTrackingFocusCallback actTrackingFocusCallback, int requestId) {
    if (actTrackingFocusCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // trackingFocusPosition is not null-checked. Its converted form is the only parameter.
    JsonUtil.put(params, PositionParams.Converter.REF.toJson(trackingFocusPosition));
    return call("actTrackingFocus", params, "1.0", new CallbackProxy(actTrackingFocusCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          actTrackingFocusCallback.returnCb();
        } else {
          actTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param zoomDirection The zoom direction.
   * @param zoomMovement The zoom control operation.
   * @param actZoomCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status actZoom(String zoomDirection, String zoomMovement, ActZoomCallback actZoomCallback, int requestId) {
    if (actZoomCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    // Parameters are positional, so direction must be added before movement. Swapping these two
    // puts lines changes the request the server receives, even though both are plain strings and
    // nothing here would detect it.
    JsonUtil.put(params, zoomDirection);
    JsonUtil.put(params, zoomMovement);
    return call("actZoom", params, "1.0", new CallbackProxy(actZoomCallback) {
      public void handleResult(JSONArray resultArray) {
        // The reply must hold exactly one element, read as an int, the same as actFormatStorage.
        if (resultArray != null && resultArray.length() == 1) {
          actZoomCallback.returnCb(
            JsonUtil.getInt(resultArray, 0)
          );
        } else {
          actZoomCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param awaitTakePictureCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status awaitTakePicture(AwaitTakePictureCallback awaitTakePictureCallback, int requestId) {
    if (awaitTakePictureCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("awaitTakePicture", params, "1.0", new CallbackProxy(awaitTakePictureCallback) {
      public void handleResult(JSONArray resultArray) {
        // This expects the same reply shape as actTakePicture: one element, read as a string
        // array.
        if (resultArray != null && resultArray.length() == 1) {
          awaitTakePictureCallback.returnCb(
            JsonUtil.getStringArray(resultArray, 0)
          );
        } else {
          awaitTakePictureCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param cancelHalfPressShutterCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status cancelHalfPressShutter(CancelHalfPressShutterCallback cancelHalfPressShutterCallback, int requestId) {
    if (cancelHalfPressShutterCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("cancelHalfPressShutter", params, "1.0", new CallbackProxy(cancelHalfPressShutterCallback) {
      public void handleResult(JSONArray resultArray) {
        // The cancel calls, like actHalfPressShutter, send nothing and accept only an empty reply.
        if (resultArray != null && resultArray.length() == 0) {
          cancelHalfPressShutterCallback.returnCb();
        } else {
          cancelHalfPressShutterCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param cancelSuperSlowRecRecordingCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status cancelSuperSlowRecRecording(CancelSuperSlowRecRecordingCallback cancelSuperSlowRecRecordingCallback, int requestId) {
    if (cancelSuperSlowRecRecordingCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("cancelSuperSlowRecRecording", params, "1.0", new CallbackProxy(cancelSuperSlowRecRecordingCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          cancelSuperSlowRecRecordingCallback.returnCb();
        } else {
          cancelSuperSlowRecRecordingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param cancelTouchAFPositionCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status cancelTouchAFPosition(CancelTouchAFPositionCallback cancelTouchAFPositionCallback, int requestId) {
    if (cancelTouchAFPositionCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("cancelTouchAFPosition", params, "1.0", new CallbackProxy(cancelTouchAFPositionCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          cancelTouchAFPositionCallback.returnCb();
        } else {
          cancelTouchAFPositionCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param cancelTrackingFocusCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status cancelTrackingFocus(CancelTrackingFocusCallback cancelTrackingFocusCallback, int requestId) {
    if (cancelTrackingFocusCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("cancelTrackingFocus", params, "1.0", new CallbackProxy(cancelTrackingFocusCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 0) {
          cancelTrackingFocusCallback.returnCb();
        } else {
          cancelTrackingFocusCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getApplicationInfoCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getApplicationInfo(GetApplicationInfoCallback getApplicationInfoCallback, int requestId) {
    if (getApplicationInfoCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getApplicationInfo", params, "1.0", new CallbackProxy(getApplicationInfoCallback) {
      public void handleResult(JSONArray resultArray) {
        // The two strings are read by position. Index 0 becomes the first returnCb argument and
        // index 1 the second, so reordering these reads swaps the values the callback sees.
        if (resultArray != null && resultArray.length() == 2) {
          getApplicationInfoCallback.returnCb(
            JsonUtil.getString(resultArray, 0),
            JsonUtil.getString(resultArray, 1)
          );
        } else {
          getApplicationInfoCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAudioRecordingCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAudioRecording(GetAudioRecordingCallback getAudioRecordingCallback, int requestId) {
    if (getAudioRecordingCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAudioRecording", params, "1.0", new CallbackProxy(getAudioRecordingCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 1) {
          // The single element must be a JSON object and is converted with AudioRecordingParams'
          // converter. The getAutoPowerOff and getAvailable* object readers below differ only in
          // which converter they use.
          getAudioRecordingCallback.returnCb(
            AudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0))
          );
        } else {
          getAudioRecordingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAutoPowerOffCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAutoPowerOff(GetAutoPowerOffCallback getAutoPowerOffCallback, int requestId) {
    if (getAutoPowerOffCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAutoPowerOff", params, "1.0", new CallbackProxy(getAutoPowerOffCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 1) {
          getAutoPowerOffCallback.returnCb(
            AutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0))
          );
        } else {
          getAutoPowerOffCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAvailableApiListCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAvailableApiList(GetAvailableApiListCallback getAvailableApiListCallback, int requestId) {
    if (getAvailableApiListCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAvailableApiList", params, "1.0", new CallbackProxy(getAvailableApiListCallback) {
      public void handleResult(JSONArray resultArray) {
        // The API list arrives as one element holding a string array, not as one element per name.
        // A reply that spreads names across several elements therefore fails the length check.
        if (resultArray != null && resultArray.length() == 1) {
          getAvailableApiListCallback.returnCb(
            JsonUtil.getStringArray(resultArray, 0)
          );
        } else {
          getAvailableApiListCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAvailableAudioRecordingCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAvailableAudioRecording(GetAvailableAudioRecordingCallback getAvailableAudioRecordingCallback, int requestId) {
    if (getAvailableAudioRecordingCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAvailableAudioRecording", params, "1.0", new CallbackProxy(getAvailableAudioRecordingCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 1) {
          // This uses AudioRecordingAvailableParams, not AudioRecordingParams. The current value
          // and the available set are separate calls with separate result types.
          getAvailableAudioRecordingCallback.returnCb(
            AudioRecordingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0))
          );
        } else {
          getAvailableAudioRecordingCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAvailableAutoPowerOffCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAvailableAutoPowerOff(GetAvailableAutoPowerOffCallback getAvailableAutoPowerOffCallback, int requestId) {
    if (getAvailableAutoPowerOffCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAvailableAutoPowerOff", params, "1.0", new CallbackProxy(getAvailableAutoPowerOffCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 1) {
          getAvailableAutoPowerOffCallback.returnCb(
            AutoPowerOffAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0))
          );
        } else {
          getAvailableAutoPowerOffCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAvailableBeepModeCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAvailableBeepMode(GetAvailableBeepModeCallback getAvailableBeepModeCallback, int requestId) {
    if (getAvailableBeepModeCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAvailableBeepMode", params, "1.0", new CallbackProxy(getAvailableBeepModeCallback) {
      public void handleResult(JSONArray resultArray) {
        // The reply has a mixed shape: index 0 is a single string and index 1 is a string array.
        // Both the length check of 2 and the order of the reads must change together if the reply
        // layout changes.
        if (resultArray != null && resultArray.length() == 2) {
          getAvailableBeepModeCallback.returnCb(
            JsonUtil.getString(resultArray, 0),
            JsonUtil.getStringArray(resultArray, 1)
          );
        } else {
          getAvailableBeepModeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

  /**
   * @param getAvailableBeepVolumeCallback The callback.
   * @param requestId The request id to attach to the message.
   * @return The status.
   */
  public Status getAvailableBeepVolume(GetAvailableBeepVolumeCallback getAvailableBeepVolumeCallback, int requestId) {
    if (getAvailableBeepVolumeCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }
    JSONArray params = new JSONArray();
    return call("getAvailableBeepVolume", params, "1.0", new CallbackProxy(getAvailableBeepVolumeCallback) {
      public void handleResult(JSONArray resultArray) {
        if (resultArray != null && resultArray.length() == 1) {
          // One object is converted with BeepVolumeAvailableParams' converter. Unlike
          // getAvailableBeepMode, the reply is expected as a single object rather than as separate
          // positional values.
          getAvailableBeepVolumeCallback.returnCb(
            BeepVolumeAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0))
          );
        } else {
          getAvailableBeepVolumeCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
        }
      }
    }, requestId);
  }

}
