/*
 * A callback whose returnCb takes no arguments; it extends CallbackHandler.
 */
package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SetActiveAppCallback extends CallbackHandler {
    public void returnCb();
}
