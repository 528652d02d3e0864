package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for getIsoSpeedRate. */
public interface GetIsoSpeedRateCallback extends CallbackHandler {
    /**
     * Method callback for success.
     * @param replyIsoSpeedRate Current setting of iso speed rate
     */
    void returnCb(String replyIsoSpeedRate);
}
