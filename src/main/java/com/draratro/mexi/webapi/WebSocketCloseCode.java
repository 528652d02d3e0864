package com.draratro.mexi.webapi;

/**
 * WebSocket close codes (RFC 6455) that the client may be told to ignore.
 */
public enum WebSocketCloseCode {
    POLICY_VIOLATION(1008),
    UNSUPPORTED_DATA(1003);

    public final int code;

    WebSocketCloseCode(int code) {
        this.code = code;
    }
}
