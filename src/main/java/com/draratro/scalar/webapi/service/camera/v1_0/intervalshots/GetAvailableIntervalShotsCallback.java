package com.draratro.scalar.webapi.service.camera.v1_0.intervalshots;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsAvailableParams;

/** Method callback for getAvailableIntervalShots. */
public interface GetAvailableIntervalShotsCallback extends CallbackHandler {
     /**
      * Method callback for success.
      * @param replyParam Response parameters
      */
    void returnCb(IntervalShotsAvailableParams replyParam);
}
