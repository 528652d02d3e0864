/*
 * Client for the appcontrol service at version 1.0, with four calls that share one pattern: a
 * short overload that passes Integer.MIN_VALUE as the request ID, a null check on the callback, a
 * JSON parameter array, and OrbClient.call with a CallbackProxy whose handleResult checks the
 * reply's length before decoding it. getApplicationList expects one element holding the
 * application array; requestToNotifyTerminateApp, setActiveApp and terminateApp expect an empty
 * reply. The Status each method returns comes from call, while reply errors go to the callback as
 * ILLEGAL_RESPONSE.
 */
package com.draratro.mexi.orb.client.appcontrol;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.GetApplicationListCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.RequestToNotifyTerminateAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.SetActiveAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.TerminateAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.AppDetail;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.Application;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.TerminateAppInfo;

import java.net.URI;
import java.util.List;

import org.json.JSONArray;

public class AppcontrolClient extends OrbClient {

    
    /**
     * Constructs AppcontrolClient with endpoint URI. (V1_0)
     * 
     * @param endPoint end point
     */
    public AppcontrolClient(URI endPoint) {
        super(endPoint);
    }
    
    /**
     * Constructs AppcontrolClient with endpoint URI and session context.
     * 
     * @param endPoint end point
     * @param peerContext session context
     */
    public AppcontrolClient(URI endPoint, SessionContext peerContext) {
        super(endPoint, peerContext);
    }

    

  /**
   * Gets the list of the applications on the device.
   * 
   * @param getApplicationListCallback callback
   * @return status
   */
  public Status getApplicationList(GetApplicationListCallback getApplicationListCallback) {
    return getApplicationList(getApplicationListCallback, Integer.MIN_VALUE);
  }

  public Status getApplicationList(GetApplicationListCallback getApplicationListCallback,
      int requestId) {
    // A null callback throws before anything is sent, since the reply would have nowhere to go.
    if (getApplicationListCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }


    // getApplicationList takes no arguments, so an empty parameter array is sent.
    JSONArray _params = new JSONArray();


    return call("getApplicationList", _params, "1.0",
        new CallbackProxy(getApplicationListCallback) {

          @Override
          public void handleResult(JSONArray returnValue) {
            // The reply must hold exactly one element, the application array; for example [[...]]
            // passes, while [] or null reports ILLEGAL_RESPONSE.
            if (returnValue == null || returnValue.length() != 1) {
              // to return null status shall be the same as illegal status.
              getApplicationListCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                  "Invalid length or null");
              return;
            }

            final List<Application> _returnValue_apps_list;
            // Element 0 is read as a JSON array and each entry converted with the Application
            // converter.
            _returnValue_apps_list = JsonUtil.fromJsonArray(JsonUtil.getArray(returnValue, 0),
                Application.Converter.REF);
            // The list is copied to an array sized to match; a null list gives returnCb a null
            // array rather than an empty one.
            final Application _returnValue_apps[] = (_returnValue_apps_list == null) ? null
                : _returnValue_apps_list
                    .toArray(new Application[_returnValue_apps_list.size()]);
            getApplicationListCallback.returnCb(_returnValue_apps);
          }
        }, requestId);
  }

  /**
   * Request Application to close or hide.
   * 
   * @param requestToNotifyTerminateAppCallback callback
   * @return status
   */
  public Status requestToNotifyTerminateApp(
      RequestToNotifyTerminateAppCallback requestToNotifyTerminateAppCallback) {
    return requestToNotifyTerminateApp(requestToNotifyTerminateAppCallback, Integer.MIN_VALUE);
  }

  public Status requestToNotifyTerminateApp(
      RequestToNotifyTerminateAppCallback requestToNotifyTerminateAppCallback, int requestId) {
    if (requestToNotifyTerminateAppCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }


    // No arguments are sent for this request.
    JSONArray _params = new JSONArray();


    return call("requestToNotifyTerminateApp", _params, "1.0",
        new CallbackProxy(requestToNotifyTerminateAppCallback) {

          @Override
          public void handleResult(JSONArray returnValue) {
            // This call returns no values, so only an empty reply counts as success; for example
            // [true] has length 1 and reports ILLEGAL_RESPONSE.
            if (returnValue == null || returnValue.length() != 0) {
              // to return null status shall be the same as illegal status.
              requestToNotifyTerminateAppCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                  "Invalid length or null");
              return;
            }

            requestToNotifyTerminateAppCallback.returnCb();
          }
        }, requestId);
  }

  /**
   * Send request to launch an application. 
   * 
   * @param setActiveAppCallback callback
   * @return status
   */
  public Status setActiveApp(AppDetail appDetail, SetActiveAppCallback setActiveAppCallback) {
    return setActiveApp(appDetail, setActiveAppCallback, Integer.MIN_VALUE);
  }

  public Status setActiveApp(AppDetail appDetail, SetActiveAppCallback setActiveAppCallback,
      int requestId) {
    // Only the callback is validated; appDetail goes to its converter unchecked.
    if (setActiveAppCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray _params = new JSONArray();
    // The AppDetail is converted to JSON and placed as the sole parameter.
    JsonUtil.put(_params, AppDetail.Converter.REF.toJson(appDetail));

    return call("setActiveApp", _params, "1.0",
        new CallbackProxy(setActiveAppCallback) {

          @Override
          public void handleResult(JSONArray returnValue) {
            // As with requestToNotifyTerminateApp, a non-empty or null reply is an
            // ILLEGAL_RESPONSE and returnCb is skipped.
            if (returnValue == null || returnValue.length() != 0) {
              // to return null status shall be the same as illegal status.
              setActiveAppCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                  "Invalid length or null");
              return;
            }

            setActiveAppCallback.returnCb();
          }
        }, requestId);
  }

  /**
   * Request Application to close forcibly.
   * 
   * @param terminateAppCallback callback
   * @return status
   */
  public Status terminateApp(TerminateAppInfo terminateAppInfo,
      TerminateAppCallback terminateAppCallback) {
    return terminateApp(terminateAppInfo, terminateAppCallback, Integer.MIN_VALUE);
  }

  public Status terminateApp(TerminateAppInfo terminateAppInfo,
      TerminateAppCallback terminateAppCallback, int requestId) {
    if (terminateAppCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray _params = new JSONArray();
    // terminateAppInfo becomes the one element of the parameter array.
    JsonUtil.put(_params, TerminateAppInfo.Converter.REF.toJson(terminateAppInfo));

    return call("terminateApp", _params, "1.0",
        new CallbackProxy(terminateAppCallback) {

          @Override
          public void handleResult(JSONArray returnValue) {
            // An empty reply is the only success, and its returnCb takes no arguments.
            if (returnValue == null || returnValue.length() != 0) {
              // to return null status shall be the same as illegal status.
              terminateAppCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                  "Invalid length or null");
              return;
            }

            terminateAppCallback.returnCb();
          }
        }, requestId);
  }

}
