/*
 * Receives the available view angle result as one int plus an int array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.viewangle;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableViewAngleCallback extends CallbackHandler {
    public void returnCb(int value, int[] values);
}
