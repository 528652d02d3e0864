/*
 * Callback extending CallbackHandler whose returnCb takes no arguments and passes no result data.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetAutoPowerOffCallback extends CallbackHandler {
    void returnCb();
}
