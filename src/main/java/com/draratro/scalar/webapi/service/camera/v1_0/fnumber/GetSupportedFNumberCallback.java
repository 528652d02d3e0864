/*
 * Passes the candidate F-numbers to returnCb as one String array.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.fnumber;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetSupportedFNumberCallback extends CallbackHandler {
    
    public void returnCb(String[] candidate);
}
