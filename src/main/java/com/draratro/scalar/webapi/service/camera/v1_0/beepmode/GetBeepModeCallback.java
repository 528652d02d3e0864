package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * The current mode arrives as a plain string, not a params object.
 */
public interface GetBeepModeCallback extends CallbackHandler {
    /**
     * @param beepMode The current beep mode.
     */
    void returnCb(String beepMode);
}
