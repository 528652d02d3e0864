package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.Protocol;

/**
 * Picks the transport by the scheme of the client's endpoint: http gets AsyncHttpClient, ws gets
 * WebSocketClient. Any other scheme is unsupported.
 */
public class DefaultTransportFactory implements TransportFactory {

    @Override
    public Transport create(OrbClient parent, InternalConnectionHandler connHandler)
            throws UnsupportedProtocolException {
        Protocol protocol;
        try {
            protocol = Protocol.fromScheme(parent.getEndPoint().getScheme());
        } catch (IllegalArgumentException e) {
            throw new UnsupportedProtocolException();
        }
        switch (protocol) {
            case HTTP_POST:
                return new AsyncHttpClient(parent, connHandler);
            case WEBSOCKET:
                return new WebSocketClient(parent, connHandler);
            default:
                throw new UnsupportedProtocolException();
        }
    }
}
