package com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for setIntervalAutoExposure. */
public interface SetIntervalAutoExposureCallback extends CallbackHandler {
    /** Method callback for success. */
    void returnCb();
}
