package com.draratro.scalar.webapi.service.camera.v1_0.irremote;

import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlAvailableParams;

/** Method callback for getAvailableInfraredRemoteControl . */
public interface GetAvailableInfraredRemoteControlCallback extends CallbackHandler {
     /**
      * Method callback for success.
      * @param replyParam Response parameters
      */
    void returnCb(InfraredRemoteControlAvailableParams replyParam);
}
