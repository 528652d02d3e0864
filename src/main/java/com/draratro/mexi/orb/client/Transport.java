package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;
import com.draratro.mexi.webapi.Status;

import java.util.Map;

/**
 * One connection to an endpoint. TransportHolder wraps it and changes its connection state under a
 * lock.
 */
public interface Transport {

    /**
     * Returns associated protocol.
     * 
     * @return {@link Protocol}
     */
    Protocol getProtocol();

    /**
     * Opens the connection.
     * 
     * @return operation status
     */
    Status open();

    /**
     * Close the connection.
     */
    void close();

    /**
     * Sends an asynchronous request.
     * 
     * @param callback result handler.
     * @param requestId request ID.
     * @param payload request payload.
     * @param timeoutMs timeout value.
     * @param headers optional headers.
     * @return operation status.
     */
    Status send(final OrbClient.ResultHandler callback, int requestId, String payload, int timeoutMs,
            Map<String, String> headers);

    /**
     * The handler receives methods pushed by the peer, as opposed to replies to send.
     */
    void setReceivedMethodHandler(NotificationMethodHandler handler);

    void setConnectTimeout(int timeoutMs);

    boolean onMessageProtocolError();

    ExtraInfo getExtraInfo();
}
