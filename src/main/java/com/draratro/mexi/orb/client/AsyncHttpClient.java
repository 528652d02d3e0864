/*
 * Carries requests as HTTP POSTs. Each send builds a fresh BlockingHttpClient with content type,
 * connection, cookie and extra headers, then runs the blocking POST as a background task and
 * reports the parsed JSON or an error status to the result handler. Pending request IDs sit in a
 * list guarded by lock. Both the POST task and the optional timeout task must pass shouldRespond
 * before touching the handler, and removing an ID succeeds once for each time send added it. So,
 * with distinct IDs, only the first of the two to finish reports anything. open and close notify
 * the connection handler asynchronously; close also empties the list, so results still in flight
 * are discarded.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.dalbelia.basemodule.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A HTTP client which posts requests asynchronously.
 *
 * AsyncHttpClient calls the given {@link com.draratro.mexi.orb.client.OrbClient.ResultHandler}
 * from a background thread.
 */
class AsyncHttpClient implements Transport  {

    /**
     * Unmodifiable because these lists are stored by reference in every request's header map.
     */
    private static final List<String> CONTENT_TYPE_HEADER = Collections.unmodifiableList(new ArrayList<String>() {{
        add("application/json");
    }});

    private static final List<String> CONNECTION_CLOSE_HEADER = Collections.unmodifiableList(new ArrayList<String>() {{
        add("close");
    }});

    private final URI mEndpointURI;
    private final URL mEndpoint;
    private final PeerContext mSession;
    private final InternalConnectionHandler mConnHandler;
    private static final HttpExtraInfo EXTRA = new HttpExtraInfo();
    /**
     * Copied into each new BlockingHttpClient, so changing it affects only later sends.
     */
    private int mConnectTimeout = 0;  // 0 is default and means infinity.
    /**
     * Holds pending request IDs, not a map; a duplicate ID appears once per send.
     */
    private final List<Integer> mRequestMap = new ArrayList<Integer>();
    private final Object lock = new Object();
    private static final String TAG = "AsyncHttpClient";

    public AsyncHttpClient(OrbClient client, InternalConnectionHandler connHandler) {
        mEndpointURI = client.getEndPoint();
        try {
            // Any failure to convert the endpoint is reported as IllegalArgumentException, so
            // construction fails early rather than on the first send.
            mEndpoint = client.getEndPoint().toURL();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Malformed URL exception");
        }

        mConnHandler = connHandler;
        mSession = client.getPeerContext();
        LogUtils.showLog("AsyncHttpClient ---- create:::"+mEndpoint.toString());
    }

    /**
     *
     * @param requestId Request Id
     * @param resultHandler The handler for Response.
     * @param responseTimeout The time for response timeout to wait until receiving response. [msec]
     * @param oneway The OneWaySwitch
     */
    private void setTimeout(final int requestId, final OrbClient.ResultHandler resultHandler,
                            final int responseTimeout, final OneWaySwitch oneway) {
        // With no positive timeout no timer runs, and the same value given to the connection as
        // read timeout means HttpURLConnection waits without limit.
        if (responseTimeout <= 0) {
            return;
        }

        // The weak reference keeps the timer from holding the handler alive. If the handler has
        // been collected, the timeout is silent, yet shouldRespond has already removed the ID, so
        // the later POST result is dropped too.
        final WeakReference<OrbClient.ResultHandler> weakReference =
                new WeakReference<OrbClient.ResultHandler>(resultHandler);
        ThreadingUtil.setTimeoutTask(new Runnable() {
            @Override
            public void run() {
                if (!shouldRespond(requestId, oneway)) {
                    return; // Already handled, so nothing to do here.
                }
                OrbClient.ResultHandler handler = weakReference.get();
                if (handler != null) {
                    OrbLogger.warn(TAG, mEndpointURI, "Timeout");
                    handler.onError(Status.RESPONSE_TIMEOUT);
                }
            }
        }, responseTimeout);
    }

    public boolean shouldRespond(int requestId, OneWaySwitch oneway) {
        synchronized (lock) {
            // Integer.valueOf selects List.remove(Object) instead of remove(int index). Through
            // &&, isFirstAccess is consulted only after the removal succeeded.
            if(mRequestMap.remove(Integer.valueOf(requestId)) && oneway.isFirstAccess()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void close() {
        // Returns immediately; the clear and onClose happen on a separate thread, so a result can
        // still slip through until the clear runs.
        ThreadingUtil.runAsyncOnNewThread(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    mRequestMap.clear();
                }
                mConnHandler.onClose();
            }
        });
    }

