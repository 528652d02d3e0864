package com.draratro.mexi.webapi;

/**
 * Base of every web API callback: an error status with its message arrives here, a result
 * through the subtype's returnCb.
 */
public interface CallbackHandler {
    void handleStatus(int status, String message);
}
