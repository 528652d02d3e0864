package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.ArgsCheck;
import com.draratro.mexi.webapi.DualKeyMap;
import com.draratro.mexi.webapi.MethodInfo;
import com.draratro.mexi.webapi.NotificationStatusRequest;
import com.draratro.mexi.webapi.NotificationStatusResponse;
import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonArgumentException;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.net.URI;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is the interface to handle ORB remote procedure call client.
 * 
 */
public abstract class OrbClient {
    private static final String TAG = "OrbClient";
    private URI mURI;
    private final PeerContext mPeerContext;
    private final OrbClientPolicy mPolicy;
    /**
     * Keyed by the pair (method, version); one proxy per pair.
     */
    private final DualKeyMap<String, String, NotificationProxy> mNotificationHandlers;
    /**
     * Used by call() when the caller passes TIMEOUT_UNSPECIFIED; the setter keeps it non-negative.
     */
    private int mDefaultResponseTimeout;

    
    /**
     * Constant for unspecified timeout used in OrbClient interfaces.
     * See also {@link OrbClient#setDefaultResponseTimeout(int)}.
     */
    public static final int TIMEOUT_UNSPECIFIED = Integer.MIN_VALUE;  
    
    /**
     * Construct a OrbClient for a session less peer. 
     * 
     * @param uri
     *            The URI of destination server.
     */
    public OrbClient(URI uri){
        // Uses the shared session-less context, so request IDs come from that context.
        this(SessionLessContext.getInstance(), uri);
    }

    /**
     * Construct a OrbClient for the given session.
     * 
     * @param uri
     *            The URI of destination server.
     * @param context
     *            The session context of the peer.
     */
    public OrbClient(URI uri, SessionContext context){
        this(context, uri);
    }
    
    private OrbClient(PeerContext context, URI uri){
        ArgsCheck.rejectNull(context, uri);
        mURI = uri;
        mPeerContext = context; 
        // The reference is taken once here; installing a different global policy later does not
        // reach this client.
        mPolicy = OrbGlobalSettings.getClientPolicy();
        mNotificationHandlers = new DualKeyMap<String, String, NotificationProxy>();
        mDefaultResponseTimeout = OrbGlobalSettings.getDefaultResponseTimeout();
        // Created last, so the holder is handed this after every other field, including the
        // notification dispatcher, is set.
        mTransportHolder = new TransportHolder(this, uri);
    }

    /**
     * Add the given notification proxy. If a proxy is already registered for the
     * same method and same version, it will be overwritten. A null proxy removes
     * the registered one.
     * 
     * @see {@link NotificationProxy}
     */
    public void setNotificationProxy(String method, String version, NotificationProxy proxy){
        // Method and version must be non-null; a null proxy means remove.
        ArgsCheck.rejectNull(method, version);
        if(proxy == null){
            OrbLogger.debug(TAG, mURI, "Remove notification handler", method + " - " + version);
            mNotificationHandlers.remove(method, version);
        }else{
            OrbLogger.debug(TAG, mURI, "Set notification handler", method + " - " + version);
            mNotificationHandlers.put(method, version, proxy);
        }
    }

    /**
     * Clear all notification proxy. 
     * 
     * @see {@link NotificationProxy}
     */
    public void clearNotificationHandlers(){
        mNotificationHandlers.clear();
    }

    /**
     * Result handler is designed to listen result of a sent request.
     *  
     */
    public static interface ResultHandler {

        void onError(Status error);
        
        void onError(int errorCode);
        
        /**
         * Result handler method to notify response.
         * @param response response JSON object from server.
         */
        void onResponse(JSONObject response);
    }
 
