/*
 * Callback for setting white balance. returnCb receives a single int.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.whitebalance;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetWhiteBalanceCallback extends CallbackHandler {
    public void returnCb(int value);
}
