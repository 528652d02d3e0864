/*
 * Client for the accesscontrol service at version 1.0: actEnableMethods serializes a DeveloperInfo
 * into a one-element JSON parameter array, sends it through OrbClient.call, and later decodes the
 * single DeveloperKey in the reply for the caller's callback. The Status returned comes from call,
 * while problems with the reply reach the callback through handleStatus.
 */
package com.draratro.mexi.orb.client.accesscontrol;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.ActEnableMethodsCallback;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperInfo;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperKey;

import java.net.URI;

import org.json.JSONArray;

public class AccesscontrolClient extends OrbClient {

    
    /**
     * Constructs AccesscontrolClient with endpoint URI. (V1_0)
     * 
     * @param endPoint end point
     */
    public AccesscontrolClient(URI endPoint) {
        super(endPoint);
    }
    
    /**
     * Constructs AccesscontrolClient with endpoint URI and session context.
     * 
     * @param endPoint end point
     * @param peerContext session context
     */
    public AccesscontrolClient(URI endPoint, SessionContext peerContext) {
        super(endPoint, peerContext);
    }

    

  /**
   * Calls actEnableMethods.
   * 
   * @param actEnableMethodsCallback callback
   * @return status
   */
  public Status actEnableMethods(DeveloperInfo developerInfo,
      ActEnableMethodsCallback actEnableMethodsCallback) {
    // The two-argument form passes Integer.MIN_VALUE as the request ID and delegates.
    return actEnableMethods(developerInfo, actEnableMethodsCallback, Integer.MIN_VALUE);
  }

  public Status actEnableMethods(DeveloperInfo developerInfo,
      ActEnableMethodsCallback actEnableMethodsCallback, int requestId) {
    // Only the callback is checked; developerInfo goes straight to its converter.
    if (actEnableMethodsCallback == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray _params = new JSONArray();
    JsonUtil.put(_params, DeveloperInfo.Converter.REF.toJson(developerInfo));

    return call("actEnableMethods", _params, "1.0",
        new CallbackProxy(actEnableMethodsCallback) {

          @Override
          public void handleResult(JSONArray returnValue) {
            // Exactly one return element is accepted: a null reply, [] or a two-element array all
            // report ILLEGAL_RESPONSE and skip returnCb.
            if (returnValue == null || returnValue.length() != 1) {
              // to return null status shall be the same as illegal status.
              actEnableMethodsCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                  "Invalid length or null");
              return;
            }

            final DeveloperKey _returnValue_key;
            // Element 0 is read as a JSON object and converted to the DeveloperKey handed to
            // returnCb.
            _returnValue_key =
                DeveloperKey.Converter.REF.fromJson(JsonUtil.getObject(returnValue, 0));
            actEnableMethodsCallback.returnCb(_returnValue_key);
          }
        }, requestId);
  }


}