    /**
     * Set the default response timeout. This method does not affect connect timeout. 
     * The default value is given by {@link OrbGlobalSettings#getDefaultResponseTimeout()}.
     *  
     * @param timeoutMilliSecond
     *          time out value in millisecond.
     * @throws IllegalArgumentException
     *          if timeoutMilliSecond is less than zero.
     */
    public void setDefaultResponseTimeout(int timeoutMilliSecond){
        if(timeoutMilliSecond < 0){
            throw new IllegalArgumentException("Minus value is unacceptable.");
        }
        mDefaultResponseTimeout = timeoutMilliSecond;
    }
    
    /**
     * Gets the current timeout value. Default value is given by OrbGlobalSettings.
     * 
     * @return The value of the timeout in milli-seconds.
     */
    public final int getDefaultResponseTimeout() {
        return mDefaultResponseTimeout;
    }
    
    /**
     * Get service versions of the server with the default timeout.
     * 
     * @param handler server response handler
     * @return The status of call.
     */
    public Status getVersions(VersionHandler handler) {
        // Integer.MIN_VALUE equals TIMEOUT_UNSPECIFIED, so the default response timeout applies.
        return getVersions(handler, Integer.MIN_VALUE);
    }
    
    /**
     * Get service versions of the server.
     * 
     * @param handler server response handler
     * @param timeoutMilliSecond
     *            timeout in milli second.
     * @return The status of call.
     */
    public Status getVersions(final VersionHandler handler, int timeoutMilliSecond) {
        ArgsCheck.rejectNull(handler);
        return call("getVersions", new JSONArray(), "1.0",
                new CallbackProxy(handler) {

                    @Override
                    public void handleResult(JSONArray result) {
                        OrbLogger.debug(TAG, mURI, "getVersions: handleResult");
                        // The result must hold exactly one element, itself an array of strings,
                        // e.g. [["1.0","1.1"]] gives {"1.0","1.1"}.
                        if ((result == null) || (result.length() != 1)) {
                            handler.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), Status.ILLEGAL_RESPONSE.toMessage());
                            return;
                        }
                        try {
                            // A non-array element or non-string entry throws JSONException, which
                            // is reported as ILLEGAL_RESPONSE.
                            JSONArray array = result.getJSONArray(0);
                            String[] versions = new String[array.length()];
                            for (int i = 0; i < array.length(); i++) {
                                versions[i] = array.getString(i);
                            }
                            handler.handleVersions(versions);
                        } catch (JSONException e) {
                            OrbLogger.warn(TAG, mURI, "Caught JSON parcing error: " + result.toString());
                            handler.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), Status.ILLEGAL_RESPONSE.toMessage());
                        }
                    }
                }, timeoutMilliSecond);
    }
    
    /**
     * Perform a method-type resolution. 
     * @param serviceName name of the service.
     * @param handler server response handler 
     * @return status of call.
     */
    public Status getMethodTypes(final String serviceName, MethodTypesHandler handler) {
        return getMethodTypes(serviceName, handler, Integer.MIN_VALUE);
    }
    
    /**
     * Perform a method-type resolution.
     * @param serviceName The name of the service for which to resolve 
     *                  the method types.
     * @param handler MethodTypesHandler containing handler functions.
     * @param timeoutMilliSecond timeout in milli second.
     * @return Status of call.
     */
    public Status getMethodTypes(final String serviceName, MethodTypesHandler handler, int timeoutMilliSecond) {
        ArgsCheck.rejectNull(serviceName, handler);
        final MethodTypesHandler methodTypesHandler = handler;
        JSONArray params = new JSONArray();
        params.put(serviceName);
        return call("getMethodTypes", params, "1.0", new CallbackProxy(handler) {
            @Override 
            public void handleResult(JSONArray result) {
                OrbLogger.debug(TAG, mURI, "getMethodTypes: handleResult");
                ArrayList<MethodInfo> methodInfos = new ArrayList<MethodInfo>();
                // Each element must be a 4-element array: index 1 holds input types, index 2
                // output types, and the whole element goes to MethodInfo.ArrayMethodInfo. Elements
                // of another length are skipped silently. A parse error in any element aborts the whole
                // result, so the handler never gets a partial list.
                for (int i = 0; i < result.length(); i++) {
                    try {
                        JSONArray elem = result.getJSONArray(i);
                        if (elem == null || elem.length() != 4) {
                            // ignore the parcel as the format is wrong
                            continue;
                        }
                        JSONArray inargs = elem.getJSONArray(1);
                        String[] inTypes = new String[inargs.length()];
                        for (int j = 0; j < inargs.length(); ++j) {
                            inTypes[j] = inargs.getString(j);
                        }

                        JSONArray outargs = elem.getJSONArray(2);
                        String[] outTypes = new String[outargs.length()];
                        for (int j = 0; j < outargs.length(); ++j) {
                            outTypes[j] = outargs.getString(j);
                        }
                        methodInfos.add(new MethodInfo.ArrayMethodInfo(elem,
                                inTypes, outTypes));
                    } catch (JSONException e) {
                        OrbLogger.warn(TAG, mURI, "Caught JSON parsing error: " + result.toString());
                        methodTypesHandler.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), Status.ILLEGAL_RESPONSE.toMessage());
                        return;
                    }
                }

                methodTypesHandler.returnCb(methodInfos
                        .toArray(new MethodInfo[methodInfos.size()]));
            }
        }, timeoutMilliSecond);
    }
    
    /**
     * Switch on / off the notifications for the given serviceName. 
     * @param notificationStatusRequest see {@link NotificationStatusRequest} 
     * @param handler server response handler
     * @return Status of call. 
     */
    public Status switchNotifications(NotificationStatusRequest notificationStatusRequest, NotificationStatusHandler handler){
        return switchNotifications(notificationStatusRequest, handler, Integer.MIN_VALUE);
    }
 
    /**
     * Switch on / off the notifications for the given serviceName 
     * @param notificationStatusRequest see {@link NotificationStatusRequest} 
     * @param handler server response handler
     * @param timeoutMilliSecond timeout in milli second.
     * @return Status of call. 
     */
    public Status switchNotifications(NotificationStatusRequest notificationStatusRequest,
            final NotificationStatusHandler handler, int timeoutMilliSecond){
        ArgsCheck.rejectNull(handler);
        JSONArray params = new JSONArray();
        // The whole request becomes the single entry of params.
        JsonUtil.put(params, NotificationStatusRequest.Converter.REF.toJson(notificationStatusRequest));
        return call("switchNotifications", params, "1.0", new CallbackProxy(handler) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one status object is expected in the result.
                if ((result == null) || (result.length() != 1)) {
                    handler.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                NotificationStatusResponse response = NotificationStatusResponse.Converter.REF.fromJson(JsonUtil.getObject(result, 0));
                handler.handleNotificationStatus(response);
            }
        }, timeoutMilliSecond);
    }

    /**
     * Close the client.
     */
    public void close() {
        mTransportHolder.close();
    }
    
    /**
     * Open the client.
     * @return Status of call.
     * @param handler connection handler
     */
    public Status open(final ConnectionHandler handler){
        // Installed before open so the transport has the dispatcher from the first incoming
        // message.
        mTransportHolder.setNotificationMethodHandler(mNotificationMethodHandler);
        return mTransportHolder.open(handler);
    }

    public URI getEndPoint(){
        return mURI;
    }
    
    public boolean isOpen(){
        return mTransportHolder.isOpen();
    }
    
    public Protocol getProtocol(){
        return mTransportHolder.getTransport().getProtocol();
    }
    
    public ExtraInfo getExtraInfo(){
        return mTransportHolder.getTransport().getExtraInfo();
    }
    
    /**
     * Remove the connection handler from the transport holder.
     */
    public void removeConnectionHandler() {
        mTransportHolder.removeConnectionHandler();        
    }

    /**
     * Call a method on the server specified on client instantiation.
     * 
     * @param method
     *            name of the method to call.
     * @param args
     *            method parameters
     * @param version
     *            version of the service
     * @param cb
     *            callback for the result (and errors)
     * @param timeoutMilliSecond
     *            timeout in milli second, or {@link #TIMEOUT_UNSPECIFIED}
     *            to use the default response timeout.
     * @return status of call.
     * @throws IllegalArgumentException
     *             if timeoutMilliSecond is negative value.
     */
    public Status call(String method, JSONArray args, String version,
            CallbackProxy cb, int timeoutMilliSecond) {
        return callWithHeader(method, args, version, cb, null, timeoutMilliSecond);
    }

    /**
     * Call a method on the server specified on client instantiation.
     * 
     * @param method
     *            name of the method to call.
     * @param args
     *            method parameters
     * @param version
     *            version of the service
     * @param cb
     *            callback for the result (and errors)
     * @param header
     *            additional HTTP header
     * @param timeoutMilliSecond
     *            timeout in milli second, or {@link #TIMEOUT_UNSPECIFIED}
     *            to use the default response timeout.
     * @return status of call.
     * @throws IllegalArgumentException
     *             if timeoutMilliSecond is negative value.
     */
    public Status callWithHeader(String method, JSONArray args, String version,
            CallbackProxy cb, Map<String, String> header, int timeoutMilliSecond) {
        ArgsCheck.rejectNull(method, args, version, cb);

        LogUtils.showLog("callWithHeader---->"+method+"--->"+args.toString()+"---->"+version);
        
        // Returns before a request ID is taken, so a call on a closed client consumes no ID.
        if (!isOpen()) {
            OrbLogger.warn(TAG, mURI, "Transport is closed", method + " " + version);
            return Status.ILLEGAL_STATE;
        }

        final CallbackProxy callbackProxy = cb;
        // The ID comes from the peer context, not this client. It is captured so every callback
        // reports the same ID.
        final int nextRequestID = mPeerContext.getNextRequestID();
        
        int defaultTimeout = getDefaultResponseTimeout();
        final int timeout;        
        // TIMEOUT_UNSPECIFIED is itself negative, so it must be tested before the negative check.
        // 0 is passed through as a timeout.
        if(timeoutMilliSecond == TIMEOUT_UNSPECIFIED){
            timeout = defaultTimeout;
        }else if(timeoutMilliSecond >= 0){
            timeout = timeoutMilliSecond;
        }else{
            throw new IllegalArgumentException("timeout value is less than zero.");
        }
        
        String request = createRequest(method, nextRequestID, args.toString(),
                version);
        
        OrbLogger.debug(TAG, mURI, "Request transport to send data: " + request);

        // Each callback checks isOpen when it fires; after close the result is dropped and the
        // caller gets no callback at all.
        return mTransportHolder.getTransport().send(new ResultHandler(){

            @Override
            public void onError(Status error) {
                if(!isOpen()){
                    OrbLogger.verbose(TAG, mURI, "Suppress callback for closed transport");
                }else{
                    handleStatus(callbackProxy, nextRequestID, error);
                }
            }
            
            @Override
            public void onResponse(JSONObject json) {
                LogUtils.showLog("onResponse---->>>"+method+"---->"+json.toString());
                if(!isOpen()){
                    OrbLogger.verbose(TAG, mURI, "Suppress callback for closed transport");
                }else{
                    handleJsonResponse(callbackProxy, nextRequestID, json);
                }
            }

            @Override
            public void onError(int errorCode) {
                if(!isOpen()){
                    OrbLogger.verbose(TAG, mURI, "Suppress callback for closed transport");
                }else{
                    // An integer error code carries no message, so an empty one is passed.
                    handleStatus(callbackProxy, nextRequestID, errorCode, "");
                }
            }
        }, nextRequestID, request, timeout, header);
    }

    /**
     * Encode the input String as base 64.
     * @param creds String to be encoded. 
     * @return The encoded value.
     */
    public final String encodeBase64(String creds){
        return mPolicy.encodeBase64(creds);
    }
    
    /**
     * Get the current connection state.
     * @return see {{@link ConnectionState}} 
     */
    public ConnectionState getConnectionState() {
        return mTransportHolder.getConnectionState();
    }
    
    /**
     * Set timeout for connect to peer of Transport level.
     * @param timeoutMilliSecond timeout value in milli-second.
     * @throws IllegalArgumentException
     *             If timeout value is negative value.
     */
    public void setConnectTimeout(int timeoutMilliSecond) {
        if(timeoutMilliSecond < 0){
            throw new IllegalArgumentException("Minus value is unacceptable.");
        }
        mTransportHolder.setConnectTimeout(timeoutMilliSecond);
    }

    public final PeerContext getPeerContext(){
        return mPeerContext;
    }

    public final OrbClientPolicy getPolicy(){
        return mPolicy;
    }
    
    /**
     * Builds the JSON-RPC style text by concatenation, e.g. ("getVersions", 3, "[]", "1.0") gives
     * {"method":"getVersions","params":[],"id":3,"version":"1.0"}. args is inserted as
     * already-serialized JSON.
     */
    private static String createRequest(String method, Integer messageID,
            String args, String version) {
        final StringBuilder sb = new StringBuilder();

        sb
                .append("{\"method\":\"")
                .append(method)
                .append("\",\"params\":")
                .append(args)
                .append(",\"id\":")
                .append(messageID)
                .append(",\"version\":\"")
                .append(version)
                .append("\"}");

        return sb.toString();
    }

    public void handleJsonResponse(final CallbackProxy cb,
            final int requestID, JSONObject response) {

        OrbLogger.verbose(TAG, mURI, "handleJsonResponse for request ID " + requestID);
        try {
            // Keys are checked in this order, so a response with both "error" and "result" is
            // handled as an error. "error" and "status" must be [code, message], e.g.
            // {"error":[3,"Illegal Request"]}.
            if (response.has("error")) {
                JSONArray error = JsonUtil.getArray(response, "error");
                int len = error.length();
                if (len != 2) {
                    throw new JsonArgumentException("Array length mismatch");
                }
                int statusCode = JsonUtil.getInt(error, 0);
                String message = JsonUtil.getString(error, 1);
                handleStatus(cb, requestID, statusCode, message);
            }else if (response.has("status")) {
                JSONArray status = JsonUtil.getArray(response, "status");
                int len = status.length();
                if (len != 2) {
                    throw new JsonArgumentException("Array length mismatch");
                }
                int statusCode = JsonUtil.getInt(status, 0);
                String message = JsonUtil.getString(status, 1);
                handleStatus(cb, requestID, statusCode, message);
            } else if (response.has("result")) {
                // Both "result" and "results" are delivered the same way.
                handleResult(cb, JsonUtil.getArray(response, "result"));
            } else if (response.has("results")) {
                handleResult(cb, JsonUtil.getArray(response, "results"));
            } else {
                OrbLogger.warn(TAG, mURI, "response does NOT have any of following keys. \"result\"/\"results\"/\"error\"/\"status\" " + requestID);
                // The caller gets ILLEGAL_RESPONSE only when onMessageProtocolError returns false.
                // When it returns true, nothing is delivered from here.
                if (!mTransportHolder.onMessageProtocolError()) {
                    handleStatus(cb, requestID, Status.ILLEGAL_RESPONSE);
                }
            }
        } catch (JsonArgumentException e) {
            OrbLogger.warn(TAG, mURI, "Caught JSON parsing exception for request ID " + requestID);
            if (!mTransportHolder.onMessageProtocolError()) {
                handleStatus(cb, requestID, Status.ILLEGAL_RESPONSE);
            }
        }
    }

    /**
     * Passes the results to the callback through the client policy.
     */
    private void handleResult(final CallbackProxy callbackProxy,
            final JSONArray results) {
        // Runs through the client policy, which by default invokes the callback at once on the
        // current thread. A JsonArgumentException thrown by the handler is turned into an
        // ILLEGAL_RESPONSE status.
        mPolicy.callback(new Runnable() {
            @Override
            public void run() {
                try{
                    callbackProxy.handleResult(results);
                } catch (JsonArgumentException e) {
                    OrbLogger.warn(TAG, mURI, "Caught JSON parcing error: ", results.toString());
                    callbackProxy.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), Status.ILLEGAL_RESPONSE.toMessage());
                }
            }
        });
    }

    public void handleStatus(final CallbackProxy cb, int requestID,
            Status status) {
        handleStatus(cb, requestID, status.toInt(), status.toMessage());
    }

    /**
     * Passes the status to the callback through the client policy.
     */
    public void handleStatus(final CallbackProxy cb, int requestID, final int status, final String msg) {
        OrbLogger.warn(TAG, mURI, "handleStatus for request ID " + requestID, msg);
        // Delivered through the policy like results, so status and result callbacks share one
        // threading rule.
        mPolicy.callback(new Runnable() {
            @Override
            public void run() {
                cb.handleStatus(status, msg);
            }
        });
    }
    
    /**
     * Final and assigned in the constructor; close, open and every call go through this holder.
     */
    private final TransportHolder mTransportHolder;

    private final NotificationMethodHandler mNotificationMethodHandler = new NotificationMethodHandler(){
        @Override
        public void handleNotificationMethod(final JSONObject json) {
            try {
                // method, version and params must be present and not JSON null, and method and
                // version must be strings. A params value that is not an array makes getJSONArray
                // throw, which is handled below as a protocol error.
                if (json.isNull("method") || json.isNull("version")
                        || json.isNull("params")
                        || !(json.get("method") instanceof String)
                        || !(json.get("version") instanceof String)) {
                    // ignore bad notification
                    OrbLogger.warn(TAG, mURI, "ignore illegal params notification");
                    mTransportHolder.onMessageProtocolError();
                    return;
                }
                final String method = json.getString("method");
                final String version = json.getString("version");
                final JSONArray params = json.getJSONArray("params");
                // params must hold exactly one entry, the notification object.
                if (method == null || version == null || params == null || params.length() != 1) {
                    // ignore bad notification
                    OrbLogger.warn(TAG, mURI, "ignore illegal params notification");
                    mTransportHolder.onMessageProtocolError();
                    return;
                }
                // The lookup needs an exact method and version match. An unregistered pair is only
                // logged and is not treated as a protocol error.
                final NotificationProxy notificationProxy = mNotificationHandlers
                        .get(method, version);
                if (notificationProxy != null) {
                    mPolicy.callback(new Runnable() {
                        @Override
                        public void run() {
                            // Checked when the runnable runs, not when the message arrived,
                            // because the policy may run it later.
                            if(OrbClient.this.isOpen()){
                                OrbLogger.debug(TAG, mURI, "OnNotify", method +
                                        " - " + version);
                                try {
                                    JSONObject notification = JsonUtil.getObject(params, 0);
                                    // A bad inner object is only logged; unlike the outer checks
                                    // it does not report a protocol error.
                                    if(notification == null){
                                        throw new JsonArgumentException("empty notification");
                                    }
                                    notificationProxy.handleNotification(notification);
                                } catch (JsonArgumentException e) {
                                    OrbLogger.warn(TAG, mURI, "Failed to parse notification", json.toString());
                                }
                            }else{
                                OrbLogger.verbose(TAG, mURI, "Suppress notification for closed transport");
                            }
                        }
                    });
                } else {
                    OrbLogger.warn(TAG, mURI, "Notification handler is not registered", method + " - " + version);
                }
            } catch (JSONException e) {
                OrbLogger.warn(TAG, mURI, "Failed to parse notification", json.toString());
                mTransportHolder.onMessageProtocolError();
            }
        }
    };
}
