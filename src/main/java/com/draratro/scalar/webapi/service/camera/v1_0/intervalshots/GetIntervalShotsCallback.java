package com.draratro.scalar.webapi.service.camera.v1_0.intervalshots;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsParams;

/** Method callback for getIntervalShots. */
public interface GetIntervalShotsCallback extends CallbackHandler {
     /**
      * Method callback for success.
      * @param replyParam Response parameters
      */
    void returnCb(IntervalShotsParams replyParam);
}
