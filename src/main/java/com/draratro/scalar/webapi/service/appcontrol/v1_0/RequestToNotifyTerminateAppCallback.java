package com.draratro.scalar.webapi.service.appcontrol.v1_0;

import com.draratro.mexi.webapi.CallbackHandler;

/**
 * returnCb takes no arguments, so no result value is delivered.
 */
public interface RequestToNotifyTerminateAppCallback extends CallbackHandler{
    public void returnCb();
}
