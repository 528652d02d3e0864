package com.draratro.mexi.orb.client;

import com.draratro.mexi.webapi.CallbackHandler;

import org.json.JSONArray;

/**
 * Receives the outcome of one call: the result array goes to handleResult, which each client
 * method overrides to decode it for its callback; an error status goes to the callback's
 * handleStatus.
 */
public abstract class CallbackProxy {
    private final CallbackHandler mHandler;

    public CallbackProxy(CallbackHandler handler) {
        mHandler = handler;
    }

    public abstract void handleResult(JSONArray result);

    public void handleStatus(int status, String message) {
        mHandler.handleStatus(status, message);
    }
}
