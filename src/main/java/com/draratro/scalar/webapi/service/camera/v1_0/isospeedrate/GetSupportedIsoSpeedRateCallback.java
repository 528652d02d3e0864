package com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for getSupportedIsoSpeedRate. */
public interface GetSupportedIsoSpeedRateCallback extends CallbackHandler {
    /**
     * Method callback for success.
     * @param replyIsoSpeedRateCandidates API-supported settings of the ISO speed rate.
     */
    void returnCb(String[] replyIsoSpeedRateCandidates);
}
