/*
 * Keeps a table of pending requests keyed by request ID for a WebSocket transport, matches each
 * incoming JSON message to one of them or to the notification handler, and fails requests on
 * timeout or disconnection. Subclasses supply isOpen and sendMessage and feed socket events in
 * through onOpen, onMessage and onClosed. send registers the request and starts its timer before
 * handing the text to sendMessage, all while holding the request map's lock. Responses, timer
 * tasks and onClosed look requests up under that same lock. Each of them removes or clears the
 * entry when it completes a request, so a later event for that ID finds nothing.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.net.URI;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Common base of the WebSocket transports.
 */
public abstract class AbstractWebSocketClient implements Transport {

    private final URI mEndpoint;
    private final InternalConnectionHandler mConnHandler;
    /**
     * Guarded by synchronizing on the map itself; every read and change below takes that lock.
     */
    private final RequestIDStore<ApiInfo> mRequestMap;
    /**
     * Written without a lock by setReceivedMethodHandler and close; handleMethod copies it into a
     * local first, so a concurrent close cannot null it between the check and the call.
     */
    private NotificationMethodHandler mMethodHandler;
    public final PeerContext mSession;

    private static final WebSocketExtraInfo EXTRA = new WebSocketExtraInfo();
    private static final String TAG = "AbstractWebSocketClient";

    /**
     * Per-request record. timeoutCount counts the timers started for the entry, and a timer task
     * only fails the request when its decrement brings the count to zero.
     */
    public static final class ApiInfo {
        private final OrbClient.ResultHandler handler;
        private final int timeout;
        private int timeoutCount = 0;

        private ApiInfo(OrbClient.ResultHandler h, int t) {
            handler = h;
            timeout = t;
        }
    }

    public abstract boolean isOpen();

    public abstract Status sendMessage(int requestId, String message);

    public AbstractWebSocketClient(OrbClient client,
                                   InternalConnectionHandler connHandler) {
        mEndpoint = client.getEndPoint();
        mConnHandler = connHandler;
        mRequestMap = client.getPolicy().newIntKeyMap(ApiInfo.class);
        mSession = client.getPeerContext();
    }

    private void handleMethod(JSONObject data) {
        NotificationMethodHandler methodHandler = mMethodHandler;
        if (methodHandler != null) {
            methodHandler.handleNotificationMethod(data);
        }
    }

    /**
     * A non-integer id makes getInt throw JSONException, which onMessage turns into a protocol
     * error. An ID with no entry, because it already timed out or was cleared, is dropped
     * silently. The handler runs while the lock is held.
     */
    private void handleResponse(JSONObject data) throws JSONException {
        int reqId = data.getInt("id");

        synchronized (mRequestMap) {
            ApiInfo info = mRequestMap.get(reqId);
            if (info == null) {
                return;
            }
            mRequestMap.delete(reqId);
            info.handler.onResponse(data);
        }
    }

    /**
     * A timeout of zero or less starts no timer, so such a request ends only by a response or
     * onClosed. Called from send with the map lock already held.
     */
    private void startTimer(final ApiInfo info, final int requestId) {

        if (info.timeout <= 0) {
            return;
        }

        OrbLogger.verbose(TAG, mEndpoint, "start timeout timer for request ID " + requestId);
        info.timeoutCount++;
        ThreadingUtil.setTimeoutTask(new Runnable() {
            @Override
            public void run() {
                ApiInfo apiInfo;
                synchronized (mRequestMap) {
                    apiInfo = mRequestMap.get(requestId);

                    // The entry was answered, cleared or removed after a failed send, so this task
                    // has nothing to report.
                    if (apiInfo == null) {
                        return;
                    }

                    apiInfo.timeoutCount--;
                    if (apiInfo.timeoutCount <= 0) {
                        OrbLogger.warn(TAG, mEndpoint, "Response timeout has come for " + "request ID " + requestId);
                        mRequestMap.delete(requestId);
                        apiInfo.handler.onError(Status.RESPONSE_TIMEOUT);
                    }
                }
            }
        }, info.timeout);
    }

    @Override
    public Protocol getProtocol() {
        return Protocol.WEBSOCKET;
    }

    @Override
    public void close() {
        // Drops pending requests without calling their handlers, unlike onClosed.
        synchronized (mRequestMap) {
            mRequestMap.clear();
        }
        mMethodHandler = null;
    }

    @Override
    public boolean onMessageProtocolError() {
        // Closes unless the global setting says to ignore violations; either way it reports true.
        if (!OrbGlobalSettings.WebSocketSettings.shouldIgnoreScalarProtocolViolations()) {
            close();
        }
        return true;
    }

    /**
     * Every pending handler receives TRANSPORT_DISCONNECTED before the map is cleared. The
     * connection handler is told afterwards, outside the lock.
     */
    public void onClosed() {
        synchronized (mRequestMap) {
            for (ApiInfo info: mRequestMap.values()) {
                info.handler.onError(Status.TRANSPORT_DISCONNECTED);
            }
            mRequestMap.clear();
        }
        mConnHandler.onClose();
    }

    public void onMessage(String message) {
        try {
            JSONObject data = JsonUtil.parseObject(message);
            // optInt yields 0 for a missing or non-numeric id, so only a positive id counts as a
            // response. For example {"id":0,"method":"m"} is routed as a notification.
            if (data.has("id") && data.optInt("id") > 0) {
                handleResponse(data);
            } else if (data.has("method")) {
                handleMethod(data);
            } else {
                OrbLogger.warn(TAG, mEndpoint, "Unknown type of message", message);
                onMessageProtocolError();
            }
        } catch (JSONException e) {
            OrbLogger.warn(TAG, mEndpoint, "Failed to get request ID");
            onMessageProtocolError();
        }
    }

    public void onOpen() {
        mConnHandler.onOpen();
    }

    @Override
    public Status open() {
        // Clears entries left from an earlier connection so they cannot match new responses.
        synchronized (mRequestMap) {
            mRequestMap.clear();
        }
        return Status.OK;
    }

    @Override
    public Status send(OrbClient.ResultHandler handler,
                       int requestId,
                       String message,
                       int responseTimeout,
                       Map<String, String> extraHeaders) {

        ApiInfo info = new ApiInfo(handler, responseTimeout);

        // Because responses also need this lock, a reply that arrives while sendMessage runs waits
        // until the entry is registered and send returns. If sendMessage fails the entry is
        // removed, and its timer later finds nothing.
        synchronized (mRequestMap) {
            if (!isOpen()) {
                return Status.ILLEGAL_STATE;
            }

            mRequestMap.append(requestId, info);
            startTimer(info, requestId);

            OrbLogger.verbose(TAG, mEndpoint, "ResponseTimeout", responseTimeout + "[msec]");
            Status status = sendMessage(requestId, message);
            if (!Status.OK.equals(status)) {
                mRequestMap.delete(requestId);
            }
            return status;
        }
    }

    @Override
    public void setReceivedMethodHandler(NotificationMethodHandler methodHandler) {
        mMethodHandler = methodHandler;
    }

    @Override
    public WebSocketExtraInfo getExtraInfo() {
        // One static instance is shared by every WebSocket client.
        return EXTRA;
    }
}
