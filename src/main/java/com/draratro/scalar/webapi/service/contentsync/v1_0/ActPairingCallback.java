/*
 * Callback handler whose single returnCb method passes no value to the implementer.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;

public interface ActPairingCallback extends CallbackHandler {
    public void returnCb();
}
