package com.draratro.scalar.webapi.service.camera.v1_0.intervaltime;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for setIntervalTime. */
public interface SetIntervalTimeCallback extends CallbackHandler {
    /** Method callback for success. */
    void returnCb();
}
