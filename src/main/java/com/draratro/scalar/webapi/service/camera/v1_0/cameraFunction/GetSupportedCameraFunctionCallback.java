package com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * Supported camera functions arrive as a string array, without the current one.
 */
public interface GetSupportedCameraFunctionCallback extends CallbackHandler {
    /**
     * @param cameraFunctions The list of supported camera function.
     */
    void returnCb(String[] cameraFunctions);
}
