package com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for cancelHalfPressShutter. */
public interface CancelHalfPressShutterCallback extends CallbackHandler {
    /** Method callback for success. */
    void returnCb();
}
