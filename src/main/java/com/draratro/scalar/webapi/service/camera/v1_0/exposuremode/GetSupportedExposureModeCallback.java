/*
 * Passes the candidate exposure modes to returnCb as one String array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.exposuremode;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedExposureModeCallback extends CallbackHandler {
    
    public void returnCb(String[] candidate);
}
