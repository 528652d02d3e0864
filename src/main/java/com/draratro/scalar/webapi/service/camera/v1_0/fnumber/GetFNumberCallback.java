/*
 * Passes the current F-number to an implementor as one String through returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.fnumber;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetFNumberCallback extends CallbackHandler {
    
    public void returnCb(String currentFNumber);
}
