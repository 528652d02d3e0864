package com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for actHalfPressShutter. */
public interface ActHalfPressShutterCallback extends CallbackHandler {
    /** Method callback for success. */
    void returnCb();
}
