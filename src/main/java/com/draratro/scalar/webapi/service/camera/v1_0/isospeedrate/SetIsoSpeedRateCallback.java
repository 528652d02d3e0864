package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for setIsoSpeedRate. */
public interface SetIsoSpeedRateCallback extends CallbackHandler {
    /**
     * Method callback for success.
     * @param replyStatus Response status state
     */
    void returnCb(int replyStatus);
}
