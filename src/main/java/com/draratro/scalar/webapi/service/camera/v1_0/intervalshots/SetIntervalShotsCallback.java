package com.draratro.scalar.webapi.service.camera.v1_0.intervalshots;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for setIntervalShots. */
public interface SetIntervalShotsCallback extends CallbackHandler {
    /** Method callback for success. */
    void returnCb();
}
