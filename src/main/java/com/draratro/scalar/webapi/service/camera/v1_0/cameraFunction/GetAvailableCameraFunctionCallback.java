package com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Current and available camera functions arrive together in a single call, as strings.
 */
public interface GetAvailableCameraFunctionCallback extends CallbackHandler {
    /**
     * @param cameraFunction           Current camera function.
     * @param availableCameraFunctions Available camera functions.
     */
    void returnCb(String cameraFunction, String[] availableCameraFunctions);
}
