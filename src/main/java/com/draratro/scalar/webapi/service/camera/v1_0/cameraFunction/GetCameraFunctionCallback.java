/*
 * Callback extending CallbackHandler whose returnCb receives the current camera function as a
 * single plain String.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetCameraFunctionCallback extends CallbackHandler {
    /**
     * @param cameraFunction Current camera function.
     */
    void returnCb(String cameraFunction);
}
