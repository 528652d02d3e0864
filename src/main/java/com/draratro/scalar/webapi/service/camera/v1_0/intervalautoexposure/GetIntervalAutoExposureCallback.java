package com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureParams;

/** Method callback for getIntervalAutoExposure . */
public interface GetIntervalAutoExposureCallback extends CallbackHandler {
     /**
      * Method callback for success.
      * @param replyParam Response parameters
      */
    void returnCb(IntervalAutoExposureParams replyParam);
}
