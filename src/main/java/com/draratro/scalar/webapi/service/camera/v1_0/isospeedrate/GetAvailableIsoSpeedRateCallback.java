package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for getAvailableIsoSpeedRate. */
public interface GetAvailableIsoSpeedRateCallback extends CallbackHandler {
    /**
     * Method callback for success.
     * @param replyCurrentIsoSpeedRate Current setting of ISO speed rate
     * @param replyIsoSpeedRateCandidates Available settings of ISO speed rate
     */
    void returnCb(String replyCurrentIsoSpeedRate, String[] replyIsoSpeedRateCandidates);
}
