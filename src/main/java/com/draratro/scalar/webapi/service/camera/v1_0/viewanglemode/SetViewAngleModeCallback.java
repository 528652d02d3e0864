/*
 * Callback for setting the view angle mode. returnCb carries no data.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetViewAngleModeCallback extends CallbackHandler {
    public void returnCb();
}
