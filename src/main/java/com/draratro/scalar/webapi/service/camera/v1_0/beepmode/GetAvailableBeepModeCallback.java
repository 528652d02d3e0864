package com.draratro.scalar.webapi.service.camera.v1_0.beepmode;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Current and available modes arrive together, as plain strings.
 */
public interface GetAvailableBeepModeCallback extends CallbackHandler {
    /**
     * @param currentBeepMode    The current beep mode.
     * @param availableBeepModes The available beep modes.
     */
    void returnCb(String currentBeepMode, String[] availableBeepModes);
}
