/*
 * Receives the result of setting the view angle as one int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.viewangle;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetViewAngleCallback extends CallbackHandler {
    public void returnCb(int value);
}
