/*
 * Callback for setting wind noise reduction. returnCb carries no data.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetWindNoiseReductionCallback extends CallbackHandler {
    public void returnCb();
}
