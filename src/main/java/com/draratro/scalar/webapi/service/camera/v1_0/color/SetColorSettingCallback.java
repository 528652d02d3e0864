/*
 * Callback extending CallbackHandler whose returnCb takes no arguments and passes no result data.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.color;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetColorSettingCallback extends CallbackHandler {
    void returnCb();

}
