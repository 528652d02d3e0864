/*
 * Extends CallbackHandler with a returnCb that takes no arguments and returns nothing.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;

public interface SeekStreamingPositionCallback extends CallbackHandler{
    public void returnCb();
}