    @Override
    public boolean onMessageProtocolError() {
        return false;
    }

    @Override
    public Protocol getProtocol() {
        return Protocol.HTTP_POST;
    }

    @Override
    public Status open() {
        // open never fails here; the connection handler is told on the session's async executor
        // after open returns.
        ThreadingUtil.runAsync(mSession, new Runnable() {
            @Override
            public void run() {
                mConnHandler.onOpen();
            }
        });

        return Status.OK;
    }

    @Override
    public Status send(final OrbClient.ResultHandler resultHandler,
                       final int requestId,
                       final String message,
                       final int responseTimeout,
                       final Map<String, String> extraHeaders) {
        // Registered before the timer and the POST task exist, so whichever finishes first can
        // find the ID.
        synchronized (lock) {
            mRequestMap.add(requestId);
        }

        // A new instance per request keeps request and response headers of concurrent sends apart.
        final BlockingHttpClient blockingHttpClient =
                new BlockingHttpClient(mSession, mConnectTimeout);
        // content-type
        blockingHttpClient.addRequestField("Content-Type", CONTENT_TYPE_HEADER);

        // With reuse off, Connection: close is sent, and BlockingHttpClient also disconnects after
        // the call.
        if (!mSession.isHttpConnectionReuseEnabled()) {
            blockingHttpClient.addRequestField("Connection", CONNECTION_CLOSE_HEADER);
        }

        // cookie
        blockingHttpClient.setCookie(mSession.getCookies(mEndpointURI));

        // extra header
        if (extraHeaders != null) {
            Set<Map.Entry<String, String>> extras = extraHeaders.entrySet();
            for (Map.Entry<String, String> extra : extras) {
                // Added after the fixed headers, and each add replaces the map entry, so an extra
                // header named Content-Type, Connection or Cookie with the same spelling overrides
                // the one set above.
                blockingHttpClient.addRequestField(extra.getKey(), extra.getValue());
            }
        }

        final OneWaySwitch oneway = new OneWaySwitch();
        setTimeout(requestId, resultHandler, responseTimeout, oneway);

        ThreadingUtil.runAsync(mSession, new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks this background task; responseTimeout doubles as the socket read
                    // timeout, alongside any timer task.
                    String response = blockingHttpClient.httpPost(mEndpoint, message, responseTimeout);

                    // cookie
                    Map<String, List<String>> headers = blockingHttpClient.getResponseHeaders();
                    // Cookies are stored even when the result itself is later dropped by
                    // shouldRespond.
                    if (headers != null && headers.size() != 0) {
                        mSession.updateCookies(headers);
                    }

                    // parse response
                    JSONObject data = JsonUtil.parseObject(response);
                    // A response without id reads as 0 and so fails the match for any positive
                    // request ID, giving ILLEGAL_RESPONSE.
                    int resId = data.optInt("id");
                    if(shouldRespond(requestId, oneway)) {
                        if (resId == requestId) {
                            resultHandler.onResponse(data);
                        } else {
                            OrbLogger.warn(TAG, mEndpointURI, "Request ID mismatch");
                            resultHandler.onError(Status.ILLEGAL_RESPONSE);
                        }
                    }

                } catch (HttpException e) {
                    // HTTP error
                    if(shouldRespond(requestId, oneway)) {
                        OrbLogger.warn(TAG, mEndpointURI, "HTTP error: " + e.getCode());
                        // A code that maps to a known Status is reported as that Status. When
                        // valueOf yields ANY, the raw integer is passed instead, so an HTTP status
                        // without its own Status still reaches the handler.
                        if (Status.valueOf(e.getCode()) != Status.ANY) {
                            resultHandler.onError(Status.valueOf(e.getCode()));
                        } else {
                            resultHandler.onError(e.getCode());
                        }
                    }
                } catch (JSONException e) {
                    String msg = null;
                    if(shouldRespond(requestId, oneway)) {
                        OrbLogger.warn(TAG,
                                mEndpointURI,
                                "JSON parsing error: " + msg);
                        resultHandler.onError(Status.ILLEGAL_RESPONSE);
                    }
                }
            }
        });

        // OK only means the POST was scheduled; every later outcome arrives through the handler.
        return Status.OK;
    }

    @Override
    public void setConnectTimeout(int timeout) {
        // Not locked; a value set while a send builds its client may or may not be used by it.
        mConnectTimeout = timeout;
    }

    @Override
    public void setReceivedMethodHandler(NotificationMethodHandler handler) {
        // Do nothing at HTTP
    }

    @Override
    public HttpExtraInfo getExtraInfo() {
        return EXTRA;
    }
}
