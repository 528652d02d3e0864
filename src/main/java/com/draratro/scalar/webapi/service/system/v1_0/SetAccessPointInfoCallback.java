/*
 * Callback for setting access point info; returnCb takes no arguments, so it reports completion
 * but no data.
 */
package com.draratro.scalar.webapi.service.system.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetAccessPointInfoCallback extends CallbackHandler {
    public void returnCb();
}
