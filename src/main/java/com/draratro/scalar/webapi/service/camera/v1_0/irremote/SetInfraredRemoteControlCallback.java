package com.draratro.scalar.webapi.service.camera.v1_0.irremote;

import com.draratro.mexi.webapi.CallbackHandler;

/** Method callback for setInfraredRemoteControl. */
public interface SetInfraredRemoteControlCallback extends CallbackHandler {
    /** Method callback for success. */
    void returnCb();
}
