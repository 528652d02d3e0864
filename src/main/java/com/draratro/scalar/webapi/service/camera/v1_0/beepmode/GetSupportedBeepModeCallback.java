package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Supported modes arrive as a string array, without the current mode.
 */
public interface GetSupportedBeepModeCallback extends CallbackHandler {
    /**
     * @param supportedBeepModes The supported beep modes.
     */
    void returnCb(String[] supportedBeepModes);
}
