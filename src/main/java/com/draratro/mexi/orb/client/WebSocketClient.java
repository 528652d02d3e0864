/*
 * WebSocket transport built on AbstractWebSocketClient; the constructor takes the peer context and
 * endpoint from the parent OrbClient and forwards the parent and connection handler to the base
 * class.
 */
package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Status;
import com.dalbelia.basemodule.utils.LogUtils;

import java.net.URI;

public class WebSocketClient extends AbstractWebSocketClient {

    private static final String TAG = "WebSocketClient";

    private static final String NULL_PROTOCOL = "null";

    private static final String WEBSOCKET_PROTOCOL = "v10.webapi.scalar.draratro.com";

    private final PeerContext mSession;

    private final URI mEndpoint;

    private int mConnectTimeout;
    public WebSocketClient(OrbClient parent, InternalConnectionHandler connHandler) {
        super(parent, connHandler);
        // The connect timeout starts at 0 until setConnectTimeout stores a value;
        // TransportHolder's constructor calls it with the global default on the transport it
        // creates.
        mConnectTimeout = 0;
        mSession = parent.getPeerContext();
        mEndpoint = parent.getEndPoint();
    }

    @Override
    public Status open() {
        super.open();
        LogUtils.showLog("code error open");
        return Status.ILLEGAL_STATE;
    }

    @Override
    public void close() {

    }

    @Override
    public Status sendMessage(int reqId, String payload) {
        return Status.OK;
    }

    public void onCleaningUp() {

    }

    @Override
    public boolean isOpen() {
        return false;
    }

	@Override
	public void setConnectTimeout(int timeoutMs) {
		mConnectTimeout = timeoutMs;
	}

}
