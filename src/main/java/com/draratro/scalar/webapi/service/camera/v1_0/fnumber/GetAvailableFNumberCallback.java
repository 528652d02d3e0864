/*
 * Passes the current F-number string and an array of available F-number strings to returnCb.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.fnumber;

import com.draratro.mexi.webapi.CallbackHandler;

public interface GetAvailableFNumberCallback extends CallbackHandler {
    
    public void returnCb(String currentFNumber, String[] availableFNumber);
}
